/*
 * Generic envelope whose code, description and typed payload are plain get/set properties. Methods
 * fills the code and description itself, with SPE or RCE, when a reply cannot be read or a request
 * cannot be built.
 */
package com.bramevel.mcpsdk.response;

/**
 * The server's reply envelope: responseCode ("00" is success), responseDescription and the payload.
 */
public class MCPSDKBaseResponse<T> {
    private String responseCode;
    private String responseDescription;
    private T responsePayload;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public T getResponsePayload() {
        return responsePayload;
    }

    public void setResponsePayload(T responsePayload) {
        this.responsePayload = responsePayload;
    }
}
