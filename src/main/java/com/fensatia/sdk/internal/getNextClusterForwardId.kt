/*
 * Assembles a new AttestationService from the constructor's collaborators on every getAuthId call.
 * authKey goes into getWindowInsetsController together with three newly created helpers.
 * contextMenu is wrapped in setPushConfigType and paired with service in setPressed, and service
 * plus scrollY form a FilePresenceAttestation. All of these, with blendMode and a fresh
 * setSystemGestureExclusionRects, feed PresenceAttestationService.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service
import com.fensatia.sdk.attestation.AttestationService

internal class getNextClusterForwardId internal constructor(
    private val service: Service,
    private val contextMenu: registerForContextMenu,
    private val scrollY: getScrollY,
    private val authKey: setSafetyNetApiKey,
    private val blendMode: setForegroundTintBlendMode
) : getNextFocusForwardId {
    companion object {
        private var stateA: Int = 1
        private var stateB: Int = 0
    }

    /**
     * final stops subclasses from changing the assembly. stateA is never assigned in this class,
     * so step is 1 + 113 = 114, which is even, and the built service is returned.
     */
    final override fun getAuthId(): AttestationService {
        val unused: Int = 2 % 2
        val exclusionRects: setSystemGestureExclusionRects = setSystemGestureExclusionRects()
        val focusableMode: setFocusableInTouchMode = setFocusableInTouchMode()
        val hapticFeedback: setHapticFeedbackEnabled = setHapticFeedbackEnabled()
        val clickable: setClickable = setClickable()
        val insetsController: getWindowInsetsController = getWindowInsetsController(
            authKey,
            focusableMode,
            hapticFeedback,
            clickable
        )
        val pressed: setPressed = setPressed(
            service,
            setPushConfigType(contextMenu)
        )
        val rootInsets: FilePresenceAttestation = FilePresenceAttestation(
            service,
            scrollY
        )
        // The argument order must match the PresenceAttestationService constructor.
        val attestationService: AttestationService = PresenceAttestationService(
            service,
            rootInsets,
            pressed,
            blendMode,
            exclusionRects,
            insetsController
        )
        val step: Int = stateA + 113
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return attestationService
    }
}
