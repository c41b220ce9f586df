// Stand-in for the seller app's backend data (the server behind APIs.java and api/service/*):
// accounts and sign-ins, shops and staff, orders of each kind, groupon vouchers, categories,
// dishes, specs and SKUs, the version record, dictionary entries and uploaded images. Loaded from
// data.json, kept in memory; every answer is computed from it and every action changes it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Normalizes the loaded JSON once in the constructor, then serves every request from these
 * in-memory arrays: plain passwords become lowercase MD5 hex, day lists in business hours become
 * one entry per day, dish spec maps become SKUs, and order and voucher times and charges are
 * computed relative to load time. Most public methods synchronize on the instance and refuse a
 * request by throwing Fail, with code 400 when it comes from fail(). Answers are mostly deep
 * copies shaped by the *Out helpers. user() instead returns the stored record itself, which
 * changePassword, updateUser and language then modify in place. A jwt from login passes user()
 * only while it is that user's newest one.
 */
public class Store {

    /** An answer with an error code: 400 for a refused request, 401 for a sign-in no longer valid. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String ACTIVE = "S_WAITRECEIVE,S_U_WAITRECEIVE,S_U_RECEIVE,S_U_GETGOODS,S_ING,S_ING_TWO,S_WAITUSE";

    final JsonArray users, dict, shops, categories, specs, dishes, orders, vouchers;
    JsonObject version;
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Map<String, String> jwtUser = new HashMap<>();
    final Map<String, String> userJwt = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final JsonArray lives = new JsonArray();
    final Random random = new Random();
    private long seq = 100000;

    public Store(JsonObject data) {
        long t0 = now();
        users = arr(data, "users");
        dict = arr(data, "dict");
        shops = arr(data, "shops");
        categories = arr(data, "categories");
        specs = arr(data, "specs");
        dishes = arr(data, "dishes");
        orders = new JsonArray();
        vouchers = new JsonArray();
        version = data.has("version") ? data.getAsJsonObject("version") : new JsonObject();
        for (JsonObject u : each(users)) {
            if (u.has("password")) u.addProperty("passwordMd5", md5(str(u, "password")));
            u.remove("password");
        }
        for (JsonObject shop : each(shops)) {
            JsonArray hours = arr(shop, "businessHours");
            shop.add("businessHours", new JsonArray());
            setHours(shop, hours);
            if (!shop.has("staff")) shop.add("staff", new JsonArray());
        }
        for (JsonObject spec : each(specs)) {
            if (!spec.has("ver")) spec.addProperty("ver", 1);
            for (JsonObject v : each(arr(spec, "specValues"))) if (!v.has("ver")) v.addProperty("ver", 1);
        }
        for (JsonObject dish : each(dishes)) {
            JsonObject refs = dish.has("specs") ? dish.getAsJsonObject("specs") : null;
            dish.remove("specs");
            if (!dish.has("attachList")) dish.add("attachList", new JsonArray());
            if (refs == null) continue;
            JsonArray used = new JsonArray();
            for (Map.Entry<String, JsonElement> e : refs.entrySet()) {
                JsonArray values = new JsonArray();
                for (Map.Entry<String, JsonElement> v : e.getValue().getAsJsonObject().entrySet())
                    values.add(obj("id", v.getKey(), "price", v.getValue()));
                used.add(obj("id", e.getKey(), "specValues", values));
            }
            setSpecs(dish, used);
        }
        for (JsonObject o : each(arr(data, "orders"))) orders.add(prepOrder(o, t0));
        for (JsonObject v : each(arr(data, "vouchers"))) vouchers.add(prepVoucher(v, t0));
        if (data.has("images"))
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet())
                images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    /** Reads data.json: the given path, else the class path resource backend/data.json, else stubs/backend/data.json. */
    public static Store load(String path) throws java.io.IOException {
        String text;
        InputStream in = path == null ? Store.class.getClassLoader().getResourceAsStream("backend/data.json") : null;
        if (in != null) {
            try (InputStream s = in) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } else {
            text = new String(Files.readAllBytes(Paths.get(path == null ? "stubs/backend/data.json" : path)), StandardCharsets.UTF_8);
        }
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---------------------------------------------------------------- accounts

    public synchronized JsonObject login(JsonObject body) {
        String phone = str(body, "phone"), password = str(body, "password");
        if (empty(phone) || empty(password)) throw fail("Please enter the phone number and the password");
        JsonObject u = userByPhone(phone);
        if (u == null || str(u, "role") == null) throw fail("No merchant account uses this phone number");
        if (!password.equalsIgnoreCase(str(u, "passwordMd5"))) throw fail("Wrong password");
        String jwt = "jwt-" + str(u, "id") + "-" + UUID.randomUUID().toString().replace("-", "");
        jwtUser.put(jwt, str(u, "id"));
        userJwt.put(str(u, "id"), jwt);
        return obj("jwt", jwt, "info", userOut(u, null), "role", str(u, "role"));
    }

    /** The signed-in user of a jwt; 401 when it was never issued, was signed out or was replaced by a newer sign-in. */
    public synchronized JsonObject user(String jwt) {
        String id = jwt == null ? null : jwtUser.get(jwt);
        if (id == null) throw new Fail(401, "not signed in");
        if (!jwt.equals(userJwt.get(id))) throw new Fail(401, "signed in elsewhere");
        return find(users, id);
    }

    public synchronized Object logout(String jwt) {
        String id = jwtUser.remove(jwt);
        if (id != null && jwt.equals(userJwt.get(id))) userJwt.remove(id);
        return null;
    }

    public synchronized Object sendSms(JsonObject body) {
        String phone = str(body, "phone");
        if (empty(phone)) throw fail("Please enter the phone number");
        if (userByPhone(phone) == null) throw fail("No account uses this phone number");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + (str(body, "telephoneCode") == null ? "" : str(body, "telephoneCode") + " ")
                + phone + ": your verification code is " + code);
        return null;
    }

    /** The last SMS code sent to a phone and not yet used. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized Object resetPassword(JsonObject body) {
        String phone = str(body, "phone"), code = str(body, "code"), password = str(body, "password");
        JsonObject u = phone == null ? null : userByPhone(phone);
        if (u == null) throw fail("No account uses this phone number");
        if (code == null || !code.equals(smsCodes.get(phone))) throw fail("Wrong verification code");
        if (empty(password)) throw fail("Please enter the new password");
        smsCodes.remove(phone);
        u.addProperty("passwordMd5", password.toLowerCase());
        return null;
    }

    public synchronized Object changePassword(JsonObject u, JsonObject body) {
        String old = str(body, "password"), next = str(body, "newPassword");
        if (old == null || !old.equalsIgnoreCase(str(u, "passwordMd5"))) throw fail("The original password is wrong");
        if (empty(next)) throw fail("Please enter the new password");
        u.addProperty("passwordMd5", next.toLowerCase());
        return null;
    }

    public synchronized JsonObject userInfo(String id) {
        return userOut(need(users, id, "User"), null);
    }

    public synchronized JsonObject updateUser(JsonObject u, JsonObject body) {
        for (String k : new String[]{"nickname", "name", "userName", "email", "avatar", "headImageUrl", "sex", "deviceToken", "lang", "remarks"})
            if (body.has(k) && !body.get(k).isJsonNull()) u.add(k.equals("userName") ? "name" : k, body.get(k));
        return userOut(u, null);
    }

    public synchronized Object language(JsonObject u, JsonObject body) {
        String lang = str(body, "lang") != null ? str(body, "lang") : str(body, "language");
        if (empty(lang)) throw fail("Please choose a language");
        u.addProperty("lang", lang);
        return null;
    }

    // ---------------------------------------------------------------- shops and staff

    public synchronized JsonArray shopList(JsonObject u, JsonObject body) {
        String userId = str(body, "id") != null && !str(body, "id").isEmpty() ? str(body, "id") : str(u, "id");
        JsonArray out = new JsonArray();
        for (JsonObject shop : each(shops)) {
            String role = roleIn(shop, userId);
            if (role != null) out.add(shopInfo(shop, role));
        }
        return out;
    }

    public synchronized JsonObject shopDetails(JsonObject u, String id) {
        JsonObject shop = need(shops, id, "Shop");
        JsonObject out = obj("info", shopInfo(shop, roleIn(shop, str(u, "id"))),
                "attache", str(shop, "logo") == null ? null : obj("serverName", str(shop, "logo")),
                "address", shop.get("address"), "businessHours", hoursOut(shop),
                "attaches", new JsonArray(), "serviceFac", new JsonArray());
        for (String group : new String[]{"shopType", "shopBusiness", "cateShopType", "payType"}) {
            JsonArray list = new JsonArray();
            for (JsonObject d : each(dict))
                if (group.equals(str(d, "group")) && contains(arr(shop, "dict"), str(d, "id"))) list.add(d.deepCopy());
            out.add(group, list);
        }
        return out;
    }

    public synchronized Object modifyShop(JsonObject body) {
        JsonObject shop = need(shops, str(body, "id"), "Shop");
        if (empty(str(body, "name"))) throw fail("Please enter the shop name");
        for (String k : new String[]{"name", "nameEng", "brief", "briefEng", "notice", "noticeEng", "phone", "perCapita", "merchantId", "dict", "address"})
            if (body.has(k) && !body.get(k).isJsonNull()) shop.add(k, body.get(k));
        if (body.has("businessHours") && body.get("businessHours").isJsonArray()) setHours(shop, body.getAsJsonArray("businessHours"));
        JsonElement logo = body.get("logo");
        if (logo != null && logo.isJsonObject() && str(logo.getAsJsonObject(), "serverName") != null)
            shop.addProperty("logo", str(logo.getAsJsonObject(), "serverName"));
        return null;
    }

    public synchronized Object modifyShopStatus(JsonObject body) {
        JsonObject shop = need(shops, str(body, "id"), "Shop");
        String status = str(body, "status");
        if (!"TYPE_OPEN".equals(status) && !"TYPE_STOP".equals(status)) throw fail("A shop can only be opened or closed");
        if (!"TYPE_OPEN".equals(str(shop, "status")) && !"TYPE_STOP".equals(str(shop, "status")))
            throw fail("This shop is " + ("TYPE_BAN".equals(str(shop, "status")) ? "banned" : "pending review") + " and cannot be opened or closed");
        shop.addProperty("status", status);
        return null;
    }

    /** Sets a shop's status as the platform does (a ban, a review), which the app itself can't. */
    public synchronized void setShopStatus(String id, String status) {
        need(shops, id, "Shop").addProperty("status", status);
    }

    public synchronized JsonArray persons(String shopId) {
        JsonObject shop = need(shops, shopId, "Shop");
        JsonArray out = new JsonArray();
        for (JsonObject s : each(arr(shop, "staff"))) {
            JsonObject u = find(users, str(s, "userId"));
            if (u != null) out.add(userOut(u, str(s, "role")));
        }
        return out;
    }

    public synchronized Object addPerson(JsonObject body) {
        JsonObject shop = need(shops, str(body, "shopId"), "Shop");
        String phone = str(body, "phone");
        if (empty(phone)) throw fail("Please enter the phone number");
        boolean owner = bool(body, "isAdmin");
        JsonObject u = userByPhone(phone);
        if (u == null) {
            u = obj("id", nextId(), "name", phone, "nickname", phone, "phone", phone,
                    "role", owner ? "shopOwner" : "clerk", "passwordMd5", md5("123456"), "status", "S_NORMAL");
            users.add(u);
            System.out.println("[sms] to " + phone + ": a staff account was opened for you, password 123456");
        } else if (str(u, "role") == null) {
            u.addProperty("role", owner ? "shopOwner" : "clerk");
            if (!u.has("passwordMd5")) u.addProperty("passwordMd5", md5("123456"));
        }
        if (roleIn(shop, str(u, "id")) != null) throw fail(phone + " is already on the staff of this shop");
        arr(shop, "staff").add(obj("userId", str(u, "id"), "role", owner ? "shopOwner" : "clerk"));
        return null;
    }

    public synchronized Object deletePerson(JsonObject body) {
        JsonObject shop = need(shops, str(body, "shopId"), "Shop");
        JsonArray staff = arr(shop, "staff");
        for (int i = 0; i < staff.size(); i++)
            if (str(staff.get(i).getAsJsonObject(), "userId").equals(str(body, "userId"))) {
                staff.remove(i);
                return null;
            }
        throw fail("This person is not on the staff of this shop");
    }

    // ---------------------------------------------------------------- orders

    /** Lists orders of the given types in a shop; a status names a list screen's tab. */
    public synchronized JsonObject orderList(String types, String shopId, String status, int start, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : each(orders))
            if (types.contains(str(o, "type")) && eq(shopId, str(o, "shopId")) && inTab(o, status)) found.add(o);
        found.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "addAt")).reversed());
        return page(found, start, limit, this::orderOut);
    }

    public synchronized JsonObject orderDetails(String types, String id, String shopId) {
        return orderOut(order(types, id, shopId));
    }

    /** Counts of a shop's orders of the given types, per tab of their list screens. */
    public synchronized JsonObject orderCount(String types, String shopId) {
        JsonObject c = new JsonObject();
        String[][] fields = {{"waitReceiveCount", "S_WAITRECEIVE"}, {"uwaitReceiveCount", "S_U_WAITRECEIVE"}, {"waitEatCount", "S_U_WAITRECEIVE"},
                {"ingCount", "S_ING"}, {"ingTwoCount", "S_ING_TWO"}, {"ugetGoodsCount", "S_U_GETGOODS"}, {"completeCount", "S_COMPLETE"}, {"cancleCount", "S_CANCLE"}};
        for (String[] f : fields) {
            int n = 0;
            for (JsonObject o : each(orders))
                if (types.contains(str(o, "type")) && eq(shopId, str(o, "shopId")) && inTab(o, f[1])) n++;
            c.addProperty(f[0], n);
        }
        c.addProperty("takeoutCount", active(shopId, "T_TAKEOUT"));
        c.addProperty("pickupCount", active(shopId, "T_PICKUP"));
        c.addProperty("mealCount", active(shopId, "T_EATIN"));
        c.addProperty("bookCount", active(shopId, "T_BOOK"));
        return c;
    }

    /**
     * The seller's actions on an order. Takeout: receive (waiting → rider to accept), makeDishes,
     * send (→ delivering), cancel (before receiving), shopCancel (after receiving, with refunds).
     * Pickup: receive (→ waiting to cook), makeDishes, completeDishes (made → waiting for pickup →
     * complete), cancel. Dine-in and booking: receive (→ waiting for the meal), complete, shopCancel.
     */
    public synchronized JsonObject orderAction(String types, String id, String action, JsonObject body) {
        JsonObject o = order(types, id, str(body, "shopId"));
        String type = str(o, "type"), st = str(o, "status");
        boolean made = bool(o, "isMake");
        String next = null;
        switch (type + "/" + action) {
            case "T_TAKEOUT/receive":
                if (st.equals("S_WAITRECEIVE")) next = "S_U_WAITRECEIVE";
                break;
            case "T_TAKEOUT/makeDishes":
            case "T_PICKUP/makeDishes":
                if (made && inTab(o, type.equals("T_PICKUP") ? "S_U_WAITRECEIVE" : "S_ING_TWO"))
                    throw fail("The dishes of order " + str(o, "number") + " are already being made");
                if (inTab(o, type.equals("T_PICKUP") ? "S_U_WAITRECEIVE" : "S_ING_TWO")) {
                    o.addProperty("isMake", true);
                    next = st;
                }
                break;
            case "T_TAKEOUT/send":
                if (inTab(o, "S_ING_TWO")) next = "S_U_GETGOODS";
                break;
            case "T_TAKEOUT/cancel":
                if (st.equals("S_WAITRECEIVE")) next = "S_CANCLE";
                break;
            case "T_TAKEOUT/shopCancel":
                if (inTab(o, "S_ING_TWO") || st.equals("S_U_GETGOODS")) {
                    next = "S_CANCLE";
                    o.addProperty("isRefund", true);
                    o.addProperty("shopAmount", dbl(body, "shopAmount", 0));
                    o.addProperty("userAmount", dbl(body, "userAmount", 0));
                }
                break;
            case "T_PICKUP/receive":
            case "T_EATIN/receive":
            case "T_BOOK/receive":
                if (st.equals("S_WAITRECEIVE")) next = "S_U_WAITRECEIVE";
                break;
            case "T_PICKUP/completeDishes":
                if (st.equals("S_U_WAITRECEIVE") && !made) throw fail("The dishes of order " + str(o, "number") + " are not being made yet");
                if (st.equals("S_U_WAITRECEIVE")) next = "S_ING";
                else if (st.equals("S_ING")) next = "S_COMPLETE";
                break;
            case "T_PICKUP/cancel":
                if (Arrays.asList("S_WAITRECEIVE", "S_U_WAITRECEIVE", "S_ING").contains(st)) next = "S_CANCLE";
                break;
            case "T_EATIN/complete":
            case "T_BOOK/complete":
                if (st.equals("S_U_WAITRECEIVE")) next = "S_COMPLETE";
                break;
            case "T_EATIN/shopCancel":
            case "T_BOOK/shopCancel":
                if (st.equals("S_WAITRECEIVE") || st.equals("S_U_WAITRECEIVE")) next = "S_CANCLE";
                break;
            default:
                throw fail("Orders of this kind cannot be handled with " + action);
        }
        if (next == null) throw fail("Order " + str(o, "number") + " is " + describe(st) + " and cannot be handled with " + action);
        o.addProperty("status", next);
        if (next.equals("S_COMPLETE") || next.equals("S_CANCLE")) o.addProperty("completeAt", now());
        return obj("id", str(o, "id"), "status", next);
    }

    /** Adds an order the way a customer would place it (for the new-order message); answers it as its detail screen reads it. */
    public synchronized JsonObject placeOrder(JsonObject order) {
        JsonObject o = order.deepCopy();
        if (!o.has("id")) o.addProperty("id", nextId());
        if (!o.has("status")) o.addProperty("status", "S_WAITRECEIVE");
        need(shops, str(o, "shopId"), "Shop");
        o = prepOrder(o, now());
        orders.add(o);
        return orderOut(o);
    }

    // ---------------------------------------------------------------- groupon vouchers

    public synchronized JsonObject voucherList(String shopId, String status, int start, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : each(vouchers))
            if (eq(shopId, str(v, "shopId")) && (status == null || status.equals(str(v, "status")))) found.add(v);
        found.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "addAt")).reversed());
        return page(found, start, limit, this::voucherOut);
    }

    public synchronized JsonObject voucherSearch(String shopId, String serialNum) {
        String code = serialNum == null ? "" : serialNum.trim();
        for (JsonObject v : each(vouchers))
            if (code.equals(str(v, "serialNum")) && eq(shopId, str(v, "shopId"))) return voucherOut(v);
        throw fail("No voucher of this shop has the code " + code);
    }

    public synchronized JsonObject voucherDetails(String id) {
        return voucherOut(need(vouchers, id, "Voucher"));
    }

    public synchronized Object voucherComplete(String id, JsonObject body) {
        JsonObject v = need(vouchers, id, "Voucher");
        if (str(body, "shopId") != null && !str(body, "shopId").equals(str(v, "shopId"))) throw fail("This voucher belongs to another shop");
        if (!"S_WAITUSE".equals(str(v, "status"))) throw fail("Voucher " + str(v, "serialNum") + " has already been used");
        v.addProperty("status", "S_COMPLETE");
        v.addProperty("completeAt", now());
        return null;
    }

    // ---------------------------------------------------------------- statistics

    public synchronized JsonObject amountStatistics(String shopId) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long midnight = c.getTimeInMillis() / 1000;
        JsonObject out = new JsonObject();
        String[] names = {"today", "threeDays", "sevenDays", "thirtyDays"};
        int[] days = {1, 3, 7, 30};
        for (int i = 0; i < names.length; i++) {
            long from = midnight - (days[i] - 1) * 86400L;
            int n = 0;
            double sum = 0;
            for (JsonObject o : sales(shopId))
                if (lng(o, "completeAt") >= from) {
                    n++;
                    sum += dbl(o, "realCharge", 0);
                }
            out.add(names[i], obj("orderCount", n, "orderAmount", round(sum)));
        }
        return out;
    }

    /** Completed orders and used vouchers per day within the range (dates "yyyy-MM-dd"), newest day first. */
    public synchronized JsonArray saleStatistics(String shopId, String begin, String end, int start, int limit) {
        long from = day(begin, false), to = day(end, true);
        Map<String, JsonObject> days = new LinkedHashMap<>();
        List<JsonObject> sales = sales(shopId);
        sales.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "completeAt")).reversed());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject o : sales) {
            long at = lng(o, "completeAt");
            if (at < from || at > to) continue;
            String key = f.format(new Date(at * 1000));
            JsonObject d = days.get(key);
            if (d == null) {
                d = obj("dateStr", key, "date", day(key, false), "orderCount", 0, "orderAmount", 0.0);
                days.put(key, d);
            }
            d.addProperty("orderCount", d.get("orderCount").getAsInt() + 1);
            d.addProperty("orderAmount", round(d.get("orderAmount").getAsDouble() + dbl(o, "realCharge", 0)));
        }
        return slice(new ArrayList<>(days.values()), start, limit);
    }

    /** Dishes and voucher goods sold in completed orders within the range, best sellers first. */
    public synchronized JsonArray goodsStatistics(String shopId, String begin, String end, int start, int limit) {
        long from = day(begin, false), to = day(end, true);
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject o : sales(shopId)) {
            long at = lng(o, "completeAt");
            if (at < from || at > to) continue;
            for (JsonObject d : each(o.has("goodsList") ? arr(o, "goodsList") : arr(o, "dishes"))) {
                String key = str(d, "name") + "|" + dbl(d, "price", 0);
                JsonObject g = goods.get(key);
                if (g == null) {
                    g = obj("goodsName", str(d, "name"), "goodsNameEng", str(d, "nameEng") == null ? str(d, "name") : str(d, "nameEng"),
                            "unitPrice", dbl(d, "price", 0), "goodsCount", 0);
                    goods.put(key, g);
                }
                g.addProperty("goodsCount", g.get("goodsCount").getAsInt() + (int) lng(d, "count"));
            }
        }
        List<JsonObject> list = new ArrayList<>(goods.values());
        list.sort(Comparator.comparingInt((JsonObject g) -> g.get("goodsCount").getAsInt()).reversed());
        return slice(list, start, limit);
    }

    // ---------------------------------------------------------------- categories

    public synchronized JsonArray categories(String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : each(categories)) if (eq(shopId, str(c, "shopId"))) list.add(c);
        list.sort(Comparator.comparingLong(c -> lng(c, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject x = c.deepCopy();
            int up = 0, down = 0;
            for (JsonObject d : each(dishes))
                if (inType(d, str(c, "id"))) {
                    if (lng(d, "status") == 1) up++;
                    else down++;
                }
            x.addProperty("count", up + down);
            x.addProperty("upCount", up);
            x.addProperty("downCount", down);
            out.add(x);
        }
        return out;
    }

    public synchronized JsonObject addCategory(String shopId, JsonObject body) {
        need(shops, shopId, "Shop");
        String name = str(body, "name");
        if (empty(name)) throw fail("Please enter the category name");
        for (JsonObject c : each(categories))
            if (shopId.equals(str(c, "shopId")) && name.equals(str(c, "name"))) throw fail("The category " + name + " already exists");
        long sort = 0;
        for (JsonObject c : each(categories)) if (shopId.equals(str(c, "shopId"))) sort = Math.max(sort, lng(c, "sort"));
        JsonObject c = obj("id", nextId(), "shopId", shopId, "name", name, "nameEng", str(body, "nameEng"), "sort", sort + 1);
        categories.add(c);
        return category(c);
    }

    /** Renames a category, or deletes it when isDelete is set (its dishes leave it). */
    public synchronized JsonObject editCategory(String typeId, String shopId, JsonObject body) {
        JsonObject c = need(categories, typeId, "Category");
        if (bool(body, "isDelete")) {
            remove(categories, typeId);
            for (JsonObject d : each(dishes))
                if (inType(d, typeId)) {
                    StringBuilder types = new StringBuilder();
                    for (String t : str(d, "types").split("\\|")) if (!t.isEmpty() && !t.equals(typeId)) types.append(t).append('|');
                    d.addProperty("types", types.toString());
                }
            JsonObject out = c.deepCopy();
            out.addProperty("isDelete", true);
            return out;
        }
        if (body.has("name")) {
            if (empty(str(body, "name"))) throw fail("Please enter the category name");
            c.addProperty("name", str(body, "name"));
        }
        if (body.has("nameEng")) c.addProperty("nameEng", str(body, "nameEng"));
        if (body.has("sort")) c.addProperty("sort", lng(body, "sort"));
        return category(c);
    }

    public synchronized Object sortCategories(JsonArray body) {
        for (JsonObject x : each(body)) need(categories, str(x, "id"), "Category");
        for (JsonObject x : each(body)) find(categories, str(x, "id")).addProperty("sort", lng(x, "sort"));
        return null;
    }

    // ---------------------------------------------------------------- dishes and SKUs

    /** status: 1 or S_UP on sale, 0 or S_DOWN off sale; typeIds: none, or ids split by , or |. */
    public synchronized JsonArray dishesByStatus(String shopId, String status, String typeIds) {
        String want = status == null ? null : (status.equals("S_UP") ? "1" : status.equals("S_DOWN") ? "0" : status);
        if (want != null && !want.isEmpty() && !want.equals("0") && !want.equals("1")) throw fail("Unknown dish status " + status);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : each(dishes)) {
            if (shopId != null && !shopId.equals(str(d, "shopId"))) continue;
            if (want != null && !want.isEmpty() && lng(d, "status") != Long.parseLong(want)) continue;
            boolean typeOk = empty(typeIds);
            if (!typeOk) for (String t : typeIds.split("[,|]")) typeOk |= !t.isEmpty() && inType(d, t.trim());
            if (typeOk) list.add(d);
        }
        list.sort(Comparator.comparingLong(d -> lng(d, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject d : list) out.add(dishOut(d));
        return out;
    }

    public synchronized JsonObject dish(String id) {
        return dishOut(need(dishes, id, "Dish"));
    }

    public synchronized JsonObject addDish(JsonObject body) {
        String shopId = str(body, "shopId");
        need(shops, shopId, "Shop");
        // A new dish starts off sale (the app counts it among the off-sale dishes); the seller puts it on sale.
        JsonObject d = obj("id", nextId(), "shopId", shopId, "status", 0, "attachList", new JsonArray());
        long sort = 0;
        for (JsonObject x : each(dishes)) if (shopId.equals(str(x, "shopId"))) sort = Math.max(sort, lng(x, "sort"));
        d.addProperty("sort", sort + 1);
        applyDish(d, body);
        dishes.add(d);
        return dishOut(d);
    }

    /** Edits a dish's fields, specs (SKUs rebuilt from them) and images; isDelete deletes it. */
    public synchronized JsonObject editDish(String id, JsonObject body) {
        JsonObject d = need(dishes, id, "Dish");
        if (bool(body, "isDelete")) return deleteDish(id);
        applyDish(d, body);
        return dishOut(d);
    }

    public synchronized JsonObject deleteDish(String id) {
        JsonObject out = dishOut(need(dishes, id, "Dish"));
        remove(dishes, id);
        out.addProperty("isDelete", true);
        return out;
    }

    public synchronized Object dishStatus(String id, JsonObject body) {
        JsonObject d = need(dishes, id, "Dish");
        long status = body.has("status") ? lng(body, "status") : 1 - lng(d, "status");
        if (status != 0 && status != 1) throw fail("A dish can only be put on or off sale");
        if (status == 1 && bool(d, "hasSku") && arr(d, "skuList").size() == 0) throw fail("Add a SKU before putting this dish on sale");
        d.addProperty("status", status);
        return null;
    }

    public synchronized Object sortDishes(JsonArray body) {
        for (JsonObject x : each(body)) need(dishes, str(x, "dishesId"), "Dish");
        for (JsonObject x : each(body)) find(dishes, str(x, "dishesId")).addProperty("sort", lng(x, "sort"));
        return null;
    }

    public synchronized Object editSku(String id, JsonObject body) {
        JsonObject sku = sku(id);
        double price = dbl(body, "price", -1);
        if (price < 0) throw fail("Please enter the SKU price");
        sku.addProperty("price", price);
        if (body.has("oprice")) sku.addProperty("oprice", dbl(body, "oprice", 0));
        return null;
    }

    public synchronized Object deleteSkus(JsonObject body) {
        JsonArray ids = arr(body, "ids");
        for (JsonElement e : ids) sku(e.getAsString());
        for (JsonElement e : ids)
            for (JsonObject d : each(dishes)) remove(arr(d, "skuList"), e.getAsString());
        return null;
    }

    // ---------------------------------------------------------------- specs and spec values

    public synchronized JsonArray specs(String shopId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : each(specs))
            if (!bool(s, "isDelete") && ("T_ADMIN".equals(str(s, "type")) || eq(shopId, str(s, "shopId")))) out.add(specOut(s, shopId));
        return out;
    }

    public synchronized JsonObject addSpec(JsonObject body) {
        String shopId = str(body, "shopId");
        need(shops, shopId, "Shop");
        if (empty(str(body, "name"))) throw fail("Please enter the spec name");
        JsonObject s = obj("id", nextId(), "shopId", shopId, "type", "T_SELLER", "name", str(body, "name"),
                "nameEng", str(body, "nameEng"), "ver", 1, "specValues", new JsonArray());
        specs.add(s);
        return specOut(s, shopId);
    }

    public synchronized JsonObject editSpec(String id, JsonObject body) {
        JsonObject s = need(specs, id, "Spec");
        if ("T_ADMIN".equals(str(s, "type"))) throw fail("System specs cannot be changed");
        if (empty(str(body, "name"))) throw fail("Please enter the spec name");
        s.addProperty("name", str(body, "name"));
        if (body.has("nameEng")) s.addProperty("nameEng", str(body, "nameEng"));
        return specOut(s, str(s, "shopId"));
    }

    public synchronized Object deleteSpec(String id) {
        JsonObject s = need(specs, id, "Spec");
        if ("T_ADMIN".equals(str(s, "type"))) throw fail("System specs cannot be deleted");
        s.addProperty("isDelete", true);
        return null;
    }

    public synchronized JsonObject addSpecValue(JsonObject body) {
        JsonObject s = need(specs, str(body, "dishSpecId"), "Spec");
        if (empty(str(body, "name"))) throw fail("Please enter the spec value name");
        JsonObject v = obj("id", nextId(), "type", "T_SELLER", "shopId", str(body, "shopId"), "name", str(body, "name"),
                "nameEng", str(body, "nameEng"), "ver", 1);
        arr(s, "specValues").add(v);
        return valueOut(s, v);
    }

    public synchronized JsonObject editSpecValue(String id, JsonObject body) {
        JsonObject[] sv = specValue(id);
        if ("T_ADMIN".equals(str(sv[1], "type"))) throw fail("System spec values cannot be changed");
        if (empty(str(body, "name"))) throw fail("Please enter the spec value name");
        sv[1].addProperty("name", str(body, "name"));
        if (body.has("nameEng")) sv[1].addProperty("nameEng", str(body, "nameEng"));
        return valueOut(sv[0], sv[1]);
    }

    public synchronized Object deleteSpecValue(String id) {
        JsonObject[] sv = specValue(id);
        if ("T_ADMIN".equals(str(sv[1], "type"))) throw fail("System spec values cannot be deleted");
        sv[1].addProperty("delete", true);
        return null;
    }

    // ---------------------------------------------------------------- common: versions, dictionary, uploads

    /** The version record; 204 when the app's version (ver, e.g. "1.2.0") is not older than it. */
    public synchronized JsonObject checkVersion(String ver) {
        String digits = ver == null ? "" : ver.replaceAll("[^0-9]", "");
        if (!digits.isEmpty() && Long.parseLong(digits) >= lng(version, "version")) throw new Fail(204, "This is the newest version");
        return version.deepCopy();
    }

    /** Puts a newer version record, for the update prompt. */
    public synchronized void setLatestVersion(int code, String title, String body, String url, boolean isUpdate, boolean isAlert) {
        version = obj("version", code, "title", title, "body", body, "url", url, "isUpdate", isUpdate, "isAlert", isAlert);
    }

    public synchronized JsonArray dic(JsonObject body) {
        String key = str(body, "key");
        JsonArray out = new JsonArray();
        for (JsonObject d : each(dict)) if (key == null || key.equals(str(d, "key")) || key.equals(str(d, "group"))) out.add(d.deepCopy());
        return out;
    }

    public synchronized JsonObject uploadToken() {
        String token = "upload-" + UUID.randomUUID();
        uploadTokens.add(token);
        return obj("token", token);
    }

    /** Keeps an uploaded file under its key (the content hash when none is given). */
    public synchronized JsonObject upload(String token, String key, String fileName, byte[] data) {
        if (token == null || !uploadTokens.contains(token)) throw new Fail(401, "bad token");
        if (data == null) throw fail("file is missing");
        String hash = etag(data);
        String k = empty(key) ? hash : key;
        images.put(k, data);
        return obj("key", k, "hash", hash, "serverName", k, "serverBucket", "seller-images", "originalName", fileName);
    }

    public byte[] image(String key) {
        byte[] data = images.get(key);
        if (data == null && key.matches(".*_\\d+x\\d+")) data = images.get(key.substring(0, key.lastIndexOf('_')));
        return data;
    }

    public void putImage(String key, byte[] data) {
        images.put(key, data);
    }

    /** The live-activity call (OrderService.execute): keeps the activity and answers its number. */
    public synchronized JsonObject liveExecute(Map<String, String> form) {
        if (empty(form.get("activityName"))) return obj("code", "400", "msg", "activityName is required");
        JsonObject live = new JsonObject();
        for (Map.Entry<String, String> e : form.entrySet()) live.addProperty(e.getKey(), e.getValue());
        live.addProperty("activityId", nextId());
        lives.add(live);
        return obj("code", "200", "msg", "success", "activityId", str(live, "activityId"), "liveNum", form.get("liveNum"));
    }

    // ---------------------------------------------------------------- answers in the models' shapes

    JsonObject userOut(JsonObject u, String shopRole) {
        JsonObject x = u.deepCopy();
        x.remove("passwordMd5");
        boolean admin = "shopOwner".equals(shopRole != null ? shopRole : str(u, "role"));
        x.addProperty("admin", admin);
        x.addProperty("isAdmin", admin);
        return x;
    }

    JsonObject shopInfo(JsonObject shop, String role) {
        JsonObject x = new JsonObject();
        for (String k : new String[]{"id", "name", "nameEng", "brief", "briefEng", "notice", "noticeEng", "status", "perCapita", "people", "type", "merchantId", "dict", "phone", "logo", "address"})
            if (shop.has(k)) x.add(k, shop.get(k).deepCopy());
        x.add("businessHours", hoursOut(shop));
        if (role != null) x.addProperty("role", role);
        return x;
    }

    JsonArray hoursOut(JsonObject shop) {
        return arr(shop, "businessHours").deepCopy();
    }

    JsonObject orderOut(JsonObject o) {
        JsonObject x = o.deepCopy();
        JsonObject shop = find(shops, str(o, "shopId"));
        if (shop != null) x.add("store", shopInfo(shop, null));
        return x;
    }

    JsonObject voucherOut(JsonObject v) {
        JsonObject x = orderOut(v);
        x.add("shop", x.get("store"));
        return x;
    }

    JsonObject category(JsonObject c) {
        for (JsonObject x : each(categories(str(c, "shopId")))) if (str(x, "id").equals(str(c, "id"))) return x;
        return c.deepCopy();
    }

    JsonObject dishOut(JsonObject d) {
        JsonObject x = d.deepCopy();
        JsonArray skus = new JsonArray();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject k : each(arr(d, "skuList"))) {
            JsonObject s = k.deepCopy();
            JsonArray values = new JsonArray();
            StringBuilder name = new StringBuilder(), nameEng = new StringBuilder();
            for (JsonElement id : arr(k, "specValueIdList")) {
                JsonObject[] sv = specValue(id.getAsString());
                values.add(valueOut(sv[0], sv[1]));
                name.append(name.length() == 0 ? "" : "/").append(str(sv[1], "name"));
                nameEng.append(nameEng.length() == 0 ? "" : "/").append(str(sv[1], "nameEng"));
            }
            s.add("specValueList", values);
            s.addProperty("name", name.toString());
            s.addProperty("nameEng", nameEng.toString());
            s.addProperty("dishName", str(d, "name"));
            s.addProperty("isEnable", false);
            if (!s.has("ver")) s.addProperty("ver", 1);
            min = Math.min(min, dbl(k, "price", 0));
            max = Math.max(max, dbl(k, "price", 0));
            skus.add(s);
        }
        x.add("skuList", skus);
        JsonArray used = new JsonArray();
        for (JsonObject u : each(arr(d, "dishesSpecList"))) {
            JsonObject spec = find(specs, str(u, "id"));
            if (spec == null) continue;
            JsonObject s = specOut(spec, str(d, "shopId"));
            JsonArray values = new JsonArray();
            for (JsonObject v : each(arr(u, "usedSpecValues"))) {
                JsonObject[] sv = specValue(str(v, "id"));
                JsonObject vo = valueOut(sv[0], sv[1]);
                vo.add("price", v.get("price"));
                values.add(vo);
            }
            s.add("usedSpecValues", values);
            s.addProperty("isDelete", bool(spec, "isDelete"));
            used.add(s);
        }
        x.add("dishesSpecList", used);
        boolean hasSku = bool(d, "hasSku");
        x.addProperty("hasSku", hasSku);
        x.addProperty("type", hasSku ? "DISH_SKU" : "NORMAL_DISH");
        x.addProperty("minPrice", skus.size() == 0 ? dbl(d, "price", 0) : min);
        x.addProperty("maxPrice", skus.size() == 0 ? dbl(d, "price", 0) : max);
        if (hasSku && skus.size() > 0) x.addProperty("price", min);
        if (!x.has("ver")) x.addProperty("ver", 1);
        return x;
    }

    JsonObject specOut(JsonObject s, String shopId) {
        JsonObject x = s.deepCopy();
        JsonArray values = new JsonArray();
        for (JsonObject v : each(arr(s, "specValues")))
            if (!bool(v, "delete") && ("T_ADMIN".equals(str(v, "type")) || eq(shopId, str(v, "shopId")))) values.add(valueOut(s, v));
        x.add("specValues", values);
        return x;
    }

    JsonObject valueOut(JsonObject spec, JsonObject v) {
        JsonObject x = v.deepCopy();
        x.addProperty("dishSpecId", str(spec, "id"));
        x.addProperty("dishSpecVer", lng(spec, "ver"));
        return x;
    }

    // ---------------------------------------------------------------- internals

    private JsonObject prepOrder(JsonObject o, long t0) {
        long add = o.has("addAt") ? lng(o, "addAt") : t0 - (long) (dbl(o, "agoMin", 0) * 60);
        o.remove("agoMin");
        o.addProperty("addAt", add);
        String type = str(o, "type");
        if (!o.has("number")) o.addProperty("number", new SimpleDateFormat("yyyyMMdd").format(new Date(add * 1000)) + str(o, "id"));
        JsonObject orderShop = find(shops, str(o, "shopId"));
        if (!o.has("areaId") && orderShop != null && orderShop.has("areaId")) o.add("areaId", orderShop.get("areaId"));
        JsonObject customer = find(users, str(o, "customer"));
        o.remove("customer");
        if (customer != null) {
            o.add("addUser", brief(customer));
            o.addProperty("mobile", str(customer, "phone"));
        }
        JsonObject goer = o.has("goer") && o.get("goer").isJsonPrimitive() ? find(users, str(o, "goer")) : null;
        if (goer != null) o.add("goer", brief(goer));
        JsonObject pay = o.has("payType") && o.get("payType").isJsonPrimitive() ? find(dict, str(o, "payType")) : null;
        if (pay != null) o.add("payType", pay.deepCopy());
        double total = 0;
        int count = 0;
        JsonArray snaps = new JsonArray();
        for (JsonObject ref : each(arr(o, "dishes"))) {
            JsonObject s = snapshot(ref);
            total += dbl(s, "price", 0) * lng(s, "count");
            count += lng(s, "count");
            snaps.add(s);
        }
        o.add("dishes", snaps);
        double fee = dbl(o, "fee", 0);
        o.remove("fee");
        double discount = dbl(o, "discountAmount", 0);
        o.addProperty("discountAmount", discount);
        if (type.equals("T_TAKEOUT")) {
            o.addProperty("dueDistributionCharge", fee);
            o.addProperty("realDistributionCharge", fee);
        }
        o.addProperty("dueCharge", round(total + fee));
        o.addProperty("realCharge", round(total + fee - discount - dbl(o, "redEnvelopeAmount", 0)));
        if (o.has("apptInMin")) {
            long at = t0 + (long) (dbl(o, "apptInMin", 0) * 60);
            o.remove("apptInMin");
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
            o.addProperty("appointmentStamp", at);
            o.addProperty("appointmentAt", type.equals("T_BOOK") ? hm.format(new Date(at * 1000))
                    : hm.format(new Date(at * 1000)) + "~" + hm.format(new Date((at + 1800) * 1000)));
        }
        if (type.equals("T_TAKEOUT") || type.equals("T_PICKUP")) {
            if (!o.has("isMake")) o.addProperty("isMake", false);
            if (!o.has("isRightNow")) o.addProperty("isRightNow", false);
        }
        if (type.equals("T_PICKUP") && o.has("addUser")) o.add("receiver", o.get("addUser"));
        if (type.equals("T_EATIN")) o.addProperty("mealAt", add);
        if (type.equals("T_BOOK")) {
            o.addProperty("isBook", true);
            o.addProperty("totalCount", count);
            if (!o.has("sex")) o.addProperty("sex", "S_MALE");
        }
        String st = str(o, "status");
        if (!o.has("completeAt") && ("S_COMPLETE".equals(st) || "S_CANCLE".equals(st))) o.addProperty("completeAt", Math.min(add + 1800, t0));
        return o;
    }

    private JsonObject prepVoucher(JsonObject v, long t0) {
        long add = t0 - (long) (dbl(v, "agoMin", 0) * 60);
        v.remove("agoMin");
        v.addProperty("addAt", add);
        v.addProperty("number", new SimpleDateFormat("yyyyMMdd").format(new Date(add * 1000)) + str(v, "id"));
        JsonObject customer = find(users, str(v, "customer"));
        v.remove("customer");
        if (customer != null) {
            v.add("addUser", brief(customer));
            v.addProperty("mobile", str(customer, "phone"));
            v.addProperty("addBy", str(customer, "id"));
        }
        JsonObject pay = find(dict, str(v, "payType"));
        v.remove("payType");
        if (pay != null) v.add("payType", pay.deepCopy());
        double total = 0;
        JsonArray goods = arr(v, "goods");
        v.remove("goods");
        for (JsonObject g : each(goods)) {
            g.addProperty("orderId", str(v, "id"));
            total += dbl(g, "price", 0) * lng(g, "count");
        }
        v.add("goodsList", goods);
        v.addProperty("dueCharge", round(total));
        v.addProperty("realCharge", round(total));
        v.addProperty("platfrom", "P_ANDROID");
        if ("S_COMPLETE".equals(str(v, "status"))) v.addProperty("completeAt", Math.min(add + 3600, t0));
        return v;
    }

    /** An order's copy of a dish: its name and price now, or the SKU's price for the given spec values. */
    private JsonObject snapshot(JsonObject ref) {
        JsonObject d = need(dishes, str(ref, "id"), "Dish");
        JsonObject s = obj("id", str(d, "id"), "name", str(d, "name"), "nameEng", str(d, "nameEng"), "count", Math.max(1, lng(ref, "count")),
                "price", dbl(d, "price", 0), "oprice", dbl(d, "oprice", dbl(d, "price", 0)), "attachList", arr(d, "attachList").deepCopy());
        JsonArray values = arr(ref, "values");
        if (values.size() > 0) {
            Set<String> want = ids(values);
            JsonObject sku = null;
            for (JsonObject k : each(arr(d, "skuList"))) if (ids(arr(k, "specValueIdList")).equals(want)) sku = k;
            if (sku == null) throw fail("Dish " + str(d, "name") + " has no SKU " + want);
            s.addProperty("price", dbl(sku, "price", 0));
            s.addProperty("oprice", dbl(sku, "oprice", dbl(sku, "price", 0)));
            s.addProperty("hasSku", true);
            JsonArray vs = new JsonArray();
            for (JsonElement id : values) {
                JsonObject[] sv = specValue(id.getAsString());
                vs.add(valueOut(sv[0], sv[1]));
            }
            s.add("specValues", vs);
        }
        return s;
    }

    private void applyDish(JsonObject d, JsonObject body) {
        if (empty(body.has("name") ? str(body, "name") : str(d, "name"))) throw fail("Please enter the dish name");
        boolean hasSku = body.has("hasSku") ? bool(body, "hasSku") : bool(d, "hasSku");
        if (!hasSku && str(body, "price") == null && !d.has("price")) throw fail("Please enter the dish price");
        if (hasSku && arr(body, "dishesSpecList").size() > 0) setSpecs(d, arr(body, "dishesSpecList"));
        for (String k : new String[]{"name", "nameEng", "desc", "descEng", "types", "price", "oprice", "attachList"})
            if (body.has(k) && !body.get(k).isJsonNull()) d.add(k, body.get(k).deepCopy());
        if (body.has("status") && !body.get("status").isJsonNull()) d.addProperty("status", lng(body, "status"));
        d.addProperty("hasSku", hasSku);
        if (!hasSku) {
            d.add("dishesSpecList", new JsonArray());
            d.add("skuList", new JsonArray());
        }
    }

    /** Sets the specs a dish uses (each with its values and their prices) and builds one SKU per combination of values. */
    private void setSpecs(JsonObject d, JsonArray specList) {
        JsonArray used = new JsonArray();
        List<List<JsonObject>> groups = new ArrayList<>();
        for (JsonObject s : each(specList)) {
            JsonArray values = arr(s, "specValues").size() > 0 ? arr(s, "specValues") : arr(s, "usedSpecValues");
            JsonArray usedValues = new JsonArray();
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject v : each(values)) {
                specValue(str(v, "id"));
                JsonObject uv = obj("id", str(v, "id"), "price", dbl(v, "price", 0));
                usedValues.add(uv);
                group.add(uv);
            }
            need(specs, str(s, "id"), "Spec");
            if (group.isEmpty()) throw fail("Choose at least one value of each spec");
            used.add(obj("id", str(s, "id"), "usedSpecValues", usedValues));
            groups.add(group);
        }
        List<List<JsonObject>> combos = new ArrayList<>();
        combos.add(new ArrayList<>());
        for (List<JsonObject> group : groups) {
            List<List<JsonObject>> next = new ArrayList<>();
            for (List<JsonObject> c : combos)
                for (JsonObject v : group) {
                    List<JsonObject> n = new ArrayList<>(c);
                    n.add(v);
                    next.add(n);
                }
            combos = next;
        }
        JsonArray old = arr(d, "skuList"), skus = new JsonArray();
        int sort = 0;
        for (List<JsonObject> c : combos) {
            if (c.isEmpty()) continue;
            JsonArray idList = new JsonArray();
            double price = 0;
            for (JsonObject v : c) {
                idList.add(str(v, "id"));
                price += dbl(v, "price", 0);
            }
            String id = null;
            for (JsonObject k : each(old)) if (ids(arr(k, "specValueIdList")).equals(ids(idList))) id = str(k, "id");
            skus.add(obj("id", id == null ? nextId() : id, "price", round(price), "oprice", round(price), "specValueIdList", idList, "sort", sort++));
        }
        d.addProperty("hasSku", true);
        d.add("dishesSpecList", used);
        d.add("skuList", skus);
    }

    private void setHours(JsonObject shop, JsonArray hours) {
        JsonArray out = new JsonArray();
        for (JsonObject h : each(hours)) {
            String week = str(h, "week");
            if (empty(week)) throw fail("Choose the days of each business time");
            for (String day : week.split(","))
                out.add(obj("id", out.size() + 1, "week", day.trim(), "beginTime", str(h, "beginTime"), "endTime", str(h, "endTime"),
                        "cat", str(h, "cat") == null ? "YINGYETIME" : str(h, "cat")));
        }
        shop.add("businessHours", out);
    }

    private JsonObject order(String types, String id, String shopId) {
        JsonObject o = find(orders, id);
        if (o == null || !types.contains(str(o, "type"))) throw fail("Order " + id + " does not exist");
        if (!empty(shopId) && !shopId.equals(str(o, "shopId"))) throw fail("Order " + id + " belongs to another shop");
        return o;
    }

    /** Whether an order is on the list tab of a status: takeout's "ready for delivery" tab (S_ING_TWO) also holds orders waiting for or accepted by a rider. */
    private boolean inTab(JsonObject o, String status) {
        if (empty(status)) return true;
        String st = str(o, "status");
        if (status.equals("S_ING_TWO") && "T_TAKEOUT".equals(str(o, "type")))
            return st.equals("S_ING_TWO") || st.equals("S_U_WAITRECEIVE") || st.equals("S_U_RECEIVE");
        return status.equals(st);
    }

    private int active(String shopId, String type) {
        int n = 0;
        for (JsonObject o : each(orders))
            if (type.equals(str(o, "type")) && eq(shopId, str(o, "shopId")) && ACTIVE.contains(str(o, "status"))) n++;
        return n;
    }

    private List<JsonObject> sales(String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : each(orders)) if (eq(shopId, str(o, "shopId")) && "S_COMPLETE".equals(str(o, "status"))) list.add(o);
        for (JsonObject v : each(vouchers)) if (eq(shopId, str(v, "shopId")) && "S_COMPLETE".equals(str(v, "status"))) list.add(v);
        return list;
    }

    private String roleIn(JsonObject shop, String userId) {
        for (JsonObject s : each(arr(shop, "staff"))) if (str(s, "userId").equals(userId)) return str(s, "role");
        return null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : each(users)) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    private JsonObject brief(JsonObject u) {
        return obj("id", str(u, "id"), "name", str(u, "name"), "nickname", str(u, "nickname"), "phone", str(u, "phone"));
    }

    private boolean inType(JsonObject d, String typeId) {
        return str(d, "types") != null && Arrays.asList(str(d, "types").split("\\|")).contains(typeId);
    }

    private JsonObject sku(String id) {
        for (JsonObject d : each(dishes)) {
            JsonObject k = find(arr(d, "skuList"), id);
            if (k != null) return k;
        }
        throw fail("SKU " + id + " does not exist");
    }

    private JsonObject[] specValue(String id) {
        for (JsonObject s : each(specs)) {
            JsonObject v = find(arr(s, "specValues"), id);
            if (v != null) return new JsonObject[]{s, v};
        }
        throw fail("Spec value " + id + " does not exist");
    }

    private JsonObject page(List<JsonObject> found, int start, int limit, java.util.function.Function<JsonObject, JsonObject> out) {
        JsonArray list = new JsonArray();
        int lim = limit <= 0 ? 10 : limit;
        for (int i = Math.max(0, start); i < found.size() && i < start + lim; i++) list.add(out.apply(found.get(i)));
        return obj("dataList", list, "totalResult", found.size(), "totalPage", (found.size() + lim - 1) / lim);
    }

    private JsonArray slice(List<JsonObject> list, int start, int limit) {
        JsonArray out = new JsonArray();
        int lim = limit <= 0 ? Integer.MAX_VALUE : limit;
        for (int i = Math.max(0, start); i < list.size() && i - start < lim; i++) out.add(list.get(i));
        return out;
    }

    /** A day "yyyy-MM-dd" (or a stamp in seconds) as seconds: its start, or its last second. */
    private long day(String text, boolean end) {
        if (empty(text)) return end ? Long.MAX_VALUE : 0;
        try {
            long t = text.matches("\\d{9,}") ? Long.parseLong(text) : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() / 1000;
            if (t > 100000000000L) t /= 1000;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t * 1000);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            return c.getTimeInMillis() / 1000 + (end ? 86399 : 0);
        } catch (java.text.ParseException e) {
            throw fail("Dates are written as yyyy-MM-dd, not " + text);
        }
    }

    private String describe(String status) {
        switch (status) {
            case "S_WAITPAY": return "waiting for payment";
            case "S_WAITRECEIVE": return "waiting to be received";
            case "S_U_WAITRECEIVE": return "received";
            case "S_U_RECEIVE": return "accepted by a rider";
            case "S_U_GETGOODS": return "being delivered";
            case "S_ING": return "waiting for pickup";
            case "S_COMPLETE": return "complete";
            case "S_CANCLE": return "cancelled";
            default: return status;
        }
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean eq(String want, String have) {
        return empty(want) || want.equals(have);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : e.getAsString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k);
        try {
            return empty(s) ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long lng(JsonObject o, String k) {
        return (long) dbl(o, k, 0);
    }

    /** Booleans as the app's Gson writes them (1/0) or as true/false. */
    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equals("1") || s.equalsIgnoreCase("true"));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (o != null && (e == null || e.isJsonNull())) o.add(k, a);
        return a;
    }

    static List<JsonObject> each(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject find(JsonArray a, String id) {
        if (id == null) return null;
        for (JsonObject o : each(a)) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    static JsonObject need(JsonArray a, String id, String what) {
        JsonObject o = find(a, id);
        if (o == null) throw fail(what + " " + id + " does not exist");
        return o;
    }

    static void remove(JsonArray a, String id) {
        for (int i = 0; i < a.size(); i++)
            if (a.get(i).isJsonObject() && id.equals(str(a.get(i).getAsJsonObject(), "id"))) {
                a.remove(i);
                return;
            }
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && value.equals(str(obj("v", e), "v"))) return true;
        return false;
    }

    static Set<String> ids(JsonArray a) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : a) set.add(e.getAsString());
        return set;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The storage service's content hash: SHA-1 of each 4 MB block, url-safe Base64 with a leading 0x16 (one block) or 0x96. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (data.length <= block) {
                digest = sha.digest(data);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < data.length; i += block)
                    all.update(sha.digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
