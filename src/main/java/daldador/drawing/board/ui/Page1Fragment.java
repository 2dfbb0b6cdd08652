/*
 * Builds the first home page: a five-entry function grid, a horizontal strip of drawings, category
 * tabs, and a two-column grid of the chosen category's drawings. A click never navigates directly;
 * it records the target in pendingIndex or pendingDrawName and calls showAd. Navigation happens in
 * openPending, which onPageShow posts to flFeed's message queue. openPending then clears both
 * fields, so the same target is not opened twice.
 */
package daldador.drawing.board.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

import daldador.drawing.board.ad.AdFragment;
import daldador.drawing.board.adapter.CheckAdapter;
import daldador.drawing.board.adapter.DrawAdapter;
import daldador.drawing.board.adapter.DrawHorAdapter;
import daldador.drawing.board.adapter.FunAdapter;
import daldador.drawing.board.model.IconModel;
import daldador.drawing.board.space.GridSpaceItemDecoration;
import daldador.drawing.board.ui.second.DrawActivity;
import daldador.drawing.board.ui.second.IconActivity;

import nff.wtnowa.heswyh.R;

public class Page1Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    //功能入口
    @BindView(R.id.funList)
    RecyclerView funList;
    //全部
    @BindView(R.id.qib_more)
    QMUIAlphaImageButton qibMore;
    //横向图片列表
    @BindView(R.id.rv1)
    RecyclerView rv1;
    //分类标题
    @BindView(R.id.checkList)
    RecyclerView checkList;
    //分类图片
    @BindView(R.id.rv)
    RecyclerView rv;
    private FunAdapter funAdapter;
    private DrawHorAdapter drawHorAdapter;
    /**
     * -1 means no function entry is pending. Values 0 to 4 are function-grid positions, and 5 is
     * set by the more button.
     */
    private int pendingIndex = -1;
    private CheckAdapter checkAdapter;
    private int checkIndex = 0;
    private DrawAdapter drawAdapter;


    /**
     * Five icons, matching the five columns of the function grid.
     */
    private Integer[] funIcons = new Integer[]{R.mipmap.draw_type01, R.mipmap.draw_type02, R.mipmap.draw_type03, R.mipmap.draw_type04, R.mipmap.draw_type05};

    private String pendingDrawName;

    /**
     * The three tab titles line up with cases 0 to 2 of loadDrawData.
     */
    private String[] boardTypeNames = new String[]{"手绘画板", "涂鸦画板", "油画画板"};

    /*设置分类对应的图片*/
    private void loadDrawData(int position) {
        // Positions outside 0 to 2 leave the current list shown.
        switch (position) {
            case 0:
                drawAdapter.setList(IconModel.getData1());
                break;
            case 1:
                drawAdapter.setList(IconModel.getData2());
                break;
            case 2:
                drawAdapter.setList(IconModel.getData3());
                break;
        }
    }

    private void openPending() {
        // A pending function entry wins over a pending drawing name when both are set.
        if (pendingIndex != -1) {
            //功能入口跳转
            IconActivity.start(activity, pendingIndex);
        } else if (!TextUtils.isEmpty(pendingDrawName)) {
            //图片跳转
            DrawActivity.Companion.start(activity, pendingDrawName);
        }
        // Cleared on every call, whether or not anything was opened.
        pendingDrawName = null;
        pendingIndex = -1;

    }

    private void onFunItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        pendingIndex = i;
        showAd();
    }

    private void onHorItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        pendingDrawName = drawHorAdapter.getItem(i);
        showAd();
    }

    private void onCheckItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Updates the tab highlight, remembers the index and swaps the grid's data in place,
        // without showing an ad.
        checkAdapter.setSelectedPosition(i);
        checkIndex = i;
        loadDrawData(i);
    }

    private void onDrawItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        pendingDrawName = drawAdapter.getItem(i);
        showAd();
    }

    /**
     * 5 is one past the function-grid positions 0 to 4, so it never equals one of them.
     */
    private void onMoreClick(View view) {
        //全部
        pendingIndex = 5;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        //功能入口
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        // Five columns with 26 dp between neighbouring columns and no row gap.
        funList.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(activity, 0), QMUIDisplayHelper.dp2px(activity, 26)));
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onFunItemClick(baseQuickAdapter, view, i);
        });

        //横向图片列表
        rv1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // subList(0, 8) needs at least eight items from IconModel.getData(); otherwise it throws
        // IndexOutOfBoundsException.
        drawHorAdapter = new DrawHorAdapter(IconModel.getData().subList(0, 8));
        rv1.setAdapter(drawHorAdapter);
        drawHorAdapter.setOnItemClickListener((adapter, view, i) -> {
            onHorItemClick(adapter, view, i);
        });

        //分类标题
        checkList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(boardTypeNames));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, i) -> {
            onCheckItemClick(adapter, view, i);
        });

        //分类图片
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns, with 10 dp between rows and 15 dp between columns.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 15)));
        // Starts on the first category, matching checkIndex 0.
        drawAdapter = new DrawAdapter(IconModel.getData1());
        rv.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, i) -> {
            onDrawItemClick(adapter, view, i);
        });

        qibMore.setOnClickListener(v -> {
            onMoreClick(v);
        });
        showFeedAd(flFeed);

    }

    @Override
    protected void onPageShow() {
        // Posting makes openPending run after the work already queued on flFeed, not inside
        // onPageShow itself.
        flFeed.post(() -> openPending());
    }

}
