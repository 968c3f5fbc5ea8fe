/*
 * Decides which connection sort modes to offer. When a group configuration was given and
 * AppUtils.getHciVersionNumber() is at least 1.21, its own list is used; otherwise a fixed list of
 * three modes is used.
 */
package app.request.options;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionSortMode;

import app.core.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectionSortModes {
    public final boolean hasSortModeConfig;
    public final ConnectionGroupConfiguration groupConfiguration;

    public ConnectionSortModes(ConnectionGroupConfiguration groupConfiguration) {
        // The flag is fixed at construction, so a later change in the reported version does not
        // alter what getSortModes returns for this instance.
        hasSortModeConfig = groupConfiguration != null && AppUtils.getHciVersionNumber() >= 1.21;
        this.groupConfiguration = groupConfiguration;
    }

    public List<ConnectionSortMode> getSortModes() {
        if (hasSortModeConfig) {
            return groupConfiguration.getAvailableSortModes();
        }

        // A fresh list is built on every call, in the order TIME_AUTO, PRICE, DURATION, so a
        // caller may change it without affecting other calls.
        ArrayList<ConnectionSortMode> sortModes = new ArrayList<>();
        sortModes.add(new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.TIME_AUTO));
        sortModes.add(new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.PRICE));
        sortModes.add(new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.DURATION));
        return sortModes;
    }
}
