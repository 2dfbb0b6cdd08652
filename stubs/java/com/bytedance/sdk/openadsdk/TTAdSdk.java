// Stand-in for the CSJ (Pangle) ad SDK's entry point: start() readies the SDK at once (no network).
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean ready;

    public static void start(Callback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
