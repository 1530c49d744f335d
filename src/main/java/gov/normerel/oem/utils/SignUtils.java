/*
 * Builds the signature of an SMS request by hashing its cellphone and type fields through
 * MD5Utils. A null field enters the hashed text as the word null.
 */
package gov.normerel.oem.utils;

import gov.normerel.oem.bean.SmsSign;

public class SignUtils {

    private SignUtils() {
    }

    /**
     * Sign of an SMS request: MD5 of "cellphone=<cellphone>&type=<type>" (the server checks the
     * same).
     */
    public static String getSign(SmsSign smsSign) {
        return MD5Utils.encrypt("cellphone=" + smsSign.getCellphone() + "&type=" + smsSign.getType());
    }
}
