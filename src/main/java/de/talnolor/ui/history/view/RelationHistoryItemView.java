/*
 * Base class for history rows of stored requests that may have a cached result. Each constructor
 * inflates the layout id the subclass returns. setHistoryItem shows a status icon and the cached
 * result's availability when the entry is a ResultEntry, and setLoading toggles a progress marker.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.DateTime;
import app.favorite.HistoryItem;
import app.favorite.ResultEntry;
import app.request.RequestParams;
import app.search.p2w.P2wTarget;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public abstract class RelationHistoryItemView extends HistoryItemView<RequestParams> {

    public TextView downloadDurationView;
    public ImageView imageView;
    public View progressMarker;

    public boolean loading;

    /**
     * getLayoutResource and the subclass findViews run here, before subclass field initializers,
     * so subclass view fields must have no initializer or they would be reset to null.
     */
    public RelationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(getLayoutResource());
    }

    public RelationHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(getLayoutResource());
    }

    public abstract int getLayoutResource();

    public abstract int getStatusIcon(boolean cacheHit);

    @Override
    public void findViews() {
        super.findViews();
        progressMarker = findViewById(R.id.progress_load_marker);
        imageView = findViewById(R.id.image_history_item);
        downloadDurationView = findViewById(R.id.text_history_item_download_duration);
    }

    @Override
    public void setHistoryItem(HistoryItem<RequestParams> historyItem) {
        super.setHistoryItem(historyItem);
        if (this.historyItem instanceof ResultEntry) {
            ResultEntry item = (ResultEntry) this.historyItem;
            P2wTarget target = item.getResultInfo();
            // With result info present, the subclass's cached icon is chosen, otherwise its
            // offline icon; with no info, the availability text is null and clears the download
            // view.
            ViewUtilsKt.setImageDrawableSafe(imageView, ContextCompat.getDrawable(
                    getContext(), getStatusIcon(target != null)
            ));
            String availabilityString = target == null ? null : AppUtils.formatP2wAvailability(
                    getContext(), new DateTime(), target.time, true
            );
            ViewUtilsKt.setPlainText(downloadDurationView, availabilityString);
        }
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
        // INVISIBLE, rather than GONE, keeps the marker's space, so the row does not shift while
        // loading.
        progressMarker.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

}
