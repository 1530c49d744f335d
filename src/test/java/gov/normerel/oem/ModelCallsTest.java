/*
 * Checks model-layer calls directly, without screens, against the server the base class runs.
 * errorOf() subscribes a TestSubscriber and returns the single error a call ends in; it is used
 * for every failure path: an unpaid order, a missing token, no connection, an empty body and a
 * read that never answers. Success values come from toBlocking().single(). The last test
 * serializes bodies through sent() with ApiGsonConverterFactory to inspect the JSON. ServerOEM.I
 * is shared state: login(), loginOut(), setApiAddress() and setAccountUuid() change what later
 * calls in the same test see.
 */
package gov.normerel.oem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsatra.model.base.constants.HttpConstants;
import com.selsatra.model.base.request.public_health.ApiGsonConverterFactory;
import com.selsatra.model.base.request.public_health.BaseReqDO;
import com.sun.net.httpserver.HttpServer;
import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.IndexSearchBody;
import com.teldevex.model.oem.body.OpenIdBody;
import com.teldevex.model.oem.body.RegisterBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.teldevex.model.oem.body.UmbrellBody;
import com.teldevex.model.oem.domain.UmbrellaOrderList;
import com.teldevex.model.oem.domain.UserInfoDto;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import gov.normerel.oem.bean.SmsSign;
import gov.normerel.oem.utils.MD5Utils;
import gov.normerel.oem.utils.SignUtils;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Model calls no screen uses yet, the auth header, the converters and the transformers' error paths. */
public class ModelCallsTest extends AppTestBase {

    /**
     * Overrides the base class's umbrella port for this test class.
     */
    @Override
    protected int umbrellaPort() {
        return 9096;
    }

    /** The error the call ends in (it runs synchronously: no schedulers). */
    private static Throwable errorOf(Observable<?> call) {
        // The calls run on the subscribing thread unless a test adds a scheduler, so subscribe
        // usually returns only after the terminal event.
        TestSubscriber<Object> s = new TestSubscriber<>();
        call.subscribe(s);
        // The wait is bounded at 20 seconds, which is longer than the 10-second read timeout the
        // last network case depends on.
        s.awaitTerminalEvent(20, TimeUnit.SECONDS);
        // Exactly one error event is required, so a call that succeeds or times out fails here
        // instead of returning null.
        assertEquals(1, s.getOnErrorEvents().size());
        return s.getOnErrorEvents().get(0);
    }

    private static UmbrellBody umbrella(String openId, String orderNo) {
        UmbrellBody body = new UmbrellBody();
        body.setOpenId(openId);
        body.setOrderNo(orderNo);
        return body;
    }

    @Test
    public void umbrellaOrderFromOpenIdToUnpaidPayment() {
        login("zhangsan", 0);
        HomeManager home = new HomeManager();
        LoginRegisterManager manager = new LoginRegisterManager(app);
        // The open id must be bound before an order can be made for it; the returned order number
        // is reused for the detail, list and payment calls.
        assertTrue(home.openId("wx-open-1").toBlocking().single());
        String orderNo = (String) ((Map<?, ?>) home.order("wx-open-1").toBlocking().single()).get("orderNo");
        assertTrue(orderNo.startsWith("SY"));

        // The detail and order entries come back as loosely typed maps, so their fields are read
        // by key.
        Map<?, ?> detail = (Map<?, ?>) manager.getUmbrellaOrderDetail(umbrella("wx-open-1", orderNo)).toBlocking().single();
        assertEquals(orderNo, detail.get("orderNo"));
        // api.umbrella.example:9096 through the JVM hosts file
        UmbrellaOrderList list = manager.getMyUmbrellaOrderList(umbrella("wx-open-1", null)).toBlocking().single();
        assertEquals(1, list.getTotal());
        assertEquals(orderNo, ((Map<?, ?>) list.getList().get(0)).get("orderNo"));

        // billing stays in force: unpaid is a failure code, passed on with the server's message
        Throwable unpaid = errorOf(manager.wxPayUmbrella(umbrella("wx-open-1", orderNo)));
        assertEquals("未支付", unpaid.getMessage());
        // A failure code surfaces as a plain exception carrying the server's message, while a
        // connection failure below is an IOException.
        assertFalse(unpaid instanceof IOException);
    }

    @Test
    public void registerAfterTheSmsCodeIsVerified() {
        String phone = "13807939999";
        LoginRegisterManager manager = new LoginRegisterManager(app);
        SmsSign sign = new SmsSign();
        sign.setCellphone(phone);
        sign.setType("reg");
        // The request is signed by SignUtils over an SmsSign that holds the same phone and type,
        // so all three must agree.
        assertTrue(manager.sms(SmsBody.SmsBodyBuilder.aSmsBody().withCellphone(phone).withType("reg")
                .withSign(SignUtils.getSign(sign)).build()).toBlocking().single());
        SmsVerifyBody verify = SmsVerifyBody.SmsVerifyBodyBuilder.aSmsVerifyBody().withCellphone(phone)
                .withType("reg").withSmsCaptcha(stub.smsCode(phone, "reg")).build();
        // Verification goes through the raw HTTP service, which returns the response object and
        // its code rather than unwrapped data.
        assertEquals(200, ServerOEM.I.getHttpService().smsVerify(verify).toBlocking().single().getCode());

        // The password is sent as MD5Utils output, not as plain text.
        RegisterBody body = RegisterBody.RegisterBodyBuilder.aRegisterBody().withCellphone(phone).withRealName("李四")
                .withIdcard("360101199001011234").withPassword(MD5Utils.encrypt("123456")).withValidityDate("2020-01-01")
                .withValidityPeriod("10").withOutsideFlag("0").withAddress("上饶").withEmail("lisi@example.com")
                .withUserName("lisi").build();
        UserInfoDto user = manager.register(body).toBlocking().single();
        assertEquals("lisi", user.getUserName());
        // Logging in by cellphone must reach the user just registered, whose id ServerOEM.I then
        // holds.
        login(phone, 0);
        assertEquals(user.getId(), ServerOEM.I.getId());
    }

    @Test
    public void accessTokenHeaderOnlyWhileLoggedIn() {
        HomeManager home = new HomeManager();
        // the stand-in answers 401 "请先登录" when the header is missing: a failure code gives its message
        Throwable before = errorOf(home.openId("wx-open-1"));
        assertEquals("请先登录", before.getMessage());
        assertFalse(before instanceof IOException);
        login("zhangsan", 0);
        // After login the same call succeeds, so the token header is present once a session
        // exists.
        assertTrue(home.openId("wx-open-1").toBlocking().single());
        // loginOut() clears the session, and the next call fails again just as before login.
        ServerOEM.I.loginOut();
        assertEquals("请先登录", errorOf(home.openId("wx-open-1")).getMessage());
    }

    @Test
    public void noConnectionIsNetworkErrorAndEmptyBodyIsNoParseError() throws IOException {
        // With the server stopped, every call fails to connect.
        stub.stop();
        HomeManager home = new HomeManager();
        // Each of the three manager calls must map a connection failure to an IOException with the
        // network failure message.
        for (Observable<?> call : new Observable<?>[]{home.openId("wx"), home.order("wx"),
                home.indexSearch(IndexSearchBody.IndexSearchBodyBuilder.anIndexSearchBody().withTitle("社保").build())}) {
            Throwable e = errorOf(call);
            assertTrue(e instanceof IOException);
            assertEquals("网络连接失败", e.getMessage());
        }

        // Port 0 picks a free loopback port; in HttpServer, a response length of -1 means headers
        // only, with no body.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", ex -> {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            // Redirects every following call to the empty server.
            ServerOEM.I.setApiAddress("http://127.0.0.1:" + empty.getAddress().getPort() + "/srywtb_app/app");
            OpenIdBody body = OpenIdBody.OpenIdBodyBuilder.anOpenIdBody().withOpenId("wx").build();
            // The raw service gives null for the empty body instead of failing.
            assertNull(ServerOEM.I.getHttpService().openId(body).toBlocking().single());
            // The manager turns that null into an error with HttpConstants.DEFAULT_ERROR_MESSAGE;
            // no network error happened, so it is not an IOException.
            Throwable e = errorOf(home.openId("wx"));
            assertFalse(e instanceof IOException);
            assertEquals(HttpConstants.DEFAULT_ERROR_MESSAGE, e.getMessage());
        } finally {
            empty.stop(0);
        }

        // A server that takes the connection and never answers: the read gives up after 10 s.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With a backlog of 1, the connection is accepted but nothing ever reads or writes it,
            // so the call hangs until the client's read timeout.
            ServerOEM.I.setApiAddress("http://127.0.0.1:" + silent.getLocalPort() + "/srywtb_app/app");
            // subscribeOn(Schedulers.io()) moves the blocking call off the test thread, and
            // errorOf waits for its error.
            assertEquals("网络连接失败", errorOf(home.openId("wx").subscribeOn(Schedulers.io())).getMessage());
        }
    }

    /**
     * A BaseReqDO subclass with one field of its own, so the JSON shows both the inherited fields
     * the converter sets and an ordinary one.
     */
    static class CommitBody extends BaseReqDO {
        String name = "n";
    }

    /**
     * Asks Retrofit for the request converter of the body's runtime class with no annotations,
     * writes the RequestBody into a buffer and parses the UTF-8 text back as JSON.
     */
    private static JsonObject sent(Retrofit retrofit, Object body) throws IOException {
        @SuppressWarnings("unchecked")
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) retrofit
                .requestBodyConverter(body.getClass(), new Annotation[0], new Annotation[0]);
        Buffer buffer = new Buffer();
        converter.convert(body).writeTo(buffer);
        return new JsonParser().parse(buffer.readUtf8()).getAsJsonObject();
    }

    @Test
    public void converterStampsOnlyCommitOperations() throws IOException {
        // The converter was given ServerOEM.I, so the account uuid must be set before converting.
        ServerOEM.I.setAccountUuid("acc-uuid-7");
        // Retrofit.Builder requires a base URL, but no request is sent here.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(stub.apiAddress() + "/")
                .addConverterFactory(ApiGsonConverterFactory.newApiGsonConverterFactory(ServerOEM.I)).build();
        CommitBody commit = new CommitBody();
        commit.setCommitOperate(true);
        commit.setIP("10.0.0.9");
        JsonObject json = sent(retrofit, commit);
        // For a commit operation, the caller's IP is blanked and operatorUID is added from the
        // account uuid, while the body's own field passes through.
        assertEquals("", json.get("IP").getAsString());
        assertEquals("acc-uuid-7", json.get("operatorUID").getAsString());
        assertEquals("n", json.get("name").getAsString());

        CommitBody query = new CommitBody();
        query.setIP("10.0.0.9");
        json = sent(retrofit, query);
        assertEquals("10.0.0.9", json.get("IP").getAsString());
        // A body that is not a commit operation keeps its IP and gets no operatorUID.
        assertFalse(json.has("operatorUID"));
        // An OpenIdBody serializes to its openId alone, with nothing added.
        assertEquals("{\"openId\":\"wx\"}",
                sent(retrofit, OpenIdBody.OpenIdBodyBuilder.anOpenIdBody().withOpenId("wx").build()).toString());
    }
}
