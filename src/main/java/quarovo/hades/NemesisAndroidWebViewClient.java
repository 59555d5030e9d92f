/*
 * Signals native code when a WebView page finishes loading, without passing the view or URL.
 */
package quarovo.hades;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NemesisAndroidWebViewClient extends WebViewClient {
    long NemesisWebView;

    @Override
    public void onPageFinished(WebView view, String url) {
        FinishCallback();
    }

    native void FinishCallback();
}
