package com.fensatia.sdk.internal

/**
 * Passes the provider's current category to the sink while the gate is closed or once it opens,
 * and passes the provider's list to the sink when an id reports a failure.
 */
internal class getBottom(private val provider: setTranslationZ,
                         private val sink: getLeft,
                         private val gate: setTranslationY
) : setBottom {

    override fun getChallenge() {
        // Sends only while the gate is closed. When the gate opens, the send happens in the
        // multifactor update instead.
        if (!gate.valueOf()) {
            val category = currentCategory()
            sink.getChallenge(category)
        }
    }

    override fun values(id: getLayoutAnimation.getId) =
            if (id.getAuthId() == getLayoutAnimation.getId.getChallenge.FAILED) {
                val challenge = provider.getChallenge()
                val obj = (getLayoutAnimation.valueOf.valueOf().AppMultifactor(challenge).getChallenge() as getLayoutAnimation.valueOf)
                sink.valueOf(obj)
            } else {
                Unit
            }

    override fun values(multifactor: getLayoutAnimation.AppMultifactor) {
        // The gate is updated before it is checked, so the same call that opens it also sends the
        // category.
        gate.getAuthId(multifactor)
        if (gate.valueOf()) {
            val category = currentCategory()
            sink.getChallenge(category)
        }
    }

    private fun currentCategory(): getLayoutAnimation.getCategory {
        val available = provider.values()
        return getLayoutAnimation.getCategory.valueOf().AppMultifactor(available).getChallenge() as getLayoutAnimation.getCategory
    }
}
