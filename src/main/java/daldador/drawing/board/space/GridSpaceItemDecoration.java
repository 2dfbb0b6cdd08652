package daldador.drawing.board.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置RecyclerView的Item的上下左右的间距
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int verticalSpacing;
    private int horizontalSpacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * horizontalSpacing ends up between each pair of adjacent columns, with none at the outer edges.
     * Example: 5 columns and 26px give column 0 left/right 0/21 and column 1 5/16, so the gap
     * between them is 21 + 5 = 26.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // 列位置 - 水平方向
        int column = index % spanCount;
        // 将水平间距按列数均分到每一列的左右两侧
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // 除了第一行之外，其余的按照间距布局
        if (index >= spanCount) {
            outRect.top = verticalSpacing;
        }

    }
}
