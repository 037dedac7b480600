/*
 * Supplies a fixed list of trusted X509 certificates through valueOf. The list holds exactly one
 * certificate, built once in the constructor: an embedded Base64 string is decoded, and
 * getTextAlignment.getChallenge turns the bytes into an X509Certificate. Every later call returns
 * that same list object, so nothing is decoded or parsed again.
 */
package com.fensatia.sdk.internal;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

public final class getCallingWorkSourceUid implements getSafetyNetApiKey {
    /**
     * Built once and never reassigned, so every caller shares one list.
     */
    private final List<X509Certificate> certificates;

    public getCallingWorkSourceUid() {
        // Flag 2 is Base64.NO_WRAP, so the decoder expects no line breaks inside the joined
        // string; if the text is not valid Base64, decode throws IllegalArgumentException and the
        // constructor fails. Collections.singletonList gives a list of size one that rejects add,
        // remove and set, so callers cannot change the certificate set through valueOf.
        certificates = Collections.singletonList(getTextAlignment.getChallenge(
                android.util.Base64.decode("MIIEpTCCA42gAwIBAgIBATANBgkqhkiG9w0BAQsFADCB8zELMAkGA1UEBhMCWkEx" +
                        "FTATBgNVBAgMDFdlc3Rlcm4gQ2FwZTEcMBoGA1UECgwTRW50ZXJzZWt0IChQ" +
                        "dHkpIEx0ZDEqMCgGA1UECwwhRW50ZXJzZWt0IENlcnRpZmljYXRpb24gQXV0" +
                        "aG9yaXR5MSgwJgYDVQQLDB93d3cuZW50ZXJzZWt0LmNvbS9jYS9yZXBvc2l0" +
                        "b3J5MR8wHQYJKoZIhvcNAQkBFhBjYUBlbnRlcnNla3QuY29tMTgwNgYDVQQD" +
                        "DC9FbnRlcnNla3QgUlNBLTIwNDggUm9vdCBDZXJ0aWZpY2F0aW9uIEF1dGhv" +
                        "cml0eTAeFw0xMzA5MDUxMjAwMDBaFw00MzA5MDUxMjAwMDBaMIHzMQswCQYD" +
                        "VQQGEwJaQTEVMBMGA1UECAwMV2VzdGVybiBDYXBlMRwwGgYDVQQKDBNFbnRl" +
                        "cnNla3QgKFB0eSkgTHRkMSowKAYDVQQLDCFFbnRlcnNla3QgQ2VydGlmaWNh" +
                        "dGlvbiBBdXRob3JpdHkxKDAmBgNVBAsMH3d3dy5lbnRlcnNla3QuY29tL2Nh" +
                        "L3JlcG9zaXRvcnkxHzAdBgkqhkiG9w0BCQEWEGNhQGVudGVyc2VrdC5jb20x" +
                        "ODA2BgNVBAMML0VudGVyc2VrdCBSU0EtMjA0OCBSb290IENlcnRpZmljYXRp" +
                        "b24gQXV0aG9yaXR5MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA" +
                        "nlTWl3svaRSFwoUqzpgQXEhUfUPKv6WRwpR8VgJSMlVk4gn221zWl0iE9Qkb" +
                        "MUmX0vFJ67az16upsbqgKW10ZMMuZPUJMGK8x32soyAtCnuw2wXvsQzft1y4" +
                        "Mqh0eJm0SkA3OX/KkT3uh2Cq0rJ0ZyHiapwvjGxQxK5nwjkFUiL70bZ+90is" +
                        "LC2uc+6YdoKzeiSjY/Novz7wDR7yTcbLjvFKWbFYnhc9JuN9j1OXTVx2L8xr" +
                        "JX0gvnLAlIHSKj/UEG12v+VxDxcrGuKXtb5XIUlnL2FF2ES+urrYlFF8ZGiA" +
                        "0sGavj40Nw6D8MEuxio4029yiSAotokiOfZSkc0BUwIDAQABo0IwQDAdBgNV" +
                        "HQ4EFgQUg7twYry+CUNyZvLGIrpZ1xsrDK0wDwYDVR0TAQH/BAUwAwEB/zAO" +
                        "BgNVHQ8BAf8EBAMCAQYwDQYJKoZIhvcNAQELBQADggEBABoEmMaDNefsPnMN" +
                        "3nj6QPzT2IG5Dxp2VqrZkHPboVvrVoBzXIkSELFviVCABXjeaJQkfB1N/kKE" +
                        "CjKAtFC1kvdI+j/kEAN+B+K1PJkce67b6kY9v7MXplVR8rft+ZVn6MERNtOz" +
                        "2xbLR3MpNDKq5xR4MwrfpPi2UKAsdDhVcHvJ9dOgq5IEPJk1eel/LX0QbjyK" +
                        "/S7auej/pO8pGD+/RDqVsVjKmzv6R6dWapY1294yDRZfekieW03y8cNkUBmN" +
                        "1L+WeYQdKq+T2N2r3ud6XYf1DP87n75B6wQkcFceJblSBN4LAHQkD4l9f4x/" +
                        "zaX1AstvRhZnGjT4bG00jgIeWAM=", 2)));
    }

    /**
     * Returns the same immutable one-element list on every call instead of a copy.
     */
    @Override
    public final List<X509Certificate> valueOf() {
	    return certificates;
    }
}
