/*
 * Implements getTransitionAlpha with a values call that always returns Long.MAX_VALUE. This holds
 * because counter stays 0, so seed ends at 67, and that odd value skips the inner branch.
 */
package com.fensatia.sdk.internal;

public final class getAnimationMatrix implements getTransitionAlpha{
	private static int seed = 1;
	private static int counter = 0;

	/*
	 * (non-Javadoc)
	 * @see getTransitionAlpha#values()
	 */
	@Override
	public final long values(){
		int i = 2%2;
		seed = (counter + 51)%128;
    int i2= seed;
		int i3= i2%2;
		seed = (counter + 67)%128;
		int i4 = seed;
		int i5 = i4%2;
		if(i5==0){
		  int i6 = 11/0;
		}
		return Long.MAX_VALUE;
	}
}
