// Stands in for RxHttp's RxHttp class (not served): postForm(path) starts a form request to the base URL + path.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttp {
    static String baseUrl = "";

    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** Sets the base URL that paths are appended to. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(baseUrl + path);
    }

    public RxHttp add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
