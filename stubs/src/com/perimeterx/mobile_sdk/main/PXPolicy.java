/* Stand-in for the PerimeterX mobile SDK (not served on any registry here); a plain stand-in that answers at once. */
package com.perimeterx.mobile_sdk.main;

public class PXPolicy {
    private boolean requestsInterceptedAutomaticallyEnabled = true;

    public void setRequestsInterceptedAutomaticallyEnabled(boolean enabled) {
        this.requestsInterceptedAutomaticallyEnabled = enabled;
    }

    public boolean getRequestsInterceptedAutomaticallyEnabled() {
        return requestsInterceptedAutomaticallyEnabled;
    }
}
