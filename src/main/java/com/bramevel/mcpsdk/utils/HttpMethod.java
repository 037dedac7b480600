/*
 * Lists three HTTP verbs; getValue returns a string identical to each constant's name.
 */
package com.bramevel.mcpsdk.utils;

public enum HttpMethod {
    POST("POST"),
    PUT("PUT"),
    GET("GET");

    String value;
    HttpMethod(String method) {
        this.value = method;
    }

    public String getValue() {
        return value;
    }
}
