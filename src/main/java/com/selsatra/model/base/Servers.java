package com.selsatra.model.base;

import android.text.TextUtils;
import android.util.Log;

/**
 * A single shared holder of server base addresses; every static getter and setter reads or writes
 * INSTANT.
 */
public class Servers {

    private static final String TAG = "model-" + Servers.class.getSimpleName();

    public static final Servers INSTANT = new Servers();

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

    /**
     * Null gives "". Anything starting with "http" is returned unchanged. Any other value is taken
     * as a picture guid, so "abc" becomes the image address + "/Media/showpic?picguid=abc".
     */
    public static String getImgUrl(String imgUrl) {
        if (imgUrl == null) {
            return "";
        }
        if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
            return imgUrl;
        } else {
            // With no image address set, string concatenation makes the result start with
            // "null/Media/...".
            return getImgServerAddr() + "/Media/showpic?picguid=" + imgUrl;
        }
    }

    /**
     * Every getter logs an error when its address is unset but still returns null, so callers must
     * handle null.
     */
    private static String getImgServerAddr() {
        if (INSTANT.imgServiceAddr == null) {
            Log.e(TAG, "请配置媒体服务器地址");
        }
        return INSTANT.imgServiceAddr;
    }

    public static String getApiServerAddr() {
        if (INSTANT.apiServerAddr == null) {
            Log.e(TAG, "请配置api接口服务器地址");
        }
        return INSTANT.apiServerAddr;
    }

    public static String getCRMServerAddr() {
        if (INSTANT.crmServerAddr == null) {
            Log.e(TAG, "请配置CRM服务器地址");
        }
        return INSTANT.crmServerAddr;
    }

    public static String getSmsServerAddr() {
        if (INSTANT.smsServerAddr == null) {
            Log.e(TAG, "请配置短信机服务器地址");
        }
        return INSTANT.smsServerAddr;
    }

    public static String getMediaAddr() {
        if (INSTANT.mediaAddr == null) {
            Log.e(TAG, "请配置媒体服务器地址");
        }
        return INSTANT.mediaAddr;
    }

    public static String getMedicalCloudAddr() {
        if (INSTANT.medicalCloudAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.medicalCloudAddr;
    }

    public static String getDicomAddr() {
        if (INSTANT.dicomAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.dicomAddr;
    }

    public static String getDiagnosisAddrAddr() {
        if (INSTANT.diagnosisAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.diagnosisAddr;
    }

    public static String getEcgAddrAddr() {
        if (INSTANT.ecgAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.ecgAddr;
    }

    public static String getConsultationAddr() {
        if (INSTANT.consultationAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.consultationAddr;
    }

    public static String getHealthAddr() {
        if (INSTANT.healthServerAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.healthServerAddr;
    }

    public static String getCommonAddr() {
        if (INSTANT.commonAddr == null) {
            Log.e(TAG, "请配置服务器地址");
        }
        return INSTANT.commonAddr;
    }

    public static void setImgServerAddr(String imgServiceAddr) {
        INSTANT.imgServiceAddr = imgServiceAddr;
    }

    public static void setApiServerAddr(String apiServerAddr) {
        INSTANT.apiServerAddr = apiServerAddr;
    }

    public static void setCRMServerAddr(String crmServerAddr) {
        INSTANT.crmServerAddr = crmServerAddr;
    }

    public static void setSMSServerAddr(String smsServerAddr) {
        INSTANT.smsServerAddr = smsServerAddr;
    }

    public static void setMediaServerAddr(String mediaServerAddr) {
        INSTANT.mediaAddr = mediaServerAddr;
    }

    public static void setMedicalServerAddr(String medicalServerAddr) {
        INSTANT.medicalCloudAddr = medicalServerAddr;
    }

    public static void setDicomServerAddr(String dicomAddr) {
        INSTANT.dicomAddr = dicomAddr;
    }

    public static void setDiagnosisServerAddr(String diagnosisAddr) {
        INSTANT.diagnosisAddr = diagnosisAddr;
    }

    public static void setEcgServerAddr(String ecgAddr) {
        INSTANT.ecgAddr = ecgAddr;
    }

    public static void setConsultationAddr(String consultationAddr) {
        INSTANT.consultationAddr = consultationAddr;
    }

    public static void setHealthAddr(String healthAddr) {
        INSTANT.healthServerAddr = healthAddr;
    }

    public static void setCommonAddr(String commonAddr) {
        INSTANT.commonAddr = commonAddr;
    }

    /**
     * Only the common and CRM addresses are checked, and an empty string counts as unset.
     */
    public static boolean hasConfig() {
        return !TextUtils.isEmpty(INSTANT.commonAddr) && !TextUtils.isEmpty(INSTANT.crmServerAddr);
    }

    /**
     * A null bean leaves every address as it was. Several addresses share one source field: the
     * common IP feeds image, media, SMS and common; the CAS IP feeds medical cloud and DICOM; the
     * Med IP feeds diagnosis, ECG and consultation; the public IP feeds API and health.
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
