package com.fensatia.sdk.internal;

import java.util.HashMap;

public class getValue implements Notify {
	
	private HashMap<java.lang.String, setSelection> selections = new HashMap<java.lang.String, setSelection>();
	private getCount listener = null;

	/**
	 * Only a known, inactive selection is removed; an unknown id or an active selection throws and
	 * nothing changes.
	 */
	@Override
	public final void AppMultifactor(java.lang.String id) throws setChildDivider, setOnGroupCollapseListener {
		setSelection selection = selections.get(id);
		if (selection == null) {
			throw new setChildDivider(id);
		}
		if (((ByteStore) selection).isOpen()) {
			throw new setOnGroupCollapseListener();
		}
		selections.remove(id);
		
	}

	@Override
	public final setSelection getChallenge(java.lang.String id) throws setChildDivider {
		// Acquiring an existing id returns the same object and marks it active again.
		setSelection selecc = selections.get(id);
		if (selecc == null) {
			selecc = new ByteStore(this, id);
			selections.put(id, selecc);
		}
		((ByteStore) selecc).open = true;
		if (listener != null) {
			selecc.values(listener);
		}
		return selecc;
	}

}
