/*
 * Base screen that fixes the setup order for its subclasses. onCreate sets the status-bar mode,
 * stores itself as `context` and `activity`, plays the push-left entry transition and runs the
 * `beforeSetContent` hook. It then inflates `getLayoutId()`, binds `@BindView` fields with
 * ButterKnife and only then calls `initView`. It keeps two dialog slots: one for short info or
 * error tips that close themselves after one second, and one for a loading dialog that callers
 * close with `dismissLoading`. `finish` adds a back animation, and `onDestroy` unregisters from
 * EventBus and cancels any dialogs still held.
 */
package daldador.drawing.board.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import nff.wtnowa.heswyh.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Holds the tip created by the latest `showInfoTip` or `showErrorTip` call; each call replaces
     * the reference, and `onDestroy` cancels whatever it holds last.
     */
    private QMUITipDialog tipDialog;
    /**
     * Holds the dialog from the latest `showLoading` or `showNonCancelableLoading` call;
     * `dismissLoading` and `onDestroy` act on this reference only.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Set to this in onCreate, so it is null until `super.onCreate` of this class has run.
     */
    protected BaseActivity activity;

    protected Context context;

    /**
     * Layout resource inflated by onCreate just before ButterKnife binds the views.
     */
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after `setContentView` and `ButterKnife.bind`, so bound fields are
     * non-null here.
     */
    protected abstract void initView();

    /**
     * Read once in onCreate: true selects QMUI light status-bar mode and false selects dark mode.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Runs after the entry transition and before `setContentView`, for work that must happen
     * before the content view exists.
     */
    protected void beforeSetContent() {

    }

    /**
     * `relativeView` only supplies the message queue for the 1000 ms delayed dismissal of the tip.
     */
    protected void showInfoTip(View relativeView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();

        relativeView.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showLoading(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Same as `showLoading`, but `create(false)` builds a dialog the user cannot cancel, so it
     * stays until `dismissLoading` or `onDestroy`.
     */
    protected void showNonCancelableLoading(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create(false);
        loadingDialog.show();
    }

    /**
     * The reference is kept after dismissing, so `onDestroy` can still cancel it.
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View relativeView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();

        relativeView.postDelayed(() -> dismissTipDialog(), 1000);
    }

    /**
     * The `isShowing` check skips dialogs that are already closed before the delayed call fires.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Subclass hook for a result with request code 1025; the default only logs the class name.
     */
    protected void onSystemPermissionReturned() {
        System.out.println(BaseActivity.class.getSimpleName() + "-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow `super.finish()` so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only go to the superclass.
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;

        // Entry animation for every subclass; `finish` plays the matching back animations.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        setContentView(getLayoutId());

        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // A subclass may or may not have registered itself, so unregistering happens only when it
        // is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and their references cleared so no dialog outlives the destroyed
        // activity.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
