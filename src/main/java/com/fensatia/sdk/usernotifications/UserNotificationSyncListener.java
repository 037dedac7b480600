package com.fensatia.sdk.usernotifications;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

import java.util.List;

/**
 * Told how the synchronisation of a service's user notifications goes.
 */
public interface UserNotificationSyncListener {

  void onStart(Service service);

  void onComplete(Service service, List<UserNotification> notifications);

  void onUpdate(Service service, List<UserNotification> notifications, List<String> notificationIds);

  void onError(Service service, Error error);
}
