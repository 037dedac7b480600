package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Base of the HTTP(S) request transports: subclasses open the connection for a host and hand it to
 * AppMultifactor, which posts the body and returns the response body. The supplied string is sent
 * as the User-Agent.
 */
public abstract class lock implements SecureDataFailed {
    private final getScaleY userAgent;

    protected lock(getScaleY userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Any status other than 200 throws IOException. The connection is closed either way.
     */
    protected final byte[] AppMultifactor(HttpURLConnection connection, byte[] body) throws IOException {
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent.getChallenge());
            }
            final OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            final int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP status " + status);
            }
            final InputStream in = connection.getInputStream();
            try {
                return in.readAllBytes();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
