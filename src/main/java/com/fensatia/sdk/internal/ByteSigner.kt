package com.fensatia.sdk.internal

class ByteSigner(private val serviceId: getServiceId?, private val target: name) : onAnimationEnd() {

    /**
     * Throws NullPointerException when serviceId is null; exceptions from values() propagate to
     * the caller.
     */
    @Throws(Exception::class)
    override fun AppMultifactor(bytes: ByteArray): ByteArray = serviceId!!.values(target, bytes)
}
