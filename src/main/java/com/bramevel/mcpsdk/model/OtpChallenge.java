/*
 * Describes the OTP challenge: the verification option code, the masked email and phone shown to
 * the user, and the allowed OTP lengths, each wrapped in an OtpLengthItem holding a string.
 */
package com.bramevel.mcpsdk.model;

import java.util.List;

public class OtpChallenge {

    public static class OtpLengthItem {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * OTPController maps "O", "S", "E" and "G" to MCPOTPVerificationOpt and treats any other code
     * as Global.
     */
    private String verificationOpt;
    private String maskedEmail;
    private String maskedPhone;
    /**
     * OTPController reads only the first item's value, so this list must be non-null and non-empty
     * before a controller is built.
     */
    private List<OtpLengthItem> otpLengths = null;

    public void setVerificationOpt(String verificationOpt) {
        this.verificationOpt = verificationOpt;
    }

    public String getVerificationOpt() {
        return verificationOpt;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public List<OtpLengthItem> getOtpLengths() {
        return otpLengths;
    }

    public void setMaskedEmail(String maskedEmail) {
        this.maskedEmail = maskedEmail;
    }

    public void setMaskedPhone(String maskedPhone) {
        this.maskedPhone = maskedPhone;
    }

    public void setOtpLengths(List<OtpLengthItem> otpLengths) {
        this.otpLengths = otpLengths;
    }

}
