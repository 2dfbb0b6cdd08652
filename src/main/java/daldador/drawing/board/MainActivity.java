/*
 * Main screen with four pages: three feature pages and a "mine" page. It adds four custom tabs to
 * a tab segment, links them to a pager that cannot be swiped, and shows a banner ad unless ads are
 * disabled. initView builds the tabs first, then the pager, then the ad. Tab i selects fragment i,
 * so the order of tabs in initTabs must match the order of fragments in initPager.
 */
package daldador.drawing.board;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.List;

import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.ad.AdManager;
import daldador.drawing.board.base.BaseFragment;
import daldador.drawing.board.mine.MineFragment;
import daldador.drawing.board.ui.Page1Fragment;
import daldador.drawing.board.ui.Page2Fragment;
import daldador.drawing.board.ui.Page3Fragment;

import nff.wtnowa.heswyh.R;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabs;

    @BindView(R.id.pager)
    QMUIViewPager pager;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Fragments are created once in initPager and shared with the adapter. The list index is the
     * page position.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Swaps the default activity transition for a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        initAd();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new Page2Fragment());
        fragments.add(new Page3Fragment());
        fragments.add(new MineFragment());

        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // With swiping turned off, pages change only when a tab is tapped.
        pager.setSwipeable(false);
        // 关联 tabs 和 pager
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * 配置选项卡
     */
    private void initTabs() {

        QMUITabBuilder builder = tabs.tabBuilder();
        // Every tab uses bold text. An icon scale of 1 means the selected icon is not enlarged.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // Normal and selected text are both 13sp, converted to pixels, so the text does not change
        // size on selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);

        // One builder is reused for every tab. Icons and text are overwritten per tab, and
        // setDynamicChangeIconColor(false) and skinChangeWithTintColor(false) are set again each time.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("绘画涂鸦");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("绘画工具");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("绘画答题");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        // The fourth tab uses the tab5 drawables.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        // 将这些自定义的 Tab 放入 QMUITabSegment
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        // notifyDataChanged is called once, after all four tabs are added.
        tabs.notifyDataChanged();
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        // When ads are disabled, the method returns before any ad setup, so no banner is shown.
        if (AdConfig.adDisabled) {
            return;
        }
        // Only ad type 2 creates the AdManager. It is initialized and then set to disabled before
        // the banner request.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setEnabled(false);
        }
        // showBanner comes from AdActivity and fills the bannerView container.
        showBanner(bannerView);
    }

    /**
     * Returns the prebuilt fragments by position. getCount is the size of the list, so with four
     * fragments the valid positions are 0 to 3.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pageFragments;

        public PageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            // The adapter keeps the same list object that was passed in, not a copy.
            pageFragments = fragments;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }
    }
}
