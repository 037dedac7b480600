package com.fensatia.sdk.internal;

import java.util.HashMap;

public class SelectionTracker implements Notify {
	
	private HashMap<java.lang.String, Selection> selections = new HashMap<java.lang.String, Selection>();
	private SelectionListener listener = null;

	/**
	 * Only a known, inactive selection is removed; an unknown id or an active selection throws and
	 * nothing changes.
	 */
	@Override
	public final void release(java.lang.String id) throws SelectionNotFoundException, SelectionActiveException {
		Selection selection = selections.get(id);
		if (selection == null) {
			throw new SelectionNotFoundException(id);
		}
		if (((TrackedSelection) selection).isActive()) {
			throw new SelectionActiveException();
		}
		selections.remove(id);
		
	}

	@Override
	public final Selection acquire(java.lang.String id) throws SelectionNotFoundException {
		// Acquiring an existing id returns the same object and marks it active again.
		Selection selecc = selections.get(id);
		if (selecc == null) {
			selecc = new TrackedSelection(this, id);
			selections.put(id, selecc);
		}
		((TrackedSelection) selecc).active = true;
		if (listener != null) {
			selecc.setListener(listener);
		}
		return selecc;
	}

}
