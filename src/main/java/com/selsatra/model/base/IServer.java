/*
 * Read and write access to the session token, account UUID, real name and an int personal value,
 * consumed by request-side code.
 */
package com.selsatra.model.base;

public interface IServer {

     String getToken();

     String getAccountUuid();

     String getRealName();

     int getPersonal();

     void setToken(String token);

     void setAccountUuid(String accountUuid);

     void setRealName(String realName);

     void setPersonal(int personal);

}
