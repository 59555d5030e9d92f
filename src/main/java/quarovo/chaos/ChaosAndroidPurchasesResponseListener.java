/*
 * Relays the outcome of a purchases query, the billing result and the purchase list, unchanged to
 * a native method.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class ChaosAndroidPurchasesResponseListener implements PurchasesResponseListener{
    
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        QueryPurchasesResponseCallback(billingResult, purchases);
    }

    native void QueryPurchasesResponseCallback(BillingResult billingResult, List<Purchase> purchases);
    /**
     * Never read or written in this class, so it stays at its default of 0.
     */
    long ChaosCharge;
}
