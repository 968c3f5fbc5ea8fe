/*
 * Builds a label listing each anti-via location of a journey request, one formatted phrase per
 * filled slot, joined by the options divider; requests of any other type get an empty label.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.config.AppConfig;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;

import de.talnolor.android.R;
import de.talnolor.data.Location;

public class AntiViaDescription implements Labeled {

    public final Context context;
    public final JourneyRequest options;

    public AntiViaDescription(Context context, RequestParams options) {
        this.context = context;
        // Any other RequestParams type leaves options null, which getLabel turns into an empty
        // string.
        this.options = options instanceof JourneyRequest ? (JourneyRequest) options : null;
    }

    @Override
    public String getLabel() {
        if (options == null) {
            return "";
        }

        StringBuilder text = new StringBuilder();
        // Slots are read from index 0 up to the configured maximum and null slots are skipped, so
        // slots [A, null, B] give A's phrase, the divider, then B's phrase.
        for (int i = 0; i < AppConfig.AppSettings.getMaxAntiViaCount(); i++) {
            Location antiVia = options.antiVia[i];
            if (antiVia != null) {
                if (text.length() > 0) {
                    text.append(context.getString(R.string.haf_options_divider));
                }
                text.append(context.getString(R.string.haf_anti_via_description, antiVia.getName()));
            }
        }

        return text.toString();
    }
}
