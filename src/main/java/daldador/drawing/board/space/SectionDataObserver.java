package daldador.drawing.board.space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no overrides, so every data-change callback keeps the base class's empty behaviour.
 */
class SectionDataObserver extends RecyclerView.AdapterDataObserver {
}
