/*
 * Holds a pair of an ObjectId and a second element and converts it to and from a two-element
 * encoded sequence; values() writes the first element and then the second, the same order in which
 * the private constructor reads them back by index.
 */
package com.fensatia.sdk.internal;

public final class AlgorithmIdentifier extends ValueSerializer {
    // first element
    public ObjectId getAuthId;
    // second element
    public setOnChildClickListener valueOf;

    @Override
    public final setSelectionAfterHeaderView values() {
        getSelectedPosition sequence = new getSelectedPosition();
        sequence.getChallenge.addElement(getAuthId);
        sequence.getChallenge.addElement(valueOf);
        return new DerSequence(sequence);
    }

    public AlgorithmIdentifier(ObjectId first, setOnChildClickListener second) {
        this.getAuthId = first;
        this.valueOf = second;
    }

    /**
     * If element 0 is not an ObjectId, the cast fails with ClassCastException; element 1 is kept
     * as whatever type the sequence returns.
     */
    private AlgorithmIdentifier(EncodedSequence seq) {
        getAuthId = (ObjectId) seq.getElement(0);
        valueOf = seq.getElement(1);
    }

    /**
     * An argument that is already of this type comes back as the same object, not a copy; null
     * ends in IllegalArgumentException.
     */
    public static AlgorithmIdentifier getAuthId(java.lang.Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        } else if (obj != null) {
            return new AlgorithmIdentifier(EncodedSequence.getInstance(obj));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }
}
