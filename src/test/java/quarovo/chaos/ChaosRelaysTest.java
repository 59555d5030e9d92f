/*
 * Calls each listener of quarovo.chaos as Android or the billing library would. It then checks,
 * through the "Tower" log, which callback each one reached and with which values: response codes,
 * counts and tokens. The library must be loaded before each test. The scroll-view test instead
 * checks that a drag leaves the view unscrolled.
 */
package quarovo.chaos;

import static jp.co.quarovo.sagaofishtaria.TowerActivityTest.messages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChaosRelaysTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadTheLibrary() {
        // Throws UnsatisfiedLinkError when libTower is not on java.library.path, failing every
        // test in the class.
        System.loadLibrary("Tower");
    }

    @Test
    public void billingEventsReachTheirCallbacksWithTheirArguments() throws Exception {
        // 0 and 1 are the billing library's OK and USER_CANCELED codes, which the expected lines
        // print as numbers.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        BillingResult canceled = BillingResult.newBuilder().setResponseCode(1).build();
        // Purchase parses this JSON, so getPurchaseToken gives "token-1" for the consume call.
        Purchase purchase = new Purchase("{\"productId\":\"gem\",\"purchaseToken\":\"token-1\"}", "signature");
        List<SkuDetails> skus = List.of(new SkuDetails("{\"productId\":\"gem\",\"type\":\"inapp\"}"),
                new SkuDetails("{\"productId\":\"pass\",\"type\":\"subs\"}"));

        new ChaosAndroidBillingClientStateListener().onBillingSetupFinished(ok);
        new ChaosAndroidBillingClientStateListener().onBillingServiceDisconnected();
        // A null purchase list is passed on purpose. The expected line prints null where a count
        // would be.
        new ChaosAndroidPurchasedListener().onPurchasesUpdated(canceled, null);
        // One purchase, both SKU details, then only the first, so these lines end in 1, 2 and 1.
        new ChaosAndroidPurchasesResponseListener().onQueryPurchasesResponse(ok, List.of(purchase));
        new ChaosAndroidSkuDetailsItemListResponseListener().onSkuDetailsResponse(ok, skus);
        new ChaosAndroidSkuDetailsPurchaseItemResponseListener().onSkuDetailsResponse(canceled, skus.subList(0, 1));
        new ChaosAndroidConsumeResponseListener().onConsumeResponse(ok, purchase.getPurchaseToken());

        // One line per call, in call order, so each listener is expected to report before it
        // returns.
        assertEquals(List.of("BillingSetupFinishedCallback 0", "BillingServiceDisconnectedCallback",
                "PurchasesUpdatedCallback 1 null", "QueryPurchasesResponseCallback 0 1", "SkuDetailsResponseCallback 0 2",
                "SkuDetailsResponseCallback 1 1", "ConsumeResponseCallback 0 token-1"), messages("Tower"));
    }

    @Test
    public void surfaceChangeAndDestroyReachTheirCallbacksAndCreateNone() {
        SurfaceView view = new SurfaceView(app);
        view.getHolder().addCallback(new ChaosAndroidSurfaceHolderCallback());
        // Robolectric's fake holder keeps the added callbacks. Each gets create, then change to
        // 640x480 RGBA_8888, then destroy. Only change and destroy are expected in the log, and
        // with no size or format.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, 640, 480);
            callback.surfaceDestroyed(view.getHolder());
        }
        assertEquals(List.of("ChangeCallback", "DestroyCallback"), messages("Tower"));
    }

    @Test
    public void dragDoesNotScrollTheView() {
        ChaosAndroidScrollView view = new ChaosAndroidScrollView(app);
        View content = new View(app);
        // 1000 px of content in a 100 px view leaves 900 px that could be scrolled.
        content.setMinimumHeight(1000);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events 10 ms apart: down at y=90, moves to 60 and 30, up at 0. That is a 90 px
            // upward drag, well past any touch slop, so expecting scrollY 0 means the drag moved
            // nothing.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, actions[i], 50, 90 - i * 30, 0));
        }
        assertEquals(0, view.getScrollY());
    }
}
