/*
 * Edits the line filter of a connection request. The include or exclude choice is written to the
 * request as soon as it changes. The comma-separated line list is read from the text field, then
 * parsed and committed to the result holder when leaving through back, or on pause when options
 * update immediately.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.request.ObservableState;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.android.R;

public class LineFilterScreen extends PageFragment {

    /**
     * Holder that the edited request is committed to.
     */
    public ObservableState<JourneyRequest> resultHolder;
    public JourneyRequest filter;

    public EditText filterInput;

    public LineFilterScreen(PageFragment parent, JourneyRequest filter, ObservableState<JourneyRequest> resultHolder) {
        this.filter = filter;
        this.resultHolder = resultHolder;
        setBackAction(parent, this::applyFilter);
    }

    /**
     * Writes straight into the request, so the mode is kept even when no text is edited.
     */
    private void onFilterModeChanged(RadioGroup group, int id) {
        this.filter.journeyFilterLinesInclude = id == R.id.line_filter_include;
    }

    private void onResetClicked(View view) {
        filterInput.setText(null);
    }

    /**
     * Empty or missing text sets the list to null rather than an empty array; otherwise the text
     * is split at commas.
     */
    public final void applyFilter() {
        if (filterInput.getText() != null && filterInput.getText().length() > 0) {
            filter.journeyFilterLines = AppUtils.splitByAnyChar(filterInput.getText().toString(), ",");
        } else {
            filter.journeyFilterLines = null;
        }
        resultHolder.commit(filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(requireContext().getString(R.string.haf_option_line_filter));
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.haf_screen_option_line_filter, container, false);
        RadioGroup filterGroup = view.findViewById(R.id.group_line_filter);
        // The saved mode is restored before the listener is attached, so this initial check does
        // not write back.
        filterGroup.check(filter.journeyFilterLinesInclude ? R.id.line_filter_include : R.id.line_filter_exclude);
        filterGroup.setOnCheckedChangeListener(this::onFilterModeChanged);
        filterInput = view.findViewById(R.id.input_line_filter);
        String[] filterLines = filter.journeyFilterLines;
        if (filterLines != null) {
            // Existing lines are shown joined by commas, the same form that applyFilter parses.
            filterInput.setText(AppUtils.joinWithSeparator(filterLines, ","));
        }
        ImageButton resetButton = view.findViewById(R.id.button_reset_line_filter);
        if (resetButton != null) {
            resetButton.setOnClickListener(this::onResetClicked);
        }

        return view;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void markPaused() {
        isResumed = false;

        // With immediate option updates, the typed lines are committed on every pause, parsed as
        // in applyFilter.
        if (AppConfig.getInstance().isOptionsUpdateImmediately()) {
            if (filterInput.getText() != null && filterInput.getText().length() > 0) {
                filter.journeyFilterLines = AppUtils.splitByAnyChar(filterInput.getText().toString(), ",");
            } else {
                filter.journeyFilterLines = null;
            }
            resultHolder.commit(filter);
        }
    }
}
