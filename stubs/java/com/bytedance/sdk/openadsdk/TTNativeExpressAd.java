// Stand-in for the CSJ (Pangle) ad SDK's TTNativeExpressAd: a placeholder view with "关闭", shown in a
// container (banner, feed) or in a dialog (interstitial).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    /**
     * Unlike the SDK's listener, this one has no render success or failure callbacks.
     */
    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);

        void onAdDismiss();
    }

    private View view;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        view = TTAdNative.adView(context, "关闭", v -> {
            if (listener != null) listener.onAdClicked(v, -1);
        }, v -> {
            if (dialog != null) {
                dialog.dismiss();
            } else if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) listener.onAdDismiss();
        });
        int w = slot.getExpressViewAcceptedWidth() > 0 ? (int) (slot.getExpressViewAcceptedWidth() * density) : -1;
        int h = slot.getExpressViewAcceptedHeight() > 0 ? (int) (slot.getExpressViewAcceptedHeight() * density) : -2;
        view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, -1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK shows only after render() succeeds; this stub has no render step and shows the
     * dialog at once.
     */
    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }
}
