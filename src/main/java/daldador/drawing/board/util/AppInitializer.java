package daldador.drawing.board.util;

import daldador.drawing.board.App;
import daldador.drawing.board.model.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Points the requests at the backend: the drawing.baseUrl system property, or ApiConfig.baseUrl.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(App app) {
        RxHttp.setBaseUrl(System.getProperty("drawing.baseUrl", ApiConfig.baseUrl));
    }
}
