/*
 * Shared base of the station table list builders. It holds the context, the parameters and the
 * optional header and footer. Subclasses build full and collapsed item lists, and updateGroupFlags
 * then sets each entry row's flag from the item that follows it.
 */
package app.stationtable3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class StationTableListBase {

    public final Context context;
    public final StationTableParams params;
    public final StationTableFooter footer;
    public final StationTableHeader header;

    public StationTableListBase(@NonNull Context context,
                         @NonNull StationTableParams params,
                         @Nullable StationTableHeader header,
                         @Nullable StationTableFooter footer) {
        this.context = context;
        this.params = params;
        this.footer = footer;
        this.header = header;
    }

    /**
     * isLoading is handed through to the rows; StationTableBuilder uses it as the real-time flag
     * of entry rows.
     */
    public abstract List<StationTableItem> buildItems(boolean isLoading);

    /**
     * Implementations may return the same list object as the last buildItems call.
     */
    public abstract List<StationTableItem> buildCollapsedItems(boolean isLoading);

    public final void updateGroupFlags(List<StationTableItem> items) {
        for (int i = 0; i < items.size(); i++) {
            StationTableItem next = items.get(i);

            if (next instanceof StopEntryRow) {
                StopEntryRow stopEntryRow = (StopEntryRow) next;
                // A row is enabled only when the next item is also an entry row. For example, in
                // [header, A, B, footer], A becomes true and B becomes false, since B is followed
                // by the footer.
                boolean followedByGroup = i < items.size() - 1 && items.get(i + 1) instanceof StopEntryRow;
                stopEntryRow.enabled = followedByGroup;
            }
        }
    }
}
