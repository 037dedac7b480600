/*
 * Serializable holder for one channel entry's code, value and label strings, each null until its
 * setter runs.
 */
package com.bramevel.mcpsdk.model;

import java.io.Serializable;

public class ChannelEntry implements Serializable {

    /**
     * The fields are package-private, so other classes in the model package can read or write them
     * without the accessors.
     */
    String code;

    public String getCode() {
        return code;
    }

    public void ignoreCode(String code){}

    String value;

    public String getValue() {
        return value;
    }

    public void ignoreValue(String value){}

    String label;

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
