/*
 * Checks app start in Robolectric through AppStart: the splash dialog's theme, the main component
 * name, registered native modules, launch options built from intent extras, back-press behaviour
 * and a module call that clears the window background.
 */
package com.valridor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static int splashTheme() {
        // The splash is the most recently shown dialog, and its theme is read from the dialog's
        // context wrapper.
        Dialog splash = ShadowDialog.getLatestDialog();
        return ((ContextThemeWrapper) splash.getContext()).getThemeResId();
    }

    @Test
    public void startShowsSplashRegistersModulesAndHandsOnExtras() {
        // Only environment and hasSsl reach the launch options; the extra named other is dropped,
        // so the size is 2.
        AppStart app = new AppStart("environment", "uat", "hasSsl", "true", "other", "x");

        assertEquals(R.style.SplashTheme, splashTheme());
        assertEquals("Valridor", app.manager.getMainComponentName());
        assertNotNull(app.module("MainContextModule"));
        assertNotNull(app.module("PerimeterX"));
        assertEquals("uat", app.manager.getLaunchOptions().getString("environment"));
        assertEquals("true", app.manager.getLaunchOptions().getString("hasSsl"));
        assertEquals(2, app.manager.getLaunchOptions().size());
    }

    @Test
    public void startWithoutExtrasHandsOnNoLaunchOptions() {
        // No extras means no launch options bundle at all, not an empty one.
        assertNull(new AppStart().manager.getLaunchOptions());
    }

    @Test
    public void xiaomiOnAndroid9AndLaterGetsItsOwnSplashTheme() {
        // Build.MANUFACTURER is set by reflection and restored in finally so later tests see the
        // default.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            new AppStart();
            assertEquals(R.style.SplashThemeXiaomi, splashTheme());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
        }
    }

    @Test
    public void backSendsTheTaskToTheBackground() {
        AppStart app = new AppStart();
        app.activity.onBackPressed();
        // Back moves the task to the background instead of finishing the activity.
        assertTrue(shadowOf(app.activity).isTaskMovedToBack());
        assertFalse(app.activity.isFinishing());
    }

    @Test
    public void hideBackgroundDrawableResourceMakesTheWindowTransparent() {
        AppStart app = new AppStart();
        MainContextModule module = app.module("MainContextModule");
        module.hideBackgroundDrawableResource();
        // The background change is checked only after the main looper is idled.
        AppStart.idle();
        ColorDrawable background = (ColorDrawable) shadowOf(app.activity.getWindow()).getBackgroundDrawable();
        assertEquals(Color.TRANSPARENT, background.getColor());
    }
}
