/*
 * Lists the three screen presentation styles; UIConfig defaults to DEFAULT.
 */
package com.bramevel.mcpsdk.config;

public enum ScreenPresentingOption {
    DEFAULT, DIALOG, BOTTOM_SHEET
}
