package billingcore;

import java.util.ArrayList;

/**
 * Stand-in for the Google Play Billing library's details query timeout action (not served here):
 * reports SERVICE_TIMEOUT with no products.
 */
public final class ProductDetailsQueryTimeout implements Runnable {
    private final BillingClientImpl client;
    private final ProductDetailsResponseListener listener;

    /** kind is the call site's action number; this stand-in has only the details query timeout. */
    public ProductDetailsQueryTimeout(BillingClientImpl client, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.log(BillingLogger.createLog(24, 7, BillingResponseCode.SERVICE_TIMEOUT));
        listener.onProductDetailsResponse(BillingResponseCode.SERVICE_TIMEOUT, new ArrayList<>());
    }
}
