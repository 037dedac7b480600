/*
 * Verification options, each tied to the code string the server sends; getOpt returns that code.
 */
package com.bramevel.mcpsdk.otp;

public enum MCPOTPVerificationOpt {
    Email("E"),
    Option("O"),
    Sms("S"),
    Global("G");

    private String opt;

    MCPOTPVerificationOpt(String opt) {
        this.opt = opt;
    }

    public String getOpt() {
        return opt;
    }
}
