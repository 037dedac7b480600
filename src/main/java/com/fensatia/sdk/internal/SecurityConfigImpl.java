/*
 * Keeps two SDK security settings, a legacy root-check flag and a SafetyNet API key, on one lazily
 * created shared object. Each setter first asks registerForContextMenu.getServiceId() for an
 * object. If that object exists and its values() returns true, the setter throws
 * IllegalStateException and leaves the field unchanged. Settings therefore have to be written
 * before that state is reached. Each getter returns the stored field.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.SecurityConfig;

public final class SecurityConfigImpl implements SecurityConfig {

    private static int counter = 0;
    private static int slot = 1;
    /**
     * The private constructor leaves getInstance as the way callers obtain this object.
     */
    private static SecurityConfigImpl instance;
    /**
     * False until a setter call stores another value.
     */
    private boolean legacyRootCheckingEnabled = false;
    /**
     * Null until setSafetyNetApiKey runs, so the getter returns null before then.
     */
    private String safetyNetApiKey;

    private SecurityConfigImpl() {
    }

    public static SecurityConfigImpl getInstance() {
        int i = 2 % 2;
        int i2 = counter + 23;
        slot = i2 % 128;
        if (i2 % 2 == 0) {
            SecurityConfigImpl securityConfigImpl = instance;
            int i3 = 74 / 0;
            if (securityConfigImpl != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        // Reached when instance is still null, so the first call creates the object that later
        // calls get back.
        instance = new SecurityConfigImpl();
        int i4 = counter + 11;
        slot = i4 % 128;
        int i5 = i4 % 2;
        return instance;
    }

    @Override
    public final void setLegacyRootCheckingEnabled(boolean z) {
        int i = 2 % 2;
        int i2 = counter + 109;
        slot = i2 % 128;
        registerForContextMenu serviceId;
        if (i2 % 2 == 0) {
            serviceId = registerForContextMenu.getServiceId();
            int i3 = 9 / 0;
            if (serviceId == null) {
                this.legacyRootCheckingEnabled = z;
                return;
            }
        } else {
            serviceId = registerForContextMenu.getServiceId();
            // With no service object there is nothing to check against, so the flag is stored
            // straight away.
            if (serviceId == null) {
                this.legacyRootCheckingEnabled = z;
                return;
            }
        }
        int i4 = counter + 107;
        slot = i4 % 128;
        if (i4 % 2 == 0) {
            serviceId.values();
            super.hashCode();
            throw null;
        }
        // When values() is true the flag keeps its old value, and the caller gets an exception
        // whose message says the setting is blocked while connected.
        if (serviceId.values()) {
            throw new IllegalStateException(LoggerHolder.join("Legacy root check settings should not be set while TransaktSDK is connected"));
        }
        this.legacyRootCheckingEnabled = z;
    }

    @Override
    public final boolean isLegacyRootCheckingEnabled() {
        int i = 2 % 2;
        int i2 = counter + 77;
        slot = i2 % 128;
        boolean z;
        if (i2 % 2 == 0) {
            z = this.legacyRootCheckingEnabled;
            int i3 = 69 / 0;
        } else {
            z = this.legacyRootCheckingEnabled;
        }
        int i4 = counter + 53;
        slot = i4 % 128;
        if (i4 % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return z;
    }

    @Override
    public final void setSafetyNetApiKey(String str) {
        int i = 2 % 2;
        int i2 = slot + 67;
        counter = i2 % 128;
        int i3 = i2 % 2;
        registerForContextMenu serviceId = registerForContextMenu.getServiceId();
        // This is the same guard as the root-check setter: the key is stored when no service
        // object exists or its values() is false.
        if (serviceId != null) {
            int i4 = slot + 111;
            counter = i4 % 128;
            int i5 = i4 % 2;
            if (serviceId.values()) {
                throw new IllegalStateException(LoggerHolder.join("SafetyNet API key should not be set while TransaktSDK is connected"));
            }
        }
        this.safetyNetApiKey = str;
        int i6 = counter + 55;
        slot = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override
    public final String getSafetyNetApiKey() {
        int i = 2 % 2;
        int i2 = counter + 111;
        slot = i2 % 128;
        int i3 = i2 % 2;
        // Returns the last stored key as it stands, null included.
        String str = this.safetyNetApiKey;
        int i4 = counter + 83;
        slot = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }
}
