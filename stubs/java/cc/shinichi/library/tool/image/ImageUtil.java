// Stands in for ImagePreview's ImageUtil (not served): the image type of a file, and a refresh after a MediaStore write.
package cc.shinichi.library.tool.image;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageUtil {
    public static final ImageUtil INSTANCE = new ImageUtil();

    private ImageUtil() {
    }

    /** The image type from the file's first bytes: png, gif, webp, bmp, else jpeg. */
    public String getImageTypeWithMime(String path) {
        byte[] h = new byte[12];
        try (FileInputStream in = new FileInputStream(path)) {
            in.read(h);
        } catch (IOException e) {
            return "jpeg";
        }
        String s = new String(h, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (s.startsWith("\u0089PNG")) {
            return "png";
        } else if (s.startsWith("GIF8")) {
            return "gif";
        } else if (s.startsWith("RIFF") && s.startsWith("WEBP", 8)) {
            return "webp";
        } else if (s.startsWith("BM")) {
            return "bmp";
        }
        return "jpeg";
    }

    /** Tells observers of the saved image that it changed. */
    public void refresh(Uri uri, ContentResolver resolver) {
        resolver.notifyChange(uri, null);
    }
}
