/*
 * Answers an authentication request: getAuthId turns the user's input held in update into a TData
 * payload, and fail or AppMultifactor report the outcome to callback through uiExecutor.
 * Construction stores every collaborator and then arms a timeout that passes this request, with
 * OPERATION_TIMED_OUT, to AppMultifactor.getNameValues(). Errors met while building the payload
 * are not thrown. They are written into the shared result object as a code and a message, and that
 * object is passed along with the payload to getChallenge.getAuthId. values() and getChallenge()
 * expose the update's id and the AppMultifactor title.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import java.io.ByteArrayInputStream;

class onRegister extends OtpListener implements DeferrableAuthListener.Request {
    // Call counters; the parity checks on them never fire.
    static int category = 1;
    static int selected;
    /**
     * Only invoked from the runnables handed to uiExecutor in fail and AppMultifactor(), never
     * directly.
     */
    final com.fensatia.sdk.callback.AuthAnswerCallback callback;
    static final Object classRef = onRegister.class;
    /**
     * Source of the id, challenge, text boxes, validation data, reference, buttons and role read
     * while building the payload.
     */
    final onUpdate update;
    private final setSafetyNetApiKey keyProvider;
    /**
     * Error state for payload building: a non-zero getAuthId makes getAuthId send only the id, and
     * the catch blocks below fill it with a code and a formatted message.
     */
    private final getPushConfigService result;
    private final onOfflineAuthReceived offlineReceiver;
    private final onDisconnected labels;
    private final setForegroundTintBlendMode uiExecutor;

    static {
        category = 39 % 128;
        if (39 % 2 == 0) {
            throw null;
        }
    }

    onRegister(ServiceModel fingerprintListener, com.fensatia.sdk.callback.AuthAnswerCallback authAnswerCallback, onUpdate update, getPushConfigService authAnswerResult, setSafetyNetApiKey keyProvider, onOfflineAuthReceived offlineTransactionReceiver, setForegroundTintBlendMode uiExecutor, onDisconnected authorizeSessionLabels) {
        super(fingerprintListener);
        this.callback = authAnswerCallback;
        this.update = update;
        this.result = authAnswerResult;
        this.keyProvider = keyProvider;
        this.offlineReceiver = offlineTransactionReceiver;
        this.uiExecutor = uiExecutor;
        this.labels = authorizeSessionLabels;
        // Runs last, once every field is assigned, to arm the timeout for this request.
        getServiceId();
    }

    // Builds the answer payload from the update's text boxes, pin and extra data.
    @Override
    final Object getAuthId() {
        int i = 2 % 2;
        TData tData = new TData();
        // The id is always set, even when result already carries an error code.
        tData.getAuthId = this.update.getId();
        // Only a zero code builds the full payload; any other value returns a TData holding just
        // the id, together with result.
        if (this.result.getAuthId == 0) {
            String pinAsString;
            int i2;
            tData.getChallenge = this.update.valueOf();
            // Sized from the text box count, so an empty list gives an empty values array; the
            // loop re-reads the list by index and casts each entry to TextBox.
            String[] elements = new String[this.update.getTextBoxes().size()];
            InitiateCallToActionCallback isValidationRequired = this.update.isValidationRequired();
            // Without a validation object there is no label and no pin; with one, the pin is read
            // only when isPinRequired() is true.
            if (isValidationRequired != null) {
                tData.AppMultifactor = isValidationRequired.getLabel();
                if (isValidationRequired.isPinRequired()) {
                    pinAsString = isValidationRequired.getPin();
                } else {
                    pinAsString = null;
                }
            } else {
                pinAsString = null;
            }
            for (i2 = 0; i2 < elements.length; i2++) {
                elements[i2] = ((com.fensatia.sdk.TextBox) this.update.getTextBoxes().get(i2)).getUserResponse();
            }
            tData.values = elements;
            // The pin's bytes, in the platform default charset, are processed through
            // AppMultifactor's chain with the flag true. If that fails, valueOf stays unset and
            // result gets the error code plus e's message formatted into
            // isComplex.values.getAuthId, and building continues.
            if (pinAsString != null) {
                i2 = selected + 41;
                category = i2 % 128;
                try {
                    tData.valueOf = AppMultifactor.Auth().getServiceId().AppMultifactor.getAuthId(true, pinAsString.getBytes());
                } catch (Exception e) {
                    this.result.getAuthId = isComplex.values.valueOf;
                    getPushConfigService authAnswerResult = this.result;
                    String str = isComplex.values.getAuthId;
                    Object[] objArr = new Object[1];
                    objArr[0] = e.getMessage();
                    authAnswerResult.valueOf = String.format(str, objArr);
                }
            }
            // Picks the source for getCategory and getTitle. When setTooltipText.getAuthId accepts
            // update.Auth(), the key provider's getServiceId is used; otherwise one is built from
            // the offline receiver's session over update.Auth()'s bytes.
            if (setTooltipText.getAuthId((CharSequence) this.update.Auth())) {
                final getServiceId valueOf = this.keyProvider.AppMultifactor();
                tData.getCategory = valueOf.getId;
                // The callback captures valueOf and passes each input to its values method with a
                // fresh acos instance per call.
                tData.getTitle = new setSignupCode() {
                    private static int guardA;
                    private static int guardB;

                    static {
                        guardA = 0;
                        guardB = 1;
                    }

                    @Override
                    public final byte[] AppMultifactor(byte[] transactionData) throws Exception {
                        int i = 2 % 2;
                        byte[] values = valueOf.values(new acos(), transactionData);
                        guardA = (guardB + 83) % 128;
                        return values;
                    }
                };
                int i3 = category + 29;
                selected = i3 % 128;
            } else {
                try {
                    // The session supplies both notifyAll data for the bytes and transformed
                    // bytes; the transformed bytes are read through a stream into a new
                    // getServiceId.
                    final SecureSession addUserZkLoginDetailsRequest = this.offlineReceiver.getAuthId();
                    final byte[] bytes = this.update.Auth().getBytes();
                    final notifyAll values = addUserZkLoginDetailsRequest.values(bytes);
                    final getServiceId getserviceid = new getServiceId(new ByteArrayInputStream(addUserZkLoginDetailsRequest.AppMultifactor(bytes)), null, false, values);
                    tData.getCategory = getserviceid.getId;
                    tData.getTitle = new setSignupCode() {
                        private static int guardA;
                        private static int guardB = 1;

                        static {
                            guardA = 0;
                        }

                        @Override
                        public final byte[] AppMultifactor(byte[] transactionHash) throws Exception {
                            int i = 2 % 2;
                            byte[] values = getserviceid.values(new acos(), transactionHash);
                            guardA = (guardB + 91) % 128;
                            if (guardA % 2 != 0) {
                                throw null;
                            }
                            return values;
                        }
                    };
                } catch (Exception e2) {
                    // On failure getCategory and getTitle stay unset, and the error is recorded in
                    // result exactly as in the pin case; the partly built payload is still
                    // returned.
                    this.result.getAuthId = isComplex.values.valueOf;
                    getPushConfigService authAnswerResult2 = this.result;
                    String str2 = isComplex.values.getAuthId;
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = e2.getMessage();
                    authAnswerResult2.valueOf = String.format(str2, objArr2);
                }
            }
            // Each optional block below is added only when its update flag is true or its object
            // is non-null.
            if (this.update.AuthCategory()) {
                tData.getText = new TData.AppMultifactor();
                tData.getText.valueOf = this.update.getReference();
                tData.getText.getChallenge = this.update.Button().values();
                tData.getText.values = this.update.Button().valueOf();
                // Joins the two session labels with one space, e.g. "Approve" and "payment" give
                // "Approve payment".
                tData.getText.getAuthId = String.format("%s %s", new Object[]{this.labels.AppMultifactor(), this.labels.Auth()});
            }
            if (this.update.fromString()) {
                tData.Auth = new TData.getChallenge();
                tData.Auth.AppMultifactor = this.update.BuildConfig().getAuthId();
                tData.Auth.values = this.update.BuildConfig().AppMultifactor();
                tData.Auth.getAuthId = this.update.getReference();
            }
            CallToActionSyncListener role = this.update.getRole();
            if (role != null) {
                tData.getId = new TData.valueOf();
                tData.getId.getAuthId = role.getAuthId();
                tData.getId.AppMultifactor = role.getChallenge();
            }
        }
        // result travels with the payload, so any error code set above reaches the receiver.
        return getChallenge.getAuthId(tData, this.result);
    }

    @Override
    final Object valueOf() {
        int i = 2 % 2;
        category = (selected + 33) % 128;
        if (category % 2 == 0) {
            throw null;
        }
        return classRef;
    }

    @Override
    public final void fail(final com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        this.uiExecutor.AppMultifactor(new Runnable() {
            private static int guardA;
            private static int guardB;

            static {
                guardA = 0;
                guardB = 1;
            }

            @Override
            public final void run() {
                int i = 2 % 2;
                onRegister.this.callback.onError(new ServiceWrapper(onRegister.this.AppMultifactor), error, onRegister.this.update);
                LoggerHolder.log(Log.DEBUG, error.toString(), new String[]{"sendAuthAnswer", "onError"});
                guardB = (guardA + 25) % 128;
            }
        });
        super.fail(error);
        selected = (category + 47) % 128;
        if (selected % 2 != 0) {
            throw null;
        }
    }

    /**
     * Success counterpart of fail: it queues onSuccess with the wrapper and the update, logs
     * sendAuthAnswer/onSuccess, and calls no superclass method.
     */
    public final void AppMultifactor() {
        int i = 2 % 2;
        this.uiExecutor.AppMultifactor(new Runnable() {
            private static int guardA = 1;
            private static int guardB;

            static {
                guardB = 0;
            }

            @Override
            public final void run() {
                int i = 2 % 2;
                onRegister.this.callback.onSuccess(new ServiceWrapper(onRegister.this.AppMultifactor), onRegister.this.update);
                LoggerHolder.log("sendAuthAnswer", "onSuccess");
                guardB = (guardA + 13) % 128;
                if (guardB % 2 != 0) {
                    throw null;
                }
            }
        });
        int i2 = (category + 5) % 128;
        selected = i2;
        if (i2 % 2 != 0) {
            int i3 = 88 / 0;
        }
    }

    // Schedules the timeout error for this request.
    private void getServiceId() {
        int i = 2 % 2;
        getChallenge(new Runnable() {
            private static int guardA;
            private static int guardB = 1;

            static {
                guardA = 0;
            }

            @Override
            public final void run() {
                int i = 2 % 2;
                // The timeout does not call fail directly; it wraps this request and
                // OPERATION_TIMED_OUT in a DeferrableAuthListener.getText and hands that on.
                AppMultifactor.getNameValues().getChallenge(new DeferrableAuthListener.getText(onRegister.this, com.fensatia.sdk.Error.OPERATION_TIMED_OUT));
                int i2 = (guardB + 57) % 128;
                guardA = i2;
                if (i2 % 2 != 0) {
                    throw null;
                }
            }
        });
        selected = (category + 61) % 128;
    }

    /**
     * Returns the update's id, the same value placed in TData.getAuthId.
     */
    public final String values() {
        int i = 2 % 2;
        selected = (category + 79) % 128;
        if (selected % 2 != 0) {
            this.update.getId();
            throw null;
        }
        String id = this.update.getId();
        int i2 = category + 15;
        selected = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
        return id;
    }

    /**
     * Delegates to AppMultifactor.getTitle() and reads no other instance state.
     */
    public final String getChallenge() {
        int i = 2 % 2;
        category = (selected + 11) % 128;
        if (category % 2 == 0) {
            AppMultifactor.getTitle();
            throw null;
        }
        return AppMultifactor.getTitle();
    }
}
