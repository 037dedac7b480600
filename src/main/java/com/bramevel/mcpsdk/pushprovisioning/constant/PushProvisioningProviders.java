/*
 * Lets callers pick a wallet provider by constant; each constant's get() builds a new provider
 * object on every call, so repeated calls never share an instance.
 */
package com.bramevel.mcpsdk.pushprovisioning.constant;

import com.bramevel.mcpsdk.pushprovisioning.MCPGooglePushProvisioningProvider;
import com.bramevel.mcpsdk.pushprovisioning.MCPPushProvisioningProvider;
import com.bramevel.mcpsdk.pushprovisioning.MCPSamsungPushProvisioningProvider;

public enum PushProvisioningProviders {
    SAMSUNG {
        @Override
        public MCPPushProvisioningProvider get() {
            return new MCPSamsungPushProvisioningProvider();
        }
    },
    GOOGLE {
        @Override
        public MCPPushProvisioningProvider get() {
            return new MCPGooglePushProvisioningProvider();
        }
    };

    /**
     * Default returning null, reached only by a constant that lacks its own override.
     */
    public MCPPushProvisioningProvider get() {
        return null;
    }
}
