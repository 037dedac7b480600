/*
 * Declares the card operations a push provisioning provider offers: adding a card to a wallet,
 * removing it, reading token status and subscribing to wallet changes. Every result is delivered
 * through listener arguments instead of return values.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPAddOrRemoveCardListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPTokenStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.WalletDataChangeListener;

import java.util.List;

public interface MCPPushProvisioningOperation {
    void pushCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener mcpOtpListener);

    /**
     * Adds two flags that the provider records before pushing.
     */
    void pushCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener mcpOtpListener, Boolean shouldAppLoginSuccessful, Boolean shouldOtpValidationPerformed);

    void deleteProvisioningCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener otpListener);

    void getCardsTokenStatus(String onlinePaymentId, List<String> otherCards, String authToken, MCPTokenStatusListener listener);

    void getWalletDataChangeCallback(WalletDataChangeListener listener);
}
