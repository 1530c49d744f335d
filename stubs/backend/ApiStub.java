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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory API server. Every answer is HTTP 200 with an ApiDataResult or ApiPageListResult JSON
 * envelope; unknown paths get HTTP 404. State lives per instance, so each test starts clean.
 */
public class ApiStub {
    private static final String API = "/srywtb_app/app/";
    private static final String UMBRELLA = "/app/umbrella/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final Set<String> NEEDS_LOGIN = new HashSet<>(Arrays.asList("get/customer", "get/company",
            "update/password", "logout", "customer/save/openId", "umbrella/order", "umbrella/getUmbrellaOrderDetail",
            "file/uploadFile", "qlt/file/uploadFile"));
    private static final String[] LOGIN_DTO = {"id", "userName", "headimgUrl", "cellphone", "realName",
            "validityDate", "validityPeriod", "outsideFlag", "address", "email", "registerTime", "registerDevice",
            "latestLoginTime", "latestLoginDevice", "open", "appMessageIds"};
    private static final String[] USER_DETAILS = {"id", "userName", "headimgUrl", "realName", "cellphone", "idCard",
            "validityDate", "validityPeriod", "outsideFlag", "address", "email", "companyName", "businessLicense",
            "unifiedIdentifyCreditCode", "businessScope"};

    private final int apiPort;
    private final int umbrellaPort;
    private final JsonObject seed;
    private final JsonArray customers;
    private final JsonArray companies;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 3000;
    private HttpServer api;
    private HttpServer umbrella;

    /** Ports: 0 = any free port; umbrellaPort < 0 = no umbrella server. */
    public ApiStub(int apiPort, int umbrellaPort) {
        this.apiPort = apiPort;
        this.umbrellaPort = umbrellaPort;
        InputStream in = ApiStub.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json not on the classpath");
        }
        try {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            in.close();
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
            String p = path.startsWith(prefix) ? path.substring(prefix.length()) : null;
            if (p != null && !umbrellaSide && p.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, p.substring(6));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject answer = null;
            if (p != null) {
                String token = ex.getRequestHeaders().getFirst("access_token");
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (this) {
                    answer = umbrellaSide ? umbrella(p, token, body) : api(p, token, contentType, body);
                }
            }
            if (answer == null) {
                send(ex, 404, JSON, fail(404, "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            data = files.get(name);
            type = fileTypes.get(name);
        }
        if (data == null) {
            send(ex, 404, JSON, fail(404, "文件不存在").toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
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

    private JsonObject api(String p, String token, String contentType, byte[] raw) {
        JsonObject me = token == null ? null : tokens.get(token);
        if (NEEDS_LOGIN.contains(p) && me == null) {
            return fail(401, "请先登录");
        }
        if (p.equals("file/uploadFile") || p.equals("qlt/file/uploadFile")) {
            return upload(contentType, raw);
        }
        JsonObject b = parse(raw);
        if (b == null) {
            return fail(400, "请求格式错误");
        }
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
                return home == null ? fail(400, "暂无数据") : ok(home);
            }
            case "get/weather":
                for (JsonElement e : seed.getAsJsonArray("weather")) {
                    JsonObject w = e.getAsJsonObject();
                    if (str(w, "city").equals(str(b, "city")) && str(w, "county").equals(str(b, "county"))) {
                        return ok(pick(w, "temp1", "temp2"));
                    }
                }
                return fail(400, "暂无天气");
            case "index/search":
                return page(matching(seed.getAsJsonArray("search"), "title", str(b, "title")), 1, Integer.MAX_VALUE);
            case "qlt/search":
                return qltSearch(b);
            case "news/list/news": {
                JsonArray news = seed.getAsJsonObject("news").getAsJsonArray(String.valueOf(num(b, "type", 0)));
                return page(matching(news == null ? new JsonArray() : news, "title", null),
                        num(b, "page", 1), num(b, "pageSize", 10));
            }
            case "qlt/list_title": {
                JsonArray themes = seed.getAsJsonObject("themes").getAsJsonArray(String.valueOf(num(b, "service_object", 0)));
                return ok(themes == null ? new JsonArray() : themes);
            }
            case "qlt/list/hotBusi": {
                JsonArray hot = new JsonArray();
                for (JsonElement e : works(num(b, "service_object", 0))) {
                    if (num(e.getAsJsonObject(), "hot", 0) == 1) {
                        hot.add(e);
                    }
                }
                return ok(hot);
            }
            case "customer/save/openId":
                if (blank(str(b, "openId"))) {
                    return fail(400, "openId不能为空");
                }
                me.addProperty("openId", str(b, "openId"));
                return ok(null);
            case "umbrella/order":
                return order(b);
            case "umbrella/getUmbrellaOrderDetail":
                for (JsonObject o : orders) {
                    if (str(o, "orderNo").equals(str(b, "orderNo"))) {
                        return ok(o);
                    }
                }
                return fail(400, "订单不存在");
            default:
                return null;
        }
    }

    private JsonObject umbrella(String p, String token, byte[] raw) {
        if (!p.equals("getMyUmbrellaOrderList") && !p.equals("wxPayUmbrella")) {
            return null;
        }
        if (token == null || !tokens.containsKey(token)) {
            return fail(401, "请先登录");
        }
        JsonObject b = parse(raw);
        if (b == null) {
            return fail(400, "请求格式错误");
        }
        if (p.equals("wxPayUmbrella")) {
            return fail(402, "未支付");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            if (str(o, "openId").equals(str(b, "openId"))) {
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return ok(data);
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject login(JsonArray accounts, JsonObject b) {
        String name = str(b, "loginName");
        JsonObject acc = null;
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (!blank(name) && (name.equals(str(a, "userName")) || name.equals(str(a, "cellphone")))) {
                acc = a;
                break;
            }
        }
        if (acc == null) {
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
        if (!contains(accounts, me) || (!blank(id) && !id.equals(str(me, "id")))) {
            return fail(400, notFound);
        }
        return ok(pick(me, USER_DETAILS));
    }

    private JsonObject registerCustomer(JsonObject b) {
        JsonObject error = registerError(customers, b);
        if (error == null && find(customers, "cellphone", str(b, "cellphone")) != null) {
            error = fail(400, "手机号已注册");
        }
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
                "unifiedIdentifyCreditCode", "password", "userName", "realName", "legalType", "address", "cellphone",
                "idCard", "legalPersonId"));
    }

    /** The failure answer for a registration, or null: phone verified ("reg"), names given and free. */
    private JsonObject registerError(JsonArray accounts, JsonObject b) {
        if (!verified.contains(str(b, "cellphone") + "|reg")) {
            return fail(400, "请先验证手机号");
        }
        if (blank(str(b, "userName")) || blank(str(b, "password"))) {
            return fail(400, "用户名和密码不能为空");
        }
        return find(accounts, "userName", str(b, "userName")) != null ? fail(400, "用户名已存在") : null;
    }

    private JsonObject created(JsonArray accounts, JsonObject a) {
        String phone = str(a, "cellphone");
        a.addProperty("id", String.valueOf(++seq));
        a.addProperty("registerTime", System.currentTimeMillis());
        a.addProperty("open", 0);
        accounts.add(a);
        verified.remove(phone + "|reg");
        return ok(pick(a, "id", "userName"));
    }

    private JsonObject updatePassword(JsonObject me, JsonObject b) {
        if (!str(me, "password").equals(str(b, "password"))) {
            return fail(400, "原密码错误");
        }
        if (blank(str(b, "newPassword")) || !str(b, "newPassword").equals(str(b, "confirmPassword"))) {
            return fail(400, "两次密码不一致");
        }
        me.addProperty("password", str(b, "newPassword"));
        return ok(new JsonObject());
    }

    private JsonObject resetPassword(JsonObject b) {
        String phone = str(b, "cellphone");
        if (!verified.contains(phone + "|login")) {
            return fail(400, "请先验证手机号");
        }
        if (blank(str(b, "password")) || !str(b, "password").equals(str(b, "confirmPassword"))) {
            return fail(400, "两次密码不一致");
        }
        JsonObject acc = find(customers, "cellphone", phone);
        if (acc == null) {
            return fail(400, "用户不存在");
        }
        acc.addProperty("password", str(b, "password"));
        verified.remove(phone + "|login");
        return ok(null);
    }

    // ------------------------------------------------------------------ SMS

    private JsonObject sms(JsonObject b) {
        String phone = str(b, "cellphone");
        String type = str(b, "type");
        if (!md5("cellphone=" + phone + "&type=" + type).equals(str(b, "sign"))) {
            return fail(400, "签名错误");
        }
        if (!phone.matches("\\d{11}")) {
            return fail(400, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        System.out.println("SMS code for " + phone + " (" + type + "): " + code);
        return ok(null);
    }

    private JsonObject smsVerify(JsonObject b) {
        String key = str(b, "cellphone") + "|" + str(b, "type");
        String code = smsCodes.get(key);
        if (code == null || !code.equals(str(b, "smsCaptcha"))) {
            return fail(400, "验证码错误");
        }
        verified.add(key);
        return ok(null);
    }

    // ------------------------------------------------------------------ work items, orders, files

    private JsonArray works(int serviceObject) {
        JsonArray list = seed.getAsJsonObject("works").getAsJsonArray(String.valueOf(serviceObject));
        return list == null ? new JsonArray() : list;
    }

    private JsonObject qltSearch(JsonObject b) {
        List<JsonElement> hits;
        if (b.has("service_object") && !b.get("service_object").isJsonNull()) {
            hits = matching(works(num(b, "service_object", 0)), "itemName", str(b, "keyword"));
        } else {
            hits = matching(works(0), "itemName", str(b, "keyword"));
            hits.addAll(matching(works(1), "itemName", str(b, "keyword")));
        }
        return page(hits, num(b, "page", 1), num(b, "pageSize", 10));
    }

    private JsonObject order(JsonObject b) {
        if (blank(str(b, "openId"))) {
            return fail(400, "openId不能为空");
        }
        Date now = new Date();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "SY" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + (++seq));
        o.addProperty("openId", str(b, "openId"));
        o.addProperty("status", "unpaid");
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        orders.add(o);
        return ok(o);
    }

    /** Multipart body: finds the part named "file", keeps its filename and bytes. */
    private JsonObject upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return fail(400, "缺少文件");
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = {'\r', '\n', '\r', '\n'};
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blankLine, start);
            if (next < 0) {
                break;
            }
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                if (head.contains(" name=\"file\"")) {
                    String filename = between(head, "filename=\"", "\"");
                    filename = blank(filename) ? "file" : filename.replaceAll(".*[/\\\\]", "");
                    String name = (++seq) + "_" + filename;
                    String type = between(head, "Content-Type:", "\r\n");
                    if (type == null) {
                        type = URLConnection.guessContentTypeFromName(filename);
                    }
                    files.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                    fileTypes.put(name, type == null ? "application/octet-stream" : type.trim());
                    JsonObject dto = new JsonObject();
                    dto.addProperty("imageUrl", apiAddress() + "/files/" + urlEncode(name));
                    return ok(dto);
                }
            }
            pos = next;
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

    /** ApiPageListResult of one page (page counts from 1) over all matches. */
    private static JsonObject page(List<JsonElement> all, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        long from = (long) (Math.max(page, 1) - 1) * size;
        JsonArray data = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            data.add(all.get((int) i));
        }
        JsonObject r = ok(null);
        r.remove("data");
        r.addProperty("total", all.size());
        r.add("data", data);
        return r;
    }

    /** Items whose field contains the text (all items for a null text). */
    private static List<JsonElement> matching(JsonArray items, String field, String text) {
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : items) {
            if (text == null || str(e.getAsJsonObject(), field).contains(text)) {
                hits.add(e);
            }
        }
        return hits;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.get(k));
        }
        return o;
    }

    private static JsonObject find(JsonArray accounts, String field, String value) {
        for (JsonElement e : accounts) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray accounts, JsonObject account) {
        for (JsonElement e : accounts) {
            if (e == account) {
                return true;
            }
        }
        return false;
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

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String between(String s, String start, String end) {
        int a = s.indexOf(start);
        if (a < 0) {
            return null;
        }
        int b = s.indexOf(end, a + start.length());
        return s.substring(a + start.length(), b < 0 ? s.length() : b);
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
