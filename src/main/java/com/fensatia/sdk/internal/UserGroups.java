/*
 * Plain holder pairing a user id with sets of group names keyed by string.
 */
package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

public final class UserGroups {
    public java.lang.String userId;
    public Map<java.lang.String, Set<java.lang.String>> groups;
}
