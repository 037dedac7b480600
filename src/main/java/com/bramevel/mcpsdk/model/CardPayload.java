/*
 * Serializable copy of one card's provisioning data, filled field by field through setters and
 * read through getters renamed for the wallet side. Each getter returns its field unchanged, so
 * the renaming is the whole mapping: for example, getLocality gives city, getCountryCode gives
 * billCountryCode and getCardBrand gives networkId.
 */
package com.bramevel.mcpsdk.model;

import java.io.Serializable;

/**
 * The provisioning payload of a card as the server sends it; the getters name what the wallets
 * read from it. The network's opaque payload is what goes into the wallet.
 */
public class CardPayload implements Serializable {
    private String addressStreet1;
    private String addressStreet2;
    private String billCountryCode;
    private String cardholderName;
    private String cardSuffix;
    private String cardType;
    private String city;
    private String networkActivationData;
    private String networkId;
    private String networkPayLoadData;
    private String paymentCryptoData;
    private String stateCode;
    private String zipCode;

    /**
     * Setters store values as given, with no trimming or validation.
     */
    public void setAddressStreet1(String addressStreet1) {
        this.addressStreet1 = addressStreet1;
    }

    public void setAddressStreet2(String addressStreet2) {
        this.addressStreet2 = addressStreet2;
    }

    public void setBillCountryCode(String billCountryCode) {
        this.billCountryCode = billCountryCode;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNetworkActivationData(String networkActivationData) {
        this.networkActivationData = networkActivationData;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setNetworkPayLoadData(String networkPayLoadData) {
        this.networkPayLoadData = networkPayLoadData;
    }

    public void setPaymentCryptoData(String paymentCryptoData) {
        this.paymentCryptoData = paymentCryptoData;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Null until setCardholderName is called, as with every field here.
     */
    public String getName() {
        return cardholderName;
    }

    /**
     * Returns the card suffix field, not a full card number.
     */
    public String getCardNumber() {
        return cardSuffix;
    }

    public String getAddress1() {
        return addressStreet1;
    }

    public String getAddress2() {
        return addressStreet2;
    }

    public String getCountryCode() {
        return billCountryCode;
    }

    public String getLocality() {
        return city;
    }

    public String getPostalCode() {
        return zipCode;
    }

    /** "VISA" or "MASTERCARD". */
    public String getCardBrand() {
        // Returns networkId itself; the listed values are not checked here.
        return networkId;
    }

    /** "C" is a credit card. */
    public String getCardType() {
        return cardType;
    }

    /**
     * networkPayLoadData is handed out unchanged, with no decoding or check here.
     */
    public String getProvisionPayload() {
        return networkPayLoadData;
    }
}
