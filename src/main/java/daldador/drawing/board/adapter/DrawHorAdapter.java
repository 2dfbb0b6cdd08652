package daldador.drawing.board.adapter;

import java.util.List;

import nff.wtnowa.heswyh.R;

/**
 * The picture strip: a DrawAdapter with a smaller item.
 */
public class DrawHorAdapter extends DrawAdapter {

    public DrawHorAdapter(List<String> data) {
        super(R.layout.item_draw_hor, data);
    }
}
