/*
 * An IOException that also carries an int code, which toString places before the message.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class setLegacyRootCheckingEnabled
extends IOException {
    protected final int getChallenge;

    public setLegacyRootCheckingEnabled(int code, java.lang.String message) {
        super(message);
        this.getChallenge = code;
    }

    @Override
    public final java.lang.String toString() {
        // For code 5 and message "read failed" this gives the class name followed by ": 5; read
        // failed"; a null message drops the "; " part.
        java.lang.String string = this.getClass().getName() + ": " + this.getChallenge;
        java.lang.String message = this.getMessage();
        if (message != null) {
            string = string + "; " + message;
        }
        return string;
    }
}
