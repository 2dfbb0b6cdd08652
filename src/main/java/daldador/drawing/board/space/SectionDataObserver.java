/*
 * Forwards every observer callback to one Runnable and ignores the positions and counts, so the
 * owner rebuilds its state from the whole data set each time.
 */
package daldador.drawing.board.space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the given rebuild on every data change, so the sections follow the adapter's items.
 */
class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    private final Runnable rebuild;

    SectionDataObserver(Runnable rebuild) {
        this.rebuild = rebuild;
    }

    @Override
    public void onChanged() {
        rebuild.run();
    }

    /**
     * RecyclerView's payload version of this callback delegates here by default, so payload
     * updates rebuild too.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        rebuild.run();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        rebuild.run();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        rebuild.run();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        rebuild.run();
    }
}
