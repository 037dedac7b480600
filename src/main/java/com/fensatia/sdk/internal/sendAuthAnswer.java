/*
 * Holds plain public fields in three nested groups: one with two ints and three flags, one with a
 * single flag, and one with a single string.
 */
package com.fensatia.sdk.internal;

public final class sendAuthAnswer {

	public AppMultifactor AppMultifactor;

	public static final class AppMultifactor {

		public int AppMultifactor;
		public boolean getAuthId;
		public int getChallenge;
		public boolean valueOf;
		public boolean values;

	}

	public values getAuthId;

	public static final class values {

		public boolean getChallenge;

	}

	public valueOf values;

	public static final class valueOf {

		public java.lang.String getChallenge;

	}

}
