package com.bramevel.mcpsdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A server-defined task: the page to open (url, or inline html), its title, the form values posted
 * to it, and the markers whose navigation ends the task. The base URL and the fingerprints have no
 * field in the server's reply and stay null.
 */
public class TaskInfo implements Serializable {
    private String cancelRedirect;
    private String failureRedirect;
    private String html;
    private String pageTitle;
    private String successRedirect;
    private String url;
    private String urlTarget;
    private Map<String, String> requestParameters = new HashMap<>();
    private String baseUrl;
    private String baseUrlFingerprint;
    private String errorUrlFingerprint;
    private String successUrlFingerprint;
    private String cancelUrlFingerprint;

    public void setCancelRedirect(String cancelRedirect) {
        this.cancelRedirect = cancelRedirect;
    }

    public void setFailureRedirect(String failureRedirect) {
        this.failureRedirect = failureRedirect;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setSuccessRedirect(String successRedirect) {
        this.successRedirect = successRedirect;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlTarget(String urlTarget) {
        this.urlTarget = urlTarget;
    }

    public void setRequestParameters(Map<String, String> requestParameters) {
        this.requestParameters = new HashMap<>(requestParameters);
    }

    public String getUrl() {
        return url;
    }

    /** "E" opens the url in an external browser. */
    public String getLinkType() {
        return urlTarget;
    }

    public String getHtmlContent() {
        return html;
    }

    public String getTitle() {
        return pageTitle;
    }

    public Map<String, String> getParameters() {
        return requestParameters;
    }

    public String getErrorUrl() {
        return failureRedirect;
    }

    public String getSuccessUrl() {
        return successRedirect;
    }

    public String getCancelUrl() {
        return cancelRedirect;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrlFingerprint() {
        return baseUrlFingerprint;
    }

    public String getErrorUrlFingerprint() {
        return errorUrlFingerprint;
    }

    public String getSuccessUrlFingerprint() {
        return successUrlFingerprint;
    }

    public String getCancelUrlFingerprint() {
        return cancelUrlFingerprint;
    }
}
