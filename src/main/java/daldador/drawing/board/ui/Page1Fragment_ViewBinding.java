/*
 * Looks up each bound view of Page1Fragment in the given root view by id and assigns it to the
 * matching field. findRequiredViewAsType throws an exception naming the field when an id is
 * missing or the view has another type, so the layout must hold all six views.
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

public class Page1Fragment_ViewBinding implements Unbinder {


    @UiThread
    public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        //功能入口
        target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
        //全部
        target.qibMore = Utils.findRequiredViewAsType(source, R.id.qib_more, "field 'qibMore'", QMUIAlphaImageButton.class);
        //横向图片列表
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        //分类标题
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        //分类图片
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * Leaves the fields assigned; nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
