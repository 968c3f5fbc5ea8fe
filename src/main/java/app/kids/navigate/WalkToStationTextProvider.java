/*
 * Supplies the texts for walking to a station: a fixed heading, then the name of a connection part
 * followed by its formatted departure time. The part's extra duration is also given as HTML, with
 * a value of -1 shown as 0.
 */
package app.kids.navigate;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import app.config.AppConfig;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.TripInfo;
import app.core.navigation.WalkToStationSource;
import app.shape.ProductSignet.SignetStyle;
import app.ui.span.TextBadgeSpan;
import app.util.AppUtils;
import app.util2.ProductStyle;

import de.talnolor.android.R;

public class WalkToStationTextProvider implements WalkToStationSource {

    public Context context;


    public WalkToStationTextProvider(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence getWalkToStationText() {
        return context.getText(R.string.haf_kids_navigate_walk_to_station);
    }

    @Override
    public CharSequence getAfterStationText(ConnectionPart t) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        Context ctx = context;

        ProductStyle style = new ProductStyle(context, t);
        // Trip parts show their line; every other part shows the stop name from AppUtils.
        String name = t instanceof TripInfo ? ((TripInfo) t).getLine() : AppUtils.getStopName(ctx, t);
        // Only Journey parts get the colored badge, styled from the part's ProductStyle. Other
        // parts are appended as plain text.
        if (t instanceof Journey) {
            SignetStyle signetStyle = new SignetStyle(ctx)
                    .setColors(style.getColor(), style.source.getForegroundColor(), style.source.getBorderColor());
            signetStyle.iconName = style.source.getIconName();
            signetStyle.boldText = AppConfig.INSTANCE.getBoolean("PRODUCT_SIGNETS_BOLD_TEXT", false);
            result.append(name, new TextBadgeSpan(ctx, signetStyle, null), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
            result.append(name);
        // The departure time of the part's departure stop is formatted and placed into the
        // after-station string, right after the name.
        result.append(ctx.getString(R.string.haf_kids_navigate_afterstation_product_text, AppUtils.formatStopTime(ctx, t.getDepartureStop().getDepartureTime(), true)));
        return result;
    }

    @Override
    public CharSequence getAdditionalDurationText(ConnectionPart t) {
        int duration = t.getDuration() == -1 ? 0 : t.getDuration();
        return Html.fromHtml(context.getString(R.string.haf_kids_navigate_additional_duration, duration));
    }
}
