/*
 * Shows the web view content as a sheet pinned to the bottom of the screen. Window options are set
 * before super.onCreate, and the height from uiConfig is applied after it. An outside touch
 * finishes the activity, and onDestroy then notifies the callback captured at creation.
 */
package com.bramevel.mcpsdk.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;

public class MCPSDKBottomSheetActivity extends WebViewActivity {

    private transient MCPSDKCallback sdkCallback;

    /**
     * Clamps the fraction to the range 0.3 to 1.0 and writes it back into uiConfig, so 0.1 becomes
     * 0.3.
     */
    private void clampSheetHeight() {
        if (uiConfig.getBottomSheetHeight() < 0.3) {
            uiConfig.setBottomSheetHeight(0.3f);
        } else if (uiConfig.getBottomSheetHeight() > 1.0) {
            uiConfig.setBottomSheetHeight(1.0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sdkCallback = MCPSDKManager.getInstance().getMcpSDKCallback();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Together with watch-outside-touch, touches beyond the sheet arrive as ACTION_OUTSIDE,
        // which onTouchEvent uses to close the sheet.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        if (uiConfig.isBottomSheetBackgroundDim()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams loWP = getWindow().getAttributes();
            loWP.alpha = 1.0f;
            loWP.dimAmount = 0.5f;
            getWindow().setAttributes(loWP);
        }
        // Zero wraps to content; any other value, negatives included, is clamped and then padded
        // by 0.1, so 0.5 on a 2000 px screen gives 2000 * 0.6 = 1200 px.
        if (uiConfig.getBottomSheetHeight() != 0) {
            clampSheetHeight();

            int height = (int)(getResources().getDisplayMetrics().heightPixels*(uiConfig.getBottomSheetHeight()+0.1f));

            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        } else {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Skipped when the manager held no callback at creation.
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
