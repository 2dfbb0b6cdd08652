/*
 * Turns the app's channel string resource into a numeric id through a fixed lookup table held by a
 * singleton.
 */
package daldador.drawing.board.model;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import daldador.drawing.board.App;

import app.paint.board.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17));

    /**
     * Reads R.string.channel from the App instance and looks it up; a channel not in the table
     * returns null, so check before unboxing.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }

}
