/*
 * Describes a direction request by naming only its first possible destination; other request
 * types, or no destinations, give an empty label.
 */
package b.a.v0.description;

import android.content.Context;

import app.util2.Labeled;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;

import de.talnolor.android.R;
import de.talnolor.data.Location;

public class DirectionDescription implements Labeled {

    public final Context context;
    public final WellaLinRequest directionOptions;

    public DirectionDescription(Context context, RequestParams options) {
        this.context = context;
        this.directionOptions = options instanceof WellaLinRequest ? (WellaLinRequest) options : null;
    }

    @Override
    public String getLabel() {
        if (directionOptions == null) {
            return "";
        }

        Location[] possibleDestinations = directionOptions.possibleDestinations;

        if (possibleDestinations == null || possibleDestinations.length == 0) {
            return "";
        }

        // Only index 0 is used, even when several destinations are set.
        return context.getString(R.string.haf_direction_description, possibleDestinations[0].getName());
    }
}
