package daldador.drawing.board.ad;

import android.view.ViewGroup;

import daldador.drawing.board.base.BaseActivity;

/**
 * Base of the screens with ads. The statics are shared by every screen and reset by the splash.
 */
public abstract class AdActivity extends BaseActivity {
    /** 插屏广告最小间隔（毫秒） */
    public static long adInterval;
    /** 已展示的插屏数 */
    public static int adCount;
    public static int pageCount;
    public static boolean canShowAd;
    /** 上次插屏的时间（SystemClock.elapsedRealtime） */
    static long lastAdTime;

    protected void showBanner(ViewGroup banner) {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.showExpressAd(this, banner, 60);
    }

    protected void showBanner(ViewGroup banner, ViewGroup banner2) {
        showBanner(banner);
        showBanner(banner2);
    }

    protected void onNextPage() {
        pageCount++;
    }
}
