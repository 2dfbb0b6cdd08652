/*
 * Keeps one selected index and restyles every row from it on each bind. setSelectedPosition
 * changes the index and redraws the list.
 */
package daldador.drawing.board.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nff.wtnowa.heswyh.R;

/**
 * Titles in a row; the selected one is dark and bold.
 */
public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first title shows as selected before any call.
     */
    private int selectedPosition = 0;

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the old and the new selected row change style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        TextView tv = holder.getView(R.id.tv);
        tv.setText(item);
        tv.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
