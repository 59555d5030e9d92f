/*
 * Relays a SkuDetails query response, the result and the details list, to native code through a
 * native method that belongs only to this class.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class ChaosAndroidSkuDetailsItemListResponseListener implements SkuDetailsResponseListener{

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        SkuDetailsResponseCallback(billingResult, skuDetailsList);
    }

    native void SkuDetailsResponseCallback(BillingResult billingResult, List<SkuDetails> skuDetailsList);
    long ChaosCharge;
}
