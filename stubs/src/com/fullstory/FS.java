/* Stand-in for FullStory's SDK (com.fullstory.FS): its logs go to android.util.Log, and each wrapped call is the plain Android call. */
package com.fullstory;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.net.URLConnection;

public final class FS {
    private FS() {
    }

    public static void log_d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log_e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Unlike FullStory's SDK, which wraps the connection to record its requests, this stub returns
     * the same connection untouched.
     */
    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }

    public static void trackWebView(WebView view) {
    }

    public static void setWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static Drawable Resources_getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static Drawable Resources_getDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId, null);
    }

    public static Typeface typefaceCreateFromAsset(AssetManager assets, String path) {
        return Typeface.createFromAsset(assets, path);
    }
}
