/*
 * Finds the splash container by id and assigns it to SplashActivity's field; unbind clears
 * nothing, so the field keeps its view.
 */
package daldador.drawing.board.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nff.wtnowa.heswyh.R;

public class SplashActivity_ViewBinding implements Unbinder {
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity, View view) {
        // Throws if the layout has no splash_container of type FrameLayout, so the splash layout
        // must declare it.
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
