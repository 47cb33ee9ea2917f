package server;

import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.AES;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A small working stand-in for the app's backend (the real one can't be had). It runs in-process
 * on 127.0.0.1 on a free port and points the app at itself through NetworkConstants.API_URL,
 * IMG_SERVE and the page prefixes Constants.READ_NEWSPAPER_SHARE, TWO_DIMENSION_CODE_ADDRESS,
 * REGITER_INVITATION and FIND_PRODUCT_SHARE. Each path the app's modules
 * call is one Route in a map; the *Routes classes register them. The state is the seed file's
 * data, kept in memory and changed by the requests.
 *
 * Usage: Backend backend = Backend.start(); ... backend.stop();
 */
public class Backend {
    /** Success, as NetRequest checks it. */
    public static final String CODE_OK = "10000";
    /** The token is missing or unknown. */
    public static final String CODE_NOT_LOGGED_IN = "20000";
    /** Wrong password. */
    public static final String CODE_WRONG_PASSWORD = "30001";
    /** No account with that mobile. */
    public static final String CODE_NO_ACCOUNT = "30002";
    /** The signed parameter could not be opened, or its nonce was not issued or was used already. */
    public static final String CODE_BAD_SIGN = "30003";
    /** A refusal with a message for the user (the app shows the message where it checks 60000). */
    public static final String CODE_FAILED = "60000";

    /** The key the app signs parameters with (module/login/*). */
    public static final String AES_KEY = "YOUR_AES_KEY";
    /** The seed, relative to the working directory (the project root under Maven). */
    public static final String SEED = "stubs/server/seed.json";

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static volatile Backend current;

    public final Store store;
    /** "http://127.0.0.1:<port>/" */
    public final String url;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, Route> prefixes = new HashMap<String, Route>();

    /** Starts a backend seeded from stubs/server/seed.json and points the app at it. */
    public static Backend start() {
        return start(SEED);
    }

    public static Backend start(String seedPath) {
        try {
            Backend b = new Backend(Store.load(seedPath));
            NetworkConstants.API_URL = b.url;
            NetworkConstants.IMG_SERVE = b.url + "img/";
            // The app opens a news topic at READ_NEWSPAPER_SHARE + id (EntertainmentFragment).
            Constants.READ_NEWSPAPER_SHARE = b.url + TopicRoutes.PAGE;
            // Shares shows a QR code of TWO_DIMENSION_CODE_ADDRESS and shares REGITER_INVITATION; a group
            // order is shared as FIND_PRODUCT_SHARE + joinNo + "&productId=" + id (UserRoutes serves the pages).
            Constants.TWO_DIMENSION_CODE_ADDRESS = b.url + UserRoutes.APP_PAGE;
            Constants.REGITER_INVITATION = b.url + UserRoutes.APP_PAGE;
            Constants.FIND_PRODUCT_SHARE = b.url + UserRoutes.GROUP_PAGE;
            current = b;
            log("started at " + b.url + " (seed " + seedPath + ")");
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement: cannot start (seed " + seedPath + ")", e);
        }
    }

    /** The backend last started, or null. */
    public static Backend current() {
        return current;
    }

    private Backend(Store store) throws IOException {
        this.store = store;
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";

        CommonRoutes.register(this);
        UserRoutes.register(this);
        FileRoutes.register(this);
        HomeRoutes.register(this);
        TopicRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        FindRoutes.register(this);
        AddressRoutes.register(this);
        ProductRoutes.register(this);
        CommunityRoutes.register(this);
        MerchantRoutes.register(this);
        ExpressRoutes.register(this);
        UnionRoutes.register(this);
        BuyRoutes.register(this);

        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(http::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
        log("stopped");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Answers the path (as the app writes it after API_URL, e.g. "home/ifOpen.do"). */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Answers every path starting with prefix that has no route of its own (longest prefix wins). */
    public void prefix(String prefix, Route r) {
        prefixes.put(prefix, r);
    }

    // ---- helpers for routes ----

    /** The success envelope around payload (a bean, a map, a list or a JsonElement; null gives ""). */
    public static Reply ok(Object payload) {
        return envelope(CODE_OK, "成功", payload);
    }

    public static Reply error(String code, String message) {
        return envelope(code, message, null);
    }

    public static Reply envelope(String code, String message, Object payload) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("resultCode", payload == null ? new JsonPrimitive("") : GSON.toJsonTree(payload));
        return Reply.json(GSON.toJson(env));
    }

    /** The user the token belongs to; an unknown token is refused with 20000 "请先登录". */
    public JsonObject userOf(String token) {
        String id = token == null ? null : store.tokens.get(token);
        JsonObject user = id == null ? null : store.find("users", "id", id);
        if (user == null) {
            throw new ApiError(CODE_NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /** The user of the request's "token" parameter. */
    public JsonObject userOf(Request req) {
        return userOf(req.get("token"));
    }

    /**
     * Opens an AES-signed parameter ("sign") into its JSON object. The app URL-encodes the
     * Base64 text before the form encoding, so after the form parsing it is still URL-encoded
     * once; it is decoded again when it holds a '%' (Base64 itself never does).
     */
    public JsonObject openSign(String sign) {
        try {
            String base64 = sign.indexOf('%') >= 0 ? Request.decode(sign) : sign;
            String json = AES.decrypt(base64, AES_KEY);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(CODE_BAD_SIGN, "签名错误");
        }
    }

    /** The URL the app loads a stored picture from. */
    public String imgUrl(String name) {
        return url + "img/" + name;
    }

    /** The server's log (System.out). */
    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = "";
        try {
            path = ex.getRequestURI().getPath().trim();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = Request.newParams();
            Request.parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                Request.parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request req = new Request(ex.getRequestMethod(), path, params, body);
            Route r = find(path);
            if (r == null) {
                reply = Reply.notFound();
            } else {
                synchronized (store) {
                    try {
                        reply = r.handle(req);
                    } catch (ApiError e) {
                        reply = error(e.code, e.getMessage());
                    }
                }
            }
            log(req.method + " " + path + " " + shorten(params.toString()) + " -> " + reply.status + " "
                    + (reply.contentType.startsWith("application/json")
                    ? shorten(new String(reply.body, StandardCharsets.UTF_8)) : reply.body.length + " bytes"));
        } catch (Exception e) {
            log(ex.getRequestMethod() + " " + path + " failed: " + e);
            e.printStackTrace(System.out);
            reply = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Route find(String path) {
        Route r = routes.get(path);
        if (r != null) {
            return r;
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String shorten(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }
}
