/*
 * Mutable holder for one card's reference number, masked number, holder name and token status, all
 * plain strings set and read through accessors with no validation, so each stays null until its
 * setter runs.
 */
package com.bramevel.mcpsdk.pushprovisioning.model;

public class CardTokenStatus {

    private String cardReferenceNo;
    private String cardMaskedNo;
    private String cardHolderName;
    /**
     * Stored exactly as given; no mapping to display text happens in this class.
     */
    private String tokenStatus;



    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardMaskedNo() {
        return cardMaskedNo;
    }

    public String getCardReferenceNo() {
        return cardReferenceNo;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardMaskedNo(String cardMaskedNo) {
        this.cardMaskedNo = cardMaskedNo;
    }

    public void setCardReferenceNo(String cardReferenceNo) {
        this.cardReferenceNo = cardReferenceNo;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }
}
