package com.bramevel.mcpsdk.otp.listener;

import com.bramevel.mcpsdk.otp.ChannelType;
import com.bramevel.mcpsdk.otp.MCPOTPVerificationOpt;

/**
 * Interface used by calling application to manage OTP authentication required during card detail fetching.
 */
public interface MCPOTPListener {

    /**
     * Method will be called by sdk to ask SDK caller to show the OTP verification UI. SDK caller passes the
     * OTP entered by the user back through {@link OTPCodeCallback#verifyOTP(String)}.
     *
     * @param optCodeCallback          used to pass the OTP entered by the user back to SDK.
     * @param otpHintMessage           is masked receiver (e.g. mobile no or email address) value returned when OTP sent.
     * @param mcpoptVerificationOption is OTP authentication option.
     */
    void showOTPVerificationUI(final OTPCodeCallback optCodeCallback, String errorMessage, String ERRCode, String otpHintMessage,
                               MCPOTPVerificationOpt mcpoptVerificationOption);


    /**
     * Method to notify time left for OTP resend operation through {@link ResendOTPCallback#resendOTP()}.
     *
     * @param timeLeft time remaining in seconds before OTP resend is enabled.
     */
    void timeLeftToResendCode(long timeLeft);

    /**
     * Callback interface passed to SDK caller to create
     * ChooseOTPChannel pop up and use {@link SelectOTPChannelCallback#selectChannel(ChannelType)}
     * method to pass user channel selection back to SDK.
     */
    interface SelectOTPChannelCallback {

        /**
         * Notifies SDK about user selection for OTP channel.
         *
         * @param channel selected by user for OTP push.
         */
        void selectChannel(ChannelType channel);
    }

    /**
     * Callback interface passed to SDK caller. SDK caller
     * must call method {@link OTPCodeCallback#verifyOTP(String)} to pass the OTP input by customer to SDK.
     */
    interface OTPCodeCallback {

        /**
         * SDK caller calls the method with OTP input value.
         *
         * @param otp the OTP input by person initiation the process of fetching card details.
         */
        void verifyOTP(String otp);
    }

    /**
     * Callback interface passed to SDK caller through
     * {@link #enableResendOTPButton(ResendOTPCallback)}.
     * <p/>
     * SDK caller must use this to call method {@link #resendOTP()} when user click on Resend OTP button.
     */
    interface ResendOTPCallback {

        /**
         * Method called by SDK caller after user action (click on Resend OTP button) to notify SDK.
         */
        void resendOTP();
    }

    /**
     * Called by SDK to tell SDK caller to disable "Resend OTP" option.
     * Actual logic to disable may vary from app to app.
     */
    void disableResendOTPButton();


    /**
     * Called by SDK to tell SDK caller that user (card holder) can now re-send OTP.
     *
     * @param resendOTPCallback used by SDK caller to report user click on re-send OTP button.
     */
    void enableResendOTPButton(final ResendOTPCallback resendOTPCallback);

    /**
     * Called by SDK when unable to generate OTP. Error code and error message is passed to SDK caller.
     *
     * @param erCode          for error.
     * @param errDescription for error.
     */
    void onOTPGenerationFailed(String erCode, String errDescription);

    /**
     * Called by SDK when OTP verification succeeded.
     *
     * @param errCode         the response code.
     * @param errDescription the response description.
     */
    void onSuccessOTP(String errCode, String errDescription);

    /**
     * On Invalid OTP.
     *
     * @param errMessage err message.
     */
    void invalidOTP(String errMessage);

    /**
     * Called by SDK to ask user (card holder) to pick a channel for OTP.
     * Application to call back SDK by method - channelCallback.selectChannel(selectedChannel) using interface class channelCallback provided as function parameter.
     *
     * @param channelCallback is used to pass SDK the selected options by user
     */
    void selectOTPChannel(final SelectOTPChannelCallback channelCallback);

}
