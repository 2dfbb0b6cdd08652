package daldador.drawing.board.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import daldador.drawing.board.App;
import daldador.drawing.board.MainActivity;
import daldador.drawing.board.TestSupport;
import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.common.SplashActivity;
import daldador.drawing.board.util.AppInitializer;

import nff.wtnowa.heswyh.R;

/** The splash applies the remote config and reaches MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestSupport.startBackend();
    }

    @Before
    public void freshFlags() {
        AdConfig.adKey = "100001";
        AdConfig.adDisabled = false;
        AdConfig.showSplashAd = false;
        AdConfig.adMode = 0;
        AdActivity.adInterval = 0;
    }

    private static Intent reachMain(SplashActivity splash) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void adKeyConfigShowsSplashAdUntilSkipped() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup box = splash.findViewById(R.id.splash_container);
        assertTrue(TestSupport.waitFor(() -> TestSupport.find(box, "跳过") != null));
        // An interval of 180000 ms, ad mode 2 and a visible splash ad are the values expected from
        // the backend's answer for key 100001.
        assertEquals(180000, AdActivity.adInterval);
        assertEquals(2, AdConfig.adMode);
        assertFalse(AdConfig.adDisabled);
        assertTrue(AdConfig.showSplashAd);
        assertEquals(View.VISIBLE, box.getVisibility());
        // While the splash ad is showing, no activity has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        TestSupport.find(box, "跳过").performClick();
        reachMain(splash);
        // Skipping also clears the ad view out of the container.
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void appIdConfigClosesAds() throws Exception {
        AdConfig.adKey = "1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        reachMain(splash);
        assertTrue(AdConfig.adDisabled);
        assertEquals(4, AdConfig.adMode);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_container).getVisibility());
    }

    @Test
    public void deadServerStillReachesMain() throws Exception {
        // Port 1 is used as an address where no backend listens, and init runs again so the app
        // switches to this URL.
        System.setProperty("drawing.baseUrl", "http://127.0.0.1:1/m/");
        try {
            AppInitializer.init((App) RuntimeEnvironment.getApplication());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            reachMain(splash);
            // The flags still hold their freshFlags values, so a failed fetch changes nothing.
            assertFalse(AdConfig.adDisabled);
            assertEquals(0, AdActivity.adInterval);
        } finally {
            System.setProperty("drawing.baseUrl", TestSupport.BASE_URL);
        }
    }
}
