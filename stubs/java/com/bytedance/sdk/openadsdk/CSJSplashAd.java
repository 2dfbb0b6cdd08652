// Stand-in for the CSJ (Pangle) ad SDK's CSJSplashAd: a placeholder view with "跳过".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = TTAdNative.adView(context, "跳过", v -> {
            if (listener != null) listener.onSplashAdClick(this);
        }, v -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
    }

    /** -1: the placeholder has no landing page. */
    public int getInteractionType() {
        return -1;
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, -1, -1);
        // reported after the caller has set its listener
        view.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
