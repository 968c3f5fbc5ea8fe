/*
 * Parcelable list of ImageEntry items plus three text fields (subtitle, departure and note), which
 * default to empty strings. The list may be null. Writing records a presence byte before the list,
 * and the parcel constructor reads that byte to rebuild either a new list or null. The three
 * strings follow in the same order on both sides.
 */
package app.planner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImageEntryList implements Parcelable {
    public ArrayList<ImageEntry> items;
    public String subtitle = "";
    public String departure = "";
    public String note = "";
    public static final Parcelable.Creator<ImageEntryList> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ImageEntryList(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ImageEntryList[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ImageEntryList(ArrayList<ImageEntry> items) {
        this.items = items;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A leading byte marks whether the list is present
        if (this.items == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // writeList stores each element together with its type, so elements are read back as
            // ImageEntry through the given class loader.
            parcel.writeList(this.items);
        }
        parcel.writeString(this.subtitle);
        parcel.writeString(this.departure);
        parcel.writeString(this.note);
    }

    public ImageEntryList(Parcel parcel) {
        // Only the byte 1 rebuilds a list; the 0 written for a null list leaves items null, while
        // an empty list comes back as an empty list, not null.
        if (parcel.readByte() == 1) {
            ArrayList<ImageEntry> arrayList = new ArrayList<>();
            this.items = arrayList;
            parcel.readList(arrayList, ImageEntry.class.getClassLoader());
        } else {
            this.items = null;
        }
        // Strings written as null come back as null here, replacing the empty-string defaults.
        this.subtitle = parcel.readString();
        this.departure = parcel.readString();
        this.note = parcel.readString();
    }
}
