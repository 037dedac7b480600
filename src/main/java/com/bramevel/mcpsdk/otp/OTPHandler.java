/*
 * Keeps one shared coordinator that, per OTP session, builds a fresh 60-second resend timer and
 * OTPController, then either asks the user for a channel or goes straight to verification. The
 * canRegenerateOtp flag, cleared by timer ticks and set on finish or channel choice, gates
 * generation on a chosen channel; otpChannel remembers that channel for resends.
 */
package com.bramevel.mcpsdk.otp;

import android.os.CountDownTimer;

import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.OtpSession;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;

/**
 * Coordinates OTP channel selection, generation and the resend countdown.
 */

public class OTPHandler {
    private static OTPHandler instance = null;

    public transient OTPController otpController;

    public transient CountDownTimer countDownTimer;

    private transient MCPOTPListener MCPOtpListener;

    private transient String otpChannel = "";

    private transient boolean canRegenerateOtp = true;

    /**
     * Lazily creates the instance on first call; later calls return the same object, so its fields
     * carry over between sessions.
     */
    public static OTPHandler getInstance() {
        if (instance == null) {
            instance = new OTPHandler();
        }
        return instance;
    }

    /**
     * Runs from the resend button after the timer ends; it reuses the last chosen channel, empty
     * if none was chosen, and skips the canRegenerateOtp check.
     */
    private void reGenerateOTP() {
        if (otpController != null) {
            otpController.generateOTPCode(otpChannel);
        }
    }

    private void setCountDownTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                // Integer division truncates, so 59500 ms left shows 59, and a final sub-second
                // tick shows 0 without touching the flag.
                long timerValue = millis / 1000;
                if(timerValue > 0){
                    canRegenerateOtp = false;
                }
                MCPOtpListener.timeLeftToResendCode(timerValue);
            }

            @Override
            public void onFinish() {
                canRegenerateOtp = true;
                MCPOtpListener.enableResendOTPButton(new MCPOTPListener.ResendOTPCallback() {
                    @Override
                    public void resendOTP() {
                        reGenerateOTP();
                    }
                });

            }
        };
    }

    public void onOtpHunted(OtpSession sessionTask, String action, String params, AsyncTaskCallback asyncTaskCallback, MCPOTPListener MCPListener) {
        this.MCPOtpListener = MCPListener;
        setCountDownTimer();
        otpController = new OTPController(sessionTask, action, params, countDownTimer, asyncTaskCallback, MCPOtpListener);
        if (sessionTask.getChallenge().getVerificationOpt().equals(MCPOTPVerificationOpt.Option.getOpt())) {
            MCPOtpListener.selectOTPChannel(new MCPOTPListener.SelectOTPChannelCallback() {
                @Override
                public void selectChannel(ChannelType channelType) {
                    // Setting the flag first lets a channel pick generate a code even while an
                    // earlier countdown is still ticking.
                    canRegenerateOtp = true;
                    otpChannel = channelType.getChannelType();
                    generateOTPWithChannel(otpChannel);
                }
            });
        } else {
            // registerSendOtpCallback starts the countdown.
            otpController.registerSendOtpCallback();
        }
    }

    private void generateOTPWithChannel(String otpChannel) {
        if (otpController != null && canRegenerateOtp) {
            MCPOtpListener.disableResendOTPButton();
            otpController.generateOTPCode(otpChannel);
        }
    }

}
