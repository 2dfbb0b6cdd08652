/*
 * Writes each article's title into the tv view of the item layout. Subclasses pass their own
 * layout through the protected constructor.
 */
package daldador.drawing.board.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import daldador.drawing.board.model.ArticleModel;

import nff.wtnowa.heswyh.R;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        this(R.layout.item_article, data);
    }

    /**
     * The layout must have a text view with id tv, because convert writes the title there.
     */
    protected ArticleAdapter(int layoutResId, List<ArticleModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.tv, item.title);
    }
}
