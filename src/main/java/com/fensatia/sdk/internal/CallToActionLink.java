package com.fensatia.sdk.internal;

/**
 * Plain holder for a label and its link, both public strings.
 */
public final class CallToActionLink {
	public String label;
	public String link;
}
