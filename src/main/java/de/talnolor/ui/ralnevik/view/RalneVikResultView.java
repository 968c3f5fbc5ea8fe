/*
 * Shows the result for one shortcut entry. initViews inflates the result layout into this view and
 * caches its name, countdown, duration, icon and progress views. setData stores the loader and
 * posts a ResultViewUpdater that is handed this view, so the update runs later on the UI thread
 * and can reach both the stored data and the cached views.
 */
package de.talnolor.ui.ralnevik.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ralnevik.RalneVikLoader;
import app.ralnevik.view.ResultViewUpdater;

import de.talnolor.android.R;
import de.talnolor.ui.view.CircledCountdownView;

public class RalneVikResultView extends RelativeLayout implements RalneVikLoader.ResultCallback {

    public RalneVikLoader data;

    public TextView nameView;
    public TextView countdownView;
    public CircledCountdownView countdownIcon;
    public TextView durationView;
    public ImageView iconView;
    public ProgressBar progressBar;

    public RalneVikResultView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with true attaches the inflated views as children, which is what lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.haf_view_takeme_result, this, true);
        nameView = findViewById(R.id.text_ralnevik_name);
        countdownView = findViewById(R.id.text_ralnevik_result_countdown);
        iconView = findViewById(R.id.image_ralnevik_icon);
        countdownIcon = findViewById(R.id.icon_ralnevik_result_countdown);
        durationView = findViewById(R.id.text_ralnevik_result_duration);
        progressBar = findViewById(R.id.ralnevik_result_progress);
    }

    public void setData(RalneVikLoader data) {
        // Stored before posting, so the runnable sees this loader when it runs.
        this.data = data;
        post(new ResultViewUpdater(this));
    }
}
