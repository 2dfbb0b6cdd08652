/*
 * Holds the ad settings as statics: a backend key and a splash slot id read through getters, mode
 * flags that other code writes, and one value per store recorded by the setters. isConfigValid
 * checks the stored app name together with the value saved under this build's channel string.
 */
package daldador.drawing.board.ad;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import daldador.drawing.board.App;

import nff.wtnowa.heswyh.R;

/**
 * Ad settings and the flags the splash sets from the remote config.
 */
public class AdConfig {
    /** 友盟 appKey（占位） */
    public static String appKey = "umeng-appkey-placeholder";
    public static String umengAppKey = "umeng-appkey-placeholder";

    public static boolean adDisabled;
    public static boolean showSplashAd;
    public static int adMode;
    public static int adType;

    /** 后台配置 key 与开屏广告位（占位） */
    public static String adKey = "100001";
    public static String adCodeId = "887000001";

    private static String appName;
    /** 各应用商店的值，按渠道名存放 */
    private static final Map<String, String> stores = new HashMap<>();

    public static String getKey() {
        return adKey;
    }

    public static String getAdCodeId() {
        return adCodeId;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuawei(String value) {
        stores.put("huawei", value);
    }

    public static void setVivo(String value) {
        stores.put("vivo", value);
    }

    public static void setXiaomi(String value) {
        stores.put("xiaomi", value);
    }

    public static void setOppo(String value) {
        stores.put("oppo", value);
    }

    public static void setThree(String value) {
        stores.put("three", value);
    }

    /** 有应用名且本渠道的值为 "1" */
    public static boolean isConfigValid() {
        String channel = App.getInstance().getString(R.string.channel);
        // True only when setAppName got a non-empty name and the setter matching the channel
        // resource stored exactly "1". A channel with no setter, or with no call yet, gives null
        // and so false.
        return !TextUtils.isEmpty(appName) && "1".equals(stores.get(channel));
    }
}
