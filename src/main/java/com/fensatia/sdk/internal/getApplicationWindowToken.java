/*
 * Declares two ways to obtain a Date, one taking an addListener message.
 */
package com.fensatia.sdk.internal;

import java.util.Date;

public interface getApplicationWindowToken{
  Date valueOf();
  Date AppMultifactor(addListener message);
}
