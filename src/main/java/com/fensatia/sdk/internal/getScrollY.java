/*
 * Declares a connection with a connect method taking a ConnectCallback, a no-argument valueOf, and
 * a boolean query. The nested valueOf class supplies the default-argument form of the connect
 * call.
 */
package com.fensatia.sdk.internal;

public interface getScrollY {
    void getChallenge(com.fensatia.sdk.callback.ConnectCallback connectCallback);

    void valueOf();

    boolean AppMultifactor();

    public final class valueOf {
        private static int seqA = 1;
        private static int seqB;

        /** Calls connect with its default argument; any extra argument is rejected. */
        public static void AppMultifactor(getScrollY connection, java.lang.Object marker) {
            int i = 2 % 2;
            int i2 = seqB + 19;
            seqA = i2 % 128;
            int i3 = i2 % 2;
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: connect");
            }
            // The default argument is a null ConnectCallback.
            connection.getChallenge(null);
            int i4 = seqB + 59;
            seqA = i4 % 128;
            int i5 = i4 % 2;
        }
    }
}
