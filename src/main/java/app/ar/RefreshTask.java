/*
 * Timer task whose every tick posts one UI-thread pass that updates the info bar, rebuilds the
 * item views when a layout is pending, and then repositions every item view from the activity's
 * heading and compass angle. It reads and writes ArActivity fields directly: layoutReady gates
 * everything after the info bar, layoutPending triggers the rebuild, and needsRedraw or
 * needsRefresh triggers the repositioning; layoutPending, needsRedraw and needsRefresh are cleared
 * after use. In view mode 1 it also builds line endpoints from each item to the container's head
 * position.
 */
package app.ar;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimerTask;

/**
 * This is the timer thread for regular refreshing of the grid view
 * and of the location-information (specifying accuracy and update time).
 * It must run on the UI-thread, so it actually posts a runnable to the
 * UI-thread's message-queue.
 */
public class RefreshTask extends TimerTask
{
    /** The parent ArActivity */
    public final ArActivity activity;

    public RefreshTask(ArActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.handler.post(new Runnable()
        {
            public void run()
            {
                ArActivity a = activity;

                // show info about current GPS Fix
                if (a.userLocation != null && a.infoBar.getVisibility() == View.VISIBLE)
                {
                    String accuracyUnit = "";
                    // Age of the fix in ms: below one hour it is shown in whole minutes (150000 ms
                    // gives 2), below a day as whole hours with a leading > (7200000 ms gives >2),
                    // otherwise as >24 hours.
                    long age = Calendar.getInstance().getTimeInMillis() - a.userLocation.getTime();
                    if (age < 3600000L)
                    {
                        accuracyUnit = String.valueOf((int) (age / 60000L)) + " " + a.getString(R.string.haf_ar_minutes_abbr);
                    }
                    else
                    {
                        if (age < 86400000L)
                        {
                            accuracyUnit = ">" + String.valueOf((int) (age / 3600000L)) + " " + a.getString(R.string.haf_ar_hours_abbr);
                        }
                        else
                        {
                            accuracyUnit = ">24 " + a.getString(R.string.haf_ar_hours_abbr);
                        }
                    }
                    // Provider upper-cased, accuracy rounded to whole metres after the ± sign, the
                    // age text, then heading and compassAngle with one decimal in a four-wide
                    // field.
                    a.infoBar.setText(String.format("%s \u00b1%.0fm %s Dir: %4.1f Inc: %4.1f", a.userLocation.getProvider().toUpperCase(), a.userLocation.getAccuracy(),
                            accuracyUnit, a.heading, a.compassAngle));
                }

                // Everything below reads container widths and heights, so it waits for
                // layoutReady; the info bar above is still updated before that.
                if (!a.layoutReady)
                {
                    return;
                }

                // view mode 0 shows the stations, view mode 1 the entry points
                if (a.layoutPending)
                {
                    ArrayList<ArItem> items;
                    // In station mode the selection is cleared before the views are rebuilt; the
                    // selected station is selected again at the end of this block, keeping
                    // keepSelection.
                    if (a.viewMode == 0)
                    {
                        a.selectStation(null, false);
                    }
                    if (a.viewMode == 0)
                    {
                        a.itemParent = a.stationsContainer;
                        items = a.stations;
                    }
                    else
                    {
                        a.itemParent = a.entryPointsContainer;
                        items = a.visibleStations;
                    }
                    // Every child is removed and each item view is re-added at 0,0 with itemWidth
                    // and wrap-content height; real positions are set later in the positioning
                    // pass.
                    a.itemParent.removeAllViews();
                    for (ArItem item : items)
                    {
                        View v = item.view;
                        v = a.getItemView(item, a.viewMode == 1, v);
                        a.itemParent.addView(v, new AbsoluteLayout.LayoutParams(a.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
                        // getItemView gets the item's existing view, and the result is stored only
                        // when the item had none, so later passes reuse it.
                        if (item.view == null)
                        {
                            item.view = v;
                        }
                    }
                    if (a.viewMode == 1)
                    {
                        /* if we did not render the selected station in entry point view mode already, do it now */
                        if (a.selectedView == null)
                        {
                            // Built once; it is added at twice the item size, centred across the
                            // stations container, with the head position at its centre, e.g.
                            // container width 1080 and itemWidth 200 give width 400 at x 340 and
                            // head x 540.
                            a.selectedView = a.getItemView(a.selectedStation, false, null);
                            a.selectedView.setVisibility(View.VISIBLE);

                            /* the totalTime view should be a bit wider */
                            LinearLayout totalTime = (LinearLayout) a.selectedView.findViewById(R.id.traffic);
                            totalTime.setLayoutParams(new LinearLayout.LayoutParams((int) (1.5 * a.itemWidth), a.itemHeight));
                            int width = 2 * a.itemWidth;
                            int height = 2 * a.itemHeight;
                            int x = (int) (a.stationsContainer.getWidth() / 2.0f - width / 2.0);
                            a.itemParent.addView(a.selectedView, new AbsoluteLayout.LayoutParams(width, height, x, 0));
                            a.entryPointsContainer.setHeadPosition((int) (a.stationsContainer.getWidth() / 2.0f), (int) (height / 2.0f));
                        }
                        a.setActiveStation(a.activeStation);
                    }
                    else
                    {
                        a.selectStation(a.selectedStation, a.keepSelection);
                    }
                    // Cleared so the rebuild runs once per pending layout change.
                    a.layoutPending = false;
                }

                // Repositioning runs only when a redraw or refresh was asked for; both flags are
                // cleared at the end of this pass.
                if (!a.needsRedraw && !a.needsRefresh)
                {
                    return;
                }

                ArrayList<ArItem> stations;
                if (a.viewMode == 0)
                {
                    a.itemParent = a.stationsContainer;
                    stations = a.stations;
                }
                else
                {
                    a.itemParent = a.entryPointsContainer;
                    stations = a.visibleStations;
                    // Old line endpoints are dropped now; a new array is filled in the loop and
                    // set after it.
                    a.entryPointsContainer.krakens = null;
                }

                int normalizedHeading = a.angleToColumn(a.heading);
                // Grid x offset that puts the heading column at the container centre, e.g.
                // itemWidth 200, column 700 and width 1080 give 100 + 700 - 540 = 260.
                int headingRadX = (int) (a.itemWidth / 2.0f) + normalizedHeading - (int) (a.stationsContainer.getWidth() / 2.0f);
                int headingRadY;
                int wantY = 0;
                float minDelta = Float.POSITIVE_INFINITY;
                int minDistance = Integer.MAX_VALUE;
                ArItem closestStation = null;
                double compassAngle = (double) a.compassAngle;
                // The compass angle maps to a vertical offset: above 25 gives 0, below 10 gives
                // the full container height, and between them it falls linearly, e.g. angle 16
                // gives 1 - 6/15 = 0.6 of the height.
                if (compassAngle > 25)
                {
                    wantY = 0;
                }
                else if (compassAngle < 10)
                {
                    wantY = a.stationsContainer.getHeight();
                }
                else
                {
                    wantY = (int) ((1 - (compassAngle - 10) / 15) * a.stationsContainer.getHeight());
                }
                int count = stations.size();
                float[] krakenCoords = null;
                Point headPosition = null;
                if (a.viewMode == 1)
                {
                    // Four floats per item: start x, start y, then the head position as end point;
                    // entries for items without a view stay 0.
                    krakenCoords = new float[count * 4];
                    headPosition = a.entryPointsContainer.headPosition;
                }
                for (int i = 0; i < count; i++)
                {
                    ArItem item = stations.get(i);
                    View v = item.view;
                    if (v != null)
                    {
                        // place this view in the correct position in the grid display
                        int itemX = (item.x + a.gridWidth - headingRadX) % a.gridWidth;
                        // Java's % keeps the sign of the dividend, so itemX can be negative; with
                        // gridWidth 3600, item.x 100 and headingRadX 3800 it is -100, which stays
                        // when itemWidth is 200 so the item shows partly at the left edge, while
                        // anything below -itemWidth moves one grid width right.
                        if (itemX < -a.itemWidth)
                        {
                            itemX += a.gridWidth;
                        }
                        // Vertical position counted from the bottom of the grid: gridHeight minus
                        // the item's y, wantY and one item height.
                        headingRadY = a.gridHeight - item.y - wantY - a.itemHeight;

                        // see if this item is closer than our currently closest item
                        float headingDiff = Math.abs(a.heading - item.heading);
                        // Folds the absolute heading difference into 0..180, e.g. headings 350 and
                        // 10 give 340, then 20.
                        if (headingDiff > 180)
                        {
                            headingDiff = 360 - headingDiff;
                        }
                        int distance = item.location.getDistance();
                        // An item becomes the closest when its heading difference beats the
                        // current best by more than 0.25 degrees, or is no worse and the item is
                        // nearer, so near-ties in direction go to the shorter distance.
                        if (headingDiff + 0.25f < minDelta || headingDiff <= minDelta && minDistance > distance)
                        {
                            minDelta = headingDiff;
                            minDistance = distance;
                            closestStation = item;
                        }

                        // position grid
                        if (itemX <= a.itemParent.getWidth() && headingRadY >= -a.itemHeight && headingRadY <= a.itemParent.getHeight())
                        {
                            // Reached only when the item lies within the parent's width and
                            // between one item height above the top and the parent's bottom; a
                            // visible selected station needs no direction arrows.
                            if (item == a.selectedStation)
                            {
                                a.arrowLeft.setVisibility(View.INVISIBLE);
                                a.arrowRight.setVisibility(View.INVISIBLE);
                            }
                            v.setVisibility(View.VISIBLE);
                            if (item != a.selectedStation)
                            {
                                v.setLayoutParams(new AbsoluteLayout.LayoutParams(a.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, itemX, headingRadY));
                            }
                            else
                            {
                                // The selected station's view stretches from its y down to the
                                // bottom of the stations container; other views keep wrap-content
                                // height.
                                v.setLayoutParams(new AbsoluteLayout.LayoutParams(a.itemWidth, a.stationsContainer.getHeight() - headingRadY, itemX, headingRadY));
                            }
                        }
                        else
                        {
                            v.setVisibility(View.GONE);

                            // if this is the currently selected station, we mark the desired direction of motion with an arrow
                            float diff = a.heading - item.heading;
                            // Flipping the sign when the raw difference exceeds 180 picks the
                            // shorter turn: heading 10 and item 350 give -340, flipped to 340, so
                            // the left arrow shows.
                            if (Math.abs(diff) > 180)
                            {
                                diff = -diff;
                            }
                            if (item == a.selectedStation && diff > 0)
                            {
                                a.arrowLeft.setVisibility(View.VISIBLE);
                                a.arrowRight.setVisibility(View.INVISIBLE);
                            }
                            else if (item == a.selectedStation)
                            {
                                a.arrowLeft.setVisibility(View.INVISIBLE);
                                a.arrowRight.setVisibility(View.VISIBLE);
                            }
                        }

                        if (a.viewMode == 1)
                        {
                            // The line starts at the item's horizontal centre and vertical centre,
                            // but its y is never less than itemHeight; it ends at the head
                            // position.
                            int krakenXS = (int) (itemX + a.itemWidth / 2.0f);
                            int krakenXP = (int) Math.max(a.itemHeight, headingRadY + a.itemHeight / 2.0f);
                            krakenCoords[i * 4] = krakenXS;
                            krakenCoords[i * 4 + 1] = krakenXP;
                            krakenCoords[i * 4 + 2] = headPosition.x;
                            krakenCoords[i * 4 + 3] = headPosition.y;
                        }
                    }
                }

                // if the currently closest station differs from out currently
                // selected station, mark this station as selected
                if (a.selectedStation == null
                        || (closestStation != null && a.selectedStation.location.getStationNumber() != closestStation.location.getStationNumber()))
                {
                    // Selection follows the item closest to the heading, compared by station
                    // number; with nothing selected, closestStation is chosen even when it is null
                    // because no item had a view.
                    a.selectStation(closestStation, true);
                }

                /* draw lines that lead to the respective station/entry point */
                if (a.viewMode == 1)
                {
                    // krakenCoords is only allocated in view mode 1, so it is set only here.
                    a.entryPointsContainer.setKrakens(krakenCoords);
                }

                // The parent is invalidated so it redraws with the new layout params and line
                // coordinates.
                a.itemParent.invalidate();
                a.needsRedraw = false;
                a.needsRefresh = false;
            }
        });
    }
}
