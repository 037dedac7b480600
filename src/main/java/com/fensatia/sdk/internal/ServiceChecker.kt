/*
 * Maps an Auth to its first failing precondition. It checks for an unregistered service, then for
 * no selected button, then for a button that needs a PIN but has none. It returns null when all
 * checks pass.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth
import com.fensatia.sdk.Button
import com.fensatia.sdk.Error

internal class ServiceChecker(
    private val registry: getBackgroundTintBlendMode
) : AuthErrorResolver {

    override fun getError(auth: Auth): Error? {
        val serviceId = auth.serviceId
        return when {
            isUnregistered(serviceId) ->
                Error.SERVICE_UNREGISTERED

            hasNoButton(auth) ->
                Error.AUTH_NO_BUTTON_SELECTED

            // The previous branch already rejected a null selectedButton.
            isPinMissing(auth.selectedButton!!) ->
                Error.AUTH_NO_PIN_SET

            else -> null
        }
    }

    private fun isUnregistered(serviceId: String) =
        !registry.values(serviceId)

    private fun hasNoButton(auth: Auth) =
        auth.selectedButton == null

    private fun isPinMissing(button: Button) =
        button.isPinRequired && button.pin == null
}
