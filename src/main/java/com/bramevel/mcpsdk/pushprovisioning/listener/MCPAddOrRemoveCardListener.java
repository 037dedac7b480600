/*
 * Callback for adding or removing a card, reporting its reference number on success.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

public interface MCPAddOrRemoveCardListener extends MCPBaseListener {
    void onSuccess(String cardReferenceNumber);
}
