/* Stand-in for the Samsung Pay SDK (not served by a registry): the wallet's status and cards live in memory. */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CardManager {
    private static final int ERROR_INVALID_INPUT = -2;
    private static final List<Card> cards = new ArrayList<>();

    public CardManager(Context context, PartnerInfo partnerInfo) {
    }

    /**
     * The provision payload is the network's: here Base64 of JSON naming the card's last four
     * digits (lastFour), as the replacement server writes it.
     */
    public void addCard(AddCardInfo addCardInfo, AddCardListener listener) {
        String lastFour;
        try {
            String payload = addCardInfo.getCardDetail().getString("provisionPayload");
            lastFour = new JSONObject(new String(Base64.decode(payload, Base64.DEFAULT))).getString("lastFour");
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            Bundle error = new Bundle();
            error.putInt(SpaySdk.EXTRA_ERROR_REASON, ERROR_INVALID_INPUT);
            listener.onFail(ERROR_INVALID_INPUT, error);
            return;
        }
        Bundle info = new Bundle();
        info.putString("last4Fpan", lastFour);
        info.putString("last4Dpan", String.valueOf(1000 + cards.size()).substring(0, 4));
        Card card = new Card("card-" + UUID.randomUUID(), "ACTIVE",
                "VI".equals(addCardInfo.getTokenizationProvider()) ? SpaySdk.Brand.VISA : SpaySdk.Brand.MASTERCARD, info);
        synchronized (cards) {
            cards.add(card);
        }
        listener.onSuccess(0, card);
    }

    public void getAllCards(Bundle cardFilter, GetCardListener listener) {
        synchronized (cards) {
            listener.onSuccess(new ArrayList<>(cards));
        }
    }
}
