// Stands in for ImagePreview's download target (not served): hands Glide's downloaded file to the saver.
package cc.shinichi.library.tool.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cc.shinichi.library.R;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public final class DownloadTarget extends CustomTarget<File> {
    private final Activity activity;
    private final int position;

    public DownloadTarget(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        DownloadPictureUtil.save(DownloadPictureUtil.INSTANCE, activity, resource, position);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ToastUtil.getInstance().showShort(activity, activity.getString(R.string.W));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
