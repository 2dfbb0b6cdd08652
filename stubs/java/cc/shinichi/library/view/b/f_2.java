// Stands in for ImagePreview's OnDownloadListener (not served).
package cc.shinichi.library.view.b;

import android.app.Activity;

public abstract class f_2 {
    /** onDownloadFailed */
    public abstract void a(Activity activity, int position);

    /** onDownloadSuccess */
    public abstract void c(Activity activity, int position);
}
