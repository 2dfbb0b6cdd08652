/*
 * Fills TypesActivity's topBar, rv and bannerView fields from the inflated layout by ID, checking
 * each view's type; a missing ID or wrong type throws while the activity is set up.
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

public class TypesActivity_ViewBinding implements Unbinder {
  @UiThread
  public TypesActivity_ViewBinding(TypesActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is cleared, so the bound fields stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
