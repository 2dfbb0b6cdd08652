package daldador.drawing.board.ad;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import daldador.drawing.board.base.BaseFragment;

/**
 * Base of the tab pages: a feed ad slot, and the interstitial shown before a page opens its target.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(FrameLayout container) {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.showExpressAd(activity, container, 0);
    }

    /**
     * Shows an interstitial when ads are on, allowed and adInterval has passed since the last one,
     * then calls onPageShow once it closes; otherwise calls onPageShow at once.
     */
    protected void showAd() {
        if (AdConfig.adDisabled || !AdActivity.canShowAd || !AdManager.getInstance().isEnabled()
                || (AdActivity.adCount > 0 && SystemClock.elapsedRealtime() - AdActivity.lastAdTime < AdActivity.adInterval)) {
            onPageShow();
            return;
        }
        AdManager.getAdSdk().createAdNative(activity).loadNativeExpressAd(AdManager.slot(300, 300), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                onPageShow();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                AdActivity.adCount++;
                AdActivity.lastAdTime = SystemClock.elapsedRealtime();
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                        onPageShow();
                    }
                });
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    protected void onPageShow() {
    }
}
