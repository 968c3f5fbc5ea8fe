/*
 * Lifecycle observer that, on every ON_START of its owner, starts an asynchronous sync of push
 * data through a map cache. Results go to a PushUpdateNotifier built around this listener.
 */
package de.talnolor.ui.notification.viewmodel;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.alert.storage.PushAlertStorage;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.push.channel.PushUpdateNotifier;

public class PushUpdateListener implements LifecycleObserver {

    public Context context;

    public PushUpdateListener(Context context) {
        this.context = context;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no stored push alert ids, nothing is requested.
        if (!PushAlertStorage.getAllIds(context).isEmpty()) {
            HttpRequest request = new HttpRequest(context);
            AppSupport.createMapCache(context, request).syncAsync(new PushUpdateNotifier(this), false);
        }
    }
}
