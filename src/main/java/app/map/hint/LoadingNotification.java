package app.map.hint;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;

/**
 * The class that holds functionality regarding when (and when not) to show the loading view/text label
 */
public class LoadingNotification extends MapNotification {
    public final CharSequence loadingText;
    /**
     * Counts show calls not yet matched by hide. For example, two shows then one hide leave 1 and
     * the label stays. The second hide reaches 0 and removes it. Both methods are synchronized on
     * this instance.
     */
    public int pendingCount = 0;

    public LoadingNotification(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container, TalnolorDataTypes.MapHintType.LOADING_INDICATOR);
        this.loadingText = context.getText(R.string.haf_map_notification_loading_single);
    }

    /**
     * Hide the label
     * Safe to call from a background thread
     */
    @Override
    @AnyThread
    public synchronized void hide() {
        pendingCount--;
        if (pendingCount <= 0) {
            if (container != null) {
                handler.post(new RemoveViewRunnable(this));
            }
        }
    }

    /**
     * Update the label and show it
     * Safe to call from a background thread
     *
     * @param text the text to show
     */
    @Override
    @AnyThread
    public synchronized void show(CharSequence text) {
        // Extra hides can drive the count negative. Resetting it to 0 here means the next show
        // always counts as 1.
        if (pendingCount < 0) {
            pendingCount = 0;
        }
        pendingCount++;
        // The caller's text is ignored. This label always shows the loading string.
        super.show(loadingText);
    }

}
