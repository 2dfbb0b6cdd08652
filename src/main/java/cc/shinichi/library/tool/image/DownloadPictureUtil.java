/*
 * Copies an image file that has already been downloaded into shared picture storage, then reports
 * the result. On Android Q and later it inserts a MediaStore row under Pictures/<folder>/ and
 * streams the file's bytes through the content resolver. On earlier versions it copies the file
 * into a folder under the external storage root and starts a media scan. Success and failure go to
 * the ImagePreview singleton's download listener when one is set, and otherwise to a short toast.
 */
package cc.shinichi.library.tool.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.R;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.file.SingleMediaScanner;
import cc.shinichi.library.tool.ui.ToastUtil;
import cc.shinichi.library.view.listener.OnDownloadListener;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a downloaded preview image into the shared Pictures area. Only the single INSTANCE exists,
 * because the constructor is private.
 */
public final class DownloadPictureUtil {
    public static final DownloadPictureUtil INSTANCE = new DownloadPictureUtil();

    private DownloadPictureUtil() {}

    /**
     * Static entry point that forwards to the private instance method on the instance it is given.
     * A null instance throws NullPointerException.
     */
    public static final void save(DownloadPictureUtil instance, Activity activity, File resource, int position) {
        instance.save(activity, resource, position);
    }

    /**
     * The saved name is the current time in milliseconds plus the detected extension. For example,
     * a time of 12345 and the type jpg give 12345.jpg. Two saves in the same millisecond would
     * pick the same name.
     */
    private final void save(Activity activity, File resource, int position) {
        ImagePreview preview = ImagePreview.Companion.getInstance();
        String directoryName = preview.getFolderName();
        String saveFileName = String.valueOf(System.currentTimeMillis());
        // One extension value serves twice: in the file name, and on Q and later in the MIME type
        // "image/<ext>".
        String saveExtName = ImageUtil.INSTANCE.getImageTypeWithMime(resource.getAbsolutePath());
        String fileName = saveFileName + "." + saveExtName;
        // Android Q and later write through MediaStore, which places the file by RELATIVE_PATH
        // instead of by an absolute file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + saveExtName);
            // A folder name of Preview gives the relative path Pictures/Preview/.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + directoryName + "/");
            // insert can return null. In that case bos stays null and the IOException below sends
            // control into the failure handling.
            Uri uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            );
            BufferedInputStream bis = null;
            OutputStream bos = null;
            try {
                // If the source cannot be opened, FileNotFoundException is thrown. It is an
                // IOException, so the catch below reports the failure.
                bis = new BufferedInputStream(new FileInputStream(resource.getAbsolutePath()));
                if (uri != null) {
                    bos = resolver.openOutputStream(uri);
                }
                if (bos != null) {
                    // The copy runs in 4096-byte chunks until read returns -1. A 10000-byte file
                    // is written as 4096, 4096 and 1808 bytes.
                    byte[] buffer = new byte[4096];
                    int byteRead;
                    while ((byteRead = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, byteRead);
                    }
                    bos.flush();
                } else {
                    // Throwing here joins the missing-stream case to the shared failure path in
                    // the catch.
                    throw new IOException("no output stream for " + uri);
                }
                if (preview.getDownloadListener() != null) {
                    OnDownloadListener saveCallback = preview.getDownloadListener();
                    if (saveCallback != null) {
                        saveCallback.onDownloadSuccess(activity, position);
                    }
                } else {
                    // The toast names the relative path, Pictures/<folder>, not an absolute path.
                    ToastUtil.getInstance().showShort(activity, activity.getString(R.string.X, Environment.DIRECTORY_PICTURES + "/" + directoryName));
                }
                // The refresh is reached only with a non-null uri.
                if (uri != null) {
                    ImageUtil.INSTANCE.refresh(uri, resolver);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The failure path reports the same way as success: onDownloadFailed when a listener
                // is set, otherwise the failure string.
                if (preview.getDownloadListener() != null) {
                    OnDownloadListener saveCallback = preview.getDownloadListener();
                    if (saveCallback != null) {
                        saveCallback.onDownloadFailed(activity, position);
                    }
                } else {
                    ToastUtil.getInstance().showShort(activity, activity.getString(R.string.W));
                }
            } finally {
                // Output is closed before input. Each close has its own try, so a failure closing
                // one stream still lets the other close.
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
            // Before Q the folder sits directly under the external storage root, not under
            // Pictures. A root of /sdcard and a folder Preview give /sdcard/Preview/.
            String root = Environment.getExternalStorageDirectory().toString();
            String dir = root + "/" + directoryName + "/";
            // The old file at the target path is removed before the copy is attempted.
            FileUtil.Companion.createFileByDeleteOldFile(dir + fileName);
            // copyFile reports success as a boolean. Only true leads to the success callback or
            // toast and to the media scan.
            boolean copy = FileUtil.Companion.copyFile(resource, dir, fileName);
            if (copy) {
                if (preview.getDownloadListener() != null) {
                    OnDownloadListener saveCallback = preview.getDownloadListener();
                    if (saveCallback != null) {
                        saveCallback.onDownloadSuccess(activity, position);
                    }
                } else {
                    // This toast shows the full absolute folder path, unlike the Q branch.
                    ToastUtil.getInstance().showShort(activity, activity.getString(R.string.X, dir));
                }
                // The scanner is built with the saved file's full path and a ScanListener. The new
                // object is not kept here.
                new SingleMediaScanner(activity, dir + fileName, new ScanListener());
            } else if (preview.getDownloadListener() != null) {
                OnDownloadListener saveCallback = preview.getDownloadListener();
                if (saveCallback != null) {
                    saveCallback.onDownloadFailed(activity, position);
                }
            } else {
                ToastUtil.getInstance().showShort(activity, activity.getString(R.string.W));
            }
        }
    }

    /**
     * Glide fetches imgUrl as a File, and the DownloadTarget receives it with the activity and
     * position.
     */
    public final void downloadPicture(Activity context, int position, String imgUrl) {
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(context).asFile().load(imgUrl).into(new DownloadTarget(context, position));
    }
}
