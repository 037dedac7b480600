/*
 * Interface whose one method, AppMultifactor, returns a PushConfigType.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfigType;

public interface setBackgroundColor {
	PushConfigType AppMultifactor();
}
