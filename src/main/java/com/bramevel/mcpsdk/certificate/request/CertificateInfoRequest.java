package com.bramevel.mcpsdk.certificate.request;

import com.bramevel.mcpsdk.request.BaseInfo;

import java.util.Map;

/**
 * CertificateInfoRequest is to keep info required for Request of Certificate Extraction.
 * This include information for where and what to be requested.
 */
public class CertificateInfoRequest extends BaseInfo {

    private String requestUrl;
    private Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getRequestParams() {
        return params;
    }
}
