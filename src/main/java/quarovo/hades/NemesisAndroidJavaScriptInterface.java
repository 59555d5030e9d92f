/*
 * Exposes Report and Update to page JavaScript, passing each string unchanged to native callbacks.
 */
package quarovo.hades;

import android.webkit.JavascriptInterface;

class NemesisAndroidJavaScriptInterface {
    long NemesisWebView;

    /**
     * WebView invokes these off the UI thread.
     */
    @JavascriptInterface
    public void Report(String result) {
        ReportCallback(result);
    }

    @JavascriptInterface
    public void Update(String update) {
        UpdateCallback(update);
    }

    native void ReportCallback(String result);
    native void UpdateCallback(String update);
}
