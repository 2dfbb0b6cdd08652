/*
 * Shows a feed ad and a start button. A click sets pendingAskType and calls showAd, and the next
 * onPageShow opens AskActivity and clears the flag.
 */
package daldador.drawing.board.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import daldador.drawing.board.ad.AdFragment;
import daldador.drawing.board.ui.second.AskActivity;

import nff.wtnowa.heswyh.R;

public class Page3Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    //解答
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    private int pendingAskType = -1;

    private void onStartClick(View view) {
        pendingAskType = 1;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page3;
    }

    @Override
    protected void initView() {
        qibStart.setOnClickListener(v -> {
            onStartClick(v);
        });
        showFeedAd(flFeed);

    }

    @Override
    protected void onPageShow() {
        // This runs directly rather than posted, and it always passes type 1.
        if (pendingAskType != -1) {
            AskActivity.start(activity, 1);
        }
        pendingAskType=-1;
    }
}
