/*
 * Translates a token status, given as a name or a numeric string, into display text.
 */
package com.bramevel.mcpsdk.utils;

import java.util.concurrent.ConcurrentHashMap;

public class TokenStatusMapper {
    public static final String TAG = "MCPSDKManager";
    /**
     * Rebuilds the lookup table on every call; for example "5" gives Active and
     * "PENDING_PROVISION" gives Pending.
     */
    public static String mapTokenStatus(String key) {
        ConcurrentHashMap<String, String> statusMap = new ConcurrentHashMap<>();
        statusMap.put("PENDING_ENROLLED", "Pending");
        statusMap.put("PENDING_PROVISION", "Pending");
        statusMap.put("ACTIVE", "Active");
        statusMap.put("SUSPENDED", "Suspended");
        statusMap.put("DISPOSED", "Disposed");
        statusMap.put("EXPIRED", "Expired");
        statusMap.put("NOT FOUND", "NA");
        statusMap.put("NA", "NA");
        statusMap.put("1", "NA");
        statusMap.put("2", "Pending");
        statusMap.put("3", "Pending");
        statusMap.put("4", "Suspended");
        statusMap.put("5", "Active");
        statusMap.put("6", "Pending");
        // Lookup is case-sensitive: an unknown key such as "active" returns null, and a null key
        // throws NullPointerException.
        return statusMap.get(key);
    }

    public static class DefaultFlags {
        public static final Boolean ENABLED_FLAG = true;
    }
}
