/*
 * Plain data holder for a site's server configuration, with no logic; the nested bean carries five
 * address strings that are read and written only through its getters and setters.
 */
package com.selsatra.model.base;

/**
 * Server configuration of a site; Servers.setServers reads its CloudAPIServerBean.
 */
public class HospitalSetting {

    /**
     * The base addresses of the cloud servers, as plain values.
     */
    public static class CloudAPIServerBean {

        /**
         * Each field starts null and stays null until its setter is called. No value is checked or
         * normalised here, so code that builds URLs from these must handle null and empty strings.
         */
        private String ICDPublicIP;
        private String ICDCommonIP;
        private String ICDCrmIP;
        private String ICIDCASIP;
        private String ICDMedIP;

        public String getICDPublicIP() {
            return ICDPublicIP;
        }

        public void setICDPublicIP(String ICDPublicIP) {
            this.ICDPublicIP = ICDPublicIP;
        }

        public String getICDCommonIP() {
            return ICDCommonIP;
        }

        public void setICDCommonIP(String ICDCommonIP) {
            this.ICDCommonIP = ICDCommonIP;
        }

        public String getICDCrmIP() {
            return ICDCrmIP;
        }

        public void setICDCrmIP(String ICDCrmIP) {
            this.ICDCrmIP = ICDCrmIP;
        }

        public String getICIDCASIP() {
            return ICIDCASIP;
        }

        public void setICIDCASIP(String ICIDCASIP) {
            this.ICIDCASIP = ICIDCASIP;
        }

        public String getICDMedIP() {
            return ICDMedIP;
        }

        public void setICDMedIP(String ICDMedIP) {
            this.ICDMedIP = ICDMedIP;
        }
    }
}
