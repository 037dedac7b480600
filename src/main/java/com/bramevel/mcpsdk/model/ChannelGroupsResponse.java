/*
 * Serializable response carrying a list of ChannelGroup objects and one KeyValuePair.
 */
package com.bramevel.mcpsdk.model;

import java.io.Serializable;
import java.util.List;

public class ChannelGroupsResponse implements Serializable {
    /**
     * Null until setChannelGroups runs, so a response with no groups set returns null, not an
     * empty list.
     */
    private List<ChannelGroup> channelGroups = null;
    private KeyValuePair keyValuePair;

    public List<ChannelGroup> getChannelGroups() {
        return channelGroups;
    }

    public KeyValuePair getKeyValuePair() {
        return keyValuePair;
    }

    public void setChannelGroups(List<ChannelGroup> channelGroups) {
        this.channelGroups = channelGroups;
    }

    public void setKeyValuePair(KeyValuePair keyValuePair) {
        this.keyValuePair = keyValuePair;
    }
}
