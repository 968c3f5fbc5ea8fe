/*
 * Parcelable pair of an origin and a destination stop. writeToParcel writes origin then
 * destination with writeValue, and the Parcel constructor reads them back in that same order, so
 * the two methods must change together.
 */
package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.DataObjects.GtfsStop;

/**
 * It is a group of two GtfsStops origin and destination
 *
 */
public class GtfsStopGroup implements Parcelable {

    GtfsStop originStop;
    GtfsStop destinationStop;

    public GtfsStop getOriginStop() {
        return originStop;
    }

    public GtfsStop getDestinationStop() {
        return destinationStop;
    }

    public GtfsStopGroup(GtfsStop originStop, GtfsStop destinationStop) {
        this.originStop = originStop;
        this.destinationStop = destinationStop;
    }

    protected GtfsStopGroup(Parcel in) {
        // The GtfsStop class loader lets readValue rebuild the stop type, and a null written by
        // writeValue comes back as null.
        originStop = (GtfsStop) in.readValue(GtfsStop.class.getClassLoader());
        destinationStop = (GtfsStop) in.readValue(GtfsStop.class.getClassLoader());
    }

    public static final Parcelable.Creator<GtfsStopGroup> CREATOR = new Parcelable.Creator<GtfsStopGroup>() {
        @Override
        public GtfsStopGroup createFromParcel(Parcel in) {
            return new GtfsStopGroup(in);
        }

        @Override
        public GtfsStopGroup[] newArray(int size) {
            return new GtfsStopGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(originStop);
        dest.writeValue(destinationStop);
    }
}
