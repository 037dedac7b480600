/*
 * Empty interface extending the raw java.util.List type without adding any members.
 */
package com.fensatia.sdk.internal;

import java.util.List;

public abstract interface ExtendedList extends List {
}
