package app.map.hint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

import app.util2.AppUtils;

/**
 * The class that holds functionality regarding when (and when not) to show the loading view/text label
 */
public class MapNotification {
    /**
     * Posting to the main looper lets show() and hide() be called from any thread while view
     * changes still run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public ViewGroup container;
    public TextView textView;
    public Context context;

    public TalnolorDataTypes.MapHintType hintType;

    public MapNotification(@NonNull Context context, @NonNull ViewGroup container, TalnolorDataTypes.MapHintType type) {
        this.hintType = type;
        this.context = context;
        this.container = container;

        textView = createView(context, container);
    }

    @UiThread
    private void updateText(CharSequence text) {
        // With no container there is nowhere to attach the label, so nothing is shown.
        if (container == null) return;

        boolean checkNetworkAvailable = hintType == TalnolorDataTypes.MapHintType.BACKGROUND_TASK || hintType == TalnolorDataTypes.MapHintType.LOADING_INDICATOR;
        // For background-task and loading hints, when the MAP_OFFLINE_INDICATOR setting is on (it
        // defaults to true), the text is not shown while the device is offline.
        if (checkNetworkAvailable && MainConfig.instance.store.getBoolean("MAP_OFFLINE_INDICATOR", true)) {
            if (!AppUtils.isNetworkConnected(context)) return;
        }

        if (textView != null) {
            textView.setText(text);
            textView.setTag(hintType);
            container.announceForAccessibility(textView.getText());

            // The label is attached only if it is not already in this container. A view can have
            // only one parent, so it is detached from any other parent first, or addView would
            // throw.
            if (textView.getParent() != container) {
                if (textView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) textView.getParent()).removeView(textView);
                }

                container.addView(textView);
            }
        }
    }

    /**
     * Update the label and show it
     * Safe to call from a background thread
     *
     * @param text the text to show
     */
    @AnyThread
    public void show(CharSequence text) {
        handler.post(() -> updateText(text));
    }

    /**
     * Hide the label
     * Safe to call from a background thread
     */
    @AnyThread
    public void hide() {
        if (container != null) {
            handler.post(new RemoveViewRunnable(this));
        }
    }

    /**
     * Creates the inflated view, in the context of the container
     */
    public static TextView createView(Context context, ViewGroup container) {
        // The container supplies the layout params, but attachToRoot is false. The view is
        // attached later by updateText.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.haf_view_map_notification, container, false);
    }
}
