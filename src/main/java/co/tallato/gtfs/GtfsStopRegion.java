/*
 * A GtfsStop that copies a base stop's data through the superclass and adds a list of member
 * stops. Every constructor also puts that list into the additional map under
 * "gtfsStopsArrayAdditional". The identifier and region name are taken from the first member stop,
 * not from the copied data. Parcelling writes the superclass fields and then the typed list, and
 * the Parcel constructor reads them in the same order.
 */
package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.DataObjects.GtfsRegion;
import co.tallato.gtfs.DataObjects.GtfsStop;

import java.util.ArrayList;

public class GtfsStopRegion extends GtfsStop {

    private static final String TAG = "GtfsStopRegion";

    private ArrayList<GtfsStop> gtfsStops;

    public GtfsStopRegion(GtfsStop gtfsStop, ArrayList<GtfsStop> gtfsStops) {
        super(gtfsStop);
        this.gtfsStops = gtfsStops;

        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    public GtfsStopRegion(GtfsStop gtfsStop) {
        super(gtfsStop);

        gtfsStops = new ArrayList<>();
        // A region built from one stop lists that stop as its only member, so the get(0) lookups
        // below find it.
        gtfsStops.add(gtfsStop);

        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    public GtfsStopRegion(GtfsStopRegion gtfsStopRegion) {
        super(gtfsStopRegion);
        // getGtfsStops returns the field itself, so both regions share one list object and changes
        // through either are seen by both.
        this.gtfsStops = gtfsStopRegion.getGtfsStops();

        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    /**
     * This properties are based on the data GtfsStop, not from GtfsstopRegion
     *
     */

    @Override
    public String getIdentifier() {
        // Returns the id of the first region whose type equals "gtfsstop" ignoring case, or an
        // empty string if none matches; an empty member list makes get(0) throw.
        String id = "";
        for (GtfsRegion region : getGtfsStops().get(0).getRegions()) {
            if (region.getRegionType().equalsIgnoreCase("gtfsstop")) {
                id = region.getRegionId();
                break;
            }
        }

        return id;
    }

    @Override
    public String getRegionName() {
        // Delegates to the first member stop, so it needs a non-empty list.
        return gtfsStops.get(0).getRegionName();
    }

 


    /**
     * End of props from GtfsStop
     *
     */

    public ArrayList<GtfsStop> getGtfsStops() {
        return gtfsStops;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedList(this.gtfsStops);
    }

    public GtfsStopRegion(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel, which writes the superclass data before the
        // list.
        this.gtfsStops = in.createTypedArrayList(GtfsStop.CREATOR);

        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    public static final Parcelable.Creator<GtfsStopRegion> CREATOR = new Parcelable.Creator<GtfsStopRegion>() {
        @Override
        public GtfsStopRegion createFromParcel(Parcel in) {
            return new GtfsStopRegion(in);
        }

        @Override
        public GtfsStopRegion[] newArray(int size) {
            return new GtfsStopRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
