/*
 * Adapts the web view's chrome callbacks to the hosting WebViewActivity. Page titles and load
 * progress go to its toolbar and progress bar, and permission prompts go through ActivityCompat.
 * Permission and activity-result listeners are kept in the activity's own lists, so the activity
 * can hand results back to them.
 */
package app.config;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import app.binding.WebViewChromeClient.ChromeCallback;
import app.permission.PermissionResultCallback;
import app.util2.ViewUtilsKt;

import de.talnolor.app.WebViewActivity;

public class WebViewHost extends ChromeCallback {

    public final WebViewActivity activity;

    public WebViewHost(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitle(String title) {
        // The page title is used only when the launching intent gave no title and a toolbar
        // exists, so an intent title is never overwritten.
        if (WebViewActivity.getIntentTitle(activity) == null && activity.toolbar != null) {
            activity.toolbar.setTitle(title);
        }
    }

    @Override
    public void unregisterResultListener(PermissionResultCallback listener) {
        activity.permissionResultListeners.remove(listener);
    }

    @Override
    public void startActivityForResult(Intent intent, int code) {
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void addResultListener(ActivityResultListener listener) {
        activity.activityResultListeners.add(listener);
    }

    @Override
    public void removeResultListener(ActivityResultListener listener) {
        activity.activityResultListeners.remove(listener);
    }

    @Override
    public void onProgress(int progress) {
        // Example: 0 shows an indeterminate bar, 40 shows a determinate bar at 40, and 100 hides
        // the bar.
        if (activity.progressBar != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(activity.progressBar, progress != 100);
            activity.progressBar.setIndeterminate(progress == 0);
            activity.progressBar.setProgress(progress);
        }
    }

    @Override
    public void requestPermissions2(String[] permissions, int requestType) {
        ActivityCompat.requestPermissions(activity, permissions, requestType);
    }

    @Override
    public void showOverlay(PermissionResultCallback callback) {
        // Adds the callback to the same list that unregisterResultListener removes from.
        activity.permissionResultListeners.add(callback);
    }

    @Override
    public void setResultListener(ActivityResultListener listener) {
        // Appends just like addResultListener, and earlier listeners stay registered.
        activity.activityResultListeners.add(listener);
    }

}
