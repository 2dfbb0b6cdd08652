// Stands in for RxHttp's RxHttp class (not served): p.n(path) starts a form request to the base URL + path.
package h.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {
    static String baseUrl = "";

    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();

    p(String url) {
        this.url = url;
    }

    /** Sets the base URL that paths are appended to. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** postForm(path) */
    public static p n(String path) {
        return new r(baseUrl + path);
    }

    /** add(key, value) */
    public p d(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
