/*
 * Hands each purchases-updated event, the result and the purchase list, straight to native code.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class ChaosAndroidPurchasedListener implements PurchasesUpdatedListener {
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The list is passed on as given, so a null list reaches the native side as null.
        PurchasesUpdatedCallback(billingResult, purchases);
    }

    native void PurchasesUpdatedCallback(BillingResult billingResult, List<Purchase> purchases);
    long ChaosCharge;
}
