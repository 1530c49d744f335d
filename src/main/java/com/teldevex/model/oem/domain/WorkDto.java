/*
 * Read-only record of one work item: its name, organisation name, code and id as strings, plus the
 * appoint flag that is checked before booking.
 */
package com.teldevex.model.oem.domain;

/**
 * 办事事项; appoint 0 means the item cannot be booked.
 */
public class WorkDto {

    private String itemName;
    private String itemOrgName;
    private String itemCode;
    private String itemId;
    /**
     * A plain int, so a value that is never assigned stays 0, which WorkSearchActivity treats as
     * not bookable.
     */
    private int appoint;

    public String getItemName() {
        return itemName;
    }

    public String getItemOrgName() {
        return itemOrgName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public int getAppoint() {
        return appoint;
    }
}
