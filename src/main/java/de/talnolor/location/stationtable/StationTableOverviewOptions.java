/*
 * Builds an options panel for the station table. The layout is chosen by a feature flag, and touch
 * listeners go on the background views. Checked-change listeners go on two complementary radio
 * pairs, countdown/times and line/chrono, and a product filter bar is wired in. Each listener
 * receives this panel. updateChecked mirrors the two boolean fields onto the radio pairs. onLayout
 * equalizes the widths within each column. The setters toggle sub-sections, store callbacks and
 * pass product bitmasks to the filter bar.
 */
package de.talnolor.location.stationtable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;

import app.config.AppConfig;
import app.stationtable2.CountdownCheckedListener;
import app.stationtable2.CountdownInverseCheckedListener;
import app.stationtable2.ForwardingIntListener;
import app.stationtable2.OverviewDismissTouchListener;
import app.stationtable2.OverviewHideTouchListener;
import app.stationtable2.SmartFilterCheckedListener;
import app.stationtable2.SmartFilterClickListener;
import app.stationtable2.SmartFilterInverseCheckedListener;
import app.ui.listener.IndexListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductFilterBar;

public class StationTableOverviewOptions extends TableLayout {

    /**
     * Declares no methods; setCallback only stores an instance in the callback field.
     */
    public interface Callback {

    }

    public interface VisibilityListener {

        void onVisibility(int visibility);

    }

    public Callback callback;
    public IndexListener selectionListener;
    public RadioButton countdownButton;
    public RadioButton timesButton;
    public RadioButton lineButton;
    public RadioButton chronoButton;
    public ProductFilterBar productFilter;
    public LinearLayout transportsLayout;
    public VisibilityListener visibilityCallback;
    /**
     * Each flag drives one radio pair: true checks countdownButton or lineButton, and false checks
     * timesButton or chronoButton.
     */
    public boolean countdownSelected;
    public boolean lineSelected;

    public StationTableOverviewOptions(Context context) {
        super(context);
        initViews();
    }

    public StationTableOverviewOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        int layoutId;
        // If the flag is absent it reads as false, which selects the horizontal layout.
        if (AppConfig.INSTANCE.featureFlags.getBoolean("STATIONTABLE_FILTER_VERTICAL", false)) {
            layoutId = R.layout.haf_view_stationtable_overview_options_prods_vertical;
        } else {
            layoutId = R.layout.haf_view_stationtable_overview_options;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        // Unlike opts_blackbg2, this view is dereferenced without a null check, so it must exist
        // in whichever layout was inflated.
        findViewById(R.id.opts_blackbg)
                .setOnTouchListener(new OverviewDismissTouchListener(this));

        View hider = findViewById(R.id.opts_blackbg2);
        if (hider != null) {
            hider.setOnTouchListener(new OverviewHideTouchListener(this));
        }

        // The four buttons and productFilter are used below without null checks, so both layouts
        // must contain them; transportsLayout may be missing and is checked where it is used.
        countdownButton = findViewById(R.id.opts_countdown);
        timesButton = findViewById(R.id.opts_times);
        lineButton = findViewById(R.id.opts_line);
        chronoButton = findViewById(R.id.opts_chrono);
        transportsLayout = findViewById(R.id.opts_transports_layout);

        countdownButton.setOnCheckedChangeListener(new CountdownCheckedListener(this));
        timesButton.setOnCheckedChangeListener(new CountdownInverseCheckedListener(this));
        lineButton.setOnCheckedChangeListener(new SmartFilterCheckedListener(this));
        chronoButton.setOnCheckedChangeListener(new SmartFilterInverseCheckedListener(this));

        productFilter = findViewById(R.id.check_products_filter);
        productFilter.setSelectionChangedListener(new ForwardingIntListener(this));
        productFilter.setOnItemClickListener(new SmartFilterClickListener(this));

        // The listeners are already attached, so any button whose state changes here fires its
        // listener. With both flags false at construction, timesButton and chronoButton become
        // checked.
        updateChecked();
    }

    public final void updateChecked() {
        countdownButton.setChecked(countdownSelected);
        timesButton.setChecked(!countdownSelected);
        lineButton.setChecked(lineSelected);
        chronoButton.setChecked(!lineSelected);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //equalize both sides by setting width to the larger one
        int countdownMax = Math.max(countdownButton.getMeasuredWidth(), lineButton.getWidth());
        // Example: if countdownButton measures 120 px and lineButton is 90 px wide, both are set
        // to 120 px.
        countdownButton.setWidth(countdownMax);
        lineButton.setWidth(countdownMax);

        // The same rule applies to the second column: timesButton's measured width is compared
        // with chronoButton's current width.
        countdownMax = Math.max(timesButton.getMeasuredWidth(), chronoButton.getWidth());
        timesButton.setWidth(countdownMax);
        chronoButton.setWidth(countdownMax);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes; only changes to
        // this panel itself are forwarded.
        if (changedView == this && visibilityCallback != null) {
            visibilityCallback.onVisibility(visibility);
        }
    }

    public void setAvailableProducts(int productTypes, int selectedProducts) {
        if (productFilter != null) {
            productFilter.setAvailableProducts(productTypes, selectedProducts);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCountdownVisibility(boolean visible) {
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.opts_time_layout), visible);
    }

    public void setGroupVisibilty(boolean visible) {
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.opts_grouping_layout), visible);
    }

    public void setOnSelectionChangedListener(IndexListener filterListener) {
        this.selectionListener = filterListener;
    }

    public void setProductFilterVisibilty(boolean visibility) {
        if (transportsLayout != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(transportsLayout, visibility);
        }
    }

    public void setSelectedProducts(int products) {
        // Returns early when the bitmask equals the current selection, so the filter bar is only
        // updated on a real change.
        if (products == productFilter.getSelectedProducts()) {
            return;
        }
        productFilter.setSelectedProducts(products);
    }

    public void setVisibilityCallback(VisibilityListener visibilityListener) {
        this.visibilityCallback = visibilityListener;
    }

}
