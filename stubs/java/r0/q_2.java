package r0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billingcore.BillingClientImpl;
import billingcore.BillingResponseCode;
import billingcore.ProductDetails;
import billingcore.ProductDetailsResponseListener;

/**
 * Stand-in for the Google Play Billing library's product details query task (not served here),
 * under the name the files call: every asked product is found, and the list goes to the listener
 * on the client's handler.
 */
public final class q_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final j_2 params;
    private final ProductDetailsResponseListener listener;

    /** kind is the call site's task number; this stand-in has only the details query. */
    public q_2(BillingClientImpl client, j_2 params, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<ProductDetails> details = new ArrayList<>();
        for (Object item : params.a) {
            j_2.b_2 product = (j_2.b_2) item;
            details.add(new ProductDetails(product.a, product.b, client.context.getPackageName()));
        }
        client.handler.post(() -> listener.onProductDetailsResponse(BillingResponseCode.OK, details));
        return null;
    }
}
