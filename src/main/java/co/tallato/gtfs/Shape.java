package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Shape: represents a single point along a trip's route.  Multiple instances of this
 * can be used to represent an entire route of a trip.  It is "equivalent" to a row in
 * the GTFS shapes.txt file
 *
 */
public class Shape implements Parcelable, Comparator<Shape>
{
    private static final String TAG = "Shape";
    /**
     * Builds instances through the private Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<Shape> CREATOR = new Creator<Shape>()
    {
        @Override
        public Shape createFromParcel(Parcel source)
        {
            return new Shape(source);
        }

        @Override
        public Shape[] newArray(int size)
        {
            return new Shape[size];
        }
    };

    private String shape_id;
    private double shape_pt_lat, shape_pt_lon;
    private int shape_pt_sequence;
    private float shape_dist_traveled;

    /**
     * Instantiates the Shape object.
     */
    public Shape(String shape_id, double shape_pt_lat, double shape_pt_lon, int shape_pt_sequence, float shape_dist_traveled)
    {
        this.shape_id = shape_id;
        this.shape_pt_lat = shape_pt_lat;
        this.shape_pt_lon = shape_pt_lon;
        this.shape_pt_sequence = shape_pt_sequence;
        this.shape_dist_traveled = shape_dist_traveled;
    }

    public Shape(Shape shape)
    {
        shape_id               = shape.getShapeId();
        shape_pt_lat           = shape.getShapePtLat();
        shape_pt_lon           = shape.getShapePtLon();
        shape_pt_sequence      = shape.getShapePtSequence();
        shape_dist_traveled    = shape.getShapeDistTraveled();
    }

    /**
     * get shapeId
     * @return shapeId
     */
    public final String getShapeId()
    {
        return shape_id;
    }

    /**
     * get shape_pt_lat
     * @return double latitude
     */
    public final double getShapePtLat()
    {
        return shape_pt_lat;
    }

    /**
     * get shape point longitude
     * @return longitude
     */
    public final double getShapePtLon()
    {
        return shape_pt_lon;
    }

    /**
     * @return shape_pt_sequence
     */
    public final int getShapePtSequence()
    {
        return shape_pt_sequence;
    }

    /**
     * @return shape_dist_traveled
     */
    public final float getShapeDistTraveled()
    {
        return shape_dist_traveled;
    }

    /**
     * Field order must match Shape(Parcel): id, lat, lon, sequence, distance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(shape_id);
        dest.writeDouble(shape_pt_lat);
        dest.writeDouble(shape_pt_lon);
        dest.writeInt(shape_pt_sequence);
        dest.writeFloat(shape_dist_traveled);
    }

    private Shape(Parcel in)
    {
        shape_id = in.readString();
        shape_pt_lat = in.readDouble();
        shape_pt_lon = in.readDouble();
        shape_pt_sequence = in.readInt();
        shape_dist_traveled = in.readFloat();
    }

    /**
     * parses a list of shape points from the database into metro objects
     * @param shapesCursor The cursor that contains the shape points from the database
     * @return ArrayList of Shape objects (shape_id, shape_pt_lat, shape_pt_lon, shape_pt_sequence, shape_dist_traveled)
     */
    public static ArrayList<Shape> parseShapes(Cursor shapesCursor)
    {
        // create a list reference for the return
        ArrayList<Shape> shapes = new ArrayList<>();

        if (shapesCursor == null)
            return shapes;

        // if the cursor moved to the first row
        if (shapesCursor.moveToFirst())
        {
            int indexShapeId = shapesCursor.getColumnIndex("shape_id");
            int indexShapePointLatitude = shapesCursor.getColumnIndex("shape_pt_lat");
            int indexShapePointLongitude = shapesCursor.getColumnIndex("shape_pt_lon");
            int indexShapePointSequence = shapesCursor.getColumnIndex("shape_pt_sequence");
            int indexShapeDistTraveled = shapesCursor.getColumnIndex("shape_dist_traveled");

            // loop until we're after the last row
            while (!shapesCursor.isAfterLast())
            {
                // parse all values from the current row
                String id = shapesCursor.getString(indexShapeId);
                // Coordinates are read as float and widened. Near 40 degrees that limits them to
                // steps of about 0.000004.
                double lat = shapesCursor.getFloat(indexShapePointLatitude);
                double lon = shapesCursor.getFloat(indexShapePointLongitude);
                int seq = shapesCursor.getInt(indexShapePointSequence);
                float dis = shapesCursor.getFloat(indexShapeDistTraveled);

                // create a shape point from those
                Shape shp = new Shape(id, lat, lon, seq, dis);
                shapes.add(shp);

                // move to the next row if it exists.
                shapesCursor.moveToNext();
            }
        }

        // close the cursor when we're done with it
        shapesCursor.close();

        return shapes;
    }

    @Override
    public String toString() {
        return "Shape{" +
                "shape_id='" + shape_id + '\'' +
                ", shape_pt_lat=" + shape_pt_lat +
                ", shape_pt_lon=" + shape_pt_lon +
                ", shape_pt_sequence=" + shape_pt_sequence +
                ", shape_dist_traveled=" + shape_dist_traveled +
                '}';
    }

    /**
     * Orders points by shape_pt_sequence alone, so points from different shapes with equal
     * sequence compare as equal. Integer.compare avoids the overflow a subtraction could give.
     */
    @Override
    public int compare(Shape shape, Shape t1) {

        return Integer.compare(shape.shape_pt_sequence, t1.shape_pt_sequence);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }
}
