/*
 * Callback delivering a list of cards on success, or a failure code and description.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

import com.bramevel.mcpsdk.model.CardDao;

import java.util.List;

public interface ProviderCardsListListener extends MCPBaseListener{
    void onSuccess(List<CardDao> tokenList);
}
