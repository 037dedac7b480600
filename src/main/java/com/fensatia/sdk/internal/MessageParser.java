package com.fensatia.sdk.internal;

/**
 * Both overloads take a registry and may throw setFindListener.
 */
public interface MessageParser<MessageType> {
    MessageType parse(getScale input, getUrl registry) throws setFindListener;

    MessageType parse(setNetworkAvailable data, getUrl registry) throws setFindListener;
}
