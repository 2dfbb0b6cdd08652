// Stands in for ImagePreview's OnDownloadListener (not served).
package cc.shinichi.library.view.listener;

import android.app.Activity;

public abstract class OnDownloadListener {
    public abstract void onDownloadFailed(Activity activity, int position);

    public abstract void onDownloadSuccess(Activity activity, int position);
}
