/*
 * Reports a change on a two-way switch for one filter to the adapter's settings listener, as the
 * index of the chosen option.
 */
package app.tariff.filterview;

import android.widget.RadioGroup;

import de.talnolor.tariff.filters.config.TariffFilter;

public class FilterSwitchListener implements RadioGroup.OnCheckedChangeListener {

    public final TariffFilterAdapter owner;
    public final TariffFilter filter;

    public FilterSwitchListener(TariffFilterAdapter owner, TariffFilter filter) {
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the checked id's position in switchIds; an id not in the array, such as the
        // -1 a cleared group reports, is forwarded as -1.
        int i = -1;
        for (int iCount = 0; iCount < TariffFilterAdapter.switchIds.length; iCount++) {
            if (TariffFilterAdapter.switchIds[iCount] == checkedId) {
                i = iCount;
                break;
            }
        }
        owner.settingsListener.onFilterChanged(
                filter,
                i
        );
    }
}
