/*
 * Runs certificate checks, challenge responses, push-message verification and CSR creation against
 * a SecureSession that getAuthId() builds anew for each operation from the stored id, notifier and
 * credential finder. Operations report failure by writing a code and message pair from isComplex
 * constants into a getPushConfigService result instead of throwing. A result that no branch writes
 * to stands for success.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

final class onOfflineAuthReceived {
    private final getVersion AppMultifactor;
    private final Notify values;
    private final java.lang.String valueOf;
    private static int getAuthId = 1;
    private static int getChallenge;

    /**
     * Keeps the id, notifier and credential finder that every getAuthId() call uses to build a
     * session; the notifier may be null.
     */
    onOfflineAuthReceived(java.lang.String id, Notify notifier, getVersion authenticationCredentialFinder) {
        this.valueOf = id;
        this.values = notifier;
        this.AppMultifactor = authenticationCredentialFinder;
    }

    /**
     * Returns a fresh result that stays unset when the lookup finds stored bytes or when the
     * setTooltipText check skips it. A null lookup sets the getChallenge code, with the message
     * formatted from "certificate". A session failure sets the values code with the exception's
     * message.
     */
    final getPushConfigService getChallenge(java.lang.String certificate) {
        getPushConfigService result = new getPushConfigService();
        if (!setTooltipText.getAuthId((CharSequence) certificate)) {
            try {
                // The certificate string's bytes act as the lookup key in the session, just as
                // each label's bytes do in the challenge method below.
                if (getAuthId().AppMultifactor(certificate.getBytes()) == null) {
                    int i = getChallenge + 65;
                    getAuthId = i % 128;
                    int i2 = i % 2;
                    result.getAuthId = isComplex.getChallenge.valueOf;
                    result.valueOf = java.lang.String.format(isComplex.getChallenge.getAuthId, "certificate");
                }
            } catch (setOnGroupCollapseListener e) {
                result.getAuthId = isComplex.values.valueOf;
                result.valueOf = java.lang.String.format(isComplex.values.getAuthId, e.getMessage());
                return result;
            }
            int i3 = getChallenge + 9;
            getAuthId = i3 % 128;
            int i4 = i3 % 2;
        }
        return result;
    }

    /**
     * The id is copied first. Only challenges whose stored bytes and entry both exist are kept,
     * and the target's keys and labels arrays stay index-aligned.
     */
    final void getChallenge(UserResponse userResponse, UserResponse userResponse2, getPushConfigService result) {
        userResponse2.id = userResponse.id;
        List<java.lang.String> inputs = new ArrayList(userResponse.labels.length);
        List<java.lang.String> values = new ArrayList(userResponse.labels.length);
        try {
            SecureSession session = getAuthId();
            for (int i = 0; i < userResponse.labels.length; i++) {
                // Each label's bytes key both lookups. For each kept label, a getServiceId built
                // from the stored bytes and entry processes the response text's bytes.
                byte[] bytes = userResponse.labels[i].getBytes();
                byte[] stored = session.AppMultifactor(bytes);
                notifyAll entry = session.values(bytes);
                if (stored != null) {
                    int i2 = getChallenge + 15;
                    getAuthId = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 6 / 0;
                    }
                    if (entry != null) {
                        // Each kept input is base64-encoded with flag 2 (NO_WRAP)
                        // before it is stored.
                        byte[] input = new getServiceId(new ByteArrayInputStream(stored), null, false, entry).values(new acos(), userResponse.text.getBytes());
                        inputs.add(android.util.Base64.encodeToString(input, 2));
                        // Example: labels ["a","b","c"] where "b" has no stored bytes give keys
                        // [enc(a), enc(c)] and labels ["a","c"].
                        values.add(userResponse.labels[i]);
                        int i4 = getChallenge + 23;
                        getAuthId = i4 % 128;
                        int i5 = i4 % 2;
                    }
                }
            }
            // The target arrays are replaced only after the loop finishes. If any lookup or
            // encoding throws, the catch leaves them as they were, with only id copied. An empty
            // labels array gives empty keys and labels.
            userResponse2.keys = new java.lang.String[inputs.size()];
            userResponse2.labels = new java.lang.String[inputs.size()];
            userResponse2.keys = (java.lang.String[]) inputs.toArray(userResponse2.keys);
            userResponse2.labels = (java.lang.String[]) values.toArray(userResponse2.labels);
        } catch (Exception e) {
            result.getAuthId = isComplex.values.valueOf;
            result.valueOf = e.getMessage();
            return;
        }
        int i6 = getAuthId + 51;
        getChallenge = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 99 / 0;
        }
    }

    /**
     * Copies two fields to the target before verifying, so they are set even on failure.
     * Verification passes the getAuthId string's bytes and the base64-decoded values field to the
     * session. A false answer records the getChallenge code, formatted with "csr". Any exception,
     * including IllegalArgumentException from malformed base64, records its message instead.
     */
    final void AppMultifactor(getPushMessageService pushMessageService, getPushMessageService pushMessageService2, getPushConfigService result) {
        pushMessageService2.AppMultifactor = pushMessageService.AppMultifactor;
        pushMessageService2.getAuthId = pushMessageService.getAuthId;
        try {
            if (!getAuthId().valueOf(pushMessageService.getAuthId.getBytes(), android.util.Base64.decode(pushMessageService.values, 2))) {
                int i = getChallenge + 67;
                getAuthId = i % 128;
                int i2 = i % 2;
                result.getAuthId = isComplex.getChallenge.valueOf;
                result.valueOf = java.lang.String.format(isComplex.getChallenge.getAuthId, "csr");
            }
            int i3 = getChallenge + 43;
            getAuthId = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            result.getAuthId = isComplex.values.valueOf;
            result.valueOf = e.getMessage();
        }
    }

    /**
     * Checks the CSR request in a fixed order (algorithm, signature algorithm, key size, subject)
     * and stops at the first mismatch, writing that check's own isComplex code and message. Only
     * RSA with SHA256withRSA at 2048 bits passes. createCsrId and alias are copied to the target
     * before any check, so they are set even on failure.
     */
    final void getAuthId(CreateCsrMessage source, CertificateRequest target, getPushConfigService result) {
        java.lang.Object[] formatArgs;
        java.lang.String format;
        CreateCsrMessage.Attributes vars = source.attributes;
        target.createCsrId = source.createCsrId;
        target.alias = source.alias;
        // equals is called on the attribute value itself, so a null algorithm or signature
        // algorithm throws NullPointerException instead of being reported in the result.
        if (!vars.algorithm.equals("RSA")) {
            result.getAuthId = isComplex.getCategory.valueOf;
            formatArgs = new java.lang.Object[]{vars.algorithm};
            format = isComplex.getCategory.getAuthId;
        } else if (!vars.signatureAlgorithm.equals("SHA256withRSA")) {
            result.getAuthId = isComplex.getTitle.valueOf;
            formatArgs = new java.lang.Object[]{vars.signatureAlgorithm};
            format = isComplex.getTitle.getAuthId;
        } else if (vars.keySize != 2048) {
            int i = getChallenge + 41;
            getAuthId = i % 128;
            int i2 = i % 2;
            result.getAuthId = isComplex.getId.valueOf;
            formatArgs = new java.lang.Object[1];
            formatArgs[0] = Integer.valueOf(vars.keySize);
            result.valueOf = java.lang.String.format(isComplex.getId.getAuthId, formatArgs);
            return;
        } else {
            byte[] subject;
            try {
                // FileDescriptor parses the subject string into bytes. Any failure is reported
                // under the getText code, with "subject" as the format argument.
                subject = new FileDescriptor(source.subject).getAuthId();
            } catch (Exception e) {
                result.getAuthId = isComplex.getText.valueOf;
                formatArgs = new java.lang.Object[]{"subject"};
                result.valueOf = java.lang.String.format(isComplex.getText.getAuthId, formatArgs);
                return;
            }
            int i = getAuthId + 89;
            getChallenge = i % 128;
            int i3 = i % 2;
            // The session builds CSR bytes from the alias bytes, the parsed subject and the key
            // size. A throw here, including one from building the session, is caught and formatted
            // with the exception's toString.
            try {
                // On success the encoded value goes into target.csr and result is left
                // untouched.
                target.csr = android.util.Base64.encodeToString(getAuthId().getChallenge(source.alias.getBytes(), subject, source.attributes.keySize), 2);
                return;
            } catch (Exception e2) {
                result.getAuthId = isComplex.values.valueOf;
                formatArgs = new java.lang.Object[]{e2.toString()};
                format = isComplex.values.getAuthId;
            }
        }
        // Only the algorithm, signature-algorithm and CSR-generation failure branches reach this
        // line, and each leaves format and formatArgs set for it.
        result.valueOf = java.lang.String.format(format, formatArgs);
    }

    /**
     * Each call returns a new SecureSession object. The notifier is attached only when it is
     * non-null, while the credential finder is always attached.
     */
    final SecureSession getAuthId() throws setOnGroupCollapseListener {
        NameValue value = new NameValue();
        if (values != null) {
            int i = getAuthId + 87;
            getChallenge = i % 128;
            if (i % 2 != 0) {
                value.valueOf = values;
                int i2 = 0 % 0;
            } else {
                value.valueOf = values;
            }
            int i3 = getChallenge + 29;
            getAuthId = i3 % 128;
            int i4 = i3 % 2;
        }
        value.getAuthId = AppMultifactor;
        // The session name is "s" followed by the id with every hyphen removed, so id "ab-12-cd"
        // gives "sab12cd". A null id throws NullPointerException here.
        value.values = "s".concat(java.lang.String.valueOf(valueOf.replace("-", "")));
        return new SecureSession(value);
    }
}
