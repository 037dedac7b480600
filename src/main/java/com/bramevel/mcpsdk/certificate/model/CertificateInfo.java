package com.bramevel.mcpsdk.certificate.model;

import java.io.Serializable;

/**
 * CertificateInfo is a temporary holder for the encrypted Key from which the
 * certificate information is extracted.
 */
public class CertificateInfo implements Serializable {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(String data) {
        this.key = data;
    }

    public String getCertificateData() {
        return key;
    }
}
