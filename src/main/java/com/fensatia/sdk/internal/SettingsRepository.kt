package com.fensatia.sdk.internal

/**
 * The forward_sync store (getStateListAnimator) over the stored entries (SettingsStore, table i)
 * and the smart messages' read statuses (LegacyStore): getAuthId adds entries, valueOf removes
 * them, and an item removed from the store loses its read status too.
 */
internal class SettingsRepository(
    private val store: getHorizontalScrollbarHeight,
    private val statuses: getAccessibilityDelegate
) : getStateListAnimator {

    override fun valueOf(id: String): getLayoutAnimation.getAuthId? =
        store.valueOf().firstOrNull { idOf(it) == id }?.getAuthId()

    override fun values(filterType: getLayoutAnimation.values, filterValue: String): List<getLayoutAnimation.getAuthId> =
        store.valueOf().filter { it.AppMultifactor() == filterType && it.getChallenge() == filterValue }.map { it.getAuthId() }

    override fun getAuthId(newMatrices: List<setAnimationMatrix>) {
        newMatrices.forEach { store.values(it) }
    }

    override fun valueOf(newMatrices: List<setAnimationMatrix>) {
        newMatrices.forEach { remove(it) }
    }

    override fun stopAnimation(id: String) {
        store.valueOf().filter { idOf(it) == id }.forEach { remove(it) }
    }

    private fun remove(entry: setAnimationMatrix) {
        store.AppMultifactor(entry.getAuthId().values())
        val provider = when (entry.AppMultifactor()) {
            getLayoutAnimation.values.CALL_TO_ACTION -> getAccessibilityNodeProvider.CALL_TO_ACTION
            getLayoutAnimation.values.USER_NOTIFICATION -> getAccessibilityNodeProvider.USER_NOTIFICATION
            else -> return
        }
        statuses.AppMultifactor(provider, idOf(entry), entry.getChallenge())
    }

    private fun idOf(entry: setAnimationMatrix): String = UuidCodec.asString(entry.getAuthId().values())
}
