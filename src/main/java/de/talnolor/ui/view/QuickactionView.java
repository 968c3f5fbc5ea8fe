/*
 * Lays out a row of quick-action buttons inflated from one layout, wires click listeners to them
 * and decides which are shown and how they wrap. Construction reads two styled attributes,
 * inflates the layout into itself and looks each button up by id. The listener and state setters
 * then act on whichever buttons were found. bindState takes a QuickActionState and shows or hides
 * each button. It then collects the visible ones in a fixed order and sets their dividers and row
 * breaks from that count and maxItemsInLine, hiding the whole view when nothing is visible.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.config.AppConfig;
import app.util2.ViewUtilsKt;

import com.google.android.flexbox.FlexboxLayout;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class QuickactionView extends FlexboxLayout {

    /**
     * Holds the per-button visibility flags and the label of the external-content button that
     * bindState reads; bindState reads each visibility flag twice, once to set visibility and once
     * to build the row list.
     */
    public static class QuickActionState {
        public boolean isCalendarVisible() {
            return false;
        }

        public boolean isExportVisible() {
            return false;
        }

        public boolean isExtContentVisible() {
            return false;
        }

        public boolean isMapVisible() {
            throw null;
        }

        public boolean isNavigateVisible() {
            return false;
        }

        public boolean isPushVisible() {
            throw null;
        }

        public boolean isFavoriteVisible() {
            return false;
        }

        public boolean isTicketsVisible() {
            return false;
        }

        public boolean isWearVisible() {
            return false;
        }

        public String getExtContentText() {
            return null;
        }
    }

    /**
     * Static, so it is shared by every instance: each readAttributes call overwrites it. It is
     * true only when that view's attribute and the feature flag are both true.
     */
    public static boolean textNextToIconFlag;

    public QuickActionButton mapButton;
    public QuickActionButton navigateButton;
    public QuickActionButton calendarButton;
    public QuickActionButton exportButton;
    public QuickActionButton favoriteButton;
    public QuickActionButton pushButton;
    public QuickActionButton ticketsButton;
    public QuickActionButton extContentTariffsButton;
    public QuickActionButton wearButton;
    public boolean pushUnavailable;
    /**
     * Largest number of visible buttons bindState keeps on one line before wrapping; it defaults
     * to Integer.MAX_VALUE when the attribute is absent, so such a view never wraps.
     */
    public int maxItemsInLine;

    public QuickactionView(Context context) {
        // Passes null attributes, so readAttributes falls back to the defaults: no text next to
        // the icon and unlimited items per line.
        this(context, null);
    }

    public QuickactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public QuickactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Zero for both the default style attribute and the default style resource means only the
        // XML attributes and the theme supply values.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.QuickActionView, 0, 0);
        boolean finalTextNext = false;

        try {
            finalTextNext = attributes.getBoolean(R.styleable.QuickActionView_textNextToIconFlag, false);
            maxItemsInLine = attributes.getInt(R.styleable.QuickActionView_maxItemsInLine, Integer.MAX_VALUE);
        } finally {
            // Runs even if reading throws; the TypedArray must not be used after it is recycled.
            attributes.recycle();
        }

        // The attribute alone is not enough; the feature flag from AppConfig must also be on.
        textNextToIconFlag = finalTextNext && AppConfig.instance.featureFlags.getBoolean("DETAILS_QUICK_ACTION_TEXT_NEXT_TO_ICON", false);
        // Attaches the inflated children directly to this FlexboxLayout, so the buttons become
        // flex items whose LayoutParams wrapButtonsAt can change.
        LayoutInflater.from(getContext()).inflate(
                R.layout.haf_view_quickaction,
                this,
                true
        );

        // Any id missing from the layout leaves its field null, which is why every setter below
        // checks for null first.
        pushButton = findViewById(R.id.button_push);
        exportButton = findViewById(R.id.button_export);
        calendarButton = findViewById(R.id.button_calendar);
        mapButton = findViewById(R.id.button_map);
        navigateButton = findViewById(R.id.button_start_navigation);
        favoriteButton = findViewById(R.id.button_action_favorite);
        ticketsButton = findViewById(R.id.button_tickets);
        extContentTariffsButton = findViewById(R.id.button_ext_content_tariffs);
        wearButton = findViewById(R.id.button_send_to_wear);
    }

    public void setCalendarListener(OnClickListener listener) {
        if (calendarButton != null) {
            calendarButton.setOnClickListener(listener);
        }
    }

    public void setExportListener(OnClickListener listener) {
        if (exportButton != null) {
            exportButton.setOnClickListener(listener);
        }
    }

    public void setExtContentTariffsListener(OnClickListener listener) {
        if (extContentTariffsButton != null) {
            extContentTariffsButton.setOnClickListener(listener);
        }
    }

    /*
     * Setters for map button
     */
    public void setMapButtonEnabled(boolean enabled) {
        if (mapButton != null) {
            mapButton.setEnabled(enabled);
        }
    }

    public void setMapListener(OnClickListener listener) {
        if (mapButton != null) {
            mapButton.setOnClickListener(listener);
        }
    }

    /*
     * Setter for navigation button
     */
    public void setNavigateButtonState(boolean selected) {
        if (navigateButton != null) {
            navigateButton.setSelected(selected);
        }
    }

    public void setNavigateListener(OnClickListener listener) {
        if (navigateButton != null) {
            navigateButton.setOnClickListener(listener);
        }
    }

    /*
     * Setters for push button
     */

    public void setPushButtonInSections(boolean enabled) {
        // Swaps between the section and plain push icons. This method and setPushButtonUnavailable
        // write the same icon, so whichever runs last decides it.
        if (pushButton != null) {
            pushButton.setImageDrawable(
                    enabled ? R.drawable.haf_quickaction_section_push : R.drawable.haf_quickaction_push
            );
        }
    }

    public void setPushButtonState(boolean state) {
        if (pushButton != null) {
            pushButton.setSelected(state);
        }
    }

    public void setPushButtonUnavailable(boolean unavailable) {
        // The flag is stored even when there is no push button to update.
        this.pushUnavailable = unavailable;
        int resource = unavailable ? R.drawable.haf_quickaction_push_unavailable :
                R.drawable.haf_quickaction_push;
        if (pushButton != null) {
            pushButton.setImageDrawable(resource);
        }
    }

    public void setPushListener(OnClickListener listener) {
        if (pushButton != null) {
            pushButton.setOnClickListener(listener);
        }
    }

    /*
     * Setter for save button
     */
    public void setSaveButtonState(boolean savedState) {
        if (favoriteButton != null) {
            favoriteButton.setSelected(savedState);
        }
    }

    public void setSaveListener(OnClickListener listener) {
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(listener);
        }
    }

    public void setTicketListener(OnClickListener listener) {
        if (ticketsButton != null) {
            ticketsButton.setOnClickListener(listener);
        }
    }

    public void setWearListener(OnClickListener listener) {
        if (wearButton != null) {
            wearButton.setOnClickListener(listener);
        }
    }

    public void bindState(QuickActionState state) {
        // Visibility is applied first; the divider and wrap steps below only touch buttons
        // collected as visible.
        ViewUtilsKt.setVisibleOrGoneCompat(navigateButton, state.isNavigateVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(mapButton, state.isMapVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(exportButton, state.isExportVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(calendarButton, state.isCalendarVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(favoriteButton, state.isFavoriteVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(pushButton, state.isPushVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(ticketsButton, state.isTicketsVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(wearButton, state.isWearVisible());
        ViewUtilsKt.setVisibleOrGoneCompat(extContentTariffsButton, state.isExtContentVisible());
        if (extContentTariffsButton != null) {
            extContentTariffsButton.setText(state.getExtContentText());
        }

        // The order of additions here, not the order of the visibility calls above, fixes which
        // buttons share a row and which one starts the second row.
        List<QuickActionButton> list = new ArrayList<>();

        if (state.isPushVisible()) {
            list.add(pushButton);
        }
        if (state.isExportVisible()) {
            list.add(exportButton);
        }
        if (state.isCalendarVisible()) {
            list.add(calendarButton);
        }
        if (state.isMapVisible()) {
            list.add(mapButton);
        }
        if (state.isNavigateVisible()) {
            list.add(navigateButton);
        }
        if (state.isWearVisible()) {
            list.add(wearButton);
        }
        if (state.isFavoriteVisible()) {
            list.add(favoriteButton);
        }
        if (state.isTicketsVisible()) {
            list.add(ticketsButton);
        }
        if (state.isExtContentVisible()) {
            list.add(extContentTariffsButton);
        }

        // Every visible button starts with both dividers on; the steps below only remove them.
        for(QuickActionButton quickActionButton : list) {
            quickActionButton.setHorizontalDivider(true);
            quickActionButton.setVerticalDivider(true);
        }

        int size = list.size();
        // Everything fits on one line, so every button loses its horizontal divider; for example,
        // 4 visible buttons with the default limit all lose it.
        if (size <= maxItemsInLine) {
            for(QuickActionButton quickActionButton : list) {
                quickActionButton.setHorizontalDivider(false);
            }
        } else {
            // Only counts from 5 to 8 get a row break; any other count above maxItemsInLine stays
            // on one line with horizontal dividers kept on every button. Examples: 7 buttons split
            // into rows of 4 and 3, 5 split into 2 and 3, 6 into 3 and 3, and 8 into 4 and 4.
            switch (size) {
                case 8:
                    wrapButtonsAt(list, 4);
                    break;
                case 7:
                    wrapButtonsAt(list, 4);
                    break;
                case 6:
                    wrapButtonsAt(list, 3);
                    break;
                case 5:
                    wrapButtonsAt(list, 2);
                    break;
            }
        }

        if (list.size() > 0) {
            // The last button drops its vertical divider since nothing follows it; size still
            // equals list.size() at this point.
            list.get(size - 1).setVerticalDivider(false);
        }

        // With no visible button the whole view is gone rather than showing an empty row.
        ViewUtilsKt.setVisibleOrGoneCompat(this, list.size() > 0);
    }

    /**
     * Needs 1 <= position < list.size(). Traced for 7 buttons and position 4: index 4 starts a new
     * flex line, index 3 loses its vertical divider as the end of the first row, and indices 4 to
     * 6 lose their horizontal divider. Only the first row keeps one, between the rows.
     */
    public final void wrapButtonsAt(List<QuickActionButton> list, int position) {
        QuickActionButton splitButton = (QuickActionButton) list.get(position);
        LayoutParams params = (LayoutParams) splitButton.getLayoutParams();
        params.setWrapBefore(true);
        // Setting the params again makes the layout pick up the changed wrap flag.
        splitButton.setLayoutParams(params);

        list.get(position - 1).setVerticalDivider(false);

        for(int index = position; index < list.size(); index++) {
            list.get(index).setHorizontalDivider(false);
        }
    }
}
