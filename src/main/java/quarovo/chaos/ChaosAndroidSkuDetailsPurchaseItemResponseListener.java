/*
 * Forwards a SkuDetails query response, the result and the details list, unchanged to native code.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class ChaosAndroidSkuDetailsPurchaseItemResponseListener implements SkuDetailsResponseListener{
    
    @Override 
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        SkuDetailsResponseCallback(billingResult, skuDetailsList);    
    }

    /**
     * JNI links this method through this class, so it resolves to a different native function than
     * the item-list listener's method of the same name.
     */
    native void SkuDetailsResponseCallback(BillingResult billingResult, List<SkuDetails> skuDetailsList);
    long ChaosCharge;
}
