/*
 * Checks which pages PrivacyActivity loads into its WebView for type 0 and type 1. When the
 * backend knows the app it should load the remote pages named there; when the backend has no entry
 * or no server answers, it should load the bundled asset pages. Each case points the
 * drawing.baseUrl property at a backend, runs AppInitializer again so the app picks up the new
 * URL, and then restores the default URL.
 */
package daldador.drawing.board.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.net.ServerSocket;

import daldador.drawing.board.App;
import daldador.drawing.board.TestSupport;
import daldador.drawing.board.util.AppInitializer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestSupport.startBackend();
    }

    private static void assertLoads(String baseUrl, String policyUrl, String agreementUrl) throws Exception {
        System.setProperty("drawing.baseUrl", baseUrl);
        AppInitializer.init(App.getInstance());
        String[] expected = {policyUrl, agreementUrl};
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(App.getInstance(), PrivacyActivity.class).putExtra("type", type);
            ShadowWebView web = shadowOf(Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().webView);
            // The page URL may be set asynchronously, so the looper runs until the WebView records
            // a load.
            assertTrue(TestSupport.waitFor(() -> web.getLastLoadedUrl() != null));
            assertEquals(expected[type], web.getLastLoadedUrl());
        }
        System.setProperty("drawing.baseUrl", TestSupport.BASE_URL);
    }

    @Test
    public void loadsStoredRemotePages() throws Exception {
        assertLoads(TestSupport.BASE_URL, "https://policy.example/m/privacy/nff.wtnowa.heswyh.html",
                "https://policy.example/m/agreement/nff.wtnowa.heswyh.html");
    }

    @Test
    public void unknownPolicyIdLoadsBundledPages() throws Exception {
        // An empty data file leaves the second backend with nothing to answer for this app, so the
        // activity should fall back to its bundled pages.
        File empty = File.createTempFile("backend", ".txt");
        TestSupport.startBackend(18090, empty);
        assertLoads("http://127.0.0.1:18090/m/", "file:///android_asset/privacy_policy.html",
                "file:///android_asset/user_agreement.html");
    }

    @Test
    public void deadServerLoadsBundledPages() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that was free a moment ago,
        // so no server answers there.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        assertLoads("http://127.0.0.1:" + port + "/m/", "file:///android_asset/privacy_policy.html",
                "file:///android_asset/user_agreement.html");
    }
}
