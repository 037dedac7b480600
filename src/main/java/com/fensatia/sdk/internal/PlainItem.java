/*
 * BaseItem subtype that adds no members of its own.
 */
package com.fensatia.sdk.internal;

public final class PlainItem extends BaseItem {
}
