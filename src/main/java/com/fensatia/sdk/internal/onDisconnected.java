/*
 * Read-only contract of thirteen String getters and one boolean flag, getTextBoxes. It declares no
 * setters, so each implementer decides where every value comes from.
 */
package com.fensatia.sdk.internal;

public interface onDisconnected {

    java.lang.String getAuthId();

    java.lang.String getTimestamp();

    java.lang.String valueOf();

    java.lang.String getId();

    java.lang.String getServiceId();

    java.lang.String getText();

    java.lang.String getButtons();

    java.lang.String getCategory();

    java.lang.String AppMultifactor();

    java.lang.String getChallenge();

    boolean getTextBoxes();

    java.lang.String Auth();

    java.lang.String getTitle();

    java.lang.String values();
}
