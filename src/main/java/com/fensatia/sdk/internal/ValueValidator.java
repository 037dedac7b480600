/*
 * Declares one boolean check over a getLayoutAnimation.values argument.
 */
package com.fensatia.sdk.internal;

public interface ValueValidator {

    boolean isValid(getLayoutAnimation.values values);

}
