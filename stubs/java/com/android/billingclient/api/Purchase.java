package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Google Play Billing library's Purchase (not served here): an owned product, always PURCHASED. */
public final class Purchase {
    private final String orderId;
    private final String productId;
    public boolean acknowledged;

    public Purchase(String orderId, String productId) {
        this.orderId = orderId;
        this.productId = productId;
    }

    /** The purchase (order) id. */
    public String a() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** 1 is PurchaseState.PURCHASED. */
    public int getPurchaseState() {
        return 1;
    }

    public String getPurchaseToken() {
        return "token-" + orderId;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
