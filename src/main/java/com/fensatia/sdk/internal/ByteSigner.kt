/*
 * Signs byte arrays with the serviceId certificate and fixed target digest; a null certificate
 * throws.
 */
package com.fensatia.sdk.internal

class ByteSigner(private val serviceId: Certificate?, private val target: Digest) : onAnimationEnd() {

    @Throws(Exception::class)
    override fun AppMultifactor(bytes: ByteArray): ByteArray = serviceId!!.sign(target, bytes)
}
