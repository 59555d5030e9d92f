/*
 * Forwards Play Billing connection events, setup finished and service disconnected, unchanged into
 * native code.
 */
package quarovo.chaos;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class ChaosAndroidBillingClientStateListener implements BillingClientStateListener{

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingSetupFinishedCallback(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingServiceDisconnectedCallback();
    }


    /**
     * The native library must be loaded and linked before either callback fires, or the call
     * throws UnsatisfiedLinkError.
     */
    native void BillingSetupFinishedCallback(BillingResult billingResult);
    native void BillingServiceDisconnectedCallback();
    long ChaosCharge;
};
