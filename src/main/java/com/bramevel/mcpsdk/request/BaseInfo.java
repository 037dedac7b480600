/*
 * A plain holder of eight string fields with getters and setters, plus a second set of getters
 * that reread the same fields under request-field names. Each alias getter returns one generic
 * field, so for example setCode stores what getImei later returns, and writing through one name
 * changes the other. Because the aliases call the getters rather than the fields, a subclass that
 * overrides a base getter also changes what the matching alias returns.
 */
package com.bramevel.mcpsdk.request;

public class BaseInfo {
    private String key;
    private String message;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    private String code;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    private String title;
    private String category;
    private String value;
    private String url;

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // The request fields each request carries, under the names the tasks send them by.
    public String getImei() {
        return getCode();
    }

    public String getMobileOsVersion() {
        // Since this calls getTitle, a ResponseDetails returns its own title2 field here, not
        // BaseInfo's title.
        return getTitle();
    }

    public String getRequestLocale() {
        return getCategory();
    }

    public String getMobileApplicationId() {
        return getStatus();
    }

    public String getMobileApplicationVersion() {
        return getValue();
    }

    public String getSdkVersion() {
        return getKey();
    }

    public String getClientKey() {
        return getMessage();
    }

    public String getVersionNo() {
        return getUrl();
    }
}
