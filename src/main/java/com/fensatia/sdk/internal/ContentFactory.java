/*
 * Chooses the primary and secondary content for a ContentList: one shared empty instance of each
 * when the list has no items, otherwise a new list-backed instance.
 */
package com.fensatia.sdk.internal;

final class ContentFactory {
    static final PrimaryContent emptyFirst;
    static final SecondaryContent emptySecond;

    static {
        emptyFirst = new EmptyPrimaryContent();
        emptySecond = new EmptySecondaryContent();
    }

    static PrimaryContent firstFor(final ContentList list) {
        if (list.items.size() <= 0) {
            return ContentFactory.emptyFirst;
        }
        return new ListPrimaryContent(list);
    }

    static SecondaryContent secondFor(final ContentList list) {
        if (list.items.size() <= 0) {
            return ContentFactory.emptySecond;
        }
        return new ListSecondaryContent(list);
    }
}
