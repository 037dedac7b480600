/*
 * Shows the web view content as a dimmed, content-sized dialog window. All window options,
 * including a fixed 0.5 dim behind, are applied before super.onCreate, unlike the bottom sheet,
 * which sizes itself after it. An outside touch finishes the activity, and onDestroy then notifies
 * the callback captured when the activity was created.
 */
package com.bramevel.mcpsdk.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;

public final class MCPSDKDialogActivity extends WebViewActivity {

    private transient MCPSDKCallback sdkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sdkCallback = MCPSDKManager.getInstance().getMcpSDKCallback();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Watching outside touches is what lets onTouchEvent see ACTION_OUTSIDE and close the
        // dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams loWP = getWindow().getAttributes();
        loWP.alpha = 1.0f;
        loWP.dimAmount = 0.5f;
        getWindow().setAttributes(loWP);
        // Both dimensions wrap content, so the dialog's size follows whatever layout
        // super.onCreate installs.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (sdkCallback != null) {
            sdkCallback.onClose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        if(MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

}
