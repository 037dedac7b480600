/*
 * Prepares an HttpsURLConnection before use, choosing by the session value sslVal. Mode 2 installs
 * a TLSv1.2 socket factory whose trust store holds only the session's server certificates and
 * whose key managers come from the session's PKCS12 client store. Mode 1 with pins installs a
 * factory on platform trust, reads the server chain through a separate probe connection, validates
 * it, and throws unless some public-key hash in it is pinned. Other values leave the connection
 * unchanged.
 */
package com.bramevel.mcpsdk.utils;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.bramevel.mcpsdk.cache.SessionManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslConfigurator {

  // "sslVal" 2: client and server certificates from the session, 1: public key pinning
  public static void configureSsl(Set<String> pins, HttpsURLConnection connection)
          throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException, SSLPeerUnverifiedException {
    // A missing session value equals neither "2" nor "1", so the connection keeps its default
    // settings.
    if ("2".equalsIgnoreCase(SessionManager.getInstance().getValue("sslVal"))) {
      applyCustomTrust(connection);
    } else {
      if ("1".equalsIgnoreCase(SessionManager.getInstance().getValue("sslVal"))) {
        // Null or empty pins skip both the trust factory and the pin check, leaving the connection
        // unchanged.
        if (pins != null && !pins.isEmpty()) {
          // Must run before the pin check, because it sets the socket factory that the probe
          // connection copies.
          X509TrustManagerExtensions trustManagerExtensions = buildTrustManagerExtensions(connection);
          verifyCertificatePins(trustManagerExtensions, connection, pins);
        }
      }

    }
  }

  private static X509TrustManagerExtensions buildTrustManagerExtensions(HttpsURLConnection connection)
          throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
    String trustManagerAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
    TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(trustManagerAlgorithm);
    // A null KeyStore makes the factory use the platform's default trusted certificates.
    trustFactory.init((KeyStore) null);
    X509TrustManager x509TrustManager = null;
    // Keeps only the first X.509 trust manager for the extensions, while the context below
    // receives all of them.
    for (TrustManager trustManager : trustFactory.getTrustManagers()) {
      if (trustManager instanceof X509TrustManager) {
        x509TrustManager = (X509TrustManager) trustManager;
        break;
      }
    }
    SSLContext context;
    context = SSLContext.getInstance("SSL");
    context.init(null, trustFactory.getTrustManagers(), new SecureRandom());
    // The caller's own later handshake then uses the same platform trust as the pin check.
    connection.setSSLSocketFactory(context.getSocketFactory());
    return new X509TrustManagerExtensions(x509TrustManager);
  }


  private static void applyCustomTrust(HttpsURLConnection con) {
    SslCertificateConfig clientSslCertificateConfig = new SslCertificateConfig.SslCertificateConfigBuilder()
            .withCertificateData(SessionManager.getInstance().getValue("clientCertificateKey"))
            .withPassword(SessionManager.getInstance().getValue("clientPasswordKey"))
            .withKeyStoreType("PKCS12").build();
    List<SslCertificateConfig> cList = new ArrayList<>();
    // The session stores all server certificates in one string, separated by the character with
    // code 241; each part becomes its own config.
    String[] s = SessionManager.getInstance().getValue("serverCertificateKey").split(String.valueOf((char) 241));
    for (String str : s) {
      SslCertificateConfig sslCertificateConfig = new SslCertificateConfig.SslCertificateConfigBuilder()
              .withCertificateData(str)
              .build();
      cList.add(sslCertificateConfig);
    }
    try {
      TrustManager[] trustManagers;
      KeyManager[] keyManagers;
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      KeyStore serverKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null creates an empty store, so only the certificates added below are
      // trusted.
      serverKeyStore.load(null);
      int i = 0;

      for (SslCertificateConfig n : cList) {
        X509Certificate ca = n.loadCertificate(null, cf);
        // Aliases cert_0, cert_1 and so on keep the entries apart; reusing one alias would
        // overwrite the earlier certificate.
        serverKeyStore.setCertificateEntry("cert_" + i, ca);
        i++;
      }

      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(serverKeyStore);
      trustManagers = tmf.getTrustManagers();
      // Client key managers come from the session's PKCS12 store, unlocked with the session
      // password.
      keyManagers = clientSslCertificateConfig.loadKeyManagers(null);
      SSLContext context = SSLContext.getInstance("TLSv1.2");
      context.init(keyManagers, trustManagers, null);
      SSLSocketFactory sslSocketFactory = context.getSocketFactory();
      // The factory is installed only when exactly one X.509 trust manager was produced; otherwise
      // the method returns and the connection keeps its default factory.
      if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
        return;
      }
      con.setSSLSocketFactory(sslSocketFactory);
    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException | KeyManagementException ex) {
      // Any loading or setup failure is logged under TWOSSLEXP and configureSsl returns normally
      // with the connection unchanged.
      Methods.logDebugMessage("TWOSSLEXP", ex.getMessage().toString());
    }

  }

  /**
   * Returns on the first chain certificate whose pin is in the set, otherwise throws listing every
   * pin computed; pins are compared as bare Base64 text, without the sha256/ prefix used in the
   * message.
   */
  private static void verifyCertificatePins(X509TrustManagerExtensions trustManagerExtensions, HttpsURLConnection connection, Set<String> pins)
          throws SSLPeerUnverifiedException {
    StringBuilder message = new StringBuilder();
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      List<X509Certificate> chain = checkServerChain(trustManagerExtensions, connection);

      for (X509Certificate x509Certificate :chain) {
        byte[] publicKey = x509Certificate.getPublicKey().getEncoded();
        md.update(publicKey, 0, publicKey.length);
        // digest() resets the digest, so each hash covers only that certificate's encoded public
        // key and never mixes in earlier certificates.
        String pin = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        message.append("    sha256/")
                .append(pin)
                .append(" : ")
                .append(x509Certificate.getSubjectDN().toString())
                .append("\n");
        if(pins.contains(pin)){
          return;
        }
      }
    } catch (NoSuchAlgorithmException | SSLException e) {
      // A hashing or chain-check failure is only logged, then falls through to the exception
      // below, so the method still ends by throwing.
      Methods.logMessage("Exception: ", e);
    }
    throw new SSLPeerUnverifiedException("Certificate pinning failure\n"
            + "  Peer certificate chain:\n"
            + message);

  }





  /**
   * Returns the chain as validated by the platform trust manager, turning any probe or validation
   * failure into SSLException.
   */
  private static List<X509Certificate> checkServerChain(X509TrustManagerExtensions trustManagerExtensions,
                                                        HttpsURLConnection connection) throws SSLException {
    // The caller's connection is not connected yet (its headers and body are still to be set),
    // so the server's chain is read through a second connection to the same URL.
    Certificate[] certs;
    try {
      HttpsURLConnection probe = (HttpsURLConnection) connection.getURL().openConnection();
      // Reuses the factory set by buildTrustManagerExtensions so the probe trusts the same
      // certificates.
      probe.setSSLSocketFactory(connection.getSSLSocketFactory());
      probe.connect();
      certs = probe.getServerCertificates();
      probe.disconnect();
    } catch (IOException e) {
      throw new SSLException(e);
    }
    X509Certificate[] x509Certificates = Arrays.copyOf(certs, certs.length, X509Certificate[].class);
    String host = connection.getURL().getHost();
    List<X509Certificate> trustedChain = null;
    try{
      // Yields the verified chain the platform builds from the server's certificates, and the pins
      // are matched against this list rather than the raw server list.
      trustedChain= trustManagerExtensions.checkServerTrusted(x509Certificates, "RSA", host);
    }catch (CertificateException e){
      throw new SSLException(e);
    }
    return trustedChain;
  }
}
