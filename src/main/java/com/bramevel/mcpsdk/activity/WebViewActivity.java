/*
 * Shows an SDK web page inside a WebView. It reads a task payload, task id, parameters and UI
 * configuration from the launching intent. When no payload came in and the configuration asks to
 * load on screen, it first fetches the payload from the server. It then opens an external link,
 * posts form-encoded parameters to the task URL, or loads inline HTML. The SDK callback and the
 * web view's page events share the loading flag that drives the progress bar. The action bar is
 * rebuilt from the configuration on each resume, and file-chooser requests from the page are
 * answered with a camera photo.
 */
package com.bramevel.mcpsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fullstory.FS;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.R;
import com.bramevel.mcpsdk.config.ConfigurationLoadingOption;
import com.bramevel.mcpsdk.config.ScreenPresentingOption;
import com.bramevel.mcpsdk.config.TextAlignment;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;
import com.bramevel.mcpsdk.interfaces.PageLoadingCallback;
import com.bramevel.mcpsdk.model.TaskInfo;
import com.bramevel.mcpsdk.response.TaskInfoResponse;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.view.SDKWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Implements PageLoadingCallback so the SDKWebView wired in initViews can report page starts and
 * finishes back to this activity.
 */
class WebViewActivity extends MCPSDKBaseActivity implements PageLoadingCallback {
    protected transient RelativeLayout mainContainer;
    protected transient LinearLayout webViewContainer;
    private transient MCPSDKCallback callback;
    private transient Map<String, String> params;
    private transient String taskId;
    protected transient UIConfig uiConfig;
    private transient TaskInfo responsePayload;
    protected transient SDKWebView webView;
    private transient ProgressBar progressBar;

    /**
     * True only while this activity itself is showing the progress bar. It stays false when the
     * SDK callback claims the indicator, so onLoadingFinished then neither hides the bar nor
     * reports completion.
     */
    private transient boolean loading = false;

    /**
     * Holds the "file:"-prefixed absolute path of the latest capture file, set in openCamera just
     * before the camera is launched. cameraLauncher parses it into the URI handed to the page.
     */
    private String photoPath = null;

    /**
     * Content URI from FileProvider that the camera writes into. It is null until openCamera has
     * created a file, and a successful camera result is ignored while it is still null.
     */
    private Uri photoUri;

    /**
     * Pending WebView file-chooser callback, stored by onShowFileChooser. The camera result, the
     * permission result or a failed file creation answers it later.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * On RESULT_OK the page receives a file URI parsed from photoPath, not the content URI given
     * to the camera. Any other result code sends null, which cancels the chooser.
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (photoUri == null) {
                            return;
                        }
                        Uri[] photoUris = {Uri.parse(photoPath)};

                        filePathCallback.onReceiveValue(photoUris);
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            });
    /**
     * The map goes from each requested permission to whether it was granted. The camera opens only
     * when no entry is false, so an empty map also opens it. Otherwise a pending chooser is
     * cancelled with null.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
        if (!map.containsValue(false)) {
            openCamera();
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    });
    /**
     * Cache filled by the first successful loadTypeface call.
     */
    private Typeface typeface = null;

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot read. Such a failure
     * is logged and leaves the current background unchanged, while a missing setting falls back to
     * white.
     */
    private void applyBackgroundColor() {
        if (!Methods.isNullOrEmpty(uiConfig.getBackgroundColor())) {
            try {
                mainContainer.setBackgroundColor(Color.parseColor(uiConfig.getBackgroundColor()));
            } catch (IllegalArgumentException e) {
                Methods.logMessage("Error", e);
            }
        } else {
            mainContainer.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Tints the indeterminate spinner with MULTIPLY mode. When no color is configured the spinner
     * keeps its default look, and an unreadable color is only logged.
     */
    private void applyLoadingIndicatorColor() {
        if (!Methods.isNullOrEmpty(uiConfig.getLoadingIndicatorColor())) {
            try {
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(uiConfig.getLoadingIndicatorColor()), PorterDuff.Mode.MULTIPLY);
            } catch (IllegalArgumentException e) {
                Methods.logMessage("Error", e);
            }
        }
    }

    /**
     * super.onBackPressed runs only when webView.handleBack() returns true. The SDK callback's
     * onClose is invoked on each press regardless of that result.
     */
    @Override
    public void onBackPressed() {
        if (webView.handleBack()) {
            super.onBackPressed();
        }
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
        // The fetch happens only when the intent carried no payload and the configuration says
        // LOAD_ON_SCREEN. In every other case loadContent uses whatever initViews read, and
        // reports a configuration error if that is null.
        if (this.responsePayload == null && this.uiConfig != null && ConfigurationLoadingOption.LOAD_ON_SCREEN == this.uiConfig.getLoadingOption()) {
            // A callback whose onLoadingStarted returns true takes over the loading indicator, so
            // the local bar stays hidden and loading stays false.
            if (null == this.callback || !this.callback.onLoadingStarted()) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.loading = true;
            }

            Methods.fetchTaskInfo(this, taskId, params, this.uiConfig, new AsyncTaskCallback<TaskInfoResponse>() {
                @Override
                public void onResponse(TaskInfoResponse response) {
                    // A response with a code but no payload is forwarded as that server error. A
                    // null response or a null code is reported as "NE", and both error paths
                    // finish the activity.
                    if (response != null && response.getResponseCode() != null) {
                        WebViewActivity.this.responsePayload = response.getResponsePayload();
                        if (WebViewActivity.this.responsePayload != null) {
                            // The locale goes into the payload parameters before loadContent, so
                            // it becomes part of the posted form data.
                            WebViewActivity.this.responsePayload.getParameters().put("request_locale", WebViewActivity.this.uiConfig.getLocalizationOption().name());
                            WebViewActivity.this.loadContent();
                        } else {
                            // Clears the manager's reference to this activity before reporting the
                            // error and finishing.
                            MCPSDKManager.getInstance().setMcpSDKActivity(null);
                            Methods.returnErrorResponse(WebViewActivity.this, WebViewActivity.this.callback, response.getResponseCode(), response.getResponseDescription());
                            WebViewActivity.this.finish();
                        }
                    } else {
                        Methods.returnErrorResponse(WebViewActivity.this, WebViewActivity.this.callback, "NE", "Unable to Connect to Server");
                        WebViewActivity.this.finish();
                    }
                }
            });
        } else {
            loadContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager's instances are cleared on each destroy, whether the activity closed
        // normally or after an error.
        MCPSDKManager.getInstance().clearInstances();
    }

    @Override
    public void onLoadingFinished() {
        if (loading) {
            if (null != callback) {
                callback.onLoadingCompleted();
            }
            progressBar.setVisibility(View.GONE);
            loading = false;
        }
    }

    @Override
    public void onLoadingStarted() {
        if ((null == callback || !callback.onLoadingStarted()) && !loading) {
            progressBar.setVisibility(View.VISIBLE);
            loading = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setupActionBar();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix combines "JPEG_" with a timestamp in the yyyyMMdd_HHmmss pattern.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between the prefix and ".jpg", so two captures
        // within the same second still get distinct files. When getExternalFilesDir returns null,
        // the system temporary directory is used.
        File image = File.createTempFile(imageFileName,  // prefix
                ".jpg",         // suffix
                storageDir      // directory
        );

        image.getAbsolutePath();
        return image;
    }

    /**
     * Returns the default display's height in pixels. adjustNavBarMargin uses it to cap the top
     * margin.
     */
    private int getScreenHeight() {
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must run before any loading, because onCreate's decision and loadContent depend on the
     * extras read here and on the callback taken from the manager.
     */
    private void initViews() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            responsePayload = (TaskInfo) bundle.getSerializable("respPayload");
            taskId = bundle.getString("taskId");
            params = (HashMap<String, String>) bundle.getSerializable("params");
            uiConfig = (UIConfig) bundle.getSerializable("uiConfig");
        }

        // Registers this activity with the manager, and error paths later set the reference back
        // to null. The callback is read afterwards from the same manager.
        MCPSDKManager.getInstance().setMcpSDKActivity(this);
        callback = MCPSDKManager.getInstance().getMcpSDKCallback();
        webView = findViewById(R.id.webView);
        webViewContainer = findViewById(R.id.webViewContainer);
        progressBar = findViewById(R.id.progressBar);
        mainContainer = findViewById(R.id.mainContainer);

        // Hands the web view the SDK callback and this activity as its page-loading listener, so
        // page events reach onLoadingStarted and onLoadingFinished.
        webView.setMcpsdkCallback(callback);
        webView.setPageLoadingCallback(this);
        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public void onPermissionRequest(PermissionRequest request) {
                                           // Grants the page every resource it asks for, such as
                                           // camera or microphone capture.
                                           request.grant(request.getResources());
                                       }

                                       @Override
                                       public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallbackLocal, WebChromeClient.FileChooserParams fileChooserParamsLocal) {
                                           filePathCallback = filePathCallbackLocal;
                                           if (!hasCameraPermission()) {
                                               requestCameraPermission();
                                           } else {
                                               openCamera();
                                           }
                                           return true;
                                       }

        });
    }

    /**
     * Replaces the title area with the center_title_toolbar layout, backed by round_corner, before
     * configureActionBar fills it in. Nothing happens when the theme provides no support action
     * bar.
     */
    private void setupActionBar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {

            actionbar.setBackgroundDrawable(resolveDrawable(this, R.drawable.round_corner));
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(R.layout.center_title_toolbar);
            configureActionBar(uiConfig, actionbar);
        }
    }

    /**
     * Chooses the content source in order: URL first, then inline HTML. A payload with neither, or
     * no payload at all, ends with a "CE" configuration error and finish().
     */
    private void loadContent() {
        if (responsePayload != null) {
            if (!TextUtils.isEmpty(responsePayload.getUrl())) {
                // Link type "E", matched case-insensitively, hands the URL to an external app
                // through ACTION_VIEW. This activity stays open with nothing loaded.
                if ("E".equalsIgnoreCase(responsePayload.getLinkType())) {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(responsePayload.getUrl())));
                } else {
                    this.onLoadingStarted();
                    String postData = buildQueryString(responsePayload);
                    // The form body was built one line earlier, so it still contains screenHeight.
                    // The key is removed only from the parameters that go on to the web view. A
                    // value that fails to parse is logged and leaves the bottom-sheet height
                    // unchanged.
                    String screenHeight = responsePayload.getParameters().get("screenHeight");
                    if (screenHeight != null) {
                        try {
                            uiConfig.setBottomSheetHeight(Float.parseFloat(screenHeight));
                        } catch (Exception e) {
                            Methods.logDebugMessage("Error", e.toString());
                        }
                        responsePayload.getParameters().remove("screenHeight");
                    }
                    webView.setPayload(responsePayload);
                    webView.setUIConfig(uiConfig);
                    webView.postData(responsePayload.getUrl(), postData);
                }
            } else if (!TextUtils.isEmpty(responsePayload.getHtmlContent())) {
                // Web-view tracking through FS is turned on only for the inline-HTML path.
                FS.trackWebView(webView);
                webView.loadData(responsePayload.getHtmlContent(), "text/html", "UTF-8");
            } else {
                MCPSDKManager.getInstance().setMcpSDKActivity(null);
                Methods.returnErrorResponse(this, callback, "CE", "Configuration Error");
                finish();
            }
        } else {
            MCPSDKManager.getInstance().setMcpSDKActivity(null);
            Methods.returnErrorResponse(this, callback, "CE", "Configuration Error");
            finish();
        }
    }

    /**
     * When no activity can handle the capture intent, nothing is launched and the stored chooser
     * callback is left unanswered.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Methods.logMessage("Error", ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null && getContext() != null && getContext().getPackageName() != null) {
                // The FileProvider authority is the package name plus ".provider". getUriForFile
                // throws IllegalArgumentException when no provider with that authority covers the
                // file's directory.
                String pref = "";
                if (getContext().getPackageName() != null) {
                    pref = getContext().getPackageName() + ".provider";
                }
                photoUri = FileProvider.getUriForFile(this, pref, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.putExtra("Photopath", photoPath);
                // The "file:" scheme makes Uri.parse in cameraLauncher yield a file URI for this
                // absolute path.
                photoPath = "file:" + photoFile.getAbsolutePath();
                cameraLauncher.launch(takePictureIntent);
            } else {
                // File creation failed or no context was available, so the chooser is cancelled
                // with null.
                photoPath = null;
                filePathCallback.onReceiveValue(null);
            }
        }
    }

    /**
     * Builds a URL-encoded form body from the payload parameters. It also writes request_locale
     * into that same map, so the payload itself changes.
     */
    private String buildQueryString(TaskInfo taskResponse) {
        StringBuilder postData = new StringBuilder();
        Map<String, String> extraData = taskResponse.getParameters();
        extraData.put("request_locale", this.uiConfig.getLocalizationOption().toString());

        if (extraData != null) {
            boolean first = true;
            for (Map.Entry<String, String> entry : extraData.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                // Pairs with an empty key or value are skipped, and "&" is added only between
                // pairs that are written. For example, {a=1, b="", c=2} in that iteration order
                // gives encodedString(a,1) + "&" + encodedString(c,2). The order follows the map's
                // own iteration.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                    if (!first) {
                        postData.append("&");
                    } else {
                        first = false;
                    }

                    postData.append(Methods.encodedString(key, val));
                }
            }
        }

        return postData.toString();
    }

    /**
     * Fills the custom action-bar view from the configuration. Title and back handling always
     * apply, and all styling runs only when config is non-null.
     */
    private void configureActionBar(UIConfig config, ActionBar actionbar) {
        View view = actionbar.getCustomView();
        TextView title = view.findViewById(R.id.txtTitle);
        TextView backButton = view.findViewById(R.id.txtBack);
        ImageView backImg = view.findViewById(R.id.btnBackImg);
        RelativeLayout actionBarView = view.findViewById(R.id.actionBarBackground);
        LinearLayout backLayout = view.findViewById(R.id.lytBackButton);
        ImageView closeActivityImg = view.findViewById(R.id.closeActivity);
        Toolbar toolbarView = view.findViewById(R.id.toolbar);
        View navBarBorderView = view.findViewById(R.id.actionBarBorder);

        // Defaults to the payload's title, or the app name when there is no payload. A configured
        // navigation-bar title replaces either one below.
        title.setText(responsePayload != null ? responsePayload.getTitle() : getString(R.string.app_name));
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (config != null) {
            if (config.isHideNavigationBar()) {
                actionbar.hide();
            }

            if (!TextUtils.isEmpty(config.getNavigationBarTitle())) {
                title.setText(config.getNavigationBarTitle());
            }

            backLayout.setVisibility(config.isHideBackNavigationButton() ? View.GONE : View.VISIBLE);
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            if (!Methods.isNullOrEmpty(config.getBackBtnTxt())) {
                backButton.setText(config.getBackBtnTxt());
            }

            // Order matters. Text style, spinner tint, background and back-button choice come
            // first, and the presentation branch below then overrides back-button visibility and
            // the title rule for dialogs and bottom sheets.
            styleNavTexts(title, backButton);
            applyLoadingIndicatorColor();
            applyBackgroundColor();
            configureBackButton(backImg, backButton);

            ViewParent viewParent = actionbar.getCustomView().getParent();
            // Zero content insets let the custom view span the toolbar's full width before margins
            // and borders are adjusted.
            if (viewParent instanceof Toolbar tb) {
                tb.setContentInsetsAbsolute(0, 0);
                adjustNavBarMargin(title, backLayout, closeActivityImg, toolbarView, navBarBorderView, tb);
                configureNavBorder(config, navBarBorderView);
            }

            // Any presentation other than dialog or bottom sheet hides the close icon, unpins the
            // title from the left, and fills the bar with the color resource from
            // getNavBarBGColor.
            if (!ScreenPresentingOption.DIALOG.equals(config.getPresentingOption()) && !ScreenPresentingOption.BOTTOM_SHEET.equals(config.getPresentingOption())) {
                closeActivityImg.setVisibility(View.GONE);
                titleLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                actionBarView.setBackgroundColor(getColor(config.getNavBarBGColor()));
            } else {
                if (ScreenPresentingOption.DIALOG.equals(config.getPresentingOption())) {
                    if (!Methods.isNullOrEmpty(config.getBackgroundColor())) {
                        // Only dialogs tint the window background with round_corner, using the
                        // configured color or white.
                        setDrawableBackgroundColor(R.drawable.round_corner, config.getBackgroundColor());
                    } else {
                        setDrawableBackgroundColor(R.drawable.round_corner, "#FFFFFF");
                    }
                }
                Drawable drawable = resolveDrawable(this, R.drawable.round_corner_action_bar);
                if (drawable instanceof GradientDrawable gradientDrawable) {
                    gradientDrawable.setColor(getColor(config.getNavBarBGColor()));
                    if (ScreenPresentingOption.BOTTOM_SHEET.equals(config.getPresentingOption())) {
                        float[] r = gradientDrawable.getCornerRadii();
                        // The corner radii are four x,y pairs: top-left, top-right, bottom-right,
                        // bottom-left. A bottom sheet gets 27-pixel top corners and keeps the
                        // drawable's bottom radii.
                        gradientDrawable.setCornerRadii(new float[]{27, 27, 27, 27, r[4], r[5], r[6], r[7]});
                    }

                    toolbarView.setBackground(gradientDrawable);
                }

                backLayout.setVisibility(View.GONE);
                if (!Methods.isNullOrEmpty(config.getDialogCloseImg())) {
                    // getIdentifier returns 0 when no drawable has that name, and the default
                    // close icon then stays.
                    int resId = getResources().getIdentifier(config.getDialogCloseImg(), "drawable", getPackageName());
                    if (resId != 0) {
                        FS.Resources_setImageResource(closeActivityImg, resId);
                    }
                }
                closeActivityImg.setVisibility(View.VISIBLE);
                titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                closeActivityImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                });
                //Increase finger area
                View parent = (View) closeActivityImg.getParent();
                // Posting defers the work until after layout, so getHitRect returns real bounds.
                // The touch area then grows by 50 pixels on each side through a TouchDelegate on
                // the parent.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect rect = new Rect();
                        closeActivityImg.getHitRect(rect);
                        rect.top -= 50;    // increase top hit area
                        rect.left -= 50;   // increase left hit area
                        rect.bottom += 50; // increase bottom hit area
                        rect.right += 50;  // increase right hit area
                        parent.setTouchDelegate(new TouchDelegate(rect, closeActivityImg));
                    }
                });
            }

            title.setLayoutParams(titleLayoutParams);
        }
    }

    private void configureNavBorder(UIConfig config, View navBarBorderView) {
        // Hiding the border removes both the action-bar elevation shadow and the separator view.
        if (!config.isShowNavBorder()) {
            Objects.requireNonNull(getSupportActionBar()).setElevation(0f);
            navBarBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only to DEFAULT presentation with a non-zero margin. The margin is capped at a third
     * of the screen height, so on a 1920-pixel screen 800 becomes 640. The toolbar height only
     * grows, never shrinks, to meet the margin.
     */
    private void adjustNavBarMargin(TextView title, LinearLayout backLayout, ImageView closeActivityImg, Toolbar toolbarView, View navBarBorderView, Toolbar tb) {
        int marginTop = this.uiConfig.getNavBarTopMargin();
        if (marginTop != 0 && this.uiConfig.getPresentingOption().equals(ScreenPresentingOption.DEFAULT)) {
            int screenHeight = this.getScreenHeight();
            if (marginTop >= screenHeight / 3) {
                marginTop = screenHeight / 3;
            }
            ViewGroup.LayoutParams params = tb.getLayoutParams();
            ViewGroup.LayoutParams params1 = toolbarView.getLayoutParams();
            if (marginTop > params.height) {
                params.height = marginTop;
                params1.height = marginTop;
                tb.setLayoutParams(params);
                toolbarView.setLayoutParams(params1);
            }
            // For TOP or BOTTOM alignment the title and back button are pinned to that edge; -1 is
            // RelativeLayout.TRUE. The border is hidden for any non-center alignment.
            if (this.uiConfig.getNavBarTextAlignment() != TextAlignment.CENTER) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
                if (this.uiConfig.getNavBarTextAlignment() == TextAlignment.BOTTOM) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    backLayout.setGravity(Gravity.BOTTOM);

                } else if (this.uiConfig.getNavBarTextAlignment() == TextAlignment.TOP) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                    backLayout.setGravity(Gravity.TOP);
                }
                title.setLayoutParams(layoutParams);
                backLayout.setLayoutParams(layoutParams1);
                navBarBorderView.setVisibility(View.GONE);
            }
        }
    }

    private void styleNavTexts(TextView textTitle, TextView backButton) {
        // getNavBarTextColor is passed to getColor as a color resource id, not a parsed string.
        backButton.setTextColor(getColor(uiConfig.getNavBarTextColor()));
        textTitle.setTextColor(getColor(uiConfig.getNavBarTextColor()));
        // The size is applied in sp only when it lies between 10 and 35 inclusive. Other values
        // keep the layout's size.
        if (uiConfig.getNavBarFontSize() > 0 && uiConfig.getNavBarFontSize() <= 35 && uiConfig.getNavBarFontSize() >= 10) {
            backButton.setTextSize(uiConfig.getNavBarFontSize());
            textTitle.setTextSize(uiConfig.getNavBarFontSize());
        }

        try {
            if (!Methods.isNullOrEmpty(uiConfig.getNavBarFontStyle())) {
                // The loaded font is set on the back-button text only. A failure is logged and
                // leaves the default typeface.
                Typeface typefaceTmp = loadTypeface(uiConfig.getNavBarFontStyle());
                backButton.setTypeface(typefaceTmp);
            }
        } catch (Exception e) {
            Methods.logMessage("Error", e);
        }
    }

    /**
     * Loads "fonts/<name>.ttf" from assets through FS. The first loaded typeface is cached in the
     * field and returned on later calls whatever fontName they pass. A failure returns null.
     */
    public Typeface loadTypeface(String fontName) {
        try {
            if (typeface == null) {
                typeface = FS.typefaceCreateFromAsset(getApplicationContext().getAssets(), String.format("fonts/%s.ttf", fontName));
            }
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the configured drawable instead of the back text only when a drawable with that name
     * exists. Otherwise it falls back to the text.
     */
    private void configureBackButton(ImageView btnBackImg, TextView back) {
        if (!Methods.isNullOrEmpty(uiConfig.getBackBtnImg())) {
            int resId = getResources().getIdentifier(uiConfig.getBackBtnImg(), "drawable", getPackageName());
            if (resId != 0) {
                FS.Resources_setImageResource(btnBackImg, resId);
                back.setVisibility(View.GONE);
                btnBackImg.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.VISIBLE);
                btnBackImg.setVisibility(View.GONE);
            }
        } else {
            back.setVisibility(View.VISIBLE);
            btnBackImg.setVisibility(View.GONE);
        }
    }

    /**
     * Tints the resolved drawable and makes it the window background. Drawables that are not
     * GradientDrawable are ignored, and an unreadable color is logged.
     */
    private void setDrawableBackgroundColor(int resId, String color) {
        Drawable myDrawable = resolveDrawable(this, resId);
        if (myDrawable instanceof GradientDrawable gradientDrawable) {
            try {
                gradientDrawable.setColor(Color.parseColor(color));
                this.getWindow().setBackgroundDrawable(gradientDrawable);

            } catch (IllegalArgumentException e) {
                Methods.logMessage("Error", e);
            }
        }
    }

    private void requestCameraPermission() {
        this.requestAppPermissions(new String[]{android.Manifest.permission.CAMERA});
    }

    /**
     * checkSelfPermission returns 0 for granted and -1 for denied, so the sum stays 0 only when
     * all are granted. With one of two denied it is -1 and the whole array is requested. When
     * everything is already granted, or the array is empty, no request is made.
     */
    public void requestAppPermissions(String[] permissions) {
        int isGivenPermissions = 0;
        for (String permission : permissions){
            isGivenPermissions += ContextCompat.checkSelfPermission(this, permission);
        }
        if (isGivenPermissions != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permissions);
        }
    }

    /**
     * Loads the drawable through FS.Resources_getDrawable, using the activity as the Context.
     */
    public static Drawable resolveDrawable(AppCompatActivity context, int iconId) {
        if(context instanceof Context){
            return FS.Resources_getDrawable((Context) context, iconId);
        }else
        if(((Object) context) instanceof Resources){
            return FS.Resources_getDrawable((Resources) (Object) context,iconId);
        }
        return context.getDrawable(iconId);
    }

}
