package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfig;
import com.fensatia.sdk.push.config.PushConfigType;

/**
 * The push config service's source: the config kept in PushConfigStorage. values() tells whether
 * one is stored; getChallenge(), getAuthId() and AppMultifactor() give its sender id, token and type.
 */
public final class PushConfigRepository implements setLeftTopRightBottom {
    private final PushConfigStorage storage;
    private final PushConfigEncoder encoder;
    private final PushConfigDecoder decoder;

    public PushConfigRepository(PushConfigStorage storage, PushConfigEncoder encoder, PushConfigDecoder decoder) {
        this.storage = storage;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public void save(PushConfig config) {
        storage.write(encoder.encode(config));
    }

    @Override
    public boolean values() {
        return storage.read() != null;
    }

    @Override
    public java.lang.String getChallenge() {
        return stored().getSenderId();
    }

    @Override
    public java.lang.String getAuthId() {
        return stored().getToken();
    }

    @Override
    public PushConfigType AppMultifactor() {
        return stored().getPushConfigType();
    }

    private PushConfig stored() {
        return decoder.decode(storage.read());
    }
}
