package cc.shinichi.library.f.c;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cc.shinichi.library.R;
import cc.shinichi.library.view.b.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a downloaded preview image into the shared Pictures area. Only the single instance a_4
 * exists, because the constructor is private.
 */
public final class a {
    public static final a a_4 = new a();

    private a() {}

    public static final void a(a instance, Activity activity, File resource, int position) {
        instance.c(activity, resource, position);
    }

    /**
     * The saved name is the current time in milliseconds plus the source file's extension. For
     * "x.png" this gives "<millis>.png" with MIME type "image/png".
     */
    private final void c(Activity activity, File resource, int position) {
        cc.shinichi.library.a.a_2 preview = cc.shinichi.library.a.G;
        String directoryName = preview.a().i();
        String saveFileName = "" + String.valueOf(System.currentTimeMillis());
        String saveExtName = b.a_4.e(resource.getAbsolutePath());
        String fileName = saveFileName + "." + saveExtName;
        // From Android Q on, the image is written through MediaStore under RELATIVE_PATH. Older
        // versions copy it to a path under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + saveExtName);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + directoryName + "/");
            Uri uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            );
            BufferedInputStream bis = null;
            OutputStream bos = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(resource.getAbsolutePath()));
                if (uri != null) {
                    bos = resolver.openOutputStream(uri);
                }
                if (bos != null) {
                    byte[] buffer = new byte[4096];
                    int byteRead;
                    while ((byteRead = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, byteRead);
                    }
                    bos.flush();
                } else {
                    throw new IOException("no output stream for " + uri);
                }
                // A registered save callback replaces the toast. Without one, a message naming the
                // Pictures subfolder is shown.
                if (preview.a().g() != null) {
                    f_2 saveCallback = preview.a().g();
                    if (saveCallback != null) {
                        saveCallback.c(activity, position);
                    }
                } else {
                    cc.shinichi.library.f.d.b.b_3.a().a(activity, activity.getString(R.string.X, Environment.DIRECTORY_PICTURES + "/" + directoryName));
                }
                // z is reached only with a non-null uri.
                if (uri != null) {
                    b.a_4.z(uri, resolver);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The failure path reports the same way as success: callback a when one is set,
                // otherwise the failure string.
                if (preview.a().g() != null) {
                    f_2 saveCallback = preview.a().g();
                    if (saveCallback != null) {
                        saveCallback.a(activity, position);
                    }
                } else {
                    cc.shinichi.library.f.d.b.b_3.a().a(activity, activity.getString(R.string.W));
                }
            } finally {
                // Each stream is closed in its own try, so an error closing the output still lets
                // the input close.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            String root = Environment.getExternalStorageDirectory().toString();
            String dir = root + "/" + directoryName + "/";
            cc.shinichi.library.f.b.a.a_2 fileStorage = cc.shinichi.library.f.b.a.a;
            // c runs on the target path before the copy is attempted.
            fileStorage.c(dir + fileName);
            boolean copy = fileStorage.a(resource, dir, fileName);
            if (copy) {
                if (preview.a().g() != null) {
                    f_2 saveCallback = preview.a().g();
                    if (saveCallback != null) {
                        saveCallback.c(activity, position);
                    }
                } else {
                    cc.shinichi.library.f.d.b.b_3.a().a(activity, activity.getString(R.string.X, dir));
                }
                // This runs only after a successful copy and gets the full path of the new file.
                new cc.shinichi.library.f.b.b(activity, dir + fileName, new a$b());
            } else if (preview.a().g() != null) {
                f_2 saveCallback = preview.a().g();
                if (saveCallback != null) {
                    saveCallback.a(activity, position);
                }
            } else {
                cc.shinichi.library.f.d.b.b_3.a().a(activity, activity.getString(R.string.W));
            }
        }
    }

    /**
     * Glide fetches imgUrl as a File, and the a$a target receives it with the activity and
     * position.
     */
    public final void b(Activity context, int position, String imgUrl) {
        RequestBuilder<File> request = Glide.with(context).asFile();
        request.load(imgUrl);
        request.into(new a$a(context, position));
    }
}
