// Stands in for ImagePreview's SingleMediaScanner (not served): scans one file into the media store.
package cc.shinichi.library.tool.file;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class SingleMediaScanner {
    public SingleMediaScanner(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
    }
}
