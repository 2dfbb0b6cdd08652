// Stands in for QMUI arch's QMUISwipeBackActivityManager (not served): keeps the activity stack.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final QMUISwipeBackActivityManager INSTANCE = new QMUISwipeBackActivityManager();
    /**
     * Activities are added and removed here but never read back; the QMUI class also uses its
     * stack to find the activity below for swipe-back, and this stub has no method for that.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
