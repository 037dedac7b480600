/*
 * Holds one static registry shared across the package and, when the class is initialized, calls
 * getChallenge on it nine times, pairing keys 1 through 9 with one class each.
 */
package com.fensatia.sdk.internal;

public final class ActionRegistry {

    protected static final ConnectionContext$Action registry = new ConnectionContext$Action();

    static {
        registry.getChallenge(1, Alias.class);
        registry.getChallenge(2, setPin.class);
        registry.getChallenge(3, isValidationRequired.class);
        registry.getChallenge(4, isSelected.class);
        registry.getChallenge(5, getRole.class);
        registry.getChallenge(6, setAccessPoint.class);
        registry.getChallenge(7, setAppMultifactorCapabilities.class);
        registry.getChallenge(8, select.class);
        registry.getChallenge(9, isPinRequired.class);
    }

}
