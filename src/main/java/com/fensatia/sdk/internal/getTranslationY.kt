/*
 * Applies each incoming change of added and removed items, then reports it to a listener while
 * tracking a SYNCED or SYNCING state. A non-empty change while synced starts a sync. An empty
 * change while syncing ends it and passes the applier's current value to the listener.
 */
package com.fensatia.sdk.internal

internal class getTranslationY(
    private val state: StateHolder,
    private val applier: getX,
    private val listener: setElevation
) : setTranslationY {

    override fun valueOf(): Boolean = state.state == setZ.SYNCING

    override fun getAuthId(change: getLayoutAnimation.AppMultifactor) {
        val added = change.pair.first.items
        val removed = change.pair.second.items
        val n = ChangeSet(added, removed)

        // Changes reach the applier before the listener is told about them.
        applyChanges(n)
        dispatch(n)
    }

    private fun applyChanges(n: ChangeSet) {
        applier.getAuthId(n.added)
        applier.getChallenge(n.removed)
    }

    private fun dispatch(n: ChangeSet) {
        // Example: while synced, one added item sends begin and then the delta. A later empty
        // change finishes the sync.
        if (valueOf()) {
            if (isNoChange(n)) {
                finishSync()
            } else {
                notifyDelta(n)
            }
        } else if (!isNoChange(n)) {
            startSync(n)
        }
    }

    private fun finishSync() {
        state.state = setZ.SYNCED
        listener.values(applier.valueOf())
    }

    /**
     * getChallenge() (begin) is always sent before the first delta of a sync.
     */
    private fun startSync(n: ChangeSet) {
        state.state = setZ.SYNCING
        listener.getChallenge()
        notifyDelta(n)
    }

    private fun notifyDelta(n: ChangeSet) {
        listener.AppMultifactor(n)
    }

    private fun isNoChange(n: ChangeSet): Boolean {
        return n.added.isEmpty() && n.removed.isEmpty()
    }
}
