/*
 * Builds the journey request option views for vias with stay durations, anti-vias and a line
 * filter, and hands every other option type to OptionViewBuilder. addDefinition and clearValue
 * choose the case from the option type's ordinal, so both switches must stay in step with each
 * other and with the enum's order. Each added view registers an observe callback that rebinds it
 * from the current JourneyRequest. The delete listeners change the request taken from dataSource
 * and commit it back. Taps on vias and durations are forwarded by index to the optional
 * ViaIndexListener fields.
 */
package app.request.options.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfig;
import app.request.ObservableState;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.connection.details.OptionViewBuilder;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.ui.view.ComplexButton;
import de.talnolor.ui.view.ViaListView;

public class RequestOptionsUi extends OptionViewBuilder<JourneyRequest> {

    /**
     * These listeners are set from outside and may stay null; each forwarding method checks for
     * null first, so taps are then ignored.
     */
    public ViaIndexListener viaClickListener;
    public ViaIndexListener viaTapListener;
    public ViaIndexListener durationClickListener;
    /**
     * Read when addLineFilterButton runs, so it must be assigned before the views are built; a
     * later assignment does not reach a button that already exists.
     */
    public View.OnClickListener lineFilterClickListener;

    public RequestOptionsUi(Context context, ObservableState<JourneyRequest> state, LifecycleOwner lifecycleOwner, OptionUiGroup optionUiGroup) {
        super(context, lifecycleOwner, optionUiGroup, state);
    }

    /**
     * Reads via and viaDurations at indexes 0 up to AppConfig's maximum via count, so both arrays
     * must be at least that long. An empty slot shows no text, hides its delete control, disables
     * its duration and shows 0.
     */
    private void bindVias(ViaListView viaListView, JourneyRequest request) {
        if (request != null) {
            for (int i = 0; i < AppConfig.instance.getMaxVias(); i++) {
                boolean hasVia = request.via[i] != null;

                viaListView.setViaInputText(i, hasVia ? request.via[i].getName() : null);
                viaListView.setViaDeleteVisibility(i, hasVia ? View.VISIBLE : View.GONE);
                viaListView.setDurationEnabled(i, hasVia);
                viaListView.setDurationValue(i, hasVia ? request.viaDurations[i] : 0);
            }
        }
    }

    @Override
    public void clearValue(OptionUiDefinition option, JourneyRequest params) {
        JourneyRequest request = (JourneyRequest) params;

        // Option types are told apart by their ordinal
        switch (option.getType().ordinal()) {
            // Ordinal 3 is the via list that addDefinition builds with addDurationViaList.
            case 3:
                request.clearVia();
                break;
            case 4:
                // Clears every slot of the antiVia array, not only the first getMaxAntiVias ones.
                for (int i = 0; i < request.antiVia.length; i++) {
                    request.antiVia[i] = null;
                }
                break;
            case 5:
                request.journeyFilterLines = null;
                // Besides removing the lines, the mode is set back to include, so a later filter
                // starts out inclusive.
                request.journeyFilterLinesInclude = true;
                break;
            default:
                super.clearValue(option, request);
        }
    }

    /**
     * Adds the anti-via list; with a configured maximum of 0, nothing is inflated or observed.
     */
    public final void addViaList(ViewGroup viewGroup) {
        int maxAntiVias = AppConfig.instance.getMaxAntiVias();
        if (maxAntiVias == 0) {
            return;
        }

        ViaListView viaListView = (ViaListView) LayoutInflater.from(context)
                .inflate(R.layout.haf_option_antivialist, viewGroup, false);
        viaListView.setMaxVias(maxAntiVias);
        for (int i = 0; i < maxAntiVias; i++) {
            // The loop variable is copied into a local that each lambda captures, so each slot
            // keeps its own index: a tap on slot 2 reports 2.
            int index = i;
            viaListView.setViaClickListener(index, view -> RequestOptionsUi.this.onViaTapped(index, view));
            // Each delete listener is bound to one slot and clears request.antiVia at that index
            // only.
            viaListView.setViaDeleteListener(index, new ViaDeleteClickListener(index));
        }
        // The callback rebinds the anti-via texts from each request the state delivers.
        observe(request -> updateViaInputs(viaListView, request));
        viewGroup.addView(viaListView);
    }

    private void onViaTapped(int index, View view) {
        if (viaTapListener != null) {
            viaTapListener.onIndexSelected(index);
        }
    }

    public final void addLineFilterButton(ViewGroup viewGroup) {
        // The button is added only when the CONN_OPTIONS_ENABLE_LINE_FILTER setting is true; a
        // missing setting counts as false.
        if (!AppConfig.instance.settings.getBoolean("CONN_OPTIONS_ENABLE_LINE_FILTER", false)) {
            return;
        }

        ComplexButton lineFilterButton = (ComplexButton) LayoutInflater.from(context)
                .inflate(R.layout.haf_option_linefilter, viewGroup, false);
        lineFilterButton.setOnClickListener(lineFilterClickListener);
        observe(request -> updateLineFilterSummary(lineFilterButton, request));
        viewGroup.addView(lineFilterButton);
    }

    public final void addDurationViaList(ViewGroup viewGroup) {
        int maxVias = AppConfig.instance.getMaxVias();
        if (maxVias == 0) {
            return;
        }

        ViewGroup durationViaLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.haf_option_vialist, viewGroup, false);
        // The via list is looked up inside the inflated layout, so that layout must contain
        // R.id.via_list or the calls below fail with a NullPointerException.
        ViaListView viaListView = durationViaLayout.findViewById(R.id.via_list);

        viaListView.setMaxVias(maxVias);
        for (int i = 0; i < maxVias; i++) {
            int index = i;
            viaListView.setViaClickListener(index, view -> RequestOptionsUi.this.onViaClicked(index, view));
            viaListView.setDurationClickListener(index, view -> RequestOptionsUi.this.onDurationClicked(index, view));
            viaListView.setViaDeleteListener(index, new DurationResetClickListener(index));
        }

        TextView viaInfo = durationViaLayout.findViewById(R.id.text_via_address_info);
        if (viaInfo != null) {
            String viaType = AppConfig.instance.getString("CONNECTION_OPTIONS_VIAS_TYPE", "STATION");
            // The info text is only ever made visible here; with the default STATION type, its
            // visibility stays as the layout sets it.
            if (viaType.compareTo("STATION") != 0) {
                viaInfo.setVisibility(View.VISIBLE);
            }
        }

        // bindVias accepts a null request and then leaves the views unchanged.
        observe(request -> bindVias(viaListView, request));
        viewGroup.addView(durationViaLayout);
    }

    private void onViaClicked(int index, View view) {
        if (viaClickListener != null) {
            viaClickListener.onIndexSelected(index);
        }
    }

    private void onDurationClicked(int index, View view) {
        if (durationClickListener != null) {
            durationClickListener.onIndexSelected(index);
        }
    }

    @Override
    public void addDefinition(ViewGroup viewGroup, OptionUiDefinition option) {
        // Ordinals 3, 4 and 5 map to the same option kinds as in clearValue.
        switch (option.getType().ordinal()) {
            case 4:
                addViaList(viewGroup);
                break;
            case 5:
                addLineFilterButton(viewGroup);
                break;
            case 3:
                addDurationViaList(viewGroup);
                break;
            default:
                super.addDefinition(viewGroup, option);
        }
    }

    /**
     * Loops up to AppConfig's anti-via maximum, so request.antiVia must have at least that many
     * slots; a null request or view skips the update.
     */
    private void updateViaInputs(ViaListView antiViaListView, JourneyRequest request) {
        if (request == null || antiViaListView == null) {
            return;
        }

        for (int i = 0; i < AppConfig.instance.getMaxAntiVias(); i++) {
            boolean hasAntiVia = request.antiVia[i] != null;

            antiViaListView.setViaInputText(i, hasAntiVia ? request.antiVia[i].getName() : null);
            antiViaListView.setViaDeleteVisibility(i, hasAntiVia ? View.VISIBLE : View.GONE);
        }
    }

    private void updateLineFilterSummary(ComplexButton lineFilterButton, JourneyRequest request) {
        String summary;

        if (request != null) {
            Context context = this.context;

            // A null or empty line array gives the default text, as a null request does.
            if (request.journeyFilterLines != null && request.journeyFilterLines.length != 0) {
                // Example: with include set and lines S1 and S2, the summary is the inclusive
                // text, a space, the label, a space and S1,S2.
                String type = request.journeyFilterLinesInclude ? context.getString(R.string.haf_option_line_filter_inclusive) : context.getString(R.string.haf_option_line_filter_exclusive);

                summary = type + " "
                        + context.getString(R.string.haf_option_line_filter_label)
                        + " "
                        + AppUtils.joinWithSeparator(request.journeyFilterLines, ",");
            } else {
                summary = context.getString(R.string.haf_option_line_filter_default);
            }
        } else {
            summary = context.getString(R.string.haf_option_line_filter_default);
        }

        lineFilterButton.setSummaryText(summary);
    }

    /**
     * Clears one anti-via slot. dataSource.getValue() must return a non-null request, and the
     * changed request is handed back through commit.
     */
    public class ViaDeleteClickListener implements View.OnClickListener {
        public int viaIndex;

        public ViaDeleteClickListener(int viaIndex) {
            this.viaIndex = viaIndex;
        }

        @Override
        public void onClick(View v) {
            JourneyRequest request = dataSource.getValue();
            request.antiVia[viaIndex] = null;
            dataSource.commit(request);
        }
    }

    /**
     * Clears one via slot and resets its duration to 0, the same values bindVias shows for an
     * empty slot, then commits the request.
     */
    public class DurationResetClickListener implements View.OnClickListener {
        public int viaIndex;

        public DurationResetClickListener(int viaIndex) {
            this.viaIndex = viaIndex;
        }

        @Override
        public void onClick(View v) {
            JourneyRequest request = dataSource.getValue();
            request.via[viaIndex] = null;
            request.viaDurations[viaIndex] = 0;
            dataSource.commit(request);
        }
    }

    public interface ViaIndexListener {
        /**
         * Invoked when a via item is selected.
         *
         * @param index the index of the corresponding via item
         */
        void onIndexSelected(int index);
    }
}
