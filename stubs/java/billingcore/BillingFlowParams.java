/*
 * These are plain public fields with no checks, so a ProductDetailsParams takes null product
 * details, where the library's builder rejects them.
 */
package billingcore;

import java.util.List;

/** Stand-in for the Google Play Billing library's BillingFlowParams (not served here): what a purchase flow asks for. */
public final class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public List skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsParamsList;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
        public String originalExternalTransactionId;
    }
}
