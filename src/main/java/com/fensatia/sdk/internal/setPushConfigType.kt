/*
 * Answers the id check by looking the id up through menu.valueOf and returning values() of the
 * result.
 */
package com.fensatia.sdk.internal

internal class setPushConfigType(private val menu: registerForContextMenu) : getBackgroundTintBlendMode {

    override fun values(id: String): Boolean {
        return menu.valueOf(id).values()
    }
}
