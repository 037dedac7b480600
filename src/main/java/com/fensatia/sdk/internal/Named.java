/*
 * Lets an object report a String name through getName.
 */
package com.fensatia.sdk.internal;

public interface Named {
    java.lang.String getName();
}
