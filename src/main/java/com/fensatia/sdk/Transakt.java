package com.fensatia.sdk;

import com.fensatia.sdk.callback.AuthAnswerCallback;
import com.fensatia.sdk.callback.ConnectCallback;
import com.fensatia.sdk.callback.OtpCallback;
import com.fensatia.sdk.callstoaction.CallToAction;
import com.fensatia.sdk.callstoaction.CallToActionSyncListener;
import com.fensatia.sdk.callstoaction.DeferrableAuthListener;
import com.fensatia.sdk.callstoaction.InitiateCallToActionCallback;
import com.fensatia.sdk.listener.AppMultifactorListener;
import com.fensatia.sdk.listener.AppPinListener;
import com.fensatia.sdk.listener.AuthListener;
import com.fensatia.sdk.listener.ConnectionListener;
import com.fensatia.sdk.listener.FingerprintListener;
import com.fensatia.sdk.listener.LocationPermissionListener;
import com.fensatia.sdk.listener.NotifyListener;
import com.fensatia.sdk.listener.OfflineAppPinListener;
import com.fensatia.sdk.listener.OtpListener;
import com.fensatia.sdk.listener.RegisterListener;
import com.fensatia.sdk.listener.TDataListener;
import com.fensatia.sdk.push.PushMessageService;
import com.fensatia.sdk.push.config.PushConfigService;
import com.fensatia.sdk.usernotifications.UserNotificationSyncListener;

import java.util.Set;

/**
 * Main interface used to control the SDK.
 *
 * Listeners are attached and detached with the overloaded addListener and removeListener methods.
 */

public interface Transakt {

  /**
   * Sends an auth answer.
   *
   * For offline auths use {@link #processOfflineAuthAnswer(Auth, OtpCallback)}.
   *
   * @param auth     An Auth.
   * @param callback A callback that accepts an auth answer.
   */
  void sendAuthAnswer(Auth auth, AuthAnswerCallback callback);

  /**
   * Processes an offline auth answer to return an Otp.
   *
   * @param auth     An Auth.
   * @param callback A callback that accepts an Otp.
   */
  void processOfflineAuthAnswer(Auth auth, OtpCallback callback);


  /**
   * Returns the service that generated the given QR code.
   *
   * @param qrCode A string representing a QR Code.
   *
   * @return A {@link Service service} which corresponds to the qr code supplied.
   * @throws InvalidQrCodeException if the QR code is invalid.
   */
  Service getServiceForOfflineAuth(String qrCode) throws InvalidQrCodeException;

  /**
   * Connects the SDK.
   *
   * @param callback A callback that is called when the operation completes.
   */
  void connect(ConnectCallback callback);

  /**
   * Connects the SDK without a callback.
   *
   * @see #connect(ConnectCallback)
   */
  void connect();

  /**
   * Checks to see if current Transakt instance is connected to the Transakt service.
   *
   * @return boolean indicating if this instance is connected.
   */
  boolean isConnected();

  /**
   * Disconnects the SDK.
   */
  void disconnect();

  /**
   * Returns the service for the given identifier.
   *
   * @return a service.
   */
  Service getService(String signupCode);

  /**
   * Returns the {@link ConnectionContext} under which this instance of the SDK is
   * currently operating.
   *
   * @return The {@link ConnectionContext} under which this SDK instance is operating.
   */
  ConnectionContext getConnectionContext();

  PushMessageService getPushMessageService();

  PushConfigService getPushConfigService();

  /**
   * Typed as a Set, so a service appears at most once and the type promises no iteration order.
   */
  Set<Service> getRegisteredServices();

  /**
   * This will add a LocationPermissionListener.
   *
   * @param locationPermissionListener implementation of {@link LocationPermissionListener}
   * @return Transakt
   */
  Transakt addListener(LocationPermissionListener locationPermissionListener);

  /**
   * Remove a LocationPermissionListener from this Transakt instance.
   *
   * @param locationPermissionsListener the listener to be removed.
   */
  Transakt removeListener(LocationPermissionListener locationPermissionsListener);

  /**
   * This will add an AuthListener.
   *
   * @param authListener implementation of {@link AuthListener}
   */
  Transakt addListener(AuthListener authListener);

  /**
   * Remove an AuthListener.
   *
   * @param authListener the local AuthListener.
   */
  Transakt removeListener(AuthListener authListener);

  /**
   * This will add a ConnectionListener.
   *
   * @param connectionListener implementation of {@link ConnectionListener}
   */
  Transakt addListener(ConnectionListener connectionListener);

  /**
   * Remove a ConnectionListener.
   *
   * @param connectionListener the local ConnectionListener.
   */
  Transakt removeListener(ConnectionListener connectionListener);

  /**
   * This will add a {@link FingerprintListener}.
   *
   * @param fingerprintListener implementation of {@link FingerprintListener}
   */
  Transakt addListener(FingerprintListener fingerprintListener);

  /**
   * Remove a FingerprintListener from this Transakt instance.
   *
   * @param fingerprintListener the previously registered listener
   */
  Transakt removeListener(FingerprintListener fingerprintListener);

  /**
   * This will add a {@link OtpListener}.
   *
   * @param otpListener implementation of {@link OtpListener}
   */
  Transakt addListener(OtpListener otpListener);

  /**
   * Remove a OtpListener from this Transakt instance.
   *
   * @param otpListener the previously registered listener
   */
  Transakt removeListener(OtpListener otpListener);

  /**
   * This will add a TDataListener.
   *
   * @param tdatalistener implementation of {@link TDataListener}
   */
  Transakt addListener(TDataListener tdatalistener);

  /**
   * Remove a TDataListener.
   *
   * @param tDataListener the local TDataListener.
   */
  Transakt removeListener(TDataListener tDataListener);

  /**
   * This will add a NotifyListener.
   *
   * @param notifyListener implementation of {@link NotifyListener}
   */
  Transakt addListener(NotifyListener notifyListener);

  /**
   * Remove a NotifyListener.
   *
   * @param notificationListener the local NotifyListener.
   */
  Transakt removeListener(NotifyListener notificationListener);

  /**
   * This will add a RegisterListener.
   *
   * @param registerListener implementation of {@link RegisterListener}
   */
  Transakt addListener(RegisterListener registerListener);

  /**
   * Remove a {@link RegisterListener} from this Transakt instance.
   *
   * @param registerListener the previously registered listener.
   */
  Transakt removeListener(RegisterListener registerListener);


  /**
   * This will add an AppPinListener.
   *
   * @param appPinListener implementation of {@link AppPinListener}
   */
  Transakt addListener(AppPinListener appPinListener);

  /**
   * Remove an {@link AppPinListener}.
   *
   * @param appPinListener the local AppPinListener.
   */
  Transakt removeListener(AppPinListener appPinListener);

  /**
   * This will add an AppMultifactorListener.
   *
   * @param appMultifactorListener implementation of {@link AppMultifactorListener}
   */
  Transakt addListener(AppMultifactorListener appMultifactorListener);

  /**
   * Remove an {@link AppMultifactorListener}.
   *
   * @param appMultifactorListener the local AppMultifactorListener.
   */
  Transakt removeListener(AppMultifactorListener appMultifactorListener);

  /**
   * This will add an OfflineAppPinListener.
   *
   * @param offlineAppPinListener implementation of {@link OfflineAppPinListener}
   */
  Transakt addListener(OfflineAppPinListener offlineAppPinListener);

  /**
   * Remove an {@link OfflineAppPinListener}.
   *
   * @param offlineAppPinListener the local OfflineAppPinListener.
   */
  Transakt removeListener(OfflineAppPinListener offlineAppPinListener);

  /**
   * Add a CallToActionSyncListener to this Transakt instance.
   *
   * @param syncListener the listener to add.
   */
  Transakt addListener(CallToActionSyncListener syncListener);

  /**
   * Remove a CallToActionSyncListener from this Transakt instance.
   *
   * @param syncListener the listener to remove.
   */
  Transakt removeListener(CallToActionSyncListener syncListener);


  /**
   * Add a DeferrableAuthListener to this Transakt instance.
   *
   * @param authListener the listener to add.
   */
  Transakt addListener(DeferrableAuthListener authListener);

  /**
   * Remove a DeferrableAuthListener from this Transakt instance.
   *
   * @param authListener the listener to remove.
   */
  Transakt removeListener(DeferrableAuthListener authListener);

  /**
   * This will add a UserNotificationSyncListener to the Transakt instance.
   *
   * @param userNotificationSyncListener implementation of {@link UserNotificationSyncListener}
   */
  Transakt addListener(UserNotificationSyncListener userNotificationSyncListener);

  /**
   * Removes the specified UserNotificationSyncListener.
   *
   * @param userNotificationSyncListener the listener to remove.
   */
  Transakt removeListener(UserNotificationSyncListener userNotificationSyncListener);

  /**
   * Initiates the given call to action; the callback is called with the result.
   *
   * @param callToAction                 the call to action to initiate.
   * @param initiateCallToActionCallback the callback for the result.
   */
  void initiateCallToAction(CallToAction callToAction, InitiateCallToActionCallback initiateCallToActionCallback);
}
