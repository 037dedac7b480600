/*
 * Holds one card's details in a mutable object whose setters return the same instance so calls can
 * be chained, with build() ending the chain. Nothing is checked or defaulted beyond Java's own
 * defaults: null for the strings, the SpaySdk.Brand and the Bundle, and 0 for the three int
 * fields.
 */
package com.bramevel.mcpsdk.model;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class CardDao {

    private String cardId;
    private String cardStatus;
    private String issuerName;
    private String fpanLastFour;
    private String dLast4Pan;
    private int network;
    private int tokenServiceProvider;
    private SpaySdk.Brand cardBrand;
    /**
     * The Bundle reference is stored as given and returned by getCardInfo without a copy, so
     * changes made through either reference are seen by the other.
     */
    private Bundle cardInfo;
    private int tokenState;

    public SpaySdk.Brand getCardBrand() {
        return cardBrand;
    }

    public String getCardId() {
        return cardId;
    }

    public Bundle getCardInfo() {
        return cardInfo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getIssuerName() {
        return issuerName;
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

    public String getdLast4Pan() {
        return dLast4Pan;
    }

    public CardDao setCardBrand(SpaySdk.Brand cardBrand) {
        this.cardBrand = cardBrand;
        return this;
    }

    public CardDao setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public CardDao setCardInfo(Bundle cardInfo) {
        this.cardInfo = cardInfo;
        return this;
    }

    public CardDao setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
        return this;
    }

    public CardDao setFpanLastFour(String fpanLastFour) {
        this.fpanLastFour = fpanLastFour;
        return this;
    }

    public CardDao setIssuerName(String issuerName) {
        this.issuerName = issuerName;
        return this;
    }

    public CardDao setNetwork(int network) {
        this.network = network;
        return this;
    }

    public CardDao setTokenServiceProvider(int tokenServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
        return this;
    }

    public CardDao setTokenState(int tokenState) {
        this.tokenState = tokenState;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain and must
     * be called as its own statement.
     */
    public void setdLast4Pan(String dLast4Pan) {
        this.dLast4Pan = dLast4Pan;
    }

    /**
     * Returns this same object, so new CardDao().setCardId(id).setNetwork(n).build() yields the
     * instance the setters filled.
     */
    public CardDao build() {
        return this;
    }
}
