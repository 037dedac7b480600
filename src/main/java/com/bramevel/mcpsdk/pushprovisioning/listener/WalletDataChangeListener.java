/*
 * No-argument success notice; unlike the other listeners it has no failure method.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

public interface WalletDataChangeListener {
    void onSuccess();
}
