package com.fensatia.sdk.usernotifications;

import java.util.List;

/**
 * The user notifications of a service, and their read state.
 */
public interface UserNotificationService {

  UserNotificationSyncState getSyncState();

  List<UserNotification> getUserNotifications();

  void markAsRead(UserNotification notification);

  void markAllAsRead(List<UserNotification> notifications);

  void markAsUnread(UserNotification notification);

  void markAllAsUnread(List<UserNotification> notifications);
}
