package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

/**
 * One row of table c held in memory while CertificateStore moves it to another cipher: the value
 * and the attribute map of one key.
 */
final class StoredEntry {
    String value;
    Map<String, Set<String>> attributes;
}
