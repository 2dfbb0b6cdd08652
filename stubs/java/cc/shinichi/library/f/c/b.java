// Stands in for ImagePreview's ImageUtil (not served): e(path) the image type, z(uri, resolver) after a MediaStore write.
package cc.shinichi.library.f.c;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;

public final class b {
    public static final b a_4 = new b();

    private b() {
    }

    /** The image type from the file's first bytes: png, gif, webp, bmp, else jpeg. */
    public String e(String path) {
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
    public void z(Uri uri, ContentResolver resolver) {
        resolver.notifyChange(uri, null);
    }
}
