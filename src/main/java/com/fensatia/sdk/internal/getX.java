package com.fensatia.sdk.internal;

import java.util.List;
import java.util.UUID;

/**
 * The synced items of one kind and one service (getY keeps them in the forward_sync store): add
 * (getAuthId), remove (getChallenge), the current items (valueOf) and their ids (getAuthId()).
 */
public interface getX {
    void getAuthId(List<getLayoutAnimation.getAuthId> list);

    void getChallenge(List<getLayoutAnimation.getAuthId> list);

    List<getLayoutAnimation.getAuthId> valueOf();

    List<UUID> getAuthId();
}
