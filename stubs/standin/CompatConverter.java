// Stand-in for the WebView provider's converter: maps service-worker settings to boundary handlers and back.
package standin;

import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class CompatConverter implements WebkitToCompatConverterBoundaryInterface {

    // Forwards boundary calls to the settings method of the same name; keeps the origin allow-list itself.
    static class Settings implements InvocationHandler {
        final ServiceWorkerWebSettings settings;
        Set<String> allowList = new HashSet<>();

        Settings(ServiceWorkerWebSettings settings) {
            this.settings = settings;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                // The allow-list is only stored and returned here, while the WebView provider uses
                // it to decide which origins get the X-Requested-With header from service workers.
                case "setRequestedWithHeaderOriginAllowList":
                    allowList = (Set<String>) args[0];
                    return null;
                case "getRequestedWithHeaderOriginAllowList":
                    return allowList;
                default:
                    Class<?> owner = method.getDeclaringClass() == Object.class ? Object.class : ServiceWorkerWebSettings.class;
                    return owner.getMethod(method.getName(), method.getParameterTypes()).invoke(settings, args);
            }
        }
    }

    public InvocationHandler convertServiceWorkerSettings(Object settings) {
        return new Settings((ServiceWorkerWebSettings) settings);
    }

    public Object convertServiceWorkerSettings(InvocationHandler handler) {
        return ((Settings) handler).settings;
    }

    /**
     * This conversion and each one after it throw here, whereas the WebView provider's converter
     * wraps or unwraps the given object.
     */
    public InvocationHandler convertSettings(WebSettings s) {
        throw new UnsupportedOperationException();
    }

    public InvocationHandler convertWebResourceRequest(WebResourceRequest r) {
        throw new UnsupportedOperationException();
    }

    public InvocationHandler convertWebResourceError(Object o) {
        throw new UnsupportedOperationException();
    }

    public Object convertWebResourceError(InvocationHandler h) {
        throw new UnsupportedOperationException();
    }

    public InvocationHandler convertSafeBrowsingResponse(Object o) {
        throw new UnsupportedOperationException();
    }

    public Object convertSafeBrowsingResponse(InvocationHandler h) {
        throw new UnsupportedOperationException();
    }

    public InvocationHandler convertWebMessagePort(Object o) {
        throw new UnsupportedOperationException();
    }

    public Object convertWebMessagePort(InvocationHandler h) {
        throw new UnsupportedOperationException();
    }

    public InvocationHandler convertCookieManager(Object o) {
        throw new UnsupportedOperationException();
    }
}
