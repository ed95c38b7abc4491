package billingcore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Google Play Billing library's product details query task (not served here):
 * every asked product is found, and the list goes to the listener on the client's handler.
 */
public final class ProductDetailsQueryTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final QueryProductDetailsParams params;
    private final ProductDetailsResponseListener listener;

    /** kind is the call site's task number; this stand-in has only the details query. */
    public ProductDetailsQueryTask(BillingClientImpl client, QueryProductDetailsParams params, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<ProductDetails> details = new ArrayList<>();
        for (Object item : params.productList) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            details.add(new ProductDetails(product.productId, product.productType, client.context.getPackageName()));
        }
        client.handler.post(() -> listener.onProductDetailsResponse(BillingResponseCode.OK, details));
        return null;
    }
}
