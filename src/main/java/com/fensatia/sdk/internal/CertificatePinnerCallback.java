/*
 * Parses a version text into major and minor numbers, then compares, equates and hashes versions
 * by those two numbers alone; the original text is kept only for toString.
 */
package com.fensatia.sdk.internal;

public final class CertificatePinnerCallback {
    private java.lang.String value;
    private int major;
    private int minor;

    /**
     * Leaves value null, with major and minor at 0.
     */
    private CertificatePinnerCallback() {

    }

    public CertificatePinnerCallback(java.lang.String value) {
        this.value = value;
        java.lang.String[] components = getMaxLength.values(value);
        try {
            // A missing or non-numeric major falls back to 1, and a missing or non-numeric minor
            // falls back to 0.
            major = (components.length > 0) ? Integer.parseInt(components[0]) : 1;
        } catch (NumberFormatException e) {
            major = 1;
        }
        try {
            minor = (components.length >= 2) ? Integer.parseInt(components[1]) : 0;
        } catch (NumberFormatException e) {
            minor = 0;
        }
    }

    // true when this version is at least the given one
    public final boolean valueOf(CertificatePinnerCallback apiVersion) {
        if (major < apiVersion.major) {
            return false;
        } else if (major > apiVersion.major) {
            return true;
        } else {
            // Minor values compare as integers, so minor 10 is at least minor 9, even though "10"
            // sorts before "9" as text.
            return minor >= apiVersion.minor;
        }
    }

    @Override
    public final java.lang.String toString() {
        return value;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof CertificatePinnerCallback)) return false;

        CertificatePinnerCallback apiVersion = (CertificatePinnerCallback) o;

        if (major != apiVersion.major) return false;
        return minor == apiVersion.minor;

    }

    @Override
    public final int hashCode() {
        // For example, major 1 and minor 9 give 31 * 19 + 1 = 590, then 31 * 590 + 9 = 18299.
        int result = 19;
        result = 31 * result + major;
        result = 31 * result + minor;
        return result;
    }
}
