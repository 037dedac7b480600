/*
 * Hosts a payment task's web page and turns its navigation into outcome callbacks. The caller sets
 * the callbacks, the TaskInfo payload and the UIConfig through the setters, then loads content
 * with postData. The inner client turns any mcpsdk-scheme navigation into an error, success or
 * cancel call by matching it against the payload's result URLs. Before each resource load it opens
 * its own probe connection, optionally with a fingerprint from the payload, and reports failures
 * on the main thread. The payload must be set before any page loads, because the client reads it
 * when matching URLs and probing.
 */
package com.bramevel.mcpsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fullstory.FS;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;
import com.bramevel.mcpsdk.interfaces.PageLoadingCallback;
import com.bramevel.mcpsdk.model.TaskInfo;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.SslConfigurator;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class SDKWebView extends WebView {

    /**
     * Receives the task outcome; while null, mcpsdk URLs are not intercepted and
     * onLoadingCompleted is not sent.
     */
    private transient MCPSDKCallback mcpsdkCallback;

    private transient PageLoadingCallback pageLoadingCallback;

    /**
     * Supplies the error, success, cancel and base URLs and their fingerprints that the client
     * matches against.
     */
    private transient TaskInfo payload;

    /**
     * While null, handleBack never navigates back and always stops loading and returns true.
     */
    private transient UIConfig uiConfig;

    /**
     * Passed to Methods.returnErrorResponse with every error report.
     */
    private final transient Context context;


    public void setMcpsdkCallback(MCPSDKCallback mcpsdkCallback) {

        this.mcpsdkCallback = mcpsdkCallback;

    }

    public void setPageLoadingCallback(PageLoadingCallback pageLoadingCallback) {

        this.pageLoadingCallback = pageLoadingCallback;
    }

    public void setPayload(TaskInfo payload) {

        this.payload = payload;

    }

    public void setUIConfig(UIConfig uiConfig) {

        this.uiConfig = uiConfig;

    }

    /**
     * Drops any client that is not an McpWebViewClient, so outside code cannot replace the mcpsdk
     * URL handling installed in configureWebView.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        if (client instanceof McpWebViewClient) {
            super.setWebViewClient(client);
        }
    }

    /**
     * Returns true when the caller should end the task. It returns false, after going back one
     * page, only when uiConfig is set, isExitTaskOnBackPressed is false and the WebView has
     * history.
     */
    public boolean handleBack() {
        if (uiConfig != null && !uiConfig.isExitTaskOnBackPressed() && this.canGoBack()) {
            this.goBack();
            return false;
        }

        this.stopLoading();
        return true;
    }

    /**
     * Called from both constructors, so every instance gets JavaScript, DOM storage, wide-viewport
     * single-column layout and mixed content in compatibility mode, with form saving and file
     * access off.
     */
    private void configureWebView() {

        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setAppCacheEnabled(false);
        this.getSettings().setSaveFormData(false);
        this.getSettings().setAllowFileAccess(false);
        this.getSettings().setLoadWithOverviewMode(true);
        this.setLayerType(LAYER_TYPE_HARDWARE, null);
        this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setSupportZoom(true);
        this.getSettings().setBuiltInZoomControls(false);
        this.getSettings().setDisplayZoomControls(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setLoadsImagesAutomatically(true);
        this.getSettings().setDefaultTextEncodingName("utf-8");
        this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Installs the client through the FS wrapper; this client type is the only one
        // setWebViewClient accepts.
        FS.setWebViewClient(this, new McpWebViewClient());

        // Returning true consumes each long press, so no selection or context menu appears.
        this.setOnLongClickListener(v -> true);
        this.setLongClickable(false);

    }


    /**
     * Inner (non-static) class, so it reads the outer view's callbacks, payload and context
     * directly.
     */
    class McpWebViewClient extends WebViewClient {

        private boolean handleMcpUrl(String scheme, String url) {


            if ("mcpsdk".equalsIgnoreCase(scheme.trim()) && mcpsdkCallback != null) {
                // Starts empty so onSuccess gets an empty map rather than null when there is no
                // query; the error path then passes null code and description.
                Map<String, String> pushToAPI = new ConcurrentHashMap<>();
                if (url.contains("?")) {
                    pushToAPI = parseQuery(url);
                }
                String lowerUrl = url.toLowerCase(Locale.ENGLISH);
                if (payload.getErrorUrl() != null && lowerUrl.contains(payload.getErrorUrl().trim().toLowerCase(Locale.ENGLISH))) {
                    Methods.returnErrorResponse(context, mcpsdkCallback, pushToAPI.get("responseCode"), pushToAPI.get("responseDescription"));

                } else if (payload.getSuccessUrl() != null && lowerUrl.contains(payload.getSuccessUrl().trim().toLowerCase(Locale.ENGLISH))) {
                    mcpsdkCallback.onSuccess(pushToAPI);

                } else if (payload.getCancelUrl() != null && lowerUrl.contains(payload.getCancelUrl().trim().toLowerCase(Locale.ENGLISH))) {
                    mcpsdkCallback.onCancel();
                }
                return true;
            }
            return false;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older overload; both overloads route through handleMcpUrl, so behaviour matches on
            // every API level.
            return handleMcpUrl(Uri.parse(url).getScheme(), url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each listener is notified independently, and either may be null.
            if (mcpsdkCallback != null) {
                mcpsdkCallback.onLoadingCompleted();
            }
            if (pageLoadingCallback != null) {
                pageLoadingCallback.onLoadingFinished();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pageLoadingCallback != null) {
                pageLoadingCallback.onLoadingStarted();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Sends the numeric error code as both code and description. Unlike the request-based
            // overload below, this one applies no main-frame filter.
            Methods.returnErrorResponse(context, mcpsdkCallback, String.valueOf(errorCode), String.valueOf(errorCode));
            stopLoading();
        }

        // When SSL validation is enabled, pins the connection to the fingerprint configured for the matching URL.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the UI thread, which is why the error reports below are
            // posted to the main looper.
            String url = request.getUrl().toString();
            try {
                // A separate probe connection whose body is never read. Unless a peer-certificate
                // failure occurs, the WebView still loads the resource itself through super.
                URLConnection urlConnection = FS.urlconnection_wrapInstance(new URL(url).openConnection());
                // The first matching URL wins, in the order base, error, success, cancel, so the
                // set holds exactly one fingerprint. A URL matching none of them is probed without
                // configureSsl.
                if ("1".equalsIgnoreCase(SessionManager.getInstance().getValue("sslVal")) && !TextUtils.isEmpty(url)) {
                    if (urlConnection instanceof HttpsURLConnection) {
                        Set<String> appFingerPrints = new HashSet<>();
                        if (!TextUtils.isEmpty(payload.getBaseUrl()) && url.contains(payload.getBaseUrl()) &&
                                !TextUtils.isEmpty(payload.getBaseUrlFingerprint())) {
                            appFingerPrints.add(payload.getBaseUrlFingerprint());
                            SslConfigurator.configureSsl(appFingerPrints, (HttpsURLConnection) urlConnection);
                        } else if (!TextUtils.isEmpty(payload.getErrorUrl()) && url.contains(payload.getErrorUrl()) &&
                                !TextUtils.isEmpty(payload.getErrorUrlFingerprint())) {
                            appFingerPrints.add(payload.getErrorUrlFingerprint());
                            SslConfigurator.configureSsl(appFingerPrints, (HttpsURLConnection) urlConnection);
                        } else if (!TextUtils.isEmpty(payload.getSuccessUrl()) && url.contains(payload.getSuccessUrl()) &&
                                !TextUtils.isEmpty(payload.getSuccessUrlFingerprint())) {
                            appFingerPrints.add(payload.getSuccessUrlFingerprint());
                            SslConfigurator.configureSsl(appFingerPrints, (HttpsURLConnection) urlConnection);
                        } else if (!TextUtils.isEmpty(payload.getCancelUrl()) && url.contains(payload.getCancelUrl()) &&
                                !TextUtils.isEmpty(payload.getCancelUrlFingerprint())) {
                            appFingerPrints.add(payload.getCancelUrlFingerprint());
                            SslConfigurator.configureSsl(appFingerPrints, (HttpsURLConnection) urlConnection);
                        }
                    }

                }
                // connect() performs the handshake, so certificate and connection errors surface
                // here; disconnect then closes the probe.
                urlConnection.connect();
                if (urlConnection instanceof HttpURLConnection) {
                    ((HttpURLConnection) urlConnection).disconnect();
                }
            } catch (IOException | NoSuchAlgorithmException | KeyStoreException |
                     KeyManagementException e) {
                Methods.logMessage("Error", e);
                // Handshake and peer-verification failures report "PCF" and block the request with
                // an empty text/plain body. Every other exception reports "NE" and falls through
                // to super, so the WebView still tries the load.
                final boolean peerCertificateFailed = e instanceof SSLHandshakeException || e instanceof SSLPeerUnverifiedException;
                // Each failing request posts its own report, so one page with several failing
                // resources can call returnErrorResponse several times.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        if (peerCertificateFailed)
                        {
                            Methods.returnErrorResponse(context, mcpsdkCallback, "PCF", "Peer certificate failed");

                        } else {
                            Methods.returnErrorResponse(context, mcpsdkCallback, "NE", "Unable to Connect to Server");
                        }


                    }
                });

                if (peerCertificateFailed) {
                    return new WebResourceResponse("text/plain", "utf-8", null);
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Failures of sub-resources such as images or scripts are ignored; only main-page
            // failures end the task.
            if (!request.isForMainFrame()) {
                return;
            }


            Methods.returnErrorResponse(context, mcpsdkCallback, String.valueOf(error.getErrorCode()), String.valueOf(error.getErrorCode()));
            stopLoading();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Newer overload taking a request; it passes the parsed scheme and full URL string.
            Uri url = request.getUrl();

            return handleMcpUrl(url.getScheme(), url.toString());
        }

    }


    private Map<String, String> parseQuery(String url) {

        Map<String, String> pairs = new ConcurrentHashMap<>();

        String adminContract[] = url.split("\\?");
        if (adminContract.length >= 2) {
            String[] pair = adminContract[1].split("&");

            for (String value : pair) {
                String[] temp1 = value.split("=");
                if (temp1.length >= 2) {
                    String key = (!TextUtils.isEmpty(temp1[0])) ? temp1[0] : "";
                    String val = (!TextUtils.isEmpty(temp1[1])) ? Html.fromHtml(temp1[1]).toString() : "";
                    pairs.put(key, val);
                }
            }
        }
        return pairs;

    }

    /**
     * POSTs the UTF-8 bytes of postData, which must be non-null, to the trimmed URL, after
     * registering the view with FS.
     */
    public void postData(String url, String postData) {
        String finalUrl = Methods.trim(url);
        byte[] postDataBytes = postData.getBytes(StandardCharsets.UTF_8);

        FS.trackWebView(SDKWebView.this);
        postUrl(finalUrl, postDataBytes);
    }

    /**
     * Both constructors store the context before configuring, since the client's error reports use
     * it.
     */
    public SDKWebView(Context context) {
        super(context);
        this.context = context;
        configureWebView();
    }

    public SDKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configureWebView();
    }
}
