package com.fensatia.sdk.internal

/**
 * Retrieves a service ([ServiceModel]) from a [registerForContextMenu] for the given key.
 *
 * @param menu The source the service is retrieved from.
 */
class openContextMenu(private val menu: registerForContextMenu) :
    NotifyListener {

    /**
     * The key is passed on unchanged, with no caching, so every lookup reaches the menu.
     */
    override fun valueOf(subscribe: String): ServiceModel = menu.valueOf(subscribe)
}
