package daldador.drawing.board;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.HashMap;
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

    @BindView
    QMUITabSegment tabs;

    @BindView
    QMUIViewPager pager;

    @BindView
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Tabs are built before the pager, and the two are linked at the end of initPager. Both
        // must exist by then.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        initAd();
    }

    private void initPager() {
        // The fragment order must match the order tabs are added in initTabs: index 0 to 3.
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new Page2Fragment());
        fragments.add(new Page3Fragment());
        fragments.add(new MineFragment());

        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // Swiping is off, so pages change only by tapping tabs.
        pager.setSwipeable(false);
        // 关联 tabs 和 pager
        tabs.M(pager, false);
    }

    /**
     * 配置选项卡
     */
    private void initTabs() {

        c builder = tabs.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1f);
        builder.i(e_2.k(this, 13), e_2.k(this, 13));
        builder.b(false);

        // One builder is reused for every tab. Icons and text are overwritten per tab, and
        // b(false) and k(false) are set again each time.
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.h("绘画涂鸦");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.h("绘画工具");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.h("绘画答题");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = builder.a(this);

        // 将这些自定义的 Tab 放入 QMUITabSegment
        tabs.p(tab1);
        tabs.p(tab2);
        tabs.p(tab3);
        tabs.p(tab4);
        // A is called once, after all four tabs are added.
        tabs.A();
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        // When ads are disabled, even the banner is skipped.
        if (AdConfig.adDisabled) {
            return;
        }
        // With adType 2 the AdManager is set up but then disabled. The banner is still shown
        // below.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setEnabled(false);
        }
        showBanner(bannerView);
    }

    /**
     * This adapter returns the same fragment instances from the shared list. The count follows the
     * list size.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pageFragments;

        public PageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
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
