/*
 * Carries one OTP session's external id, transaction id, session id and client id together with
 * its OtpChallenge; OTPController reads the external id, session id and challenge from it.
 */
package com.bramevel.mcpsdk.model;

public class OtpSession {
    private String externalId;
    private String transactionId;
    private String jSessionId;
    private String clientId;
    /**
     * Must be set before the session reaches OTPHandler.onOtpHunted, since that method and the
     * OTPController constructor dereference it with no null check.
     */
    private OtpChallenge challenge;

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setJSessionId(String JSessionId) {
        this.jSessionId = JSessionId;
    }

    public String getJSessionId() {
        return jSessionId;
    }

    public OtpChallenge getChallenge() {
        return challenge;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setChallenge(OtpChallenge challenge) {
        this.challenge = challenge;
    }

}
