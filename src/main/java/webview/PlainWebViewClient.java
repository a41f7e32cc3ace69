/*
 * WebViewClient subclass that keeps a WebViewClientApi and overrides no callbacks.
 */
package webview;

public class PlainWebViewClient extends android.webkit.WebViewClient {
    public WebViewClientApi api;

    public PlainWebViewClient(WebViewClientApi api) {
        this.api = api;
    }
}
