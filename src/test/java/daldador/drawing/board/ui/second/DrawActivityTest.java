/*
 * Launches the drawing screen for the first icon entry under Robolectric's native graphics and
 * checks it shows that asset pixel for pixel. It then saves the board once before and once after a
 * horizontal stroke across the middle, and compares the two saved PNGs. save() drives the real
 * save path: it clicks the button, lets the main looper run, picks the newest file and checks that
 * the result dialog names it.
 */
package daldador.drawing.board.ui.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import daldador.drawing.board.App;
import daldador.drawing.board.model.IconModel;

import nff.wtnowa.heswyh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    /**
     * Takes the last file in name order as the one just written, so each save's file name must
     * sort after earlier ones; the dialog check then shows that this file is the one the save
     * reported.
     */
    private static Bitmap save(DrawActivity activity) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "保存", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Lets the work the click posted to the main looper, including delayed tasks, finish
        // before the folder is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        File[] files = new File(App.getInstance().getPicturesPath()).listFiles();
        Arrays.sort(files);
        File file = files[files.length - 1];
        found.clear();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, file.getPath(), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        byte[] png = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void showsPictureAndSavesStroke() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String name = IconModel.getData1().get(0);
        DrawActivity.Companion.start(from, name);
        // Builds the screen from the intent that start() fired from the plain activity, so the
        // picture name arrives the way it does in the app.
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs the posted work that loads the picture into the image view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(from.getAssets().open(name))));

        // The first save is the baseline for the pixel comparison after the stroke.
        Bitmap before = save(activity);
        View board = activity.findViewById(R.id.drawView);
        int y = board.getHeight() / 2;
        int x = board.getWidth() / 2;
        // The stroke runs along the middle row from a quarter to three quarters of the width: on a
        // 1080-pixel-wide board, x is 540, so it goes from 270 to 810 and passes through (540, y).
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x / 2, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x * 3 / 2, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x * 3 / 2, y, 0));
        Bitmap after = save(activity);
        assertNotEquals(before.getPixel(x, y), after.getPixel(x, y));
        // The pixel 40 below the stroke must not change, so the stroke stays local and does not
        // repaint the whole board.
        assertEquals(before.getPixel(x, y + 40), after.getPixel(x, y + 40));
    }
}
