/*
 * Builds a consent text with two clickable spans, each opening PrivacyActivity, and records
 * agreement under the "agreed" key of the "privacy" preferences. A false result means consent was
 * already given and no dialog appears. A true result means the dialog is showing and the listener
 * will report the choice.
 */
package daldador.drawing.board.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import daldador.drawing.board.common.PrivacyActivity;

import nff.wtnowa.heswyh.R;

/**
 * First-run consent to the privacy policy and the user agreement, kept in SharedPreferences.
 */
public class PrivacyHelper {

    public interface PrivacyListener {
        void onAgreed();

        void onDenied();
    }

    /** Shows the consent dialog and returns true until the user has agreed once. */
    public static boolean checkPrivacy(Activity activity, PrivacyListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请您阅读并同意");
        link(activity, text, "《隐私政策》", 0);
        text.append("和");
        link(activity, text, "《用户协议》", 1);
        text.append("，同意后开始使用。");
        TextView tv = new TextView(activity);
        int pad = QMUIDisplayHelper.dp2px(activity, 20);
        tv.setPadding(pad, pad, pad, 0);
        tv.setText(text);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog can't be closed by back or an outside tap, so the only way out is one of the
        // two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setView(tv)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Only agreement is saved. A denial stores nothing, so the dialog returns on
                    // the next check.
                    sp.edit().putBoolean("agreed", true).apply();
                    listener.onAgreed();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDenied())
                .show();
        return true;
    }

    private static void link(Context context, SpannableStringBuilder text, String label, int type) {
        // The span covers only the appended label: start is the length before appending, and the
        // end is the length after. For "《隐私政策》" this is a six-character span.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
