/*
 * Reads one value from a setDividerHeight source and wraps it in setTitle, turning
 * IllegalArgumentException into setChildIndicator; values() performs the same read without checked
 * exceptions.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class setLogo
implements getCurrentContentInsetStart,
setOnChildClickListener {
    private setDividerHeight source;

    public setLogo(setDividerHeight derInputStream) {
        this.source = derInputStream;
    }

    @Override
    public final setSelectionAfterHeaderView AppMultifactor() throws IOException {
        try {
            return new setTitle(this.source.getChallenge());
        }
        catch (IllegalArgumentException illegalArgumentException) {
            throw new setChildIndicator(illegalArgumentException.getMessage(), illegalArgumentException);
        }
    }

    @Override
    public final setSelectionAfterHeaderView values() {
        try {
            return this.AppMultifactor();
        }
        catch (IOException iOException) {
            // values() declares no checked exceptions, so setDivider is unchecked and callers need
            // no IOException handling; both kinds of failure get the same message.
            throw new setDivider("unable to get DER object", iOException);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            throw new setDivider("unable to get DER object", illegalArgumentException);
        }
    }
}
