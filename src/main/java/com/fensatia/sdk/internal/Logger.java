package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Base class for loggers that write through a session and its streams.
 */
public abstract class Logger extends MessageChannel {
    /**
     * These are null until openStreams() runs, and null again after closeResources() or
     * getNameValues().
     */
    protected ChannelConnection connection = null;
    protected DataInputStream input = null;
    protected DataOutputStream output = null;

    /**
     * Looks up the session for the given configuration and stores it.
     *
     * @param channelConfigFile configuration used to look up the session
     */
    protected void open(java.lang.String channelConfigFile)
            throws Exception {
        // The lookup result is cast, so a session of another type fails with ClassCastException.
        connection = ConnectionOpener.valueOf(channelConfigFile);
    }

    /**
     * Opens the session, prepares it and takes its input and output streams.
     *
     * @param channelConfigFile configuration used to look up the session
     */
    @Override
    protected void openStreams(java.lang.String channelConfigFile)
            throws Exception {
        open(channelConfigFile);
        // The session is prepared before its streams are taken from it.
        connection.values();
        input = connection.AppMultifactor();
        output = connection.getText();
    }

    /**
     * Closes the streams and then the session.
     *
     * @see #getNameValues()
     */
    @Override
    protected void closeResources() {
        getNameValues();
        try {
            if (null != connection) {
                connection.getAuthId();
            }
        } catch (Exception ex) {
            // do nothing
        } finally {
            // Close failures are swallowed. The field is still cleared, so a second call does
            // nothing.
            connection = null;
        }
    }

    /**
     * Closes the output and input streams.
     */
    public final void getNameValues() {
        // Each stream gets its own try, so a failure closing the output still lets the input
        // close. Both fields always end up null.
        try {
            if (null != output)
                output.close();
        } catch (Exception ex) {
            // do nothing
        } finally {
            output = null;
        }
        try {
            if (null != input)
                input.close();
        } catch (Exception ex) {
            // do nothing
        } finally {
            input = null;
        }
    }

}
