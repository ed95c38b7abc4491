package billingcore;

import java.util.List;

/** Stand-in for the Google Play Billing library's ProductDetailsResponseListener (not served here). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List productDetailsList);
}
