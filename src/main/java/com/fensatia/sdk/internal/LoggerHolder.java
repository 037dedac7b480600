/*
 * Holds one process-wide Logger and prefixes messages with "TransaktSDK: " before writing them,
 * but only when that logger reports debug mode. setLogger may swap the shared logger at any time,
 * and getLogger builds a silent default on first use if none was set. Every log overload goes
 * through getLogger and an isDebug check before writing. The join helper builds the ": "-separated
 * text that the varargs overloads use.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Logger;

public final class LoggerHolder {
    // Obfuscation counters; only their parity is ever tested.
    private static int counter = 1;
    private static int index;
    private static Logger logger;

    public static void setLogger(Logger logger2) {
        int i = index + 103;
        counter = i % 128;
        int i2 = i % 2;
        logger = logger2;
    }

    public static Logger getLogger() {
        int i = index + 35;
        counter = i % 128;
        if (logger == null) {
            // Silent default used until a logger is set.
            logger = new Logger() {
                private static int counter = 1;
                private static int index;

                @Override
                public final boolean isDebug() {
                    int i = counter + 47;
                    index = i % 128;
                    // This class's counter is never reassigned, so i is 1 + 47 = 48 and this
                    // returns false, which keeps the default logger from ever writing.
                    return i % 2 != 0;
                }

                @Override
                public final void write(int i, String str) {
                    // Discards the level and the message.
                    int i2 = counter + 123;
                    index = i2 % 128;
                    int i3 = i2 % 2;
                }
            };
            int i2 = counter + 99;
            index = i2 % 128;
            int i3 = i2 % 2;
        }
        return logger;
    }

    public static void log(int i, String str) {
        int i2 = counter + 19;
        index = i2 % 128;
        int i3 = i2 % 2;
        Logger logger2 = getLogger();
        if (logger2.isDebug()) {
            int i4 = counter + 83;
            index = i4 % 128;
            int i5 = i4 % 2;
            // String.valueOf turns a null str into "null", so concat never receives null.
            logger2.write(i, "TransaktSDK: ".concat(String.valueOf(str)));
        }
    }

    public static void log(String... strArr) {
        int i = index + 9;
        counter = i % 128;
        Logger logger2 = getLogger();
        if (logger2.isDebug()) {
            // Messages from this overload always go out at level 3.
            logger2.write(3, "TransaktSDK: ".concat(String.valueOf(join(strArr))));
            int i2 = counter + 25;
            index = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    public static void log(int i, String str, String... strArr) {
        // Builds the text as prefix parts, then " - ", then the message, so {"Net","Push"} with
        // "fail" gives "Net: Push - fail". The debug check happens in log(int, String).
        StringBuilder sb = new StringBuilder();
        sb.append(join(strArr));
        sb.append(" - ");
        sb.append(str);
        log(i, sb.toString());
        int i2 = counter + 29;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * A null or empty array gives "". Otherwise ": " follows every element except the last, so
     * {"a","b","c"} gives "a: b: c", and a null element appears as "null".
     */
    public static String join(String... strArr) {
        StringBuilder sb = new StringBuilder();
        if (strArr != null) {
            int i = counter + 23;
            int i2 = i % 128;
            index = i2;
            int i3 = i % 2;
            if (strArr.length != 0) {
                i2 += 125;
                counter = i2 % 128;
                int i4 = i2 % 2;
                for (int i5 = 0; i5 < strArr.length - 1; i5++) {
                    sb.append(strArr[i5]);
                    sb.append(": ");
                }
                sb.append(strArr[strArr.length - 1]);
                int i6 = index + 51;
                counter = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 4 % 5;
                }
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
