/*
 * Builds one setRight for each category passed to valueOf, wiring each from parts made for that
 * category. For each category, createY makes a getY view over the shared store together with a
 * service that wraps listener, and authenticator supplies a setElevation. These parts and a fresh
 * StateHolder feed getTranslationY and onNotify, and the view also feeds buildTranslationX.
 * getBottom and setLeft then combine the results. The StateHolder created in valueOf goes both
 * into buildLeft and into the final setY, so the two share that one holder.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service
import java.security.MessageDigest
import java.util.ArrayList

internal class getZ(private val listener: ServiceModel,
                    private val store: getStateListAnimator,
                    private val authenticator: authenticate) {

    companion object {
        // Counters driving the opaque branch predicates
        private var seedA = 0
        private var seedB = 1
    }

    fun valueOf(list: List<getLayoutAnimation.values>): List<setRight> {
        val i = 2 % 2
        val arrayList: ArrayList<setRight> = ArrayList()
        val it = list.iterator()
        val i1 = seedA + 17
        seedB = i1 % 128
        val i2 = i1 % 2
        while (it.hasNext()) {
            val next: getLayoutAnimation.values = it.next()
            // A new holder is made per category, so results for different categories never share
            // one.
            val translationX = StateHolder()
            arrayList.add(setY(translationX, buildLeft(next, translationX), next))
        }
        val i3 = seedA + 95
        seedB = i3 % 128
        val i4 = i3 % 2
        return arrayList
    }

    private fun buildLeft(category: getLayoutAnimation.values, translationX: StateHolder): setLeft {
        val i = 2 % 2
        val y: getY = createY(category)
        // The elevation from authenticator is used twice: once for getTranslationY and once for
        // onNotify.
        val elevation: setElevation = authenticator.values(category)
        val translationY = getTranslationY(translationX, y, elevation)
        val notify = onNotify(listener, category, elevation)
        val x2: setTranslationX = buildTranslationX(y)
        val bottom = getBottom(x2, notify, translationY)
        val left = setLeft(bottom)
        val i1 = seedB + 27
        seedA = i1 % 128
        val i2 = i1 % 2
        return left
    }

    private fun createY(category: getLayoutAnimation.values): getY {
        val i = 2 % 2
        // Each category gets a fresh ServiceWrapper around the same listener, while every view
        // shares the single store.
        val service: Service = ServiceWrapper(listener)
        val y = getY(store, category, service)
        val i1 = seedA + 33
        seedB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return y
    }

    /**
     * The store view gives both the ids and their digest. A new SHA-256
     * MessageDigest is made per call, so no digest state is shared.
     */
    private fun buildTranslationX(x: getX): setTranslationX {
        val i = 2 % 2
        val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
        val allowed = x
        val x2 = setTranslationX(allowed,
            UuidFingerprint(allowed,
                instance))
        val i1 = seedA + 97
        seedB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return x2
    }
}
