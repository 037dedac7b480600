/* Stand-in for the PerimeterX mobile SDK (not served on any registry here); a plain stand-in that answers at once. */
package com.perimeterx.mobile_sdk;

import android.app.Application;

import com.perimeterx.mobile_sdk.main.PXPolicy;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PerimeterX {
    public static final PerimeterX INSTANCE = new PerimeterX();

    private String appId;
    private PerimeterXDelegate delegate;
    private PXPolicy policy;
    private int starts;
    private String lastResponseBody;
    private int lastResponseStatus;

    public void start(Application application, String appId, PerimeterXDelegate delegate, boolean enableDoctorCheck,
                      Function1<Boolean, Unit> completion) {
        this.appId = appId;
        this.delegate = delegate;
        starts++;
        completion.invoke(application != null && appId != null);
    }

    public void setPolicy(PXPolicy policy, String appId) {
        this.policy = policy;
    }

    public void addInitializationFinishedCallback(String appId, Function0<Unit> callback) {
        callback.invoke();
    }

    public HashMap<String, String> headersForURLRequest(String appId) {
        HashMap<String, String> headers = new HashMap<>();
        if (this.appId != null) {
            headers.put("X-PX-AUTHORIZATION", "1:" + this.appId);
        }
        return headers;
    }

    /**
     * Takes a response that the app received; a 403 is one that the bot defence blocked: the delegate hears
     * that the request is blocked, and the challenge is shown and answered at once, solved, or cancelled when
     * the setting (system property) perimeterx.challengeCancelled is true.
     */
    public boolean handleResponse(String appId, String body, int status) {
        lastResponseBody = body;
        lastResponseStatus = status;
        boolean blocked = status == 403;
        if (blocked && delegate != null) {
            String id = appId != null ? appId : this.appId;
            delegate.perimeterxRequestBlockedHandler(id);
            if (Boolean.getBoolean("perimeterx.challengeCancelled")) {
                delegate.perimeterxChallengeCancelledHandler(id);
            } else {
                delegate.perimeterxChallengeSolvedHandler(id);
            }
        }
        return blocked;
    }

    public int getStarts() { return starts; }
    public PXPolicy getPolicy() { return policy; }
    public String getLastResponseBody() { return lastResponseBody; }
    public int getLastResponseStatus() { return lastResponseStatus; }
}
