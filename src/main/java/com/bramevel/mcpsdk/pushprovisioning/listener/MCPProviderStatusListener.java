/*
 * Callback for a provider check: supported or unsupported results pass an operation,
 * not-configured or not-allowed results pass the provider, and failures pass a code.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

import com.bramevel.mcpsdk.pushprovisioning.MCPPushProvisioningOperation;
import com.bramevel.mcpsdk.pushprovisioning.MCPPushProvisioningProvider;

public interface MCPProviderStatusListener extends MCPBaseListener {
    void onSupported(MCPPushProvisioningOperation operation);

    void onNotSupported(MCPPushProvisioningOperation operation);

    void onNotConfigured(MCPPushProvisioningProvider provider);

    void onNotAllowed(MCPPushProvisioningProvider provider);
}
