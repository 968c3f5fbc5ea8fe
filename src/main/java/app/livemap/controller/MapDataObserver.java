/*
 * Contract for a source of marker layers: observe takes a context and lifecycle owner and reports
 * sets of marker layers through a result callback and an error callback, while reset is a separate
 * call.
 */
package app.livemap.controller;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.map.overlay2.AbstractMarkerLayer;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MapDataObserver {
    void reset();

    void observe(Context context, LifecycleOwner lifecycleOwner,
                  Function1<? super Set<? extends AbstractMarkerLayer>, Unit> onResult,
                  Function1<? super Set<? extends AbstractMarkerLayer>, Unit> onError);
}
