/*
 * Implements the SDK's Button for one action button, built either from an AuthButton with string
 * flags or from an ActionButtons.Definition. Label, role and the capability flags are fixed at
 * construction, and only the selection mark and the PIN change afterwards. select reports the
 * button to its listener before marking it selected, and resetSelected clears the mark again.
 */
package com.fensatia.sdk.internal;

import java.util.Arrays;
import java.util.List;

public final class InitiateCallToActionCallback
implements com.fensatia.sdk.Button {
    private final java.lang.String label;
    private final java.lang.String role;
    private final boolean pinRequired;
    private final boolean validationRequired;
    private final boolean multiFactorAllowed;
    private final OnButtonSelectedListener callback;
    /**
     * True when the AuthButton carried any flag at all, known or not; always false for the
     * Definition path.
     */
    private final boolean hasExtras;
    private boolean selected;
    /**
     * Stays null until setPin is called.
     */
    private java.lang.String pin;

    InitiateCallToActionCallback(AuthButton dictionary, OnButtonSelectedListener callback) {
        this.label = dictionary.label;
        this.role = dictionary.role;
        // Flags are matched as exact strings; for example, flags {"pin"} give pinRequired true,
        // hasExtras true, validationRequired false and multiFactorAllowed true.
        List list = Arrays.asList(dictionary.flags);
        this.hasExtras = list.size() != 0;
        this.pinRequired = list.contains("pin");
        // validationRequired is driven by the "cancelable" flag, not by a flag of its own name.
        this.validationRequired = list.contains("cancelable");
        // Multi-factor is allowed by default and is switched off only by an explicit
        // "no_multifactor" flag.
        this.multiFactorAllowed = !list.contains("no_multifactor");
        this.selected = false;
        this.callback = callback;
    }

    /**
     * A Definition supplies only the PIN setting, so extras, validation and multi-factor are all
     * fixed to false.
     */
    InitiateCallToActionCallback(ActionButtons.Definition definition, OnButtonSelectedListener callback) {
        this.label = definition.label();
        this.role = definition.role();
        this.hasExtras = false;
        this.pinRequired = definition.pinSetting().isEnabled();
        this.validationRequired = false;
        this.multiFactorAllowed = false;
        this.selected = false;
        this.callback = callback;
    }

    @Override
    public final java.lang.String getLabel() {
        return this.label;
    }

    @Override
    public final java.lang.String getRole() {
        return this.role;
    }

    @Override
    public final boolean isPinRequired() {
        return this.pinRequired;
    }

    @Override
    public final boolean isValidationRequired() {
        return this.validationRequired;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * The listener runs while isSelected still reports false; if the listener throws, the button
     * is not marked selected.
     */
    @Override
    public final void select() {
        this.callback.onButtonSelected(this);
        this.selected = true;
    }

    /**
     * Clears only the selection mark; any PIN set earlier is kept.
     */
    final void resetSelected() {
        this.selected = false;
    }

    final boolean hasExtras() {
        return this.hasExtras;
    }

    final boolean isMultiFactorAllowed() {
        return this.multiFactorAllowed;
    }

    @Override
    public final java.lang.String getPin() {
        return this.pin;
    }

    @Override
    public final void setPin(java.lang.String pin) {
        this.pin = pin;
    }

    /**
     * The PIN is left out of the text form.
     */
    @Override
    public final java.lang.String toString() {
        return "Button{label='" + this.label + '\'' + ", role='" + this.role + '\'' + ", pinRequired=" + this.pinRequired + ", validationRequired=" + this.validationRequired + ", selected=" + this.selected + '}';
    }
}
