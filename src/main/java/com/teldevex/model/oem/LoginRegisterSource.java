/*
 * Forwards each app request to the shared HTTP service: every method fetches the service from the
 * ServerOEM.I singleton, passes its request body through unchanged and hands the resulting rx
 * Observable back to the caller. The class keeps no state of its own, so its methods can be called
 * in any order and on any instance. The service is looked up on every call rather than stored. A
 * call made after ServerOEM.setApiAddress changes the address therefore gets a freshly created
 * service, because that setter drops the cached one. All methods are package-private, so only code
 * in this package can use them.
 */
package com.teldevex.model.oem;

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
import com.teldevex.model.oem.domain.LoginDto;
import com.teldevex.model.oem.domain.NewsDto;
import com.teldevex.model.oem.domain.ThemeDto;
import com.teldevex.model.oem.domain.UmbrellaOrderList;
import com.teldevex.model.oem.domain.UpdatePasswordDto;
import com.teldevex.model.oem.domain.UserDetails;
import com.teldevex.model.oem.domain.UserInfoDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.teldevex.model.oem.domain.WxPayDto;
import com.selsatra.model.base.response.base.ApiDataResult;
import com.selsatra.model.base.response.base.ApiPageListResult;

import java.util.List;

import rx.Observable;

public class LoginRegisterSource {
    /////////////////////////////////////////////////////////////////////////
    // 业务列表
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<List<WorkDto>>> hotBusi(WorkBody workBody) {
        // Nothing is caught or retried here. If creating the service fails, the exception is
        // thrown from this call itself, before any Observable exists, and the same holds for every
        // method below.
        return ServerOEM.I.getHttpService().hotBusi(workBody);
    }


    /////////////////////////////////////////////////////////////////////////
    // 主题列表
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<List<ThemeDto>>> listTitle(WorkBody workBody) {
        // Takes the same WorkBody as hotBusi, so one body built with a service_object value can
        // feed both calls.
        return ServerOEM.I.getHttpService().listTitle(workBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 新闻列表
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiPageListResult<NewsDto>> news(NewsBody newsBody) {
        // Unlike the list calls above, the result is an ApiPageListResult, so the page data comes
        // back in that wrapper rather than in ApiDataResult.
        return ServerOEM.I.getHttpService().news(newsBody);
    }


    /////////////////////////////////////////////////////////////////////////
    // 忘记密码
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<Object>> forgetPassword(ForgetPasswordBody forgetPasswordBody) {
        // The payload is typed only as Object, so no typed data is promised for a success.
        return ServerOEM.I.getHttpService().forgetPassword(forgetPasswordBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 登录
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<LoginDto>> login(LoginBody loginBody) {
        // login, loginCustomer and loginCompany all send a LoginBody and expect a LoginDto. Only
        // the service method called differs, so the caller picks the account kind by choosing
        // which one to call.
        return ServerOEM.I.getHttpService().login(loginBody);
    }

    Observable<ApiDataResult<LoginDto>> loginCustomer(LoginBody loginBody) {
        return ServerOEM.I.getHttpService().loginCustomer(loginBody);
    }

    Observable<ApiDataResult<LoginDto>> loginCompany(LoginBody loginBody) {
        return ServerOEM.I.getHttpService().loginCompany(loginBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 注册
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<UserInfoDto>> register(RegisterBody registerBody) {
        return ServerOEM.I.getHttpService().register(registerBody);
    }

    Observable<ApiDataResult<UserInfoDto>> registerCustomer(RegisterBody registerBody) {
        return ServerOEM.I.getHttpService().registerCustomer(registerBody);
    }

    /**
     * Unlike register and registerCustomer, which share RegisterBody, this needs the wider
     * RegisterCompanyBody, whose unset fields stay null.
     */
    Observable<ApiDataResult<UserInfoDto>> registerCompany(RegisterCompanyBody registerBody) {
        return ServerOEM.I.getHttpService().registerCompany(registerBody);
    }


    /////////////////////////////////////////////////////////////////////////
    // 修改密码
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<UpdatePasswordDto>> updatePassword(UpdatePasswordBody updatePasswordBody) {
        return ServerOEM.I.getHttpService().updatePassword(updatePasswordBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 注销登录
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<Object>> logout(IdBody idBody) {
        // This only sends the request. It does not clear the session held in ServerOEM, which
        // ServerOEM.loginOut does separately.
        return ServerOEM.I.getHttpService().logout(idBody);
    }

    /**
     * getCompany and getCustomer take the same IdBody and return the same UserDetails type,
     * differing only in the service method called.
     */
    Observable<ApiDataResult<UserDetails>> getCompany(IdBody idBody) {
        return ServerOEM.I.getHttpService().getCompany(idBody);
    }

    Observable<ApiDataResult<UserDetails>> getCustomer(IdBody idBody) {
        return ServerOEM.I.getHttpService().getCustomer(idBody);
    }


    /////////////////////////////////////////////////////////////////////////
    // 短信获取验证码
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<Object>> sms(SmsBody smsBody) {
        // Nothing here links sms to smsVerify; the order of requesting a code and then checking it
        // is left to the caller.
        return ServerOEM.I.getHttpService().sms(smsBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 短信验证验证码
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<Object>> smsVerify(SmsVerifyBody smsVerifyBody) {
        return ServerOEM.I.getHttpService().smsVerify(smsVerifyBody);
    }


    /////////////////////////////////////////////////////////////////////////
    // 获取我所有的雨伞订单
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<UmbrellaOrderList>> getMyUmbrellaOrderList(UmbrellBody umbrellBody) {
        // List, detail and payment all take the same UmbrellBody. The detail call returns an
        // untyped Object payload, while the payment call returns a WxPayDto.
        return ServerOEM.I.getHttpService().getMyUmbrellaOrderList(umbrellBody);
    }
    /////////////////////////////////////////////////////////////////////////
    // 获取我的雨伞订单详情
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<Object>> getUmbrellaOrderDetail(UmbrellBody umbrellBody) {
        return ServerOEM.I.getHttpService().getUmbrellaOrderDetail(umbrellBody);
    }

    /////////////////////////////////////////////////////////////////////////
    // 支付雨伞
    /////////////////////////////////////////////////////////////////////////
    Observable<ApiDataResult<WxPayDto>> wxPayUmbrella(UmbrellBody umbrellBody) {
        return ServerOEM.I.getHttpService().wxPayUmbrella(umbrellBody);
    }



}
