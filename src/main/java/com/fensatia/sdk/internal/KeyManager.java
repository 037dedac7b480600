package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Moves entries between the named stores "Keystore", "BoundKeystore" and "AndroidKeystore", and
 * the UUID-named aliases, all held in one keystore.
 */
public final class KeyManager {

	/**
	 * Copies the entries of the "Keystore" store into the "BoundKeystore" store.
	 *
	 * @param source
	 *            the keystore
	 * @param alias_offset
	 *            the key of the target store
	 * @return the target store
	 */
	public static NameValue resolve(getHorizontalScrollbarTrackDrawable source, getVersion alias_offset) {
		List<java.lang.String> aliases = source.getChallenge();
		//keep all valid aliases
		List<java.lang.String> uuids = filterValidNames(aliases);

		NameValue dstAliasPair = new NameValue();
		dstAliasPair.valueOf = source;
		dstAliasPair.values = "BoundKeystore";
		dstAliasPair.getAuthId = alias_offset;

		NameValue intAliasPair = null;

		// key placeholder
		BiometricEnrolmentStatus fpAliasOffset = new BiometricEnrolmentStatus(new byte[16]);

		// Without a "Keystore" alias nothing is copied, but the target descriptor is still
		// returned.
		if (aliases.contains("Keystore")) {
			intAliasPair = new NameValue();
			intAliasPair.valueOf = source;
			intAliasPair.values = "Keystore";
			intAliasPair.getAuthId = fpAliasOffset;
			linkEntries(intAliasPair, dstAliasPair);

			// Source and target key are the same here, so each UUID alias is only rewritten
			// through its temp_ copy.
			addTempEntries(alias_offset, alias_offset, source, uuids);
		}

		return dstAliasPair;
	}

	/**
	 * Copies the entries of the "BoundKeystore" store into the "AndroidKeystore" store.
	 *
	 * @param source,
	 *            the keystore
	 * @param connector_mount_offset,
	 *            the key of the source store
	 * @param fpAlias_offset,
	 *            the key of the target store
	 * @return the target store
	 */
	public static NameValue resolveWithMirror(getHorizontalScrollbarTrackDrawable source, getVersion connector_mount_offset,
			getVersion fpAlias_offset) {
		List<java.lang.String> aliases = source.getChallenge();
		//keep all valid aliases
		List<java.lang.String> uuids = filterValidNames(aliases);

		NameValue srcAliasPair = null;
		NameValue dstAliasPair = new NameValue();
		dstAliasPair.valueOf = source;
		dstAliasPair.values = "AndroidKeystore";
		dstAliasPair.getAuthId = fpAlias_offset;


		// If "BoundKeystore" is absent, neither the store nor any UUID alias is copied.
		if (aliases.contains("BoundKeystore")) {
			// Add new alias map: BoundKeystore -> AndroidKeystore
			srcAliasPair = new NameValue();
			srcAliasPair.valueOf = source;
			srcAliasPair.values = "BoundKeystore";
			srcAliasPair.getAuthId = connector_mount_offset;

			linkEntries(srcAliasPair, dstAliasPair);

			addTempEntries(connector_mount_offset, fpAlias_offset,
					source, uuids);
		}

		return dstAliasPair;
	}

	/**
	 * Copies the entries of the "AndroidKeystore" store into the "BoundKeystore" store.
	 *
	 * @param source,
	 *            the keystore
	 * @param connector_mount_offset,
	 *            the key of the source store
	 * @param fpAlias_offset,
	 *            the key of the target store
	 * @return the target store
	 */
	public static NameValue resolve(getHorizontalScrollbarTrackDrawable source, getVersion connector_mount_offset,
			getVersion fpAlias_offset) {
		List<java.lang.String> aliases = source.getChallenge();
		//keep all valid aliases
		List<java.lang.String> uuids = filterValidNames(aliases);

		NameValue srcAliasPair = null;
		NameValue dstAliasPair = new NameValue();
		dstAliasPair.valueOf = source;
		dstAliasPair.values = "BoundKeystore";
		dstAliasPair.getAuthId = fpAlias_offset;


		// If "AndroidKeystore" is absent, neither the store nor any UUID alias is copied.
		if (aliases.contains("AndroidKeystore")) {
			// Add new alias map: AndroidKeystore -> BoundKeystore
			srcAliasPair = new NameValue();
			srcAliasPair.valueOf = source;
			srcAliasPair.values = "AndroidKeystore";
			srcAliasPair.getAuthId = connector_mount_offset;

			linkEntries(srcAliasPair, dstAliasPair);

			addTempEntries(connector_mount_offset, fpAlias_offset, source,
					uuids);
		}

		return dstAliasPair;
	}

	// == Private Methods =============================================

	private static List<java.lang.String> filterValidNames(List<java.lang.String> aliases) {
		List<java.lang.String> uuids = new ArrayList<java.lang.String>();

		for (java.lang.String alias : aliases) {
			// The whole alias must match: "s" plus 32 hex digits in UUID version 4 layout without
			// hyphens, where the 13th digit is 4 and the 17th is 8, 9, a or b.
			if (alias.matches("s[0-9a-fA-F]{12}[4][0-9a-fA-F]{3}[89abAB][0-9a-fA-F]{15}")) {
				uuids.add(alias);
			}
		}
		return uuids;
	}

	// Moves each alias from the source store to the target store via a "temp_" store.
	private static void addTempEntries(getVersion connector_mount_offset,
			getVersion fpAlias_offset, getHorizontalScrollbarTrackDrawable keystore, List<java.lang.String> uuids) {
		for (java.lang.String _uuid : uuids) {
			NameValue p1 = new NameValue();
			// With a null keystore, valueOf is left unset on all three descriptors.
			if (null != keystore)
				p1.valueOf = keystore;
			p1.values = _uuid;
			p1.getAuthId = connector_mount_offset;
			NameValue p2 = new NameValue();
			if (null != keystore)
				p2.valueOf = keystore;
			p2.values = "temp_" + _uuid;
			p2.getAuthId = fpAlias_offset;
			NameValue p3 = new NameValue();
			if (null != keystore)
				p3.valueOf = keystore;
			p3.values = _uuid;
			p3.getAuthId = fpAlias_offset;

			// Order matters. The first link copies the alias under the source key into temp_. The
			// second writes it back under the original name with the target key. Failures are
			// swallowed, so the second link runs even if the first failed.
			linkEntries(p1, p2);
			linkEntries(p2, p3);
		}
	}

	private static void linkEntries(NameValue srcAliasPair, NameValue dstAliasPair) {
		try {
			NameMap src = new NameMap(srcAliasPair);
			isTrustedCertificate dst = new isTrustedCertificate(dstAliasPair);

			// Every source key is written to the target before the source is touched.
			for (Alias entry : src.collectKeys()) {
				dst.valueOf(entry, src.getAuthId(entry));
			}

			// Reached only when every entry was copied. Any exception skips it.
			src.valueOf();
		} catch (IOException | setOnGroupCollapseListener e) {
			// stores that cannot be read or written are left as they are
		}
	}

	// == Private Classes =============================================

	static final class NameMap extends isTrustedCertificate {

		NameMap(NameValue keystore) throws setOnGroupCollapseListener {
			super(keystore);
		}

		final Set<Alias> collectKeys() {
			// Returns a separate set, so callers never iterate the live key set.
			Set<Alias> result = new HashSet<>();

			for (Iterator<Alias> i = getAuthId
					.keySet().iterator(); i.hasNext();) {
				Alias hk = (Alias) i.next();
				result.add(hk);
			}

			return result;
		}
	}
}
