/*
 * Application subclass that stores itself in a static field for global access, installs MultiDex
 * when the base context attaches, and starts the database, swipe-back, app and analytics setup in
 * onCreate.
 */
package daldador.drawing.board;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.MediaUtils;
import com.umeng.commonsdk.UMConfigure;

import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.util.AppInitializer;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    /**
     * Stays null until onCreate runs, so getInstance returns null before that point.
     */
    private static App mInstance;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files load before onCreate and any
        // library initialization.
        MultiDex.install(this);
    }

    public String getPicturesPath() {
        // The path is the public Pictures directory plus the app_name string from the imported R.
        // For example: Pictures/<app name>.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // Prints the result of checkFolder on that path to standard output.
        System.out.println(MediaUtils.checkFolder(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        // preInit receives the app key from AdConfig and the channel string resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(nff.wtnowa.heswyh.R.string.channel));
    }
}
