/*
 * Serializable pair of key and value strings, both null until set.
 */
package com.bramevel.mcpsdk.model;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
    String value;
    String key;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The parameter is named key but is stored into value; setKey likewise stores its value
     * parameter into key.
     */
    public void setValue(String key) {
        this.value = key;
    }

    public void setKey(String value) {
        this.key = value;
    }
}
