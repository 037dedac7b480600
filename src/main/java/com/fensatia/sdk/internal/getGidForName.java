/*
 * Reports app-integrity attestation for one wrapped mode: a fixed category name, a status code
 * from the mode's numeric value, and at most one name-value pair holding the mode's challenge,
 * labelled by whether Play Integrity was available at construction.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.List;

public final class getGidForName implements SystemClock {
    private final getForegroundTintMode mode;
    private final boolean playIntegrity;

    public getGidForName(getForegroundTintMode aDevice) {
        mode = aDevice;
        // Read once here, so later changes to AttestationType.isPlayIntegrityAvailable() do not affect this instance.
        playIntegrity = AttestationType.isPlayIntegrityAvailable();
    }

    @Override
    public final java.lang.String AppMultifactor() {
        return "app_integrity";
    }

    @Override
    public final java.lang.String valueOf() {
        switch (mode.values()) {
            case 0:
                return "100";
            case 2:
                // Value 2 gives "306" only with Play Integrity; values other than 0, 2 and 4 also
                // end at "200".
                return playIntegrity ? "306" : "200";
            case 4:
                return "201";
        }
        return "200";
    }

    @Override
    public final List<com.fensatia.sdk.NameValue> getChallenge() {
        List<com.fensatia.sdk.NameValue> list = new ArrayList<>();
        java.lang.String challenge = mode.getChallenge();
        // A null challenge yields an empty list, never null.
        if (challenge != null) {
            list.add(createToken(challenge));
        }
        return list;
    }

    private NameValuePair createToken(java.lang.String anAttestationId) {
        // Without Play Integrity the string is a SafetyNet signature; with it, mode value 2 marks
        // an error, any other value a signature.
        return (!playIntegrity) ? new NameValuePair("safetynet_signature", anAttestationId)
                : mode.values() == 2 ? new NameValuePair("play_integrity_error", anAttestationId)
                : new NameValuePair("play_integrity_signature", anAttestationId);
    }

    @Override
    public final boolean getAuthId() {
        return mode != null;
    }
}
