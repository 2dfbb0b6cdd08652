/*
 * Shows a vertical list of articles from ArticleModel starting at index 5 and opens DetailActivity
 * for the tapped article. initView builds the top bar, layout manager and adapter in one pass, and
 * onItemClick reads the article back from the adapter field by position.
 */
package daldador.drawing.board.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.adapter.ArticleAdapter;
import daldador.drawing.board.common.DetailActivity;
import daldador.drawing.board.model.ArticleModel;

import nff.wtnowa.heswyh.R;

public class TypesActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArticleAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("更多");


        rv.setLayoutManager(new LinearLayoutManager(activity));
        // subList gives a view from index 5 to the end: with 12 articles, indexes 5 to 11 (7
        // items) are shown; the source needs at least 5 entries.
        adapter = new ArticleAdapter(ArticleModel.getData().subList(5, ArticleModel.getData().size()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Position comes from the click callback; the item is taken from the adapter field holding
        // the sliced list.
        DetailActivity.start(activity, this.adapter.getItem(position));
    }


    public static void start(Context context, int type) {
        Intent starter = new Intent(context, TypesActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
