/*
 * Parcelable record of an image item holding an id, a timestamp, a title, a mode, a label derived
 * from the mode, and a bitmap with its size. The convenience constructor derives modeLabel from
 * mode through DrawableUtils.toPastelColor and takes the size from the bitmap. writeToParcel and
 * the parcel constructor must keep the same field order (id, timestamp, title, mode, modeLabel,
 * image, height, width), because values are read back by position and any mismatch shifts every
 * later field.
 */
package app.planner.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.util2.DrawableUtils;

public class ImageEntry implements Parcelable {
    public long id;
    public Bitmap image;
    public float imageHeight;
    public float imageWidth;
    public int mode;
    public int modeLabel;
    public long timestamp;
    public String title;
    /**
     * Used by the parcel framework to rebuild entries; createFromParcel delegates to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImageEntry> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ImageEntry(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ImageEntry[i];
        }
    };

    public ImageEntry(Parcel parcel) {
        this.id = parcel.readLong();
        this.timestamp = parcel.readLong();
        this.title = parcel.readString();
        this.mode = parcel.readInt();
        this.modeLabel = parcel.readInt();
        // The bitmap goes through readValue and writeValue, so a null bitmap is written and read
        // back as null.
        this.image = (Bitmap) parcel.readValue(Bitmap.class.getClassLoader());
        this.imageHeight = parcel.readFloat();
        this.imageWidth = parcel.readFloat();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ImageEntry(long id, long timestamp, String title, int mode, Bitmap image) {
        this.id = id;
        this.timestamp = timestamp;
        this.title = title;
        this.mode = mode;
        this.modeLabel = DrawableUtils.toPastelColor(mode);
        this.image = image;
        // Without a bitmap both dimensions are 0; a bitmap 40 pixels wide and 30 high gives
        // imageHeight 30.0 and imageWidth 40.0.
        this.imageHeight = image != null ? image.getHeight() : 0.0f;
        this.imageWidth = image != null ? image.getWidth() : 0.0f;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.title);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.modeLabel);
        parcel.writeValue(this.image);
        parcel.writeFloat(this.imageHeight);
        parcel.writeFloat(this.imageWidth);
    }
}
