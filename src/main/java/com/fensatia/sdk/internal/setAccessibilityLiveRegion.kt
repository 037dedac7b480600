package com.fensatia.sdk.internal

/**
 * Handles interactions with Call To Action messages including sync state, marking messages as read
 * and marking messages as unread.
 *
 * @param rightSource Source for call to action sync states.
 * @param stateList Source of the stored call to action entries.
 * @param service The service for which Call To Actions are requested.
 * @param delegate Receives the status changes.
 * @param filter Turns the stored entries into Call To Actions.
 */
class setAccessibilityLiveRegion(
    private val rightSource: setRight,
    private val stateList: getStateListAnimator,
    private val service: com.fensatia.sdk.Service,
    private val delegate: getAccessibilityDelegate,
    private val filter: getParentForAccessibility
) : com.fensatia.sdk.callstoaction.CallToActionService {

    override fun getSyncState(): com.fensatia.sdk.callstoaction.CallToActionSyncState {
        // The when has no else branch, so a new setZ value stops compilation here until it is
        // mapped.
        return when (rightSource.getAuthId()) {
            setZ.SYNCING -> com.fensatia.sdk.callstoaction.CallToActionSyncState.SYNCING
            setZ.SYNCED -> com.fensatia.sdk.callstoaction.CallToActionSyncState.SYNCED
            setZ.ERROR -> com.fensatia.sdk.callstoaction.CallToActionSyncState.ERROR
        }
    }

    override fun getCallsToAction(): MutableList<com.fensatia.sdk.callstoaction.CallToAction> {
        val serviceId = service.serviceId
        // Entries are looked up by type and this service's id, and the same id goes to the filter.
        // toMutableList returns a new list, so callers' edits leave the filter result untouched.
        return filter.getAuthId(stateList.values(getLayoutAnimation.values.CALL_TO_ACTION, serviceId), serviceId).toMutableList()
    }

    override fun markAsRead(action: com.fensatia.sdk.callstoaction.CallToAction) =
        updateStatus(com.fensatia.sdk.smartmessage.SmartMessageStatus.READ, action)

    /**
     * Actions are updated one at a time. An empty list does nothing, and a failure part-way leaves
     * earlier actions already updated.
     */
    override fun markAllAsRead(list: List<com.fensatia.sdk.callstoaction.CallToAction>) = list.forEach { markAsRead(it) }

    override fun markAsUnread(action: com.fensatia.sdk.callstoaction.CallToAction) =
        updateStatus(com.fensatia.sdk.smartmessage.SmartMessageStatus.UNREAD, action)

    override fun markAllAsUnread(list: List<com.fensatia.sdk.callstoaction.CallToAction>) = list.forEach { markAsUnread(it) }

    private fun updateStatus(status: com.fensatia.sdk.smartmessage.SmartMessageStatus, action: com.fensatia.sdk.callstoaction.CallToAction) {
        // The action's own serviceId is used, not this service's, so each action is updated under
        // the service it came from.
        delegate.AppMultifactor(status, getAccessibilityNodeProvider.CALL_TO_ACTION, action.id, action.serviceId)
    }
}
