// Stands in for ImagePreview's FileUtil (not served): a.c(path) prepares the target, a.a(file, dir, name) copies.
package cc.shinichi.library.f.b;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class a {
    public static final a_2 a = new a_2();

    public static final class a_2 {
        /** Makes the parent folder and removes an old file of that name. */
        public void c(String path) {
            File file = new File(path);
            file.getParentFile().mkdirs();
            file.delete();
        }

        public boolean a(File source, String dir, String name) {
            try {
                Files.copy(source.toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
