/*
 * Finds each of Page2Fragment's five bound views in the given root by id and stores it in the
 * matching field. findRequiredViewAsType throws, naming the field, if an id is missing or the view
 * has another type.
 */
package daldador.drawing.board.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import nff.wtnowa.heswyh.R;

public class Page2Fragment_ViewBinding implements Unbinder {


    @UiThread
    public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qibMore = Utils.findRequiredViewAsType(source, R.id.qib_more, "field 'qibMore'", QMUIAlphaImageButton.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * Leaves the fields assigned; nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
