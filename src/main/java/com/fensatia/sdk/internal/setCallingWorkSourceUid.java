/*
 * Collects app and device details once, in the constructor, and hands them out through
 * onDisconnected getters that each return one stored string. Package name, version name, version
 * code and app label come from PackageManager for the app's own package. Manufacturer, model,
 * default locale, platform tag and API level come from Build, Locale and Platform, and four more
 * fields are fixed strings. getTextBoxes alone combines sources: it asks the Log object first and
 * SecretKeyProvider second. Each method also rewrites the shared static counter or position field,
 * keeping it between 0 and 127.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public final class setCallingWorkSourceUid implements onDisconnected {
	private static int position = 1;
	private static int counter;
	/**
	 * Read only by getTextBoxes, whose getAuthId answer decides whether the secure-hardware check
	 * runs.
	 */
	private final Log log;
	/**
	 * These four stay null if getPackageInfo throws NameNotFoundException, and appLabel also stays
	 * null when applicationInfo is null.
	 */
	private java.lang.String packageName;
	private java.lang.String versionName;
	private java.lang.String versionCode;
	private java.lang.String appLabel;
	private java.lang.String manufacturer;
	private java.lang.String model;
	private java.lang.String locale;
	private java.lang.String platform;
	private java.lang.String osVersion;
	private java.lang.String sdkVersion;
	private java.lang.String serverAddress;
	private java.lang.String certificateUrl;
	private java.lang.String sdkType;

	/**
	 * Every value is read here once, so the getters do not see later changes to the locale or the
	 * app's state.
	 */
	public setCallingWorkSourceUid(Context context, Log log) {
		this.log = log;
		// Looks up the app's own package with flags 0, so no optional PackageInfo sections are
		// requested.
		java.lang.String string = context.getPackageName();
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(string, 0);
			this.packageName = packageInfo.packageName;
			this.versionName = packageInfo.versionName;
			// The int code becomes decimal text; for example, 42 gives "42".
			this.versionCode = java.lang.String.valueOf(packageInfo.versionCode);
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			if (applicationInfo != null) {
				this.appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
			}
		} catch (PackageManager.NameNotFoundException unused) {
			// The app details stay unset when the package can't be found
		}
		this.manufacturer = Build.MANUFACTURER;
		this.model = Build.MODEL;
		// Locale.toString joins language and country with an underscore, for example en_US.
		this.locale = Locale.getDefault().toString();
		// The tag is bb10 only when Platform.isQnx returns true, and android otherwise.
		this.platform = Platform.isQnx() ? "bb10" : "android";
		// This is the API level as text, for example 33, not the release name.
		this.osVersion = Integer.toString(Build.VERSION.SDK_INT);
		// These four fields are fixed strings, the same on every device.
		this.sdkVersion = "3.8.3";
		this.serverAddress = "gateway.vendor.example:443";
		this.certificateUrl = "certs.vendor.example/path/index.php";
		this.sdkType = "sdk";
	}

	@Override
	public final java.lang.String values() {
		int i = 2 % 2;
		int i2 = counter;
		int i3 = i2 + 13;
		position = i3 % 128;
		int i4 = i3 % 2;
		java.lang.String str = this.packageName;
		int i5 = i2 + 87;
		position = i5 % 128;
		if (i5 % 2 == 0) {
			throw null;
		}
		return str;
	}

	@Override
	public final java.lang.String getAuthId() {
		int i = 2 % 2;
		int i2 = counter + 33;
		position = i2 % 128;
		int i3 = i2 % 2;
		java.lang.String str = this.versionName;
		int i4 = position + 125;
		counter = i4 % 128;
		if (i4 % 2 != 0) {
			int i5 = 53 / 0;
		}
		return str;
	}

	@Override
	public final java.lang.String getChallenge() {
		int i = 2 % 2;
		int i2 = position + 93;
		counter = i2 % 128;
		int i3 = i2 % 2;
		java.lang.String str = this.versionCode;
		int i4 = counter + 101;
		position = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		return str;
	}

	@Override
	public final java.lang.String valueOf() {
		int i = 2 % 2;
		int i2 = counter + 65;
		int i3 = i2 % 128;
		position = i3;
		java.lang.String str;
		if (i2 % 2 == 0) {
			str = this.appLabel;
			int i4 = 88 / 0;
		} else {
			str = this.appLabel;
		}
		int i5 = i3 + 65;
		counter = i5 % 128;
		if (i5 % 2 != 0) {
			int i6 = 44 / 0;
		}
		return str;
	}

	@Override
	public final java.lang.String AppMultifactor() {
		int i = 2 % 2;
		int i2 = position + 83;
		counter = i2 % 128;
		if (i2 % 2 == 0) {
			return this.manufacturer;
		}
		throw null;
	}

	@Override
	public final java.lang.String Auth() {
		int i = 2 % 2;
		int i2 = position;
		int i3 = i2 + 3;
		counter = i3 % 128;
		int i4 = i3 % 2;
		java.lang.String str = this.model;
		int i5 = i2 + 99;
		counter = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	@Override
	public final java.lang.String getCategory() {
		int i = 2 % 2;
		int i2 = position;
		int i3 = i2 + 69;
		counter = i3 % 128;
		int i4 = i3 % 2;
		java.lang.String str = this.locale;
		int i5 = i2 + 35;
		counter = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	@Override
	public final java.lang.String getText() {
		int i = 2 % 2;
		int i2 = position + 65;
		int i3 = i2 % 128;
		counter = i3;
		int i4 = i2 % 2;
		java.lang.String str = this.platform;
		int i5 = i3 + 17;
		position = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 69 / 0;
		}
		return str;
	}

	@Override
	public final java.lang.String getTitle() {
		int i = 2 % 2;
		int i2 = position + 27;
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			((setCallingWorkSourceUid) null).hashCode();
			throw null;
		}
		return this.osVersion;
	}

	@Override
	public final java.lang.String getId() {
		int i = 2 % 2;
		int i2 = position;
		int i3 = i2 + 1;
		counter = i3 % 128;
		if (i3 % 2 != 0) {
			((setCallingWorkSourceUid) null).hashCode();
			throw null;
		}
		java.lang.String str = this.sdkVersion;
		int i4 = i2 + 125;
		counter = i4 % 128;
		int i5 = i4 % 2;
		return str;
	}

	@Override
	public final java.lang.String getServiceId() {
		int i = 2 % 2;
		int i2 = position;
		int i3 = i2 + 39;
		counter = i3 % 128;
		java.lang.String str;
		if (i3 % 2 != 0) {
			str = this.serverAddress;
			int i4 = 7 / 0;
		} else {
			str = this.serverAddress;
		}
		int i5 = i2 + 55;
		counter = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	@Override
	public final java.lang.String getTimestamp() {
		int i = 2 % 2;
		int i2 = counter;
		int i3 = i2 + 51;
		position = i3 % 128;
		int i4 = i3 % 2;
		java.lang.String str = this.certificateUrl;
		int i5 = i2 + 117;
		position = i5 % 128;
		if (i5 % 2 != 0) {
			return str;
		}
		throw null;
	}

	@Override
	public final java.lang.String getButtons() {
		int i = 2 % 2;
		int i2 = counter + 121;
		int i3 = i2 % 128;
		position = i3;
		java.lang.String str;
		if (i2 % 2 == 0) {
			str = this.sdkType;
			int i4 = 21 / 0;
		} else {
			str = this.sdkType;
		}
		int i5 = i3 + 7;
		counter = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	@Override
	public final boolean getTextBoxes() {
		boolean enabled;
		int i = 2 % 2;
		if (!this.log.getAuthId()) {
			enabled = false;
		} else {
			int i2 = position + 67;
			counter = i2 % 128;
			int i3 = i2 % 2;
			enabled = SecretKeyProvider.isInsideSecureHardware();
		}
		int i4 = counter + 53;
		position = i4 % 128;
		if (i4 % 2 != 0) {
			return enabled;
		}
		int i5 = 19 / 0;
		return enabled;
	}
}
