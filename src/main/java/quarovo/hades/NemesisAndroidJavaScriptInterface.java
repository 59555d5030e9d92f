package quarovo.hades;

/**
 * Each method forwards its string unchanged to the matching native callback.
 */
class NemesisAndroidJavaScriptInterface {
    long NemesisWebView;

    public void Report(String result) {
        ReportCallback(result);
    }

    public void Update(String update) {
        UpdateCallback(update);
    }

    native void ReportCallback(String result);
    native void UpdateCallback(String update);
}
