/*
 * A lazily created shared store holding channel groups, a KeyValuePair profile, a label and a
 * string map. The base constructor calls initialize, so every field is set by the time
 * construction ends.
 */
package com.bramevel.mcpsdk.cache;

import com.bramevel.mcpsdk.model.ChannelGroup;
import com.bramevel.mcpsdk.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager extends BaseInitializer {

    private static SessionManager instance;
    private transient List<ChannelGroup> items;
    private transient KeyValuePair profile;
    private transient String label;
    private transient Map<String, String> cache;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    @Override
    public void initialize() {
        // SessionManager has no field initializers, so the values set here during the base
        // constructor are kept through the rest of construction.
        items = new ArrayList<>();
        profile = new KeyValuePair();
        cache = new ConcurrentHashMap<>();
        label = "";
    }

    public void clearItems() {
        items.clear();
    }

    public List<ChannelGroup> getChannelGroups() {
        return items;
    }

    public KeyValuePair getKeyValuePair() {
        return profile;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setChannelGroups(List<ChannelGroup> items) {
        // Copies the given groups in only when the list is empty; later calls do nothing until
        // clearItems empties it.
        if (this.items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    public void setKeyValuePair(KeyValuePair profile) {
        this.profile = profile;
    }

    public void putValue(String key, String value) {
        cache.put(key, value);
    }

    public String getValue(String key) {
        // A null result means the key is absent, because ConcurrentHashMap holds no null values; a
        // null key throws NullPointerException here and in putValue.
        return (cache.containsKey(key)) ? cache.get(key) : null;
    }
}
