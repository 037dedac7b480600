package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class EncodedSequence extends EncodedPrimitive {
    protected Vector elements;

    @Override
    abstract void encode(EncodingOutput output) throws IOException;

    protected EncodedSequence(ElementVector vector) {
        this.elements = new Vector();
        for (int i = 0; i != vector.elements.size(); i++) {
            this.elements.addElement((Encodable) vector.elements.elementAt(i));
        }
    }

    protected EncodedSequence() {
        this.elements = new Vector();
    }

    protected EncodedSequence(Encodable[] items) {
        this.elements = new Vector();
        for (int i = 0; i != items.length; i++) {
            this.elements.addElement(items[i]);
        }
    }

    public static EncodedSequence getInstance(Object obj) {
        while (obj != null && !(obj instanceof EncodedSequence)) {
            if (obj instanceof ObjectWrapper) {
                obj = ((ObjectWrapper) obj).unwrap();
            } else if (obj instanceof byte[]) {
                try {
                    return getInstance(fromByteArray((byte[]) obj));
                } catch (IOException e) {
                    throw new IllegalArgumentException("failed to construct sequence from byte[]: " + e.getMessage());
                }
            } else {
                if (obj instanceof Encodable) {
                    EncodedPrimitive primitive = ((Encodable) obj).toPrimitive();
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

    public Encodable getElement(int i) {
        return (Encodable) this.elements.elementAt(i);
    }

    public int size() {
        return this.elements.size();
    }

    @Override
    final boolean isComposite() {
        return true;
    }

    @Override
    EncodedPrimitive toCanonical() {
        EncodedSequence canonical = new CanonicalSequence();
        canonical.elements = this.elements;
        return canonical;
    }

    @Override
    EncodedPrimitive toPlain() {
        EncodedSequence plain = new PlainSequence();
        plain.elements = this.elements;
        return plain;
    }

    @Override
    public int hashCode() {
        int hash = size();
        Enumeration items = getElements();
        while (items.hasMoreElements()) {
            hash = (hash * 17) ^ ((Encodable) items.nextElement()).hashCode();
        }
        return hash;
    }

    @Override
    final boolean primitiveEquals(EncodedPrimitive other) {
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
            Encodable item = (Encodable) items.nextElement();
            Encodable otherItem = (Encodable) otherItems.nextElement();
            EncodedPrimitive primitive = item.toPrimitive();
            other = otherItem.toPrimitive();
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
