package daldador.drawing.board.adapter;

import java.util.List;

import daldador.drawing.board.model.ArticleModel;

import nff.wtnowa.heswyh.R;

/**
 * The article strip: an ArticleAdapter with a narrower item.
 */
public class ArticleHorAdapter extends ArticleAdapter {

    public ArticleHorAdapter(List<ArticleModel> data) {
        super(R.layout.item_article_hor, data);
    }
}
