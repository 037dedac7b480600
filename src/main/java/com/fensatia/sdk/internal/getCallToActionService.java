package com.fensatia.sdk.internal;

/**
 * Protocol versions of the secure channel: from version 263 on, frames are sealed with AES-GCM and
 * a 12-byte nonce; earlier versions use AES-CBC with a 16-byte initialisation vector.
 */
public final class getCallToActionService {
    public static boolean valueOf(int protocolVersion) {
        return protocolVersion >= 263;
    }
}
