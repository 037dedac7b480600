package com.fensatia.sdk.internal;

public interface ConnectionState {

    boolean isConnected();

    RegisteredServices getServices();

    void setServices(RegisteredServices services);
}
