package com.fensatia.sdk.internal;

/**
 * A button as a definition gives it: label, role and whether it takes a PIN.
 */
final class ActionButtons {
    private ActionButtons() {
    }

    interface Definition {
        java.lang.String label();

        java.lang.String role();

        PinSetting pinSetting();
    }

    interface PinSetting {
        boolean isEnabled();
    }
}
