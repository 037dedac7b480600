/*
 * Stand-in for what Android and a browser do beyond Robolectric, for the console and the tests:
 * each activity the app asks to start is started (Robolectric only records the request), and each
 * page an SDK web view posts to is fetched and "runs": the web view's client gets the page's load
 * and the navigation its script makes (location.replace), as a WebView would hand them on.
 */
package com.valridor.console;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public final class Screens {
    private static final Pattern NAVIGATION = Pattern.compile("location\\.replace\\(\"([^\"]*)\"\\)");
    private static final List<Object[]> posts = new ArrayList<>();

    private Screens() {
    }

    /** Robolectric's WebView that also keeps what is posted to it (the page, and its form). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        @RealObject
        private WebView realWebView;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            synchronized (posts) {
                posts.add(new Object[] {realWebView, url, postData});
            }
        }
    }

    /** Starts the activities asked for and runs the pages posted, until none is left. */
    public static void run() throws IOException, ClassNotFoundException {
        for (boolean more = true; more; ) {
            more = false;
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                    more = true;
                }
            }
            List<Object[]> pending;
            synchronized (posts) {
                pending = new ArrayList<>(posts);
                posts.clear();
            }
            for (Object[] post : pending) {
                load((WebView) post[0], (String) post[1], (byte[]) post[2]);
                more = true;
            }
        }
    }

    private static void load(WebView view, String url, byte[] postData) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(postData);
        }
        String page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        Matcher navigation = NAVIGATION.matcher(page);
        if (navigation.find()) {
            client.shouldOverrideUrlLoading(view, navigation.group(1));
        }
    }
}
