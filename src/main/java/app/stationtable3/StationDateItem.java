/*
 * Date row for the station table. Its display text and description are formatted once at
 * construction by the given formatter and never change afterwards.
 */
package app.stationtable3;

import app.data.DateTime;

import de.talnolor.android.R;

public class StationDateItem implements StationTableItem {

    public final DateTime journey;
    public final CharSequence text;
    public final String description;

    public StationDateItem(JourneyTextFormatter formatter, DateTime date) {
        journey = date;
        // Formatted once here, so a later change of locale or of the current day is not reflected
        // in this text.
        text = formatter.formatJourneyText(date);
        description = formatter.describeJourney(date);
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_overview_date;
    }

}
