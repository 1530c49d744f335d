/*
 * Retrofit interface for the app's backend, where each method maps to one endpoint and returns an
 * RxJava 1 Observable of the parsed reply. Most endpoints post a JSON body and return an
 * ApiDataResult or ApiPageListResult. Factory.create builds the implementation, pointing relative
 * paths at ServerOEM.I's API address and sending every call through one OkHttpClient with auth
 * header, logging and network error interceptors. Three umbrella endpoints carry absolute URLs,
 * which Retrofit uses as given instead of the base URL, while still going through that same
 * client. Nothing is sent until an Observable is subscribed, and each subscription issues its own
 * request.
 */
package com.teldevex.model.oem.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.ForgetPasswordBody;
import com.teldevex.model.oem.body.HomeBody;
import com.teldevex.model.oem.body.IdBody;
import com.teldevex.model.oem.body.IndexSearchBody;
import com.teldevex.model.oem.body.LoginBody;
import com.teldevex.model.oem.body.NewsBody;
import com.teldevex.model.oem.body.OpenIdBody;
import com.teldevex.model.oem.body.QltSearchBody;
import com.teldevex.model.oem.body.RegisterBody;
import com.teldevex.model.oem.body.RegisterCompanyBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.teldevex.model.oem.body.UmbrellBody;
import com.teldevex.model.oem.body.UpdatePasswordBody;
import com.teldevex.model.oem.body.WeatherBody;
import com.teldevex.model.oem.body.WorkBody;
import com.teldevex.model.oem.domain.FileDto;
import com.teldevex.model.oem.domain.HomeResultDto;
import com.teldevex.model.oem.domain.HomeSearchDto;
import com.teldevex.model.oem.domain.LoginDto;
import com.teldevex.model.oem.domain.NewsDto;
import com.teldevex.model.oem.domain.ThemeDto;
import com.teldevex.model.oem.domain.UmbrellaOrderList;
import com.teldevex.model.oem.domain.UpdatePasswordDto;
import com.teldevex.model.oem.domain.UserDetails;
import com.teldevex.model.oem.domain.UserInfoDto;
import com.teldevex.model.oem.domain.WeToken;
import com.teldevex.model.oem.domain.WeatherDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.teldevex.model.oem.domain.WxPayDto;
import com.selsatra.model.base.constants.HttpConstants;
import com.selsatra.model.base.http.AccountAuthHeaderInterceptor;
import com.selsatra.model.base.http.EmptyGsonConverterFactory;
import com.selsatra.model.base.http.NetworkErrorInterceptor;
import com.selsatra.model.base.response.base.ApiDataResult;
import com.selsatra.model.base.response.base.ApiPageListResult;
import com.selsatra.model.base.utils.RetrofitHttpUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IHttpService {
    /**
     * Paths without a scheme, like this one, resolve against the base URL set in Factory.create,
     * so "login" lands under the configured API address.
     */
    @POST("login")
    Observable<ApiDataResult<LoginDto>> login(@Body LoginBody body);

    @POST("register")
    Observable<ApiDataResult<UserInfoDto>> register(@Body RegisterBody body);

    @POST("login/company")
    Observable<ApiDataResult<LoginDto>> loginCompany(@Body LoginBody body);

    @POST("login/customer")
    Observable<ApiDataResult<LoginDto>> loginCustomer(@Body LoginBody body);

    @POST("register/company")
    Observable<ApiDataResult<UserInfoDto>> registerCompany(@Body RegisterCompanyBody body);

    @POST("register/customer")
    Observable<ApiDataResult<UserInfoDto>> registerCustomer(@Body RegisterBody body);

    /**
     * getCompany and getCustomer send the same IdBody and differ only by path.
     */
    @POST("get/company")
    Observable<ApiDataResult<UserDetails>> getCompany(@Body IdBody body);

    @POST("get/customer")
    Observable<ApiDataResult<UserDetails>> getCustomer(@Body IdBody body);

    //获得首页内容
    @POST("index")
    Observable<ApiDataResult<HomeResultDto>> index(@Body HomeBody body);

    //新闻
    @POST("news/list/news")
    Observable<ApiPageListResult<NewsDto>> news(@Body NewsBody body);

    //修改密码
    @POST("update/password")
    Observable<ApiDataResult<UpdatePasswordDto>> updatePassword(@Body UpdatePasswordBody body);

    //忘记密码
    @POST("save/cusPassword")
    Observable<ApiDataResult<Object>> forgetPassword(@Body ForgetPasswordBody body);

    //登出
    @POST("logout")
    Observable<ApiDataResult<Object>> logout(@Body IdBody body);

    //获取天气
    @POST("get/weather")
    Observable<ApiDataResult<WeatherDto>> weather(@Body WeatherBody body);

    //搜索
    @POST("index/search")
    Observable<ApiPageListResult<HomeSearchDto>> indexSearch(@Body IndexSearchBody body);

    //搜索
    @POST("qlt/search")
    Observable<ApiPageListResult<WorkDto>> qltSearch(@Body QltSearchBody body);

    //短信验证
    @POST("sms")
    Observable<ApiDataResult<Object>> sms(@Body SmsBody body);

    //校验短信
    @POST("sms/verify")
    Observable<ApiDataResult<Object>> smsVerify(@Body SmsVerifyBody body);

    //获得主题
    @POST("qlt/list_title")
    Observable<ApiDataResult<List<ThemeDto>>> listTitle(@Body WorkBody body);

    //获得热门
    @POST("qlt/list/hotBusi")
    Observable<ApiDataResult<List<WorkDto>>> hotBusi(@Body WorkBody body);

    //上传图片
    @Multipart
    @POST("file/uploadFile")
    Observable<ApiDataResult<FileDto>> uploadFile(@Part("description") RequestBody description,
                                                  @Part MultipartBody.Part file);

    //上传图片
    @Multipart
    @POST("qlt/file/uploadFile")
    Observable<ApiDataResult<FileDto>> qltUploadFile(@Part("description") RequestBody description,
                                                  @Part MultipartBody.Part file);

    /** 根据code获取微信令牌 */
    @GET("oauth2/access_token")
    Observable<WeToken> access_token(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code,
                                     @Query("grant_type") String grant_type);

    /** 保存微信openId */
    @POST("customer/save/openId")
    Observable<ApiDataResult<Object>> openId(@Body OpenIdBody body);

    /** 下单 */
    @POST("umbrella/order")
    Observable<ApiDataResult<Object>> order(@Body OpenIdBody body);

    /** 微信支付 */
    @POST("http://api.umbrella.example:9096/app/umbrella/wxPayUmbrella")
    Observable<ApiDataResult<WxPayDto>> wxPayUmbrella(@Body UmbrellBody body);

    /** 查询订单详情 */
    @POST("umbrella/getUmbrellaOrderDetail")
    Observable<ApiDataResult<Object>> getUmbrellaOrderDetail(@Body UmbrellBody body);

    /** 我的订单列表 */
    @POST("http://api.umbrella.example:9096/app/umbrella/getMyUmbrellaOrderList")
    Observable<ApiDataResult<UmbrellaOrderList>> getMyUmbrellaOrderList(@Body UmbrellBody body);

    /** 申请退款 */
    @POST("http://api.umbrella.example:9096/app/umbrella/applyReturnUmbrella")
    Observable<ApiDataResult<Object>> applyReturnUmbrella(@Body UmbrellBody body);

    /**
     * Holds only static builders. Each create() call builds a fresh OkHttpClient and Retrofit,
     * each with its own connection pool, rather than sharing one.
     */
    class Factory {
        public static IHttpService create() {
            // Lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted
            // strings, instead of throwing.
            Gson gson = new GsonBuilder().setLenient().create();
            // The EmptyGsonConverterFactory wrapper, not the bare Gson factory, is what gets
            // registered with Retrofit below.
            EmptyGsonConverterFactory gsonConverterFactory = new EmptyGsonConverterFactory(
                    GsonConverterFactory.create(gson));

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();
            // BASIC logs only the request and response lines, so no auth header, password or token
            // in a header or body reaches the log.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order added. The auth header is attached before
            // the logger runs. The network error interceptor runs innermost, next to the actual call.
            builder.addInterceptor(new AccountAuthHeaderInterceptor(ServerOEM.I));
            builder.addInterceptor(httpLoggingInterceptor);
            builder.addInterceptor(networkErrorInterceptor);
            // 10 seconds each for connect, read and write.
            builder.connectTimeout(HttpConstants.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            // Both limits are read as milliseconds, and write shares the read limit.
            builder.readTimeout(HttpConstants.API_TIMEOUT, TimeUnit.MILLISECONDS);
            builder.writeTimeout(HttpConstants.API_TIMEOUT, TimeUnit.MILLISECONDS);
            // Retrofit.Builder.baseUrl throws if the URL's path does not end in "/", and the
            // address passes through RetrofitHttpUtil.safeUrl before it gets there.
            // RxJavaCallAdapterFactory.create() runs each call synchronously on the subscribing
            // thread, so callers need subscribeOn to keep requests off the main thread.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(RetrofitHttpUtil.safeUrl(ServerOEM.I.getApiAddress()))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(builder.build())
                    .build();
            // Returns a dynamic proxy, and Retrofit checks each method's annotations when that
            // method is first called.
            return retrofit.create(IHttpService.class);
        }

        // 获取OKhttp的builder
        public static OkHttpClient.Builder createHttpClient() {
            // Uses the same logging and network error interceptors as create, but has no
            // AccountAuthHeaderInterceptor. Only the connect timeout is set, so read and write
            // keep OkHttp's own defaults.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(httpLoggingInterceptor);
            builder.addInterceptor(networkErrorInterceptor);
            builder.connectTimeout(HttpConstants.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            // The builder is returned unbuilt so callers can add interceptors or timeouts before
            // build().
            return builder;
        }
    }
}
