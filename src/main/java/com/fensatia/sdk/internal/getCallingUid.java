/*
 * Reports network connectivity and airplane mode to a Listener. requestStatus registers a
 * broadcast receiver, and each connectivity broadcast calls onStatus with the airplane-mode flag
 * first and the connectivity result of isEnabled second. isEnabled asks the ConnectivityManager
 * for an active network first, then falls back to checking the Wi-Fi and mobile networks. The
 * airplane-mode flag is read through an AirplaneModeCheck, and the constructor always picks the
 * Settings.Global variant.
 */
package com.fensatia.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class getCallingUid implements UserNotificationService {
    /**
     * Static, so every instance registers with the same filter; its action string matches
     * ConnectivityManager.CONNECTIVITY_ACTION, the action onReceive checks.
     */
    private static final IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
	private final Context context;
	private final ConnectivityManager connectivityManager;
	private final AirplaneModeCheck airplaneModeCheck;
	
	public getCallingUid(Context context) {
		this.context = context;
		// getSystemService can return null, which makes isEnabled report false instead of failing.
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		airplaneModeCheck = new GlobalSetting(context.getContentResolver());
	}

	@Override
	public final void requestStatus(Listener listener){
		// Each call registers a separate receiver, so after two calls each broadcast reaches both
		// listeners.
		context.registerReceiver(new ConnectivityReceiver(listener), connectivityFilter);
	}

	@Override
	public final boolean isEnabled() {
		if(connectivityManager == null) {
            return false;
        } else if(hasActiveNetwork()) {
            return true;
        }

		return hasConnectedNetwork();
	}

	private boolean hasActiveNetwork() {
		return connectivityManager.getActiveNetworkInfo() != null;
	}

	/**
	 * Connecting counts as connected, so a network still being set up already yields true.
	 */
	private boolean hasConnectedNetwork() {
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if(wifi != null && wifi.isConnectedOrConnecting()) {
            return true;
        } else return mobile != null && mobile.isConnectedOrConnecting();
	}
	
	final class ConnectivityReceiver extends BroadcastReceiver {
		private final Listener listener;
		
		ConnectivityReceiver(Listener listener) {
			this.listener = listener;
		}
		
		@Override
		public final void onReceive(Context context, Intent intent) {
			// Intents with a null action or a different action are ignored.
			if(intent != null && intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// The outer instance is named explicitly because the connectivity result comes
				// from the enclosing class, not from the airplane-mode check.
				listener.onStatus(airplaneModeCheck.isEnabled(), getCallingUid.this.isEnabled());
			}
		}
	}
	
	interface AirplaneModeCheck {
		boolean isEnabled();
	}
	
	static final class GlobalSetting implements AirplaneModeCheck {
        private final ContentResolver resolver;
		
		GlobalSetting(ContentResolver resolver) {
			this.resolver = resolver;
		}
		
		@Override
		public final boolean isEnabled() {
			// A missing setting reads as the default 0, so airplane mode is then reported as off.
			return Settings.Global.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
		}
	}
	
	@SuppressWarnings("deprecation")
	static final class SystemSetting implements AirplaneModeCheck {
        private final ContentResolver resolver;
		
		SystemSetting(ContentResolver resolver) {
			this.resolver = resolver;
		}
		
		@Override
		public final boolean isEnabled() {
			// Same test as GlobalSetting, but it reads the older Settings.System key, which is why
			// the deprecation warning is suppressed.
			return Settings.System.getInt(resolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		}
	}
}
