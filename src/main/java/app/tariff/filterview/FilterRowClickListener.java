/*
 * Opens a single-choice dialog for one selection-style tariff filter when its row is clicked,
 * preselecting the stored option.
 */
package app.tariff.filterview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.hci.request.AppSupport;

import de.talnolor.android.R;
import de.talnolor.tariff.filters.config.TariffFilter;

public class FilterRowClickListener implements View.OnClickListener {

    public final CharSequence[] options;
    public final TariffFilter filter;
    public final TextView valueView;
    public final TariffFilterAdapter owner;

    public FilterRowClickListener(TariffFilterAdapter owner, TariffFilter filter, TextView valueView, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
        this.filter = filter;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        int selectedIndex = owner.filterStore.indexOfOption(filter);
        // One fresh listener serves the list items and both buttons, so an item tap only records a
        // pending index and OK applies it; Cancel drops the pending index, since the next dialog
        // starts again from the store.
        TariffFilterAdapter.SelectionDialogListener onClickListener =
                owner.new SelectionDialogListener(
                        filter,
                        valueView,
                        options
                );

        // setSingleChoiceItems marks selectedIndex as checked; with -1, no item is checked.
        new AlertDialog.Builder(v.getContext())
                .setTitle(AppSupport.getTariffFilterLabel(v.getContext(), filter))
                .setSingleChoiceItems(options, selectedIndex, onClickListener)
                .setPositiveButton(R.string.haf_ok, onClickListener)
                .setNegativeButton(R.string.haf_cancel, onClickListener)
                .show();
    }
}
