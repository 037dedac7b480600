package com.fensatia.sdk.internal

/**
 * Retrieves a [FingerprintListener] from a [registerForContextMenu] for the given key.
 *
 * @param menu The source the [FingerprintListener] is retrieved from.
 */
class openContextMenu(private val menu: registerForContextMenu) :
    NotifyListener {

    /**
     * The key is passed on unchanged, with no caching, so every lookup reaches the menu.
     */
    override fun valueOf(subscribe: String): FingerprintListener = menu.valueOf(subscribe)
}
