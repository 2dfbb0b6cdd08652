// Stands in for LitePal's entry point (org.litepal:core, not served): keeps the application context.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }
}
