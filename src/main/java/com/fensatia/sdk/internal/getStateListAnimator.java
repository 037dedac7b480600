package com.fensatia.sdk.internal;

import java.util.List;

/**
 * Animations are identified by string id.
 */
public interface getStateListAnimator {
    
    public getLayoutAnimation.getAuthId valueOf(java.lang.String id);

    public List<getLayoutAnimation.getAuthId> values(getLayoutAnimation.values filterType,
                    java.lang.String filterValue);

    /**
     * getAuthId and valueOf both take a list of setAnimationMatrix; the interface states no
     * further contract.
     */
    public void getAuthId(List<setAnimationMatrix> newMatrices);
    
    public void valueOf(List<setAnimationMatrix> newMatrices);

    public void stopAnimation(java.lang.String id);
}
