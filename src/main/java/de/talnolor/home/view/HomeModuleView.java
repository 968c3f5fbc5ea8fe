package de.talnolor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.DateTime;
import app.core.tools.AndroidUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

/**
 * Base class for Home Module Views. Each Module is a linear layout with vertical orientation.
 */
public abstract class HomeModuleView extends LinearLayout {

    public DateTime departureTime;
    public View rootView = null;
    public String trackingName;

    public HomeModuleView(Context context) {
        super(context);
        // Runs during construction, before subclass fields are set, so the overridden
        // getBackgroundResource must not depend on them.
        applyDefaults();
    }

    public void inflateLayout(int layoutId) {
        // The layout is attached to this view, so rootView is this view itself. It stays null
        // until this runs.
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public int getBackgroundResource() {
        return R.drawable.haf_background_card_home;
    }

    public final void applyDefaults() {
        setOrientation(VERTICAL);
        setBackgroundResource(getBackgroundResource());
    }

    public void onShown() {

    }

    public void onHidden() {

    }

    /**
     * Called when the home screen's view is destroyed (the module views go with it).
     */
    public void destroy() {

    }

    public void hideProgress() {
        // Runs on the main thread so callers may call this from any thread; rootView must be
        // inflated by then.
        AndroidUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.home_module_progress), false);
            }
        });
    }

    public final void trackPressed() {
        Webbug.trackEvent("homescreen-module-pressed",
                new Webbug.KeyValue("type", trackingName));
    }

    /**
     * Update home module caption.
     *
     * @param caption displayed caption for module view
     */
    public void setCaption(CharSequence caption) {
        final TextView captionText = findViewById(R.id.home_module_caption_text);
        // A missing caption view or a null caption leaves the current text unchanged.
        if (captionText != null && caption != null) {
            captionText.setText(caption);
        }
    }

    public void setModuleTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }
}
