/*
 * Implements Info with a fixed version string and an OS privilege level, which comes from running
 * the stored tintMode check against the stored config; a static helper reports whether this
 * process is in the foreground.
 */
package com.fensatia.sdk.internal;

import android.app.ActivityManager;

import com.fensatia.sdk.Info;
import com.fensatia.sdk.SecurityConfig;

public final class getCallingPid implements Info {
	private final setForegroundTintMode tintMode;
	private final SecurityConfig config;
	
	public getCallingPid(setForegroundTintMode tintMode, SecurityConfig config){
		this.tintMode = tintMode;
		this.config = config;
	}

	@Override
	public final java.lang.String getVersion(){
		return "3.8.3";
	}
	
	// True when this process is in the foreground or visible to the user
	public static boolean getChallenge() {
		ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
		// getMyMemoryState fills in the importance of the object passed to it, which the return
		// then compares.
		ActivityManager.getMyMemoryState(myProcess);
		return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				|| myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
	}

	@Override
	public final OsPrivilege getOsPrivilege(){
		// Only a result of exactly 1 gives ROOT; any other value gives DEFAULT.
		if(tintMode.valueOf(config) == 1) {
			return OsPrivilege.ROOT;
		}

		return OsPrivilege.DEFAULT;
	}
}
