// Stands in for ImagePreview's settings (cc.shinichi.library.ImagePreview, not served): G.a() is the instance,
// i() the save folder name, g() the download listener (none set here).
package cc.shinichi.library;

import cc.shinichi.library.view.b.f_2;

public final class a {
    public static final a_2 G = new a_2();
    private static final a INSTANCE = new a();

    private final String folderName = "Download";
    private f_2 downloadListener;

    public static final class a_2 {
        /** getInstance() */
        public a a() {
            return INSTANCE;
        }
    }

    /** getFolderName() */
    public String i() {
        return folderName;
    }

    /** getDownloadListener() */
    public f_2 g() {
        return downloadListener;
    }
}
