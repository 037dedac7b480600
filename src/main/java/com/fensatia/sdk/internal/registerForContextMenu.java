package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Config;
import com.fensatia.sdk.ConnectionContext;
import com.fensatia.sdk.Info;
import com.fensatia.sdk.MultifactorConfig;
import com.fensatia.sdk.callback.ConnectCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK core: keeps the services by URL, runs the connection's state (connect and disconnect
 * as ConnectionController asks) through its ConnectionManager, and gives the SDK's config. The
 * last core built is the one the static getServiceId returns.
 */
public final class registerForContextMenu {
    private static volatile registerForContextMenu instance;

    private static final Config CONFIG = new Config() {
        @Override
        public com.fensatia.sdk.SecurityConfig getSecurityConfig() {
            return SecurityConfigImpl.getInstance();
        }

        @Override
        public MultifactorConfig getMultifactorConfig() {
            return UserNotificationServiceCallback.getInstance();
        }
    };

    private final TaskDispatcher mainThreadExecutor;
    private final Info info;
    private final NameValue legacyKeys;
    private final AuthStatusProvider enrolmentStatusProvider;
    private final onDisconnected deviceInfo;
    private final setId serviceIndex;
    private final ConnectionManager connection;
    private final Map<java.lang.String, ServiceModel> services = new ConcurrentHashMap<>();
    private final Map<java.lang.String, java.lang.String> statuses = new ConcurrentHashMap<>();
    private volatile java.lang.String serviceUrl;

    public registerForContextMenu(TaskDispatcher backgroundExecutor, TaskDispatcher mainThreadExecutor,
                                  SecretGenerator secretGenerator, OfflineOtpProvider offlineOtpProvider,
                                  setForegroundTintMode configBuilder, com.fensatia.sdk.SecurityConfig securityConfig,
                                  AppContextHelper contextHelper, NameValue legacyKeys, getVersion appKeyHolder,
                                  AuthStatusProvider enrolmentStatusProvider, ResolutionListener appContentProvider,
                                  onDisconnected deviceInfo, ChallengeTransformer challengeTransformer,
                                  setId serviceIndex, SessionListeners listeners,
                                  com.fensatia.sdk.push.config.PushConfigService pushConfigService,
                                  LegacyStore legacyStore) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.info = new getCallingPid(configBuilder, securityConfig);
        this.legacyKeys = legacyKeys;
        this.enrolmentStatusProvider = enrolmentStatusProvider;
        this.deviceInfo = deviceInfo;
        this.serviceIndex = serviceIndex;
        this.connection = new ConnectionManager(listeners, mainThreadExecutor);
        instance = this;
    }

    /** The core of the running SDK, or null before one is built. */
    public static registerForContextMenu getServiceId() {
        return instance;
    }

    /** The SDK's config; it works before a core is built. */
    public static Config getConfig() {
        return CONFIG;
    }

    public final ConnectionContext getConnectionContext() {
        return connection;
    }

    /**
     * The service with this URL. A service is registered when the service store holds its URL.
     */
    public final ServiceModel valueOf(java.lang.String url) {
        ServiceModel service = services.get(url);
        if (service == null) {
            service = new ServiceModel(url);
            service.setRegistered(serviceIndex.authIds().contains(url));
            final ServiceModel known = services.putIfAbsent(url, service);
            if (known != null) {
                service = known;
            }
        }
        serviceUrl = url;
        return service;
    }

    /** Whether the connection is up (its handshake answered). */
    public final boolean values() {
        return connection.isConnected();
    }

    /**
     * Connects to a service: the first one the service store holds, else the one last asked for by
     * URL. Without any service the callback hears SERVICE_UNAVAILABLE.
     */
    public final void valueOf(ConnectionContext.Action action, ConnectionContext.Event event, final ConnectCallback callback) {
        LoggerHolder.log(Log.DEBUG, event.name());
        final List<java.lang.String> ids = serviceIndex.authIds();
        final java.lang.String url = ids.isEmpty() ? serviceUrl : ids.get(0);
        if (url == null) {
            if (callback != null) {
                mainThreadExecutor.dispatch(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(com.fensatia.sdk.Error.SERVICE_UNAVAILABLE);
                    }
                });
            }
            return;
        }
        connection.setAction(action);
        connection.connect(url, handshake(), legacyKeys, valueOf(url).getCredentials(), callback);
    }

    /** Closes the connection; the connection listeners then hear onDisconnected. */
    public final void AppMultifactor(ConnectionContext.Action action, ConnectionContext.Event event) {
        LoggerHolder.log(Log.DEBUG, event.name());
        connection.setAction(action);
        connection.disconnect();
    }

    /**
     * Answers an auth. Answering is not carried yet: the callback hears OPERATION_NOT_SUPPORTED.
     */
    public final void valueOf(final onUpdate auth, final com.fensatia.sdk.callback.AuthAnswerCallback callback) {
        LoggerHolder.log(Log.ERROR, "sendAuthAnswer is not carried yet");
        final ServiceWrapper service = new ServiceWrapper(valueOf(auth.getServiceId()));
        mainThreadExecutor.dispatch(new Runnable() {
            @Override
            public void run() {
                callback.onError(service, com.fensatia.sdk.Error.OPERATION_NOT_SUPPORTED, auth);
            }
        });
    }

    /**
     * The offline auth answer (an OTP). Not carried yet; OtpCallback takes no error, so it is
     * only logged.
     */
    public final void processOffline(OfflineAuthRequest auth, com.fensatia.sdk.callback.OtpCallback callback) {
        LoggerHolder.log(Log.ERROR, "processOfflineAuthAnswer is not carried yet");
    }

    /**
     * Starts a call to action. Not carried yet: the callback hears OPERATION_NOT_SUPPORTED.
     */
    public final void initiate(final com.fensatia.sdk.callstoaction.CallToAction callToAction,
                               final com.fensatia.sdk.callstoaction.InitiateCallToActionCallback callback) {
        LoggerHolder.log(Log.ERROR, "initiateCallToAction is not carried yet");
        final ServiceWrapper service = new ServiceWrapper(valueOf(callToAction.getServiceId()));
        mainThreadExecutor.dispatch(new Runnable() {
            @Override
            public void run() {
                callback.onError(service, com.fensatia.sdk.Error.OPERATION_NOT_SUPPORTED, callToAction);
            }
        });
    }

    /**
     * Sends the changed push config (the provider channel's update). The provider channel is not
     * carried yet, so it is logged.
     */
    public final void updatePushConfig() {
        LoggerHolder.log(Log.ERROR, "push config update is not carried yet");
    }

    /** The secure data (JWE lock and unlock) is not carried yet. */
    public final com.fensatia.sdk.SecureData getSecureData() {
        throw new UnsupportedOperationException("secure data is not carried yet");
    }

    /**
     * What the push handlers call with a context message for a service; context collection is not
     * carried yet, so it is logged.
     */
    public final onConnected getPushOptions() {
        return new onConnected() {
            @Override
            public void valueOf(getMeasuredState message, java.lang.String serviceId) {
                LoggerHolder.log(Log.ERROR, "context message for " + serviceId + " is not carried yet");
            }
        };
    }

    /**
     * Keeps a device status (such as "biometric_enrolment_status") that the next handshake
     * reports.
     */
    public final void saveStatus(java.lang.String name, java.lang.String value) {
        statuses.put(name, value);
    }

    /**
     * The device's side of the handshake, filled from the device info as the message builder
     * expects it.
     */
    private removeListener handshake() {
        final removeListener request = new removeListener();
        request.getTimestamp = "1.0";
        request.valueOf = deviceInfo.getId();
        request.AppMultifactor = deviceInfo.getButtons();
        request.values = deviceInfo.getCategory();
        request.getChallenge = deviceInfo.AppMultifactor();
        request.getAuthId = deviceInfo.Auth();
        request.getId = deviceInfo.getText();
        request.Auth = deviceInfo.getTitle();
        request.getTitle = info.getOsPrivilege() == Info.OsPrivilege.ROOT ? "root" : "default";
        final java.lang.String biometricStatus = statuses.get("biometric_enrolment_status");
        request.getServiceId = biometricStatus != null ? biometricStatus : enrolmentStatusProvider.getBiometricEnrolmentStatus().name();
        request.getButtons = System.currentTimeMillis();
        return request;
    }
}
