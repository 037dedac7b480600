/*
 * A checked exception that carries only a message, handed to Exception.
 */
package com.fensatia.sdk.internal;

public final class getRotationX extends Exception
{
    public getRotationX(final java.lang.String message)
    {
        super(message);
    }
}
