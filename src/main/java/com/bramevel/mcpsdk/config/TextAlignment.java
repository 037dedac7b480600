/*
 * Lists three alignments; UIConfig uses one for the nav bar, CENTER by default.
 */
package com.bramevel.mcpsdk.config;

public enum TextAlignment {
    TOP, CENTER, BOTTOM
}
