package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class EncodedSequence extends setSelectionAfterHeaderView {
    protected Vector elements;

    @Override
    abstract void getAuthId(getHeaderViewsCount output) throws IOException;

    protected EncodedSequence(getSelectedPosition vector) {
        this.elements = new Vector();
        for (int i = 0; i != vector.getChallenge.size(); i++) {
            this.elements.addElement((setOnChildClickListener) vector.getChallenge.elementAt(i));
        }
    }

    protected EncodedSequence() {
        this.elements = new Vector();
    }

    protected EncodedSequence(setOnChildClickListener[] items) {
        this.elements = new Vector();
        for (int i = 0; i != items.length; i++) {
            this.elements.addElement(items[i]);
        }
    }

    public static EncodedSequence getInstance(Object obj) {
        while (obj != null && !(obj instanceof EncodedSequence)) {
            if (obj instanceof getDivider) {
                obj = ((getDivider) obj).values();
            } else if (obj instanceof byte[]) {
                try {
                    return getInstance(fromBytes((byte[]) obj));
                } catch (IOException e) {
                    throw new IllegalArgumentException("failed to construct sequence from byte[]: " + e.getMessage());
                }
            } else {
                if (obj instanceof setOnChildClickListener) {
                    setSelectionAfterHeaderView primitive = ((setOnChildClickListener) obj).values();
                    if (primitive instanceof EncodedSequence) {
                        return (EncodedSequence) primitive;
                    }
                }
                throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
            }
        }
        return (EncodedSequence) obj;
    }

    public Enumeration getElements() {
        return this.elements.elements();
    }

    public setOnChildClickListener getElement(int i) {
        return (setOnChildClickListener) this.elements.elementAt(i);
    }

    public int size() {
        return this.elements.size();
    }

    @Override
    final boolean getTitle() {
        return true;
    }

    @Override
    setSelectionAfterHeaderView getId() {
        EncodedSequence canonical = new DerSequence();
        canonical.elements = this.elements;
        return canonical;
    }

    @Override
    setSelectionAfterHeaderView toPlain() {
        EncodedSequence plain = new PlainSequence();
        plain.elements = this.elements;
        return plain;
    }

    @Override
    public int hashCode() {
        int hash = size();
        Enumeration items = getElements();
        while (items.hasMoreElements()) {
            hash = (hash * 17) ^ ((setOnChildClickListener) items.nextElement()).hashCode();
        }
        return hash;
    }

    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        int matched = 0;
        if (!(other instanceof EncodedSequence)) {
            return false;
        }
        EncodedSequence otherSequence = (EncodedSequence) other;
        if (size() != otherSequence.size()) {
            return false;
        }
        Enumeration items = getElements();
        Enumeration otherItems = otherSequence.getElements();
        while (items.hasMoreElements()) {
            int equal;
            setOnChildClickListener item = (setOnChildClickListener) items.nextElement();
            setOnChildClickListener otherItem = (setOnChildClickListener) otherItems.nextElement();
            setSelectionAfterHeaderView primitive = item.values();
            other = otherItem.values();
            if (primitive == other || primitive.equals(other)) {
                equal = 1;
            } else {
                equal = 0;
            }
            matched = equal != 0 ? 1 : 0;
            if (matched == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return this.elements.toString();
    }
}
