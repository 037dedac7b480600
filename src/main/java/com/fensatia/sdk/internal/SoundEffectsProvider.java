/*
 * Factory contract producing an EffectResult from a resource name, a clear preference and a tag.
 */
package com.fensatia.sdk.internal;

public interface SoundEffectsProvider {
	EffectResult create(String resourceName, ClearPreference clearPreference, String tag);
}
