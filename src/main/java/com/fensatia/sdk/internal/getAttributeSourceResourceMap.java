/*
 * Holds nine collaborators given to the constructor and exposes each one through a setTag
 * accessor, so callers get them all from a single object. Among them is the getUniqueDrawingId
 * that getAnimation uses as its pin store. Accessor names do not match the fields they return, so
 * the mapping must be read from each method body. Every accessor also rewrites the static seed and
 * slot counters.
 */
package com.fensatia.sdk.internal;

public final class getAttributeSourceResourceMap implements setTag{
	// state for the opaque branch predicates
	private static int seed = 1;
	/**
	 * Static, so every instance and thread reads and writes the same value, with no lock around
	 * it.
	 */
	private static int slot;
	private final getMinimumHeight minimumHeight;
	private final getBaseline baseline;
	private final getTag tag;
	private final setHovered hovered;
	private final setId id;
	private final getStateListAnimator stateListAnimator;
	private final getUniqueDrawingId uniqueDrawingId;
	private final getViewTreeObserver viewTreeObserver;
	private final getNextFocusDownId nextFocusDownId;

	/**
	 * Stores each argument as given, nulls included. Parameter order differs from field order, so
	 * adding a collaborator means matching both the signature and the assignments.
	 */
	public getAttributeSourceResourceMap(final getUniqueDrawingId uniqueDrawingId, final getViewTreeObserver viewTreeObserver, final getTag tag, final setId id, final getMinimumHeight minimumHeight, final getNextFocusDownId nextFocusDownId, final getBaseline baseline, final getStateListAnimator stateListAnimator, final setHovered hovered){
		this.uniqueDrawingId = uniqueDrawingId;
		this.viewTreeObserver = viewTreeObserver;
		this.tag = tag;
		this.id = id;
		this.minimumHeight = minimumHeight;
		this.nextFocusDownId = nextFocusDownId;
		this.baseline = baseline;
		this.stateListAnimator = stateListAnimator;
		this.hovered = hovered;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#valueOf()
	 */
	@Override
	public final getUniqueDrawingId valueOf(){
		// Result is the uniqueDrawingId field; the counter arithmetic around it never alters the
		// reference returned.
		int i = 2%2;
    seed = (slot + 33)%128;
    int i2=seed;
    int i3=i2%2;
    getUniqueDrawingId ret = uniqueDrawingId;
    slot = (i2 + 17)%128;
    int i4 = slot;
    int i5 = i4%2;
    if(i5!=0){
      ((getAttributeSourceResourceMap) null).baseHashCode();
      throw null;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#getChallenge()
	 */
	@Override
	public final getViewTreeObserver getChallenge(){
		// Result is the viewTreeObserver field, captured before slot is recomputed from seed.
		int i = 2%2;
    slot = (seed + 119)%128;
    int i2=slot;
    int i3=i2%2;
    getViewTreeObserver ret = viewTreeObserver;
    slot = (seed + 31)%128;
    int i4 = slot;
    int i5 = i4%2;
    if(i5!=0){
      throw null;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#AppMultifactor()
	 */
	@Override
	public final getTag AppMultifactor(){
		// Result is the tag field; seed is then recomputed from the new slot.
		int i = 2%2;
    slot = (seed + 11)%128;
    int i2=slot;
    int i3=i2%2;
    getTag ret = tag;
    seed = (i2 + 67)%128;
    int i4 = seed;
    int i5 = i4%2;
    if(i5==0){
      ((getAttributeSourceResourceMap) null).baseHashCode();
      throw null;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#values()
	 */
	@Override
	public final setId values(){
		// Result is the id field, read directly after slot is recomputed.
		int i = 2%2;
    slot = (seed + 91)%128;
    int i2=slot;
    int i3=i2%2;
    if(i3!=0){
      throw null;
    }
		return id;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#getAuthId()
	 */
	@Override
	public final getMinimumHeight getAuthId(){
		// Result is the minimumHeight field, despite the getAuthId name.
		int i = 2%2;
    slot = (seed + 79)%128;
    int i2=slot;
    int i3=i2%2;
    getMinimumHeight ret = minimumHeight;
    seed = (i2 + 71)%128;
    int i4 = seed;
    int i5 = i4%2;
    if(i5==0){
      int i6 = 47/0;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#getText()
	 */
	@Override
	public final getNextFocusDownId getText(){
		// Result is the nextFocusDownId field; both slot updates here read seed, not the previous
		// slot.
		int i = 2%2;
    slot = (seed + 67)%128;
    int i2=slot;
    int i3=i2%2;
    getNextFocusDownId ret = nextFocusDownId;
    slot = (seed + 7)%128;
    int i4 = slot;
    int i5 = i4%2;
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#getId()
	 */
	@Override
	public final getBaseline getId(){
		// Result is the baseline field, despite the getId name.
		int i = 2%2;
    slot = (seed + 13)%128;
    int i2=slot;
    int i3=i2%2;
    getBaseline ret = baseline;
    if(i3!=0){
      int i4 = 85/0;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#getCategory()
	 */
	@Override
	public final getStateListAnimator getCategory(){
		// Result is the stateListAnimator field, despite the getCategory name.
		int i = 2%2;
    seed = (slot + 83)%128;
    int i2=seed;
    getStateListAnimator ret = stateListAnimator;
    int i3=i2%2;
    if(i3==0){
      int i5 = 32/0;
    }
    slot = (i2 + 47)%128;
    int i4 = slot;
    int i5 = i4%2;
    if(i5!=0){
      ((getAttributeSourceResourceMap) null).baseHashCode();
      throw null;
    }
    return ret;
	}

	/**
	 * {@inheritDoc}
	 * @see setTag#Auth()
	 */
	@Override
	public final setHovered Auth(){
		// Result is the hovered field; both seed updates here read slot.
		int i = 2%2;
    seed = (slot + 87)%128;
    int i2=seed;
    int i3=i2%2;
    setHovered ret = hovered;
    seed = (slot + 31)%128;
    int i4 = seed;
    int i5 = i4%2;
    return ret;
	}

	/**
	 * Returns Object's hashCode for this instance.
	 */
	private int baseHashCode(){
		return super.hashCode();
	}
}
