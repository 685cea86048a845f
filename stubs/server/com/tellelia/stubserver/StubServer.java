// Stand-in for the app's HTTP API server (AppConfig.getName()) and the object storage that getOssSign
// hands out; StubSocket beside it stands in for the websocket server (AppConfig.getDescription()).
// State lives in memory; what the server holds of its own is read from data.json beside this folder.
package com.tellelia.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    /**
     * Page size for every paged list; page() reports it as each reply's count, however many rows
     * that page holds.
     */
    static final int PAGE = 10;
    /** Every String field of the app's OrderList, so that none of them reaches the app as null. */
    static final String ORDER_FIELDS = "sn,distance,driver_id,car_id,type_id,type_name,receiver_name,receiver_mobile,"
            + "receiver_address,receiver_position,car_type,receiver_backup_mobile,kf_mobile,consignor_name,consignor_address,"
            + "consignor_mobile,consignor_position,consignor_time,consignor_remark,start_date,start_time,start_city,start_city_name,"
            + "start_lat,start_lng,end_city,end_city_name,end_lat,end_lng,mileage,total,starting_fee,counting_fee,waiting_fee,"
            + "tip_fee,enjoy_fee,coupon_fee,inspect_fee,benefit_fee,insurance_fee,platform_fee,handling_fee,pay_money,redpacket,"
            + "comm_fee,driver_fee,wait_pay,pay_type,coupon_id,cancel_type,cancel_datetime,cancel_reason,driver_order_state,"
            + "is_short,pay_time,taking_time,going_time,loaded_time,end_time,accept_time,driver_incomde,driver_remark,are_landmark,"
            + "create_time,update_time,delete_time,order_way,start_province,end_province,avg_time,cancel_time,push_time,pay_qr,"
            + "code,driver_lat,driver_lng,share_url,order_state_cn,share_txt";

    /**
     * Source of the six-digit SMS codes and of the receiving code put on each new order.
     */
    final Random random = new Random();
    /**
     * The parsed data file: seeded users and coupon kinds, areas, car types, brands, series, ads,
     * services, articles, and settings such as kf_mobile and deposit_min.
     */
    final JsonObject seed;
    /**
     * In-memory tables. Handlers insert at index 0, so unsorted lists show the newest first.
     * Replies often hand out these same objects.
     */
    public final List<JsonObject> users = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
            ways = new ArrayList<>(), bills = new ArrayList<>(), deposits = new ArrayList<>(), msgs = new ArrayList<>(),
            predictions = new ArrayList<>(), feedback = new ArrayList<>();
    /**
     * tokens maps each login token to the very object held in users, so a handler's changes to me
     * change the stored user. positions holds a position object per driver uid for getposition.
     */
    final Map<String, JsonObject> tokens = new HashMap<>(), positions = new HashMap<>();
    /**
     * One pending code per mobile number: a new code replaces the old one, and a successful check
     * removes it.
     */
    final Map<String, String> sms = new HashMap<>();
    /**
     * Uploaded bytes by storage key, served back under oss/<key>.
     */
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * HMAC key for sign(). It is new with each server, so signatures from one run do not verify in
     * another.
     */
    final String ossSecret = UUID.randomUUID().toString();
    /**
     * Shared id counter. next() pre-increments it, so the first id is 1001, and ids from every
     * table come from one sequence.
     */
    int seq = 1000;
    HttpServer http;
    /**
     * Both this and http are set by start(); stop() needs both.
     */
    StubSocket socket;
    /** The addresses to point the app at: api ends with '/', ws has none. */
    public String api, ws;

    /** Form fields and query values; a missing one reads as "". */
    static final class Params extends HashMap<String, String> {
        @Override
        public String get(Object key) {
            String v = super.get(key);
            return v == null ? "" : v;
        }
    }

    StubServer(JsonObject seed) {
        this.seed = seed;
        // Each seeded user goes through newUser, which fills defaults for fields the file leaves
        // out and gives the user its own coupons.
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(newUser(u.getAsJsonObject()));
    }

    /** Starts the HTTP server on port (0: a free one) and the websocket server on a free port. */
    public static StubServer start(int port) throws Exception {
        return start(port, 0);
    }

    public static StubServer start(int port, int wsPort) throws Exception {
        // The data file path comes from the system property stub.data, resolved against the
        // working directory when relative.
        String data = System.getProperty("stub.data", "stubs/server/data.json");
        StubServer s = new StubServer(JsonParser.parseString(Files.readString(Paths.get(data))).getAsJsonObject());
        // Bound to loopback only. Port 0 lets the system choose; the real port is read back for
        // api below.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context catches every path; handle() does its own dispatch.
        s.http.createContext("/", s::handle);
        s.http.start();
        s.socket = new StubSocket(s, wsPort);
        s.api = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.ws = "ws://127.0.0.1:" + s.socket.startAndWait();
        return s;
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        socket.stop(1000);
    }

    /** StubServer [port [wsPort]]: a given port puts the websocket on the next one; prints both addresses. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        // Example: "StubServer 8080" gives HTTP on 8080 and the websocket on 8081; "8080 9000"
        // gives 8080 and 9000; no arguments picks free ports for both.
        StubServer s = start(port, args.length > 1 ? Integer.parseInt(args[1]) : port == 0 ? 0 : port + 1);
        System.out.println("api " + s.api + " ws " + s.ws);
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        // A branch that sets nothing leaves an empty body with status 200.
        byte[] out = new byte[0];
        int code = 200;
        // Drops the leading '/', so paths compare as "api/...", "oss/..." or "qr/...".
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            // The body is read before the lock is taken, so a slow sender does not block other
            // requests.
            byte[] body = ex.getRequestBody().readAllBytes();
            // Every handler reads and changes the shared tables and counter, so one lock on the
            // server runs requests one at a time.
            synchronized (this) {
                if (path.startsWith("qr/")) {
                    // qr/<orderId> needs no login, and the order is not looked up.
                    out = payCode(path.substring(3));
                } else if (path.startsWith("oss/") && ex.getRequestMethod().equals("GET")) {
                    // Only GET serves a file; a POST to oss/... falls through to the JSON handlers
                    // below.
                    out = files.get(path.substring(4));
                    if (out == null) code = 404;
                } else if (path.equals("oss")) {
                    // An upload answers with a status code only.
                    code = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                } else {
                    Params q = new Params();
                    // Query first, then form body, so a name sent in both takes the body's value.
                    form(q, ex.getRequestURI().getRawQuery());
                    form(q, new String(body, StandardCharsets.UTF_8));
                    // String.valueOf turns a missing header into the text "null", which is never a
                    // 32-hex token, so me stays null.
                    JsonObject me = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("X-TOKEN")));
                    // Built from the Host header, so generated links use whatever address the app
                    // reached.
                    String host = "http://" + ex.getRequestHeaders().getFirst("Host");
                    // open() sees the path as sent, so its camel-case names must match exactly,
                    // while call() gets it lower-cased. Status 10 asks the app to log in.
                    out = json(me == null && !open(path) ? env(10, "请先登录", null) : call(path.toLowerCase(), q, me, host));
                }
            }
        } catch (Exception e) {
            // An IllegalArgumentException, including NumberFormatException and Base64 decoding
            // errors, sends its own message. Any other exception gives a general error with the
            // exception text. The HTTP status is whatever was set so far, normally 200.
            out = json(env(0, e instanceof IllegalArgumentException ? e.getMessage() : "服务器错误：" + e, null));
        }
        // files.get gives null for an unknown key.
        if (out == null) out = new byte[0];
        // The \b lets plain "oss" match too. Those paths are labelled JPEG whatever they hold;
        // every other path is JSON.
        ex.getResponseHeaders().set("Content-Type", path.matches("(oss|qr)\\b.*") ? "image/jpeg" : "application/json; charset=utf-8");
        // For the JDK server a length of -1 means no body, which an empty reply needs; 0 would
        // start a chunked body.
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The order's payment code: a pay service's QR image, not rebuilt, stands in as a pattern drawn from the order's pay link. */
    static byte[] payCode(String orderId) throws IOException {
        // A 240×240 white image. An 8×8 grid of 24-pixel cells sits inside a 24-pixel margin: 24 +
        // 8×24 + 24 = 240.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.BLACK);
        // The int hash is widened to long before the multiply, so all 64 bits of the product vary.
        // The same order id always gives the same pattern.
        long bits = ("pay/" + orderId).hashCode() * 0x9E3779B97F4A7C15L;
        // Bit i decides cell i: column i % 8, row i / 8. For example, bit 10 sets the cell at
        // column 2, row 1, drawn at (72, 48).
        for (int i = 0; i < 64; i++) if ((bits >>> i & 1) == 1) g.fillRect(24 + i % 8 * 24, 24 + i / 8 * 24, 24, 24);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    static byte[] json(JsonObject o) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Calls that need no login: logging in, registering, and what the screens before login read. */
    static boolean open(String path) {
        // matches() needs the whole path. Anything under api/index/ is open, but
        // "api/article/info/x" is not.
        return path.matches("api/(index/.*|article/info|common/getArea|car/(typeGet|brandGet|seriesGet|adGet)|notice/removeTopic)");
    }

    static void form(Params q, String s) {
        // Pairs without '=' or with an empty name (i == 0) are dropped. Only the first '=' splits,
        // so values may contain more. URLDecoder turns '+' into a space.
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject env(int status, String message, JsonElement datas) {
        // total and count both come from datas. null gives 0, an array of 3 gives 3, and any
        // single object or value gives 1.
        int n = datas == null ? 0 : datas.isJsonArray() ? datas.getAsJsonArray().size() : 1;
        return env(status, message, datas, n, n);
    }

    static JsonObject env(int status, String message, JsonElement datas, int total, int count) {
        // A missing datas becomes JSON null, so the key is always present.
        return obj("status", status, "message", message, "total", total, "count", count, "datas", datas == null ? JsonNull.INSTANCE : datas);
    }

    static JsonObject ok(JsonElement datas) {
        // Status 1 means success and 0 failure. grab's 2, 3 and 4 and handle's 10 each ask the app
        // for a next step.
        return env(1, "操作成功", datas);
    }

    static JsonObject ok(String message) {
        return env(1, message, null);
    }

    static JsonObject fail(String message) {
        return env(0, message, null);
    }

    /** Page p (from 1) of the list, with the list's size as total and the page size as count. */
    static JsonObject page(List<JsonObject> list, String p) {
        // Empty p means page 1, and zero or negative pages clamp to 1. A non-number throws
        // NumberFormatException, whose message handle() returns. Example: 23 items with p=3 skip
        // 20 and return items 21–23, with total 23 and count 10.
        int page = p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
        JsonArray a = new JsonArray();
        list.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(a::add);
        return env(1, "操作成功", a, list.size(), PAGE);
    }

    JsonObject call(String path, Params q, JsonObject me, String host) {
        // uid is "" only when no one is logged in, and then only open() paths arrive. Handlers of
        // other paths use me without a null check.
        String uid = me == null ? "" : s(me, "uid");
        switch (path) {
            // ------------------------------------------------ login and register
            case "api/index/loginsms":
            case "api/index/getpassword":
                // Login and reset codes go only to registered numbers, registration codes only to
                // new ones. The code itself comes back in datas.
                return user("mobile", q.get("mobile")) == null ? fail("该手机号未注册") : smsCode(q.get("mobile"));
            case "api/index/sendsms":
                return user("mobile", q.get("mobile")) != null ? fail("该手机号已注册") : smsCode(q.get("mobile"));
            case "api/index/pwdlogin": {
                JsonObject u = user("mobile", q.get("mobile"));
                // An account without a password cannot log in this way, even with an empty pwd.
                return u == null || s(u, "pwd").isEmpty() || !s(u, "pwd").equals(q.get("pwd")) ? fail("手机号或密码错误") : login(u);
            }
            case "api/index/smslogin": {
                JsonObject u = user("mobile", q.get("mobile"));
                // checkSms removes a code only on a match, so a wrong try leaves it usable.
                return u == null ? fail("该手机号未注册") : checkSms(q.get("mobile"), q.get("code")) ? login(u) : fail("验证码错误");
            }
            case "api/index/register": {
                if (q.get("name").isEmpty() || q.get("mobile").isEmpty()) return fail("请填写完整信息");
                if (user("mobile", q.get("mobile")) != null) return fail("该手机号已注册");
                // The code is used up here before register() checks type. A request with a bad
                // type still spends the code and needs a fresh one.
                if (!checkSms(q.get("mobile"), q.get("code"))) return fail("验证码错误");
                JsonObject u = register(q.get("mobile"), q.get("type"), q.get("name"));
                // openid and unionid come back from wxlogin's failed reply when the app sends them
                // along.
                u.addProperty("openid", q.get("openid"));
                u.addProperty("union_id", q.get("unionid"));
                return login(u);
            }
            case "api/index/siml_register": {
                JsonObject u = user("mobile", q.get("mobile"));
                // No code check: an unknown number is registered with the number as its name.
                return login(u != null ? u : register(q.get("mobile"), q.get("type"), q.get("mobile")));
            }
            case "api/index/jiguanglogin": {
                // the one-key login stand-in's token is the device's own number in Base64, as the carrier would resolve it
                String mobile = new String(Base64.getDecoder().decode(q.get("loginToken")), StandardCharsets.UTF_8);
                // Malformed Base64 throws IllegalArgumentException, returned as its message. An
                // empty token decodes to "" and fails. An unknown number comes back for the app's
                // registration step.
                JsonObject u = user("mobile", mobile);
                return mobile.isEmpty() ? fail("一键登录失败") : u != null ? login(u) : env(0, "请选择身份完成注册", obj("mobile", mobile));
            }
            case "api/index/wxlogin": {
                JsonObject u = user("openid", "wx_" + q.get("code"));
                // The code becomes openid "wx_" + code. An unknown one returns openid and unionid
                // for register to store.
                return u != null ? login(u) : env(0, "请先注册", obj("openid", "wx_" + q.get("code"), "unionid", "wu_" + q.get("code")));
            }
            case "api/index/setpassword": {
                // The number is found by its pending code alone, across all numbers. No match
                // gives null, which user() passes through as null.
                String mobile = sms.entrySet().stream().filter(e -> e.getValue().equals(q.get("code"))).map(Map.Entry::getKey).findFirst().orElse(null);
                JsonObject u = user("mobile", mobile);
                if (u == null || q.get("newPw").isEmpty()) return fail("验证码错误");
                // The code is used up only after both checks pass.
                sms.remove(mobile);
                u.addProperty("pwd", q.get("newPw"));
                return ok("密码已重置");
            }
            // ------------------------------------------------ the user
            case "api/user/getuserinfo":
                return ok(userOut(me));
            case "api/user/getsmscode":
                return smsCode(s(me, "mobile"));
            case "api/user/setpwd": {
                String pwd = q.get("newpwd");
                if (pwd.isEmpty()) return fail("请输入新密码");
                // type "1" sets the pay password and needs a code sent to the account's own
                // number. Any other type sets the login password, checking oldpwd only when one is
                // already set.
                if (!q.get("type").equals("1")) {
                    if (!s(me, "pwd").isEmpty() && !s(me, "pwd").equals(q.get("oldpwd"))) return fail("旧密码错误");
                    me.addProperty("pwd", pwd);
                    return ok("设置成功");
                }
                if (!checkSms(s(me, "mobile"), q.get("code"))) return fail("验证码错误");
                me.addProperty("pay_pwd", pwd);
                return ok("设置成功");
            }
            case "api/user/setprofile":
                if (!q.get("avatar").isEmpty()) me.addProperty("avatar", q.get("avatar"));
                if (!q.get("name").isEmpty()) me.addProperty("name", q.get("name"));
                return ok("保存成功");
            case "api/user/setnotice":
                if (!q.get("type").matches("is_notice|is_voice")) return fail("参数错误");
                // Any status other than "1" turns the setting off.
                me.addProperty(q.get("type"), q.get("status").equals("1") ? 1 : 0);
                return ok("设置成功");
            case "api/user/changemobile":
                // The code must belong to the new number, which sendsms serves only for numbers
                // not yet registered.
                if (user("mobile", q.get("mobile")) != null) return fail("该手机号已注册");
                if (!checkSms(q.get("mobile"), q.get("code"))) return fail("验证码错误");
                me.addProperty("mobile", q.get("mobile"));
                return ok("修改成功");
            case "api/user/wxbind":
                // Same "wx_" + code form as wxlogin, so a later wxlogin with this code finds this
                // user.
                me.addProperty("openid", "wx_" + q.get("code"));
                me.addProperty("nickname", "微信用户" + uid);
                return env(1, "绑定成功", obj("openid", s(me, "openid"), "nickname", s(me, "nickname")));
            case "api/user/unbind":
                // An empty openid cannot match wxlogin, whose openids all start with "wx_".
                me.addProperty("openid", "");
                me.addProperty("nickname", "");
                return ok("解绑成功");
            case "api/user/setinfo":
                // Info kinds by number: 1 identity, 2 vehicle, 4 bank card. is_info and is_car are
                // the flags grab checks.
                return setInfo(me, "1", q, "name,idcard,idcard_z,idcard_f,driver_z,driver_f", "is_info");
            case "api/user/setcar":
                // the app sends the name only as the stored vehicle's, so it may be empty
                return setInfo(me, "2", q, "number,car_type,car_img,driving_z,driving_f,baoxian1,baoxian2", "is_car");
            case "api/user/setcard":
                return setInfo(me, "4", q, "name,number,bank,kbank", null);
            case "api/user/getinfo": {
                // no bank card yet: no datas, which the withdrawal screen reads as "not bound"
                if (q.get("type").equals("4") && !me.has("info4")) return ok((JsonElement) null);
                // Copied so the uid added for the reply is not stored. A kind never submitted
                // reads as status 0.
                JsonObject i = me.has("info" + q.get("type")) ? me.getAsJsonObject("info" + q.get("type")).deepCopy() : obj("status", 0);
                i.addProperty("uid", uid);
                return ok(i);
            }
            case "api/user/couponcount":
                // Counts go out as strings; "0" counts every coupon.
                return ok(obj("all", coupons(me, "0").size() + "", "no_use", coupons(me, "1").size() + "",
                        "is_use", coupons(me, "2").size() + "", "expire", coupons(me, "3").size() + ""));
            case "api/user/couponlist": {
                // the list filters by state 1 unused, 2 used, 3 expired; its rows carry 0 usable, 1 used, 2 expired
                List<JsonObject> l = new ArrayList<>();
                // Example: a stored unused coupon (state 1) is listed with state 0. An empty state
                // filter lists all.
                for (JsonObject c : coupons(me, q.get("state").isEmpty() ? "0" : q.get("state"))) l.add(add(c.deepCopy(), obj("state", (int) d(c, "state") - 1)));
                return page(l, q.get("p"));
            }
            case "api/notice/addtopic":
            case "api/notice/removetopic": {
                JsonObject t = obj("topic", q.get("topic"), "platform", q.get("platform"), "token", q.get("token"));
                // logout removes the device's topics after it has dropped the session: the entry itself names them
                for (JsonObject u : me != null ? List.of(me) : users) u.getAsJsonArray("topics").remove(t);
                // addtopic is not open, so me is set here. Removing first keeps one entry per
                // device and topic.
                if (path.endsWith("addtopic")) me.getAsJsonArray("topics").add(t);
                return ok(new JsonPrimitive(true));
            }
            case "api/common/getosssign": {
                // Unix seconds, 30 minutes ahead.
                long expire = System.currentTimeMillis() / 1000 + 1800;
                String policy = Base64.getEncoder().encodeToString(("{\"expiration\":" + expire + ",\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
                // host sends the app's upload to this server's oss path, where upload() stores it
                // under the key field. The key prefix is type (default img), then uid, then '/'.
                return ok(obj("OSSAccessKeyId", "stub", "policy", policy, "Signature", sign(policy), "host", host + "/oss", "expire", expire,
                        "success_action_status", 200, "key", (q.get("type").isEmpty() ? "img" : q.get("type")) + "/" + uid + "/"));
            }
            case "api/guestbook/guestedit":
                if (q.get("content").isEmpty()) return fail("请输入意见");
                feedback.add(obj("uid", uid, "fk_id", q.get("fk_id"), "content", q.get("content"), "create_time", now()));
                return ok("提交成功");
            // ------------------------------------------------ what the server holds
            case "api/article/info": {
                // Articles are an object keyed by id in the data file.
                JsonObject a = seed.getAsJsonObject("articles").getAsJsonObject(q.get("article_id"));
                return a == null ? fail("文章不存在") : ok(a);
            }
            case "api/common/getarea":
                // Children of the given area code, "0" meaning the top level. This list pages by
                // "page", not "p".
                return page(filter(seed.getAsJsonArray("areas"), a -> s(a, "pid").equals(q.get("code").isEmpty() ? "0" : q.get("code"))), q.get("page"));
            case "api/car/typeget":
                return ok(seed.getAsJsonArray("types"));
            case "api/car/brandget":
                // An empty k matches every brand, since every name contains "". The first letter
                // is compared ignoring case.
                return ok(arr(filter(seed.getAsJsonArray("brands"), b -> s(b, "brand_name").contains(q.get("k")) || s(b, "first_letter").equalsIgnoreCase(q.get("k")))));
            case "api/car/seriesget": {
                List<JsonObject> l = filter(seed.getAsJsonArray("series"), x -> s(x, "brand_id").equals(q.get("brand_id")) && s(x, "series_name").contains(q.get("k")));
                // Paged whenever p is sent, even empty; otherwise the whole list comes back.
                return q.containsKey("p") ? page(l, q.get("p")) : ok(arr(l));
            }
            case "api/car/adget": {
                JsonArray a = new JsonArray();
                // Ad links starting with "/" get this server's host in front.
                for (JsonObject ad : filter(seed.getAsJsonArray("ads"), x -> true)) a.add(obj("url", (s(ad, "url").startsWith("/") ? host : "") + s(ad, "url")));
                return ok(a);
            }
            case "api/order/serviceget": {
                JsonObject sv = seed.getAsJsonObject("services").getAsJsonObject(q.get("type"));
                return sv == null ? fail("服务不存在") : ok(sv);
            }
            // ------------------------------------------------ addresses
            case "api/address/addressedit": {
                JsonObject a = mine(addresses, "addr_id", q.get("addr_id"), uid);
                // An addr_id that is missing or not the caller's makes a new address at the front
                // with a fresh id.
                if (a == null) addresses.add(0, a = obj("addr_id", next(), "uid", uid, "create_time", now(), "delete_time", ""));
                for (String k : "lat,lng,address,position,name,mobile,type".split(",")) a.addProperty(k, q.get(k));
                // Each region is stored as {code, name}, with the name "" for an unknown code.
                for (String k : "province,city,area".split(",")) a.add(k, obj("code", q.get(k), "name", areaName(q.get(k))));
                String name = q.get("name");
                // Index letter: a name starting with "a" gives "A"; names starting with anything
                // but a Latin letter give "#".
                a.addProperty("py", name.matches("[A-Za-z].*") ? name.substring(0, 1).toUpperCase() : "#");
                a.addProperty("update_time", now());
                // A new default clears the flag on all the owner's addresses of that type, this
                // one included. The next line then sets it, leaving one default per type.
                if (q.get("is_default").equals("1")) for (JsonObject o : addresses)
                    if (s(o, "uid").equals(uid) && s(o, "type").equals(s(a, "type"))) o.addProperty("is_default", 0);
                a.addProperty("is_default", q.get("is_default").equals("1") ? 1 : 0);
                return ok("保存成功");
            }
            case "api/address/addresslist":
                return page(filter(addresses, a -> s(a, "uid").equals(uid) && (q.get("type").isEmpty() || s(a, "type").equals(q.get("type")))
                        && (s(a, "name") + s(a, "mobile") + s(a, "address") + s(a, "position")).contains(q.get("k"))), q.get("p"));
            case "api/address/addressget": {
                JsonObject a = mine(addresses, "addr_id", q.get("addr_id"), uid);
                return a == null ? fail("地址不存在") : ok(a);
            }
            case "api/address/addressdel":
                // remove(null) gives false, so a missing or foreign id fails.
                return addresses.remove(mine(addresses, "addr_id", q.get("addr_id"), uid)) ? ok("删除成功") : fail("地址不存在");
            case "api/order/addressget": {
                JsonObject d = new JsonObject();
                for (JsonObject a : filter(addresses, a -> s(a, "uid").equals(uid) && s(a, "is_default").equals("1")))
                    d.add(s(a, "type").equals("1") ? "default_send" : "default_receive", a);
                return ok(d);
            }
            // ------------------------------------------------ orders
            case "api/order/costget": {
                JsonObject t = type(q.get("type_id"));
                double km = km(q.get("origin"), q.get("destination"));
                // Example with start_fee 100, start_km 5 and km_fee 3: 12.4 km gives 100 + 7.4 × 3
                // = 122.2, rounded to 122. That comes back as "122.00" with distance "12.4".
                return t == null ? fail("请选择车型") : ok(obj("distance", String.format("%.1f", km), "cost", money(cost(t, km))));
            }
            case "api/car/getdistance":
                return ok(new JsonPrimitive(String.format("%.1f", km(q.get("origin"), q.get("destination")))));
            case "api/order/orderedit":
                return orderEdit(me, q, host);
            case "api/order/orderget": {
                JsonObject o = order(q.get("order_id"));
                // An order is visible to its owner, its driver, or any driver while it waits
                // (state 10). Otherwise it reads as missing.
                return o == null || !(s(o, "uid").equals(uid) || s(o, "driver_id").equals(uid) || isDriver(me) && state(o) == 10) ? fail("订单不存在") : ok(o);
            }
            case "api/order/orderlist":
                // del_u hides a deleted order from its owner only; mylist's del_d does the same
                // for the driver.
                return page(orders(q, o -> s(o, "uid").equals(uid) && !o.has("del_u")), q.get("p"));
            case "api/order/mylist":
                return page(orders(q, o -> s(o, "driver_id").equals(uid) && !o.has("del_d")), q.get("p"));
            case "api/order/infolist": {
                List<JsonObject> l = new ArrayList<>(); // copies: each driver's distance isn't kept on the order
                // Orders on offer to drivers: waiting, at least a deposit paid, and not the
                // caller's own. Copies get the caller's distance, with lng first as km() expects.
                for (JsonObject o : orders(q, o -> state(o) == 10 && !s(o, "is_pay").equals("0") && !s(o, "uid").equals(uid))) l.add(o.deepCopy());
                if (!q.get("lat").isEmpty()) for (JsonObject o : l)
                    o.addProperty("distance", String.format("%.1f", km(q.get("lng") + "," + q.get("lat"), s(o, "start_lng") + "," + s(o, "start_lat"))));
                return page(l, q.get("p"));
            }
            case "api/order/ordercount": {
                boolean driver = q.get("type").equals("2");
                // type "2" counts the driver's orders and anything else the owner's. The rest of
                // q, order_state included, filters as in the lists.
                List<JsonObject> l = orders(q, o -> driver ? s(o, "driver_id").equals(uid) && !o.has("del_d") : s(o, "uid").equals(uid) && !o.has("del_u"));
                JsonObject d = new JsonObject();
                String[] keys = {"all", "ing", "over", "wait"};
                for (int i = 0; i < 4; i++) {
                    String f = String.valueOf(i);
                    // i runs through the filters "0" all, "1" in progress, "2" finished or
                    // cancelled, "3" waiting.
                    d.addProperty(keys[i], String.valueOf(filter(l, o -> inState(o, f)).size()));
                }
                return ok(d);
            }
            case "api/order/getnum":
                // Counts the caller's orders below state 100, that is, not finished or cancelled.
                return ok(obj("num", filter(orders, o -> s(o, "uid").equals(uid) && state(o) < 100).size()));
            case "api/order/orderpaymoney": {
                JsonObject o = mine(orders, "order_id", q.get("order_id"), uid);
                if (o == null) return fail("订单不存在");
                JsonArray cs = new JsonArray();
                for (JsonObject c : coupons(me, "1")) cs.add(obj("uc_id", s(c, "uc_id"), "money", s(c, "money"), "title", s(c, "title"), "chose", false));
                // The deposit is 20% of the open amount, floored, or "0" once anything is paid.
                // Example: 333.50 open gives floor(66.7) = 66.00.
                return ok(obj("total", money(rest(o)), "deposit", d(o, "pay_money") > 0 ? "0" : money(Math.floor(rest(o) * 0.2)), "coupon", cs));
            }
            case "api/order/orderpay":
                return orderPay(me, q);
            case "api/order/orderdel": {
                JsonObject o = order(q.get("order_id"));
                if (o == null || !(s(o, "uid").equals(uid) || s(o, "driver_id").equals(uid))) return fail("订单不存在");
                // Only finished or cancelled orders may be deleted, and the flag hides the order
                // from this side only.
                if (state(o) < 100) return fail("订单进行中，不能删除");
                o.addProperty(s(o, "uid").equals(uid) ? "del_u" : "del_d", 1);
                return ok("删除成功");
            }
            case "api/order/ordercancel": {
                JsonObject o = mine(orders, "order_id", q.get("order_id"), uid);
                if (o == null) return fail("订单不存在");
                // The owner may cancel only before transport starts at state 40.
                if (state(o) >= 40) return fail(state(o) >= 100 ? "订单已结束" : "订单运输中，不能取消");
                o.addProperty("cancel_reason", q.get("cancel_reason"));
                o.addProperty("cancel_time", now());
                // Whatever was paid goes back to the wallet balance, whatever the pay type.
                if (d(o, "pay_money") > 0) {
                    addMoney(me, "money", d(o, "pay_money"));
                    bill(me, 1, d(o, "pay_money"), "订单退款", o);
                }
                // A coupon used on this order becomes usable again.
                for (JsonObject c : coupons(me, "2")) if (s(c, "uc_id").equals(s(o, "coupon_id"))) c.addProperty("state", 1);
                // With a driver assigned, state 110's message goes to the driver.
                changed(o, 110, "订单已取消", "订单" + s(o, "sn") + "已取消：" + q.get("cancel_reason"));
                return ok("订单已取消");
            }
            case "api/order/getorder":
                return grab(me, q);
            case "api/order/setgoing": {
                JsonObject o = order(q.get("order_id"));
                if (o == null || !s(o, "driver_id").equals(uid)) return fail("订单不存在");
                if (state(o) != 20 && state(o) != 30) return fail("当前订单状态不能上传车况");
                // State 30 is accepted again, so photos can be resent. is_add "1" starts the extra
                // photos from an empty list; otherwise they join those already stored.
                JsonArray other = q.get("is_add").equals("1") || !o.has("other_img") ? new JsonArray() : o.getAsJsonArray("other_img");
                // Each type-1 photo replaces frame_img, so the last one stays.
                for (JsonObject p : photos(o, q.get("imgs"))) if (s(p, "photo_type").equals("1")) o.add("frame_img", p); else other.add(p);
                o.add("other_img", other);
                o.addProperty("going_time", now());
                changed(o, 30, "司机已上传车况", "订单" + s(o, "sn") + "的车况已上传，请确认");
                return ok("提交成功");
            }
            case "api/order/setaccept": {
                JsonObject o = mine(orders, "order_id", q.get("order_id"), uid);
                // Only the owner confirms, and only after the driver's photos (state 30).
                if (o == null || state(o) != 30) return fail(o == null ? "订单不存在" : "司机尚未上传车况");
                o.addProperty("accept_time", now());
                changed(o, 40, "货主已确认车况", "订单" + s(o, "sn") + "已确认车况，开始运输");
                return ok("确认成功");
            }
            case "api/order/setend": {
                JsonObject o = order(q.get("order_id"));
                if (o == null || !s(o, "driver_id").equals(uid)) return fail("订单不存在");
                if (state(o) != 40) return fail("货主尚未确认车况");
                // The six-digit code made at order time, compared as text.
                if (!s(o, "code").equals(q.get("code"))) return fail("收车验证码错误");
                // Each photo replaces end_img, so only the last is kept.
                for (JsonObject p : photos(o, q.get("imgs"))) o.add("end_img", p);
                o.addProperty("end_time", now());
                // The driver is credited driver_fee, which orderEdit sets to 90% of the total.
                addMoney(me, "money", d(o, "driver_fee"));
                bill(me, 1, d(o, "driver_fee"), "运费收入", o);
                changed(o, 100, "订单已完成", "订单" + s(o, "sn") + "的车辆已交付");
                return ok("交付成功");
            }
            case "api/car/getposition": {
                JsonObject p = positions.get(q.get("driver_id"));
                return p == null ? fail("暂无司机位置") : ok(p);
            }
            case "api/car/setprediction": {
                JsonObject p = obj("uid", uid, "create_time", now());
                for (String k : "lng,lat,address,postion,day,time".split(",")) p.addProperty(k, q.get(k));
                predictions.add(p);
                return ok("发布成功");
            }
            // ------------------------------------------------ return routes
            case "api/bytheway/waylist":
                return page(filter(ways, w -> s(w, "uid").equals(uid)), q.get("p"));
            case "api/bytheway/wayget": {
                JsonObject w = mine(ways, "way_id", q.get("way_id"), uid);
                return w == null ? fail("路线不存在") : ok(w);
            }
            case "api/bytheway/wayedit": {
                JsonObject t = type(q.get("type_id")), w = mine(ways, "way_id", q.get("way_id"), uid);
                if (t == null) return fail("请选择车型");
                // New routes go to the front with is_same "0" and status "1".
                if (w == null) ways.add(0, w = obj("way_id", next(), "uid", uid, "is_same", "0", "status", "1", "create_time", now(), "delete_time", ""));
                for (String k : "type_id,start_city,end_city,start_time,end_time".split(",")) w.addProperty(k, q.get(k));
                w.addProperty("type_name", s(t, "type_name"));
                w.addProperty("start_city_name", areaName(q.get("start_city")));
                w.addProperty("end_city_name", areaName(q.get("end_city")));
                w.addProperty("update_time", now());
                return ok("发布成功");
            }
            case "api/bytheway/waydel":
                // Ids that are unknown or not the caller's remove nothing, and the reply is
                // success either way.
                for (String id : q.get("arr").split(",")) ways.remove(mine(ways, "way_id", id, uid));
                return ok("删除成功");
            // ------------------------------------------------ messages
            case "api/msg/msglist":
                return page(filter(msgs, m -> s(m, "uid").equals(uid)), q.get("p"));
            case "api/msg/msgread":
                // Comma-separated ids; unknown or foreign ones are skipped.
                for (String id : q.get("arr").split(",")) {
                    JsonObject m = mine(msgs, "data_id", id, uid);
                    if (m != null) m.addProperty("is_read", 1);
                }
                return ok("操作成功");
            case "api/msg/msgget": {
                JsonObject m = mine(msgs, "data_id", q.get("id"), uid);
                if (m == null) return fail("消息不存在");
                m.addProperty("is_read", 1);
                return ok(obj("msg", obj("title", s(m, "title"), "content", s(m, "content"), "create_time", s(m, "create_time"))));
            }
            // ------------------------------------------------ wallet
            case "api/amount/amountcount": {
                double in = 0, out = 0, orderIn = 0;
                for (JsonObject b : filter(bills, b -> s(b, "uid").equals(uid))) {
                    // Bills with set "1" count as income and all others as spending. order_in sums
                    // only the credits setend writes.
                    if (s(b, "set").equals("1")) in += d(b, "money"); else out += d(b, "money");
                    if (s(b, "type").equals("运费收入")) orderIn += d(b, "money");
                }
                // frozen is fixed at "0.00", so can_use always equals money.
                return ok(obj("money", money(d(me, "money")), "frozen", "0.00", "can_use", money(d(me, "money")), "money_in", money(in),
                        "money_out", money(out), "order_in", money(orderIn), "pay_deposit", money(d(me, "deposit"))));
            }
            case "api/amount/amountlist":
                // Times compare as text, which orders "yyyy-MM-dd HH:mm:ss" correctly. An empty
                // time_start passes every bill. time_end is compared with the date part only, so
                // the whole end day counts.
                return page(filter(bills, b -> s(b, "uid").equals(uid) && (q.get("type").isEmpty() || s(b, "type").equals(q.get("type")))
                        && s(b, "create_time").compareTo(q.get("time_start")) >= 0
                        && (q.get("time_end").isEmpty() || s(b, "create_time").substring(0, 10).compareTo(q.get("time_end")) <= 0)), q.get("p"));
            case "api/amount/deposit_list":
                return page(filter(deposits, x -> s(x, "uid").equals(uid)), q.get("p"));
            case "api/amount/deposit_out": {
                double dep = d(me, "deposit");
                // The whole deposit moves at once; there is no partial transfer.
                if (dep <= 0) return fail("保证金为0不能转入余额");
                addMoney(me, "deposit", -dep);
                addMoney(me, "money", dep);
                deposits.add(0, obj("uid", uid, "money", money(dep), "type", 2, "create_time", now(), "data", "保证金转入余额"));
                bill(me, 1, dep, "保证金转入", null);
                return ok("已转入余额");
            }
            case "api/amount/deposit": {
                // num() gives 0 for missing or unparseable text, so both get the enter-amount
                // reply.
                double m = num(q.get("money"));
                if (m <= 0) return fail("请输入金额");
                // Pay types other than 3 only return pay parameters; the deposit does not grow in
                // this call.
                if (!q.get("pay_type").equals("3")) return payOrder(q.get("pay_type"), "deposit" + next(), m, "保证金");
                // Wallet pay checks the pay password and balance and takes the money before the
                // deposit grows.
                JsonObject err = walletPay(me, m, q.get("pay_pwd"));
                if (err != null) return err;
                addMoney(me, "deposit", m);
                deposits.add(0, obj("uid", uid, "money", money(m), "type", 1, "create_time", now(), "data", "缴纳保证金"));
                bill(me, 2, m, "缴纳保证金", null);
                return ok("缴纳成功");
            }
            case "api/amount/recharge":
                // the money comes only when Alipay or WeChat Pay confirms, which they never do here
                return num(q.get("money")) <= 0 ? fail("请输入充值金额") : payOrder(q.get("pay_type"), "recharge" + next(), num(q.get("money")), "充值");
            case "api/amount/withdraw": {
                double m = num(q.get("money"));
                // Example: with a balance of 50.00, 60 is refused as more than the balance; 0 or
                // unparseable text asks for an amount.
                if (m <= 0 || m > d(me, "money")) return fail(m <= 0 ? "请输入金额" : "余额不足");
                if (q.get("number").isEmpty()) return fail("请去绑定银行卡信息");
                addMoney(me, "money", -m);
                // The balance drops before bill(), so the bill's total shows it after the
                // withdrawal. data is then replaced with the target card.
                bill(me, 2, m, "提现", null).addProperty("data", "提现到" + q.get("bank") + " " + q.get("number"));
                return ok("提现申请已提交");
            }
            default:
                return fail("接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- orders

    JsonObject orderEdit(JsonObject me, Params q, String host) {
        JsonObject t = type(q.get("type_id"));
        // A known car type and both latitudes are required; the first missing one names the reply.
        if (t == null || q.get("start_lat").isEmpty() || q.get("end_lat").isEmpty()) return fail(t == null ? "请选择车型" : "请选择出发地和目的地");
        JsonObject o = new JsonObject();
        // Every listed field starts from the form, "" when not sent. The computed values below
        // then overwrite the ones they name.
        for (String k : ORDER_FIELDS.split(",")) o.addProperty(k, q.get(k));
        String id = next();
        // Distance and price are computed here from the coordinates; any distance or mileage the
        // form sent is replaced.
        double km = km(q.get("start_lng") + "," + q.get("start_lat"), q.get("end_lng") + "," + q.get("end_lat")), cost = cost(t, km);
        // The inspection fee is service "1"'s cost from the data file, and only applies when
        // is_inspect is "1".
        double inspect = q.get("is_inspect").equals("1") ? num(s(seed.getAsJsonObject("services").getAsJsonObject("1"), "cost")) : 0;
        int type = q.get("order_type").equals("1") ? 1 : 0;
        // The total is never below the computed sum. Example: cost 122, inspection 30, tip 10 and,
        // for order_type 1, benefit 20 give 182. A sent total of 150 becomes 182; 200 stays.
        double total = Math.max(num(q.get("total")), cost + inspect + num(q.get("enjoy_fee")) + num(q.get("tip_fee")) + type * num(q.get("benefit_fee")));
        // sn is today's date plus the id. Platform and commission fees are 10% and driver_fee 90%
        // of the total: 182 gives 18.20 and 163.80. counting_fee is cost minus start fee.
        for (Map.Entry<String, JsonElement> e : obj("order_id", id, "uid", s(me, "uid"), "sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "is_pay", 0, "wait_time", 0, "order_type", type, "type_name", s(t, "type_name"), "mileage", String.format("%.1f", km),
                "distance", String.format("%.1f", km), "starting_fee", s(t, "start_fee"), "counting_fee", money(cost - d(t, "start_fee")), "inspect_fee", money(inspect),
                "total", money(total), "wait_pay", money(total), "pay_money", "0", "coupon_fee", "0", "platform_fee", money(total * 0.1), "comm_fee", money(total * 0.1), "driver_fee", money(total * 0.9),
                "kf_mobile", s(seed, "kf_mobile"), "avg_time", "10", "code", String.format("%06d", random.nextInt(1000000)),
                "share_url", host + "/app/#/order/" + id, "pay_qr", host + "/qr/" + id, "create_time", now()).entrySet()) o.add(e.getKey(), e.getValue());
        // the fees that the order's form left empty, and those that only come later (waiting, red packet), are none yet
        for (String k : new String[]{"waiting_fee", "tip_fee", "enjoy_fee", "benefit_fee", "redpacket"}) if (s(o, k).isEmpty()) o.addProperty(k, "0.00");
        for (String end : new String[]{"start", "end"}) {
            // The first city-level area (type "2") whose name begins the sent city name gives the
            // code. Its parent gives the province; an empty name leaves both "".
            JsonObject city = first(seed.getAsJsonArray("areas"), a -> s(a, "type").equals("2") && !q.get(end + "_city_name").isEmpty() && q.get(end + "_city_name").startsWith(s(a, "name")));
            o.addProperty(end + "_city", city == null ? "" : s(city, "code"));
            o.addProperty(end + "_province", city == null ? "" : areaName(s(city, "pid")));
        }
        o.addProperty("share_txt", s(o, "start_city_name") + "→" + s(o, "end_city_name") + " " + s(o, "car_type") + " " + s(o, "mileage") + "km");
        // New orders wait at state 10. need_pay is "1" whenever the total is positive.
        orders.add(0, o);
        o.addProperty("order_state", 10);
        o.addProperty("order_state_cn", stateName(10));
        return env(1, "下单成功", obj("order_id", id, "need_pay", total > 0 ? "1" : "0"));
    }

    JsonObject orderPay(JsonObject me, Params q) {
        JsonObject o = mine(orders, "order_id", q.get("order_id"), s(me, "uid"));
        // A cancelled order, or one with is_pay 2 (fully paid), takes no further payment.
        if (o == null || state(o) == 110 || s(o, "is_pay").equals("2")) return fail(o == null ? "订单不存在" : "订单无需支付");
        // The coupon must be one of the caller's unused ones; an unknown uc_id just means none.
        JsonObject coupon = first(coupons(me, "1"), c -> s(c, "uc_id").equals(q.get("uc_id")));
        boolean deposit = q.get("money_type").equals("1") && d(o, "pay_money") == 0;
        // A deposit needs money_type "1" and nothing paid yet, and ignores the coupon. Otherwise
        // the rest minus the coupon is paid, not below 0.
        double amount = deposit ? Math.floor(rest(o) * 0.2) : Math.max(0, rest(o) - (coupon == null ? 0 : d(coupon, "money")));
        // Pay types 1 and 2 only return pay parameters; the order does not change in this call.
        if (!q.get("pay_type").equals("3")) return payOrder(q.get("pay_type"), s(o, "sn"), amount, "订单" + s(o, "sn"));
        JsonObject err = walletPay(me, amount, q.get("pay_pwd"));
        if (err != null) return err;
        if (coupon != null && !deposit) {
            coupon.addProperty("state", 2);
            o.addProperty("coupon_id", s(coupon, "uc_id"));
            o.addProperty("coupon_fee", s(coupon, "money"));
        }
        // Example, total 500: a deposit takes 100, giving wait_pay 400.00 and is_pay 1. Paying the
        // rest with a 20 coupon takes 380, giving pay_money 480, coupon_fee 20, wait_pay 0.00 and
        // is_pay 2.
        addMoney(o, "pay_money", amount);
        o.addProperty("wait_pay", money(rest(o)));
        o.addProperty("is_pay", deposit ? 1 : 2);
        o.addProperty("pay_type", "3");
        o.addProperty("pay_time", now());
        bill(me, 2, amount, "订单支付", o);
        // The state stays the same, but the message and both notifications still go out.
        changed(o, state(o), "订单已支付", "订单" + s(o, "sn") + "已支付" + money(amount) + "元");
        return ok("支付成功");
    }

    static double rest(JsonObject o) {
        // Example: total 500, pay_money 100, coupon_fee 20 leave 380 open.
        return d(o, "total") - d(o, "pay_money") - d(o, "coupon_fee");
    }

    /** A driver grabs an order: status 2 without certification, 3 without a vehicle, 4 without enough deposit. */
    JsonObject grab(JsonObject me, Params q) {
        if (!isDriver(me)) return fail("只有司机可以接单");
        if (!s(me, "is_info").equals("1")) return env(2, "请先完成司机认证", null);
        if (!s(me, "is_car").equals("1")) return env(3, "请先添加车辆", null);
        // Checks run in order: driver type, identity info, vehicle, then a deposit of at least the
        // file's deposit_min.
        if (d(me, "deposit") < num(s(seed, "deposit_min"))) return env(4, "保证金不足" + s(seed, "deposit_min") + "元，请先缴纳保证金", null);
        JsonObject o = order(q.get("order_id"));
        // The order must still be waiting, have at least a deposit paid, and not be the driver's
        // own.
        if (o == null || state(o) != 10 || s(o, "is_pay").equals("0") || s(o, "uid").equals(s(me, "uid"))) return fail("订单已被抢或不可接");
        JsonObject info = me.has("info1") ? me.getAsJsonObject("info1") : new JsonObject(), car = me.has("info2") ? me.getAsJsonObject("info2") : new JsonObject();
        // The stored vehicle's car_type is looked up as a car type id.
        JsonObject t = type(s(car, "car_type"));
        o.addProperty("driver_id", s(me, "uid"));
        o.addProperty("car_id", s(car, "car_id"));
        // driver_id is set just before, so nums already counts this order.
        o.add("driver_info", obj("uid", s(me, "uid"), "name", s(me, "name"), "avatar", s(me, "avatar"), "mobile", s(me, "mobile"),
                "idcard", s(info, "idcard"), "nums", filter(orders, x -> s(x, "driver_id").equals(s(me, "uid"))).size() + "",
                "jl", "0", "type_name", t == null ? "" : s(t, "type_name"), "car_number", s(car, "number")));
        o.addProperty("driver_lat", q.get("driver_lat"));
        o.addProperty("driver_lng", q.get("driver_lng"));
        o.addProperty("taking_time", now());
        changed(o, 20, "司机已接单", "订单" + s(o, "sn") + "已被司机" + s(me, "name") + "接单");
        return env(1, "抢单成功", new JsonPrimitive(s(o, "order_id")));
    }

    /** Moves the order to state, leaves a message for the side that should act, and tells both sides by websocket. */
    void changed(JsonObject o, int state, String title, String content) {
        o.addProperty("order_state", state);
        o.addProperty("order_state_cn", stateName(state));
        o.addProperty("update_time", now());
        // State 40 or 110 messages go to the driver when one is assigned; all others go to the
        // owner. The websocket below tells both sides regardless.
        String to = (state == 40 || state == 110) && !s(o, "driver_id").isEmpty() ? s(o, "driver_id") : s(o, "uid");
        // msg_id reads seq right after next(), so it equals data_id.
        msgs.add(0, obj("data_id", next(), "uid", to, "msg_id", String.valueOf(seq), "is_read", 0, "create_time", now(),
                "update_time", now(), "title", title, "content", content, "android_url", ""));
        socket.tell(s(o, "uid"), "updateorder", s(o, "order_id"));
        if (!s(o, "driver_id").isEmpty()) socket.tell(s(o, "driver_id"), "updateorder", s(o, "order_id"));
    }

    static String stateName(int state) {
        // Any state but 10, 20, 30, 40 and 100 reads as cancelled, 110 included.
        return state == 10 ? "待接单" : state == 20 ? "已接单" : state == 30 ? "待确认车况" : state == 40 ? "运输中" : state == 100 ? "已完成" : "已取消";
    }

    /** order_state filter: "1" in progress, "2" finished, "3" waiting for a driver, else all. */
    static boolean inState(JsonObject o, String f) {
        int st = state(o);
        // Example: "1" passes 20, 30 and 40; "2" passes 100 and 110; "3" passes only 10. "", "0"
        // or any other value passes all.
        return f.equals("1") ? st > 10 && st < 100 : f.equals("2") ? st >= 100 : !f.equals("3") || st == 10;
    }

    /** The orders of the given kind that the list filters and order_state pass, sorted. */
    List<JsonObject> orders(Params q, Predicate<JsonObject> kind) {
        // ss and rs are province codes: the order's city code names its province as its parent
        String[][] eq = {{"sc", "start_city"}, {"rc", "end_city"}, {"ss", "start_city"}, {"rs", "end_city"}, {"type_id", "type_id"}};
        // The k search runs over several fields joined, so an empty k passes every order.
        List<JsonObject> l = filter(orders, o -> {
            if (!kind.test(o) || !inState(o, q.get("order_state"))) return false;
            if (!(s(o, "sn") + s(o, "consignor_address") + s(o, "receiver_address") + s(o, "start_city_name") + s(o, "end_city_name")
                    + s(o, "car_type") + s(o, "type_name")).contains(q.get("k"))) return false;
            // sc, rc and type_id compare codes directly. ss and rs compare the parent of the
            // order's city code in the area table.
            for (String[] e : eq) if (!q.get(e[0]).isEmpty() && !q.get(e[0]).equals(e[0].matches("ss|rs") ? area(s(o, e[1]), "pid") : s(o, e[1]))) return false;
            for (String[] r : new String[][]{{"mileage", "mileage"}, {"price", "total"}}) {
                // Bounds are inclusive, and price applies to total. Example: mileage1=10 with
                // mileage2 empty keeps orders of 10 km and more.
                if (!q.get(r[0] + "1").isEmpty() && d(o, r[1]) < num(q.get(r[0] + "1"))) return false;
                if (!q.get(r[0] + "2").isEmpty() && d(o, r[1]) > num(q.get(r[0] + "2"))) return false;
            }
            // An empty s_time1 passes every order, since every string is ≥ "".
            return s(o, "start_date").compareTo(q.get("s_time1")) >= 0 && (q.get("s_time2").isEmpty() || s(o, "start_date").compareTo(q.get("s_time2")) <= 0);
        });
        String sort = q.get("sort");
        // total, mileage and driver_fee sort as numbers, start_date as text, and anything else by
        // create_time.
        Comparator<JsonObject> c = sort.matches("total|mileage|driver_fee") ? Comparator.comparingDouble((JsonObject o) -> d(o, sort))
                : Comparator.comparing((JsonObject o) -> s(o, sort.equals("start_date") ? sort : "create_time"));
        // create_time has whole seconds, so ties are common; the numeric order_id breaks them.
        c = c.thenComparingDouble(o -> d(o, "order_id"));
        // Descending unless asc is "1", so the newest or largest comes first by default.
        l.sort(q.get("asc").equals("1") ? c : c.reversed());
        return l;
    }

    JsonObject order(String id) {
        return first(orders, o -> s(o, "order_id").equals(id));
    }

    static int state(JsonObject o) {
        // orderEdit sets order_state on every order it creates; this reads it as an int.
        return o.get("order_state").getAsInt();
    }

    /** The app's VoucherBean JSON list as the order's photos. */
    List<JsonObject> photos(JsonObject o, String imgs) {
        List<JsonObject> l = new ArrayList<>();
        // imgs is a JSON array string, and empty means no photos. Each entry gets its own photo_id
        // from the shared counter.
        for (JsonObject v : filter(JsonParser.parseString(imgs.isEmpty() ? "[]" : imgs).getAsJsonArray(), x -> true))
            l.add(obj("photo_id", next(), "order_id", s(o, "order_id"), "photo_type", s(v, "photo_type"), "photo_title", s(v, "photo_title"), "photo_img", s(v, "photo_img")));
        return l;
    }

    JsonObject type(String id) {
        // Ids compare as text, so numeric or string type_ids in the data file both match.
        return first(seed.getAsJsonArray("types"), t -> s(t, "type_id").equals(id));
    }

    /** The quote: the vehicle type's start fee covers its first kilometres, each further one costs its rate. */
    static double cost(JsonObject t, double km) {
        // Rounded to whole units, so quotes and order costs are integers before formatting.
        return Math.round(d(t, "start_fee") + Math.max(0, km - d(t, "start_km")) * d(t, "km_fee"));
    }

    /** Straight-line (haversine) distance in km between two "lng,lat" points. */
    static double km(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        // A point without two parts, such as "", gives 0 km.
        if (a.length < 2 || b.length < 2) return 0;
        double lat1 = Math.toRadians(num(a[1])), lat2 = Math.toRadians(num(b[1])), dLng = Math.toRadians(num(b[0]) - num(a[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine with an earth radius of 6371 km. Example: two points one degree of latitude
        // apart on one meridian give 6371 × π / 180 ≈ 111.2 km.
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- users and money

    JsonObject newUser(JsonObject u) {
        JsonObject n = obj("uid", next(), "name", "", "nickname", "", "avatar", "", "pwd", "", "pay_pwd", "", "money", "0", "deposit", "0",
                "openid", "", "union_id", "", "is_info", 0, "is_car", 0, "is_company", 0, "vip", 0, "is_notice", 1, "is_voice", 1,
                "status", "1", "create_time", now(), "delete_time", "", "topics", new JsonArray(), "coupons", new JsonArray());
        // Fields of u overwrite the defaults, so the data file or register() can set uid, type and
        // the rest.
        u.entrySet().forEach(e -> n.add(e.getKey(), e.getValue()));
        for (JsonObject kind : filter(seed.getAsJsonArray("coupons"), x -> true))
            n.getAsJsonArray("coupons").add(obj("uc_id", next(), "title", s(kind, "title"), "money", s(kind, "money"), "state", 1));
        return n;
    }

    JsonObject register(String mobile, String type, String name) {
        // Only "1" or "2" pass; isDriver treats type 1 as a driver. The exception's message
        // reaches the app through handle().
        if (!type.matches("[12]")) throw new IllegalArgumentException("请选择您的身份");
        JsonObject u = newUser(obj("mobile", mobile, "type", Integer.parseInt(type), "name", name, "nickname", name));
        users.add(u);
        return u;
    }

    JsonObject login(JsonObject u) {
        // 32 hex characters. Each login adds a token; earlier ones stay in tokens.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return env(1, "登录成功", obj("uid", s(u, "uid"), "openid", s(u, "openid"), "unionid", s(u, "union_id"), "mobile", s(u, "mobile"),
                "name", s(u, "name"), "TOKEN", token));
    }

    JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        // Removal works on a copy, so passwords, deposit, topics, coupons and stored info stay on
        // the user.
        for (String k : "pwd,pay_pwd,deposit,topics,coupons,info1,info2,info4".split(",")) o.remove(k);
        // is_pwd and is_pay_pwd say only whether a password is set. msg_num counts the user's
        // unread messages.
        return add(o, obj("is_pwd", s(u, "pwd").isEmpty() ? 0 : 1, "is_pay_pwd", s(u, "pay_pwd").isEmpty() ? 0 : 1, "kf_mobile", s(seed, "kf_mobile"),
                "msg_num", filter(msgs, m -> s(m, "uid").equals(s(u, "uid")) && s(m, "is_read").equals("0")).size(), "money", money(d(u, "money"))));
    }

    JsonObject user(String key, String value) {
        // A null value gives null. An empty value matches the first user whose field is empty or
        // missing.
        return value == null ? null : first(users, u -> s(u, key).equals(value));
    }

    static boolean isDriver(JsonObject u) {
        return s(u, "type").equals("1");
    }

    /** Stores the form's fields as the user's info of that type; there is no reviewer here, so it is approved at once. */
    JsonObject setInfo(JsonObject me, String type, Params q, String keys, String flag) {
        // status 2 is set at once. car_id reads seq right after next(), so it equals info_id.
        JsonObject i = obj("info_id", next(), "car_id", String.valueOf(seq), "status", 2, "reason", "", "create_time", now());
        for (String k : keys.split(",")) {
            // Any empty required field fails before the info is attached, so nothing is stored.
            if (q.get(k).isEmpty()) return fail("请填写完整信息");
            i.addProperty(k, q.get(k));
        }
        // Resubmitting replaces the earlier info of that kind.
        me.add("info" + type, i);
        if (flag != null) me.addProperty(flag, 1);
        return ok("提交成功");
    }

    static List<JsonObject> coupons(JsonObject me, String state) {
        // "0" means every coupon; any other value matches a stored state.
        return filter(me.getAsJsonArray("coupons"), c -> state.equals("0") || s(c, "state").equals(state));
    }

    JsonObject smsCode(String mobile) {
        // Zero-padded to six digits: 4213 becomes "004213".
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        return env(1, "验证码已发送", obj("code", code));
    }

    boolean checkSms(String mobile, String code) {
        // An empty code fails. A match removes the pending code, so each code works once.
        return !code.isEmpty() && code.equals(sms.get(mobile)) && sms.remove(mobile) != null;
    }

    /** Checks the pay password and the balance, then takes the amount from the balance; null when paid. */
    static JsonObject walletPay(JsonObject me, double amount, String pwd) {
        // A missing pay password is reported before the balance is checked.
        if (s(me, "pay_pwd").isEmpty() || !s(me, "pay_pwd").equals(pwd)) return fail(s(me, "pay_pwd").isEmpty() ? "请先设置支付密码" : "支付密码错误");
        if (d(me, "money") < amount) return fail("余额不足");
        addMoney(me, "money", -amount);
        return null;
    }

    /** What Alipay (1) or WeChat Pay (2) would be handed to take the payment. */
    JsonObject payOrder(String payType, String tradeNo, double amount, String subject) {
        // Pay types 1 and 2 only; wallet pay (3) is handled by the callers.
        if (!payType.matches("[12]")) return fail("请选择支付方式");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // Signatures use Java's double text for the amount, so 100 signs as "100.0".
        return env(1, "请完成支付", obj("alipay", "out_trade_no=" + tradeNo + "&total_amount=" + money(amount) + "&subject=" + subject + "&sign=" + sign(tradeNo + amount),
                "wechat", obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub", "prepayid", "wx" + tradeNo, "noncestr", nonce,
                        "sign", sign(tradeNo + nonce), "timestamp", String.valueOf(System.currentTimeMillis() / 1000))));
    }

    /** Records a bill: set 1 money in, 2 money out; total is the balance after it. */
    JsonObject bill(JsonObject u, int set, double amount, String type, JsonObject order) {
        // One ref object fills both info_info and order_info.
        JsonObject ref = obj("info_id", "", "info_sn", "", "order_id", order == null ? "" : s(order, "order_id"), "order_sn", order == null ? "" : s(order, "sn"));
        // total reads the balance now. Every caller changes the balance first, so it shows the
        // balance after this bill.
        JsonObject b = obj("amount_id", next(), "uid", s(u, "uid"), "info_id", "", "set", set, "money", money(amount), "total", money(d(u, "money")),
                "type", type, "pic", "", "data", type, "status", "1", "create_time", now(), "update_time", now(), "delete_time", "",
                "info_info", ref, "order_info", ref);
        bills.add(0, b);
        return b;
    }

    static void addMoney(JsonObject o, String key, double delta) {
        // Stored as two-decimal text: "12.50" plus 7.5 gives "20.00", which d() reads back.
        o.addProperty(key, money(d(o, key) + delta));
    }

    // ---------------------------------------------------------------- uploads

    String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // HMAC-SHA1 with this run's secret, Base64-encoded; any failure is rethrown unchecked.
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the multipart POST's part "file" under its field "key". */
    int upload(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return 400;
        // Quotes are stripped, and "--" is prefixed as the boundary appears in the body.
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            // Each part splits at its first blank line, and the name is the first name="..."
            // value. The last 2 characters, the CRLF before the next boundary, are cut; Math.max
            // keeps a short part from going negative.
            if (head > 0 && n > 0) fields.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
        }
        String key = fields.get("key"), file = fields.get("file");
        if (key == null || file == null) return 400;
        // The key's bytes are read again as UTF-8, so a non-ASCII key matches the decoded path GET
        // looks up. File bytes go back unchanged.
        files.put(new String(key.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), file.getBytes(StandardCharsets.ISO_8859_1));
        return 200;
    }

    // ---------------------------------------------------------------- small helpers

    String next() {
        return String.valueOf(++seq);
    }

    String areaName(String code) {
        return area(code, "name");
    }

    String area(String code, String key) {
        // The first area with this code; "" when none.
        JsonObject a = first(seed.getAsJsonArray("areas"), x -> s(x, "code").equals(code));
        return a == null ? "" : s(a, key);
    }

    static JsonObject mine(List<JsonObject> list, String key, String id, String uid) {
        // Matches only rows owned by uid.
        return first(list, o -> s(o, key).equals(id) && s(o, "uid").equals(uid));
    }

    static List<JsonObject> filter(Iterable<? extends JsonElement> list, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        // Every element must be an object; getAsJsonObject throws otherwise, reaching handle() as
        // a server error.
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject first(Iterable<? extends JsonElement> list, Predicate<JsonObject> p) {
        List<JsonObject> l = filter(list, p);
        // Builds the whole filtered list and then takes its first element.
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        // Adds the same objects, not copies.
        l.forEach(a::add);
        return a;
    }

    static JsonObject add(JsonObject to, JsonObject from) {
        // from's values overwrite same-named keys; to itself is changed and returned.
        from.entrySet().forEach(e -> to.add(e.getKey(), e.getValue()));
        return to;
    }

    /** An object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Keys sit at even positions with their values after them; a null value becomes the text
        // "null".
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // Numbers come back as text, so 1 reads "1", and comparisons with "1" work for stored ints
        // and strings alike. Objects and arrays come back as JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double num(String s) {
        try {
            // Empty or unparseable text counts as 0.
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        // Always two decimals: 7.5 gives "7.50".
        return String.format("%.2f", v);
    }

    static String now() {
        // Local time to the second, in a form that sorts correctly as text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
