/*
 * Builds the tariff filter UI from a TariffFilterConfig: each non-empty row of filters becomes a
 * row view, with SELECTION filters shown as a label and value that open a choice dialog and SWITCH
 * filters shown as a two-button radio group. Current values come from TariffFilterStore, and user
 * choices reach the TariffFilterListener through FilterRowClickListener, SelectionDialogListener
 * and FilterSwitchListener, each of which holds a reference back to this adapter.
 */
package app.tariff.filterview;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.hci.request.AppSupport;
import app.tariff.TariffFilterListener;
import app.tariff.TariffOverviewBuilder;
import app.tariff.filter.TariffFilterException;
import app.tariff.filter.TariffFilterStore;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.tariff.filters.config.TariffFilter;
import de.talnolor.tariff.filters.config.TariffFilterConfig;

import java.util.List;
import java.util.Locale;

public class TariffFilterAdapter {

    /**
     * Radio button ids in option order: a SWITCH filter's option i maps to switchIds[i], so such a
     * filter needs exactly two options.
     */
    public static int[] switchIds = new int[]{R.id.radio_tariff_switch_1, R.id.radio_tariff_switch_2};

    public final List<TariffOverviewBuilder.TariffGroup> filterGroups;
    public final TariffFilterStore filterStore;
    public final TariffFilterConfig filterConfig;
    public final TariffFilterListener settingsListener;

    public TariffFilterAdapter(List<TariffOverviewBuilder.TariffGroup> filterGroups, TariffFilterConfig filterConfig, TariffFilterStore filterStore, TariffFilterListener settingsListener) {
        this.filterGroups = filterGroups;
        this.filterConfig = filterConfig;
        this.filterStore = filterStore;
        this.settingsListener = settingsListener;
    }

    public boolean bindFilters(ViewGroup container) {
        // No filters are shown unless the first option of the first group carries extras;
        // otherwise the container is left untouched and false is returned.
        if (filterGroups.isEmpty() ||
                filterGroups.get(0).options.isEmpty() ||
                filterGroups.get(0).options.get(0).extras.isEmpty()) {
            return false;
        }
        // Clearing first makes repeated binds replace the rows rather than append to them.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        boolean anyFilterAdded = false;
        for (List<TariffFilter> row : filterConfig.filters) {
            if (row.isEmpty()) {
                continue;
            }
            ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.haf_tariff_filter_row, container, false);
            for (TariffFilter filter: row) {
                // Appearances other than SELECTION and SWITCH add nothing to the row, but the row
                // is still added.
                switch (filter.appearance) {

                    case SELECTION:
                        View dropDown = inflater.inflate(
                                R.layout.haf_tariff_filter_selection,
                                rowView,
                                false
                        );
                        rowView.addView(dropDown);

                        TextView labelView = dropDown.findViewById(R.id.text_tariff_filter_label);
                        labelView.setText(AppSupport.getTariffFilterLabel(labelView.getContext(), filter));

                        CharSequence[] options = AppSupport.getTariffFilterOptionLabels(inflater.getContext(), filter);

                        TextView valueView = dropDown.findViewById(R.id.text_tariff_filter_value);
                        // The value text is the label at the stored selection's index, so that
                        // selection must be one of the filter's options.
                        valueView.setText(options[filterStore.indexOfOption(filter)]);

                        FilterRowClickListener onClickListener = new FilterRowClickListener(
                                this,
                                filter,
                                valueView,
                                options

                        );
                        dropDown.setOnClickListener(onClickListener);
                        break;

                    case SWITCH:
                        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.haf_tariff_filter_switch, rowView, false);
                        rowView.addView(radioGroup);

                        // The count is checked before any label is read, so a misconfigured filter
                        // throws here instead of indexing past the labels below, even though the
                        // radio group is already in the row.
                        if (filter.options.size() != switchIds.length) {
                            throw new TariffFilterException("filter " + filter.category + " has an invalid number of options for appearance SWITCH");
                        }
                        CharSequence[] labels = AppSupport.getTariffFilterOptionLabels(inflater.getContext(), filter);
                        for (int i = 0; i < switchIds.length; i++) {
                            RadioButton radioButton = radioGroup.findViewById(switchIds[i]);
                            radioButton.setText(labels[i]);
                            // The content description is looked up by resource name; for example,
                            // category Zone and option A give
                            // haf_tariff_filter_option_desc_zone_a.
                            radioButton.setContentDescription(AppUtils.getStringByName(
                                    radioButton.getContext(),
                                    String.format("haf_tariff_filter_option_desc_%s_%s", filter.category, filter.options.get(i)).toLowerCase(Locale.ROOT),
                                    -1
                            ));
                        }

                        int selectedOptionIndex = filterStore.indexOfOption(filter);
                        // The button is checked before the listener is attached, so showing the
                        // stored value does not report a change to the settings listener.
                        radioGroup.check(switchIds[selectedOptionIndex]);

                        FilterSwitchListener listener = new FilterSwitchListener(
                                this,
                                filter

                        );
                        radioGroup.setOnCheckedChangeListener(listener);

                        break;
                }
            }
            container.addView(rowView);
            anyFilterAdded = true;
        }
        return anyFilterAdded;
    }


    /**
     * Dialog click handler for one SELECTION filter; it starts from the stored selection's index
     * and keeps the last tapped item until a button is pressed.
     */
    public class SelectionDialogListener implements DialogInterface.OnClickListener {

        public int selectedIndex;
        public final TextView valueView;
        public final TariffFilter filter;
        public final CharSequence[] options;

        public SelectionDialogListener(TariffFilter filter, TextView valueView, CharSequence[] options) {
            this.selectedIndex = filterStore.indexOfOption(filter);
            this.valueView = valueView;
            this.options = options;
            this.filter = filter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Android reports button presses with negative constants and list taps with the item's
            // non-negative position, so every tap on an item lands in default.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // OK updates the row text and notifies the settings listener with the pending
                    // index; this class does not write to the filter store itself.
                    valueView.setText(options[selectedIndex]);
                    settingsListener.onFilterChanged(filter, selectedIndex);
                    dialog.dismiss();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;

                default:
                    // A list tap only records the index; the dialog stays open until OK or Cancel
                    // is pressed.
                    selectedIndex = which;
            }
        }
    }
}
