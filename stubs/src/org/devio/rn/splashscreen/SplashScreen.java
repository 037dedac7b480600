/* Stand-in for react-native-splash-screen (npm source only, not served as a Java package); a plain stand-in. */
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
    private static Dialog mSplashDialog;

    /** Shows the app's launch_screen layout in a dialog themed with themeResId over the activity. */
    public static void show(final Activity activity, final int themeResId, final boolean fullScreen) {
        mSplashDialog = new Dialog(activity, themeResId);
        mSplashDialog.setContentView(activity.getResources().getIdentifier("launch_screen", "layout", activity.getPackageName()));
        mSplashDialog.setCancelable(false);
        if (!activity.isFinishing()) {
            mSplashDialog.show();
        }
    }

    public static Dialog getSplashDialog() {
        return mSplashDialog;
    }
}
