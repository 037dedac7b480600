package com.fensatia.sdk.internal;

public final class AlgorithmIdentifier extends setIndicatorBoundsRelative {
    // first element
    public getFooterViewsCount getAuthId;
    // second element
    public setOnChildClickListener valueOf;

    /**
     * Encodes first then second. The private constructor reads them back at indexes 0 and 1.
     */
    @Override
    public final setSelectionAfterHeaderView values() {
        getSelectedPosition sequence = new getSelectedPosition();
        sequence.getChallenge.addElement(getAuthId);
        sequence.getChallenge.addElement(valueOf);
        return new getCollapseContentDescription(sequence);
    }

    public AlgorithmIdentifier(getFooterViewsCount first, setOnChildClickListener second) {
        this.getAuthId = first;
        this.valueOf = second;
    }

    private AlgorithmIdentifier(getItemsCanFocus seq) {
        getAuthId = (getFooterViewsCount) seq.getChallenge(0);
        valueOf = seq.getChallenge(1);
    }

    /**
     * An existing instance is returned as is. Any other non-null object is parsed as a sequence,
     * and null throws IllegalArgumentException.
     */
    public static AlgorithmIdentifier getAuthId(java.lang.Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        } else if (obj != null) {
            return new AlgorithmIdentifier(getItemsCanFocus.getAuthId(obj));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }
}
