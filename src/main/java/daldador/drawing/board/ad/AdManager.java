/*
 * Wraps the ad SDK: a static start, a readiness check, a builder for dp-sized slots and a loader
 * that fills a container with an express ad. One instance holds an enabled flag that init resets
 * and setEnabled changes. The interstitial path reads that flag.
 */
package daldador.drawing.board.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Starts the ad SDK and loads express ads (banner, feed). The instance's flag switches the
 * interstitial on or off.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private boolean enabled = true;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Only resets the flag. The context is unused, and the SDK itself is started by the static
     * init(callback).
     */
    public void init(Context context) {
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.start(callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Every slot uses AdConfig's code id; only the accepted express size changes from caller to
     * caller.
     */
    static AdSlot slot(float widthDp, float heightDp) {
        return new AdSlot.Builder()
                .setCodeId(AdConfig.getAdCodeId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
    }

    /** Loads one express ad into the container (heightDp 0: its own height). */
    static void showExpressAd(Activity activity, ViewGroup container, float heightDp) {
        getAdSdk().createAdNative(activity).loadNativeExpressAd(slot(AdUtils.getExpressWidth(activity), heightDp), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("广告TAG", "express ad: " + code + " " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Old views are removed first, so repeated loads into the same container show one
                // ad instead of a stack. Only the first ad in the list is used.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
