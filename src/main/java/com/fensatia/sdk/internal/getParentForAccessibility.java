package com.fensatia.sdk.internal;

import java.util.List;

public interface getParentForAccessibility {
    /**
     * Returns the call-to-actions found in the given push messages for this uuid.
     */
    List<com.fensatia.sdk.callstoaction.CallToAction> getAuthId(List<getLayoutAnimation.getAuthId> pushMessages, java.lang.String uuid);
}
