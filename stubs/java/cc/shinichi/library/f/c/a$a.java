// Stands in for ImagePreview's download target (not served): hands Glide's downloaded file to the saver.
package cc.shinichi.library.f.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cc.shinichi.library.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public final class a$a extends CustomTarget<File> {
    private final Activity activity;
    private final int position;

    public a$a(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        a.a(a.a_4, activity, resource, position);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        cc.shinichi.library.f.d.b.b_3.a().a(activity, activity.getString(R.string.W));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
