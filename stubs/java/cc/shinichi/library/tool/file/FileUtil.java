// Stands in for ImagePreview's FileUtil (not served): prepares the target and copies the file.
package cc.shinichi.library.tool.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Makes the parent folder and removes an old file of that name. */
        public void createFileByDeleteOldFile(String path) {
            File file = new File(path);
            file.getParentFile().mkdirs();
            file.delete();
        }

        public boolean copyFile(File source, String dir, String name) {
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
