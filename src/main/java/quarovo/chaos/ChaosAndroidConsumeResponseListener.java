/*
 * Passes each consume result and its purchase token unchanged to a native method once the billing
 * client reports the consume finished.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ChaosAndroidConsumeResponseListener implements ConsumeResponseListener{
    
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        ConsumeResponseCallback(billingResult, purchaseToken);
    }

    native void ConsumeResponseCallback(BillingResult billingResult, String purchaseToken);
    long ChaosCharge;
}
