// Stands in for ImagePreview's SingleMediaScanner (not served): scans one file into the media store.
package cc.shinichi.library.f.b;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class b {
    public b(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
    }
}
