/*
 * Wraps the inherited enrolment step so that, once it returns, an empty array is passed to
 * AppMultifactor; the no-argument values does nothing.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class sendTData extends signup implements ChannelConnection {

    public sendTData() throws IOException {
        super();
    }

    @Override
    public final void values() throws IllegalArgumentException, IOException {
    }

    @Override
    public final setRecyclerListener values(SecurityConfig keyStore, java.lang.String authId, int enrolmentFlags,
            boolean ignoreAppAttestFailure) throws IOException {
        setRecyclerListener enrolLink = super.values(keyStore, authId, enrolmentFlags,
                ignoreAppAttestFailure);

        // Reached only after super.values returns normally; if it throws, AppMultifactor is not
        // called.
        final byte[] empty = new byte[0];
        AppMultifactor(empty);

        return enrolLink;
    }

}
