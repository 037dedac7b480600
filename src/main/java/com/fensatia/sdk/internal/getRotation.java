/*
 * Serves a valueOf request by building a getPushConfigService for the stored name. It then passes
 * the name, a new empty HashMap and that service to the callback. The timeout argument is never
 * read.
 */
package com.fensatia.sdk.internal;

import java.util.HashMap;

public final class getRotation implements getMeasuredHeightAndState
{

    private final java.lang.String name;
    private static int counterState;
    private static int callCount = 1;

    public getRotation(final java.lang.String name)
    {
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void valueOf(final long timeout, final valueOf callback)
    {
        int ignored = 2 % 2;
        getPushConfigService getPushConfigService = getMeasuredHeight.getChallenge(((getMeasuredHeight.getChallenge) null).getAuthId, this.name);
        callback.valueOf(this.name, new HashMap<>(), getPushConfigService);
        int next = callCount + 89;
        counterState = next % 128;
        if (next % 2 != 0) {
            int ignoredQuotient = 6 / 0;
        }
    }
}
