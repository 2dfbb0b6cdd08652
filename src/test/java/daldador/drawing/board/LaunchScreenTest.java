/*
 * Launches the app as a home screen would, through the package manager's launcher intent, then
 * waits for the first dialog and renders that screen into target/start.png. The dialog lives in
 * its own window and is not part of the activity's decor view, so the two windows are drawn
 * separately onto one bitmap with a dim layer between them. Native graphics mode lets these draw
 * calls produce real pixels.
 */
package daldador.drawing.board;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app from its launcher intent as a phone would and writes the
 * screen it shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreenTest {

    @Test
    public void launcherShowsConsentDialog() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the intent's component name, so the test follows whatever
        // activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(App.getInstance() != null && dialog.isShowing());

        View screen = activity.getWindow().getDecorView();
        View box = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // 0x99000000 is black at alpha 0x99, so the activity stays visible under a partial dim.
        canvas.drawColor(0x99000000);
        // Shifting by half the size difference centers the dialog; a 480 px wide screen and a 320
        // px wide box give a shift of (480 - 320) / 2 = 80.
        canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
        box.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image is checked only for a non-empty file and a non-transparent center pixel.
        assertTrue(png.length() > 0 && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) != Color.TRANSPARENT);
    }
}
