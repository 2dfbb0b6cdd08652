/*
 * Finds the top bar, video player and banner container by id and assigns them to VideoPlayer's
 * fields; unbind clears nothing.
 */
package daldador.drawing.board.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import nff.wtnowa.heswyh.R;

public class VideoPlayer_ViewBinding implements Unbinder {
    @UiThread
    public VideoPlayer_ViewBinding(VideoPlayer player, View view) {
        // Each lookup throws if its id is missing or the view has a different type, so all three
        // views must exist in the video player layout.
        player.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        player.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);

        player.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'",ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
