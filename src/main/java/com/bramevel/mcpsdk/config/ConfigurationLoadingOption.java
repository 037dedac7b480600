/*
 * Lists the two loading modes UIConfig chooses between; PRELOAD is the default.
 */
package com.bramevel.mcpsdk.config;

public enum ConfigurationLoadingOption {
    PRELOAD, LOAD_ON_SCREEN
}
