// Stands in for ImagePreview's media-scan listener (not served): logs the scanned file.
package cc.shinichi.library.tool.image;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ImagePreview", "scanned " + path + " -> " + uri);
    }
}
