/*
 * Shows the via section of a query screen: maxVias rows, each optionally followed by a duration
 * button when the app config enables via durations. Rows get ids 65536 + i and duration buttons
 * 131072 + i, and every index-based setter finds its view through those ids. readAttributes reads
 * the config flag and the title base and then rebuilds the rows. Because each rebuild removes all
 * children, text and listeners set through the setters must be applied again after setMaxVias.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util2.TextLength;

import de.talnolor.android.R;

/**
 * This view can be used to display the whole via part on a query screen. It alows
 * to display a combination of {@link ViaInputView}s to add different via stops to
 * a search request and the option to include a via duration selection based on
 * a {@link ComplexButton}.
 *
 */
public class ViaListView extends LinearLayout {

    /**
     * The maximum amount of possible vias. Basically corresponds to the amount of
     * {@link ViaInputView}s to be shown.
     */
    public int maxVias = 1;

    /**
     * Whether the via durations should be enabled or not
     */
    public boolean durationEnabled;

    /**
     * The base value for the title of via input elements
     */
    public CharSequence titleBase;

    public ViaListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(attrs);
    }

    public ViaListView(Context context) {
        super(context);
        // This constructor builds the rows twice: once here with durations off and no title base,
        // then again inside readAttributes.
        rebuildViews();
        readAttributes(null);
    }

    public ViaListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        // Read again from the app config on every call, defaulting to false.
        durationEnabled = AppConfig.instance.source.getBoolean("VIA_DURATION_ENABLED", false);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.ViaListView, 0, 0);
        try {
            titleBase = a.getString(R.styleable.ViaListView_titleBase);
        } finally {
            a.recycle();
        }

        // Rebuilt after reading so that the rows use the new title base and duration flag.
        rebuildViews();
    }

    public final void rebuildViews() {
        // Removing all children first keeps repeated rebuilds from adding duplicate rows.
        removeAllViews();
        for(int i = 0; i < maxVias; i++ ) {
            ViaInputView viaInputView = new ViaInputView(getContext(), null);
            viaInputView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.haf_options_item_height));
            // With titleBase "Via" and maxVias 2 the titles are "Via 1" and "Via 2"; with maxVias
            // 1 it is just "Via"; without a title base the row's default title is used.
            viaInputView.setTitle(
                    (titleBase != null ? titleBase + "" : viaInputView.titleView.getText().toString())
                            + (maxVias > 1 ? " " + (i + 1) : "")
            );
            // With i running from 0 to maxVias - 1 the row ids and the button ids do not overlap
            // while maxVias stays below 65536.
            viaInputView.setId(65536 + i);
            addView(viaInputView);

            // Via duration setting
            if(durationEnabled) {
                // Inflated unattached and then added right after its row, so each duration button
                // directly follows its via row.
                ComplexButton durationButton = (ComplexButton) LayoutInflater.from(getContext())
                        .inflate(R.layout.haf_view_via_duration, this, false);
                durationButton.setId(131072 + i);
                if (maxVias > 1) {
                    durationButton.setTitleText(durationButton.titleView.getText() + " " + (i + 1));
                }
                addView(durationButton);
            }
        }

        // When maxVias is zero or negative no rows are added and the view is hidden.
        setVisibility(maxVias <= 0 ? GONE : VISIBLE);
    }

    public void setDurationClickListener(int index, OnClickListener onClickListener) {
        // The null check makes this a no-op when durations are disabled or the index has no row.
        View view = findViewById(131072 + (index == 0 ? index : index));
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    public void setDurationEnabled(int index, boolean enabled) {
        View view = findViewById(131072 + (index == 0 ? index : index));
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * The duration is shown as short text in the button's summary; a missing button is ignored.
     */
    public void setDurationValue(int index, int duration) {
        ComplexButton durationButton = findViewById(131072 + (index == 0 ? index : index));
        if (durationButton != null) {
            durationButton.setSummaryText(AppUtils.formatDurationText(getContext(),
                    duration, TextLength.SHORT));
        }
    }

    public final void setMaxVias(int maxVias) {
        this.maxVias = maxVias;
        rebuildViews();
    }

    /**
     * No rebuild happens here, so the new base appears only after the next rebuildViews, for
     * example through setMaxVias.
     */
    public void setTitleBase(CharSequence titleBase) {
        this.titleBase = titleBase;
    }

    public void setViaClickListener(int index, OnClickListener onClickListener) {
        // Unlike the duration setters, the via setters do not check for null, so the index must be
        // between 0 and maxVias - 1.
        View viaView =  findViewById(65536 + (index == 0 ? index : index));
        viaView.setOnClickListener(onClickListener);
    }

    public void setViaDeleteListener(int index, OnClickListener onClickListener) {
        ViaInputView viaInputView = findViewById(65536 + (index == 0 ? index : index));
        viaInputView.setDeleteListener(onClickListener);
    }

    public void setViaDeleteVisibility(int index, int visibility) {
        ViaInputView viaInputView = findViewById(65536 + (index == 0 ? index : index));
        viaInputView.setDeleteVisibility(visibility);
    }

    public void setViaInputText(int index, String text) {
        ViaInputView viaInputView = findViewById(65536 + (index == 0 ? index : index));
        viaInputView.setInputText(text);
    }
}
