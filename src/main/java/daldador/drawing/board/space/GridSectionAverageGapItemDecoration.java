/*
 * Gives each data item in a grid backed by a BaseSectionQuickAdapter offsets that share row width
 * evenly, while keeping set gaps at the outer edges, between columns, between rows and around each
 * section. Header items split the data into Section ranges. rebuildSections recomputes these
 * ranges when the adapter is first seen, and again on each data change through
 * SectionDataObserver. Pixel gaps are converted from dp on the first item laid out. For each item,
 * getItemOffsets binds the adapter, finds the item's section, then picks the column and row case
 * from the item's index within that section.
 */
package daldador.drawing.board.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private float columnGapDp;
    private float rowGapDp;
    private float edgeGapDp;
    private float sectionGapDp;

    /**
     * -1 marks a pixel value not yet computed. computeGaps fills all five together on first use,
     * and they are kept afterwards.
     */
    private int columnGapPx = -1;
    private int rowGapPx = -1;
    private int edgeGapPx = -1;
    private int averageGapPx = -1;
    private int sectionGapPx = -1;

    private List<Section> sections = new ArrayList<>();
    private BaseSectionQuickAdapter adapter;
    private RecyclerView.AdapterDataObserver adapterObserver = new SectionDataObserver(this::rebuildSections);

    public GridSectionAverageGapItemDecoration(float columnGapDp, float rowGapDp, float edgeGapDp, float sectionGapDp) {
        this.columnGapDp = columnGapDp;
        this.rowGapDp = rowGapDp;
        this.edgeGapDp = edgeGapDp;
        this.sectionGapDp = sectionGapDp;
    }

    private Section findSection(int idx) {
        for (Section s : sections) {
            if (s.contains(idx)) {
                return s;
            }
        }
        return null;
    }

    /**
     * pos is 1-based within a section of size items. Example: size 7 and spanCount 3 give mod 1,
     * so only pos 7 is in the last row; size 6 gives mod 0, so pos 4 to 6 are.
     */
    private boolean isInLastRow(int pos, int spanCount, int size) {
        int mod = size % spanCount;
        return pos > size - (mod != 0 ? mod : spanCount);
    }


    private void rebuildSections() {
        if (adapter != null) {
            sections.clear();
            Section currentFreeSection = new Section();
            int itemCount = adapter.getItemCount();
            // Each header closes the running section at the item before it and opens a new one
            // starting after it; other items extend the running section. Example: header, a, b,
            // header, c gives sections 1..2 and 4..4.
            for (int i = 0; i < itemCount; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);
                if (item != null && item.isHeader()) {
                    // A header at index 0 has nothing before it, so the initial section is dropped
                    // rather than added.
                    if (i != 0) {
                        currentFreeSection.endPos = i - 1;
                        sections.add(currentFreeSection);
                    }

                    currentFreeSection = new Section();
                    currentFreeSection.startPos = i + 1;
                } else {
                    currentFreeSection.endPos = i;
                }
            }

            // The section still running when the loop ends holds the items after the last header,
            // and it is added here.
            if (!sections.contains(currentFreeSection)) {
                sections.add(currentFreeSection);
            }
        }
    }

    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        // Detach from the previous adapter first, so its changes no longer rebuild these sections.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(adapterObserver);
        rebuildSections();
    }

    /**
     * Converts the four dp values with the display's metrics and derives averageGapPx, the total
     * horizontal offset each column gets. Example: edge 10, column 8 and spanCount 3 give (20 +
     * 16) / 3 = 12 px.
     */
    private void computeGaps(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        columnGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnGapDp, metrics);
        rowGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowGapDp, metrics);
        edgeGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeGapDp, metrics);
        sectionGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionGapDp, metrics);
        // 每列平均分到的间隔 = (首尾间隔 * 2 + 列间隔 * (列数 - 1)) / 列数
        averageGapPx = (edgeGapPx * 2 + columnGapPx * (spanCount - 1)) / spanCount;
    }

    /**
     * 如果 adapter 实现了 BaseSectionQuickAdapter 的话，是精确切割间隔线
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Other layout managers or adapters fall back to the default, which gives no offset.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();

        if (this.adapter != adapter) {
            setAdapter(adapter);
        }

        int spanCount = lm.getSpanCount();
        // Header layouts come before the data, so subtracting their count turns the adapter
        // position into a data index.
        int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
        SectionEntity entity = (SectionEntity) adapter.getItem(pos);
        // Section headers and missing items get no gaps.
        if (entity == null || entity.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Section section = findSection(pos);


        if (columnGapPx < 0 || rowGapPx < 0) {
            computeGaps(parent, spanCount);
        }

        outRect.top = rowGapPx;
        outRect.bottom = 0;

        // pos + 1 - startPos is the item's 1-based index in its section, so each section is taken
        // to begin a new row. Continuing the 12 px example: the first column gets 10/2, a middle
        // one 6/6 and the last 2/10. Each item then takes 12 px, and neighbours sit 2 + 6 = 8
        // apart.
        int mod = (pos + 1 - section.startPos) % spanCount;
        if (mod == 1) { // 每行第一个
            outRect.left = edgeGapPx;
            outRect.right = averageGapPx - edgeGapPx;
        } else if (mod == 0) { // 每行最后一个
            outRect.left = averageGapPx - edgeGapPx;
            outRect.right = edgeGapPx;
        } else {
            // 每行中间的
            outRect.left = columnGapPx - (averageGapPx - edgeGapPx);
            outRect.right = averageGapPx - outRect.left;
        }


        // True for the first spanCount items of a section, whose top gap becomes the section gap
        // instead of the row gap.
        if (pos - spanCount + 1 - section.startPos <= 0) {
            outRect.top = sectionGapPx;
        }

        // 最后一行
        if (isInLastRow(pos + 1 - section.startPos, spanCount, section.getSize())) {
            outRect.bottom = sectionGapPx;
        }
    }

    /**
     * Inclusive range of data indexes between two headers; both ends start at 0.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int idx) {
            return idx >= startPos && idx <= endPos;
        }

        public int getSize() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
