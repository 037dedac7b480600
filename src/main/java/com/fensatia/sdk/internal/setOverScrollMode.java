/*
 * Declares one conversion, from synced entries plus a string key to user notifications.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.usernotifications.UserNotification;

import java.util.List;

public interface setOverScrollMode {

   List<UserNotification> values(List<getLayoutAnimation.getAuthId> entries, java.lang.String key);
}
