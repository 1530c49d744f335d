/*
 * Mutable pair of a cellphone number and a type string; both stay null until their setters are
 * called.
 */
package gov.normerel.oem.bean;

/**
 * The two values an SMS request is signed with (see SignUtils.getSign).
 */
public class SmsSign {

    private String cellphone;
    private String type;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
