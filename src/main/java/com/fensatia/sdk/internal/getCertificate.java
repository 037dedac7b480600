/*
 * A list that can be frozen. Until getChallenge is called, every mutator passes through to
 * AbstractList, which relies on subclasses for storage. After that call, each mutator throws
 * UnsupportedOperationException, and the list can never be made mutable again. getAuthId reports
 * the current state, and AppMultifactor lets subclasses run the same check.
 */
package com.fensatia.sdk.internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class getCertificate<E> extends AbstractList<E> implements getSafeBrowsingPrivacyPolicyUrl.AppMultifactor<E> {
	private boolean mutable = true;
	
	public boolean equals(java.lang.Object o) {
		if(o == this) {
			return true;
		} else if(!(o instanceof List)) {
			return false;
		} else if(!(o instanceof RandomAccess)) {
			// For lists without fast indexed access, this uses AbstractList's iterator comparison
			// instead of repeated get calls.
			return super.equals(o);
		} else {
			List<?> other = (List)o;
			int size = this.size();

			if(size != other.size()) {
				return false;
			} else {
				for(int i = 0; i < size; ++i) {
					if(!this.get(i).equals(other.get(i))) {
						return false;
					}
				}

				return true;
			}
		}
	}
	
	public int hashCode() {
		int result = 1;
		int size = this.size();
		
		for(int i = 0; i < size; ++i) {
			// Uses the List.hashCode formula, so for [a, b] the result is (31 + hash(a)) * 31 +
			// hash(b).
			result = result * 31 + this.get(i).hashCode();
		}
		
		return result;
	}
	
	public boolean add(E obj) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			// AbstractList.add(E) calls add(size(), obj), so this call goes through the indexed
			// overload and is checked again there.
			return super.add(obj);
		}
	}
	
	public void add(int index, E onj) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			super.add(index, onj);
		}
	}
	
	public boolean addAll(Collection<? extends E> coll) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.addAll(coll);
		}
	}
	
	public boolean addAll(int index, Collection<? extends E> coll) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.addAll(index, coll);
		}
	}

	public void clear() {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			super.clear();
		}
	}

	public final boolean getAuthId() {
		return mutable;
	}

	public final void getChallenge() {
		// There is no setter back to true, so freezing is permanent.
		mutable = false;
	}
	
	public E remove(int index) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.remove(index);
		}
	}
	
	public boolean remove(java.lang.Object obj) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.remove(obj);
		}
	}
	
	public boolean removeAll(Collection<?> coll) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.removeAll(coll);
		}
	}
	
	public boolean retainAll(Collection<?> coll) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.retainAll(coll);
		}

	}
	
	public E set(int index, E obj) {
		if(!mutable) {
			throw new UnsupportedOperationException();
		}
		else {
			return super.set(index, obj);
		}
	}

	/**
	 * Throws only when the list is frozen and does nothing otherwise, so a subclass can call it
	 * first in its own mutators.
	 */
	protected final void AppMultifactor() {
		if (!mutable) {
			throw new UnsupportedOperationException();
		}
	}
}
