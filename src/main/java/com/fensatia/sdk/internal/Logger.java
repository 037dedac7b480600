package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Base class for loggers that write through a session and its streams.
 */
public abstract class Logger extends Info$OsPrivilege {
    /**
     * These are null until values() runs, and null again after AppMultifactor() or
     * getNameValues().
     */
    protected setSelectionFromTop AppMultifactor = null;
    protected DataInputStream Auth = null;
    protected DataOutputStream getId = null;

    /**
     * Looks up the session for the given configuration and stores it.
     *
     * @param channelConfigFile configuration used to look up the session
     */
    protected void getAuthId(java.lang.String channelConfigFile)
            throws Exception {
        // The lookup result is cast, so a session of another type fails with ClassCastException.
        AppMultifactor = (setSelectionFromTop) getBottomEdgeEffectColor.valueOf(channelConfigFile);
    }

    /**
     * Opens the session, prepares it and takes its input and output streams.
     *
     * @param channelConfigFile configuration used to look up the session
     */
    @Override
    protected void values(java.lang.String channelConfigFile)
            throws Exception {
        getAuthId(channelConfigFile);
        // The session is prepared before its streams are taken from it.
        AppMultifactor.values();
        Auth = AppMultifactor.AppMultifactor();
        getId = AppMultifactor.getText();
    }

    /**
     * Closes the streams and then the session.
     *
     * @see #getNameValues()
     */
    @Override
    protected void AppMultifactor() {
        getNameValues();
        try {
            if (null != AppMultifactor) {
                AppMultifactor.getAuthId();
            }
        } catch (Exception ex) {
            // do nothing
        } finally {
            // Close failures are swallowed. The field is still cleared, so a second call does
            // nothing.
            AppMultifactor = null;
        }
    }

    /**
     * Closes the output and input streams.
     */
    public final void getNameValues() {
        // Each stream gets its own try, so a failure closing the output still lets the input
        // close. Both fields always end up null.
        try {
            if (null != getId)
                getId.close();
        } catch (Exception ex) {
            // do nothing
        } finally {
            getId = null;
        }
        try {
            if (null != Auth)
                Auth.close();
        } catch (Exception ex) {
            // do nothing
        } finally {
            Auth = null;
        }
    }

}
