/*
 * Callback delivering one card payload on success, or a failure code.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

import com.bramevel.mcpsdk.model.CardPayload;

public interface ResponseListener extends MCPBaseListener{
    void onSuccess(CardPayload cardPayload);
}
