/*
 * Serializable group of channel entries with id, name and type strings; ChannelGroupsResponse
 * carries a list of these.
 */
package com.bramevel.mcpsdk.model;

import java.io.Serializable;
import java.util.List;

public class ChannelGroup implements Serializable {
    private String groupId;
    private String groupName;
    private String groupType;
    /**
     * Starts null rather than empty, so callers of getEntries must handle null until setEntries
     * runs; the setter keeps the caller's list itself.
     */
    private List<ChannelEntry> entries = null;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ChannelEntry> getEntries() {
        return entries;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setEntries(List<ChannelEntry> entries) {
        this.entries = entries;
    }
}
