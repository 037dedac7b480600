/*
 * Declares a provider's lifecycle: init binds a context and configuration and returns the
 * provider, getStatus reports readiness through a listener, and configure sets the provider up.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import android.content.Context;

import com.bramevel.mcpsdk.pushprovisioning.listener.MCPProviderStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.model.PushProvisioningConfig;

import java.util.List;

public interface MCPPushProvisioningProvider {

    MCPPushProvisioningProvider init(Context context, PushProvisioningConfig configuration);

    void getStatus(String publicCardId, List<String> distinctCardProducts, String authToken, MCPProviderStatusListener listener);

    void configure(MCPProviderStatusListener listener);
}
