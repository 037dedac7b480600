package com.fensatia.sdk.internal

internal class SyncController(
    private val state: StateHolder,
    private val applier: Applier,
    private val listener: Listener
) : Syncer {

    override val isSyncing: Boolean
        get() = state.state == SyncState.SYNCING

    /**
     * Changes are applied before dispatch, so finishSync publishes state that includes this
     * change.
     */
    override fun onChange(change: LayoutAnimation.Change) {
        val added = change.pair.first.items
        val removed = change.pair.second.items
        val n = ChangeSet(added, removed)

        applyChanges(n)
        dispatch(n)
    }

    private fun applyChanges(n: ChangeSet) {
        applier.add(n.added)
        applier.remove(n.removed)
    }

    /**
     * While syncing, an empty change ends the sync and any other change is forwarded. While
     * synced, an empty change is ignored and any other change starts a sync.
     */
    private fun dispatch(n: ChangeSet) {
        if (isSyncing) {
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
        state.state = SyncState.SYNCED
        listener.publish(applier.current())
    }

    /**
     * begin() is always sent before the first delta of a sync.
     */
    private fun startSync(n: ChangeSet) {
        state.state = SyncState.SYNCING
        listener.begin()
        notifyDelta(n)
    }

    private fun notifyDelta(n: ChangeSet) {
        listener.onDelta(n)
    }

    private fun isNoChange(n: ChangeSet): Boolean {
        return n.added.isEmpty() && n.removed.isEmpty()
    }
}
