/*
 * Turns a parameter map into a set of device checks, runs them through the runner with a timeout,
 * and reports one flattened result map under the name device_integrity. valueOf adds one checklist
 * per ordinary key and holds back the three attestation keys. It then adds one attestation
 * checklist: nonce-based when a nonce was given and Play Integrity is available, signature-based
 * otherwise. ResultCallback receives either the runner's outcome map or a timeout, and its flag
 * keeps a result from being reported after the timeout report. The attestation choice is kept in a
 * volatile field so the callback can tell which outcome key to read.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceIntegrityChecker implements getMeasuredHeightAndState {
    private static int routeStep = 0;
    private static int routeSeed = 1;
    private final Context context;
    private final Map<java.lang.String, java.lang.String> parameters;
    /**
     * Receives every checklist through AppMultifactor before getAuthId starts the run with the
     * callback.
     */
    private setForegroundTintMode runner;
    private volatile boolean attestationByNonce;

    DeviceIntegrityChecker(setForegroundTintMode runner, Map<java.lang.String, java.lang.String> parameters, Context context) {
        this.runner = runner;
        this.parameters = parameters;
        this.context = context;
    }

    // Flattens the reportable results and their non-empty details into one map
    private static Map<java.lang.String, java.lang.String> buildReport(List<SystemClock> list) {
        int i = 2 % 2;
        // Result keys and detail names share one map, so a detail with the same name as a result
        // or an earlier detail replaces that value.
        Map<java.lang.String, java.lang.String> hashMap = new HashMap<>(0);
        for (SystemClock next : list) {
            // Only results whose getAuthId() is true are reported; the others and all their
            // details are left out.
            if (next.getAuthId()) {
                int i1 = routeStep + 67;
                routeSeed = i1 % 128;
                int i2 = i1 % 2;
                hashMap.put(next.AppMultifactor(), next.valueOf());
                List<com.fensatia.sdk.NameValue> details = next.getChallenge();
                if (details != null) {
                    for (com.fensatia.sdk.NameValue detail : details) {
                        // Details with null or empty values are skipped.
                        if (!TextUtils.isEmpty(detail.getValue())) {
                            int i3 = routeSeed + 29;
                            routeStep = i3 % 128;
                            if (i3 % 2 != 0) {
                                hashMap.put(detail.getName(), detail.getValue());
                                throw null;
                            }
                            hashMap.put(detail.getName(), detail.getValue());
                        }
                        int i4 = routeStep + 125;
                        routeSeed = i4 % 128;
                        int i5 = i4 % 2;
                    }
                }
            }
        }
        return hashMap;
    }

    @Override
    public final void valueOf(long timeout, final getMeasuredHeightAndState.valueOf callback) {
        int i = 2 % 2;
        Iterator<Map.Entry<java.lang.String, java.lang.String>> it = this.parameters.entrySet().iterator();
        int i1 = routeStep + 115;
        routeSeed = i1 % 128;
        int i2 = i1 % 2;
        Long projectNumber = null;
        java.lang.String nonce = null;
        java.lang.String signature = null;
        java.lang.String projectNumberText = null;
        while (true) {
            if (!it.hasNext()) {
                // Written before the runner starts, so the callback sees which attestation was
                // chosen.
                this.attestationByNonce = nonce != null && AttestationType.isPlayIntegrityAvailable();
                if (nonce != null) {
                    int i3 = routeStep + 29;
                    routeSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        AttestationType.isPlayIntegrityAvailable();
                        throw null;
                    }
                    if (this.attestationByNonce) {
                        int i4 = routeSeed + 59;
                        routeStep = i4 % 128;
                        if (i4 % 2 != 0) {
                            TextUtils.isEmpty(projectNumberText);
                            throw null;
                        }
                        try {
                            // The project number is optional; when missing or empty, null is
                            // passed.
                            if (!TextUtils.isEmpty(projectNumberText)) {
                                projectNumber = Long.parseLong(projectNumberText);
                                int i6 = routeStep + 85;
                                routeSeed = i6 % 128;
                                int i7 = i6 % 2;
                            }
                            this.runner.AppMultifactor(SecurityChecklists.createAppAttestationNonceChecklist(this.context, nonce, projectNumber));
                        } catch (NumberFormatException e) {
                            // A malformed number lands here before the checklist is added, so no
                            // attestation check runs, yet the callback still looks up the nonce
                            // outcome.
                            LoggerHolder.log(Log.ERROR, "Invalid cloud project number format");
                        }
                    } else {
                        LoggerHolder.log(Log.INFO, "Neither Play Integrity nor SafetyNet are available on this device");
                        // Reached when a nonce was given but attestation by nonce is not
                        // available.
                        this.runner.AppMultifactor(SecurityChecklists.createSafetyNetSignatureChecklist(this.context, signature));
                    }
                } else {
                    LoggerHolder.log(Log.INFO, "Neither Play Integrity nor SafetyNet are available on this device");
                    // Also used when no safetynet_signature parameter was given, in which case the
                    // signature passed is null.
                    this.runner.AppMultifactor(SecurityChecklists.createSafetyNetSignatureChecklist(this.context, signature));
                }
                // Started only after every checklist has been added.
                this.runner.getAuthId(new ResultCallback(callback), timeout);
                return;
            } else {
                Map.Entry<java.lang.String, java.lang.String> next = it.next();
                java.lang.String key = next.getKey();
                // Any key other than the three attestation keys names a check for
                // SecurityChecklists.forName, and its value is not used.
                if (!key.equals("app_attestation_nonce") && !key.equals("safetynet_signature") && !key.equals("cloud_project_no")) {
                    this.runner.AppMultifactor(SecurityChecklists.forName(key, this.context));
                } else if (key.equals("app_attestation_nonce")) {
                    nonce = next.getValue();
                } else if (key.equals("safetynet_signature")) {
                    signature = next.getValue();
                } else {
                    projectNumberText = next.getValue();
                }
            }
        }
    }

    final class ResultCallback implements setForegroundTintMode.values {
        private static int routeSeed = 1;
        private static int routeStep;
        /**
         * Set when a result arrives and read by outcomeFor; null before that.
         */
        private Map<java.lang.String, getForegroundTintMode> outcomes;
        private AtomicBoolean delivered = new AtomicBoolean(false);
        private getMeasuredHeightAndState.valueOf callback;

        ResultCallback(getMeasuredHeightAndState.valueOf callback) {
            this.callback = callback;
        }

        private getForegroundTintMode outcomeFor(java.lang.String name) {
            int i = 2 % 2;
            int i1 = routeSeed + 115;
            routeStep = i1 % 128;
            int i2 = i1 % 2;
            // Null for any name the runner's map does not contain.
            getForegroundTintMode outcome = this.outcomes.get(name);
            int i3 = routeSeed + 113;
            routeStep = i3 % 128;
            int i4 = i3 % 2;
            return outcome;
        }

        @Override
        public final void AppMultifactor(Map<java.lang.String, getForegroundTintMode> map) {
            int i = 2 % 2;
            int i1 = routeSeed + 19;
            routeStep = i1 % 128;
            if (i1 % 2 != 0 ? !this.delivered.getAndSet(false) : !this.delivered.getAndSet(true)) {
                this.outcomes = map;
                List<SystemClock> list = new ArrayList<>();
                // These four results always go in, in this order, whatever checks the parameters
                // asked for; buildReport then drops the ones not reportable.
                list.add(new BlacklistedAppsResult(outcomeFor("blacklist_apps")));
                list.add(new sendSignal(outcomeFor("root")));
                list.add(new getDirectionalities(outcomeFor("busybox")));
                getGidForName attestation;
                // The outcome key follows the attestation check that collect picked.
                if (DeviceIntegrityChecker.this.attestationByNonce) {
                    attestation = new getGidForName(outcomeFor("app_attestation_nonce"));
                } else {
                    attestation = new getGidForName(outcomeFor("safetynet_signature"));
                    int i2 = routeSeed + 113;
                    routeStep = i2 % 128;
                    int i3 = i2 % 2;
                }
                list.add(attestation);
                // The status is OK here. Individual check results travel inside the map.
                this.callback.valueOf("device_integrity", DeviceIntegrityChecker.buildReport(list), getMeasuredHeight.getChallenge(getMeasuredHeight.values));
            }
        }

        @Override
        public final void getAuthId() {
            int i = 2 % 2;
            int i1 = routeSeed + 29;
            routeStep = i1 % 128;
            // getAndSet(true) lets the timeout report through only if the flag was still clear and
            // leaves it set, so a result arriving later is not reported.
            if (i1 % 2 != 0 ? !this.delivered.getAndSet(true) : !this.delivered.getAndSet(true)) {
                int i2 = routeStep + 99;
                routeSeed = i2 % 128;
                int i3 = i2 % 2;
                // The runner's timeout reports an empty map under the same collector name.
                this.callback.valueOf("device_integrity", Collections.emptyMap(), getMeasuredHeight.getChallenge(getMeasuredHeight.valueOf));
            }
            int i4 = routeStep + 123;
            routeSeed = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
        }
    }
}
