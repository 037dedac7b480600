/* Stand-in for Google's TapAndPay wallet API (play-services-tapandpay, not served): a token in the wallet. */
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
    private final String issuerTokenId;
    private final String issuerName;
    private final String fpanLastFour;
    private final String dpanLastFour;
    private final int network;
    private final int tokenServiceProvider;
    private int tokenState;

    public TokenInfo(String issuerTokenId, String issuerName, String fpanLastFour, String dpanLastFour, int network,
                     int tokenServiceProvider, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.issuerName = issuerName;
        this.fpanLastFour = fpanLastFour;
        this.dpanLastFour = dpanLastFour;
        this.network = network;
        this.tokenServiceProvider = tokenServiceProvider;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getDpanLastFour() {
        return dpanLastFour;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public int getTokenState() {
        return tokenState;
    }

    /**
     * Tokens are shared with the stub client, so a token already returned by listTokens changes
     * when tokenize later reactivates it.
     */
    public void setTokenState(int tokenState) {
        this.tokenState = tokenState;
    }
}
