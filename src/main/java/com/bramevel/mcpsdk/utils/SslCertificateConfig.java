/*
 * Turns certificate inputs (encoded data or an asset name, a password and a key-store type) into
 * key managers or an X.509 certificate. The nested builder fills one instance through setters and
 * returns that same instance. The two key-manager methods open a key store; the second also
 * records the first RSA client certificate for getClientCertificate. loadCertificate instead
 * parses the data as a single certificate.
 */
package com.bramevel.mcpsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.X509KeyManager;

/**
 * Builds a SSL config which is to be set on HttpsUrlConnection.
 */
public class SslCertificateConfig {

  /**
   * Base64 key-store text for the key-manager methods, but raw certificate text for
   * loadCertificate.
   */
  private String certificateData;
  private String password;
  // Asset file read when no certificate data is set
  private String assetName;
  private String keyStoreType;
  /**
   * Null until loadKeyManagersWithClientCertificate finds an RSA client alias.
   */
  private Certificate clientCertificate;

  /**
   * Builder for building SSL config from certificate data, password and key store type.
   */
  public static class SslCertificateConfigBuilder {

    /**
     * Created once per builder; every with-call mutates it and build returns it, so a with-call
     * made after build still changes the returned config.
     */
    private final SslCertificateConfig config;

    public SslCertificateConfigBuilder() {
      config = new SslCertificateConfig();
    }



    public SslCertificateConfigBuilder withCertificateData(String certificate) {
      config.setCertificateData(certificate);
      return this;
    }



    public SslCertificateConfigBuilder withPassword(String password) {
      config.setPassword(password);
      return this;
    }

    public SslCertificateConfigBuilder withKeyStoreType(String keyStoreType) {
      config.setKeyStoreType(keyStoreType);
      return this;
    }

    public SslCertificateConfig build() {
      return config;
    }
  }

  public void setCertificateData(String certificateData) {
    this.certificateData = certificateData;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setKeyStoreType(String keyStoreType) {
    this.keyStoreType = keyStoreType;
  }

  /**
   * The password must be non-null, since it is turned into a char array both to open the store and
   * to recover its keys.
   */
  public KeyManager[] loadKeyManagers(Context context)
          throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
          UnrecoverableKeyException {

    // Load a local key-store (client credentials)
    KeyStore allKeysStoreClient = KeyStore.getInstance(keyStoreType);

    // Empty or null certificateData reads the asset, otherwise the text is Base64-decoded into
    // key-store bytes; try-with-resources closes the stream even if loading throws.
    try (InputStream allKeysStoreStreamClient =
            TextUtils.isEmpty(certificateData) ? context.getAssets().open(assetName) : new ByteArrayInputStream(Base64.decode(certificateData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))) {
      allKeysStoreClient.load(allKeysStoreStreamClient, password.toCharArray());
    }

    // Open a KeyManagerFactory (client credentials)
    KeyManagerFactory keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // The store password also unlocks the private keys, so a key protected by a different password
    // fails here with UnrecoverableKeyException.
    keyManagerFactory.init(allKeysStoreClient, password.toCharArray());
    return keyManagerFactory.getKeyManagers();
  }

  /**
   * Loads exactly like loadKeyManagers, and additionally remembers the client certificate for
   * getClientCertificate.
   */
  public KeyManager[] loadKeyManagersWithClientCertificate(Context context)
          throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
          UnrecoverableKeyException {

    // Load a local key-store (client credentials)
    KeyStore allKeysStoreClient = KeyStore.getInstance(keyStoreType);

    try (InputStream allKeysStoreStreamClient =
            TextUtils.isEmpty(certificateData)?context.getAssets().open(assetName): new ByteArrayInputStream(Base64.decode(certificateData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))) {
      allKeysStoreClient.load(allKeysStoreStreamClient, password.toCharArray());
    }

    // Open a KeyManagerFactory (client credentials)
    KeyManagerFactory keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagerFactory.init(allKeysStoreClient, password.toCharArray());

    KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
    if(keyManagers.length > 0){
      // Hold on to this for later
      X509KeyManager x509km = (X509KeyManager)keyManagers[0];
      // Only RSA aliases count; when there are none, clientCertificate keeps whatever value it had
      // before.
      String[] clientAliases = x509km.getClientAliases("RSA", null);
      if (clientAliases != null && clientAliases.length > 0) {
        String clientAlias = clientAliases[0];
        x509km.getPrivateKey(clientAlias);
        // Element 0 of a certificate chain is the end-entity certificate, the client's own.
        clientCertificate = x509km.getCertificateChain(clientAlias)[0];
      }
    }
    return keyManagerFactory.getKeyManagers();
  }

  public X509Certificate loadCertificate(Context context, CertificateFactory certificateFactory)
          throws CertificateException, IOException {
    // Unlike the key-store methods, no Base64 decoding happens here: the UTF-8 bytes go straight
    // to the factory, so the text must be an encoding the factory accepts, such as a PEM block.
    try (InputStream certificateStream = TextUtils.isEmpty(certificateData) ? context.getAssets().open(assetName) : new ByteArrayInputStream(certificateData.getBytes(StandardCharsets.UTF_8))) {
      return (X509Certificate) certificateFactory.generateCertificate(certificateStream);
    }
  }

  /**
   * Returns null unless loadKeyManagersWithClientCertificate has run and found an alias.
   */
  public Certificate getClientCertificate(){
    return clientCertificate;
  }
}
