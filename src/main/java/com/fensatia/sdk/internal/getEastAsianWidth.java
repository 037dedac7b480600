/*
 * Gets a single device location for a callback through Android's LocationManager, using the
 * network and GPS providers. getChallenge first picks the better last-known fix and reports it at
 * once if it is recent and accurate enough. Otherwise it starts a timeout timer and asks the
 * enabled providers for updates. FixListener and the timer task share a done flag and a best-fix
 * reference, so the callback runs at most once: with the first valid fix, with the best fix seen
 * by the timeout, or through getAuthId() if there is none. The other methods report location
 * permissions and provider state.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class getEastAsianWidth {
    private final Context context;
    /**
     * Whether each provider is enabled is read once in the constructor and never refreshed.
     */
    private final boolean gpsEnabled;
    private final Looper looper;
    private final LocationManager locationManager;
    private final boolean networkEnabled;

    interface values {
        void getAuthId();

        void getChallenge(Location location);
    }

    getEastAsianWidth(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        this.locationManager = locationManager;
        this.gpsEnabled = locationManager.isProviderEnabled("gps");
        this.networkEnabled = locationManager.isProviderEnabled("network");
    }

    /**
     * maxAccuracy is compared with Location.getAccuracy, a radius in meters; both limits are
     * strict upper bounds.
     */
    final void getChallenge(long timeoutSeconds, long maxAccuracy, long maxAgeSeconds, values callback) {
        Location last = bestLastKnownLocation(maxAccuracy, maxAgeSeconds);
        // Example: with maxAgeSeconds 60 and maxAccuracy 50, a fix 30 s old with 20 m accuracy is
        // reported at once, and no timer or updates start.
        if (isValidFix(last, maxAccuracy, maxAgeSeconds)) {
            callback.getChallenge(last);
            return;
        }
        // Seeded with the last-known fix, even a stale or inaccurate one, so the timeout still has
        // something to report.
        AtomicReference bestFix = new AtomicReference(last);
        AtomicBoolean done = new AtomicBoolean(false);
        Timer timer = new Timer("TransaktLocation");
        final FixListener fixListener = new FixListener(this.locationManager, timer, maxAccuracy, maxAgeSeconds, callback, done, bestFix);
        timer.schedule(new TimerTask() {
            public final void run() {
                // The timeout stops updates and the timer, then reports the best fix kept so far,
                // or calls getAuthId() if there is none; the done flag ensures only one of these
                // outcomes calls the callback.
                getEastAsianWidth.this.locationManager.removeUpdates(fixListener);
                timer.cancel();
                Location location = (Location) bestFix.get();
                if (location == null) {
                    if (!done.getAndSet(true)) {
                        callback.getAuthId();
                    }
                } else if (!done.getAndSet(true)) {
                    callback.getChallenge(location);
                }
            }
        }, TimeUnit.SECONDS.toMillis(timeoutSeconds));
        // Updates come at most once per 1000 ms and 1 m of movement, on the given looper. If
        // neither provider is enabled, only the timeout can end the request.
        if (this.networkEnabled) {
            this.locationManager.requestLocationUpdates("network", 1000, 1.0f, fixListener, this.looper);
        }
        if (this.gpsEnabled) {
            this.locationManager.requestLocationUpdates("gps", 1000, 1.0f, fixListener, this.looper);
        }
    }

    private Location bestLastKnownLocation(long maxAccuracy, long maxAgeSeconds) {
        // Prefers a valid GPS fix, then a valid network fix, and otherwise the younger of the two.
        // Example: network fix 10 s old and GPS fix 90 s old, both invalid, returns the network
        // fix.
        Location lastKnownLocation = this.locationManager.getLastKnownLocation("network");
        Location lastKnownLocation2 = this.locationManager.getLastKnownLocation("gps");
        if (lastKnownLocation == null) {
            return lastKnownLocation2;
        }
        if (lastKnownLocation2 == null) {
            return lastKnownLocation;
        }
        if (isValidFix(lastKnownLocation2, maxAccuracy, maxAgeSeconds)) {
            return lastKnownLocation2;
        }
        if (isValidFix(lastKnownLocation, maxAccuracy, maxAgeSeconds)) {
            return lastKnownLocation;
        }
        return ageSeconds(lastKnownLocation2) < ageSeconds(lastKnownLocation) ? lastKnownLocation2 : lastKnownLocation;
    }

    final boolean getAuthId() {
        // Either fine or coarse permission counts as location access.
        return PermissionChecker.hasPermissions(this.context, "android.permission.ACCESS_FINE_LOCATION") || PermissionChecker.hasPermissions(this.context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    final boolean getChallenge() {
        // Before API level 29 there is no separate background permission, so this returns true
        // there.
        return Build.VERSION.SDK_INT < 29 || PermissionChecker.hasPermissions(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    final boolean AppMultifactor() {
        return this.gpsEnabled || this.networkEnabled;
    }

    private static boolean isValidFix(Location location, long maxAccuracy, long maxAgeSeconds) {
        return location != null && isRecent(location, maxAgeSeconds) && isAccurateEnough(location, maxAccuracy);
    }

    private static boolean isRecent(Location location, long maxAgeSeconds) {
        // Strict comparison: a fix exactly 60 s old fails when maxAgeSeconds is 60.
        return location != null && ageSeconds(location) < maxAgeSeconds;
    }

    private static long ageSeconds(Location location) {
        // Uses elapsed realtime, not wall-clock time, so clock changes do not affect the age. Each
        // timestamp is cut to whole seconds before the subtraction.
        return TimeUnit.NANOSECONDS.toSeconds(android.os.SystemClock.elapsedRealtimeNanos()) - TimeUnit.NANOSECONDS.toSeconds(location.getElapsedRealtimeNanos());
    }

    private static boolean isAccurateEnough(Location location, long maxAccuracy) {
        return location != null && location.getAccuracy() < ((float) maxAccuracy);
    }

    /**
     * Receives provider updates. It keeps the most accurate fix as a fallback for the timeout, and
     * ends the request when a valid fix arrives.
     */
    final class FixListener implements LocationListener {
        private final values callback;
        private final AtomicBoolean done;
        private final AtomicReference<Location> lastLocation;
        private final LocationManager locationManager;
        private final long maxAccuracy;
        private final long maxAgeSeconds;
        private final Timer timer;

        FixListener(LocationManager locationManager, Timer timer, long maxAccuracy, long maxAgeSeconds, values callback, AtomicBoolean done, AtomicReference<Location> lastLocation) {
            this.callback = callback;
            this.locationManager = locationManager;
            this.timer = timer;
            this.maxAccuracy = maxAccuracy;
            this.maxAgeSeconds = maxAgeSeconds;
            this.done = done;
            this.lastLocation = lastLocation;
        }

        public void onLocationChanged(Location location) {
            Location previous = this.lastLocation.get();
            // Only accuracy decides which fix to keep; age is ignored here, so an older but
            // tighter fix stays as the fallback.
            if (previous == null || location.getAccuracy() < previous.getAccuracy()) {
                this.lastLocation.set(location);
            }
            // Checks the newly received location, not the stored best one.
            if (getEastAsianWidth.isValidFix(location, this.maxAccuracy, this.maxAgeSeconds)) {
                // Cancelling the timer does not stop a timeout task that is already running, so
                // the done flag below still decides which path reports.
                this.timer.cancel();
                this.locationManager.removeUpdates(this);
                if (!this.done.getAndSet(true)) {
                    this.callback.getChallenge(location);
                }
            }
        }

        /**
         * Provider status changes are ignored; only location updates matter.
         */
        public void onStatusChanged(java.lang.String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(java.lang.String provider) {
        }

        public void onProviderDisabled(java.lang.String provider) {
        }
    }
}
