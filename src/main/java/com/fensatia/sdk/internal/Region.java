/*
 * Builds a TextBox view of an AuthTextBox by copying its label, text and size limits and by
 * turning its integer constraint bitmask into a read-only list of names. parseFlags does the
 * decoding once, in the constructor, and the getters only return stored values. The user response
 * is the one value callers can set.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fensatia.sdk.TextBox;

/**
 * Text-box description copied from an auth's text box; after construction only userResponse changes.
 */
final class Region implements TextBox {
    private java.lang.String label;
    private java.lang.String text;
    private int minSize;
    private int maxSize;
    private List<java.lang.String> constraints;
    private java.lang.String userResponse;

    Region(AuthTextBox spec) {
        label = spec.label;
        text = spec.text;
        minSize = spec.minSize;
        maxSize = spec.maxSize;
        // The list is wrapped as unmodifiable, so callers of getConstraints cannot change it; for
        // example, flags 0x50002 give [numeric, password, sensitive], because the low 16 bits are
        // 2 and bits 0x10000 and 0x40000 are set.
        constraints = Collections.unmodifiableList(parseFlags(spec.constraints));
        // Starting with an empty string means getUserResponse returns "" rather than null until
        // setUserResponse is called.
        userResponse = "";
    }

    @Override
    public final java.lang.String getLabel() {
        return label;
    }

    @Override
    public final java.lang.String getText() {
        return text;
    }

    @Override
    public final int getMinSize() {
        return minSize;
    }

    @Override
    public final int getMaxSize() {
        return maxSize;
    }

    @Override
    public final List<java.lang.String> getConstraints() {
        return constraints;
    }

    @Override
    public final void setUserResponse(java.lang.String userResponse) {
        this.userResponse = userResponse;
    }

    @Override
    public final java.lang.String getUserResponse() {
        return userResponse;
    }

    // The low 16 bits select the input type; the higher bits are individual constraint flags.
    private static List<java.lang.String> parseFlags(int flags) {
        int inputType = flags & 0xffff;
        List<java.lang.String> constraints = new ArrayList<java.lang.String>();
        // An input type outside 0 to 5 adds no name, so the list may hold only flag names or be
        // empty.
        switch (inputType) {
            case 0:
                constraints.add("any");
                break;
            case 1:
                constraints.add("emailaddr");
                break;
            case 2:
                constraints.add("numeric");
                break;
            case 3:
                constraints.add("phonenumber");
                break;
            case 4:
                constraints.add("url");
                break;
            case 5:
                constraints.add("decimal");
                break;
        }

        // Each flag is tested on its own, so several can appear together, always in this fixed
        // order; bits above 0x200000 are ignored.
        if ((flags & 0x10000) == 0x10000) {
            constraints.add("password");
        }

        if ((flags & 0x20000) == 0x20000) {
            constraints.add("uneditable");
        }

        if ((flags & 0x40000) == 0x40000) {
            constraints.add("sensitive");
        }

        if ((flags & 0x80000) == 0x80000) {
            constraints.add("non_predictive");
        }

        if ((flags & 0x100000) == 0x100000) {
            constraints.add("initial_caps_word");
        }

        if ((flags & 0x200000) == 0x200000) {
            constraints.add("initial_caps_sentence");
        }

        return constraints;
    }

    @Override
    public final java.lang.String toString() {
        // The user response is not included in this text.
        return new StringBuilder("TextBox{")
                .append("label='").append(label).append('\'')
                .append(", text='").append(text).append('\'')
                .append(", minSize=").append(minSize)
                .append(", maxSize=").append(maxSize)
                .append(", constraints=").append(constraints)
                .append('}').toString();
    }
}
