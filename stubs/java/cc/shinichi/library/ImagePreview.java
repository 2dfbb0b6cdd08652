// Stands in for ImagePreview's settings (not served): the save folder name and the download listener (none set here).
package cc.shinichi.library;

import cc.shinichi.library.view.listener.OnDownloadListener;

public final class ImagePreview {
    public static final Companion Companion = new Companion();
    private static final ImagePreview INSTANCE = new ImagePreview();

    private final String folderName = "Download";
    private OnDownloadListener downloadListener;

    public static final class Companion {
        public ImagePreview getInstance() {
            return INSTANCE;
        }
    }

    public String getFolderName() {
        return folderName;
    }

    public OnDownloadListener getDownloadListener() {
        return downloadListener;
    }
}
