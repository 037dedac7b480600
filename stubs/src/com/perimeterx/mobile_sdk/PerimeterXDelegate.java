/* Stand-in for the PerimeterX mobile SDK (not served on any registry here); a plain stand-in that answers at once. */
package com.perimeterx.mobile_sdk;

public interface PerimeterXDelegate {
    void perimeterxRequestBlockedHandler(String appId);

    void perimeterxChallengeSolvedHandler(String appId);

    void perimeterxChallengeCancelledHandler(String appId);
}
