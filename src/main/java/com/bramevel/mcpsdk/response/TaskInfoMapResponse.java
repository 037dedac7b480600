/*
 * Response type whose payload maps string keys to TaskInfo entries.
 */
package com.bramevel.mcpsdk.response;

import com.bramevel.mcpsdk.model.TaskInfo;

import java.util.Map;

public class TaskInfoMapResponse extends MCPSDKBaseResponse<Map<String, TaskInfo>> {}
