/*
 * Reports connection status and holds registered services, readable and replaceable.
 */
package com.fensatia.sdk.internal;

public interface ConnectionState {

    boolean isConnected();

    getRegisteredServices getServices();

    void setServices(getRegisteredServices services);
}
