/*
 * Checks that the WebView client and the JavaScript bridge of quarovo.hades pass page events on to
 * callbacks logged under "Tower". Robolectric's WebView runs no page, so the test calls
 * onPageFinished itself and reaches bridge methods by reflection, by name, as page script would.
 */
package quarovo.hades;

import static jp.co.quarovo.sagaofishtaria.TowerActivityTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NemesisRelaysTest {
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Before
    public void loadTheLibrary() {
        System.loadLibrary("Tower");
    }

    @Test
    public void pageFinishedReachesFinishCallback() {
        webView.setWebViewClient(new NemesisAndroidWebViewClient());
        // loadUrl only records the URL under Robolectric, so the client the shadow holds is told
        // about the finished page by hand.
        webView.loadUrl("file:///android_asset/index.html");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/index.html");
        assertEquals(List.of("FinishCallback"), messages("Tower"));
    }

    /** The page's JavaScript reaches only the methods marked @JavascriptInterface (target SDK above 16). */
    private void callFromPage(String method, String argument) throws Exception {
        // getMethod finds only public methods taking one String. A missing or differently typed
        // method throws NoSuchMethodException.
        Object bridge = shadowOf(webView).getJavascriptInterface("Nemesis");
        Method target = bridge.getClass().getMethod(method, String.class);
        assertTrue(method + " is hidden from the page", target.isAnnotationPresent(JavascriptInterface.class));
        // An exception thrown by the callback arrives wrapped in InvocationTargetException.
        target.invoke(bridge, argument);
    }

    @Test
    public void pageReportsAndUpdatesReachTheirCallbacks() throws Exception {
        webView.addJavascriptInterface(new NemesisAndroidJavaScriptInterface(), "Nemesis");
        callFromPage("Report", "{\"score\":12}");
        callFromPage("Update", "level 3");
        // Each argument is expected after the callback name unchanged, JSON quotes included.
        assertEquals(List.of("ReportCallback {\"score\":12}", "UpdateCallback level 3"), messages("Tower"));
    }
}
