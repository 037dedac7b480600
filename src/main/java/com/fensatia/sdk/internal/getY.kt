/*
 * Scopes the shared store to one category and one service. Both write methods convert the incoming
 * entries into setAnimationMatrix records tagged with that category and the service's id before
 * passing them to the store. valueOf asks the store for entries by the same category and id.
 * getAuthId() builds on valueOf and turns the entries it returns into UUIDs through UuidCodec.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service
import java.util.ArrayList
import java.util.UUID

internal class getY(private val store: getStateListAnimator,
                    private val category: getLayoutAnimation.values,
                    private val service: Service) : getX {

    companion object {
        // Counters driving the opaque branch predicates
        private var seedA = 0
        private var seedB = 1
    }

    /**
     * Passes the converted entries to store.getAuthId. getChallenge below does the same conversion
     * but hands the entries to store.valueOf instead.
     */
    override fun getAuthId(list: List<getLayoutAnimation.getAuthId>) {
        val i = 2 % 2
        val i1 = seedB + 73
        seedA = i1 % 128
        val i2 = i1 % 2
        store.getAuthId(toEntries(list))
        val i3 = seedB + 91
        seedA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun getChallenge(list: List<getLayoutAnimation.getAuthId>) {
        val i = 2 % 2
        val i1 = seedA + 109
        seedB = i1 % 128
        if (i1 % 2 == 0) {
            store.valueOf(toEntries(list))
            val i2 = 55 / 0
        } else {
            store.valueOf(toEntries(list))
        }
        val i2 = seedA + 103
        seedB = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * The store lookup is keyed by both this instance's category and the current service id.
     */
    override fun valueOf(): List<getLayoutAnimation.getAuthId> {
        val i = 2 % 2
        val i1 = seedB + 11
        seedA = i1 % 128
        val i2 = i1 % 2
        return if (i2 != 0) {
            store.values(category, serviceId())
            throw NullPointerException()
        } else {
            store.values(category, serviceId())
        }

    }

    /**
     * Ids derived by UuidCodec from the entries that valueOf() returns.
     */
    override fun getAuthId(): List<UUID> {
        var i = 2 % 2
        i = seedB + 49
        seedA = (i) % 128
        if (i % 2 != 0) {
            UuidCodec.uuidsOf(valueOf())
            throw NullPointerException()
        } else {
            val ids: List<UUID> = UuidCodec.uuidsOf(valueOf())
            val i3 = seedA
            seedB = (i3 + 25) % 128
            i = i3 % 2
            return ids
        }
    }

    /**
     * The id is read fresh from service on every call rather than cached. Because toEntries calls
     * this once per entry, a list of three entries runs service.getServiceId() three times.
     */
    private fun serviceId(): String {
        val i = 2 % 2
        val i2 = seedB
        seedA = (i2 + 73) % 128
        val i3 = i2 % 2
        val serviceId: String = service.getServiceId()
        val i4 = seedB + 75
        seedA = (i4) % 128
        if (i4 % 2 == 0) {
            return serviceId
        } else {
            return serviceId
        }

    }

    /**
     * Order is kept, so the i-th output wraps the i-th input. An empty list yields an empty
     * ArrayList, which callers still pass on to the store.
     */
    private fun toEntries(list: List<getLayoutAnimation.getAuthId>): List<setAnimationMatrix> {
        val i = 2 % 2
        val arrayList: ArrayList<setAnimationMatrix> = ArrayList()
        val it = list.iterator()
        var i2 = seedA + 51
        seedB = i2 % 128
        while (it.hasNext()) {
            val next: getLayoutAnimation.getAuthId = it.next()
            arrayList.add(setAnimationMatrix(next, category, serviceId()))
            i2 = seedB + 23
            seedA = i2 % 128
        }
        return arrayList
    }
}
