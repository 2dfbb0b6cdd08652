/*
 * Each item is an asset-relative image path. Glide loads it into the iv view through the
 * android_asset file URL.
 */
package daldador.drawing.board.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nff.wtnowa.heswyh.R;

public class DrawAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrawAdapter(List<String> data) {
        this(R.layout.item_draw, data);
    }

    protected DrawAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Glide.with(getContext()).load("file:///android_asset/" + item).into((ImageView) holder.getView(R.id.iv));
    }
}
