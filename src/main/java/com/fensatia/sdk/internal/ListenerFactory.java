package com.fensatia.sdk.internal;

final class ListenerFactory {
    static final getTitleMarginStart emptyInstance = new getTitleMarginStart();
    static final setTitleMargin defaultInstance = new setTitleMargin();

    /**
     * When position holds no entries, the shared emptyInstance is returned instead of a new
     * object.
     */
    static getTitleMarginStart create(getSelectedPosition position) {
        if (position.getChallenge.size() <= 0) {
            return emptyInstance;
        }
        return new getTitleMarginStart(position);
    }
}
