package app.route.convert;

import app.data.JourneyStops;
import app.journey.Journey;

import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_JourneyDetails;

import java.util.ArrayList;

/**
 * The helper that a journey details request builder keeps: reads the journey out of the answer.
 */
public class JourneyDetailsHelper {

    /**
     * @return the journey (its stops, course and messages) of the answer's first frame, or null
     * when that frame holds no journey details, as after a server error
     */
    public JourneyStops extractConnectionList(HCIResult result) {
        if (result == null || result.getSvcResL() == null || result.getSvcResL().isEmpty()) {
            return null;
        }
        HCIServiceResultFrame frame = result.getSvcResL().get(0);
        if (!(frame.getRes() instanceof HCIServiceResult_JourneyDetails)) {
            return null;
        }
        HCIServiceResult_JourneyDetails details = (HCIServiceResult_JourneyDetails) frame.getRes();
        if (details.getJourney() == null) {
            return null;
        }
        return new Journey(details.getJourney(), details.getCommon(), new ArrayList<>(), null, null);
    }

    /**
     * @return the trip of each frame of a batch answer that holds journey details, in the
     * frames' order (none for an empty answer or one of errors)
     */
    public java.util.List<app.data.Trip> extractTrips(HCIResult result) {
        java.util.List<app.data.Trip> trips = new ArrayList<>();
        if (result == null || result.getSvcResL() == null) {
            return trips;
        }
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            if (frame.getRes() instanceof HCIServiceResult_JourneyDetails
                    && ((HCIServiceResult_JourneyDetails) frame.getRes()).getJourney() != null) {
                HCIServiceResult_JourneyDetails details = (HCIServiceResult_JourneyDetails) frame.getRes();
                trips.add(new app.journey.HciJourney(details.getJourney(), details.getCommon()));
            }
        }
        return trips;
    }
}
