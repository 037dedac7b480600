/*
 * Callback with two success overloads, one taking a channel group list and one a key-value pair,
 * plus failure.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

import com.bramevel.mcpsdk.model.ChannelGroup;
import com.bramevel.mcpsdk.model.KeyValuePair;

import java.util.List;

public interface TokenStatusResponseListener extends MCPBaseListener{
    void onSuccess(List<ChannelGroup> o);
    void onSuccess(KeyValuePair map);
}
