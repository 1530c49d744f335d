// Stand-in for the app's API server (".../srywtb_app/app/...") and the umbrella server
// (api.umbrella.example:9096/app/umbrella/...), which can't be had here: a small in-memory server
// seeded from backend/seed.json. The umbrella payment is billing and always answers unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/** Answers HTTP 200 with an ApiDataResult / ApiPageListResult envelope, HTTP 404 for unknown paths. */
public class ApiStub {
    private static final String API = "/srywtb_app/app/";
    private static final String UMBRELLA = "/app/umbrella/";
    private static final Set<String> NEEDS_LOGIN = new HashSet<>(Arrays.asList("get/customer", "get/company",
            "update/password", "logout", "customer/save/openId", "umbrella/order", "umbrella/getUmbrellaOrderDetail",
            "file/uploadFile", "qlt/file/uploadFile"));
    private static final String[] LOGIN_DTO = {"id", "userName", "headimgUrl", "cellphone", "realName",
            "validityDate", "validityPeriod", "outsideFlag", "address", "email", "registerTime", "latestLoginTime"};
    private static final String[] USER_DETAILS = {"id", "userName", "headimgUrl", "realName", "cellphone", "idCard",
            "validityDate", "validityPeriod", "outsideFlag", "address", "email", "companyName", "businessLicense",
            "unifiedIdentifyCreditCode", "businessScope"};

    private final int apiPort;
    private final int umbrellaPort;
    private final JsonObject seed;
    private final JsonArray customers;
    private final JsonArray companies;
    private final JsonArray orders = new JsonArray();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 3000;
    private HttpServer api;
    private HttpServer umbrella;

    /** Ports: 0 = any free port; umbrellaPort < 0 = no umbrella server. */
    public ApiStub(int apiPort, int umbrellaPort) {
        this.apiPort = apiPort;
        this.umbrellaPort = umbrellaPort;
        try (InputStream in = ApiStub.class.getResourceAsStream("/backend/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        customers = seed.getAsJsonArray("customers");
        companies = seed.getAsJsonArray("companies");
    }

    public synchronized void start() {
        try {
            api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), apiPort), 0);
            api.createContext("/", ex -> handle(ex, false));
            api.start();
            if (umbrellaPort >= 0) {
                umbrella = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), umbrellaPort), 0);
                umbrella.createContext("/", ex -> handle(ex, true));
                umbrella.start();
            }
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void stop() {
        if (api != null) {
            api.stop(0);
            api = null;
        }
        if (umbrella != null) {
            umbrella.stop(0);
            umbrella = null;
        }
    }

    public synchronized int port() {
        return api != null ? api.getAddress().getPort() : apiPort;
    }

    public String apiAddress() {
        return "http://127.0.0.1:" + port() + "/srywtb_app/app";
    }

    /** The last SMS code sent to the phone for the type ("reg" / "login"), as the log shows it. */
    public synchronized String smsCode(String cellphone, String type) {
        return smsCodes.get(cellphone + "|" + type);
    }

    /** Starts on port args[0] (default 8080) and the umbrella port 9096, and stays up. */
    public static void main(String[] args) throws Exception {
        ApiStub stub = new ApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080, 9096);
        stub.start();
        System.out.println("API address: " + stub.apiAddress());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex, boolean umbrellaSide) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String prefix = umbrellaSide ? UMBRELLA : API;
            String p = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
            if (!umbrellaSide && p.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] data;
                synchronized (this) {
                    data = files.get(p.substring(6));
                }
                String type = URLConnection.guessContentTypeFromName(p);
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? new byte[0] : data);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String token = ex.getRequestHeaders().getFirst("access_token");
            JsonObject answer;
            synchronized (this) {
                JsonObject me = tokens.get(token);
                answer = umbrellaSide ? umbrella(p, me, parse(body))
                        : api(p, token, me, ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            sendJson(ex, answer == null ? 404 : 200, answer == null ? fail(404, "接口不存在") : answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ routing

    private JsonObject api(String p, String token, JsonObject me, String contentType, byte[] raw) {
        if (NEEDS_LOGIN.contains(p) && me == null) {
            return fail(401, "请先登录");
        }
        if (p.equals("file/uploadFile") || p.equals("qlt/file/uploadFile")) {
            return upload(contentType, raw);
        }
        JsonObject b = parse(raw);
        switch (p) {
            case "login":
            case "login/customer":
                return login(customers, b);
            case "login/company":
                return login(companies, b);
            case "register":
            case "register/customer":
                return registerCustomer(b);
            case "register/company":
                return registerCompany(b);
            case "get/customer":
                return details(me, customers, b, "用户不存在");
            case "get/company":
                return details(me, companies, b, "企业不存在");
            case "update/password":
                return updatePassword(me, b);
            case "save/cusPassword":
                return resetPassword(b);
            case "logout":
                tokens.remove(token);
                return ok(null);
            case "sms":
                return sms(b);
            case "sms/verify":
                return smsVerify(b);
            case "index": {
                JsonElement home = seed.getAsJsonObject("home").get(str(b, "panl"));
                if (home == null) {
                    return fail(400, "暂无数据");
                }
                // The panel's layout with the subscriptions of the account that asks (none logged out).
                JsonObject answer = new JsonObject();
                home.getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                answer.add("subscribeList", me != null && me.has("subscribeList") ? me.get("subscribeList") : new JsonArray());
                return ok(answer);
            }
            case "get/weather": {
                JsonElement w = seed.getAsJsonObject("weather").get(str(b, "city") + "|" + str(b, "county"));
                return w == null ? fail(400, "暂无天气") : ok(w);
            }
            case "index/search": {
                JsonArray hits = filter(seed.getAsJsonArray("search"), o -> str(o, "title").contains(str(b, "title")));
                return page(hits, 1, hits.size());
            }
            case "qlt/search":
                return page(filter(seedList("works", num(b, "service_object", 0)),
                        o -> str(o, "itemName").contains(str(b, "keyword"))), num(b, "page", 1), num(b, "pageSize", 10));
            case "news/list/news":
                return page(seedList("news", num(b, "type", 0)), num(b, "page", 1), num(b, "pageSize", 10));
            case "qlt/list_title":
                return ok(seedList("themes", num(b, "service_object", 0)));
            case "qlt/list/hotBusi":
                return ok(filter(seedList("works", num(b, "service_object", 0)), o -> num(o, "hot", 0) == 1));
            case "customer/save/openId":
                me.addProperty("openId", str(b, "openId"));
                return ok(null);
            case "umbrella/order": {
                JsonObject o = new JsonObject();
                o.addProperty("orderNo", "SY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq));
                o.addProperty("openId", str(b, "openId"));
                o.addProperty("status", "unpaid");
                orders.add(o);
                return ok(o);
            }
            case "umbrella/getUmbrellaOrderDetail": {
                JsonObject o = find(orders, "orderNo", str(b, "orderNo"));
                return o == null ? fail(400, "订单不存在") : ok(o);
            }
            default:
                return null;
        }
    }

    private JsonObject umbrella(String p, JsonObject me, JsonObject b) {
        if (!p.equals("getMyUmbrellaOrderList") && !p.equals("wxPayUmbrella")) {
            return null;
        }
        if (me == null) {
            return fail(401, "请先登录");
        }
        if (p.equals("wxPayUmbrella")) {
            return fail(402, "未支付");
        }
        JsonArray list = filter(orders, o -> str(o, "openId").equals(str(b, "openId")));
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return ok(data);
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject login(JsonArray accounts, JsonObject b) {
        String name = str(b, "loginName");
        JsonObject acc = find(accounts, "userName", name);
        if (acc == null) {
            acc = find(accounts, "cellphone", name);
        }
        if (acc == null || name.isEmpty()) {
            return fail(400, "用户不存在");
        }
        if (!str(acc, "password").equals(str(b, "loginPassword"))) {
            return fail(400, "密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, acc);
        acc.addProperty("latestLoginTime", System.currentTimeMillis());
        JsonObject dto = pick(acc, LOGIN_DTO);
        dto.add("idcard", acc.get("idCard"));
        dto.add("company", acc.get("companyName"));
        dto.addProperty("loginName", name);
        dto.addProperty("access_token", token);
        return ok(dto);
    }

    private JsonObject details(JsonObject me, JsonArray accounts, JsonObject b, String notFound) {
        String id = str(b, "id");
        if (!accounts.contains(me) || (!id.isEmpty() && !id.equals(str(me, "id")))) {
            return fail(400, notFound);
        }
        return ok(pick(me, USER_DETAILS));
    }

    private JsonObject registerCustomer(JsonObject b) {
        JsonObject error = registerError(customers, b);
        if (error != null) {
            return error;
        }
        JsonObject a = pick(b, "userName", "password", "cellphone", "realName", "validityDate", "address", "email");
        a.add("idCard", b.get("idcard"));
        a.addProperty("validityPeriod", num(b, "validityPeriod", 0));
        a.addProperty("outsideFlag", num(b, "outsideFlag", 0));
        return created(customers, a);
    }

    private JsonObject registerCompany(JsonObject b) {
        JsonObject error = registerError(companies, b);
        return error != null ? error : created(companies, pick(b, "companyName", "businessLicense",
                "unifiedIdentifyCreditCode", "password", "userName", "realName", "address", "cellphone", "idCard"));
    }

    /** The failure answer for a registration, or null: the phone is verified ("reg"), name and phone free. */
    private JsonObject registerError(JsonArray accounts, JsonObject b) {
        if (!verified.contains(str(b, "cellphone") + "|reg")) {
            return fail(400, "请先验证手机号");
        }
        if (find(accounts, "userName", str(b, "userName")) != null) {
            return fail(400, "用户名已存在");
        }
        return find(accounts, "cellphone", str(b, "cellphone")) != null ? fail(400, "手机号已注册") : null;
    }

    private JsonObject created(JsonArray accounts, JsonObject a) {
        a.addProperty("id", String.valueOf(++seq));
        a.addProperty("registerTime", System.currentTimeMillis());
        accounts.add(a);
        verified.remove(str(a, "cellphone") + "|reg");
        return ok(pick(a, "id", "userName"));
    }

    private JsonObject updatePassword(JsonObject me, JsonObject b) {
        if (!str(me, "password").equals(str(b, "password"))) {
            return fail(400, "原密码错误");
        }
        if (!str(b, "newPassword").equals(str(b, "confirmPassword"))) {
            return fail(400, "两次密码不一致");
        }
        me.addProperty("password", str(b, "newPassword"));
        return ok(new JsonObject());
    }

    private JsonObject resetPassword(JsonObject b) {
        String phone = str(b, "cellphone");
        if (!verified.remove(phone + "|login")) {
            return fail(400, "请先验证手机号");
        }
        JsonObject acc = find(customers, "cellphone", phone);
        if (acc == null) {
            return fail(400, "用户不存在");
        }
        acc.addProperty("password", str(b, "password"));
        return ok(null);
    }

    // ------------------------------------------------------------------ SMS, files

    private JsonObject sms(JsonObject b) {
        String phone = str(b, "cellphone");
        String type = str(b, "type");
        if (!md5("cellphone=" + phone + "&type=" + type).equals(str(b, "sign"))) {
            return fail(400, "签名错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        // No text message is sent in this stub, unlike the app's server: the code only goes to
        // standard output and into smsCodes, where smsCode hands it back.
        System.out.println("SMS code for " + phone + " (" + type + "): " + code);
        return ok(null);
    }

    private JsonObject smsVerify(JsonObject b) {
        String key = str(b, "cellphone") + "|" + str(b, "type");
        if (!str(b, "smsCaptcha").equals(smsCodes.get(key))) {
            return fail(400, "验证码错误");
        }
        verified.add(key);
        return ok(null);
    }

    /** Multipart body: keeps the bytes of the part named "file" under its filename. */
    private JsonObject upload(String contentType, byte[] body) {
        String boundary = contentType == null ? null : between(contentType, "boundary=", ";");
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : boundary == null ? new String[0] : text.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            String head = headEnd < 0 ? "" : new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            if (head.contains(" name=\"file\"")) {
                String name = (++seq) + "_" + between(head, "filename=\"", "\"");
                files.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                JsonObject dto = new JsonObject();
                try {
                    dto.addProperty("imageUrl", apiAddress() + "/files/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return ok(dto);
            }
        }
        return fail(400, "缺少文件");
    }

    // ------------------------------------------------------------------ helpers

    /** ApiDataResult: {"code":200,"msg":…,"data":data or null}. */
    private static JsonObject ok(JsonElement data) {
        JsonObject r = fail(200, "操作成功");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** ApiPageListResult of one page (page counts from 1) with the total of all items. */
    private static JsonObject page(JsonArray all, int page, int pageSize) {
        JsonArray data = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            data.add(all.get(i));
        }
        JsonObject r = ok(data);
        r.addProperty("total", all.size());
        return r;
    }

    /** The seed list under section / key ("news" / type, "works" / service_object …), empty if none. */
    private JsonArray seedList(String section, int key) {
        JsonArray list = seed.getAsJsonObject(section).getAsJsonArray(String.valueOf(key));
        return list == null ? new JsonArray() : list;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                hits.add(e);
            }
        }
        return hits;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        JsonArray hits = filter(items, o -> str(o, field).equals(value));
        return hits.size() == 0 ? null : hits.get(0).getAsJsonObject();
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.get(k));
        }
        return o;
    }

    /** The field as a string, "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The body as a JSON object; an empty object when it is not one (multipart, empty). */
    private static JsonObject parse(byte[] raw) {
        try {
            JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String between(String s, String start, String end) {
        int a = s.indexOf(start);
        if (a < 0) {
            return null;
        }
        int b = s.indexOf(end, a + start.length());
        return s.substring(a + start.length(), b < 0 ? s.length() : b);
    }
}
