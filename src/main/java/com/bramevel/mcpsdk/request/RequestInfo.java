/*
 * Extends BaseInfo with a path, a token and a header map; getTaskId and getRequestParams are
 * aliases that return the token and the header map.
 */
package com.bramevel.mcpsdk.request;

import java.util.Map;

public class RequestInfo extends BaseInfo {
    private String path;
    private String token;
    private Map<String, String> headers;

    public void setHeaders(Map<String, String> headers) {
        // Stores the map reference itself, so later changes made by the caller show through
        // getHeaders and getRequestParams.
        this.headers = headers;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTaskId() {
        return token;
    }

    public Map<String, String> getRequestParams() {
        return headers;
    }
}
