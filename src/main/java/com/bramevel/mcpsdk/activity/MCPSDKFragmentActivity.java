/*
 * Shows the web view at full height by setting the container and web view layout heights to match
 * parent once super.onCreate has created them.
 */
package com.bramevel.mcpsdk.activity;

import android.os.Bundle;
import android.view.ViewGroup;

public final class MCPSDKFragmentActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
