// Stands in for the app's backend (ApiConfig.baseUrl): answers form POSTs at <any prefix>/api/queryConfigByKey
// and <any prefix>/api/getPolicyInfo from a data file. Run: java stubs/backend/Backend.java [PORT] [DATA]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    static final String NOT_FOUND = "{\"code\":404,\"msg\":\"not found\"}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        List<String> data = Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/backend/data.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> reply(ex, find(data, ex)));
        server.start();
        System.out.println("Backend on http://127.0.0.1:" + port + "/m/");
    }

    /** The JSON of the first entry whose endpoint ends the path and whose fields all match the form. */
    static String find(List<String> data, HttpExchange ex) throws IOException {
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath();
        for (String line : data) {
            String[] e = line.split(" ", 3);
            if (line.startsWith("#") || e.length < 3 || !path.endsWith("/api/" + e[0])) {
                continue;
            }
            if (form.entrySet().containsAll(parse(e[1]).entrySet())) {
                return e[2];
            }
        }
        return NOT_FOUND;
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static void reply(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
