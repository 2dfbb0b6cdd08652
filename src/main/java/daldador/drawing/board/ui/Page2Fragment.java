/*
 * Builds the second home page: a horizontal strip of five articles, two category tabs, and a
 * vertical list of the chosen category's articles. Clicks record a target in pendingTypeIndex or
 * selectedArticle and call showAd. onPageShow posts openPending to flFeed's queue, which opens the
 * target and then clears both fields.
 */
package daldador.drawing.board.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Arrays;

import daldador.drawing.board.ad.AdFragment;
import daldador.drawing.board.adapter.ArticleAdapter;
import daldador.drawing.board.adapter.ArticleHorAdapter;
import daldador.drawing.board.adapter.CheckAdapter;
import daldador.drawing.board.common.DetailActivity;
import daldador.drawing.board.model.ArticleModel;
import daldador.drawing.board.ui.second.TypesActivity;

import nff.wtnowa.heswyh.R;

public class Page2Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

//    全部
    @BindView(R.id.qib_more)
    QMUIAlphaImageButton qibMore;
//    文章横向列表
    @BindView(R.id.rv1)
    RecyclerView rv1;
//    分类标题
    @BindView(R.id.checkList)
    RecyclerView checkList;
//    分类对应的文章
    @BindView(R.id.rv)
    RecyclerView rv;
    private ArticleHorAdapter articleHorAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * -1 means nothing is pending; the more button sets 6.
     */
    private int pendingTypeIndex = -1;
    private ArticleModel selectedArticle;

    private CheckAdapter checkAdapter;
    private int checkIndex = 0;

    /**
     * Two tabs, matching cases 0 and 1 of loadArticles.
     */
    private String[] checkTitles = new String[]{"线稿技巧", "上色技巧"};

    private void loadArticles(int position) {
        // The same getData2 list is split at index 15: tab 0 shows items 0 to 14 and tab 1 the
        // rest. Both need at least 15 items or subList throws; other positions leave the list
        // unchanged.
        switch (position) {
            case 0:
                articleAdapter.setList(ArticleModel.getData2().subList(0, 15));
                break;
            case 1:
                articleAdapter.setList(ArticleModel.getData2().subList(15, ArticleModel.getData2().size()));
                break;
        }
    }

    private void openPending() {
        // The more button's type index wins over a selected article when both are set.
        if (pendingTypeIndex != -1) {
            //全部
            TypesActivity.start(activity, pendingTypeIndex);
        }else if (selectedArticle != null) {
            //文章跳转
            DetailActivity.start(activity, selectedArticle);
        }
        // Cleared on every call, so a later page show does not reopen the same target.
        selectedArticle = null;
        pendingTypeIndex = -1;
    }

    private void onArticleHorItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        selectedArticle = articleHorAdapter.getItem(i);
        showAd();
    }

    private void onCheckItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Switching tabs only reloads the list; it shows no ad.
        checkAdapter.setSelectedPosition(i);
        checkIndex = i;
        loadArticles(i);
    }

    private void onArticleItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        selectedArticle = articleAdapter.getItem(i);
        showAd();
    }

    private void onMoreClick(View view) {
        pendingTypeIndex = 6;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initView() {
        rv1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // subList(0, 5) needs at least five items from getData().
        articleHorAdapter = new ArticleHorAdapter(ArticleModel.getData().subList(0, 5));
        rv1.setAdapter(articleHorAdapter);
        articleHorAdapter.setOnItemClickListener((adapter, view, i) -> {
            onArticleHorItemClick(adapter, view, i);
        });

        checkList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(checkTitles));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, i) -> {
            onCheckItemClick(adapter, view, i);
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Starts on the first tab's slice, matching checkIndex 0.
        articleAdapter = new ArticleAdapter(ArticleModel.getData2().subList(0, 15));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
            onArticleItemClick(quickAdapter, view, i);
        });

        qibMore.setOnClickListener(v -> {
            onMoreClick(v);
        });
        showFeedAd(flFeed);

    }

    @Override
    protected void onPageShow() {
        // Posting runs openPending later on the UI thread, once the work already queued on flFeed
        // is done.
        flFeed.post(() -> openPending());
    }

}
