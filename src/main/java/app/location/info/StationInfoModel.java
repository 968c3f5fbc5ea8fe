package app.location.info;

import android.content.Context;

import app.connection.details.ContentBase;
import app.connection.details.ViewProvider;
import app.connection.summary.WellaLinHeaderItem;
import app.data.MessageContainer;

import de.talnolor.data.Location;

public class StationInfoModel extends WellaLinHeaderItem {
    public StationInfoModel(Context context, Location location) {
        super(context, location);
    }

    /**
     * Null means there is no content for that board. The getters return these fields as they are.
     */
    public ContentBase<MessageContainer> departures;
    public ContentBase<MessageContainer> arrivals;

    /**
     * WellaLinViewModel sets this on every tab change. It is false on the info tab itself.
     */
    public boolean infoTabEnabled;

    public ViewProvider getDepartures() {
        return departures;
    }

    public ViewProvider getArrivals() {
        return arrivals;
    }

    public boolean isInfoTabEnabled() {
        return infoTabEnabled;
    }

    /** The board's head takes a tap, which opens the info tab, while the info tab is not shown. */
    @Override
    public boolean isClickable() {
        return isInfoTabEnabled();
    }
}
