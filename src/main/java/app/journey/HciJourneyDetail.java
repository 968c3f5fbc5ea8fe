/*
 * Extends HciJourney with the detail data of one journey: decoded path geometry, service-day
 * ranges, and stop entries read by fixed position in the stop list. As a Mover it places the
 * vehicle on a map. setTime stores the offset that turns the animation's relative millisecond
 * values into the caller's time scale. moveTo interpolates along the path and caches the last
 * point and heading, so a later call without interpolation can return them. Stop-based fallbacks
 * supply a position or a direction text when the animation data falls short.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.data.Mover;
import app.data.StopSequence;
import app.data.TimeRange;
import app.wrap.ObservableList;
import app.route.convert.RouteConverter;

import de.talnolor.data.GeoPoint;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyHimMsg;
import de.talnolor.hci.model.HCIJourneyPath;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCIServiceDays;

import java.util.List;

public class HciJourneyDetail extends HciJourney implements Mover {

    public StopSequence pathGeometry;
    public ObservableList<TimeRange> serviceDays;

    //cache
    public volatile GeoPoint lastPoint;
    /**
     * lastPoint and lastDirection are volatile, so a value written by one thread's moveTo is
     * visible to a call on another thread.
     */
    public volatile Integer lastDirection;

    /**
     * Added to each animation mSec value to turn it into the same time scale as the time argument
     * of moveTo.
     */
    public long timeOffset;

    public HciJourneyDetail(
            final HCIJourney journey,
            final HCICommon common,
            final String futureStartDate,
            final String futureEndDate,
            final Indexed<Attribute> attributesTree
    ) {
        super(journey, common);

        if (journey.getAni() != null) {
            RouteConverter converter = new RouteConverter();
            // Geometry is built only when the journey carries animation data; without it,
            // interpolation in moveTo never yields a point.
            this.pathGeometry = converter.getPathPolylines(common, journey.getAni());
        }

        this.serviceDays = new ObservableList<>();

        if (journey.getSDaysL().size() > 0) {
            for (int i = 0; i < journey.getSDaysL().size(); i++) {
                final HCIServiceDays sDays = (HCIServiceDays) journey.getSDaysL().get(i);
                // Each service-days entry is converted, using the given future start and end
                // dates, into one validity range that getRanges returns in list order.
                this.serviceDays.add(HciUtils.daysToValidity(sDays, futureStartDate, futureEndDate));
            }
        }
    }

    @Override
    public DateTime getDate() {
        return HciUtils.parseHciDate(this.journey.getDate());
    }

    @Override
    public void setTime(final long timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public GeoPoint moveTo(final long time, int[] direction, boolean interpolation) {
        GeoPoint point = null;

        if (interpolation) {
            boolean gotDirection = false;

            HCIJourneyPath ani = this.journey.getAni();
            if (ani != null) {
                // times are relative to the time offset
                List<Integer> mSecs = ani.getMSec();
                long lastMSec = 0;
                for (int i = 0; i < mSecs.size(); i++) {
                    // After the offset is added, each value is an absolute time. The loop takes
                    // the first segment whose end time is at or past time, so a time before the
                    // first value or after the last finds no segment.
                    long msec = this.timeOffset + mSecs.get(i);
                    // i > 0 because the previous point is needed for the interpolation
                    if (i > 0 && time >= lastMSec && time <= msec) {
                        // The segment ending at animation step i runs from path point i-1 to point
                        // i, so the point list must reach index i.
                        if (this.pathGeometry != null &&
                                i < this.pathGeometry.getPoints().size()) {
                            GeoPoint lastPoint = this.pathGeometry.getPoints().get(i - 1);
                            GeoPoint currentPoint = this.pathGeometry.getPoints().get(i);

                            // Example: with timeOffset 1000 and mSecs [0, 2000], a time of 2000
                            // falls between 1000 and 3000. That gives diff 1000 and delta 2000, so
                            // a latitudeE6 moving from 50000000 to 50002000 yields 50001000, the
                            // midpoint.
                            final long diff = time - lastMSec;
                            final long delta = msec - lastMSec;
                            final int lat = (int) (lastPoint.getLatitudeE6() + diff * (currentPoint.getLatitudeE6() - lastPoint.getLatitudeE6()) / delta);
                            final int lon = (int) (lastPoint.getLongitudeE6() + diff * (currentPoint.getLongitudeE6() - lastPoint.getLongitudeE6()) / delta);

                            point = new GeoPoint(lat, lon);

                            // the direction
                            if (direction != null && direction.length > 0) {
                                if (ani.getDirGeo() != null && i < ani.getDirGeo().size()) {
                                    direction[0] = ani.getDirGeo().get(i);
                                    if (direction[0] < 0) {
                                        // A negative per-step heading falls back to the journey's
                                        // overall heading.
                                        direction[0] = this.journey.getDirGeo();
                                    }

                                    this.lastDirection = direction[0];

                                    gotDirection = true;
                                }
                            }

                            break;
                        }
                    }

                    lastMSec = msec;
                }
            }

            // if it wasn't possible to interpolate a position,
            // use the reported position, the last known point or the stop at index 1
            if (point == null) {
                if (this.getCurrentPosition() != null) {
                    point = this.getCurrentPosition();
                } else if (this.lastPoint != null) {
                    point = this.lastPoint;
                } else if (this.getStopInfo(1) != null) {
                    if (this.getStopInfo(1).getLocation() != null) {
                        point = this.getStopInfo(1).getLocation().getPoint();
                    }
                }
            }

            if (point != null) {
                // Whatever point was found is cached, so the next call without interpolation
                // returns it.
                this.lastPoint = point;
            }

            if (!gotDirection && this.lastDirection != null
                    && direction != null && direction.length > 0) {
                direction[0] = this.lastDirection;
            }
        } else {
            if (this.lastDirection != null
                    && direction != null && direction.length > 0) {
                direction[0] = this.lastDirection;
            }
            // Without interpolation nothing is computed: the point and heading cached by the last
            // interpolating call are returned, and the point is null until such a call has found a
            // position.
            point = this.lastPoint;
        }

        return point;
    }

    public final DepartureInfo getStopInfo(int stopIndex) {
        // Only a stop list of exactly four entries is read by position, with index 1 as the
        // departure and index 2 as the arrival. Any other length gives null for both.
        if (journey.getStopL() == null || journey.getStopL().size() != 4) {
            return null;
        }

        if (journey.getStopL().get(stopIndex).getLocX() != null) {
            return StopInfo2.intermediate(common, journey.getStopL().get(stopIndex), journey.getApproxDelay());
        }

        return null;
    }

    @Override
    public DepartureInfo getArrival() {
        return this.getStopInfo(2);
    }

    @Override
    public MessageInfo getMessage(int messageIndex) {
        // journey messages are not provided
        return null;
    }

    @Override
    public int getMessageCount() {
        List<HCIJourneyHimMsg> himL = journey.getHimL();
        return himL != null ? himL.size() : 0;
    }

    @Override
    public Indexed<TimeRange> getRanges() {
        return this.serviceDays;
    }

    public boolean isBase() {
        // A missing flag counts as false.
        return this.journey.getIsBase() != null && this.journey.getIsBase();
    }

    @Override
    public String getDirectionText() {
        String directionText = journey.getDirTxt();
        // Without a direction text, the last stop's name is used, provided the list has at least
        // two entries and that stop has a location index. Otherwise the result stays null.
        if (directionText == null) {
            DepartureInfo arrivalInfo = null;
            List<HCIJourneyStop> jnyStops = journey.getStopL();
            if (jnyStops != null && journey.getStopL().size() >= 2) {
                if (jnyStops.get(jnyStops.size() - 1).getLocX() != null) {
                    arrivalInfo = StopInfo2.arrival(common,
                            jnyStops.get(jnyStops.size() - 1), journey.getApproxDelay());
                }
            }
            directionText = arrivalInfo != null ? arrivalInfo.getLocation().getName() : null;
        }
        return directionText;
    }

    public int getDirection() {
        return journey.getDirGeo();
    }

    /** Index of the previous stop in the journey's stop list; -1 when not known. */
    @Override
    public int getIndex() {
        HCIJourneyStop previous = journey.getStopL() != null && journey.getStopL().size() == 4 ? journey.getStopL().get(1) : null;
        return previous != null && previous.getIdx() != null ? previous.getIdx() : -1;
    }

    /** True once the vehicle has passed its last stop: no next stop is known. */
    @Override
    public boolean isPassed() {
        return getStopInfo(2) == null && getStopInfo(1) != null;
    }

    @Override
    public int getDistance() {
        return this.journey.getDist();
    }

    public GeoPoint getCurrentPosition() {
        if (this.journey.getPos() == null) {
            return null;
        }

        // Y fills the latitude slot and X the longitude, the same argument order moveTo uses when
        // it builds a GeoPoint.
        return new GeoPoint(this.journey.getPos().getY(), this.journey.getPos().getX());
    }

    @Override
    public DepartureInfo getDeparture() {
        return this.getStopInfo(1);
    }

    @Override
    public String getFirstStopName() {
        DepartureInfo departure = null;
        // Index 0 is read as the first stop, but only when the list has two or more entries and
        // that stop has a location index.
        if (journey.getStopL() != null && journey.getStopL().size() >= 2) {
            if (journey.getStopL().get(0).getLocX() != null) {
                departure = StopInfo2.departure(common, journey.getStopL().get(0), journey.getApproxDelay());
            }
        }
        return departure != null ? departure.getLocation().getName() : null;
    }

}
