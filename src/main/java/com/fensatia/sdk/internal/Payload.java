/*
 * Extends Transakt with a single public, mutable String field named value.
 */
package com.fensatia.sdk.internal;

public final class Payload extends Transakt {

    public java.lang.String value;

}
