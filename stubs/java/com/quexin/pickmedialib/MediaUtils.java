// Stands in for pickmedialib's MediaUtils (not served): checkFolder makes a missing folder and says whether it exists.
package com.quexin.pickmedialib;

import java.io.File;

public final class MediaUtils {
    public static boolean checkFolder(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
