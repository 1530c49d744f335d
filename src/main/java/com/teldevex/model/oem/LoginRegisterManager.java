/*
 * Runs login, registration, password, SMS and user-detail requests, and keeps the logged-in
 * session both in memory and in the local database. Requests go through LoginRegisterSource and
 * are unwrapped by the Api*ErrorTrans transformers. Login and detail fetches then write their
 * results through the two DAOs, and login also copies token, id, real name and login type into
 * ServerOEM.I. autoLoginByDB restores ServerOEM.I from the last stored LoginDto. logout clears
 * both tables and calls ServerOEM.I.loginOut(). The combined SMS methods verify the code first and
 * call the second endpoint only when verification emits true.
 */
package com.teldevex.model.oem;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldevex.model.oem.body.ForgetPasswordBody;
import com.teldevex.model.oem.body.IdBody;
import com.teldevex.model.oem.body.LoginBody;
import com.teldevex.model.oem.body.NewsBody;
import com.teldevex.model.oem.body.RegisterBody;
import com.teldevex.model.oem.body.RegisterCompanyBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.teldevex.model.oem.body.UmbrellBody;
import com.teldevex.model.oem.body.UpdatePasswordBody;
import com.teldevex.model.oem.body.WorkBody;
import com.teldevex.model.oem.dao.DaoSession;
import com.teldevex.model.oem.dao.GreenDaoManager;
import com.teldevex.model.oem.dao.LoginDtoDao;
import com.teldevex.model.oem.dao.UserDetailsDao;
import com.teldevex.model.oem.domain.LoginDto;
import com.teldevex.model.oem.domain.NewsDto;
import com.teldevex.model.oem.domain.ThemeDto;
import com.teldevex.model.oem.domain.UmbrellaOrderList;
import com.teldevex.model.oem.domain.UpdatePasswordDto;
import com.teldevex.model.oem.domain.UserDetails;
import com.teldevex.model.oem.domain.UserInfoDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.teldevex.model.oem.domain.WxPayDto;
import com.teldevex.model.oem.repository.IHttpService;
import com.ray.common.util.CollectionVerify;
import com.selsatra.model.base.http.EmptyGsonConverterFactory;
import com.selsatra.model.base.response.base.trans.ApiDataErrorTrans;
import com.selsatra.model.base.response.base.trans.ApiErrorTrans;
import com.selsatra.model.base.response.base.trans.ApiPageListErrorTrans;
import com.selsatra.model.base.utils.RetrofitHttpUtil;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginRegisterManager {
    private Context context;
    private LoginRegisterSource source;

    /**
     * Both DAOs come from the one DaoSession obtained in the constructor, so database access needs
     * the Context passed at construction.
     */
    private final LoginDtoDao loginDtoDao;
    private final UserDetailsDao userDetailsDao;


    public LoginRegisterManager(Context context) {
        this.context = context;
        source = new LoginRegisterSource();

        DaoSession session = GreenDaoManager.getInstance(context).getSession();
        loginDtoDao = session.getLoginDtoDao();
        userDetailsDao = session.getUserDetailsDao();
    }

    /**
     * Builds a new OkHttpClient from the IHttpService factory builder on every call, with no reuse
     * between calls.
     */
    public OkHttpClient okHttpClient() {
        return IHttpService.Factory.createHttpClient().build();
    }

    /**
     * Uses a lenient Gson wrapped in EmptyGsonConverterFactory and an RxJava call adapter, and
     * passes the base URL through RetrofitHttpUtil.safeUrl. Every call creates a new Retrofit and
     * a new client.
     */
    public Retrofit retrofit(String baseUrl) {
        Gson gson = new GsonBuilder().setLenient().create();
        EmptyGsonConverterFactory gsonConverterFactory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));
        return new Retrofit.Builder()
                .baseUrl(RetrofitHttpUtil.safeUrl(baseUrl))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient())
                .build();
    }

    public Observable<List<WorkDto>> hotbusi(WorkBody workBody) {
        // Unlike hotBusi, this goes through a Retrofit built just for this call instead of
        // LoginRegisterSource; both apply the same unwrapping.
        return retrofit("").create(IHttpService.class).hotBusi(workBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<List<WorkDto>> hotBusi(WorkBody workBody) {
        return source.hotBusi(workBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<List<ThemeDto>> listTitle(WorkBody workBody) {
        return source.listTitle(workBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<Object> getUmbrellaOrderDetail(UmbrellBody umbrellBody) {
        return source.getUmbrellaOrderDetail(umbrellBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<UmbrellaOrderList> getMyUmbrellaOrderList(UmbrellBody umbrellBody) {
        return source.getMyUmbrellaOrderList(umbrellBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<WxPayDto> wxPayUmbrella(UmbrellBody umbrellBody) {
        return source.wxPayUmbrella(umbrellBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    /**
     * List endpoint, so it uses the page-list transformer rather than the data transformer.
     */
    public Observable<List<NewsDto>> news(NewsBody newsBody) {
        return source.news(newsBody).compose(new ApiPageListErrorTrans<>("网络连接失败"));
    }

    /**
     * doOnNext stores the login as type 0 before the subscriber receives it; if the request
     * errors, nothing is saved.
     */
    public Observable<LoginDto> loginCustomer(LoginBody loginBody) {
        return source.loginCustomer(loginBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<LoginDto>() {
            @Override
            public void call(LoginDto loginDto) {
                saveUserInfo(loginDto, 0);
            }
        });
    }

    /**
     * Same as loginCustomer, but the stored login type is 1.
     */
    public Observable<LoginDto> loginCompany(LoginBody loginBody) {
        return source.loginCompany(loginBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<LoginDto>() {
            @Override
            public void call(LoginDto loginDto) {
                saveUserInfo(loginDto, 1);
            }
        });
    }

    /**
     * The details are stored with type 1.
     */
    public Observable<UserDetails> getCompany(String id) {
        IdBody idBody = IdBody.IdBodyBuilder.anIdBody().withId(id).build();
        // Details are written to the database before the subscriber receives them.
        return source.getCompany(idBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<UserDetails>() {
            @Override
            public void call(UserDetails userDetails) {

                saveUserDetails(userDetails, 1);
            }
        });
    }

    /**
     * A null payload is ignored. The stored row takes its id and token from the current
     * ServerOEM.I session, not from the id that was requested. insertOrReplace means a later save
     * with the same key overwrites the earlier one.
     */
    private void saveUserDetails(UserDetails userDetails, int type) {
        if (null == userDetails) {
            return;
        }
        System.out.println("====NAD==" + userDetails.getUserName());
        userDetails.setType(type);
        userDetails.setId(ServerOEM.I.getId());
        userDetails.setAccess_token(ServerOEM.I.getToken());
        userDetails.setSaveTime(System.currentTimeMillis());
        userDetailsDao.insertOrReplace(userDetails);

    }

    /**
     * Customer details are stored with type 0.
     */
    public Observable<UserDetails> getCustomer(String id) {
        IdBody idBody = IdBody.IdBodyBuilder.anIdBody().withId(id).build();
        return source.getCustomer(idBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<UserDetails>() {
            @Override
            public void call(UserDetails userDetails) {
                saveUserDetails(userDetails, 0);
            }
        });
    }

    public Observable<UserInfoDto> register(RegisterBody registerBody) {
        return source.register(registerBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    public Observable<UserInfoDto> registerCustomer(RegisterBody registerBody) {
        return source.registerCustomer(registerBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }
    public Observable<UpdatePasswordDto> updatePassword(UpdatePasswordBody updateBody) {
        return source.updatePassword(updateBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    public Observable<Boolean> logout(String id) {
        IdBody idBody = IdBody.IdBodyBuilder.anIdBody().withId(id).build();
        // doOnNext runs for any emitted Boolean, false included, and nothing is cleared if the
        // stream errors. The login table is cleared, then the in-memory session, then the details
        // table.
        return source.logout(idBody).compose(new ApiErrorTrans("网络连接失败")).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                cleanLoginInfoOnDb();
                ServerOEM.I.loginOut();
                cleanUserDetailsOnDb();

            }
        });
    }

    public Observable<Boolean> sms(SmsBody smsBody) {
        return source.sms(smsBody).compose(new ApiErrorTrans("网络连接失败"));
    }

    public Observable<Boolean> forgetPassword(ForgetPasswordBody forgetPasswordBody) {
        return source.forgetPassword(forgetPasswordBody).compose(new ApiErrorTrans("网络连接失败"));
    }

    /**
     * The registration request is sent only after verification emits true. A false result becomes
     * an error Throwable with a fixed message, and the registration endpoint is never called. The
     * trailing doOnNext only prints; it does not save anything.
     */
    public Observable<UserInfoDto> smsVerifyAndRegisterCustomer(SmsVerifyBody smsVerifyBody, final RegisterBody registerBody) {
        return source.smsVerify(smsVerifyBody).compose(new ApiErrorTrans("网络连接失败")).flatMap(new Func1<Boolean, Observable<UserInfoDto>>() {
            @Override
            public Observable<UserInfoDto> call(Boolean aBoolean) {
                if (aBoolean) {
                    return source.registerCustomer(registerBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<UserInfoDto>() {
                        @Override
                        public void call(UserInfoDto userInfoDto) {
                            System.out.println("保存数据到数据库");
                        }
                    });
                } else {
                    return Observable.error(new Throwable("验证码错误"));
                }
            }
        });
    }

    /**
     * Same verify-then-call chain as the register variants. The reset is sent only when
     * verification emits true, and the result stays a Boolean.
     */
    public Observable<Boolean> smsVerifyAndResetPassword(SmsVerifyBody smsVerifyBody, final ForgetPasswordBody forgetPasswordBody) {

        return source.smsVerify(smsVerifyBody).compose(new ApiErrorTrans("网络连接失败")).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                if (aBoolean) {
                    return source.forgetPassword(forgetPasswordBody).compose(new ApiErrorTrans("网络连接失败"));
                } else {
                    return Observable.error(new Throwable("验证码错误"));
                }
            }
        });
    }

    /**
     * Mirrors smsVerifyAndRegisterCustomer but calls registerCompany with the company body.
     */
    public Observable<UserInfoDto> smsVerifyAndRegisterCompany(SmsVerifyBody smsVerifyBody, final RegisterCompanyBody registerBody) {
        return source.smsVerify(smsVerifyBody).compose(new ApiErrorTrans("网络连接失败")).flatMap(new Func1<Boolean, Observable<UserInfoDto>>() {
            @Override
            public Observable<UserInfoDto> call(Boolean aBoolean) {
                if (aBoolean) {
                    return source.registerCompany(registerBody).compose(new ApiDataErrorTrans<>("网络连接失败")).doOnNext(new Action1<UserInfoDto>() {
                        @Override
                        public void call(UserInfoDto userInfoDto) {
                            System.out.println("保存数据到数据库");
                        }
                    });
                } else {
                    return Observable.error(new Throwable("验证码错误"));
                }
            }
        });
    }

    /**
     * loginType is 0 from loginCustomer and 1 from loginCompany. The in-memory session is set
     * first, then the same type and a save timestamp are written onto the LoginDto row.
     */
    public void saveUserInfo(LoginDto loginDto, int loginType) {
        if (null == loginDto) {
            return;
        }

        ServerOEM.I.setToken(loginDto.getAccess_token());
        ServerOEM.I.setId(loginDto.getId());
        ServerOEM.I.setRealName(loginDto.getRealName());
        ServerOEM.I.setPersonal(loginType);

        loginDto.setPersonal(loginType);
        loginDto.setSaveTime(System.currentTimeMillis());
        loginDtoDao.insertOrReplace(loginDto);

    }

    /**
     * Requires a saved login. With an empty table, getUserInfoDtoByDb returns null and the first
     * call on it throws NullPointerException. It re-applies the stored credentials and then
     * changes only the login type.
     */
    public void updatePersonal(int type) {
        LoginDto userInfoDtoByDb = getUserInfoDtoByDb();
        ServerOEM.I.setToken(userInfoDtoByDb.getAccess_token());
        ServerOEM.I.setId(userInfoDtoByDb.getId());
        ServerOEM.I.setRealName(userInfoDtoByDb.getRealName());
        ServerOEM.I.setPersonal(type);

        userInfoDtoByDb.setPersonal(type);
        userInfoDtoByDb.setSaveTime(System.currentTimeMillis());
        loginDtoDao.insertOrReplace(userInfoDtoByDb);
    }

    /**
     * Loads every stored row and returns the last one in loadAll order; returns null when the list
     * fails the isEffective check.
     */
    public LoginDto getUserInfoDtoByDb() {
        List<LoginDto> dtos = loginDtoDao.loadAll();
        if (CollectionVerify.isEffective(dtos)) {
            return dtos.get(dtos.size() - 1);
        }
        return null;
    }
    /**
     * Same last-row rule as getUserInfoDtoByDb, applied to the details table.
     */
    public UserDetails getUserDetailsDao() {
        List<UserDetails> dtos = userDetailsDao.loadAll();
        if (CollectionVerify.isEffective(dtos)) {
            return dtos.get(dtos.size() - 1);
        }
        return null;
    }

    /**
     * Does nothing when no login is stored. Otherwise it restores the session without any network
     * call, so the stored token is reused as is.
     */
    public void autoLoginByDB() {
        LoginDto infoDtoByDb = getUserInfoDtoByDb();
        if (null == infoDtoByDb) {
            return;
        }
        ServerOEM.I.setToken(infoDtoByDb.getAccess_token());
        ServerOEM.I.setRealName(infoDtoByDb.getRealName());
        ServerOEM.I.setId(infoDtoByDb.getId());
        ServerOEM.I.setPersonal(infoDtoByDb.getPersonal());
    }

    /**
     * Package-private and called only from logout here. The null check skips the delete when the
     * DAO is absent.
     */
    void cleanLoginInfoOnDb() {
        if (null != loginDtoDao) {
            loginDtoDao.deleteAll();
        }
    }

    void cleanUserDetailsOnDb() {
        if (null != userDetailsDao) {
            userDetailsDao.deleteAll();
        }
    }
}
