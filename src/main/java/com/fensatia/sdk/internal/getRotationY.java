/*
 * A checked exception with no fields or constructors of its own.
 */
package com.fensatia.sdk.internal;

public final class getRotationY extends Exception
{

}
