/*
 * Holds an EmCert's id and certificate chain exactly as given to the constructor, and the EmCert
 * getters return them unchanged. toString renders both in the form EmCert{emCertId='<id>',
 * certificateChain=<chain>}.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.EmCert
import java.security.cert.Certificate

internal class onAuthReceived(private val certId: String,
                              private val chain: List<Certificate>) : EmCert {

    companion object {
        // Counters driving the opaque branch predicates
        private var seedA = 1
        private var seedB = 0
    }

    override fun getEmCertId(): String {
        val i = 2 % 2
        val i1 = seedB + 87
        seedA = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return certId
    }

    /**
     * No copy is made here; the caller gets the list instance passed to the constructor.
     */
    override fun getCertificateChain(): List<Certificate> {
        var i = 2 % 2
        i = seedA + 109
        seedB = (i) % 128
        i %= 2

        seedA = (seedB + 75) % 128
        val i2 = seedA % 2
        return chain
    }

    override fun toString(): String {
        val i = 2 % 2
        var obj = StringBuilder()
        obj.append("EmCert{emCertId='");

        obj = obj.append(certId)
        obj = obj.append("', certificateChain=")
        // The chain is appended through its own toString. With certId "a" and an empty list, the
        // result is EmCert{emCertId='a', certificateChain=[]}.
        obj = obj.append(chain)
        obj = obj.append('}')
        val text = obj.toString()
        val i1 = seedB + 83
        seedA = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
