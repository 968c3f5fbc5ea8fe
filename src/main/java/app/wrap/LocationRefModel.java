package app.wrap;

import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;

/**
 * A reference read back from storage: where it comes from, its data, and the stop and date that
 * it names (either may be null).
 */
public class LocationRefModel extends Identity {
    public final Kind kind;
    public final String data;
    public final DepartureInfo stop;
    public final DateTime date;

    public LocationRefModel(Kind kind, String data, DepartureInfo stop, DateTime date) {
        this.kind = kind;
        this.data = data;
        this.stop = stop;
        this.date = date;
    }

    @Override
    public String getKey() {
        return data;
    }

    @Override
    public Kind getKind() {
        return kind;
    }

    @Override
    public DateTime getRoute() {
        return date;
    }

    @Override
    public DepartureInfo getLocation() {
        return stop;
    }
}
