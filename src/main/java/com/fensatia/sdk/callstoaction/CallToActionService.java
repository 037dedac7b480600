package com.fensatia.sdk.callstoaction;

import java.util.List;

/**
 * The calls to action of a service, and their read state.
 */
public interface CallToActionService {

  CallToActionSyncState getSyncState();

  List<CallToAction> getCallsToAction();

  void markAsRead(CallToAction callToAction);

  void markAllAsRead(List<CallToAction> callsToAction);

  void markAsUnread(CallToAction callToAction);

  void markAllAsUnread(List<CallToAction> callsToAction);
}
