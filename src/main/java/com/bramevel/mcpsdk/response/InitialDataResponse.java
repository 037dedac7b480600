/*
 * Response type whose payload is a single String.
 */
package com.bramevel.mcpsdk.response;

public class InitialDataResponse extends MCPSDKBaseResponse<String> {

}
