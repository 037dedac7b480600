/*
 * Sends request bodies over HTTPS to a given host, using a TLS socket factory built once in the
 * constructor from the supplied CA certificates. The inherited AppMultifactor method carries out
 * the exchange and returns the response bytes. This class only opens the connection and installs
 * the socket factory on it.
 */
package com.fensatia.sdk.internal;

import com.fullstory.FS;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class HttpsTransport extends lock {
    private final SSLSocketFactory sslSocketFactory;

    public HttpsTransport(List<X509Certificate> list, getScaleY rsaDecrypterFactory) {
        super(rsaDecrypterFactory);
        this.sslSocketFactory = createSocketFactory(list);
    }

    @Override // com.fensatia.sdk.internal.lock
    public final byte[] getAuthId(java.lang.String host, byte[] body) throws IOException {
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) FS.urlconnection_wrapInstance(new URL("https://".concat(java.lang.String.valueOf(host))).openConnection());
        httpsURLConnection.setSSLSocketFactory(this.sslSocketFactory);
        return AppMultifactor(httpsURLConnection, body);
    }

    // Builds a socket factory that trusts only the given CA certificates.
    private static SSLSocketFactory createSocketFactory(List<X509Certificate> list) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, so the store holds only the
            // entries added below.
            keyStore.load(null, null);
            for (int i = 0; i < list.size(); i++) {
                // Aliases run CA0, CA1 and so on by list index, so each certificate gets its own
                // entry even if two are equal.
                keyStore.setCertificateEntry("CA".concat(java.lang.String.valueOf(i)), list.get(i));
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | KeyManagementException e) {
            // Any setup failure is rethrown unchecked, so construction fails instead of producing
            // an object without a socket factory.
            throw new RuntimeException(e);
        }
    }
}
