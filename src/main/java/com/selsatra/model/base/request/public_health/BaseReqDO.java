/*
 * Holds operator fields that request bodies share by extending this class.
 */
package com.selsatra.model.base.request.public_health;

/**
 * Base of request bodies that ApiGsonConverterFactory stamps with the operator before sending, when
 * commitOperate is set.
 */
public class BaseReqDO {

    /**
     * Defaults to false, so a request is left unstamped unless the caller opts in.
     */
    private boolean commitOperate;

    /**
     * IP and operatorUID have setters but no getters; they can be set but not read back through
     * this class.
     */
    private String IP;

    private String operatorUID;

    public boolean isCommitOperate() {
        return commitOperate;
    }

    public void setCommitOperate(boolean commitOperate) {
        this.commitOperate = commitOperate;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setOperatorUID(String operatorUID) {
        this.operatorUID = operatorUID;
    }
}
