/*
 * Pairs an array of Entry elements with a Registry that supplies naming, hashing and a looser form
 * of equality. Instances are built from a Source, from a string that the registry parses, or from
 * a ready array; unless a registry is given, Registries.DEFAULT is used. equals first compares
 * attribute sets directly and only then falls back to the registry's compare. hashCode asks the
 * registry once and caches the result.
 */
package com.fensatia.sdk.internal;

import java.util.Enumeration;

public final class FileDescriptor
extends Base
implements Identified {
    /**
     * Shared default for every constructor that takes no registry.
     */
    private static Registry defaultRegistry = Registries.DEFAULT;
    private Registry registry;
    private volatile boolean hashed;
    private int hash;
    public Entry[] elements;

    private FileDescriptor(Registry registry, Source collection) {
        this.registry = registry;
        // The array is sized from size() before the enumeration fills it in order, so it expects
        // the enumeration to yield exactly that many elements.
        this.elements = new Entry[collection.size()];
        Enumeration en = collection.elements();
        int index = 0;
        while (en.hasMoreElements()) {
            java.lang.Object o = en.nextElement();
            // An Entry is kept as it is, a null stays null, and any other object is converted
            // through Names.convert and wrapped in a new Entry.
            Entry entry = o instanceof Entry ? (Entry)o : (o != null ? new Entry(Names.convert(o)) : null);
            this.elements[index++] = entry;
        }
    }

    private FileDescriptor(Source collection) {
        this(FileDescriptor.defaultRegistry, collection);
    }

    private FileDescriptor(Registry registry, java.lang.String s) {
        this(registry.parse(s));
        // The delegated constructor stored the default registry, so the given registry replaces it
        // here.
        this.registry = registry;
    }

    public FileDescriptor(Registry registry, Entry[] elements) {
        this.elements = elements;
        this.registry = registry;
    }

    public FileDescriptor(java.lang.String s) {
        this(FileDescriptor.defaultRegistry, s);
    }

    private FileDescriptor(Entry[] elements) {
        this(FileDescriptor.defaultRegistry, elements);
    }

    @Override
    public final boolean equals(java.lang.Object object) {
        Attributes otherAttributes;
        if (object == this) {
            return true;
        }
        // Both accepted types are read through the Attributed interface, so a Source must also be
        // Attributed or the cast fails.
        if (object instanceof FileDescriptor || object instanceof Source) {
            otherAttributes = ((Attributed) object).attributes();
            if (this.attributes().equals(otherAttributes)) {
                return true;
            }
            try {
                // The fallback rebuilds a FileDescriptor from the other object's attributes and
                // lets this registry decide; any exception during the rebuild or the comparison
                // yields false.
                FileDescriptor otherId = new FileDescriptor(Source.from(((Attributed) object).attributes()));
                return this.registry.compare(this, otherId);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.hashed) {
            return this.hash;
        }
        // hash is written before the volatile hashed flag, so a thread that sees hashed as true
        // also sees the stored hash; two threads racing here at worst both compute the same value.
        this.hash = this.registry.hashOf(this);
        this.hashed = true;
        return this.hash;
    }

    @Override
    public final java.lang.String toString() {
        return this.registry.nameOf(this);
    }

    @Override
    public final Attributes attributes() {
        return new Collapsed(this.elements);
    }
}
