package com.fensatia.sdk.internal;

import java.util.List;

/**
 * Animations are identified by string id.
 */
public interface AnimationStateListener {
    
    public getLayoutAnimation.getAuthId findAnimation(java.lang.String id);

    public List<getLayoutAnimation.getAuthId> findAnimations(getLayoutAnimation.values filterType,
                    java.lang.String filterValue);

    /**
     * addMatrices and setMatrices both take a list of setAnimationMatrix; the interface states no
     * further contract.
     */
    public void addMatrices(List<setAnimationMatrix> newMatrices);
    
    public void setMatrices(List<setAnimationMatrix> newMatrices);

    public void stopAnimation(java.lang.String id);
}
