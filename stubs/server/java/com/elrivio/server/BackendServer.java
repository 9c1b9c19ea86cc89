// Backend stand-in (the real backend can't be had): HTTPS server on loopback with a router, token and Params-Sign checks and the BaseRes reply shape.
package com.elrivio.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the app's /v1 and /v2 calls from an in-memory {@link Store}. Every reply is HTTP 200 with
 * {"code", "message", "data"}, or a served file's bytes ({@link #file}); an unknown path is HTTP
 * 404. The TLS key store elrivio.p12 is read from the data file's folder.
 */
public class BackendServer {
    public static final int OK = 200;
    /** Business refusal (wrong password, bad code...); the app shows the message. */
    public static final int FAIL = 1000;
    /** Unknown Access-Token on an endpoint that needs a user: the app logs out. */
    public static final int UNLOGIN = 1001;
    public static final int BAD_SIGN = 1002;

    /** Answers one call; returns the whole reply (see {@link #ok} and {@link #fail}). */
    public interface Handler {
        JSONObject handle(Call call);
    }

    /** One request: path variables, params (query, form or JSON body, in received order) and the user. */
    public static class Call {
        public final Store store;
        public final Map<String, String> vars = new HashMap<>();
        public final JSONObject params;
        public final String token;
        /** The token's user, or null (always set on endpoints that need a user). */
        public JSONObject user;
        /** The files of a multipart body: file name → content. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(Store store, JSONObject params, String token) {
            this.store = store;
            this.params = params;
            this.token = token;
        }

        public String str(String name) {
            String value = params.getString(name);
            return value == null ? vars.get(name) : value;
        }

        public int num(String name, int def) {
            String value = str(name);
            return value == null || value.trim().isEmpty() ? def : Integer.parseInt(value.trim());
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        /** Path variables when the path fits ("{id}" parts), else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private ExecutorService executor;
    private Store store;

    public BackendServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        PortApi.register(this);
        CustomerApi.register(this);
        UploadApi.register(this);
        NewsApi.register(this);
        CenterApi.register(this);
        ListingApi.register(this);
        FavouriteApi.register(this);
        NewHouseApi.register(this);
        EstateApi.register(this);
        CommissionApi.register(this);
        KeyApi.register(this);
        AgentApi.register(this);
        BookingApi.register(this);
        ReportApi.register(this);
        ServiceApi.register(this);
        HousingApi.register(this);
    }

    /** An endpoint open to anyone (any Access-Token, including the logged-out placeholder). */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** An endpoint that needs a logged-in user: an unknown Access-Token gets code 1001. */
    public void userRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    public static JSONObject ok(String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", OK);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    /** A reply that is not JSON: the bytes, sent with this content type. */
    public static JSONObject file(String type, byte[] content) {
        JSONObject reply = new JSONObject(true);
        reply.put("type", type);
        reply.put("file", content);
        return reply;
    }

    public static JSONObject fail(int code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", null);
        return reply;
    }

    /** Starts on loopback; port 0 takes a free port. "{host}" in the data file becomes this server's base URL. */
    public void start(int port, Path dataFile) throws Exception {
        char[] password = "elrivio".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        Path keyFile = dataFile.toAbsolutePath().getParent().resolve("elrivio.p12");
        try (InputStream in = Files.newInputStream(keyFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // Initialises the JDK's TLS classes now: during a Robolectric test Conscrypt is the first
        // security provider, and those classes fail to initialise with it.
        ssl.createSSLEngine();

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        String seed = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        String host = "https://localhost:" + getPort();
        store = new Store(seed.replace("{host}", host));
        store.host = host;
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this mobile (there is no SMS here), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** Ends every session of this mobile's user (as when it logs in elsewhere): its tokens then get 1001. */
    public void forgetTokens(String mobile) {
        synchronized (store) {
            store.forgetTokens(store.find("users", "mobile", mobile));
        }
    }

    /** Sets the version that /v1/update offers (the seed's "update" setting). */
    public void setUpdateVersion(String version) {
        synchronized (store) {
            store.setting("update").put("version", version);
        }
    }

    /** Sets the prices of a listing-port package (a "port_menu" row), so its type's listSign changes. */
    public void setPortPrice(int menuId, String price) {
        synchronized (store) {
            store.find("port_menu", "id", menuId).put("price", price);
        }
    }

    /** Copies of a table's rows, e.g. to see what a screen stored. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JSONObject row : store.rows(table)) {
                out.add(Store.view(row));
            }
            return out;
        }
    }

    /** Adds a row (JSON text) to the table with the next free id and returns that id. */
    public int insert(String table, String row) {
        synchronized (store) {
            return store.insert(table, JSON.parseObject(row, Feature.OrderedField)).getIntValue("id");
        }
    }

    /** Sets a field of the table's row of this id (as the backend's own staff would, e.g. a review). */
    public void update(String table, int id, String field, Object value) {
        synchronized (store) {
            store.find(table, "id", id).put(field, value);
        }
    }

    /** Removes the table's row of this id. */
    public void delete(String table, int id) {
        synchronized (store) {
            store.rows(table).remove(store.find(table, "id", id));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean file = reply.get("file") instanceof byte[];
        byte[] body = file ? (byte[]) reply.get("file") : JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? reply.getString("type") : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().split("/");
        Route route = null;
        Map<String, String> vars = null;
        for (Route r : routes) {
            vars = r.match(method, path);
            if (vars != null) {
                route = r;
                break;
            }
        }
        if (route == null) {
            return null;
        }
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JSONObject params = parseQuery(exchange.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new LinkedHashMap<>();
        boolean jsonBody = body.trim().startsWith("{");
        if (jsonBody) {
            params = JSON.parseObject(body, Feature.OrderedField);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseQuery(body));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            UploadApi.parse(raw, type, params, files);
        }
        String token = exchange.getRequestHeaders().getFirst("Access-Token");
        String sign = exchange.getRequestHeaders().getFirst("Params-Sign");
        if (sign != null && !signOk(sign, token, params, !jsonBody)) {
            return fail(BAD_SIGN, "签名错误");
        }
        synchronized (store) {
            Call call = new Call(store, params, token);
            call.vars.putAll(vars);
            call.files.putAll(files);
            call.user = store.userByToken(token);
            if (route.needsUser && call.user == null) {
                return fail(UNLOGIN, "请先登录");
            }
            return route.handler.handle(call);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JSONObject parseQuery(String raw) throws UnsupportedEncodingException {
        JSONObject params = new JSONObject(true);
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /**
     * The app signs the params of its JSON text as HMAC-SHA256(key: the token's last 12 chars) of
     * md5hex(http_build_query(params)) + token. A JSON body is signed in its own field order. Query
     * params come as a separate JSON object the app builds with a plain fastjson JSONObject (a
     * HashMap), so the order it signed in is that HashMap's, tried after the received order.
     */
    private static boolean signOk(String sign, String token, Map<String, Object> params, boolean query) {
        if (token == null || token.length() < 12) {
            return false;
        }
        if (sign.equals(sign(token, params))) {
            return true;
        }
        if (!query) {
            return false;
        }
        // Put one by one, as the app does: a HashMap copy constructor would size it differently.
        Map<String, Object> hashed = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            hashed.put(entry.getKey(), entry.getValue());
        }
        return sign.equals(sign(token, hashed));
    }

    static String sign(String token, Map<String, Object> params) {
        try {
            String query = httpBuildQuery(params);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String md5Hex = String.format("%032x", new BigInteger(1, md5.digest(query.getBytes(StandardCharsets.UTF_8))));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.substring(token.length() - 12).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hmac = mac.doFinal((md5Hex + token).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hmac));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PHP's http_build_query: key=value joined by '&', nested as key[sub], nulls left out, booleans 1/0. */
    static String httpBuildQuery(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            append(sb, entry.getKey(), entry.getValue());
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, Object value) throws UnsupportedEncodingException {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                append(sb, key + "[" + entry.getKey() + "]", entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                append(sb, key + "[" + i + "]", list.get(i));
            }
        } else {
            String text = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(text, "UTF-8"));
        }
    }

    /** Runs by hand: BackendServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("Backend stand-in on https://localhost:" + server.getPort());
    }
}
