/*
 * String helpers that accept null: UTF-8 byte length, joining a prefix and a name with a dot, and
 * an emptiness test that treats null as empty.
 */
package com.fensatia.sdk.internal;

import java.io.UnsupportedEncodingException;

public final class StringHelper {
    private static int counter = 1;
    private static int shadow = 0;

    public static int utf8Length(final java.lang.String s) {
        StringHelper.counter = (StringHelper.shadow + 85) % 128;
        if (s == null) {
            StringHelper.shadow = (StringHelper.counter + 113) % 128;
            return 0;
        }
        try {
            // Counts encoded bytes, not chars: "é" has length 1 but yields 2.
            final int length = s.getBytes("UTF-8").length;
            StringHelper.shadow = (StringHelper.counter + 81) % 128;
            return length;
        }
        catch (final UnsupportedEncodingException ex) {
            // getBytes(String) declares this checked exception, but Java always supports UTF-8, so
            // 0 here is only a fallback.
            return 0;
        }
    }

    public static java.lang.String join(final java.lang.String s, final java.lang.String s2) {
        final StringBuilder sb = new StringBuilder();
        // With a null prefix no dot is added: join(null, "b") gives "b" and join("a", "b") gives
        // "a.b"; a null s2 appends the text null.
        if (s != null) {
            StringHelper.shadow = (StringHelper.counter + 13) % 128;
            sb.append(s).append(".");
        }
        final java.lang.String string = sb.append(s2).toString();
        StringHelper.counter = (StringHelper.shadow + 7) % 128;
        return string;
    }

    public static boolean isEmpty(final CharSequence charSequence) {
        if (charSequence != null) {
            final int check = StringHelper.counter + 99;
            StringHelper.shadow = check % 128;
            final int length = charSequence.length();
            if (check % 2 != 0) {
                int trap = 82 / 0;
            }
            if (length != 0) {
                StringHelper.counter = (StringHelper.shadow + 43) % 128;
                return false;
            }
        }
        return true;
    }
}
