package com.fensatia.sdk.internal;

/**
 * <p/>
 * Status codes with their messages.
 */
public final class getMeasuredHeight {
    /**
     * OK (values) carries no text, so a service built from it has a null valueOf.
     */
    public static final getMeasuredHeight values = new getMeasuredHeight(0, null);
    /**
     * Codes are grouped by hundreds: query errors in the 100s, warnings in the 200s and errors in
     * the 300s. For example, 200 + 1 gives 201.
     */
    public static final getMeasuredHeight getAuthId = new getMeasuredHeight(200 + 1, "Warning: service is disabled");
    public static final getMeasuredHeight AppMultifactor = new getMeasuredHeight(200 + 2, "Warning: permissions required");
    public static final getMeasuredHeight valueOf = new getMeasuredHeight(300 + 2, "Error: timeout");
    public final int code;
    public final java.lang.String text;

    private getMeasuredHeight(int code, java.lang.String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * The title is a format pattern with one %s that item fills. For example, PARAMETER_MISSING
     * with "pin" gives "Query parameter missing: pin".
     */
    public static getPushConfigService getChallenge(getChallenge error, java.lang.String item) {
        getPushConfigService service = new getPushConfigService();
        service.getAuthId = error.code;
        service.valueOf = java.lang.String.format(error.title, item);

        return service;
    }

    public static getPushConfigService getChallenge(getMeasuredHeight status) {
        getPushConfigService service = new getPushConfigService();
        service.getAuthId = status.code;
        service.valueOf = status.text;

        return service;
    }

    public static final class getChallenge {
        public static final getChallenge getAuthId = new getChallenge(100 + 1, "Query item not supported: %s");
        public static final getChallenge PARAMETER_NOT_SUPPORTED = new getChallenge(100 + 2, "Query parameter not supported: %s");
        public static final getChallenge PARAMETER_MISSING = new getChallenge(100 + 3, "Query parameter missing: %s");
        public static final getChallenge values = new getChallenge(100 + 4, "Query parameter corrupt: %s");
        public final int code;
        public final java.lang.String title;

        private getChallenge(int code, java.lang.String title) {
            this.code = code;
            this.title = title;
        }
    }
}
