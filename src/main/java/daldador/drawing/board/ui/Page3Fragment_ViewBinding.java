/*
 * Finds the feed container and the start button in the given root by id and stores them in
 * Page3Fragment's fields. findRequiredViewAsType throws if either is missing or of another type.
 */
package daldador.drawing.board.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import nff.wtnowa.heswyh.R;

public class Page3Fragment_ViewBinding implements Unbinder {


    @UiThread
    public Page3Fragment_ViewBinding(Page3Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {

    }
}
