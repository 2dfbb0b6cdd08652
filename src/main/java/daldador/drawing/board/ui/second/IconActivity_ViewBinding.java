/*
 * Fills IconActivity's rv1, topBar and bannerView fields from the inflated layout by ID, checking
 * each view's type; a missing ID or wrong type throws during setup.
 */
package daldador.drawing.board.ui.second;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import nff.wtnowa.heswyh.R;

public class IconActivity_ViewBinding implements Unbinder {
  @UiThread
  public IconActivity_ViewBinding(IconActivity target, View source) {
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is cleared, so the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
