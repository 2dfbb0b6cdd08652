package daldador.drawing.board.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nff.wtnowa.heswyh.R;

public class DrawHorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrawHorAdapter(List<String> data) {
        super(R.layout.item_draw_hor, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Glide.with(getContext()).load("file:///android_asset/" + item).into((ImageView) holder.getView(R.id.iv));
    }
}
