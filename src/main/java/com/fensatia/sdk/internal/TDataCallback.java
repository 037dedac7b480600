/*
 * Routes an incoming message to the matching method of an onComplete callback; the message is a
 * Vector holding an int code and a JSON string. The JSON's "name" field picks the branch. Some
 * names are passed with the raw JSON to static handlers in other classes. The rest are parsed here
 * into a message object whose body sits under a key equal to that name. It returns true once a
 * known name is handled and false for a wrong code, a missing name or an unknown name. Bad JSON in
 * a handled branch is thrown as an unchecked exception instead of being reported as false.
 */
package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TDataCallback {
    // Hands an incoming JSON message to the handler for its message name; false if it is not one of ours.
    public static boolean parseResponse(onComplete callback, Vector message) {
        // Only vectors whose first element is the Integer 16512 are read; for those, the second
        // element must be the JSON text. Outgoing requests built in this package use 16384
        // instead.
        if ((Integer)message.elementAt(0) != 16512) {
            return false;
        } else {
            java.lang.String json = (java.lang.String)message.elementAt(1);
            // A null name leaves the message unrouted, so false is returned before any handler
            // runs.
            java.lang.String actualName = AttestationRequest.parseName(json);
            if (actualName == null) {
                return false;
            } else {
                // Delegated branches hand over the same callback and the unparsed JSON, and return
                // true whether or not the handler fires a callback.
                if (actualName.equals("handshake")) {
                    SignupCallback.values(callback, json);
                } else if (actualName.equals("auth")) {
                    AuthAnswerCallback.dispatch(callback, json);
                } else if (actualName.equals("auth_answer")) {
                    AppPinCallback.values(callback, json);
                } else if (actualName.equals("trust_token")) {
                    CallToAction.getAuthId(callback, json);
                } else if (actualName.equals("notify")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        // The body is looked up by the value of "name", e.g.
                        // {"name":"notify","notify":{...}}. A missing body raises JSONException
                        // from org.json.
                        JSONObject notifyJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (notifyJson != null) {
                            NotifyMessage notify = new NotifyMessage();
                            // notification_type is optional and becomes an empty string. text is
                            // required, and if it is missing the whole message fails.
                            if (!notifyJson.has("notification_type")) {
                                notify.notificationType = "";
                            } else {
                                notify.notificationType = notifyJson.getString("notification_type");
                            }
                            notify.text = notifyJson.getString("text");
                            callback.onNotify(notify);
                        }
                    } catch (JSONException e) {
                        // Parse errors escape as RuntimeException carrying only the message text,
                        // so the caller sees an exception, not false.
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("t_data")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject backchannelJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (backchannelJson != null) {
                            get backchannel = new get();
                            // payload is optional; when it is absent the holder gets an empty
                            // string and onTData still fires.
                            if (!backchannelJson.has("payload")) {
                                backchannel.valueOf = "";
                            } else {
                                backchannel.valueOf = backchannelJson.getString("payload");
                            }

                            callback.onTData(backchannel);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("t_data_event")) {
                    DataEventMessage.dispatch(callback, json);
                } else if (actualName.equals("otp")) {
                    SecureDataCallback.parseSecureData(callback, json);
                } else if (actualName.equals("signup")) {
                    TransaktSDKCallback.handleSignupResponse(callback, json);
                } else if (actualName.equals("create_csr")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject createCsrJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (createCsrJson != null) {
                            CreateCsrMessage createCsr = new CreateCsrMessage();
                            createCsr.createCsrId = createCsrJson.getString("create_csr_id");
                            createCsr.alias = createCsrJson.getString("alias");
                            createCsr.subject = createCsrJson.getString("subject");
                            // attributes is a required nested object, and key_size must read as an
                            // int; any missing field aborts before onCreateCsr.
                            JSONObject certificatePropertiesJson = createCsrJson.getJSONObject("attributes");
                            createCsr.attributes = new CreateCsrMessage.Attributes();
                            createCsr.attributes.signatureAlgorithm = certificatePropertiesJson.getString("signature_algorithm");
                            createCsr.attributes.algorithm = certificatePropertiesJson.getString("algorithm");
                            createCsr.attributes.keySize = certificatePropertiesJson.getInt("key_size");
                            callback.onCreateCsr(createCsr);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("generate_certificate")) {
                    LocationPermissionCallback.parseResponse(callback, json);
                } else if (actualName.equals("store_certificate")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject storeResponseJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (storeResponseJson != null) {
                            getPushMessageService storeResponse = new getPushMessageService();
                            // The three required strings fill the holder in order:
                            // store_certificate_id, then alias, then certificate.
                            storeResponse.AppMultifactor = storeResponseJson.getString("store_certificate_id");
                            storeResponse.getAuthId = storeResponseJson.getString("alias");
                            storeResponse.values = storeResponseJson.getString("certificate");
                            callback.onStoreCertificate(storeResponse);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("store_certificate_status")) {
                    onReady.loadCertificate(callback, json);
                } else if (actualName.equals("check_certificate")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject checkResponseJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (checkResponseJson != null) {
                            UserResponse checkResponse = new UserResponse();
                            checkResponse.id = checkResponseJson.getString("check_certificate_id");
                            checkResponse.text = checkResponseJson.getString("hash");
                            // The aliases array is copied element by element into an array of the
                            // same length. An empty JSON array yields an empty, non-null labels
                            // array.
                            JSONArray aliasesArray = checkResponseJson.getJSONArray("aliases");
                            checkResponse.labels = new java.lang.String[aliasesArray.length()];

                            for (int i = 0; i < aliasesArray.length(); ++i) {
                                checkResponse.labels[i] = aliasesArray.getString(i);
                            }

                            callback.onCheckCertificate(checkResponse);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("check_certificate_status")) {
                    ConnectCallback.valueOf(callback, json);
                } else if (actualName.equals("cert_fingerprint")) {
                    AppMultifactorCallback.AppMultifactor(callback, json);
                } else if (actualName.equals("cert_pins")) {
                    TrustTokenCallback.handleCertPinsResponse(callback, json);
                } else if (actualName.equals("context")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject contextJson = responseJson.getJSONObject(responseJson.getString("name"));
                        // The header object is kept as its re-serialised JSON text. context_id,
                        // tsg_timestamp and ttl_seconds are all required.
                        java.lang.String header = contextJson.getJSONObject("jwt_header").toString();
                        java.lang.String contextId = contextJson.getString("context_id");
                        long tsgTimestamp = contextJson.getLong("tsg_timestamp");
                        long ttl = contextJson.getLong("ttl_seconds");
                        Map<java.lang.String, Map<java.lang.String, java.lang.String>> queries = null;
                        Map<java.lang.String, Map<java.lang.String, java.lang.String>> queriesSg = null;

                        // A single "queries" object leaves queriesSg null. Otherwise the handset
                        // and sg sets are read separately with optJSONObject, so either one may
                        // reach QueryParser.parse as null.
                        if (contextJson.has("queries")) {
                            queries = QueryParser.parse(contextJson.getJSONObject("queries"));
                        } else {
                            queries = QueryParser.parse(contextJson.optJSONObject("queries_handset"));
                            queriesSg = QueryParser.parse(contextJson.optJSONObject("queries_sg"));
                        }

                        callback.onContext(new ContextMessage(header, contextId, tsgTimestamp, ttl, queries, queriesSg));
                    } catch (JSONException e) {
                        // Unlike the other branches, this one keeps the JSONException as the
                        // cause.
                        throw new RuntimeException(e.getMessage(), e);
                    }
                } else if (actualName.equals("context_answer")) {
                    // The reply is its receipt, which names the answered context.
                    try {
                        callback.onContextAnswer(PingCallback.getText(json));
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else if (actualName.equals("service_seed")) {
                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject serviceSeedJson = responseJson.getJSONObject(responseJson.getString("name"));
                        if (serviceSeedJson != null) {
                            BytesHolder serviceSeedResponse = new BytesHolder();
                            // The seed string is turned into the holder's value by SeedParser
                            // before onServiceSeed is called.
                            serviceSeedResponse.value = SeedParser.parse(serviceSeedJson.getString("seed"));
                            callback.onServiceSeed(serviceSeedResponse);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e.toString());
                    }
                } else {
                    // forward_sync is the last known name, and anything else returns false without
                    // touching the callback.
                    if (!actualName.equals("forward_sync")) {
                        return false;
                    }

                    try {
                        JSONObject responseJson = new JSONObject(json);
                        JSONObject protobufSync = responseJson.getJSONObject(responseJson.getString("name"));
                        if (protobufSync != null) {
                            java.lang.String pbSync = protobufSync.getString("protobuf");
                            callback.onForwardSync(new setAutoHandwritingEnabled(pbSync));
                        }
                    } catch (JSONException e) {
                        // This branch throws OtpCallback instead of RuntimeException. That type
                        // must be unchecked, because parseResponse declares no checked exceptions.
                        throw new OtpCallback(e.toString());
                    }
                }

                // Reached by every recognised name, even when a delegate chose not to invoke the
                // callback.
                return true;
            }
        }
    }
}
