/* Stand-in for Branch's React Native module (npm react-native-branch, not served as a Java package); a plain stand-in. */
package io.branch.rnbranch;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

public class RNBranchModule {
    private static Uri sessionUri;

    /** Starts a Branch session for the link the activity was opened with (null when none). */
    public static void initSession(Uri uri, Activity reactActivity) {
        sessionUri = uri;
        Log.d("RNBranchModule", "session " + uri + " for " + reactActivity.getClass().getSimpleName());
    }

    public static Uri getSessionUri() {
        return sessionUri;
    }
}
