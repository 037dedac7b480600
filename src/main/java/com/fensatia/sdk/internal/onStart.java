/*
 * Request whose payload is a stored descriptor applied to a stored listener. The constructor
 * passes registerForContextMenu.Auth() to the parent and keeps its getTitle() as the descriptor.
 * getAuthId returns descriptor.AppMultifactor(listener), and valueOf returns the class object held
 * in classRef.
 */
package com.fensatia.sdk.internal;

class onStart extends getUserNotifications {
    // Call counters; the parity checks on them never fire.
    private static int guardA = 1;
    static final Object classRef = onStart.class;
    private static int guardB = 0;
    private getDescriptor descriptor;
    private setNotifyListener listener;

    static {
        int i = 1 + 105;
        guardB = i % 128;
        if (i % 2 != 0) {
            int i1 = 73 / 0;
        }
    }

    public onStart(registerForContextMenu retrieveTrustTokenSubmission, setNotifyListener trustedCertificateCallback) {
        super(retrieveTrustTokenSubmission.Auth());
        this.descriptor = retrieveTrustTokenSubmission.getTitle();
        this.listener = trustedCertificateCallback;
    }

    @Override
    final Object getAuthId() {
        int i = 2 % 2;
        guardB = (guardA + 123) % 128;
        // Evaluated on every call, with no caching of the descriptor's answer.
        Object result = this.descriptor.AppMultifactor(this.listener);
        guardB = (guardA + 115) % 128;
        return result;
    }

    @Override
    final Object valueOf() {
        int i = 2 % 2;
        guardA = (guardB + 103) % 128;
        guardB = (guardA + 85) % 128;
        return classRef;
    }
}
