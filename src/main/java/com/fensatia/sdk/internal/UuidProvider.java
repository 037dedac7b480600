/*
 * Supplies a list of UUIDs.
 */
package com.fensatia.sdk.internal;

import java.util.List;
import java.util.UUID;

public interface UuidProvider {
   List<UUID> getUuids();
}
