/*
 * Supplies values from its ValueSource unchanged and identifies itself by a marker that is the
 * ClassMarker class object.
 */
package com.fensatia.sdk.internal;

class ClassMarker extends ValueProvider {
    private static int routeStep;
    static final java.lang.Object marker;
    private static int routeSeed;

    static {
        routeSeed = 1;
        // One marker for the whole class, so every ClassMarker instance reports the same object.
        marker = ClassMarker.class;
        routeSeed = 3 % 128;
        if (3 % 2 == 0) {
            int i = 1 / 0;
        }
    }

    public ClassMarker(ValueSource valueSource) {
        super(valueSource);
    }

    @Override
    final java.lang.Object getValue() {
        int i = 2 % 2;
        int i1 = routeStep + 5;
        routeSeed = i1 % 128;
        if (i1 % 2 == 0) {
            source.get();
            throw null;
        }
        // Reads the source on each call, with nothing cached.
        java.lang.Object obj = source.get();
        int i2 = routeSeed + 111;
        routeStep = i2 % 128;
        if (i2 % 2 != 0) {
            ((ClassMarker) null).superHashCode();
            throw null;
        }
        return obj;
    }

    @Override
    final java.lang.Object getMarker() {
        int i = 2 % 2;
        int i1 = routeSeed + 41;
        int i2 = i1 % 128;
        routeStep = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        // Returns the static class object, never anything tied to this instance.
        java.lang.Object result = ClassMarker.marker;
        i2 += 107;
        routeSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 70 / 0;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
