package com.bramevel.mcpsdk.otp;

/**
 * The channel a one-time password is sent on; its value is sent as prefferedChannelOpt.
 */
public enum ChannelType {
    SMS("S"),
    EMAIL("E");

    private final String channelType;

    ChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelType() {
        return channelType;
    }
}
