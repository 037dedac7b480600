package com.fensatia.sdk.internal;

import java.util.Collection;
import java.util.List;

public interface TokenStore {

    TokenRecord findByAuthId(java.lang.String authId);

    void store(TokenRecord token);

    List<java.lang.String> authIds();

    Collection<TokenRecord> tokens();

    void remove(java.lang.String authId);
}
