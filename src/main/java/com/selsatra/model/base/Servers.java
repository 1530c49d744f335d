/*
 * Keeps each backend base address in private fields of one static instance, reached only through
 * static getters and setters. setServers fills every field from one hospital cloud bean, and
 * hasConfig reports whether the two addresses it checks are present. Getters never fail: an unset
 * address is logged and returned as null, so setServers or the individual setters must run before
 * any URL is built. getImgUrl turns a bare picture id into a full URL against the image address.
 */
package com.selsatra.model.base;

import android.text.TextUtils;
import android.util.Log;

/**
 * A single shared holder of server base addresses; every static getter and setter reads or writes
 * INSTANCE.
 */
public class Servers {

    /**
     * The tag for every Log.e in this class: "model-" followed by the simple class name.
     */
    private static final String TAG = "model-" + Servers.class.getSimpleName();

    /**
     * Created once when the class loads. Because the fields are private, outside code changes
     * state only through the static methods below.
     */
    public static final Servers INSTANCE = new Servers();

    /**
     * The base for getImgUrl. setServers fills it from ICDCommonIP, as it does the media, SMS and
     * common addresses.
     */
    private String imgServiceAddr;

    private String apiServerAddr;

    private String crmServerAddr;

    private String smsServerAddr;

    private String mediaAddr;

    private String medicalCloudAddr;

    private String dicomAddr;

    private String diagnosisAddr;

    private String ecgAddr;

    private String consultationAddr;

    private String healthServerAddr;

    private String commonAddr;

    public static String getImgUrl(String imgUrl) {
        if (imgUrl == null) {
            return "";
        }
        if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
            return imgUrl;
        } else {
            return getImgServerAddr() + "/Media/showpic?picguid=" + imgUrl;
        }
    }

    /**
     * Like every getter here, it logs when the address is null and still returns that null, so
     * callers get no exception.
     */
    private static String getImgServerAddr() {
        if (INSTANCE.imgServiceAddr == null) {
            Log.e(TAG, "请配置媒体服务器地址");
        }
        return INSTANCE.imgServiceAddr;
    }

    public static String getApiServerAddr() {
        if (INSTANCE.apiServerAddr == null) {
            Log.e(TAG, "请配置api接口服务器地址");
        }
        return INSTANCE.apiServerAddr;
    }

    public static String getCRMServerAddr() {
        if (INSTANCE.crmServerAddr == null) {
            Log.e(TAG, "请配置CRM服务器地址");
        }
        return INSTANCE.crmServerAddr;
    }

    public static String getSmsServerAddr() {
        if (INSTANCE.smsServerAddr == null) {
            Log.e(TAG, "请配置短信机服务器地址");
        }
        return INSTANCE.smsServerAddr;
    }

    public static String getMediaAddr() {
        if (INSTANCE.mediaAddr == null) {
            Log.e(TAG, "请配置媒体服务器地址");
        }
        return INSTANCE.mediaAddr;
    }

    public static String getMedicalCloudAddr() {
        if (INSTANCE.medicalCloudAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.medicalCloudAddr;
    }

    public static String getDicomAddr() {
        if (INSTANCE.dicomAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.dicomAddr;
    }

    public static String getDiagnosisAddr() {
        if (INSTANCE.diagnosisAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.diagnosisAddr;
    }

    public static String getEcgAddr() {
        if (INSTANCE.ecgAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.ecgAddr;
    }

    public static String getConsultationAddr() {
        if (INSTANCE.consultationAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.consultationAddr;
    }

    public static String getHealthAddr() {
        if (INSTANCE.healthServerAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.healthServerAddr;
    }

    public static String getCommonAddr() {
        if (INSTANCE.commonAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANCE.commonAddr;
    }

    /**
     * No setter validates its input, so passing null clears the address and the matching getter
     * starts logging again.
     */
    public static void setImgServerAddr(String imgServiceAddr) {
        INSTANCE.imgServiceAddr = imgServiceAddr;
    }

    public static void setApiServerAddr(String apiServerAddr) {
        INSTANCE.apiServerAddr = apiServerAddr;
    }

    public static void setCRMServerAddr(String crmServerAddr) {
        INSTANCE.crmServerAddr = crmServerAddr;
    }

    public static void setSMSServerAddr(String smsServerAddr) {
        INSTANCE.smsServerAddr = smsServerAddr;
    }

    public static void setMediaServerAddr(String mediaServerAddr) {
        INSTANCE.mediaAddr = mediaServerAddr;
    }

    public static void setMedicalServerAddr(String medicalServerAddr) {
        INSTANCE.medicalCloudAddr = medicalServerAddr;
    }

    public static void setDicomServerAddr(String dicomAddr) {
        INSTANCE.dicomAddr = dicomAddr;
    }

    public static void setDiagnosisServerAddr(String diagnosisAddr) {
        INSTANCE.diagnosisAddr = diagnosisAddr;
    }

    public static void setEcgServerAddr(String ecgAddr) {
        INSTANCE.ecgAddr = ecgAddr;
    }

    public static void setConsultationAddr(String consultationAddr) {
        INSTANCE.consultationAddr = consultationAddr;
    }

    public static void setHealthAddr(String healthAddr) {
        INSTANCE.healthServerAddr = healthAddr;
    }

    public static void setCommonAddr(String commonAddr) {
        INSTANCE.commonAddr = commonAddr;
    }

    /**
     * Only the common and CRM addresses are checked, and TextUtils treats "" as missing. The
     * getters' log fires only on null, so an empty address makes this return false without any
     * log.
     */
    public static boolean hasConfig() {
        return !TextUtils.isEmpty(INSTANCE.commonAddr) && !TextUtils.isEmpty(INSTANCE.crmServerAddr);
    }

    /**
     * A null bean leaves every address as it was. Otherwise the bean's fields map as follows:
     * PublicIP feeds api and health; CommonIP feeds image, media, SMS and common; CrmIP feeds CRM;
     * ICIDCASIP feeds medical cloud and DICOM; MedIP feeds diagnosis, ECG and consultation.
     */
    public static void setServers(HospitalSetting.CloudAPIServerBean cloudAPIServer) {
        if (cloudAPIServer != null) {
            setApiServerAddr(cloudAPIServer.getICDPublicIP());
            setImgServerAddr(cloudAPIServer.getICDCommonIP());

            setCRMServerAddr(cloudAPIServer.getICDCrmIP());
            setMediaServerAddr(cloudAPIServer.getICDCommonIP());
            setSMSServerAddr(cloudAPIServer.getICDCommonIP());
            setMedicalServerAddr(cloudAPIServer.getICIDCASIP());
            setDicomServerAddr(cloudAPIServer.getICIDCASIP());

            setDiagnosisServerAddr(cloudAPIServer.getICDMedIP());
            setEcgServerAddr(cloudAPIServer.getICDMedIP());
            setConsultationAddr(cloudAPIServer.getICDMedIP());
            setHealthAddr(cloudAPIServer.getICDPublicIP());
            setCommonAddr(cloudAPIServer.getICDCommonIP());
        }
    }
}
