package com.fensatia.sdk.internal;

import java.util.List;

/**
 * Reports "harmful_apps" and a code from the blacklisted-apps checklist's values(), as its
 * siblings sendSignal ("compromised", 103) and getDirectionalities ("vulnerable", 102) do for the
 * root and busybox checklists: "101" when the checklist found an app (1), otherwise "100".
 */
final class BlacklistedAppsResult implements SystemClock {
    private final getForegroundTintMode checklist;

    BlacklistedAppsResult(getForegroundTintMode checklist) {
        this.checklist = checklist;
    }

    @Override
    public final java.lang.String AppMultifactor() {
        return "harmful_apps";
    }

    @Override
    public final java.lang.String valueOf() {
        return checklist.values() == 1 ? "101" : "100";
    }

    @Override
    public final List<com.fensatia.sdk.NameValue> getChallenge() {
        return null;
    }

    @Override
    public final boolean getAuthId() {
        return checklist != null;
    }
}
