/*
 * Reads an asset through the App instance's AssetManager in 4 KB chunks and returns it as one
 * string.
 */
package daldador.drawing.board.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import daldador.drawing.board.App;

public class ArticleFileReader {

    /**
     * Reads an asset file as UTF-8 text; null when it can't be read.
     */
    public static String readFile(String path) {
        try (InputStream in = App.getInstance().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null, which covers both a missing asset and a read error.
            return null;
        }
    }
}
