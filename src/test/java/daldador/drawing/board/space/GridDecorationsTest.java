/*
 * Measures the offsets that the grid item decorations give a three-column RecyclerView and
 * compares them with fixed expectations. A section adapter with three non-header items lays out
 * one row. offsets() swaps in one decoration at a time, lays the list out again and reads each
 * cell's left, right and top decoration sizes from the layout manager. The mdpi qualifier keeps
 * density at 1, so the expected pixel values do not depend on screen density.
 */
package daldador.drawing.board.space;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class GridDecorationsTest {

    private RecyclerView rv;
    private GridLayoutManager lm;

    /** left, right, top of the three cells of one row */
    private int[] offsets(RecyclerView.ItemDecoration decoration) {
        // Only one decoration is kept at a time; if earlier ones stayed attached they would add to
        // the measured offsets.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(decoration);
        shadowOf(Looper.getMainLooper()).idle();
        // The nine slots hold left, right and top for each of the three cells, in cell order.
        int[] out = new int[9];
        for (int i = 0; i < 3; i++) {
            View c = rv.getChildAt(i);
            out[i * 3] = lm.getLeftDecorationWidth(c);
            out[i * 3 + 1] = lm.getRightDecorationWidth(c);
            out[i * 3 + 2] = lm.getTopDecorationHeight(c);
        }
        return out;
    }

    @Test
    public void offsetsMatchTheirComments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        lm = new GridLayoutManager(activity, 3);
        rv.setLayoutManager(lm);
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter = new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(android.R.layout.simple_list_item_1,
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.<SectionEntity>asList(() -> false, () -> false, () -> false))) {
            @Override
            protected void convertHeader(BaseViewHolder helper, SectionEntity item) {
            }

            @Override
            protected void convert(BaseViewHolder helper, SectionEntity item) {
            }
        };
        rv.setAdapter(adapter);
        activity.setContentView(rv);

        // With edges, 12 px sits on both outer sides and each inner gap adds up to 12, as 4 + 8
        // and 8 + 4.
        assertArrayEquals(new int[]{12, 4, 0, 8, 8, 0, 4, 12, 0}, offsets(new GridSpacingItemDecoration(3, 12, 0, true, 0)));
        // Without edges the outer sides get 0, and the inner gaps still add up to 12, as 8 + 4 and
        // 4 + 8.
        assertArrayEquals(new int[]{0, 8, 0, 4, 4, 0, 8, 0, 0}, offsets(new GridSpacingItemDecoration(3, 12, 0, false, 0)));
        // Here the outer sides get 10 and each inner gap adds up to 8, as 2 + 6 and 6 + 2.
        assertArrayEquals(new int[]{10, 2, 0, 6, 6, 0, 2, 10, 0}, offsets(new GridSectionAverageGapItemDecoration(8, 0, 10, 0)));
        // a row added after the first layout joins the section
        adapter.addData(Arrays.<SectionEntity>asList(() -> false, () -> false, () -> false));
        shadowOf(Looper.getMainLooper()).idle();
        // Cells 3 and 5 start and end the new row, so they get the same 10 px outer edges as the
        // first row.
        assertEquals(10, lm.getLeftDecorationWidth(rv.getChildAt(3)));
        assertEquals(10, lm.getRightDecorationWidth(rv.getChildAt(5)));
        GradientDrawable line = new GradientDrawable();
        line.setSize(5, 5);
        // Only the second and third cells get a top offset, equal to the drawable's 5 px size.
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 5, 0, 0, 5}, offsets(new GridItemDecoration(line, OrientationHelper.VERTICAL)));
    }
}
