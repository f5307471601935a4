/*
 * Receives product details from a billing client query. For each entry it builds BillingFlowParams
 * around that single product and asks the fragment's billing client to open the purchase screen
 * from the fragment's activity. The fragment must still be attached when the response arrives,
 * because requireActivity throws otherwise.
 */
package ui;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.obtarel.zulubible.WelcomeFragment;

import java.util.Collections;
import java.util.List;

/**
 * Takes the details of the plan picked in the subscribe dialog and starts its purchase flow; the
 * purchase result goes to the billing client's purchases listener.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final String productId;
    public final WelcomeFragment fragment;

    public ProductDetailsListener(String productId, WelcomeFragment fragment) {
        this.productId = productId;
        this.fragment = fragment;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
        // Each returned product gets its own launch call, and an empty list launches none.
        for (ProductDetails productDetails : productDetailsList) {
            BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build();
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product))
                    .build();
            fragment.billingClient.launchBillingFlow(fragment.requireActivity(), flowParams);
        }
    }
}
