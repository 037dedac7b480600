/*
 * Opens a URL connection from a string URL and hands out its input and output streams, raw or
 * wrapped as Data streams. getAuthId ends it by disconnecting HTTP connections and clearing the
 * field, after which every stream getter throws IOException.
 */
package com.fensatia.sdk.internal;

import com.fullstory.FS;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

final class HttpConnection implements Connection {
    /**
     * Set by each stream getter and never reset, not even by getAuthId.
     */
    protected boolean opened = false;
    protected URLConnection connection;

    public HttpConnection(java.lang.String url) throws IOException {
        URL parsed;
        try {
            parsed = new URL(url);
        } catch (MalformedURLException e) {
            // Malformed URLs surface as IOException carrying only the cause's text.
            throw new IOException(e.toString());
        }

        // The value returned by the wrapper replaces the opened connection and is used for every
        // later call.
        connection = FS.urlconnection_wrapInstance(parsed.openConnection());
        // Required so the output-stream getters can send a request body.
        connection.setDoOutput(true);

        if (this.connection instanceof HttpURLConnection) {
            ((HttpURLConnection) this.connection).setInstanceFollowRedirects(false);
        }
    }

    public final void getAuthId() throws IOException {
        if (connection == null) {
            // Repeated calls return quietly.
            return;
        }
        if (this.connection instanceof HttpURLConnection) {
            ((HttpURLConnection) this.connection).disconnect();
        }
        connection = null;
    }

    public final InputStream getChallenge() throws IOException {
        if (connection == null) {
            // Thrown without a message once getAuthId has cleared the connection.
            throw new IOException();
        }
        opened = true;

        return connection.getInputStream();
    }

    public final DataInputStream AppMultifactor() throws IOException {
        return new DataInputStream(getChallenge());
    }

    public final OutputStream getCategory() throws IOException {
        if (connection == null) {
            throw new IOException();
        }
        opened = true;

        return connection.getOutputStream();
    }

    public final DataOutputStream getText() throws IOException {
        if (connection == null) {
            throw new IOException();
        }
        opened = true;
        return new DataOutputStream(connection.getOutputStream());
    }

}
