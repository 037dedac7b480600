/*
 * Converts UUIDs between their text form, a 16-byte array and protobuf ByteString. The byte layout
 * is big-endian (ByteBuffer's default), with the most significant 64 bits first. The list helpers
 * map each element in order into a new ArrayList.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class UuidCodec {
    public static java.lang.String asString(ByteString data) {
        return bytesToUuid(data.toByteArray()).toString();
    }

    private static UUID bytesToUuid(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Reads the first 16 bytes as two longs. Fewer than 16 bytes throws
        // BufferUnderflowException, and any bytes past 16 are ignored.
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public static byte[] uuidToBytes(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        // allocate(16) creates a heap buffer, so array() returns exactly the 16 bytes written.
        return buffer.array();
    }

    public static ByteString fromText(java.lang.String text) {
        return ByteString.copyFrom(stringToBytes(text));
    }

    private static byte[] stringToBytes(java.lang.String text) {
        // UUID.fromString throws IllegalArgumentException for text that is not in UUID form.
        return uuidToBytes(UUID.fromString(text));
    }

    public static List<java.lang.String> uuidsToStrings(List<UUID> list) {
        List<java.lang.String> arrayList = new ArrayList<>();
        Iterator<UUID> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toString());
        }
        return arrayList;
    }

    public static List<UUID> stringsToUuids(List<java.lang.String> list) {
        List<UUID> arrayList = new ArrayList<>();
        Iterator<java.lang.String> it = list.iterator();
        while (it.hasNext()) {
            // One malformed string propagates that exception, and no partial list is returned.
            arrayList.add(UUID.fromString(it.next()));
        }
        return arrayList;
    }

    public static UUID uuidOf(getLayoutAnimation.getAuthId id) {
        // The id's bytes use the same 16-byte layout that bytesToUuid reads.
        return bytesToUuid(id.values().toByteArray());
    }

    public static List<UUID> uuidsOf(List<getLayoutAnimation.getAuthId> list) {
        List<UUID> arrayList = new ArrayList<>();
        Iterator<getLayoutAnimation.getAuthId> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(uuidOf(it.next()));
        }
        return arrayList;
    }
}
