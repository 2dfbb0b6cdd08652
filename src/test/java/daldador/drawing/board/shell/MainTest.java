/*
 * Exercises MainActivity's tab bar and the actions behind two of its pages. The static main field
 * holds the activity under test and must be set before tapTab or click is used. Both helpers drain
 * the main looper, so pager changes and started activities can be read right after the call. The
 * first test runs with ads off and checks the tabs and the two policy links. The second turns ads
 * on and shows that a page's start button first opens an interstitial dialog and starts its target
 * only after that dialog is closed.
 */
package daldador.drawing.board.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import daldador.drawing.board.MainActivity;
import daldador.drawing.board.TestSupport;
import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.ad.AdManager;
import daldador.drawing.board.common.PrivacyActivity;
import daldador.drawing.board.ui.second.AskActivity;

import nff.wtnowa.heswyh.R;

/** The main tabs, the mine tab, and a page opening its target after the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static MainActivity main;

    /**
     * A tab is tapped with a raw down/up touch pair at (5, 5), 50 ms apart, sent to the tab view
     * inside the segment's first child container.
     */
    private static void tapTab(int index) {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the activity the click started, or null when it started none.
     */
    private static Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchPagesAndMineOpensPolicies() {
        AdConfig.adDisabled = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTab(3).getText());
        assertEquals(0, pager.getCurrentItem());
        // With ads disabled the banner container stays empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());

        tapTab(3);
        assertEquals(3, pager.getCurrentItem());
        for (int type = 0; type < 2; type++) {
            Intent open = click(type == 0 ? R.id.tv_privacy : R.id.tv_agreement);
            assertEquals(PrivacyActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(type, open.getIntExtra("type", -1));
        }
    }

    @Test
    public void pageOpensTargetAfterInterstitialCloses() throws Exception {
        AdConfig.adDisabled = false;
        AdActivity.canShowAd = true;
        // adCount is reset so the final check sees only the single interstitial this test shows.
        AdActivity.adCount = 0;
        // The callbacks are empty because the test relies only on the banner text appearing later,
        // not on the init result.
        AdManager.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.bannerView);
        // The banner fills asynchronously, so the looper runs until a view with the ad label
        // appears inside it.
        assertTrue(TestSupport.waitFor(() -> TestSupport.find(banner, "广告") != null));

        tapTab(2);
        // A null result means the click opened the interstitial instead of starting the target at
        // once.
        assertNull(click(R.id.qib_start));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        View close = TestSupport.find(ad.getWindow().getDecorView(), "关闭");
        assertNotNull(close);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the dialog is what starts the target activity.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, AdActivity.adCount);
    }
}
