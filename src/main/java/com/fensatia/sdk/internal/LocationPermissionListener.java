/*
 * Dispatches server messages for one service, held in provider, to pending requests, stores, user
 * listeners and outbound queues. handleMessage first offers each raw message to TDataCallback and
 * CredentialMessageHandler, and handles code 65535 itself. The typed on* callbacks mostly remove
 * the pending request under a KEY and complete or fail it, or hand work to the service executor,
 * to runner for listener calls, or to a wrapped task that runs at once. Connection info is kept in
 * connectionListener and gates whether OTP and cert-pin values are queued. callback and flag
 * decide whether a connection update resumes or resets the observers.
 */
package com.fensatia.sdk.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

final class LocationPermissionListener implements ServerMessageHandler
{
    // Set to 0 once message 65535 has reset the connection observers; version changes are then ignored
    private int flag = 1;
    /**
     * Last version seen. onConnectionInfo compares incoming versions with it and replaces it when
     * they differ while flag is still 1.
     */
    private CertificatePinnerCallback callback = new CertificatePinnerCallback("1.17");

    final ServiceModel provider;

    private final ResponseBuilder offlineReceiver;
    private final CallbackExecutor runner;
    private final OtpStore authHandler;
    private final ServiceRecordStore notifier;
    private final ServiceEntryStore logHandler;
    private final OfflineAnswerStore answerHandler;
    private final ListenerRegistry config;
    private final AnswerProcessor setter;
    private final StateStore stateHandler;
    private final NotifyListener notifyListener;
    private final ConnectionState connectionListener;
    private final MessageQueue visibilityHandler;
    private final VersionStore observer;

    LocationPermissionListener(
        ServiceModel authProvider,
        ResponseBuilder offlineReceiver,
        CallbackExecutor runner,
        OtpStore authHandler,
        ServiceRecordStore notifier,
        ServiceEntryStore logHandler,
        OfflineAnswerStore answerHandler,
        ListenerRegistry config,
        AnswerProcessor setter,
        StateStore stateHandler,
        NotifyListener notifyListener,
        MessageQueue visibilityHandler,
        VersionStore observer)
    {
        this.provider = authProvider;
        this.offlineReceiver = offlineReceiver;
        this.runner = runner;
        this.authHandler = authHandler;
        this.notifier = notifier;
        this.logHandler = logHandler;
        this.answerHandler = answerHandler;
        this.config = config;
        this.setter = setter;
        this.stateHandler = stateHandler;
        this.notifyListener = notifyListener;
        // Created here rather than passed in, so only onConnectionInfo feeds it, and sendOtp and
        // sendCertPins read it.
        this.connectionListener = new DefaultConnectionState();
        this.visibilityHandler = visibilityHandler;
        this.observer = observer;
    }

    CertificatePinnerCallback getCallback()
    {
        return callback;
    }

    int getFlag()
    {
        return flag;
    }

    ConnectionState getConnectionListener()
    {
        return this.connectionListener;
    }

    @Override
    public void onRegisterResponse(final RegisterResponse sendDisplaySMS)
    {
        // Taking the pending registration out means a second or late response finds null and is
        // ignored.
        final PendingRegistration smsGateway = (PendingRegistration) provider.removePending(PendingRegistration.KEY);
        if (smsGateway == null)
            return;

        final RequestResult request = new RequestResult();
        request.id = sendDisplaySMS.id;
        request.serviceId = provider.getTitle();

        // The success task runs on the service executor, not on the thread that delivered the
        // message.
        provider.getExecutor().submit(new DeferrableAuthListener.RegisterSuccessTask(smsGateway, request));
    }

    @Override
    public void onTextBox(TextBox sendOTPSMS)
    {
        // The pending OTP request is dropped without checking it existed, and the update task is
        // submitted either way.
        provider.removePending(OtpRequest.KEY);
        final OtpUpdate request = new OtpUpdate(sendOTPSMS, notifyListener, provider.getTitle());

        provider.getExecutor().submit(new DeferrableAuthListener.OtpUpdateTask(request));
    }

    @Override
    public void onToken(TokenMessage sendDisplaySMS)
    {
        final PendingTokenRequest notifyKeyboardVisibility = (PendingTokenRequest) provider.removePending(PendingTokenRequest.KEY);
        if (notifyKeyboardVisibility == null)
            return;

        notifyKeyboardVisibility.complete(new TokenResult(sendDisplaySMS));
    }

    @Override
    public void onTokenError(TokenError sendSMSError)
    {
        PendingTokenRequest notifyKeyboardVisibility = (PendingTokenRequest) provider.removePending(PendingTokenRequest.KEY);
        if (notifyKeyboardVisibility == null)
            return;

        // Code 150 maps to its own error. Every other code falls back to OPERATION_REMOTE_ERROR
        // carrying the server's message text.
        if (sendSMSError.code == 150)
        {
            notifyKeyboardVisibility.fail(com.fensatia.sdk.Error.MAXIMUM_SCOPES_REACHED);
            return;
        }

        com.fensatia.sdk.Error error = com.fensatia.sdk.Error.OPERATION_REMOTE_ERROR;
        error.setMessage(sendSMSError.message);
        notifyKeyboardVisibility.fail(error);
    }

    @Override
    public void onNotify(NotifyMessage offlineAuth)
    {
        final UserNotificationSyncListener syncState = new UserNotificationSyncListener(offlineAuth);

        // The listener is read when the message arrives. With none registered, the notification is
        // built and then dropped.
        final com.fensatia.sdk.listener.NotifyListener listener = config.getNotifyListener();
        if (listener != null)
        {
            runner.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onNotify(
                        new ServiceHandle(provider),
                        syncState);
                }
            });
        }
    }

    @Override
    public void onTData(get processPushError)
    {
        final com.fensatia.sdk.TData tData = new com.fensatia.sdk.TData();
        tData.setPayload(processPushError.valueOf);

        // Same delivery pattern as onNotify: the payload is wrapped first, then passed to the
        // registered listener on runner, or dropped if none is registered.
        final com.fensatia.sdk.listener.TDataListener dataListener = config.getTDataListener();
        if (dataListener != null)
        {
            runner.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    dataListener.onTData(
                        new ServiceHandle(provider),
                        tData);
                }
            });
        }
    }

    @Override
    public void onAck()
    {
        PendingAck providerRegisteredListener = (PendingAck) provider.removePending(PendingAck.KEY);
        if (providerRegisteredListener == null)
            return;

        providerRegisteredListener.complete();
    }

    @Override
    public void onConnectionInfo(ConnectionInfo connectionInfo)
    {
        // The info is stored before the version check, so sendOtp and sendCertPins see the newest
        // values even when observers are only resumed.
        connectionListener.update(connectionInfo);

        List<ConnectionObserver> listeners = provider.getObservers(PushMessageService.KEY);

        // Starting from "1.17": an equal version resumes every observer. A new version while flag
        // is 1 replaces callback and resets each observer with a fresh PushMessageService. A
        // repeat of that new version then resumes. Once flag is 0, every update resumes.
        if(flag == 0 || connectionInfo.version.equals(callback))
        {
            for (Iterator<ConnectionObserver> iterator = listeners.iterator(); iterator.hasNext();)
            {
                (iterator.next()).resume();
            }
        }
        else
        {
            callback = connectionInfo.version;
            for (ConnectionObserver notifications : listeners)
            {
                notifications.reset(new PushMessageService(provider));
            }
        }
    }

    @Override
    public void onOtp(OtpMessage sendVerifyResult)
    {
        // The OTP is saved before sendOtp and notifyOtp run, so both read the new value from
        // authHandler.
        provider.release(OtpSync.KEY);

        authHandler.save(
            provider.getTitle(),
            sendVerifyResult);

        sendOtp();
        notifyOtp();
    }

    @Override
    public void onOtpResponse(OtpResponse sendPush)
    {
        // The pending request is removed regardless of whether one was waiting, and the result
        // task carries the response id and this service's title.
        provider.removePending(OtpRequest.KEY);

        final RequestResult request = new RequestResult();
        request.serviceId = provider.getTitle();
        request.id = sendPush.id;

        provider.getExecutor().submit(new DeferrableAuthListener.OtpResultTask(request));
    }

    @Override
    public void onRegisterRejected()
    {
        final PendingRegistration smsGateway = (PendingRegistration) provider.removePending(PendingRegistration.KEY);
        if (smsGateway == null)
            return;

        // A rejected registration fails the waiting caller with AUTH_INVALID on the service
        // executor. Without a pending registration nothing happens.
        provider.getExecutor().submit(new DeferrableAuthListener.RegisterFailureTask(smsGateway, com.fensatia.sdk.Error.AUTH_INVALID));
    }

    @Override
    public void onPushServiceResult()
    {
        PushMessageServiceResult register = (PushMessageServiceResult) provider.removePending(PushMessageServiceResult.KEY);
        if (register == null)
            return;

        register.complete();

    }

    @Override
    public void onDisconnect(DisconnectRequest disconnectRequest)
    {
        final DisconnectResponse service = new DisconnectResponse();
        final ResponseStatus register = new ResponseStatus();

        // offlineReceiver fills the fresh response and status objects from the request. The
        // wrapped task is then run directly on the current thread, not submitted.
        offlineReceiver.buildDisconnectResponse(disconnectRequest, service, register);

        provider.getTaskWrapper().wrap(new PushMessage(provider,
            service,
            register)).run();
    }

    @Override
    public void onDisconnectComplete()
    {
        // Pairs with onDisconnect: the pending entry under PushMessage.KEY is dropped when the
        // server confirms completion.
        provider.removePending(PushMessage.KEY);
    }

    @Override
    public void onPushServiceRequest(PushServiceRequest request)
    {
        final PushServiceRequest requestMessage = new PushServiceRequest();
        final ResponseStatus register = new ResponseStatus();

        // Same build-then-run pattern as onDisconnect, using the push-service response builder.
        offlineReceiver.buildPushServiceResponse(request,
            requestMessage, 
            register);

        provider.getTaskWrapper().wrap(new PushMessageServiceCallback(provider,
            requestMessage, register)).run();
    }

    @Override
    public void onPushServiceComplete()
    {
        provider.removePending(PushMessageServiceCallback.KEY);
    }

    @Override
    public void onUserMessage(UserMessage message)
    {
        final UserMessage requestMessage = new UserMessage();
        final ResponseStatus register = new ResponseStatus();

        // Same build-then-run pattern, for user messages. The matching completion arrives through
        // onUserMessageComplete.
        offlineReceiver.buildUserResponse(message,
            requestMessage,
            register);
            
        provider.getTaskWrapper().wrap(new TDataListener(provider,
            requestMessage, register)).run();
    }

    @Override
    public void onUserMessageComplete()
    {
        provider.removePending(TDataListener.KEY);
    }

    @Override
    public void onServiceRecord(ServiceRecordMessage newDeviceNotification)
    {
        // The request is released before the record is stored, keyed by service title and the
        // record's key.
        provider.release(RegisterListener.KEY);

        notifier.put(provider.getTitle(), newDeviceNotification.key, newDeviceNotification.value);
    }

    @Override
    public void onServiceUpdate(ServiceUpdate revokeAuthMessage)
    {
        // Existing records and entries for this service are cleared before the new entries and
        // items are added. Cert pins are queued only after the stores are rebuilt, and the request
        // is released last.
        notifier.clear(provider.getTitle());
        logHandler.clear(provider.getTitle());

        for (Iterator<ServiceUpdate.Entry> stateContainer = revokeAuthMessage.entries.iterator(); stateContainer.hasNext();)
        {
            ServiceUpdate.Entry deviceDatum = (stateContainer.next());
            logHandler.add(provider.getTitle(), deviceDatum.key, deviceDatum.value);
        }

        for (Iterator<java.lang.String> deviceUuid = revokeAuthMessage.items.iterator(); deviceUuid.hasNext();)
            logHandler.add(provider.getTitle(), deviceUuid.next());

        sendCertPins();
        provider.release(ServiceUpdateRequest.KEY);
    }

    private void sendOtp()
    {
        // A null title becomes "", which is then used both as the version lookup key and as the
        // message origin.
        java.lang.String title = provider.getTitle() != null ? provider.getTitle() : "";
        if (!hasOtp(title))
            return;

        // Nothing is queued until a connection is ready, and the value comes from the last stored
        // ConnectionInfo.
        if (!connectionListener.isReady())
            return;

        final ConnectionInfo deviceConnection = connectionListener.getInfo();
        if (deviceConnection != null)
            send(title, deviceConnection.otpValue, ValueType.OTP);
    }

    private void sendCertPins()
    {
        java.lang.String title = provider.getTitle() != null ? provider.getTitle() : "";
        // Mirrors sendOtp but checks the CERT_PINS capability and sends the certPins field.
        if (!hasCert(title))
            return;

        if (!connectionListener.isReady())
            return;

        final ConnectionInfo deviceConnection = connectionListener.getInfo();
        if (deviceConnection != null)
            send(title, deviceConnection.certPins, ValueType.CERT_PINS);
    }

    private void send(java.lang.String origin, java.lang.String domain, ValueType type)
    {
        final OutboundMessage message = new ServiceValueMessage(origin, type, domain);
        // Queued messages with the same service id and type are removed first, so the new value
        // doesn't queue beside an older one of the same kind.
        visibilityHandler.removeMatching(message.getServiceId(), message.getType());

        visibilityHandler.enqueue(message);
    }

    private boolean hasOtp(java.lang.String tag)
    {
        // A capability is supported or not depending on the version stored for this title in
        // observer, not on the connection's current version.
        return certificateFor(tag).supports(SignupCallback.OTP);
    }

    private boolean hasCert(java.lang.String tag)
    {
        return certificateFor(tag).supports(SignupCallback.CERT_PINS);
    }

    private CertificatePinnerCallback certificateFor(java.lang.String tag)
    {
        // A new wrapper is built on every check, so a version change in observer takes effect at
        // once.
        return new CertificatePinnerCallback(observer.getVersion(tag));
    }

    @Override
    public void onState(StateMessage onDevicePasscodeRegisterComplete)
    {
        stateHandler.update(onDevicePasscodeRegisterComplete, provider.getTitle());
    }

    @Override
    public void onUnregister()
    {
        provider.removePending(UnregisterRequest.KEY);
    }

    @Override
    public void onUnregisterAck()
    {
        provider.removePending(UnregisterRequest.KEY);
    }

    @Override
    public void onOfflineAuthAnswer(OfflineAuthAnswer answer)
    {
        answerHandler.save(answer.answer, provider.getTitle());

        PushMessageType register = (PushMessageType) provider.removePending(PushMessageType.KEY);
        if (register == null)
            return;

        register.complete();
    }

    @Override
    public void onAnswer(AnswerMessage offlineAuthenticationAnswer)
        throws MessageException
    {
        // The answer is processed even when no caller is waiting. Only the completion signal
        // depends on a pending entry.
        setter.process(offlineAuthenticationAnswer);

        if ((PendingAnswer) provider.removePending(PendingAnswer.KEY) == null)
            return;

        // Completion goes through a static call, not through the removed instance.
        PendingAnswer.notifyComplete();
    }

    @Override
    public java.lang.Object onTDataAck()
    {
        PendingTData register = (PendingTData) provider.removePending(PendingTData.KEY);
        // A missing pending entry is tolerated. The return value is always null.
        if (register != null)
            register.complete();

        return null;
    }

    @Override
    public java.lang.Object onHeartbeat()
    {
        return null;
    }

    @Override
    public java.lang.Object onStatusRequest()
    {
        return null;
    }

    @Override
    public boolean handleMessage(Vector vector)
        throws MessageException
    {
        provider.getTitle();

        // Element 0 must be an Integer and is read before any delegate runs, so an empty vector or
        // a non-Integer code throws here.
        int intValue = ((Integer) vector.elementAt(0)).intValue();

        // Each delegate gets the whole vector first. A true result stops dispatch, so code 65535
        // is only reached when neither handler claims the message.
        if (TDataCallback.handle(this, vector))
            return true;

        if (CredentialMessageHandler.handle(this, vector))
            return true;

        if (intValue == 65535)
        {
            List<ConnectionObserver> list = provider.getObservers(PushMessageService.KEY);

            // With no observers, flag stays 1 and later version changes still reset observers. The
            // message is reported as handled either way.
            if (!list.isEmpty())
            {
                // From here on onConnectionInfo only resumes observers, whatever version arrives.
                flag = 0;

                Iterator<ConnectionObserver> it = list.iterator();

                while (it.hasNext())
                {
                    (it.next()).reset(new PushMessageService(provider));
                }
            }
            return true;
        }

        return false;
    }

    final void notifyOtp()
    {
        // Called after onOtp saves a value. The listener gets a view reading from authHandler,
        // built on runner's thread when the task runs.
        final com.fensatia.sdk.listener.OtpListener otpListener = config.getOtpListener();
        if (otpListener != null)
        {
            runner.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    final OtpData view = new OtpData(provider,
                        null,
                        null,
                        authHandler);
                    otpListener.onOtpUpdated(
                        new ServiceHandle(provider),
                        view);
                }
            });
        }
    }
}
