/*
 * Builds a getElevation in one static call from five collaborators. The listener feeds both a
 * ServiceWrapper and getZ, and delegate supplies two of authenticate's arguments. The resulting
 * getZ is then given the fixed list of challenge types.
 */
package com.fensatia.sdk.internal

import kotlin.jvm.JvmStatic

class setX {
    companion object {

        @JvmStatic
        fun values(
            listener: ServiceModel,
            config: updatePushConfig,
            animator: getStateListAnimator,
            delegate: getAccessibilityDelegate,
            mode: setForegroundTintBlendMode
        ): getElevation = getElevation(
            getZ(
                listener,
                animator,
                authenticate(
                    ServiceWrapper(listener),
                    config,
                    setImportantForAccessibility(delegate),
                    setTextAlignment(delegate),
                    mode
                )
            )
                .valueOf(challengeTypes())
        )

        /**
         * Builds a new list on every call, with CALL_TO_ACTION first and USER_NOTIFICATION second.
         */
        private fun challengeTypes(): List<getLayoutAnimation.values> {
            val list = ArrayList<getLayoutAnimation.values>()
            list.add(getLayoutAnimation.values.CALL_TO_ACTION)
            list.add(getLayoutAnimation.values.USER_NOTIFICATION)

            return list
        }
    }
}
