/*
 * Binds to NavigationService while a lifecycle owner is started and hands the service's navigator
 * to a StateObserver once the binding connects. The same instance serves as both lifecycle
 * observer and ServiceConnection, so bindService and unbindService get the same connection object.
 * ON_START binds, ON_STOP unbinds, and ON_DESTROY detaches the observer from the lifecycle.
 */
package de.talnolor.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.navigation.NavigationService;
import app.navigation.StateObserver;

public class ServiceBindingLifecycleObserver implements ServiceConnection,
        LifecycleObserver {
    public final Context context;
    public final StateObserver callback;
    public LifecycleOwner lifecycleOwner;

    public ServiceBindingLifecycleObserver(Context context, StateObserver callback) {
        this.context = context;
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // BIND_AUTO_CREATE creates the service if it is not running, and passing this as the
        // connection is what lets onStop unbind it.
        context.bindService(new Intent(context, NavigationService.class), this,
                Context.BIND_AUTO_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // unbindService needs the same connection object that was given to bindService, which is
        // this instance.
        context.unbindService(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Removing the observer on destroy means the lifecycle no longer calls back into this
        // instance.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only the in-process LocalBinder is accepted, and any other binder makes this connection
        // callback throw IllegalArgumentException.
        if (service instanceof NavigationService.LocalBinder) {
            NavigationService.LocalBinder binder = (NavigationService.LocalBinder) service;
            // Runs on every connection, so the callback receives the navigator again after each
            // start and bind.
            this.callback.onStateChanged(binder.getService().navigator);
        } else {
            throw new IllegalArgumentException("Unexpected binder " + service.getClass().getName());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        //ignored
    }
}
