package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * The ids held for a kind, as its requests carry them (setTranslationX): getChallenge each id's
 * bytes, values the digest of them all.
 */
public interface setTranslationZ {
    List<ByteString> getChallenge();

    ByteString values();
}
