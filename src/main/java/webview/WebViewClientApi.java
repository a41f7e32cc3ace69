/*
 * Reports an HTTP error over the channel named HTTP_ERROR: the view, request and response go
 * through NullChecks.requireArg, then a new MessageChannel built from the registrar's messenger
 * and codec sends NullChecks.listOf of the client, view, request and response, and the reply
 * reaches the handler through a kind-11 ReplyAdapter.
 */
package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlinsupport.NullChecks;

public class WebViewClientApi {
    static final String HTTP_ERROR = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError";
    public ApiRegistrar registrar;

    public WebViewClientApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public void onReceivedHttpError(WebViewClient client, WebView webView, WebResourceRequest request, WebResourceResponse response, ReplyHandler handler) {
        NullChecks.requireArg(webView, "webViewArg");
        NullChecks.requireArg(request, "requestArg");
        NullChecks.requireArg(response, "responseArg");
        new shared.MessageChannel(registrar.messenger, HTTP_ERROR, registrar.getCodec(), null)
                .send(NullChecks.listOf(client, webView, request, response), new ReplyAdapter(HTTP_ERROR, 11, handler));
    }
}
