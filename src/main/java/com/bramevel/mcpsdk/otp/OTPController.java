/*
 * Drives one OTP exchange: it asks the server for a code on a chosen channel, then shows the
 * verification screen and submits what the user enters. generateOTPCode records the channel and
 * posts the request on an AsyncTask whose main-thread result either calls registerSendOtpCallback
 * or reports a failure to the listener. registerSendOtpCallback starts the resend timer it shares
 * with OTPHandler and gives the listener a callback that formats the OTP and posts it with the
 * constructor's action, params and session id.
 */
package com.bramevel.mcpsdk.otp;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Base64;

import com.bramevel.mcpsdk.RequestHelper;
import com.bramevel.mcpsdk.asynctask.BaseAsyncTask;
import com.bramevel.mcpsdk.asynctask.PayloadAsyncTask;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.OtpSession;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.request.ResponseDetails;
import com.bramevel.mcpsdk.utils.HttpMethod;
import com.bramevel.mcpsdk.utils.Methods;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPController {

    private static final String EXTERNAL_ID = "externalId";

    /**
     * Null until generateOTPCode runs; once set it decides where the OTP sits in the submitted
     * field, replacing the challenge's verification option.
     */
    private transient String channel;

    /**
     * The challenge, its length list and that list's first item must all exist or this throws;
     * only the first length is kept.
     */
    public OTPController(OtpSession session, String action, String params, CountDownTimer timer, AsyncTaskCallback callback, MCPOTPListener listener){
        this.mcpOtpListener = listener;
        this.externalId = session.getExternalId();
        this.maskedEmail = session.getChallenge().getMaskedEmail();
        this.maskedPhone = session.getChallenge().getMaskedPhone();
        this.otpLength = session.getChallenge().getOtpLengths().get(0).getValue();
        this.fieldType = getValueOfVerificationOpt(session.getChallenge().getVerificationOpt());
        this.asyncTaskCallback = callback;
        this.action = action;
        this.params = params;
        this.jSessionID = session.getJSessionId();
        this.countDownTimer = timer;
    }

    private static final String PREFFERED_OTP_CHANNEL       =       "prefferedChannelOpt";
    private static final String MBL_VERIFICATION_CODE       =       "chAuthenticationBean.mblVerificationCode";
    private final transient MCPOTPListener mcpOtpListener;

    private final transient String externalId;
    private final transient String maskedEmail;
    private final transient String maskedPhone;
    private final transient String otpLength;
    private final transient MCPOTPVerificationOpt fieldType;
    private final transient AsyncTaskCallback asyncTaskCallback;
    private final transient String action;
    private final transient String params;
    private final transient String jSessionID;
    private final transient CountDownTimer countDownTimer;


    /**
     * Falls back to Global for any unknown code; a null code throws NullPointerException, as any
     * switch on a null String does.
     */
    private MCPOTPVerificationOpt getValueOfVerificationOpt(String otpVerificationOpt) {

        switch (otpVerificationOpt) {
            case "O":
                return MCPOTPVerificationOpt.Option;
            case "S":
                return MCPOTPVerificationOpt.Sms;
            case "E":
                return MCPOTPVerificationOpt.Email;
            case "G":
                return MCPOTPVerificationOpt.Global;
            default:
                return MCPOTPVerificationOpt.Global;
        }
    }

    public void generateOTPCode(String otpChannel) {
        // This local name hides the action field, which is kept for the later verification post.
        String action = "generatePublicVerificationCodeForSDK.action";
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        this.channel = otpChannel;
        params.put(PREFFERED_OTP_CHANNEL, otpChannel);
        params.put(EXTERNAL_ID, externalId);
        new OtpControllerRequest(mcpOtpListener).execute(Methods.getBaseRequestParams(action, null, params));
    }

    private class OtpControllerRequest extends AsyncTask<ResponseDetails, String, String> {

        transient MCPOTPListener mcpOtpListener;

        private OtpControllerRequest(MCPOTPListener mcpOtpListener) {
            this.mcpOtpListener = mcpOtpListener;
        }

        @Override
        protected String doInBackground(ResponseDetails... details) {
            ResponseDetails responseDetails = details[0];
            Set<String> pinnedCertificates = new HashSet<>();

            // Each pin from BaseAsyncTask is Base64-decoded to text before RequestHelper POSTs the
            // query string with them.
            for (String pinnedCertificate : BaseAsyncTask.getSSLPins()) {
                byte[] data = Base64.decode(pinnedCertificate, Base64.DEFAULT);
                pinnedCertificates.add(new String(data));
            }

            return RequestHelper.sendRequest(responseDetails.getName(), RequestHelper.buildQueryString(responseDetails), pinnedCertificates, null, HttpMethod.POST.getValue());
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                try {

                    // getJSONObject and getString throw JSONException when responseObject,
                    // responseCode or responseDescription is absent, so such replies end in the
                    // catch with the generic OTPF failure.
                    JSONObject parentObject = new JSONObject(result);
                    JSONObject jsonObject = parentObject.getJSONObject("responseObject");
                    String responseCode = jsonObject.getString("responseCode");
                    String responseDescription = jsonObject.getString("responseDescription");

                    if (responseCode.equals("00")) {
                        registerSendOtpCallback();

                    } else if (!Methods.isNullOrEmpty(responseCode) && !Methods.isNullOrEmpty(responseDescription)) {
                        mcpOtpListener.onOTPGenerationFailed(responseCode, responseDescription);

                    } else {
                        mcpOtpListener.onOTPGenerationFailed("OTPF", "Unable to generate the One Time Password");
                    }

                } catch (JSONException je) {
                    mcpOtpListener.onOTPGenerationFailed("OTPF", "Unable to generate the One Time Password");
                    Methods.logMessage(je.getMessage(), je);
                }

            } else {
                // A null result means no reply was read and is reported as NE, apart from the OTPF
                // failures.
                mcpOtpListener.onOTPGenerationFailed("NE", "Unable to Connect to Server");
            }
        }
    }

    /**
     * Does nothing without a listener. Otherwise it restarts the countdown, disables resend and
     * shows the verification UI with the masked contacts, first OTP length and option; the lambda
     * runs when the user submits an OTP.
     */
    public void registerSendOtpCallback() {
        if (mcpOtpListener != null) {
            countDownTimer.start();
            mcpOtpListener.disableResendOTPButton();
            mcpOtpListener.showOTPVerificationUI(otp -> {
                ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                // The OTP's side of the comma tells the server the channel: with no channel
                // recorded, the Sms option puts it after the comma, so 123456 becomes ",123456",
                // and any other option gives "123456,"; a recorded channel is checked against
                // ChannelType.SMS the same way.
                if(Methods.isNullOrEmpty(channel)){
                    if (MCPOTPVerificationOpt.Sms.getOpt().equals(fieldType.getOpt())){
                        params.put(MBL_VERIFICATION_CODE, "," + otp);
                    }else {
                        params.put(MBL_VERIFICATION_CODE, otp + ",");
                    }
                }   else if(ChannelType.SMS.getChannelType().equals(channel)) {
                    params.put(MBL_VERIFICATION_CODE, "," + otp);
                }   else {
                    params.put(MBL_VERIFICATION_CODE, otp + ",");
                }
                if (!Methods.isNullOrEmpty(externalId)) {
                    params.put(EXTERNAL_ID, externalId);
                }

                ResponseDetails responseDetails = new ResponseDetails();
                // Inside the lambda this is the OTPController, so this.params is the constructor's
                // cached request string, not the local map, which is passed in as the new params.
                responseDetails.setIcon(Methods.addNewParamsToCachedRequest(this.params, params));
                responseDetails.setName(action);
                responseDetails.setRemark(jSessionID);

                new PayloadAsyncTask<>(asyncTaskCallback, mcpOtpListener).execute(responseDetails);

            }, maskedEmail, maskedPhone, otpLength, fieldType);
        }
    }

}
