/*
 * A web-view screen lets its page subscribe and unsubscribe stations through custom-scheme URLs.
 * Each add, remove or state-read task runs on a new background thread. On first attach the screen
 * creates its subscription manager, picking one of two implementations by a config flag. Results
 * come back through WidgetCallback, which runs JavaScript on the page, passes the configured lines
 * to loadUrl as a query string, or reloads the page and shows a snackbar. The callback holds the
 * screen only weakly, so results that arrive after the screen is gone are dropped.
 */
package app.push3;

import android.content.Context;
import android.net.Uri;

import app.binding.PageFragment;
import app.binding.JavaScriptRunnable;
import app.binding.ReloadRunnable;
import app.binding.WebViewScreen;
import app.data.ResourceLookup;
import app.push.abo.AddItemTask;
import app.push.abo.BaseItemTask;
import app.push.abo.LineFeedAbo;
import app.push.abo.LocalPushAbo;
import app.push.abo.ReadStateTask;
import app.push.abo.RemoveItemTask;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class RealTimeWidget extends WebViewScreen
{
    /**
     * Starts true; the first markResumed clears it, so the resume-time state read runs only once
     * per instance.
     */
    public boolean pendingSubscribe = true;
    /**
     * Passed to every ReadStateTask that reload and markResumed start.
     */
    public String showLine = null;

    public RealTimeWidget(PageFragment parent, String title, String url)
    {
        super(parent, url, title, true);
    }

    public static class WidgetCallback implements BaseItemTask.TaskCallback
    {
        /**
         * Weak, so a running task does not keep the screen alive; each callback method checks
         * get() for null and otherwise does nothing.
         */
        public final WeakReference<RealTimeWidget> owner;

        public WidgetCallback(RealTimeWidget owner)
        {
            this.owner = new WeakReference<RealTimeWidget>(owner);
        }

        public void activatePush(String stationId)
        {
            RealTimeWidget w = owner.get();

            if (w != null)
            {
                // Uri.encode percent-encodes quotes and backslashes, so the id cannot close the
                // JavaScript string literal early.
                String cmd = "RTWidget.setPushActive(\"" + Uri.encode(stationId) + "\");";
                AppUtils.runOnUiThreadAndWait(new JavaScriptRunnable(w, cmd));
            }
        }

        public void deactivatePush(String stationId)
        {
            RealTimeWidget w = owner.get();

            if (w != null)
            {
                String cmd = "RTWidget.setPushInactive(\"" + Uri.encode(stationId) + "\");";
                AppUtils.runOnUiThreadAndWait(new JavaScriptRunnable(w, cmd));
            }
        }

        /**
         * Example: channels "A" with filter "f" and "B" with no filter, plus showLine "X". The
         * loop builds "A$f@B@", the trailing '@' is cut, and the text becomes
         * "subscribedLines=A%24f%40B&showLine=X&". The last '&' is then removed. With no channels
         * and no showLine, null is passed instead.
         */
        public void onLinesChanged(ResourceLookup lines, String showLine)
        {
            RealTimeWidget w = owner.get();

            if (w != null)
            {
                // Tell the web page we now have a different set of lines configured
                List<String> lineList = lines.getChannels();
                String code = "";
                String code2;

                if (lineList.size() > 0)
                {
                    for(String s : lineList) {
                        code += s;
                        code2 = lines.buildFilter(s);
                        if(code2 != null) {
                            code += "$" + code2;
                        }
                        code += "@";
                    }
                    // Removes the final '@' separator; this runs only when the list is non-empty,
                    // so at least one character is there.
                    code = code.substring(0, code.length() - 1);
                    code = "subscribedLines=" + Uri.encode(code) + "&";
                }

                if(showLine != null)
                    code += "showLine=" + Uri.encode(showLine) + "&";

                if(code.length() == 0)
                    code = null;
                else
                    code = code.substring(0, code.length() - 1);

                w.loadUrl(code, true);
            }
        }

        public void showMessage(String message)
        {
            RealTimeWidget w = owner.get();

            if (w != null)
            {
                // Both runnables are posted to the main thread, the reload before the snackbar.
                AppUtils.runOnMainThread(new ReloadRunnable(w));
                AppUtils.runOnMainThread(() -> ViewUtilsKt.createSnackbar(w.getView(), message, 0).show());
            }
        }
    }


    @Override
    public void goBack()
    {
        // Back navigation goes to the parent fragment through the navigator and does not use the
        // base class behavior.
        getNavigator().navigate(parent, null, 9);
    }

    @Override
    public void reload()
    {
        // Reload does not reload the page directly: it re-reads the subscription state on a new
        // thread, and the result arrives through the callback.
        new Thread(new ReadStateTask(subscriptionManager, showLine)).start();
    }

    /**
     * Built per instance; onAttach hands it to the subscription manager.
     */
    public BaseItemTask.TaskCallback callback = new WidgetCallback(this);
    /**
     * Stays null until the first onAttach.
     */
    public BaseItemTask subscriptionManager = null;

    @Override
    public boolean handleUrlOverride(String url)
    {
        String scheme = getContext().getString(R.string.haf_interapp_intent_filter_scheme);

        // Decoding happens before the split, so "id=12%24Main" gives "12$Main", which yields
        // station id "12" and name "Main". Without a '$', the name stays null.
        if (url.startsWith(scheme + "://subscribe?id="))
        {
            String x = url.substring(((scheme + "://subscribe?id=")).length());
            String stationId = Uri.decode(x);
            String stationName = null;
            int break2 = stationId.indexOf('$');

            if (break2 > -1)
            {
                stationName = stationId.substring(break2 + 1);
                stationId = stationId.substring(0, break2);
            }

            new Thread(new AddItemTask(subscriptionManager, stationId, stationName)).start();

            // true reports the URL as consumed; URLs that match neither prefix go to the base
            // handling.
            return true;
        }
        else if (url.startsWith(scheme + "://unsubscribe?id="))
        {
            String x = url.substring(((scheme + "://unsubscribe?id=")).length());
            String stationId = null;
            // Here the split runs on the raw text before decoding; only a literal '$' separates,
            // and everything after it is discarded.
            int break2 = x.indexOf('$');

            if (break2 > -1)
                x = x.substring(0, break2);

            stationId = Uri.decode(x);

            new Thread(new RemoveItemTask(subscriptionManager, stationId)).start();

            return true;
        }

        return super.handleUrlOverride(url);
    }

    @Override
    public void onAttach(Context c)
    {
        super.onAttach(c);

        // Created only once, so a later attach keeps the existing manager and the context it was
        // built with.
        if (subscriptionManager == null)
        {
            if(MainConfig.INSTANCE.isPushHciEnabled()) {
                subscriptionManager = new LocalPushAbo(c, callback);
            }
            else {
                subscriptionManager = new LineFeedAbo(c, callback);
            }
        }
    }

    @Override
    public void markResumed()
    {
        super.markResumed();

        if (!pendingSubscribe)
            return;

        pendingSubscribe = false;

        new Thread(new ReadStateTask(subscriptionManager, showLine)).start();
    }
}
