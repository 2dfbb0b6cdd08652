/*
 * Reads the screen size from the display metrics and turns pixels into dp for sizing express ads.
 */
package daldador.drawing.board.ad;

import android.content.Context;

public class AdUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏宽，单位 dp */
    public static float getExpressWidth(Context context) {
        // Pixels divided by density: a 1080 px wide screen at density 3.0 gives 360 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /** px 高度换成 dp */
    public static float getExpressHeight(Context context, int height) {
        return height / context.getResources().getDisplayMetrics().density;
    }
}
