/*
 * Unlike the library, which parses Play's JSON, tokens come from productId ("details-x",
 * "offer-x"), and a one-time offer exists for every productType.
 */
package billingcore;

import java.util.List;

/**
 * Stand-in for the Google Play Billing library's ProductDetails (not served here): a product with
 * one one-time offer and no subscription offers.
 */
public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public String serializedDocId;
    public List subscriptionOfferDetails;
    private final String packageName;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String productId, String productType, String packageName) {
        this.productId = productId;
        this.productType = productType;
        this.packageName = packageName;
        this.detailsToken = "details-" + productId;
        this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails("offer-" + productId);
    }

    public String getPackageName() {
        return packageName;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String offerToken;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    public static final class SubscriptionOfferDetails {
        public String offerToken;
    }
}
