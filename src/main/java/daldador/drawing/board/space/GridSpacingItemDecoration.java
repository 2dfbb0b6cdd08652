/*
 * Gives the items of a grid with spanCount columns offsets that space the columns equally,
 * optionally with the same gap at the outer edges. The column comes from the position after
 * skipping itemOffset leading views, so each item is taken to fill one span.
 */
package daldador.drawing.board.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    private int spanCount;
    /**
     * 水平之间的间距
     */
    private int spacing;

    /**
     * 上下的间距
     */
    private int verticalSpacing;
    /**
     * 是否包含边缘间距
     */
    private boolean includeEdge;


    /*位置之前需要跳过的item数（如头部）*/
    private int itemOffset;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge, int itemOffset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.itemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取item间距(先减去itemOffset,例如head view算一个item，但是head view并不处于item列表中，也一样被当做item获取)
        int position = parent.getChildAdapterPosition(view) - itemOffset;
        // Views before itemOffset, such as a head view, get no gaps.
        if (position < 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {

            // 获取列号
            int column = position % spanCount;
            // Example: spanCount 3 and spacing 12 give left/right 12/4, 8/8 and 4/12, so every
            // gap, the edges included, is 12. Without the edge, the columns get 0/8, 4/4 and 8/0.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    // 间距受调用方自己控制
                    outRect.top = verticalSpacing;
                }
                // 间距受调用方自己控制
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // The first row keeps the zero top that the rect arrives with, so the grid starts
                // flush.
                if (position >= spanCount) {/// 除第一行外顶部间隔均为一致
                    // 间距受调用方自己控制
                    outRect.top = verticalSpacing;
                }
            }


        }
    }


}
