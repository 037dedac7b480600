/*
 * Fluent holder of provider settings: each setter stores one value and returns the same instance.
 * Because build also returns that instance, a chain of setters ending in build yields one shared,
 * still-mutable object.
 */
package com.bramevel.mcpsdk.pushprovisioning.model;

import com.google.android.gms.tapandpay.TapAndPayClient;

/**
 * What a provider needs: Google's wallet client, or Samsung Pay's service id and issuer name.
 */
public class PushProvisioningConfig {
    private TapAndPayClient client;
    private String serviceId;
    private String issuerName;

    public PushProvisioningConfig setClient(TapAndPayClient client) {
        this.client = client;
        return this;
    }

    public PushProvisioningConfig setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public PushProvisioningConfig setIssuerName(String issuerName) {
        this.issuerName = issuerName;
        return this;
    }

    /**
     * No validation or copy happens here, so unset fields stay null for the getters.
     */
    public PushProvisioningConfig build() {
        return this;
    }

    public TapAndPayClient getClient() {
        return client;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getIssuerName() {
        return issuerName;
    }
}
