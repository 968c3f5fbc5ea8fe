/*
 * Acts as the host that WebViewChromeClient's file chooser and PermissionRequester talk to. It
 * turns each call into an operation on the fragment: activity launches and permission requests go
 * through the fragment, and listeners are added to or removed from its lists so the fragment can
 * deliver results back.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import app.config.ActivityResultListener;
import app.permission.PermissionResultCallback;

/**
 * Adapts ChromeCallback to WebViewScreen: progress drives the fragment's bar, result and
 * permission listeners go into the fragment's lists.
 */
public class WebViewChromeCallback extends WebViewChromeClient.ChromeCallback {

    public final WebViewScreen fragment;

    public WebViewChromeCallback(WebViewScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int i) {
        fragment.progressBar.setIndeterminate(false);
        fragment.progressBar.setProgress(i);
        // Progress 100 means the page is loaded, so the bar hides; any other value, for example
        // 40, shows a determinate bar at 40.
        if (i == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addResultListener(ActivityResultListener listener) {
        // Called before the chooser starts, so the fragment forwards activity results.
        fragment.activityResultListeners.add(listener);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void unregisterResultListener(PermissionResultCallback callback) {
        fragment.permissionListeners.remove(callback);
    }

    @Override
    public void removeResultListener(ActivityResultListener listener) {
        fragment.activityResultListeners.remove(listener);
    }

    @Override
    public void requestPermissions2(String[] permissions, int permissionCode) {
        fragment.requestPermissions(permissions, permissionCode);
    }

    @Override
    public void showOverlay(PermissionResultCallback callback) {
        // Permission callbacks are added here and removed in unregisterResultListener, so the
        // fragment can route permission results to them.
        fragment.permissionListeners.add(callback);
    }
}
