/*
 * Downloads an image over HTTP and stores it in the shared images collection, then checks each
 * step. A local HttpServer serves a short byte array. Robolectric's shadow content resolver
 * records the MediaStore insert and captures the stream the saver writes. TestSupport.waitFor runs
 * the main looper until a toast appears, and the test then checks the toast text, the inserted
 * MIME type and relative path, and that the stored bytes match the served ones.
 */
package cc.shinichi.library.tool.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import daldador.drawing.board.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureSaverTest {

    @Test
    public void savesDownloadedImageIntoMediaStoreAndShowsTip() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        // asFile() keeps only remote data as a file, so the image comes from a local HTTP server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request path gets status 200 and a body of exactly png.length bytes.
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first insert through the shadow resolver is expected to come back as the images URI
        // with id 1, so the stream registered for that URI receives whatever the saver writes.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        try {
            DownloadPictureUtil.INSTANCE.downloadPicture(activity, 0, "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png");
            assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        } finally {
            // Stopping in finally releases the port even when the wait fails.
            server.stop(0);
        }

        assertEquals("图片已保存到 Pictures/Download", ShadowToast.getTextOfLatestToast());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The stored relative path ends in a slash, while the toast text above does not.
        assertEquals("Pictures/Download/", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertArrayEquals(png, saved.toByteArray());
    }
}
