package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * Turns a map of string keys and values into a single result.
 */
public interface PushPayloadClassifier {
    getLeftPaddingOffset resolve(Map<java.lang.String, java.lang.String> map);
}
