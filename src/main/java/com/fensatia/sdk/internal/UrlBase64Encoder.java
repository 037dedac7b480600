/*
 * Changes the base alphabet's last two symbols to '-' and '_' and sets valueOf to '.'.
 */
package com.fensatia.sdk.internal;

public final class UrlBase64Encoder extends toCharArray {

	public UrlBase64Encoder() {
		
        values[values.length -2] = '-';
        values[values.length -1] = '_';
        valueOf = '.';

        valueOf();

        }
}
