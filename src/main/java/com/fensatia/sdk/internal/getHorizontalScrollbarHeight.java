/*
 * Interface taking a protobuf ByteString and adding and listing setAnimationMatrix entries.
 */
package com.fensatia.sdk.internal;

import java.util.List;

public interface getHorizontalScrollbarHeight {
    void AppMultifactor(com.google.protobuf.ByteString aListener);

    List<setAnimationMatrix> valueOf();

    void values(setAnimationMatrix anAuthId);
}
