/*
 * Response type whose payload is one TaskInfo object.
 */
package com.bramevel.mcpsdk.response;

import com.bramevel.mcpsdk.model.TaskInfo;

public class TaskInfoResponse extends MCPSDKBaseResponse<TaskInfo> {}
