package com.fensatia.sdk.internal;

import com.fensatia.sdk.usernotifications.UserNotification;

import java.util.List;

public interface UserNotificationConverter {

   List<UserNotification> convert(List<getLayoutAnimation.getAuthId> entries, java.lang.String key);
}
