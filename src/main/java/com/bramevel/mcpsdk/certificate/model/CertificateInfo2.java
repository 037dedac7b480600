/*
 * Holds the fields parsed from one decrypted certificate record: identifiers, validity date
 * strings, a passphrase and raw key bytes. The setters for valid-from, the updated flag, the
 * encrypted passphrase and the description take a value but store nothing. Only the certificate
 * id, serial number, valid-to, expiry date, passphrase and key data can be read back.
 */
package com.bramevel.mcpsdk.certificate.model;

import java.io.Serializable;

public class CertificateInfo2 implements Serializable {

    private String certificateId;
    private String serialNumber;
    private String validTo;
    private String expiryDate;
    private String passPhrase;
    /**
     * setKeyData stores the given array and getKeyData returns that same array, so the caller and
     * this object share one array.
     */
    private byte[] keyData;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setValidFrom(String validFrom) {
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public void setCertificateUpdated(boolean certificateUpdated) {
    }

    public void setPassPhraseEnc(String passPhraseEnc) {
    }

    public void setCertificateDesc(String certificateDesc) {
    }

    public String getValidTo() {
        return validTo;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }
}
