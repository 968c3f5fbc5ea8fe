/*
 * Produces text, icons and message data sources for one station table entry, choosing departure or
 * arrival data by a direction flag. Most methods return null for null input; createStopName has no
 * null check.
 */
package app.stationtable3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.connection.details.ContentBase;
import app.connection.details.ViewListAdapter;
import app.data.ConnectionInfo;
import app.data.DepartureInfo;
import app.screen.config.message.MessageMappingLoader;
import app.util.AppUtils;
import app.util2.ProductStyle;

import de.talnolor.android.R;

public class StationTableDescriber {

    public final Context context;

    public StationTableDescriber(Context context) {
        this.context = context;
    }

    @Nullable
    public String getPlatformDescription(DepartureInfo departureInfo, boolean isDeparture) {
        // A missing departure yields no platform text instead of a label.
        if (departureInfo == null) {
            return null;
        }
        // Departures use the departure platform and arrivals the arrival platform; the short label
        // is formatted with the platform description string.
        return AppUtils.getShortPlatformLabel(context, isDeparture ? departureInfo.getDeparturePlatform() : departureInfo.getArrivalPlatform(), R.string.haf_descr_platform);
    }

    /**
     * departureInfo must be non-null, since its location name is read without a check.
     */
    public String createStopName(DepartureInfo departureInfo, boolean isDeparture) {
        Resources resources = context.getResources();

        if (isDeparture) {
            return resources.getString(
                    R.string.haf_descr_departure_station,
                    departureInfo.getLocation().getName());
        } else {
            return resources.getString(
                    R.string.haf_descr_arrival_station,
                    departureInfo.getLocation().getName());
        }
    }

    @Nullable
    public Drawable getJourneyIcon(@Nullable ConnectionInfo connectionInfo) {
        if (connectionInfo != null) {
            // The icon comes from the product style derived from the connection.
            return new ProductStyle(context, connectionInfo).getDrawable();
        }

        return null;
    }

    public CharSequence getJourneyText(ConnectionInfo connectionInfo, boolean isDeparture) {
        // Departures point to the destination and arrivals to the origin; the direction flag is
        // also passed to the arrow label. A null connection gives null.
        return connectionInfo != null ? AppUtils.getArrowLabel(context,
                isDeparture ? connectionInfo.getDestination() : connectionInfo.getOrg(), isDeparture) : null;
    }

    @Nullable
    public ContentBase getJourneyDataSource(@Nullable ConnectionInfo connectionInfo) {
        if (connectionInfo != null) {
            // Looks up the container by the fixed key "WellaLinJourney"; the info source below
            // uses "WellaLinJourneyInfo".
            return new ViewListAdapter<>(context, MessageMappingLoader.getInstance(context)
                    .containers.get("WellaLinJourney"), connectionInfo.getStop(), false);
        }
        return null;
    }

    @Nullable
    public ContentBase getJourneyInfoDataSource(@Nullable ConnectionInfo connectionInfo) {
        if (connectionInfo != null) {
            // Built on the connection's stop, like the journey data source, but from the journey
            // info message container.
            return new ViewListAdapter<>(context, MessageMappingLoader.getInstance(context)
                    .containers.get("WellaLinJourneyInfo"), connectionInfo.getStop(), false);
        }
        return null;
    }
}
