/*
 * Builds the list shown when a filter leaves no station table entries: a single no-match text row
 * followed by the footer. No header is passed to the base class, the isLoading flag is ignored,
 * and the collapsed list is built the same way as the full one.
 */
package app.stationtable3;

import android.content.Context;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class FilteredEmptyList extends StationTableListBase {

    public FilteredEmptyList(Context context, StationTableParams params, StationTableFooter footer) {
        super(context, params, null, footer);
    }

    @Override
    public List<StationTableItem> buildItems(boolean isLoading) {
        List<StationTableItem> result = new ArrayList<>();

        // A fresh list is built on every call, so callers get a new list object each time; the
        // footer instance itself is shared between calls.
        result.add(new TextItem(context.getText(R.string.haf_no_filter_match)));
        result.add(footer);

        return result;
    }

    @Override
    public List<StationTableItem> buildCollapsedItems(boolean isLoading) {
        // There is nothing to collapse here, so the collapsed form is identical to the full form.
        return buildItems(isLoading);
    }
}
