/*
 * Reserves room for a divider drawable before each item except the first, as a top offset in a
 * vertical list or a left offset in a horizontal one, and paints that drawable over the children
 * after they are drawn. Both steps do nothing while the drawable is null. The offsets use the
 * drawable's intrinsic height or width, and onDrawOver uses the same sizes, so the painted strips
 * fall in the reserved space.
 */
package daldador.drawing.board.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    /** 间距方向 */
    private int orientation;

    public GridItemDecoration(Drawable drawable, int orientation) {
        this.drawable = drawable;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        // position < 1 also covers a view with no layout position (-1), which then gets no offset.
        int position = parent.getChildLayoutPosition(view);
        //第一个条目不绘制间距
        if (position < 1) {
            return;
        }
        // Any other orientation value leaves the rect unchanged, so no gap is added.
        if (orientation == OrientationHelper.VERTICAL) {
            outRect.top = drawable.getIntrinsicHeight();
        } else if (orientation == OrientationHelper.HORIZONTAL) {
            outRect.left = drawable.getIntrinsicWidth();
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }

        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        // Every visible child, the first included, gets two strips whatever the orientation: one
        // just left of it, covering its height shifted by its margins, and one just above it,
        // running from the padded left edge to the parent's full width. The single drawable is
        // reused by resetting its bounds before each draw.
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - drawable.getIntrinsicHeight();
            int childTop = child.getTop() + params.topMargin;
            int childBottom = child.getBottom() + params.bottomMargin;
            int right = child.getLeft() - params.leftMargin;
            int left = right - drawable.getIntrinsicWidth();
            int stripLeft = parent.getPaddingLeft() + child.getPaddingLeft();
            drawable.setBounds(left, childTop, right, childBottom);
            drawable.draw(c);
            drawable.setBounds(stripLeft, top, width, bottom);
            drawable.draw(c);

        }
    }


}
