/*
 * A contract for a task that exposes an Android Context and can be exited.
 */
package com.bramevel.mcpsdk.interfaces;

import android.content.Context;

public interface MCPSDKTask {
     Context getContext();
     void exit();
}
