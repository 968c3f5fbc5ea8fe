/*
 * Header row built on the stop item. It keeps the bold typeface and favorite toggle but shows an
 * icon only when STATION_TABLE_HEADER_SHOW_LOCATION_ICON is on.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.screen.config.message.MessageMappingLoader;
import app.config.FeatureFlags;
import app.connection.details.ViewListAdapter;
import app.util2.LocationIconProvider;

import de.talnolor.android.R;
import de.talnolor.data.Location;

public class WellaLinHeaderItem extends StopLocationItem {

    public WellaLinHeaderItem(Context context, Location location){
        super(context, location);

        MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(context);
        new ViewListAdapter<>(context, mappingLoader.getContainer("WellaLinInfoHeader"), null);
    }

    @Override
    public Drawable getIcon() {
        // With the flag on, stations get the stop drawable and other types get the location's own
        // icon; with it off there is no icon.
        if(FeatureFlags.getBoolean("STATION_TABLE_HEADER_SHOW_LOCATION_ICON", false)) {
            if (location.getType() == Location.TYP_STATION) {
                return ContextCompat.getDrawable(context, R.drawable.haf_loc_stop);
            } else {
                return new LocationIconProvider(context, location).getIcon();
            }
        }
        return null;
    }
}
