/*
 * Callback delivering the token status of each card on success, or a failure code.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

import com.bramevel.mcpsdk.pushprovisioning.model.CardTokenStatus;

import java.util.List;

public interface MCPTokenStatusListener extends MCPBaseListener {
    void onSuccess(List<CardTokenStatus> cardTokenStatusList);
}
