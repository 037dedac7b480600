/*
 * BaseInfo with one extra free-text note field and its accessors.
 */
package com.bramevel.mcpsdk.request;

public class SimpleInfo extends BaseInfo {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
