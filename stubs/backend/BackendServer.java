// Stand-in for the seller app's backend server (APIs.BaseURL), its image upload host (the storage
// service's form upload, POST /) and its image host (APIs.IMG_HOST = <url>/images/). Answers every
// endpoint of api/service/*.java over HTTP in the HttpResult shape {code, msg, data}, from Store.
// Run: java -cp <classes>:<gson.jar> backend.BackendServer [port]   (default 8089), then start the
// app with -Dseller.backend=http://127.0.0.1:<port>.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its parameters (path, query and form), its JSON body and its signed-in user. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonElement json;
        JsonObject user;
        String jwt;

        String p(String name) {
            return params.get(name);
        }

        int i(String name, int def) {
            try {
                return p(name) == null ? def : Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        JsonArray list() {
            return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        }
    }

    static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
    private static final String TAKEOUT = "T_TAKEOUT", PICKUP = "T_PICKUP", EATIN = "T_EATIN,T_BOOK";

    private final String dataPath;
    private volatile Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        this(port, null);
    }

    /** dataPath: a data.json to load instead of the class path resource backend/data.json or stubs/backend/data.json. */
    public BackendServer(int port, String dataPath) throws IOException {
        this.dataPath = dataPath;
        store = Store.load(dataPath);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        routes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : null);
        s.start();
        System.out.println("Backend stand-in at " + s.url() + "  (start the app with -Dseller.backend=" + s.url() + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Loads the data file again, dropping every change but the upload tokens already issued (they stay valid). */
    public void reset() throws IOException {
        Store fresh = Store.load(dataPath);
        fresh.uploadTokens.addAll(store.uploadTokens);
        store = fresh;
    }

    /** The data behind every answer, for tests to read and change. */
    public Store state() {
        return store;
    }

    private void routes() {
        // accounts
        on("POST", "/common/merchant_shop_user_login", false, r -> store.login(r.body()));
        on("POST", "/common/smsCode", false, r -> store.sendSms(r.body()));
        on("PUT", "/common/auth/password", false, r -> store.resetPassword(r.body()));
        on("GET", "/common/user/logout", true, r -> store.logout(r.jwt));
        on("PUT", "/common/user/language", true, r -> store.language(r.user, r.body()));
        on("PUT", "/common/user/modifyPasswordByOld", true, r -> store.changePassword(r.user, r.body()));
        on("GET", "/common/user/{userId}", true, r -> store.userInfo(r.p("userId")));
        on("PUT", "/common/user", true, r -> store.updateUser(r.user, r.body()));
        // common
        on("POST", "/common/dic/list", false, r -> store.dic(r.body()));
        on("GET", "/common/version/checkVersion", false, r -> store.checkVersion(r.p("ver")));
        on("GET", "/cate/qiniu", true, r -> store.uploadToken());
        // shops, staff, statistics
        on("POST", "/common/shop/get_shops_list", true, r -> store.shopList(r.user, r.body()));
        on("GET", "/common/shop/seller/{id}", true, r -> store.shopDetails(r.user, r.p("id")));
        on("PUT", "/common/shop/modify/status", true, r -> store.modifyShopStatus(r.body()));
        on("PUT", "/common/shop", true, r -> store.modifyShop(r.body()));
        on("DELETE", "/common/shop", true, r -> store.deletePerson(r.body()));
        on("GET", "/common/shop/personnel/{shopId}", true, r -> store.persons(r.p("shopId")));
        on("POST", "/common/shop/personnel", true, r -> store.addPerson(r.body()));
        on("GET", "/cate/wholeType/4seller/amountStatistics", true, r -> store.amountStatistics(r.p("shopId")));
        on("GET", "/cate/wholeType/4seller/goodsStatistics", true,
                r -> store.goodsStatistics(r.p("shopId"), r.p("beginTime"), r.p("endTime"), r.i("start", 0), r.i("limit", 0)));
        on("GET", "/cate/wholeType/4seller/saleStatistics", true,
                r -> store.saleStatistics(r.p("shopId"), r.p("beginTime"), r.p("endTime"), r.i("start", 0), r.i("limit", 0)));
        on("GET", "/cate/wholeType/count", true, r -> store.orderCount(TAKEOUT + "," + PICKUP + "," + EATIN, r.p("shopId")));
        // orders
        orders("/cate/takeOutOrder", "4seller", TAKEOUT);
        orders("/cate/pickupOrder", "4seller", PICKUP);
        orders("/cate/eatinOrder", "byShop", EATIN);
        on("PUT", "/bookingOrder/{id}/receive", true, r -> store.orderAction(EATIN, r.p("id"), "receive", r.body()));
        // groupon vouchers
        on("GET", "/groupon/order/4seller", true, r -> store.voucherList(r.p("shopId"), r.p("status"), r.i("start", 0), r.i("limit", 10)));
        on("GET", "/groupon/order/bySerialNum", true, r -> store.voucherSearch(r.p("shopId"), r.p("serialNum")));
        on("GET", "/groupon/order/{id}/4seller", true, r -> store.voucherDetails(r.p("id")));
        on("PUT", "/groupon/order/{id}/complete", true, r -> store.voucherComplete(r.p("id"), r.body()));
        // categories
        on("GET", "/cate/dishesType/shop/{shopId}", true, r -> store.categories(r.p("shopId")));
        on("POST", "/cate/dishesType/shop/{shopId}", true, r -> store.addCategory(r.p("shopId"), r.body()));
        on("PUT", "/cate/dishesType/batch", true, r -> store.sortCategories(r.list()));
        on("PUT", "/cate/dishesType/{typeId}/shop/{shopId}", true, r -> store.editCategory(r.p("typeId"), r.p("shopId"), r.body()));
        // dishes and SKUs
        on("GET", "/cate/dishes/byStatus", true, r -> store.dishesByStatus(r.p("shopId"), r.p("status"), r.p("typeId")));
        on("GET", "/cate/dishes/dishType/{typeId}/v2", true, r -> store.dishesByStatus(null, r.p("status"), r.p("typeId")));
        on("PUT", "/cate/dishes/batchSort", true, r -> store.sortDishes(r.list()));
        on("POST", "/cate/dishes", true, r -> store.addDish(r.body()));
        on("PUT", "/cate/dishes/{id}", true, r -> store.editDish(r.p("id"), r.body()));
        on("DELETE", "/cate/dishes/{id}", true, r -> store.deleteDish(r.p("id")));
        on("PUT", "/cate/dishes/{id}/status", true, r -> store.dishStatus(r.p("id"), r.body()));
        on("GET", "/cate/dishes/{id}/sku/4seller", true, r -> store.dish(r.p("id")));
        on("GET", "/cate/dishes/{id}/4seller", true, r -> store.dish(r.p("id")));
        on("POST", "/cate/dishesSku/batch", true, r -> store.deleteSkus(r.body()));
        on("PUT", "/cate/dishesSku/{id}", true, r -> store.editSku(r.p("id"), r.body()));
        // specs and spec values
        on("GET", "/cate/dishesSpec/spec4seller", true, r -> store.specs(r.p("shopId")));
        on("GET", "/cate/dishesSpec/spec", true, r -> {
            JsonArray list = store.specs(r.p("shopId"));
            return Store.obj("dataList", list, "totalResult", list.size(), "totalPage", 1);
        });
        on("POST", "/cate/dishesSpec/spec", true, r -> store.addSpec(r.body()));
        on("PUT", "/cate/dishesSpec/spec/{id}", true, r -> store.editSpec(r.p("id"), r.body()));
        on("DELETE", "/cate/dishesSpec/spec/{id}", true, r -> store.deleteSpec(r.p("id")));
        on("POST", "/cate/dishesSpec/value", true, r -> store.addSpecValue(r.body()));
        on("PUT", "/cate/dishesSpec/value/{id}", true, r -> store.editSpecValue(r.p("id"), r.body()));
        on("DELETE", "/cate/dishesSpec/value/{id}", true, r -> store.deleteSpecValue(r.p("id")));
    }

    /** List, count, detail and the actions of one kind of order (the action is the last path part). */
    private void orders(String base, String detail, String types) {
        on("GET", base + "/byShop", true, r -> store.orderList(r.p("type") != null ? r.p("type") : types,
                r.p("shopId"), r.p("status"), r.i("start", 0), r.i("limit", 10)));
        on("GET", base + "/count/byShop", true, r -> store.orderCount(r.p("type") != null ? r.p("type") : types, r.p("shopId")));
        on("GET", base + "/{id}/" + detail, true, r -> store.orderDetails(types, r.p("id"), r.p("shopId")));
        on("PUT", base + "/{id}/{action}", true, r -> store.orderAction(types, r.p("id"), r.p("action"), r.body()));
    }

    private void on(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String override = ex.getRequestHeaders().getFirst("shjMethod");
            if (override != null && !override.trim().isEmpty()) method = override.trim().toUpperCase();
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            System.out.println(method + " " + path);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (path.equals("/") && method.equals("POST")) {
                upload(ex, type, body);
                return;
            }
            if (path.startsWith("/images/") && method.equals("GET")) {
                byte[] data = store.image(path.substring("/images/".length()));
                send(ex, data == null ? 404 : 200, data == null ? "text/plain" : contentType(data), data == null ? "no such image".getBytes() : data);
                return;
            }
            Req r = new Req();
            query(ex.getRequestURI().getRawQuery(), r.params);
            if (type.contains("x-www-form-urlencoded")) query(new String(body, StandardCharsets.UTF_8), r.params);
            else if (body.length > 0) r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (path.equals("/live/execute") && method.equals("POST")) {
                send(ex, 200, "application/json", GSON.toJson(store.liveExecute(r.params)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.substring(1).split("/");
            for (Route route : routes) {
                if (!route.match(method, parts, r.params)) continue;
                if (route.auth) {
                    r.jwt = jwt(ex);
                    r.user = store.user(r.jwt);
                }
                Object data = route.handler.handle(r);
                JsonObject result = Store.obj("code", 200, "msg", "success");
                if (data != null) result.add("data", GSON.toJsonTree(data));
                json(ex, 200, result);
                return;
            }
            json(ex, 404, Store.obj("code", 404, "msg", "no endpoint " + method + " " + path));
        } catch (Store.Fail f) {
            json(ex, f.code == 401 ? 401 : 200, Store.obj("code", f.code, "msg", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Store.obj("code", 500, "msg", String.valueOf(e)));
        }
    }

    /** The storage service's form upload: multipart fields token, key and file; answers {key, hash}. */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, "application/json", "{\"error\":\"multipart/form-data expected\"}".getBytes());
            return;
        }
        multipart(body, type.substring(b + 9).replace("\"", "").split(";")[0].trim(), fields, files);
        try {
            json(ex, 200, store.upload(fields.get("token"), fields.get("key"), fields.get("file"), files.get("file")));
        } catch (Store.Fail f) {
            json(ex, f.code, Store.obj("error", f.getMessage()));
        }
    }

    /** Splits a multipart body into text fields and files (a file's name goes into fields under its field name). */
    static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    files.put(name, content);
                    fields.put(name, file);
                } else fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The jwt of header Authorization, as "Bearer x" or plain x. */
    private static String jwt(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return null;
        auth = auth.trim();
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
    }

    private static void query(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(byte[] data) {
        if (data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P') return "image/png";
        if (data.length > 2 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8) return "image/jpeg";
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I') return "image/gif";
        if (data.length > 2 && data[0] == 'P' && data[1] == 'K') return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
