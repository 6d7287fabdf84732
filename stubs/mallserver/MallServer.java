// Stands in for the mall's own server (the one POST address ApiService.BASE_HOST + INDEX): loopback only, state in memory seeded from seed.json.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Every request is a POST whose form field (or multipart part) requestData holds the packet
 * {"pack_no":..,"login_credentials":..,"data":{..}}; pack_no picks its handlers (here and in the
 * area classes beside this one), the first of which that answers computes the reply's data from the
 * request and the state. Replies: {"status":{"code","message"},"data",
 * "pack_no"} with code "200" success, "400" bad request, "401" not logged in, "404" unknown pack_no.
 */
public class MallServer {
    private static MallServer running;

    /** Computes one reply's data; null passes the request on to the next handler of the same pack_no. */
    interface Handler {
        JsonElement handle(JsonObject data, String token);
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, List<Handler>> handlers = new HashMap<>();
    final Random random = new Random();
    final HttpServer http;
    JsonObject db;
    private Map<String, String> smsCodes;
    private Map<String, JsonObject> sessions;

    private MallServer() throws IOException {
        on("10001", this::register);
        on("10002", this::login);
        on("10008", this::sendCode);
        on("10034", this::changePassword);
        on("30013", this::thirdPartyLogin);
        on("30014", this::bindPhone);
        on("30018", this::hasPayPassword);
        on("30019", this::agreement);
        Promotions.register(this);
        Checkout.register(this);
        Profile.register(this);
        Wallet.register(this);
        Services.register(this);
        Goods.register(this);
        Home.register(this);
        Points.register(this);
        Orders.register(this);
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/alipay/notify", this::alipayNotify);
        Couriers.register(this);
        http.start();
    }

    public static synchronized MallServer start() {
        if (running == null) {
            try {
                running = new MallServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("huayuan.host", "http://127.0.0.1:" + running.http.getAddress().getPort() + "/");
            // Pictures come from the fixed hosts that the code names: plain HTTP goes through this
            // server as its proxy, which holds no pictures (404), so no run reaches those hosts.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.http.getAddress().getPort()));
            System.setProperty("huayuan.kdniao", System.getProperty("huayuan.host"));
        }
        return running;
    }

    public synchronized void reset() {
        try (Reader in = new InputStreamReader(MallServer.class.getResourceAsStream("/mallserver/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        smsCodes = new HashMap<>();
        sessions = new HashMap<>();
    }

    /** A copy of a table of the state, for a test to read what a job left there. */
    public synchronized JsonArray rows(String table) {
        return table(table).deepCopy();
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String packet = fields(exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody())).get("requestData");
        byte[] out = answer(packet).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /**
     * Alipay's asynchronous notice of a paid trade, which the Alipay stand-in posts to the notify_url of the
     * order string: its form fields (out_trade_no, trade_status, ...) go to the "alipay_notify" handlers, the
     * first that knows the out_trade_no answering; Alipay is told "success" or "fail".
     */
    private void alipayNotify(HttpExchange exchange) throws IOException {
        JsonObject notice = new JsonObject();
        fields(exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody())).forEach(notice::addProperty);
        JsonElement done = null;
        synchronized (this) {
            for (Handler handler : handlers.getOrDefault("alipay_notify", new ArrayList<>())) {
                done = handler.handle(notice, "");
                if (done != null) {
                    break;
                }
            }
        }
        byte[] out = (done == null ? "fail" : "success").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private synchronized JsonObject answer(String packet) {
        JsonObject status = new JsonObject();
        JsonObject reply = new JsonObject();
        String packNo = "";
        JsonElement data = JsonNull.INSTANCE;
        try {
            if (packet == null) {
                throw new Fail("400", "缺少requestData");
            }
            JsonObject request = JsonParser.parseString(packet).getAsJsonObject();
            packNo = str(request, "pack_no");
            JsonObject params = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
            data = null;
            for (Handler handler : handlers.getOrDefault(packNo, new ArrayList<>())) {
                data = handler.handle(params, str(request, "login_credentials"));
                if (data != null) {
                    break;
                }
            }
            if (data == null) {
                throw new Fail("404", "未知的接口" + packNo);
            }
            status.addProperty("code", "200");
            status.addProperty("message", "成功");
        } catch (Fail f) {
            status.addProperty("code", f.code);
            status.addProperty("message", f.getMessage());
        } catch (JsonParseException | IllegalStateException e) {
            status.addProperty("code", "400");
            status.addProperty("message", "请求格式错误");
        }
        reply.add("status", status);
        reply.add("data", data);
        reply.addProperty("pack_no", packNo);
        return reply;
    }

    void on(String packNo, Handler handler) {
        handlers.computeIfAbsent(packNo, k -> new ArrayList<>()).add(handler);
    }

    // ---- handlers, one per pack_no ----

    /** 10002: mobile + password. */
    private JsonElement login(JsonObject data, String token) {
        JsonObject user = userByMobile(str(data, "mobile"));
        if (user == null || str(data, "password").isEmpty() || !str(data, "password").equals(str(user, "password"))) {
            throw new Fail("400", "手机号或密码错误");
        }
        return session(user);
    }

    /** 10008: mobile, type ("forget"/"get_back" need a registered mobile). */
    private JsonElement sendCode(JsonObject data, String token) {
        String mobile = str(data, "mobile");
        String type = str(data, "type");
        if (mobile.isEmpty()) {
            throw new Fail("400", "请输入手机号");
        }
        if ((type.equals("forget") || type.equals("get_back")) && userByMobile(mobile) == null) {
            throw new Fail("400", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return new JsonObject();
    }

    /** 10001: mobile, password, code, tj_code (optional). */
    private JsonElement register(JsonObject data, String token) {
        String mobile = str(data, "mobile");
        if (mobile.isEmpty() || str(data, "password").isEmpty()) {
            throw new Fail("400", "手机号和密码不能为空");
        }
        if (userByMobile(mobile) != null) {
            throw new Fail("400", "该手机号已注册");
        }
        checkCode(mobile, str(data, "code"));
        JsonObject user = newUser(mobile);
        user.addProperty("password", str(data, "password"));
        user.addProperty("tj_code", str(data, "tj_code"));
        return new JsonObject();
    }

    /** 10034: mobile, code, npwd, confirm_password, type "login" or "pay". */
    private JsonElement changePassword(JsonObject data, String token) {
        String mobile = str(data, "mobile");
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            throw new Fail("400", "该手机号未注册");
        }
        String npwd = str(data, "npwd");
        if (npwd.isEmpty()) {
            throw new Fail("400", "请输入新密码");
        }
        if (!npwd.equals(str(data, "confirm_password"))) {
            throw new Fail("400", "两次输入的密码不一致");
        }
        String field = str(data, "type").equals("login") ? "password" : str(data, "type").equals("pay") ? "zf_password" : null;
        if (field == null) {
            throw new Fail("400", "未知的密码类型");
        }
        checkCode(mobile, str(data, "code"));
        user.addProperty(field, npwd);
        return new JsonObject();
    }

    /** 30013: openid, authtype ("1" QQ, "2" WeChat). flag "0" = no phone bound to this openid yet. */
    private JsonElement thirdPartyLogin(JsonObject data, String token) {
        String openid = str(data, "openid");
        String field = openidField(str(data, "authtype"));
        if (openid.isEmpty()) {
            throw new Fail("400", "缺少openid");
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (openid.equals(str(e.getAsJsonObject(), field))) {
                return session(e.getAsJsonObject());
            }
        }
        JsonObject unbound = new JsonObject();
        unbound.addProperty("flag", "0");
        return unbound;
    }

    /** 30014: mobile, code, recom_code, user_data {qq_|wx_ avatar, name}, authtype, openid. */
    private JsonElement bindPhone(JsonObject data, String token) {
        String mobile = str(data, "mobile");
        if (mobile.isEmpty()) {
            throw new Fail("400", "请输入手机号");
        }
        checkCode(mobile, str(data, "code"));
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
            user.addProperty("tj_code", str(data, "recom_code"));
        }
        if (!str(data, "openid").isEmpty()) {
            user.addProperty(openidField(str(data, "authtype")), str(data, "openid"));
        }
        if (data.has("user_data") && data.get("user_data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("user_data").entrySet()) {
                user.add(e.getKey(), e.getValue());
            }
        }
        return session(user);
    }

    /** 30018: flag "1" when the user has set a pay password. */
    private JsonElement hasPayPassword(JsonObject data, String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", str(me(token), "zf_password").isEmpty() ? "0" : "1");
        return reply;
    }

    /** 30019: the user agreement. */
    private JsonElement agreement(JsonObject data, String token) {
        return db.getAsJsonObject("agreement").deepCopy();
    }

    // ---- state helpers ----

    /** The user of this login credential; a request without one is refused with 401. */
    JsonObject me(String token) {
        JsonObject user = sessions.get(token);
        if (user == null) {
            throw new Fail("401", "请先登录");
        }
        return user;
    }

    /** A table of the state: a top-level array of seed.json, made empty when the seed has none. */
    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The rows of a table whose key holds this value. */
    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first row of a table whose key holds this value, or null. */
    JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The next free numeric id of a table's "id" column. */
    String nextId(String table) {
        long id = 0;
        for (JsonElement e : table(table)) {
            id = Math.max(id, Long.parseLong(str(e.getAsJsonObject(), "id")));
        }
        return String.valueOf(id + 1);
    }

    /** One page of rows, by the request's 1-based "page" and page size "pages" (all rows when absent). */
    static JsonArray page(List<JsonObject> rows, JsonObject data) {
        int page = str(data, "page").isEmpty() ? 1 : Integer.parseInt(str(data, "page"));
        int size = str(data, "pages").isEmpty() ? rows.size() : Integer.parseInt(str(data, "pages"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i).deepCopy());
        }
        return out;
    }

    /** Pays from the balance: the pay password must be set and right, and the balance must cover the amount. */
    void payFromBalance(JsonObject user, double amount, String paypassword) {
        checkPayPassword(user, paypassword);
        double balance = Double.parseDouble(str(user, "balance"));
        if (balance < amount) {
            throw new Fail("400", "余额不足");
        }
        user.addProperty("balance", money(balance - amount));
    }

    /** The pay password must be set and right. */
    void checkPayPassword(JsonObject user, String paypassword) {
        if (str(user, "zf_password").isEmpty()) {
            throw new Fail("400", "请先设置支付密码");
        }
        if (!str(user, "zf_password").equals(paypassword)) {
            throw new Fail("400", "支付密码错误");
        }
    }

    /** The user's invite page on this server, with the user's mobile as the invite code. */
    String inviteUrl(JsonObject user) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app.php?m=App&c=invite&a=index&tj_code=" + str(user, "mobile");
    }

    /** Alipay's order string for a trade: paid, the Alipay stand-in posts its notice to this server. */
    static String alipayOrder(String outTradeNo, String amount) {
        try {
            // Unlike a real Alipay app-pay order string, this one carries no sign, sign_type,
            // charset, timestamp or version, and out_trade_no and total_amount stand as top-level
            // parameters rather than inside a biz_content JSON value.
            return "app_id=huayuan&method=alipay.trade.app.pay&notify_url="
                    + java.net.URLEncoder.encode(System.getProperty("huayuan.host") + "alipay/notify", "UTF-8")
                    + "&out_trade_no=" + outTradeNo + "&total_amount=" + amount;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of these keys of a row, as strings. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.addProperty(key, str(row, key));
        }
        return out;
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** Starts a session: the reply is the user without passwords, with a fresh login_credentials. */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        user.addProperty("last_login_time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("zf_password");
        reply.addProperty("tj_url", inviteUrl(user));
        reply.addProperty("login_credentials", token);
        reply.addProperty("flag", "1");
        return reply;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject newUser(String mobile) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray("users")) {
            id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "user_id")));
        }
        id++;
        JsonObject user = db.getAsJsonObject("new_user").deepCopy();
        user.addProperty("user_id", String.valueOf(id));
        user.addProperty("id", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("reg_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.addProperty("hx_username", "hy_" + id);
        user.addProperty("hx_password", UUID.randomUUID().toString().substring(0, 8));
        db.getAsJsonArray("users").add(user);
        return user;
    }

    /** The code must be the last one sent to this mobile; it is used up. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Fail("400", "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private static String openidField(String authtype) {
        if (authtype.equals("1")) {
            return "qq_openid";
        }
        if (authtype.equals("2")) {
            return "wx_openid";
        }
        throw new Fail("400", "未知的登录方式");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- request body: form-urlencoded or multipart ----

    static Map<String, String> fields(String contentType, byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            // ISO-8859-1 keeps one char per byte, so part bodies can be cut out and re-decoded.
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(headersEnd + 4, part.lastIndexOf("\r\n"));
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
