/*
 * Forwards an app multifactor challenge and its callback to each listener from getAuthId(),
 * logging at level 5, the value of Log.WARN, when there are none.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.callback.AppMultifactorCallback
import com.fensatia.sdk.listener.AppMultifactorListener

internal class setOutlineSpotShadowColor : SmartMessageStatus<AppMultifactorListener>(),
    AppMultifactorListener {

    override fun onAppMultifactor(
        appMultifactorChallenge: com.fensatia.sdk.AppMultifactor,
        appMultifactorCallback: AppMultifactorCallback
    ) {
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(
                5,
                "AppMultifactorListener not set"
            )
        }

        // A null entry is skipped with a warning rather than throwing, and the remaining listeners
        // still receive the challenge.
        getAuthId().forEach { l ->
            l?.let { it.onAppMultifactor(appMultifactorChallenge, appMultifactorCallback) } ?: run {
                LoggerHolder.log(
                    5,
                    "Null AppMultifactorListener in listeners"
                )
            }
        }
    }
}
