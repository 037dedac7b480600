/*
 * Stores byte arrays under integer ids handed out in rising order from 1, and tells registered
 * listeners when an entry is added, updated or removed. Data is always copied on the way in, and
 * reads return a fresh copy. Entry changes, id assignment, the modification count and the
 * timestamp are all updated under the instance lock. Listeners are called only after that lock is
 * released. Apart from adding or removing a listener, every public operation first checks the open
 * flag and throws setEmptyView while the store is closed.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ByteStore extends setSelection
{
    /*
     * Package-private data-members (accessible from class Otp)
     */

    protected HashMap<Integer, byte[]> entries;

    /**
     * Incremented once per successful add, update or remove; reads leave it unchanged.
     */
    private int modCount;
    /**
     * Wall-clock milliseconds of the last change; stays 0 until the first add, update or remove.
     */
    private long lastModified;
    /**
     * Next id to hand out; removal never lowers it, so an id is not reused within one store.
     */
    private int nextId;
    private transient ArrayList<getCount> listeners;
    private String name;

    protected final getValue source;
    transient boolean open;

    public ByteStore(getValue source, String name)
    {
        this.entries = new HashMap<Integer, byte[]>();
        this.modCount = 0;
        this.lastModified = 0;
        this.nextId = 1; // IDs start at 1
        this.listeners = new ArrayList<getCount>();
        this.source=source;
        // Names longer than 32 characters keep only their first 32, so a 40-character name loses
        // its last 8. A null name throws NullPointerException here.
        if(name.length()>32)
            this.name = name.substring(0,32);
        else
            this.name = name;
        // A new store is closed, so guarded calls throw setEmptyView until the open field is set
        // to true.
        this.open=false;
    }

    public boolean isOpen(){
        return open;
    }


    /**
     * Drops all listeners and marks the store as closed.
     */
    public void getChallenge() throws setOnGroupCollapseListener
    {

        // Closing a store that is already closed throws, so a second close fails instead of doing
        // nothing.
        if(!open)
            throw new setEmptyView();
        if(listeners != null)
            listeners.clear();
        if(!this.open)
            throw new setEmptyView();
        open=false;
    }

    public String values() throws setEmptyView
    {
        if(!this.open)
            throw new setEmptyView();
        return this.name;

    }
    
    public int valueOf() throws setEmptyView
    {
        if(!this.open)
            throw new setEmptyView();
        synchronized(this)
        {
            return this.entries.size();
        }
    }

    public void values(getCount listener)
    {
        // Duplicates are detected with equals, so registering the same listener twice leaves one
        // entry and one callback per event.
        if(!this.listeners.contains(listener))
        {
            this.listeners.add(listener);
        }
    }

    public void valueOf(getCount listener)
    {
        this.listeners.remove(listener);
    }

    /**
     * Reports the id the next add will receive, without reserving it; another thread may add first
     * and take that id.
     */
    public int AppMultifactor()
            throws setEmptyView, setOnGroupCollapseListener
    {
        if(!this.open)
            throw new setEmptyView();
        synchronized(this)
        {
            return this.nextId;
        }
    }

    public int getChallenge(byte[] value, int length)
            throws setOnGroupCollapseListener
    {

        if(!this.open)
            throw new setEmptyView();
        // A null array is allowed only with length 0, which stores an empty entry; a null array
        // with a positive length throws NullPointerException.
        if (value == null && length > 0)
        {
            throw null;
        }

        byte[] clone;

        if (length > Integer.MAX_VALUE)
        {
            throw new getExpandableListAdapter();
        }

        // A negative length fails here with NegativeArraySizeException. A length greater than
        // value.length makes the copy below throw IndexOutOfBoundsException, and in both cases
        // nothing is stored.
        clone = new byte[length];

        if (value != null)
        {
            System.arraycopy(value, 0, clone, 0, length);
        }

        int id;
        // Storing, reading nextId and incrementing it in one locked block means two concurrent
        // adds always get different ids.
        synchronized(this)
        {
            this.entries.put(this.nextId, clone);
            ++this.modCount;
            id = this.nextId;
            ++this.nextId;
            this.lastModified = System.currentTimeMillis();
        }

        // Called outside the lock, so a listener can call back into the store without blocking on
        // this monitor.
        this.fireEvent(1, id);

        return id;
    }

    public void AppMultifactor(int id) throws setOnGroupCollapseListener{

        if(!this.open)
            throw new setEmptyView();
        synchronized(this)
        {
            // An unknown id throws getOnItemSelectedListener, and the count and timestamp stay
            // unchanged.
            if (this.entries.remove(id) == null)
                throw new getOnItemSelectedListener();
            ++this.modCount;
            this.lastModified = System.currentTimeMillis();
        }
        this.fireEvent(4, id);
    }

    // Returns the length of the entry with the given id.
    private int entryLength(int id)
            throws setOnGroupCollapseListener
    {
        if(!this.open)
            throw new setEmptyView();
        synchronized(this)
        {
            byte[] entry = this.entries.get(id);
            if (entry == null)
                throw new getOnItemSelectedListener();
            return entry.length;
        }
    }

    // Copies the entry with the given id into value.
    private int copyEntry(int id, byte[] value)
            throws setOnGroupCollapseListener
    {
        int length;
        synchronized(this)
        {
            // This will throw exceptions if the entry doesn't exist.
            length = this.entryLength(id);
            // Java monitors are reentrant, so calling entryLength, which locks again, from inside
            // this block is allowed. The caller's array must hold at least length bytes.
            System.arraycopy(this.entries.get(id), 0, value, 0, length);
        }

        this.fireEvent(2, id);
        return length;
    }

    /**
     * Returns a copy, not the stored array; an entry stored with length 0 comes back as null
     * rather than as an empty array.
     */
    public byte[] values(int id) throws setOnGroupCollapseListener
    {
        int length;
        byte[] value;
        synchronized(this)
        {
            // This will throw exceptions if the entry doesn't exist.
            length = this.entryLength(id);

            value = new byte[length];
            this.copyEntry(id, value);
        }
        return (length > 0) ? value : null;
    }

    /**
     * The copy is made before the lock is taken. Only an existing id can be replaced, and it keeps
     * its id, so an update never allocates a new one.
     */
    public void values(int id, byte[] value, int length)
            throws setOnGroupCollapseListener, getExpandableListAdapter
    {

        if(!this.open)
            throw new setEmptyView();
        byte[] clone;

        if (length > Integer.MAX_VALUE)
        {
            throw new getExpandableListAdapter();
        }

        clone = new byte[length];

        System.arraycopy(value, 0, clone, 0, length);


        synchronized(this)
        {
            // If the id is missing, the method throws before the put runs, so an update can never
            // add a new entry.
            if (this.entries.remove(id) == null)
            {
                throw new getOnItemSelectedListener();
            }
            this.entries.put(id, clone);
            ++this.modCount;
            this.lastModified = System.currentTimeMillis();
        }

        this.fireEvent(3, id);
    }

    public getSelectedItem AppMultifactor(getLastVisiblePosition method, getFirstVisiblePosition digits)
            throws  setEmptyView
    {
        if(!this.open)
            throw new setEmptyView();
        // The Otp receives this store together with the given method and digits.
        return new Otp(this, method, digits);
    }

    private void fireEvent(int op, int id)
    {
        if (this.listeners == null)
            return;

        Iterator<getCount> iter=this.listeners.iterator();
        while(iter.hasNext())
        {
            getCount listener= iter.next();
            // Listeners that are setOnItemSelectedListener instances are skipped for every
            // operation.
            if(!(listener instanceof setOnItemSelectedListener))
            {
                // Op 1 (add) calls getAuthId, 3 (update) calls values and 4 (remove) calls
                // AppMultifactor. Op 2 comes from reads and calls nothing.
                switch (op)
                {
                    case 1:
                        listener.getAuthId(this, id);
                        break;
                    case 2:
                        break;
                    case 3:
                        listener.values(this, id);
                        break;
                    case 4:
                        listener.AppMultifactor(this, id);
                        break;
                }
            }
        }

    }
}
