package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.util2.TextLength;
import app.config.AppConfig;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;

/**
 * Names each set via location, optionally followed by its stay duration, joined by the options
 * divider.
 */
public class ViaDescription implements Labeled {

    public final Context context;
    public final JourneyRequest options;

    public ViaDescription(Context context, RequestParams options) {
        this.context = context;
        this.options = options instanceof JourneyRequest ? (JourneyRequest) options : null;
    }

    @Override
    public String getLabel() {
        if (options == null) {
            return "";
        }

        StringBuilder text = new StringBuilder();
        // Walks the configured maximum count, so via and viaDurations need at least that many
        // entries.
        for (int i = 0; i < AppConfig.AppSettings.getMaxViaCount(); i++) {
            Location via = options.via[i];
            if (via != null) {
                if (text.length() > 0) {
                    text.append(context.getString(R.string.haf_options_divider));
                }
                text.append(context.getString(R.string.haf_via_description, via.getName()));
                int duration = options.viaDurations[i];
                // The duration is shown only when VIA_DURATION_ENABLED is set and the duration is
                // above zero, so zero means no stay is shown.
                if (AppConfig.AppSettings.properties.getBoolean("VIA_DURATION_ENABLED", false) && duration > 0) {
                    text.append(" ").append(context.getString(R.string.haf_via_duration_description, AppUtils.formatDurationText(context, duration, TextLength.SHORT)));
                }
            }
        }

        return text.toString();
    }
}
