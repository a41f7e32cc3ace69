/*
 * WebViewClient subclass holding a WebViewClientApi; it overrides no callbacks.
 */
package webview;

public class CompatWebViewClient extends android.webkit.WebViewClient {
    public WebViewClientApi api;

    public CompatWebViewClient(WebViewClientApi api) {
        this.api = api;
    }
}
