package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as a route sees it: the path under "/", the merged query and form parameters, the raw body. */
public class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final byte[] body;

    Request(String method, String path, Map<String, String> params, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.body = body;
    }

    /** The parameter, or "" when it was not sent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter; a missing or empty one is refused with code 60000. */
    public String need(String name) {
        String v = get(name);
        if (v.isEmpty()) {
            throw new ApiError(Backend.CODE_FAILED, "缺少参数" + name);
        }
        return v;
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Parses "a=1&b=2" (URL-encoded, UTF-8) into the map; a later key wins. */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<String, String>();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
