package app.ar;

import android.view.View;

import app.data.StationBoardResult;

import de.talnolor.data.Location;

/**
 * One station or entry point on the grid; its view is built on the first layout and reused after
 * that.
 */
public class ArItem
{
    /** The ArPosition of this element */
    public ArPosition position;

    /** The actual location of this element */
    public Location location;

    /** The view this element is rendered to */
    public View view;

    /** The x position of this element in the grid */
    public int x;

    /** The y position of this element in the grid */
    public int y;

    /** The direction our user would need to face to see this element */
    public int heading;

    /** String details of this element */
    public String[] details;

    /** The journeys loaded for this element */
    public StationBoardResult journey;

    /**
     * All fields stay at defaults until the caller fills them.
     */
    public ArItem()
    {

    }
}
