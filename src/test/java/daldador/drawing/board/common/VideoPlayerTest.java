/*
 * Drives VideoPlayer with Robolectric's fake MediaPlayer. Checks that the title shows in the top
 * bar and on the player and that playback starts. The first back press should only leave full
 * screen and the second should finish the activity. Destroying the activity should end the player.
 */
package daldador.drawing.board.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;

import daldador.drawing.board.App;
import daldador.drawing.board.TestSupport;
import daldador.drawing.board.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Unlike TestSupport.find, this fails unless exactly one view shows the text, so a duplicated
     * title or button is caught.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void showsTitlePlaysAndBackLeavesFullScreenFirst() throws Exception {
        AdConfig.adDisabled = true;
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener keeps the player the activity creates, since the test has no other
        // handle on it.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // Every data source gets the same media info, 60000 ms long with a 10 ms preparation
        // delay, so preparation completes after a short looper run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        Intent intent = new Intent(App.getInstance(), VideoPlayer.class)
                .putExtra("url", "https://video.example/line.mp4").putExtra("title", "线稿入门");
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        VideoPlayer activity = controller.get();

        assertEquals("线稿入门", activity.topBar.getTopBar().getTitle().toString());
        find(activity.videoPlayer, "线稿入门");
        assertTrue(TestSupport.waitFor(() -> player[0] != null && player[0].isPlaying()));

        find(activity.videoPlayer, "全屏").performClick();
        assertTrue(activity.videoPlayer.isFullScreen());
        activity.onBackPressed();
        assertFalse(activity.videoPlayer.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // END is the state after release, so destroying the activity has released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
