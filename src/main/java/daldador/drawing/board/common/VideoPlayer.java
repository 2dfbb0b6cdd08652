/*
 * Plays a single video: it reads a title and URL from the launching Intent, shows the title in the
 * top bar and on the player controller, and starts playback at once. The player is released
 * through NiceVideoPlayerManager in both onStop and onDestroy.
 */
package daldador.drawing.board.common;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.NiceVideoPlayerManager;

import daldador.drawing.board.ad.AdActivity;

import nff.wtnowa.heswyh.R;

public class VideoPlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void setupPlayer(){
        String title=getIntent().getStringExtra("title");
        String uri=getIntent().getStringExtra("url");
        topBar.setTitle(title);
        // The top bar's back arrow finishes the activity through onBackClick.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(uri,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts as soon as setup completes, without waiting for a tap.
        videoPlayer.start();
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop as well as on destroy stops playback once the screen is hidden, not
        // only when it is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void doOnBackPressed() {
        // The player handles back itself while it is in full screen. Otherwise the default back
        // handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
