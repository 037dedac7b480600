/*
 * A response record built on BaseInfo that adds display fields, an alias, a remark and an extras
 * map, and reroutes some inherited accessors. Title reads and writes go to its own title2 field
 * rather than BaseInfo's, status writes are dropped, and getCode and getCategory override only to
 * call the base versions.
 */
package com.bramevel.mcpsdk.request;

import java.util.concurrent.ConcurrentHashMap;

public class ResponseDetails extends BaseInfo {
    private String name;
    private String subtitle;
    private String pattern;
    private String icon;
    private ConcurrentHashMap<String, String> extras;
    private String code2;
    private String title2;
    private String category2;
    private String alias;
    private String remark;

    /**
     * Keeps the caller's map reference; a ConcurrentHashMap throws NullPointerException on null
     * keys and values.
     */
    public void setExtras(ConcurrentHashMap<String, String> extras) {
        this.extras = extras;
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getTitle() {
        // This reads title2, so getMobileOsVersion on this type also returns title2, and
        // BaseInfo's own title field is never set through this object.
        return this.title2;
    }

    @Override
    public String getCategory() {
        return super.getCategory();
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPattern() {
        return pattern;
    }

    public String getIcon() {
        return icon;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public void setTitle(String title) {
        this.title2 = title;
    }

    /**
     * BaseInfo's status field is private and written only by setStatus, so getStatus and
     * getMobileApplicationId return null on every ResponseDetails.
     */
    @Override
    public void setStatus(String status) {
        // The value is ignored
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ConcurrentHashMap<String, String> getExtras() {
        return extras;
    }
}
