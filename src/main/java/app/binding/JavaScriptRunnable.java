/*
 * Runs a script in the screen's WebView by loading it as a javascript: URL, so the screen's view
 * must already exist.
 */
package app.binding;

public class JavaScriptRunnable implements Runnable {
    public final WebViewScreen fragment;
    public final String script;

    public JavaScriptRunnable(WebViewScreen fragment, String script) {
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public void run() {
        fragment.webView.loadUrl("javascript:" + script);
    }
}
