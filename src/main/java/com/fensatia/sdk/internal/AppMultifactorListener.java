/*
 * Routes connection, challenge and answer calls between eight collaborators fixed at construction.
 * getAuthId with a notify listener runs onStart at once when menu.values() is true. Otherwise it
 * asks menu to connect, and a ConnectListener re-enters getAuthId on success or logs a warning on
 * error. valueOf answers suppressed auths itself on the blendMode executor; for other auths it
 * schedules a challenge for the named service on tintMode. getChallenge and the three-argument
 * getAuthId both wire an onRegister through createRegister, then either report an error to it or
 * run the service with it.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

final class AppMultifactorListener implements DeferrableAuthListener.getCategory {
    private static int sequence = 1;
    private static int sequenceStep;
    private final registerForContextMenu menu;
    private final getForegroundTintBlendMode blendMode;
    private final setForegroundTintBlendMode tintMode;
    private final setSafetyNetApiKey apiKey;
    private final Notify notify;
    private final getVersion version;
    private final onDisconnected disconnected;
    private final getFocusable focusable;

    /**
     * Static accessors that the anonymous Runnables below use to read this listener's fields.
     */
    static getFocusable focusableOf(AppMultifactorListener listener) {
        int i = 2 % 2;
        int step = sequenceStep;
        int i1 = step + 57;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        getFocusable focusable = listener.focusable;
        int i3 = step + 9;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 70 / 0;
        }
        return focusable;
    }

    static registerForContextMenu menuOf(AppMultifactorListener listener) {
        int i = 2 % 2;
        int i1 = sequenceStep + 121;
        int i2 = sequence = i1 % 128;
        int i3 = i1 % 2;
        registerForContextMenu menu = listener.menu;
        int i4 = i2 + 11;
        sequenceStep = i4 % 128;
        int i5 = i4 % 2;
        return menu;
    }

    AppMultifactorListener(registerForContextMenu registerforcontextmenu, getForegroundTintBlendMode getforegroundtintblendmode, setForegroundTintBlendMode setforegroundtintblendmode, setSafetyNetApiKey setsafetynetapikey, Notify notify2, getVersion getversion, onDisconnected ondisconnected, getFocusable getfocusable) {
        this.menu = registerforcontextmenu;
        this.blendMode = getforegroundtintblendmode;
        this.tintMode = setforegroundtintblendmode;
        this.apiKey = setsafetynetapikey;
        this.notify = notify2;
        this.version = getversion;
        this.disconnected = ondisconnected;
        this.focusable = getfocusable;
    }

    @Override
    public final void getAuthId(setNotifyListener setnotifylistener) {
        int i = 2 % 2;
        int i1 = sequenceStep + 27;
        sequence = i1 % 128;
        boolean ready;
        if (i1 % 2 == 0) {
            ready = this.menu.values();
            int i2 = 40 / 0;
        } else {
            ready = this.menu.values();
        }
        // When menu reports ready, the start task runs straight away on the calling thread.
        if (ready) {
            int i2 = sequence + 79;
            sequenceStep = i2 % 128;
            int i3 = i2 % 2;
            connect(setnotifylistener);
            return;
        }
        // Not ready yet: connect first and retry once the connection succeeds
        this.menu.valueOf(com.fensatia.sdk.ConnectionContext.Action.CONNECTING,
                com.fensatia.sdk.ConnectionContext.Event.CONNECT_CALLED, new ConnectListener(setnotifylistener, this));
    }

    @Override
    public final void AppMultifactor(java.lang.String str, StringHolder getconstraints) {
        int i = 2 % 2;
        // Looks up the named service model. Its task is wrapped around an onOtpUpdated for the
        // result holder and run at once on this thread.
        ServiceModel listener = this.menu.valueOf(str);
        listener.AppMultifactor().getAuthId(new onOtpUpdated(listener, getconstraints)).run();
        int i1 = sequence + 85;
        sequenceStep = i1 % 128;
        if (i1 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    @Override
    public final void valueOf(java.lang.String str, onUpdate onupdate) {
        int i = 2 % 2;
        if (onupdate.AuthCategory$Companion()) {
            // Suppressed auths are answered with the positive button right away
            for (com.fensatia.sdk.Button button : onupdate.getButtons()) {
                if (!button.getRole().equals("positive")) {
                    int i1 = sequence + 41;
                    sequenceStep = i1 % 128;
                    int i2 = i1 % 2;
                    continue;
                }
                int i1 = sequence + 53;
                sequenceStep = i1 % 128;
                if (i1 % 2 != 0) {
                    button.select();
                    int i2 = 64 / 0;
                } else {
                    button.select();
                }
                break;
            }
            // Sending happens on the blendMode executor, not on the caller's thread. The answer
            // callback only logs failures and does nothing further on success.
            this.blendMode.AppMultifactor(new Runnable() {
                private static int sequence = 1;
                private static int sequenceStep;

                @Override
                public final void run() {
                    int i = 2 % 2;
                    // Hands the update and its result callback to menu, which sends the answer.
                    AppMultifactorListener.menuOf(AppMultifactorListener.this).valueOf(onupdate, new com.fensatia.sdk.callback.AuthAnswerCallback() {
                        private static int sequence = 1;
                        private static int sequenceStep;

                        @Override
                        public final void onError(com.fensatia.sdk.Service service, com.fensatia.sdk.Error error, com.fensatia.sdk.Auth auth) {
                            int i = 2 % 2;
                            int i1 = sequenceStep + 17;
                            sequence = i1 % 128;
                            if (i1 % 2 == 0) {
                                java.lang.String message = error.toString();
                                java.lang.String[] parts = new java.lang.String[4];
                                parts[0] = "Could not send suppressed auth answer";
                                parts[0] = "onError";
                                LoggerHolder.log(Log.WARN, message, parts);
                            } else {
                                // Logs the error text at WARN with the message and method tag.
                                LoggerHolder.log(Log.WARN, error.toString(),
                                        new java.lang.String[]{"Could not send suppressed auth answer", "onError"});
                            }
                        }

                        @Override
                        public final void onSuccess(com.fensatia.sdk.Service service, com.fensatia.sdk.Auth auth) {
                            int i = 2 % 2;
                            int i1 = sequence + 81;
                            sequenceStep = i1 % 128;
                            if (i1 % 2 != 0) {
                                throw null;
                            }
                        }
                    });
                    int i4 = sequenceStep + 43;
                    sequence = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = 55 / 0;
                    }
                }
            });
            return;
        }
        // For auths that are not suppressed, the work runs on the tintMode executor. It wraps the
        // service named by str in a ServiceWrapper and gives it, together with the update, to
        // focusable.getChallenge.
        this.tintMode.AppMultifactor(new Runnable() {
            private static int sequenceStep;
            private static int sequence = 1;

            @Override
            public final void run() {
                int i = 2 % 2;
                ServiceWrapper rect = new ServiceWrapper(AppMultifactorListener.menuOf(AppMultifactorListener.this).valueOf(str));
                AppMultifactorListener.focusableOf(AppMultifactorListener.this).getChallenge(rect, onupdate);
                int i4 = sequenceStep + 77;
                sequence = i4 % 128;
                int i5 = i4 % 2;
            }
        });
    }

    @Override
    public final void getChallenge(onUpdate onupdate, getPushConfigService getpushconfigservice, com.fensatia.sdk.callback.AuthAnswerCallback authAnswerCallback, com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        int i1 = sequence + 39;
        sequenceStep = i1 % 128;
        int i2 = i1 % 2;
        // The error path builds the same onRegister as the normal path, but hands it the error
        // instead of running the service.
        createRegister(onupdate, getpushconfigservice, authAnswerCallback).getAuthId(error);
        int i3 = sequenceStep + 57;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void getAuthId(onUpdate onupdate, getPushConfigService getpushconfigservice, com.fensatia.sdk.callback.AuthAnswerCallback authAnswerCallback) {
        int i = 2 % 2;
        int i1 = sequenceStep + 119;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            ServiceModel listener = onupdate.getAuthId();
            onRegister createRegister = createRegister(onupdate, getpushconfigservice, authAnswerCallback);
            listener.AppMultifactor().getAuthId(createRegister).run();
            throw null;
        }
        // The normal path takes the service from the update itself, not by name, and runs its task
        // around the new onRegister on this thread.
        ServiceModel listener = onupdate.getAuthId();
        onRegister createRegister = createRegister(onupdate, getpushconfigservice, authAnswerCallback);
        listener.AppMultifactor().getAuthId(createRegister).run();
    }

    /**
     * Each call makes a new onOfflineAuthReceived from the service title, notify and version. It
     * is passed into onRegister along with the callback, update, push config, apiKey, tintMode and
     * disconnected, so both answer paths share the same wiring.
     */
    private onRegister createRegister(onUpdate onupdate, getPushConfigService getpushconfigservice, com.fensatia.sdk.callback.AuthAnswerCallback authAnswerCallback) {
        int i = 2 % 2;
        ServiceModel authId = onupdate.getAuthId();
        onOfflineAuthReceived onofflineauthreceived = new onOfflineAuthReceived(authId.getTitle(), this.notify, this.version);
        onRegister onregister = new onRegister(authId, authAnswerCallback, onupdate, getpushconfigservice, this.apiKey, onofflineauthreceived, this.tintMode, this.disconnected);
        int i1 = sequenceStep + 91;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 3 / 0;
        }
        return onregister;
    }

    private void connect(setNotifyListener setnotifylistener) {
        int i = 2 % 2;
        // The start task is built from menu and the notify listener and runs synchronously.
        new onStart(this.menu, setnotifylistener).run();
        int i1 = sequenceStep + 23;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Connect callback used when getAuthId finds menu not ready; it holds the original notify
     * listener and the owning listener.
     */
    final class ConnectListener implements com.fensatia.sdk.callback.ConnectCallback {
        private static int sequence = 1;
        private static int sequenceStep;
        private final setNotifyListener notifyListener;
        private final AppMultifactorListener owner;

        ConnectListener(setNotifyListener setnotifylistener, AppMultifactorListener appMultifactorListener) {
            this.notifyListener = setnotifylistener;
            this.owner = appMultifactorListener;
        }

        @Override
        public final void onSuccess() {
            int i = 2 % 2;
            int i1 = sequence + 43;
            sequenceStep = i1 % 128;
            int i2 = i1 % 2;
            AppMultifactorListener listener = this.owner;
            if (i2 != 0) {
                listener.getAuthId(this.notifyListener);
                super.hashCode();
                throw null;
            }
            // Success re-enters getAuthId, which checks readiness again before starting.
            listener.getAuthId(this.notifyListener);
        }

        @Override
        public final void onError(com.fensatia.sdk.Error error) {
            int i = 2 % 2;
            int i1 = sequence + 57;
            sequenceStep = i1 % 128;
            int i2 = i1 % 2;
            // A failed connect is only logged, and the notify listener gets no call from here.
            LoggerHolder.log(Log.WARN, error.toString(), new java.lang.String[]{"Could not connect to EMR", "onError"});
            int i3 = sequence + 65;
            sequenceStep = i3 % 128;
            int i4 = i3 % 2;
        }
    }
}
