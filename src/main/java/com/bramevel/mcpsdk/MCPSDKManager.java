/*
 * Holds one process-wide SDK state and turns a task id plus parameters into a launched SDK screen.
 * That state covers the init context, the app id, the client key, the callbacks, the UI config and
 * a cache of task info. An init overload stores the credentials and decodes the app id into
 * session values. It may then store SSL material and refresh certificates, and finally asks the
 * server for a redirect label. startTask checks the device and inputs, reuses a task cached by
 * preloadTaskList or fetches it, then starts one of three activities chosen by the UI config.
 * Loading is shown through the callback or a ProgressDialog, and errors reach the callback through
 * Methods.returnErrorResponse.
 */
package com.bramevel.mcpsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramevel.mcpsdk.activity.MCPSDKBaseActivity;
import com.bramevel.mcpsdk.activity.MCPSDKBottomSheetActivity;
import com.bramevel.mcpsdk.activity.MCPSDKDialogActivity;
import com.bramevel.mcpsdk.activity.MCPSDKFragmentActivity;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.certificate.model.CertificateInfo;
import com.bramevel.mcpsdk.certificate.support.CertificateValidator;
import com.bramevel.mcpsdk.certificate.support.StringCipher;
import com.bramevel.mcpsdk.certificatedownload.response.CertificateInfoResponse;
import com.bramevel.mcpsdk.config.ConfigurationLoadingOption;
import com.bramevel.mcpsdk.config.ScreenPresentingOption;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.encutil.SDKAUtil;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;
import com.bramevel.mcpsdk.interfaces.MCPSDKTask;
import com.bramevel.mcpsdk.model.TaskInfo;
import com.bramevel.mcpsdk.response.InitialDataResponse;
import com.bramevel.mcpsdk.response.TaskInfoMapResponse;
import com.bramevel.mcpsdk.response.TaskInfoResponse;
import com.bramevel.mcpsdk.utils.MCPSDKConstants;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.RootDetector;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MCPSDKManager {

	/**
	 * Created lazily by getInstance; every public method works on this one object, so state set by
	 * one caller is seen by all others.
	 */
	private static MCPSDKManager instance;
	/**
	 * Registered by setMcpSDKActivity; task.exit finishes and clears it, and task.getContext
	 * prefers it over the init context.
	 */
	private transient MCPSDKBaseActivity		activity;
	private transient Context		context;
	private transient UIConfig	uiConfig;
	/**
	 * Callback of the task launched last; set in launchTaskActivity and returned ahead of
	 * defaultCallback by getMcpSDKCallback.
	 */
	private MCPSDKCallback taskCallback;
	private transient MCPSDKCallback defaultCallback;

	/**
	 * Filled only by a preloadTaskList response with a non-null payload; startTask looks tasks up
	 * here before going to the server.
	 */
	private transient Map<String, TaskInfo> taskInfoMap;
	private transient ProgressDialog	progressDialog;
	/**
	 * Set true by every init overload; deInit does not reset it.
	 */
	private transient boolean initialized = false;

	private transient String clientKey;

	private transient String appVersion;

	private transient String appId;

	/**
	 * Handle returned by every startTask call, even one whose checks failed; it acts on whichever
	 * activity is registered when it is called.
	 */
	private final transient MCPSDKTask task = new MCPSDKTask(){
		@Override
		public void exit() {
			if(activity!=null) {

				activity.finish();
				// Cleared so a second exit call does nothing.
				activity = null;
			}

		}

		@Override
		public Context getContext() {
			if(activity!=null) {
				return activity.getContext();
			}
			return context;
		}
	};


	/**
	 * Runs at the end of init; a non-empty payload becomes the session label, which
	 * RequestHelper.sendRequest sends in the sdkRedirectEnvironment header, while an empty or null
	 * payload keeps the earlier label.
	 */
	private void fetchSdkUrlDetails() {
		Methods.fetchSDKUrlDetails(context, new AsyncTaskCallback<InitialDataResponse>() {
			@Override
			public void onResponse(InitialDataResponse response) {
				if (response.getResponsePayload() != null) {
					String redirectEnv = response.getResponsePayload();
					if (!Methods.isNullOrEmpty(redirectEnv)) {
						SessionManager.getInstance().setLabel(redirectEnv);
					}
				}
			}
		});
	}

	/**
	 * Joins the SDKAUtil certificates, each followed by the character 'ñ', so entries "A" and "B"
	 * give "AñBñ"; a null array gives an empty string.
	 */
	private String getServerCertificatesString() {
		String certString = "";
		String[] certsBase64 = SDKAUtil.getServerCertificates(context);
		if (certsBase64 != null) {
			for (String str : certsBase64) {
				certString = certString.concat(str).concat(String.valueOf('ñ'));
			}
		}
		return certString;
	}

	public static MCPSDKManager getInstance() {
		if (MCPSDKManager.instance == null) {
			MCPSDKManager.instance = new MCPSDKManager();
		}
		return MCPSDKManager.instance;
	}

	/**
	 * Drops the callbacks, activity and dialog reference but keeps the context, ids and the
	 * preloaded task map.
	 */
	public void clearInstances() {
		taskCallback = null;
		defaultCallback = null;
		this.activity = null;
		progressDialog = null;
	}

	/**
	 * Only the context is cleared, so startTask then reports SNI while getSDKInitializationStatus
	 * still returns true.
	 */
	public void deInit() {
		this.context = null;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getClientKey() {
		return clientKey;
	}

	/**
	 * The task-specific callback wins; defaultCallback is used until a task is launched or after
	 * clearInstances.
	 */
	public MCPSDKCallback getMcpSDKCallback() {
		if (taskCallback == null) {
			return defaultCallback;
		}
		return taskCallback;
	}

	public String getSDKVersion() {
		return "2.4.0";
	}

	public boolean getSDKInitializationStatus() {
		return initialized;
	}

	/**
	 * Fields must be set before decodeAppId, which reads appId, and decodeAppId must run before
	 * sslVal is read because it writes that value.
	 */
	public final void init(final Context context, final String appId, final String clientKey) {
		this.context = context;
		this.clientKey = clientKey;
		this.appId = appId;
		initialized = true;
		decodeAppId();
		String sslVal = SessionManager.getInstance().getValue("sslVal");
        // decodeAppId stores "2" when no flag could be decoded, so configureSsl also runs for
        // plain app ids without a comma.
        if ("2".equalsIgnoreCase(sslVal)) {
			configureSsl();
        }
		fetchSdkUrlDetails();
	}

	/**
	 * Uses defaultCallback and the stored uiConfig.
	 */
	public void preloadTaskList(final Map<String, String> params) {
		preloadTaskList(params, defaultCallback);
	}

	/**
	 * Same steps as the three-argument init, but also stores appHash as the app version that
	 * RequestHelper.buildQueryString sends.
	 */
	public final void init(final Context context, final String appId, final String clientKey, final String appHash) {
		this.context = context;
		this.clientKey = clientKey;
		this.appVersion = appHash;
		this.appId = appId;
		initialized = true;
		decodeAppId();
		String sslVal = SessionManager.getInstance().getValue("sslVal");
        if ("2".equalsIgnoreCase(sslVal)) {
			configureSsl();
		}
		fetchSdkUrlDetails();
	}

	public void setMcpSDKActivity(final MCPSDKBaseActivity activity) {
		this.activity = activity;
	}

	public void setMcpSDKCallback(final MCPSDKCallback mcpSDKCallback) {
		defaultCallback = mcpSDKCallback;
	}

	public void setUiConfig(final UIConfig uiConfig) {
		this.uiConfig = uiConfig;
	}

	public final MCPSDKTask startTask(final String taskId, final Map<String, String> params) {
		return startTask(taskId, params, uiConfig, defaultCallback);
	}

	// An app id of the form "key,data" carries an encrypted SSL flag followed by the client URL.
	private void decodeAppId() {
		// appId must be non-null. Example: if the part after the comma decrypts to "1xyz", the
		// flag is "1", "xyz" is saved as clientAppUrl and appId is cut down to the part before the
		// comma. If decryption gives an empty result, appId keeps its comma and data.
		String hashKey = "";
		if (appId.contains(",")) {
			String sslAppUrlKey = appId.substring(0,appId.indexOf(','));
			String sslAppurl = appId.substring(appId.indexOf(',')+1);
			String plainUrlKey = StringCipher.decryptWithPassword(sslAppurl, sslAppUrlKey);
			if (!Methods.isNullOrEmpty(plainUrlKey)) {
				hashKey = "" + plainUrlKey.charAt(0);
				String clientUrl = plainUrlKey.substring(1);
				SessionManager.getInstance().putValue("clientAppUrl",clientUrl);
				appId = sslAppUrlKey;
			}

		}
		// With no decoded flag the value falls back to "2", the value that makes init call
		// configureSsl.
		if (Methods.isNullOrEmpty(hashKey)) {
			SessionManager.getInstance().putValue("sslVal", "2");
		}else{
			SessionManager.getInstance().putValue("sslVal", hashKey);
		}
	}

	public void preloadTaskList(final Map<String, String> params, final MCPSDKCallback mcpSDKCallback) {
		preloadTaskList(params, mcpSDKCallback, uiConfig);
	}

	public MCPSDKTask startTask(final String taskId, final Map<String, String> params, final MCPSDKCallback callback) {
		return startTask(taskId,params,uiConfig,callback);
	}

	public void preloadTaskList(final Map<String, String> params, final MCPSDKCallback callback,
								final UIConfig uiConfig) {
		// Checked before anything is shown, so a rooted device gets only the RD error and no
		// loading UI.
		if(RootDetector.getInstance().isDeviceRooted()) {
			Methods.returnErrorResponse(context,callback,"RD","Device is Rooted");
			return;
		}
		showLoading(callback);
		Methods.fetchTaskList(context, params, uiConfig, new AsyncTaskCallback<TaskInfoMapResponse>() {
			@Override
			public void onResponse(final TaskInfoMapResponse response) {
				if(response!=null && response.getResponseCode()!=null) {
					// The payload is cast to ConcurrentHashMap, so fetchTaskList must deliver that
					// type; a null payload leaves any earlier cache in place and reports the
					// server code.
					ConcurrentHashMap<String, TaskInfo> responsePayload = (ConcurrentHashMap<String, TaskInfo>) response.getResponsePayload();
					if(responsePayload!=null) {
						taskInfoMap = responsePayload;
					}else {
						Methods.returnErrorResponse(context,callback,response.getResponseCode(),response.getResponseDescription());
					}
				}else{
					Methods.returnErrorResponse(context,callback,"NE","Unable to Connect to Server");
				}
				// Runs on every outcome so the loading started above is always ended; a successful
				// preload notifies the callback of nothing beyond this.
				hideLoading(callback);
			}
		});
	}
	public final MCPSDKTask startTask(final String taskId, final Map<String, String> params,
									  final UIConfig uiConfig, final MCPSDKCallback callback) {
		// Checks run in order: missing context, rooted device, then empty taskId or null params;
		// the first failure reports its error and nothing is launched.
		if(context==null) {
			callback.onError("SNI", "SDK Not Initialized");
		}else if(RootDetector.getInstance().isDeviceRooted()) {
			Methods.returnErrorResponse(context, callback, "RD", "Device is Rooted");
		}else if(validateInputs(context,taskId,params,callback)) {
			if(taskInfoMap == null || !taskInfoMap.containsKey(taskId)) {
				// A task missing from the cache is fetched first when there is no UI config or its
				// loading option is PRELOAD; any other option launches at once with a null
				// TaskInfo.
				if(uiConfig == null || (ConfigurationLoadingOption.PRELOAD.equals(uiConfig.getLoadingOption())) ){
					showLoading(callback);
					Methods.fetchTaskInfo(context, taskId, params, uiConfig, new AsyncTaskCallback<TaskInfoResponse>() {
						@Override
						public void onResponse(final TaskInfoResponse response) {
							// Loading ends before the response is judged, so the dialog is gone
							// whether a screen opens or an error is sent.
							hideLoading(callback);
							if(response!=null && response.getResponseCode()!=null) {
								TaskInfo taskInfo = response.getResponsePayload();
								if(taskInfo!=null) {
									launchTaskActivity(taskId,params,uiConfig,taskInfo,callback);
								}else{
									Methods.returnErrorResponse(context,callback,response.getResponseCode(),response.getResponseDescription());
								}
							}else{
								Methods.returnErrorResponse(context,callback,"NE","Unable to Connect to Server");
							}

						}
					});
				}else {
					launchTaskActivity(taskId,params,uiConfig,null,callback);
				}
			}else {
				launchTaskActivity(taskId, params, uiConfig, taskInfoMap.get(taskId), callback);
			}
		}
		return task;
	}

	/**
	 * Stores the server URL, client certificate, client password and joined server certificates in
	 * SessionManager under fixed keys.
	 */
	private void configureSsl() {
		SessionManager.getInstance().putValue("serverUrlKey", SDKAUtil.su(context));
		SessionManager.getInstance().putValue("clientCertificateKey", SDKAUtil.cc(context));
		SessionManager.getInstance().putValue("clientPasswordKey", SDKAUtil.cp(context));
		SessionManager.getInstance().putValue("serverCertificateKey", getServerCertificatesString());
		// When the flag is on, the non-trusted certificate is checked first; if it was expiring,
		// the trusted one is checked by retryWithTrustedCertificate after that fetch ends, so at
		// most two fetches start.
		if (MCPSDKConstants.Config.CERTIFICATE_VALIABLE) {
			if(CertificateValidator.isCertificateExpiring(false, context)){
				fetchCertificate(false, uiConfig);
			} else if(CertificateValidator.isCertificateExpiring(true, context)) {
				fetchCertificate(true, uiConfig);
			}
		}
	}

	/**
	 * Also makes callback the default callback before the SSL and URL steps run.
	 */
	public final void init(final Context context, final String appId, final String clientKey, final MCPSDKCallback callback) {
		this.context = context;
		this.clientKey = clientKey;
		this.appId = appId;
		defaultCallback = callback;
		initialized = true;
		decodeAppId();
		String sslVal = SessionManager.getInstance().getValue("sslVal");
        if ("2".equalsIgnoreCase(sslVal)) {
			configureSsl();
		}
		fetchSdkUrlDetails();
	}

	/**
	 * Chains the trusted fetch after a non-trusted one; after a trusted fetch it does nothing,
	 * which ends the chain.
	 */
	private void retryWithTrustedCertificate(boolean trusted, UIConfig uiConfig) {
		if(!trusted && CertificateValidator.isCertificateExpiring(true, context)) {
			fetchCertificate(true, uiConfig);
		}
	}
	private void fetchCertificate(final boolean trusted, final UIConfig uiConfig) {

		CertificateValidator.requestCertificateInfo(context, uiConfig, trusted, new AsyncTaskCallback<CertificateInfoResponse>() {
			@Override
			public void onResponse(final CertificateInfoResponse response) {
				// A null response or payload leaves the stored certificates unchanged but still
				// lets the trusted check run.
				if (response != null) {
					if (response.getResponsePayload() != null) {
						CertificateInfo certificateInfo = response.getResponsePayload();
						Methods.logDebugMessage("certificateResp:", certificateInfo.getCertificateData());
						CertificateValidator.updateCertificates(trusted, context, certificateInfo, appId);
					}
				}
				retryWithTrustedCertificate(trusted, uiConfig);
			}
		});
	}

	/**
	 * onLoadingStarted returning true means the caller shows its own loading UI; otherwise a
	 * non-cancelable ProgressDialog is built on the init context.
	 */
	private void showLoading(final MCPSDKCallback callback) {
		boolean processed = false;
		if(callback!=null){
			processed = callback.onLoadingStarted();
		}
		if (!processed && context!=null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(context.getString(R.string.txt_processing));
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}
	/**
	 * onLoadingCompleted is called even when the caller declined to show loading in showLoading.
	 */
	private void hideLoading(final MCPSDKCallback callback){
		if(callback!=null){
			callback.onLoadingCompleted();
		}

		if((progressDialog!=null) && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	/**
	 * An empty or null taskId, or null params, report MD through the callback and return false.
	 */
	private static boolean validateInputs(final Context context, final String taskId, final Map<String, String> params,
										  final MCPSDKCallback callback) {
		if(TextUtils.isEmpty(taskId) || params == null) {
			Methods.returnErrorResponse(context,callback,"MD","Missing Mandatory Data");
			return false;
		}
		return true;
	}

	private void launchTaskActivity(final String taskId, final Map<String, String> params, final UIConfig uiConfig, final TaskInfo taskInfo,
									final MCPSDKCallback callback) {
		Intent intent = null;
		// A null UI config or DEFAULT opens MCPSDKFragmentActivity, BOTTOM_SHEET opens
		// MCPSDKBottomSheetActivity, and any other option opens MCPSDKDialogActivity.
		if(null == uiConfig || ScreenPresentingOption.DEFAULT.equals(uiConfig.getPresentingOption())){
			intent = new Intent(context, MCPSDKFragmentActivity.class);
		}else if(ScreenPresentingOption.BOTTOM_SHEET.equals(uiConfig.getPresentingOption())){
			intent = new Intent(context, MCPSDKBottomSheetActivity.class);
		}else{
			intent = new Intent(context, MCPSDKDialogActivity.class);
		}
		Bundle bundle = new Bundle();
		bundle.putString("taskId", taskId);
		bundle.putSerializable("respPayload", taskInfo);
		// params must be a Serializable Map implementation such as HashMap, or this cast throws
		// ClassCastException.
		bundle.putSerializable("params", (Serializable) params);
		bundle.putSerializable("uiConfig", uiConfig);
		// Set before the activity starts so getMcpSDKCallback hands this task's callback to it.
		this.taskCallback = callback;
		intent.putExtras(bundle);
		// The init context is usually not an activity (McpSdkModule passes its React context).
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
