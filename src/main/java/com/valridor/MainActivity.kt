package com.valridor

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.modules.core.DeviceEventManagerModule

import com.bramevel.mcpsdk.interfaces.MCPSDKCallback

import expo.modules.ReactActivityDelegateWrapper

import io.branch.rnbranch.RNBranchModule

import org.devio.rn.splashscreen.SplashScreen

class MainActivity : ReactActivity(), MCPSDKCallback {

  // Props to be passed to the React Application
  private enum class InitialPropertiesKeys(val value: String) {
    ENV("environment"),
    SSL("hasSsl"),
    LOCATORS("hasLocators"),
    PENDING_TASKS_RATE("pendingTasksRate"),
    IS_CHINA_BUILD("isChinaBuild"),
    DEFAULT_BUILD_NUMBER("defaultBuildNumber")
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "Valridor"

  /**
   * Returns the instance of the [ReactActivityDelegate], wrapping a [ValridorActivityDelegate]
   * so that custom initial properties are passed to the Application.
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return ReactActivityDelegateWrapper(
      this,
      ValridorActivityDelegate(this, mainComponentName)
    )
  }

  override fun onStart() {
    super.onStart()
    RNBranchModule.initSession(intent.data, this)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // A later onStart hands intent.data to Branch, so the stored intent must be the newest one.
    setIntent(intent)
  }

  /**
   * Custom Delegate for Valridor. Extends [DefaultReactActivityDelegate] to allow custom
   * initial properties.
   */
  class ValridorActivityDelegate(
    private val mActivity: ReactActivity,
    mainComponentName: String
  ) : DefaultReactActivityDelegate(
    mActivity,
    mainComponentName,
    DefaultNewArchitectureEntryPoint.fabricEnabled,
    DefaultNewArchitectureEntryPoint.concurrentReactEnabled
  ) {
    // Initial Properties
    private var mInitialProps: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
      val extras = mActivity?.intent?.extras
      // Without extras, mInitialProps stays null and no launch options are passed.
      if (extras != null) {
        mInitialProps = Bundle()
        for (keys in InitialPropertiesKeys.values()) {
          if (extras.containsKey(keys.value)) {
            // Only keys present in the extras are copied. Values are read as strings, so a
            // non-string extra under one of these keys becomes null.
            mInitialProps!!.putString(keys.value, extras.getString(keys.value))
          }
        }
      }
      // Passing null drops any saved state, so a recreated activity starts fresh and the props are
      // rebuilt from the intent each time.
      super.onCreate(null)
    }

    override fun getLaunchOptions(): Bundle? {
      return mInitialProps
    }
  }

  /**
   * Sends the current Activity to background (i.e. Minimises the current Application in Android)
   * on a single press of the back button
   */
  override fun invokeDefaultOnBackPressed() {
    // The task goes to the background instead of finishing the activity.
    moveTaskToBack(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    var splashTheme = R.style.SplashTheme

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.MANUFACTURER == "Xiaomi") {
      // SplashThemeXiaomi is used for Android 9+ on Xiaomi devices
      splashTheme = R.style.SplashThemeXiaomi
    }

    SplashScreen.show(this, splashTheme, false)
    // Null here likewise discards saved state on recreation.
    super.onCreate(null)
  }

  /**
   * The card SDK's task (McpSdkModule.startTask) reports here; each result goes on to JavaScript
   * as an event.
   */
  override fun onSuccess(response: Map<String, String>) {
    val params = Arguments.createMap()
    for ((key, value) in response) {
      params.putString(key, value)
    }
    sendEvent("mcpTaskSuccess", params)
  }

  override fun onError(code: String?, message: String?) {
    val params = Arguments.createMap()
    params.putString("code", code)
    params.putString("message", message)
    sendEvent("mcpTaskError", params)
  }

  override fun onCancel() {
    sendEvent("mcpTaskCancel", null)
  }

  override fun onClose() {
    sendEvent("mcpTaskClose", null)
  }

  // The SDK shows its own loading indicator.
  override fun onLoadingStarted(): Boolean = false

  override fun onLoadingCompleted() {}

  private fun sendEvent(eventName: String, params: Any?) {
    (application as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext
      ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      ?.emit(eventName, params)
  }
}
