/*
 * Holds the app's single session and connection state in the static instance I: the user id,
 * access token, account uuid, real name and personal flag, plus the API address and a lazily built
 * HTTP service. LoginRegisterSource reaches the network only through getHttpService. That method
 * builds the service on first use and caches it until setApiAddress receives a different address.
 */
package com.teldevex.model.oem;

import android.text.TextUtils;

import com.teldevex.model.oem.repository.IHttpService;
import com.ray.common.lang.Strings;
import com.selsatra.model.base.IServer;

public class ServerOEM implements IServer {
    public static final ServerOEM I = new ServerOEM();
    public static final String HOST_H5 = "http://app.example:8080";
    public static final boolean isRelease = true;

    public String getId() {
        // A null or blank id is reported as the empty string, so callers never receive null here.
        return Strings.isBlank(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;
    String access_token;
    String accountUuid;
    String realName;
    int personal;

    @Override
    public String getToken() {
        return access_token;
    }

    @Override
    public void setToken(String token) {
        this.access_token = token;
    }

    @Override
    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    @Override
    public String getRealName() {
        return realName;
    }

    @Override
    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public void setPersonal(int personal) {
        this.personal = personal;
    }

    @Override
    public int getPersonal() {
        return personal;
    }

    @Override
    public String getAccountUuid() {
        return accountUuid;
    }

    String apiAddress = "http://app.example:8080/srywtb_app/app";

    public String getApiAddress() {
        return apiAddress;
    }

    public void setApiAddress(String apiAddress) {
        // a new address invalidates the cached http service
        if (!TextUtils.equals(this.apiAddress, apiAddress)) {
            // Setting the same address keeps the cached service; only a differing one makes
            // getHttpService create a new one.
            if (httpService != null) {
                httpService = null;
            }
        }
        this.apiAddress = apiAddress;
    }


    IHttpService httpService;

    public IHttpService getHttpService() {
        if (httpService == null) {
            httpService = IHttpService.Factory.create();
        }
        return httpService;
    }

    public boolean isLogin() {
        return !Strings.isBlank(id);
    }

    public void loginOut() {
        // realName and personal are left as they were; only id, accountUuid and the token are
        // reset. The empty id makes isLogin return false.
        this.id = "";
        this.accountUuid = "";
        this.access_token = "";
    }
}
