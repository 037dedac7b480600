/*
 * Serves as the single entry point to the SDK. `init` builds one shared instance, and its
 * constructor starts a background thread, picks the key path, opens the main and legacy databases,
 * and runs a one-time migration while the schema version is below 1. It then wires the `core` and
 * `connectionController` objects that most public methods delegate to. Connection calls go to
 * `connectionController`, and service lookups go through `core`. Auth answers and calls to action
 * are checked on the caller's thread and then posted to the background handler. Listener
 * registration goes to one static `SessionListeners`, so it works before `init`; `get` and
 * instance methods need `init` first.
 */
package com.fensatia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.fensatia.sdk.callback.AuthAnswerCallback;
import com.fensatia.sdk.callback.ConnectCallback;
import com.fensatia.sdk.callback.OtpCallback;
import com.fensatia.sdk.callstoaction.CallToAction;
import com.fensatia.sdk.callstoaction.CallToActionSyncListener;
import com.fensatia.sdk.callstoaction.DeferrableAuthListener;
import com.fensatia.sdk.callstoaction.InitiateCallToActionCallback;
import com.fensatia.sdk.internal.Log;
import com.fensatia.sdk.internal.DataMerger;
import com.fensatia.sdk.internal.FensatiaDatabase;
import com.fensatia.sdk.internal.HandlerDispatcher;
import com.fensatia.sdk.internal.LoggerHolder;
import com.fensatia.sdk.internal.PermissionChecker;
import com.fensatia.sdk.internal.ServiceWrapper;
import com.fensatia.sdk.internal.SessionListeners;
import com.fensatia.sdk.internal.SignatureKeyStore;
import com.fensatia.sdk.internal.SolidColorLayers;
import com.fensatia.sdk.internal.getBackgroundTintMode;
import com.fensatia.sdk.internal.getCallingPid;
import com.fensatia.sdk.internal.getScrollY;
import com.fensatia.sdk.internal.setCallingWorkSourceUid;
import com.fensatia.sdk.internal.setScrollY;
import com.fensatia.sdk.internal.AppContextHelper;
import com.fensatia.sdk.internal.AuthRecordStore;
import com.fensatia.sdk.internal.onUpdate;
import com.fensatia.sdk.internal.AuthStatusProvider;
import com.fensatia.sdk.internal.AuthCoordinator;
import com.fensatia.sdk.internal.CallToActionStore;
import com.fensatia.sdk.internal.CertificateStore;
import com.fensatia.sdk.internal.ChallengeTransformer;
import com.fensatia.sdk.internal.setForegroundTintMode;
import com.fensatia.sdk.internal.ConnectionState;
import com.fensatia.sdk.internal.DefaultConnectionState;
import com.fensatia.sdk.internal.Environment;
import com.fensatia.sdk.internal.AesGcmCipher;
import com.fensatia.sdk.internal.SecretKeyProvider;
import com.fensatia.sdk.internal.getAttributeSourceResourceMap;
import com.fensatia.sdk.internal.getVersion;
import com.fensatia.sdk.internal.setScaleX;
import com.fensatia.sdk.internal.setTag;
import com.fensatia.sdk.internal.KeyManager;
import com.fensatia.sdk.internal.KeyProvider;
import com.fensatia.sdk.internal.KeyRecordParser;
import com.fensatia.sdk.internal.KeyRecordStore;
import com.fensatia.sdk.internal.LegacyDatabase;
import com.fensatia.sdk.internal.LegacyStore;
import com.fensatia.sdk.internal.MigrationStep;
import com.fensatia.sdk.internal.NameValue;
import com.fensatia.sdk.internal.NotificationStore;
import com.fensatia.sdk.internal.setActivated;
import com.fensatia.sdk.internal.OfflineAuthRequest;
import com.fensatia.sdk.internal.OfflineOtpProvider;
import com.fensatia.sdk.internal.OtpGenerator;
import com.fensatia.sdk.internal.PinStore;
import com.fensatia.sdk.internal.Process;
import com.fensatia.sdk.internal.ProviderSolver;
import com.fensatia.sdk.internal.PushColor;
import com.fensatia.sdk.internal.PushConfigDecoder;
import com.fensatia.sdk.internal.PushConfigEncoder;
import com.fensatia.sdk.internal.PushConfigRepository;
import com.fensatia.sdk.internal.PushConfigStorage;
import com.fensatia.sdk.internal.PushConfigStore;
import com.fensatia.sdk.internal.onConnected;
import com.fensatia.sdk.internal.PushProvider;
import com.fensatia.sdk.internal.PushSupplier;
import com.fensatia.sdk.internal.RandomSecretGenerator;
import com.fensatia.sdk.internal.registerForContextMenu;
import com.fensatia.sdk.internal.SecretGenerator;
import com.fensatia.sdk.internal.ServiceRecordStore;
import com.fensatia.sdk.internal.SettingsRepository;
import com.fensatia.sdk.internal.SettingsStore;
import com.fensatia.sdk.internal.StatusStore;
import com.fensatia.sdk.internal.onContextItemSelected;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TransaktSDK implements Transakt {

    /**
     * Created at class load, so the static setters can register listeners before `init`. The same
     * object is later handed to `AuthCoordinator` and to `core`, which lets them see every
     * listener registered through this class.
     */
    private static final SessionListeners listeners = new SessionListeners();
    /**
     * Holds the nine stores built in the constructor. Its `values().authIds()` list feeds both the
     * migration and `getRegisteredServices`.
     */
    private final setTag serviceStore;
    private final registerForContextMenu core;
    private final getScrollY connectionController;
    /**
     * Looper of the `sdk_background_thread` thread started in the constructor. It backs `handler`
     * and the background `HandlerDispatcher`.
     */
    private final Looper looper;
    /**
     * Every task posted here runs in order on the single background thread. `sendAuthAnswer`,
     * `processOfflineAuthAnswer` and `initiateCallToAction` therefore reach `core` one at a time,
     * in posting order.
     */
    private final Handler handler;
    private AuthStatusProvider enrolmentStatusProvider;
    /**
     * Volatile so the unlocked first check in `init` sees a fully built instance once another
     * thread has assigned it.
     */
    private volatile static TransaktSDK instance;
    /**
     * Static and assigned only in the constructor. `getInfo` uses a null value here to tell that
     * `init` has not run yet.
     */
    private static setForegroundTintMode configBuilder;
    private PushConfigService pushConfigService;
    private PushMessageService pushMessageService;

    private TransaktSDK(Context context) {
        // Only the application context is used from here on, so the long-lived singleton holds no
        // reference to a shorter-lived context such as an Activity.
        final Context applicationContext = context.getApplicationContext();
        configBuilder = createConfigBuilder(applicationContext);
        configBuilder.setSecurityLevel((setForegroundTintMode.Level) null);
        configBuilder.setLogLevel(null);
        // Opened before any store is built, because every store below except the legacy one wraps
        // this same database.
        final SQLiteDatabase database = FensatiaDatabase.open(applicationContext);
        final HandlerThread handlerThread = new HandlerThread("sdk_background_thread");
        // The thread must be started before `getLooper`, because `HandlerThread.getLooper` returns
        // null for a thread that is not alive, and `handler` would then fail to construct.
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new Handler(looper);
        //Initialise process
        Process.getInstance();
        // The same two network permissions are checked again in `init` before this constructor
        // runs.
        PermissionChecker.enforcePermissions(applicationContext, "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET");

        final AppContextHelper contextHelper = new AppContextHelper(applicationContext);
        // The key built from the auth id is the default key holder. It is also the input for
        // resolving `legacyKeys` on the next line.
        final com.fensatia.sdk.internal.BiometricEnrolmentStatus appKey = new com.fensatia.sdk.internal.BiometricEnrolmentStatus(SignatureKeyStore.getAuthId(applicationContext));
        NameValue legacyKeys = KeyManager.resolve(contextHelper, appKey);

        // `Log` is built from the platform API level, and its two checks below choose between
        // three key paths.
        Log log = new Log(Build.VERSION.SDK_INT);
        getVersion appKeyHolder;
        // There are three cases. When both checks pass, a mirror cipher over the cached secret key
        // replaces both `legacyKeys` and the key holder. When only the first check passes, the key
        // holder stays `appKey`, and the cached key, if present, is passed once to
        // `KeyManager.resolve`. When the first check fails, the key holder is simply `appKey`.
        if (log.AppMultifactor()) {
            if (log.getAuthId()) {
                AesGcmCipher mirrorKeyProvider = new AesGcmCipher(SecretKeyProvider.getCachedKey());
                legacyKeys = KeyManager.resolveWithMirror(contextHelper, appKey, mirrorKeyProvider);
                appKeyHolder = mirrorKeyProvider;
            } else {
                if (SecretKeyProvider.isKeyPresent()) {
                    // The returned value is not kept, so this call matters only for its side
                    // effects.
                    KeyManager.resolve(contextHelper, new AesGcmCipher(SecretKeyProvider.getCachedKey()), appKey);
                }
                appKeyHolder = appKey;
            }
        } else {
            appKeyHolder = appKey;
        }

        final KeyProvider keyProvider = new KeyProvider(contextHelper, appKeyHolder);
        // The database key is derived from the key material of `keyProvider`, which wraps
        // whichever holder the branch above chose. Changing that branch therefore changes the key
        // the database is opened with.
        final com.fensatia.sdk.internal.BiometricEnrolmentStatus databaseKey = new com.fensatia.sdk.internal.BiometricEnrolmentStatus(keyProvider.getKeyMaterial().getEncoded());
        // `needUpgrade(1)` is true while the stored version is below 1. At version 1 the new key
        // is installed at once. Below 1 the old cipher is left in place, so the migration can read
        // it first and swap it afterwards.
        if (!database.needUpgrade(1)) {
            FensatiaDatabase.setCipher(databaseKey);
        }
        final SecretGenerator secretGenerator = new RandomSecretGenerator();
        final DataMerger appContentProvider = new DataMerger(applicationContext, looper, listeners.getLocationHolder());
        final ChallengeTransformer challengeTransformer = new ChallengeTransformer(applicationContext, log);
        final OtpGenerator otpGenerator = new OtpGenerator(challengeTransformer);
        // `generate()` is called once here, so the offline OTP provider keeps one secret for the
        // life of the instance. The same generator object is also passed to `core`.
        final OfflineOtpProvider offlineOtpProvider = new OfflineOtpProvider(secretGenerator.generate(), otpGenerator);
        final PinStore pinStore = new PinStore(database);
        final ProviderSolver expiryNotifier = new ProviderSolver();
        final PushSupplier pushProvider = new PushSupplier(pinStore);
        final ConnectionState connectionState = new DefaultConnectionState();
        // Kept as a field because `getBiometricEnrolmentStatus` queries it directly. It shares the
        // background handler, the `PinStore` and the static listeners with the rest of the SDK.
        enrolmentStatusProvider = new AuthCoordinator(applicationContext, handler, pushProvider, pinStore, listeners, connectionState, expiryNotifier);
        final setCallingWorkSourceUid deviceInfo = new setCallingWorkSourceUid(applicationContext, log);
        // There are two dispatchers. One posts to the background thread and the other to the main
        // looper, and both are handed to `core`; `connectionController` gets only the background
        // one.
        final HandlerDispatcher backgroundExecutor = new HandlerDispatcher(handler);
        final HandlerDispatcher mainThreadExecutor = new HandlerDispatcher(new Handler(Looper.getMainLooper()));

        final ServiceRecordStore serviceRecordStore = new ServiceRecordStore(database);
        final CertificateStore certificateStore = new CertificateStore(database);
        final AuthRecordStore authRecordStore = new AuthRecordStore(database);
        final StatusStore statusStore = new StatusStore(database);
        final KeyRecordStore keyRecordStore = new KeyRecordStore(database, new KeyRecordParser());
        // A second, separate database is opened in private mode. Only `LegacyStore` reads it, and
        // through that store it feeds `SettingsRepository` and `core`.
        final SQLiteDatabase legacyDatabase = context.openOrCreateDatabase("a", Context.MODE_PRIVATE, null);
        final LegacyDatabase legacyDb = new LegacyDatabase(legacyDatabase);
        final LegacyStore legacyStore = new LegacyStore(legacyDb);
        final NotificationStore notificationStore = new NotificationStore(database);
        final CallToActionStore callToActionStore = new CallToActionStore(database);
        final SettingsStore settingsStore = new SettingsStore(database);
        // Combines the current settings table with the legacy store, so settings can be served
        // from either source.
        final SettingsRepository settingsRepository = new SettingsRepository(settingsStore, legacyStore);
        final PushConfigStore pushConfigStore = new PushConfigStore(database);
        // The aggregate must exist before the migration, because the migration reads the stored
        // auth ids through `serviceStore.values()`.
        serviceStore = new getAttributeSourceResourceMap(certificateStore, statusStore, serviceRecordStore, keyRecordStore, authRecordStore, notificationStore, callToActionStore, settingsRepository, pushConfigStore);
        // Each migration step receives the old cipher, the new database key and every stored auth
        // id. The steps run in list order, so `pinStore` is migrated first and `keyRecordStore`
        // last.
        if (database.needUpgrade(1)) {
            List<MigrationStep> migrationSteps = new ArrayList<>();
            migrationSteps.add(pinStore);
            migrationSteps.add(serviceRecordStore);
            migrationSteps.add(certificateStore);
            migrationSteps.add(authRecordStore);
            migrationSteps.add(statusStore);
            migrationSteps.add(keyRecordStore);
            // The constructor is only called from `init`, which already holds this class lock. On
            // that path this block re-enters the lock.
            synchronized (TransaktSDK.class) {
                getVersion legacyKey = FensatiaDatabase.getCipher();
                try {
                    List<String> serviceIds = serviceStore.values().authIds();
                    for (MigrationStep step : migrationSteps) {
                        step.migrate(legacyKey, databaseKey, serviceIds);
                    }
                } catch (setScaleX e) {
                    LoggerHolder.log(android.util.Log.ERROR, "Migration failed. Will attempt recovery.");
                }
            }
            database.setVersion(1);
            FensatiaDatabase.setCipher(databaseKey);
        }

        final PushConfigStorage pushConfigStorage = new PushConfigStorage(applicationContext);
        final PushConfigEncoder pushConfigEncoder = new PushConfigEncoder();
        final PushConfigDecoder pushConfigDecoder = new PushConfigDecoder();
        // The repository combines a context-backed storage with an encoder and a decoder. The
        // resulting `pushConfigService` is built before `core` because `core` takes it as an
        // argument.
        final PushConfigRepository pushConfigRepository = new PushConfigRepository(pushConfigStorage, pushConfigEncoder, pushConfigDecoder);
        final onContextItemSelected configChangeListener = new onContextItemSelected();
        pushConfigService = new getBackgroundTintMode(
                pushConfigRepository,
                configChangeListener
        );
        // getConfig() is static and delegates to the core class, so it can be called here before core has
        // been assigned.
        core = new registerForContextMenu(backgroundExecutor, mainThreadExecutor, secretGenerator, offlineOtpProvider,
                configBuilder, getConfig().getSecurityConfig(), contextHelper, legacyKeys, appKeyHolder,
                enrolmentStatusProvider, appContentProvider, deviceInfo, challengeTransformer, serviceStore.values(),
                listeners, pushConfigService, legacyStore
        );

        // All connection state calls in this class go through this object. It runs its work on the
        // background dispatcher against `core`.
        connectionController = new setScrollY(backgroundExecutor, core);

        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }

    /**
     * Static, so a logger can be installed before `init` and captures the SDK's own log lines from
     * the start.
     */
    public static void setLogger(Logger logger) {
        LoggerHolder.log(android.util.Log.DEBUG, "setLogger");
        LoggerHolder.setLogger(logger);
    }

    /**
     * The null check and the permission check run on every call, even when an instance already
     * exists. Double-checked locking on the volatile field builds at most one instance. Later
     * calls return that first instance, whatever `Application` they pass.
     */
    public static TransaktSDK init(Application application) {
        if (application == null) {
            throw new NullPointerException("'application' must not be null");
        }
        PermissionChecker.enforcePermissions(application, "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET");
        if (instance == null) {
            synchronized (TransaktSDK.class) {
                if (instance == null) {
                    instance = new TransaktSDK(application);
                }
            }
        }
        return instance;
    }

    /**
     * Throws a plain `RuntimeException` until `init` has assigned the instance; it never creates
     * one itself.
     */
    public static TransaktSDK get() {
        if (instance == null) {
            throw new RuntimeException("You must call TransaktSDK.init() before use");
        }
        return instance;
    }

    @Override
    public void connect() {

        // Passes a null callback, so the caller gets no direct result and only registered
        // connection listeners hear about the outcome.
        connect(null);
    }

    @Override
    public void connect(ConnectCallback connectCallback) {

        // Delegates to `connectionController`, which uses the background dispatcher it was built
        // with.
        connectionController.getChallenge(connectCallback);
    }

    @Override
    public void disconnect() {

        connectionController.valueOf();
    }

    @Override
    public boolean isConnected() {

        // Answers from `connectionController`'s current state, synchronously on the caller's
        // thread.
        return connectionController.AppMultifactor();
    }

    @Override
    public ConnectionContext getConnectionContext() {
        LoggerHolder.log(android.util.Log.DEBUG, "getConnectionContext");
        return core.getConnectionContext();
    }

    @Override
    public Service getService(String url) {
        LoggerHolder.log(android.util.Log.DEBUG, "getService");
        // Each call wraps a fresh `ServiceWrapper` around what `core` returns for the URL. Whether
        // two results compare equal depends on `ServiceWrapper`.
        return new ServiceWrapper(core.valueOf(url));
    }

    @Override
    public Service getServiceForOfflineAuth(String qrCode) throws InvalidQrCodeException {
        // The URL is parsed out of the QR payload. An empty result, for example from a malformed
        // code, is rejected before `core` is consulted.
        final String url = new setActivated(qrCode).getChallenge();
        if (url.isEmpty()) {
            throw new InvalidQrCodeException("Offline auth payload malformed");
        }
        return new ServiceWrapper(core.valueOf(url));
    }

    /**
     * Builds one wrapper per stored auth id, so an empty store gives an empty set. Duplicates
     * collapse only if `ServiceWrapper` defines equality. The returned view cannot be modified, so
     * callers cannot change the SDK's set.
     */
    @Override
    public Set<Service> getRegisteredServices() {
        LoggerHolder.log(android.util.Log.DEBUG, "getRegisteredServices");
        final Set<Service> services = new HashSet<>();
        for (String url : serviceStore.values().authIds()) {
            services.add(new ServiceWrapper(core.valueOf(url)));
        }
        return Collections.unmodifiableSet(services);
    }

    /**
     * Get this device's biometrics enrolment status for use with TransaktSDK.
     * @return {@link BiometricEnrolmentStatus}
     */
    public BiometricEnrolmentStatus getBiometricEnrolmentStatus() {

        // The status is read fresh on every call, and its enum name is saved through `core` under
        // `biometric_enrolment_status`. The stored value therefore always reflects the latest
        // query.
        final BiometricEnrolmentStatus status = enrolmentStatusProvider.getBiometricEnrolmentStatus();
        core.saveStatus("biometric_enrolment_status", status.name());
        return status;
    }

    public static Logger getLogger() {
        LoggerHolder.log(android.util.Log.DEBUG, "getLogger");
        return LoggerHolder.getLogger();
    }

    /**
     * Static and shared with every instance, like the other `set...Listener` methods. It goes
     * through the set call of `SessionListeners`, unlike the add and remove calls of the instance
     * methods.
     */
    public static void setConnectionListener(ConnectionListener connectionListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setConnectionListener");
        listeners.setConnectionListener(connectionListener);
    }

    @Override
    public Transakt addListener(ConnectionListener connectionListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addConnectionListener");
        listeners.addConnectionListener(connectionListener);
        return this;
    }

    @Override
    public Transakt removeListener(ConnectionListener connectionListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addConnectionListener");
        listeners.removeConnectionListener(connectionListener);
        return this;
    }

    public static void setRegisterListener(RegisterListener registerListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setRegisterListener");
        listeners.setRegisterListener(registerListener);
    }

    @Override
    public Transakt addListener(RegisterListener registerListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addRegisterListener");
        listeners.addRegisterListener(registerListener);
        return this;
    }

    @Override
    public Transakt removeListener(RegisterListener registerListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeRegisterListener");
        listeners.removeRegisterListener(registerListener);
        return this;
    }

    /**
     * Only `add` and `remove` exist for auth listeners, with no static setter.
     */
    @Override
    public Transakt addListener(AuthListener authListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addAuthListener");
        listeners.addAuthListener(authListener);
        return this;
    }

    @Override
    public Transakt removeListener(AuthListener authListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeAuthListener");
        listeners.removeAuthListener(authListener);
        return this;
    }

    public static void setNotifyListener(NotifyListener notifyListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setNotifyListener");
        listeners.setNotifyListener(notifyListener);
    }

    @Override
    public Transakt addListener(NotifyListener notifyListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addNotifyListener");
        listeners.addNotifyListener(notifyListener);
        return this;
    }

    @Override
    public Transakt removeListener(NotifyListener notifyListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeNotifyListener");
        listeners.removeNotifyListener(notifyListener);
        return this;
    }

    /**
     * Registration is kept in the shared static `listeners`, and removing a listener that was
     * never added is left to `SessionListeners`.
     */
    @Override
    public Transakt addListener(TDataListener tDataListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addTDataListener");
        listeners.addTDataListener(tDataListener);
        return this;
    }

    @Override
    public Transakt removeListener(TDataListener tDataListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeTDataListener");
        listeners.removeTDataListener(tDataListener);
        return this;
    }

    /**
     * App PIN and offline app PIN listeners are registered through separate calls, so adding one
     * does not register the other.
     */
    @Override
    public Transakt addListener(AppPinListener appPinListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addAppPinListener");
        listeners.addAppPinListener(appPinListener);
        return this;
    }

    @Override
    public Transakt removeListener(AppPinListener appPinListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeAppPinListener");
        listeners.removeAppPinListener(appPinListener);
        return this;
    }

    @Override
    public Transakt addListener(OfflineAppPinListener offlineAppPinListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addOfflineAppPinListener");
        listeners.addOfflineAppPinListener(offlineAppPinListener);
        return this;
    }

    @Override
    public Transakt removeListener(OfflineAppPinListener offlineAppPinListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeOfflineAppPinListener");
        listeners.removeOfflineAppPinListener(offlineAppPinListener);
        return this;
    }

    public static void setOtpListener(OtpListener otpListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setOtpListener");
        listeners.setOtpListener(otpListener);
    }

    @Override
    public Transakt addListener(OtpListener otpListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addOtpListener");
        listeners.addOtpListener(otpListener);
        return this;
    }

    @Override
    public Transakt removeListener(OtpListener otpListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeOtpListener");
        listeners.removeOtpListener(otpListener);
        return this;
    }

    public static void setFingerprintListener(FingerprintListener fingerprintListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setFingerprintListener");
        listeners.setFingerprintListener(fingerprintListener);
    }

    @Override
    public Transakt addListener(FingerprintListener fingerprintListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setFingerprintListener");
        listeners.addFingerprintListener(fingerprintListener);
        return this;
    }

    @Override
    public Transakt removeListener(FingerprintListener fingerprintListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "setFingerprintListener");
        listeners.removeFingerprintListener(fingerprintListener);
        return this;
    }

    /**
     * Like every `add`/`remove` pair here, this logs at debug level and returns this instance for
     * chaining.
     */
    @Override
    public Transakt addListener(AppMultifactorListener appMultifactorListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addAppMultifactorListener");
        listeners.addAppMultifactorListener(appMultifactorListener);
        return this;
    }

    @Override
    public Transakt removeListener(AppMultifactorListener appMultifactorListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeAppMultifactorListener");
        listeners.removeAppMultifactorListener(appMultifactorListener);
        return this;
    }

    /**
     * Call-to-action sync listeners are kept apart from the deferrable auth listeners registered
     * below.
     */
    @Override
    public Transakt addListener(CallToActionSyncListener syncListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addCallToActionSyncListener");
        listeners.addCallToActionSyncListener(syncListener);
        return this;
    }

    @Override
    public Transakt removeListener(CallToActionSyncListener syncListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeCallToActionSyncListener");
        listeners.removeCallToActionSyncListener(syncListener);
        return this;
    }

    @Override
    public Transakt addListener(DeferrableAuthListener authListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addDeferrableAuthListener");
        listeners.addDeferrableAuthListener(authListener);
        return this;
    }

    @Override
    public Transakt removeListener(DeferrableAuthListener authListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeDeferrableAuthListener");
        listeners.removeDeferrableAuthListener(authListener);
        return this;
    }

    @Override
    public Transakt addListener(UserNotificationSyncListener userNotificationSyncListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addUserNotificationSyncListener");
        listeners.addUserNotificationSyncListener(userNotificationSyncListener);
        return this;
    }

    @Override
    public Transakt removeListener(UserNotificationSyncListener userNotificationSyncListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeUserNotificationSyncListener");
        listeners.removeUserNotificationSyncListener(userNotificationSyncListener);
        return this;
    }

    /**
     * Location permission listeners are kept in the same shared object that `DataMerger` reads its
     * location holder from.
     */
    @Override
    public Transakt addListener(LocationPermissionListener locationPermissionListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "addLocationPermissionListener");
        listeners.addLocationPermissionListener(locationPermissionListener);
        return this;
    }

    @Override
    public Transakt removeListener(LocationPermissionListener locationPermissionListener) {
        LoggerHolder.log(android.util.Log.DEBUG, "removeLocationPermissionListener");
        listeners.removeLocationPermissionListener(locationPermissionListener);
        return this;
    }

    /**
     * Both checks run on the caller's thread, so bad input fails at once rather than on the
     * background thread. A null `auth` fails the `instanceof` test and gets "Invalid Auth".
     */
    @Override
    public void sendAuthAnswer(final Auth auth, final AuthAnswerCallback authAnswerCallback) {
        LoggerHolder.log(android.util.Log.DEBUG, "sendAuthAnswer");
        if (authAnswerCallback == null) {
            throw new IllegalArgumentException(LoggerHolder.join("AuthAnswerCallback not set"));
        }
        if (!(auth instanceof onUpdate)) {
            throw new IllegalArgumentException(LoggerHolder.join("Invalid Auth"));
        }
        // Posting moves `core`'s answer handling onto the background thread, so this method
        // returns before the answer is sent. The result arrives only through the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                core.valueOf((onUpdate)auth, authAnswerCallback);
            }
        });

    }

    /**
     * Offline answers are validated the same way, but the accepted type is `OfflineAuthRequest`. A
     * normal `onUpdate` auth is therefore rejected here.
     */
    @Override
    public void processOfflineAuthAnswer(final Auth auth, final OtpCallback otpCallback) {
        LoggerHolder.log(android.util.Log.DEBUG, "processOfflineAuthAnswer");
        if (otpCallback == null) {
            throw new IllegalArgumentException(LoggerHolder.join("OtpAnswerCallback not set"));
        }
        if (!(auth instanceof OfflineAuthRequest)) {
            throw new IllegalArgumentException(LoggerHolder.join("Invalid Auth"));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread. The OTP is delivered through `otpCallback`, not
                // returned.
                core.processOffline((OfflineAuthRequest)auth, otpCallback);
            }
        });
    }

    /**
     * Only the callback is checked here. A null `callToAction` is still posted and reaches `core`
     * unchanged.
     */
    @Override
    public void initiateCallToAction(final CallToAction callToAction, final InitiateCallToActionCallback initiateCallToActionCallback) {
        LoggerHolder.log(android.util.Log.DEBUG, "initiateCallToAction");
        if (initiateCallToActionCallback == null) {
            throw new IllegalArgumentException(LoggerHolder.join("InitiateCallToActionCallback not set"));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                core.initiate(callToAction, initiateCallToActionCallback);
            }
        });
    }

    @Override
    public PushMessageService getPushMessageService() {

        // Built on the first call and cached. Later calls return the same service, built from
        // `core`'s secure data and push options as they were at that first call.
        if (pushMessageService == null){
            final PushProvider push = new PushProvider(core);
            final PushColor color = new PushColor();
            final SecureData secureData = core.getSecureData();
            final onConnected settings = core.getPushOptions();
            // Both `connectionController` and the push provider over `core` go in, so the push
            // service works against the same connection and core as the rest of the SDK.
            final SolidColorLayers builder = new SolidColorLayers(push, connectionController, secureData, color, settings);
            pushMessageService = builder.build();
        }
        return pushMessageService;
    }

    @Override
    public PushConfigService getPushConfigService() {
        // Built once in the constructor, so every call returns the same object.
        return pushConfigService;
    }

    public static Info getInfo() {
        LoggerHolder.log(android.util.Log.DEBUG, "getInfo");

        // Read through the static `getConfig`, so this line works even before `init`. Both return
        // paths pair the same security config with a builder.
        final SecurityConfig securityConfig = getConfig().getSecurityConfig();
        // Before init() has run there is no config builder yet, so one without a context is used.
        if(configBuilder == null){
            return new getCallingPid(createConfigBuilder(null), securityConfig);
        }
        return new getCallingPid(configBuilder, securityConfig);
    }

    public static Config getConfig() {
        LoggerHolder.log(android.util.Log.DEBUG, "getConfig");
        // Delegates to a static method of `registerForContextMenu`, which does not need an
        // instance. That is why the constructor and `getInfo` can call it before `core` exists.
        return registerForContextMenu.getConfig();
    }

    /**
     * Builds the config builder (the security-check registry) from the app's environment. The context may be null.
     */
    private static setForegroundTintMode createConfigBuilder(Context context) {
        setForegroundTintMode configBuilder = new setForegroundTintMode();
        // Fills app id, version and device id, in that order, from `Environment`. The constructor
        // then sets both levels on the returned builder, while the builder `getInfo` makes without
        // `init` keeps only these three fields.
        configBuilder.setAppId(Environment.getAppId(context));
        configBuilder.setVersion(Environment.getVersion(context));
        configBuilder.setDeviceId(Environment.getDeviceId(context));
        return configBuilder;
    }
}
