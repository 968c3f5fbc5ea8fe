/*
 * Formats a DateTime for the station table date rows. Both methods call the same date-label helper
 * with the same flag and differ only in label style: description text for accessibility or normal
 * display text.
 */
package app.stationtable3;

import android.content.Context;

import app.data.DateTime;
import app.util.AppUtils;
import app.util2.LabelStyle;

public class JourneyTextFormatter {

    public final Context context;

    public JourneyTextFormatter(Context context) {
        this.context = context;
    }

    public String describeJourney(DateTime date) {
        return AppUtils.formatDateLabel(context, date, true, LabelStyle.DESCRIPTION);
    }

    public CharSequence formatJourneyText(DateTime date) {
        return AppUtils.formatDateLabel(context, date, true, LabelStyle.NORMAL);
    }
}
