/*
 * MCPSDKBaseResponse with an untyped Object payload and no added members.
 */
package com.bramevel.mcpsdk.model;

import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;

public class PayloadResponse extends MCPSDKBaseResponse<Object> {
}
