package daldador.drawing.board.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import nff.wtnowa.heswyh.R;

public class VideoPlayer_ViewBinding implements Unbinder {
    @UiThread
    public VideoPlayer_ViewBinding(VideoPlayer player, View view) {
        // Each field is looked up by id in the inflated view. bannerView is typed as ViewGroup, so
        // any container type works.
        player.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        player.videoPlayer = c.c(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);

        player.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'",ViewGroup.class);
    }
}
