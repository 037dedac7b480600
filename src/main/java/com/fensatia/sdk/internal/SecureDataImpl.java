/*
 * Encrypts strings into, and decrypts them from, the five-part form parsed by getScaleX, keyed to
 * the certificate that certificateProvider currently returns. lock builds a header whose kid is
 * that certificate's id, encrypts with a content key from cipher, and wraps that key. unlock
 * parses the string, checks its header against the same certificate, unwraps the key with one of
 * two unwrappers chosen by alg, and decrypts. Push payloads go through unlock, while offline
 * payloads take a separate protobuf path. Parsing and crypto failures surface as SecureDataFailed.
 */
package com.fensatia.sdk.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureDataImpl implements com.fensatia.sdk.SecureData {
    private final registerForContextMenu session;
    private final setCameraDistance cipher;
    private final setSelected rsaUnwrapper;
    private final RsaOaepDecryptor aesUnwrapper;
    private final setSafetyNetApiKey certificateProvider;
    private final Movie pushHandler;
    private final setScrollBarSize offlineVerifier;

    public SecureDataImpl(registerForContextMenu session, setCameraDistance cipher, setSelected rsaUnwrapper, RsaOaepDecryptor aesUnwrapper, setSafetyNetApiKey certificateProvider, Movie pushHandler, setScrollBarSize offlineVerifier) {
        this.session = session;
        this.cipher = cipher;
        this.rsaUnwrapper = rsaUnwrapper;
        this.aesUnwrapper = aesUnwrapper;
        this.certificateProvider = certificateProvider;
        this.pushHandler = pushHandler;
        this.offlineVerifier = offlineVerifier;
    }

    @Override // com.fensatia.sdk.SecureData
    public final java.lang.String lock(java.lang.String dataToLock) {
        if (dataToLock == null) {
            throw new NullPointerException("dataToLock == null");
        }
        final getServiceId cert = this.certificateProvider.AppMultifactor();
        if (cert == null) {
            throw new IllegalStateException("Cannot lock, certificate == null");
        }
        // Only kid varies. validateHeader on the receiving side requires enc A256GCM and a kid
        // equal to the current certificate id.
        java.lang.String header = java.lang.String.format("{\"alg\":\"%s\",\"enc\":\"A256GCM\",\"kid\":\"%s\"}", "A256GCMKW", cert.getId);
        try {
            this.session.values("secure_data");
            SecretKey cek = this.cipher.values();
            byte[] headerBytes = header.getBytes();
            // Flags 10 are Base64.URL_SAFE (8) plus NO_WRAP (2). These encoded header bytes go
            // into the encryption call, and unlock passes the received first segment in the same
            // position, so both sides must supply identical bytes.
            byte[] headerB64Bytes = android.util.Base64.encode(headerBytes, 10);
            getCameraDistance gcmParams = this.cipher.getChallenge(cek, dataToLock.getBytes(), headerB64Bytes);
            byte[] wrappedKey = this.rsaUnwrapper.getAuthId(cek);
            return new getScaleX(header, wrappedKey, gcmParams).getAuthId;
        } catch (NoSuchAlgorithmException | getDeclaredField e) {
            throw new RuntimeException("Error when locking, should never happen");
        }
    }

    @Override // com.fensatia.sdk.SecureData
    public final java.lang.String unlock(java.lang.String jweString) throws com.fensatia.sdk.SecureDataFailed {
        byte[] headerB64Bytes;
        if (jweString == null) {
            throw new NullPointerException("jweString == null");
        }
        getScaleX jwe;
        try {
            jwe = new getScaleX(jweString);
            // The header segment is taken from the received string rather than re-encoded from the
            // parsed header, so the exact bytes lock used are reproduced.
            headerB64Bytes = jweString.split("\\.")[0].getBytes();
        } catch (getRotationX e) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE should have 5 parts");
        } catch (getMatrix e) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE base64 invalid");
        }
        JweHeader jheader;
        try {
            jheader = new JweHeader(jwe.values);
        } catch (JSONException e) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE header malformed");
        }
        // The header is checked before any key unwrapping, so a wrong alg, enc or kid fails before
        // any key is touched.
        validateHeader(jheader);
        try {
            SecretKey cek;
            // If setSelected.AppMultifactor accepts alg, rsaUnwrapper is used. Any other alg that
            // passed validateHeader goes to aesUnwrapper.
            if (setSelected.AppMultifactor(jheader.alg)) {
                cek = this.rsaUnwrapper.getAuthId(jwe.AppMultifactor);
            } else {
                cek = this.aesUnwrapper.decryptAesKey(jwe.AppMultifactor);
            }
            // A key rejected here and every crypto exception below give the same "JWE content
            // corrupt" message, so callers cannot tell these cases apart.
            if (setCameraDistance.getAuthId(cek)) {
                byte[] decrypted = setCameraDistance.AppMultifactor(cek, jwe.getChallenge, headerB64Bytes);
                return new java.lang.String(decrypted);
            } else {
                throw new com.fensatia.sdk.SecureDataFailed("JWE content corrupt");
            }
        } catch (getDeclaredField | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidParameterSpecException | getRotationY ex) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE content corrupt");
        }
    }

    /**
     * A null payload fails inside unlock with a NullPointerException. Only successfully decrypted
     * text reaches pushHandler.valueOf.
     */
    @Override // com.fensatia.sdk.SecureData
    public final void processPushAuth(java.lang.String pushAuthPayload) throws com.fensatia.sdk.SecureDataFailed {
        java.lang.String unwrapped = unlock(pushAuthPayload);
        this.pushHandler.valueOf(unwrapped);
    }

    @Override // com.fensatia.sdk.SecureData
    public final void processOfflineAuth(java.lang.String offlineAuthPayload) throws com.fensatia.sdk.SecureDataFailed {
        if (offlineAuthPayload == null) {
            throw new NullPointerException("offlineAuthPayload == null");
        }
        java.lang.String payload;
        byte[] macKey;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. That exception is
            // caught below together with protobuf parse errors.
            setViewTranslationCallback.getTitle containerJws = setViewTranslationCallback.getTitle.getChallenge(android.util.Base64.decode(offlineAuthPayload, 10));
            payload = containerJws.values();
            macKey = new UserNotificationSyncState().getAuthId(this.aesUnwrapper, containerJws);
        } catch (com.google.protobuf.InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new com.fensatia.sdk.SecureDataFailed("Offline auth payload malformed");
        }
        try {
            // Only protobuf errors from the verifier are translated. Other exceptions propagate
            // unchanged.
            this.offlineVerifier.getAuthId(macKey, payload);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new com.fensatia.sdk.SecureDataFailed("Offline auth encrypted payload corrupt");
        }
    }

    /**
     * Checks run in the order alg, enc, then certificate and kid. The certificate is fetched again
     * here, so kid is compared with the certificate current at unlock time.
     */
    private void validateHeader(JweHeader header) throws com.fensatia.sdk.SecureDataFailed {
        setSafetyNetApiKey provider = this.certificateProvider;
        final getServiceId cert = provider.AppMultifactor();

        if (!setSelected.AppMultifactor(header.alg) &&
                !RsaOaepDecryptor.isSupported(header.alg)) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE header 'alg' invalid");
        }

        if (!header.enc.equals("A256GCM")) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE header 'enc' invalid");
        }
        if (cert == null) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE header 'kid' could not be validated, certificate == null");
        } else if (!header.kid.equals(cert.getId)) {
            throw new com.fensatia.sdk.SecureDataFailed("JWE header 'kid' invalid");
        }
    }

    final class JweHeader {
        final java.lang.String alg;
        final java.lang.String enc;
        final java.lang.String kid;

        JweHeader(java.lang.String json) throws JSONException {
            JSONObject headerJson = new JSONObject(json);
            // optString returns an empty string for a missing key, so alg, enc and kid are never
            // null and the equals calls in validateHeader cannot throw.
            this.alg = headerJson.optString("alg");
            this.enc = headerJson.optString("enc");
            this.kid = headerJson.optString("kid");
        }
    }
}
