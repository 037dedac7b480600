/*
 * Lists the three language codes UIConfig accepts; en is the default.
 */
package com.bramevel.mcpsdk.config;

public enum Localization {
    en, pt, es
}
