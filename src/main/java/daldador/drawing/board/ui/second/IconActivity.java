/*
 * Shows a two-column grid of image entries for one theme picked by the "type" extra, and opens
 * DrawActivity with the entry the user taps. initView sets up the grid and spacing, creates an
 * empty adapter, picks the title and list for the type, then gives the list to the adapter and
 * registers the click handler. Types 0 to 4 each map to their own IconModel list and type 5 takes
 * IconModel.getData from index 10 onward; any other value leaves the title unset and the list
 * empty.
 */
package daldador.drawing.board.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.adapter.DrawAdapter;
import daldador.drawing.board.model.IconModel;
import daldador.drawing.board.space.GridSpaceItemDecoration;

import nff.wtnowa.heswyh.R;

/**
 * 按主题展示图标列表的页面
 */
public class IconActivity extends AdActivity {

    /** 顶部栏 */
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /** 图标列表 RecyclerView */
    @BindView(R.id.rv1)
    RecyclerView rv1;
    /** 广告占位容器 */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /** 数据源：当前主题下的图标列表 */
    private List<String> items = new ArrayList<>();
    /** 列表适配器 */
    private DrawAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icon;
    }

    /**
     * 初始化界面 & 数据
     * 1. 绑定返回按钮
     * 2. 配置 RecyclerView 为 2 列网格
     * 3. 添加网格间距装饰器
     * 4. 根据传入 type 决定主题并加载对应图标列表
     */
    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Two columns; the decoration below is given the same span count so its spacing lines up
        // with the grid.
        rv1.setLayoutManager(new GridLayoutManager(activity, 2));
        // Spacing values are converted from dp to pixels, e.g. 10dp becomes 20px at density 2.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 15)));

        // Without the extra the screen opens on the anime theme (0).
        int type = getIntent().getIntExtra("type", 0);

        // Starts with no data; the chosen list is set after the switch.
        adapter = new DrawAdapter(null);
        rv1.setAdapter(adapter);
        switch (type) {
            case 0:
                // 动漫主题
                topBar.setTitle("动漫");
                items = IconModel.getData4();
                break;
            case 1:
                // 宠物主题
                topBar.setTitle("宠物");
                items = IconModel.getData5();
                break;
            case 2:
                // 运动主题
                topBar.setTitle("运动");
                items = IconModel.getData6();
                break;
            case 3:
                // 人物主题
                topBar.setTitle("人物");
                items = IconModel.getData7();
                break;
            case 4:
                // 游戏主题
                topBar.setTitle("游戏");
                items = IconModel.getData8();
                break;
            case 5:
                // 更多主题（从索引 10 起的图标）
                topBar.setTitle("更多");
                // subList gives a view from index 10 to the end: with 25 entries it shows indexes
                // 10 to 24, 15 items; the source needs at least 10 entries or this throws.
                items = IconModel.getData().subList(10, IconModel.getData().size());
                break;
            default:
                // Unknown types keep the empty ArrayList from the field initialiser.
                break;
        }
        adapter.setList(items);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 返回按钮点击
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 列表项点击事件
     * 点击后跳转 DrawActivity 并传入对应条目
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Reads the item from the adapter field at the tapped position and hands it to
        // DrawActivity.
        DrawActivity.Companion.start(activity, this.adapter.getItem(position));
    }

    /**
     * 启动 IconActivity
     * @param type 主题类型参数
     */
    public static void start(Context context, int type) {
        // The "type" extra is read by initView to choose the theme.
        Intent starter = new Intent(context, IconActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
