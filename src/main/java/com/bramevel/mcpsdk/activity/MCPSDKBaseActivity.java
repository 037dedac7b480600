package com.bramevel.mcpsdk.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's task screens; MCPSDKManager keeps the current one to end the task or to hand
 * out its context.
 */
public class MCPSDKBaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }
}
