/*
 * Manages the SDK's client and server certificates on the device. It builds and launches the
 * request that fetches new certificate info, decides from stored dates or from the certificates
 * themselves whether a renewal is due, and stores what a response yields. The request names the
 * certificates already held, using ids and serial numbers read from local storage.
 * updateCertificates decrypts the response with a token derived from the current client
 * certificate's public key and an owner name, then parses the JSON. It writes keys, dates, ids and
 * serials back under the same storage keys that buildCertificateParams and isCertificateExpiring
 * read, then copies the keys into the session.
 */
package com.bramevel.mcpsdk.certificate.support;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.fullstory.FS;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.asynctask.CertificateInfoAsyncTask;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.certificate.model.CertificateInfo;
import com.bramevel.mcpsdk.certificate.model.CertificateInfo2;
import com.bramevel.mcpsdk.certificate.request.CertificateInfoRequest;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.encutil.SDKAUtil;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.SslCertificateConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateValidator extends Methods {

    /**
     * Builds the request on the calling thread, then runs it through CertificateInfoAsyncTask,
     * which reports to callback. Nothing here waits for the result or passes it on to
     * updateCertificates.
     */
    public static void requestCertificateInfo(Context context,
                                              UIConfig lastConfig,
                                              boolean isPublic,
                                              AsyncTaskCallback callback) {
        CertificateInfoRequest request = buildCertificateRequest(context, lastConfig, isPublic);
        CertificateInfoAsyncTask task = new CertificateInfoAsyncTask<>(callback);
        task.execute(new BaseInfo[]{request});
    }

    /**
     *
     * @param isSharedCertificate to decide to extract client certificate or server certificate.
     * @param context for the extraction of key chain information
     * @return true if exception comes or expiry count is less than 60
     */
    public static boolean isCertificateExpiring(boolean isSharedCertificate, Context context) {
        // The current time is taken once at the start and later compared with whichever expiration
        // date the branches below find.
        Date currentTime = new Date(), certificateExpirationDate = null;
        try {
            // Stored dates must follow this pattern: an English month abbreviation, a two-digit
            // day, a comma and a four-digit year. Text that does not parse raises ParseException,
            // and the method then reports the certificate as expiring.
            DateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            String sTimeStamp = Methods.readFromStorage(context, "keyScDate"),
                    cTimeStamp = Methods.readFromStorage(context, "keyCcDate");

            // A date stored by an earlier updateCertificates call comes first. Only when no date
            // is stored for the requested kind is the certificate itself loaded to read its
            // notAfter.
            if (isSharedCertificate && !Methods.isNullOrEmpty(sTimeStamp)) {
                certificateExpirationDate = df.parse(sTimeStamp);
            } else if (!isSharedCertificate && !Methods.isNullOrEmpty(cTimeStamp)) {
                certificateExpirationDate = df.parse(cTimeStamp);
            } else {
                if (isSharedCertificate) {
                    // With no stored server date, the embedded server certificates are inspected.
                    // If the array is null, the date stays null and the method returns true below.
                    String[] performerCertificate = SDKAUtil.getServerCertificates(context);

                    if (performerCertificate != null) {
                        List<Date> certificateExpirationDates = new ArrayList<>();
                        for (String certificate : performerCertificate) {
                            SslCertificateConfig mSslCertificateConfig = new SslCertificateConfig.SslCertificateConfigBuilder()
                                    .withCertificateData(certificate).build();

                            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                            keyStore.load(null);

                            X509Certificate sClientCertificate = mSslCertificateConfig.loadCertificate(context, certificateFactory);
                            certificateExpirationDates.add(sClientCertificate.getNotAfter());
                        }
                        // The latest notAfter among all embedded server certificates wins, so one
                        // long-lived certificate is enough to push the expiry out.
                        certificateExpirationDate = Collections.max(certificateExpirationDates);
                    }
                } else {
                    // The client certificate comes from the embedded PKCS12 data and its password,
                    // not from a key saved by updateCertificates.
                    SslCertificateConfig mSslCertificateConfig = new SslCertificateConfig();
                    mSslCertificateConfig.setCertificateData(SDKAUtil.cc(context));
                    mSslCertificateConfig.setPassword(SDKAUtil.cp(context));
                    mSslCertificateConfig.setKeyStoreType("PKCS12");

                    mSslCertificateConfig.loadKeyManagersWithClientCertificate(context);
                    X509Certificate mClientCertificate = (X509Certificate) mSslCertificateConfig.getClientCertificate();
                    // A key store that yields no client certificate leaves the date null, and the
                    // certificate then counts as expiring.
                    certificateExpirationDate = mClientCertificate == null ? null : mClientCertificate.getNotAfter();
                }
            }
        } catch (CertificateException | NoSuchAlgorithmException | UnrecoverableKeyException | ParseException | KeyStoreException | IOException e) {
            FS.log_d("Exception", e.getLocalizedMessage());
            return true;
        }
        if(certificateExpirationDate == null) {
            return true;
        }

        // Whole days remaining, with the fractional part cut off by integer division.
        // 5,184,000,000 ms divided by 86,400,000 gives 60, which is not below 60, so the result is
        // false. 5,183,999,999 ms gives 59, so the result is true. A past date gives a negative
        // count, which is also true.
        int getDiff = (int) ((certificateExpirationDate.getTime() - currentTime.getTime()) / (1000 * 60 * 60 * 24));
        return getDiff < 60;
    }

    /**
     * Packs the request into the generic BaseInfo slots: the device id in code, the OS release in
     * title, the locale name in category, the app id in status, the client key in message and a
     * fixed literal in url. The certificate parameters go in params.
     */
    private static CertificateInfoRequest buildCertificateRequest(Context context,
                                                                  UIConfig mUiConfig,
                                                                  boolean isPublic) {
        CertificateInfoRequest request = new CertificateInfoRequest();
        // With no base URL configured for the app id, the default request URL for the action is
        // used. Otherwise the URL is built from the app's own URL.
        if (Methods.isNullOrEmpty(Methods.getURL(MCPSDKManager.getInstance().getAppId()))) {
            String requestURl = Methods.getRequestUrl("fetchCertificateInfo.action");
            request.setRequestUrl(requestURl);
        } else {
            String requestUrl;
            requestUrl = Methods.getReqURLApp("fetchCertificateInfo.action"
                    , Methods.getURL(MCPSDKManager.getInstance().getAppId()));
            request.setRequestUrl(requestUrl);
        }
        request.setCode(Methods.fetchDeviceId(context));
        request.setTitle("android " + Build.VERSION.RELEASE);
        // Without a UI config the category is "en". Otherwise it is the name of the localization
        // enum constant.
        request.setCategory(mUiConfig == null ? "en" : mUiConfig.getLocalizationOption().name());
        request.setStatus(Methods.getAppId(MCPSDKManager.getInstance().getAppId()));
        request.setMessage(MCPSDKManager.getInstance().getClientKey());
        request.setUrl("2.4.0");
        request.setParams(buildCertificateParams(isPublic, context));
        return request;
    }

    /**
     * Builds the form parameters that tell the server which certificates the device already holds.
     * The certificate type is "P" when isPublic is true and "R" otherwise. ConcurrentHashMap
     * rejects null values, so each put below comes after an isNullOrEmpty check.
     */
    public static Map<String, String> buildCertificateParams(boolean isPublic, Context context) {
        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("reqObj.certificateType", isPublic ? "P" : "R");

        String certificateId = Methods.readFromStorage( context,"keyCcId");
        String certificateSrNo = Methods.readFromStorage( context,"keyCcSrNo");

        // When nothing is stored yet, for example before the first successful update, fixed
        // defaults are sent for the client certificate id and serial number. This way both
        // parameters are always present.
        if (Methods.isNullOrEmpty(certificateId) && !Methods.isNullOrEmpty("19")) {
            certificateId = "19";
        }

        if (Methods.isNullOrEmpty(certificateSrNo) && !Methods.isNullOrEmpty("ECFFC399EA83D8FD")) {
            certificateSrNo = "ECFFC399EA83D8FD";
        }

        if (!Methods.isNullOrEmpty(certificateId)) {
            params.put("reqObj.certificateId", certificateId);
        }

        if (!Methods.isNullOrEmpty(certificateSrNo)) {
            params.put("reqObj.certificateSrNo", certificateSrNo);
        }

        // A public request also names the server certificate. It reads keyScId and keyScSrNo and
        // uses separate fixed defaults when they are empty.
        if (isPublic) {
            String sCertificateId = Methods.readFromStorage( context,"keyScId");
            String sCertificateSrNo = Methods.readFromStorage( context,"keyScSrNo");

            if (Methods.isNullOrEmpty(sCertificateId) && !Methods.isNullOrEmpty("122")) {
                sCertificateId = "122";
            }

            if (Methods.isNullOrEmpty(sCertificateSrNo) && !Methods.isNullOrEmpty("695b57168376c3bf9f4abd1db9364cb9")) {
                sCertificateSrNo = "695b57168376c3bf9f4abd1db9364cb9";
            }

            if (!Methods.isNullOrEmpty(sCertificateId)) {
                params.put("reqObj.publicCertificateId", sCertificateId);
            }

            if (!Methods.isNullOrEmpty(sCertificateSrNo)) {
                params.put("reqObj.publicCertificateSrNo", sCertificateSrNo);
            }
        }
        return params;
    }

    /**
     * certificateInfo.getKey() must hold Base64 ciphertext. ownerName feeds the token derivation,
     * so a different owner name yields a different token. Each branch below either writes the
     * client set or appends to the server set, chosen by isPublic.
     */
    public static void updateCertificates(boolean isPublic,
                                          Context context,
                                          CertificateInfo certificateInfo,
                                          String ownerName) {
        try {
            SslCertificateConfig mSslCertificateConfig = new SslCertificateConfig();
            String ccKeyString = Methods.readFromStorage(context, "ccKey");
            String cpString = Methods.readFromStorage(context, "keyCp");

            // A client certificate and password saved by an earlier update are preferred. If
            // either one is missing, both come from the embedded defaults, so the data and the
            // password always belong together.
            if (Methods.isNullOrEmpty(ccKeyString) || Methods.isNullOrEmpty(cpString)) {
                mSslCertificateConfig.setCertificateData(SDKAUtil.cc(context));
                mSslCertificateConfig.setPassword(SDKAUtil.cp(context));
            } else {
                mSslCertificateConfig.setCertificateData(ccKeyString);
                mSslCertificateConfig.setPassword(cpString);
            }

            mSslCertificateConfig.setKeyStoreType("PKCS12");
            mSslCertificateConfig.loadKeyManagersWithClientCertificate(context);

            Certificate mClientCertificate = mSslCertificateConfig.getClientCertificate();

            // The public key's encoded bytes are turned into Base64 with newlines removed, because
            // Base64.DEFAULT wraps lines. deriveToken then keeps only the last 20 characters of
            // that text.
            String token = StringCipher.deriveToken(Base64.encodeToString(mClientCertificate.getPublicKey().getEncoded(), Base64.DEFAULT).replaceAll("\n", ""), ownerName);
            // Replaces the password held by the shared singleton. decryptField on the next line
            // depends on this step having run first.
            StringCipher.getInstance().initialize(token);

            CertificateInfo2 tempCert = null;
            // Empty ciphertext, a failed decryption or unparseable JSON leaves tempCert null. In
            // that case nothing is written, but publishKeys still runs.
            String jdata = StringCipher.getInstance().decryptField(certificateInfo.getKey());

            if (!Methods.isNullOrEmpty(jdata)) {
                try {
                    JSONObject jObject = new JSONObject(jdata);
                    tempCert = parseCertificateInfo(jObject);
                } catch (JSONException e) {
                    Methods.logDebugMessage("JSONExp", e.getMessage());
                }
            }

            if (tempCert != null) {
                // The key bytes are stored as Base64 text with Base64.DEFAULT, which includes line
                // breaks.
                String keyData = new String(Base64.encode(tempCert.getKeyData(), Base64.DEFAULT), StandardCharsets.UTF_8);

                // The client branch overwrites the values read at the start, so the next update,
                // request and expiry check all use the new certificate.
                if (!isPublic) {
                    Methods.writeToStorage(context, "ccKey", keyData);
                    Methods.writeToStorage(context, "keyCcDate", tempCert.getValidTo());
                    Methods.writeToStorage(context, "keyCcId", tempCert.getCertificateId());
                    Methods.writeToStorage(context, "keyCcSrNo", tempCert.getSerialNumber());
                    Methods.writeToStorage(context, "keyCp", tempCert.getPassPhrase());
                } else {
                    // For a server certificate the Base64 step is undone at once. The stored text
                    // is then the key bytes read as a String in the platform default charset.
                    keyData = new String(Base64.decode(keyData, Base64.DEFAULT));

                    String sKeyData = Methods.readFromStorage(context, "scsKey"),
                            sTimeStamp = "";

                    // On the first server update, the stored list is seeded with every embedded
                    // server certificate, each followed by the separator U+00F1. The new
                    // certificate is then appended after them rather than replacing them.
                    if(Methods.isNullOrEmpty(sKeyData)) {
                        String[] performerCertificate = SDKAUtil.getServerCertificates(context);

                        if (performerCertificate != null) {
                            for (String s : performerCertificate) {
                                sTimeStamp = sTimeStamp.concat(s).concat(String.valueOf('\u00f1'));
                            }

                            sKeyData = sTimeStamp;
                        }
                    }

                    // Each call appends one more entry and separator, and duplicates are not
                    // filtered. Embedded certificates A and B followed by a new C give A, U+00F1,
                    // B, U+00F1, C, U+00F1.
                    sKeyData = sKeyData.concat(keyData).concat(String.valueOf('\u00f1'));
                    Methods.writeToStorage(context, "scsKey", sKeyData);
                    Methods.writeToStorage(context, "keyScDate", tempCert.getExpiryDate());
                    Methods.writeToStorage(context, "keyScDate", tempCert.getValidTo());
                    Methods.writeToStorage(context, "keyScId", tempCert.getCertificateId());
                    Methods.writeToStorage(context, "keyScSrNo", tempCert.getSerialNumber());
                }
            }
            // This runs whether or not anything new was stored, so the session always receives
            // whatever storage currently holds.
            publishKeys(context);
        } catch (NoSuchAlgorithmException | CertificateException | UnrecoverableKeyException | IOException | KeyStoreException e) {
            FS.log_d("Exception", e.getLocalizedMessage());
        }
    }

    /**
     * Copies the stored server list, client key and client password into the in-memory session
     * under fixed names. A value missing from storage leaves its session entry untouched.
     */
    private static void publishKeys(Context context) {
        String publicKeyData = Methods.readFromStorage(context, "scsKey");
        if (!Methods.isNullOrEmpty(publicKeyData)) {
            SessionManager.getInstance().putValue("serverCertificateKey", publicKeyData);
        }

        String clientKeyData = Methods.readFromStorage(context, "ccKey");
        if (!Methods.isNullOrEmpty(clientKeyData)) {
            SessionManager.getInstance().putValue("clientCertificateKey", clientKeyData);
        }

        String cPass = Methods.readFromStorage(context, "keyCp");
        if (!Methods.isNullOrEmpty(cPass)) {
            SessionManager.getInstance().putValue("clientPasswordKey", cPass);
        }
    }

    /**
     * Maps the decrypted JSON fields onto CertificateInfo2. Fields whose setters store nothing are
     * read and then dropped. Returns null for null input or a JSONException.
     */
    private static CertificateInfo2 parseCertificateInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                CertificateInfo2 mCertificateInfo2 = new CertificateInfo2();
                mCertificateInfo2.setCertificateId(Methods.getJSONString(jsonObject, "sslCertificateId"));
                mCertificateInfo2.setSerialNumber(Methods.getJSONString(jsonObject, "certificateSrNo"));
                mCertificateInfo2.setValidFrom(Methods.getJSONString(jsonObject, "validFrom"));
                mCertificateInfo2.setValidTo(Methods.getJSONString(jsonObject, "validTo"));
                mCertificateInfo2.setPassPhrase(Methods.getJSONString(jsonObject, "passPhrase"));
                mCertificateInfo2.setKeyData(Methods.getJSONByteArray(jsonObject, "keyData"));
                mCertificateInfo2.setCertificateUpdated(Methods.getJSONBoolean(jsonObject, "isCertificateUpdated"));
                mCertificateInfo2.setPassPhraseEnc(Methods.getJSONString(jsonObject, "passPhraseEnc"));
                mCertificateInfo2.setCertificateDesc(Methods.getJSONString(jsonObject, "sslCertificateDesc"));
                mCertificateInfo2.setExpiryDate(Methods.getJSONString(jsonObject, "expiryDate"));
                return mCertificateInfo2;
            } catch (JSONException e) {
                Methods.logMessage("Error", e);
            }
        }
        return null;
    }
}
