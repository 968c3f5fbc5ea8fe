/*
 * Declares building a date-time View from a Context, and observing string lists delivered to a
 * callback using an executor and a lifecycle owner.
 */
package app.datetime;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DateTimeViewFactory {
    View createView(Context context);

    void observeItems(Context context, ExecutorService executor, LifecycleOwner lifecycleOwner, Function1<? super List<String>, Unit> function1);
}
