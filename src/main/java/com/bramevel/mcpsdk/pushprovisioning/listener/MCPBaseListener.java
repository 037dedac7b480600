/*
 * Failure callback inherited by the other listeners, giving an error code and description.
 */
package com.bramevel.mcpsdk.pushprovisioning.listener;

public interface MCPBaseListener {
    void onFailure(String code, String description);
}
