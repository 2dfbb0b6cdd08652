// Stands in for NiceVideoPlayerManager (not served): f_2.a() is the instance, b() releases the current player.
package com.video.playerplug;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }

    /** releaseNiceVideoPlayer */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
