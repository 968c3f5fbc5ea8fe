/*
 * Wraps one HCI journey, together with the response's shared common block, as a Trip. The product,
 * draw styles and image URLs are resolved by index into lists held in that common block. The
 * labels chain together: the departure label is the destination, which is the direction text. The
 * arrival label is the origin, the first stop name, which this class leaves null and
 * HciJourneyDetail overrides. Details are fetched through a TaskFactory task, and the linked
 * journey, once set, supplies the stop list for getConnections.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.JourneyStops;
import app.data.Identity;
import app.data.LineStyleInfo;
import app.data.Stops;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.wrap.JourneyFrequencyModel;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIDrawableLineStyle;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyFreq;
import de.talnolor.hci.model.HCIJourneySubscriptionState;
import de.talnolor.hci.model.HCIUrl;

import java.util.ArrayList;
import java.util.List;

public class HciJourney extends Product2 implements Trip {

    public final HCIJourney journey;
    public JourneyStops linkedJourney;

    public HciJourney(
            final HCIJourney journey,
            final HCICommon common
    ) {
        // The journey's product index is looked up in the common block's product list, and the
        // product found there becomes this Product2's product.
        super(HciUtils.getOrThrow(common.getProdL(), journey.getProdX()), common);
        this.journey = journey;
    }

    public String getDirectionText() {
        return journey.getDirTxt();
    }

    /** Trip's destination: the direction text. */
    @Override
    public String getDestination() {
        return getDirectionText();
    }

    /** Trip's origin: the first stop's name, where known. */
    @Override
    public String getOrg() {
        return getFirstStopName();
    }

    /** A departure's label: where the trip runs to. */
    @Override
    public String getDepartureLabel() {
        return getDestination();
    }

    /** An arrival's label: where the trip comes from. */
    @Override
    public String getArrivalLabel() {
        return getOrg();
    }

    @Override
    public TalnolorDataTypes.ProblemState getProblemState() {
        return TalnolorDataTypes.ProblemState.NOINFO;
    }

    @Override
    public Stops getFrequency() {
        // minC and maxC are passed through unchanged. Each listed journey becomes an HciJourney
        // whose linkedJourney is a Journey built from the same HCI data, so getConnections on it
        // has stops without a further request. An absent or empty journey list passes null rather
        // than an empty list, and a journey without a frequency block returns null.
        HCIJourneyFreq freq = this.journey.getFreq();
        if (freq != null) {
            int minC = freq.getMinC();
            int maxC = freq.getMaxC();
            List<Trip> journeys = null;
            List<HCIJourney> jnyL = freq.getJnyL();
            if (jnyL != null && jnyL.size() != 0) {
                journeys = new ArrayList<>(jnyL.size());
                for (int i = 0; i < jnyL.size(); i++) {
                    HCIJourney journey = jnyL.get(i);
                    final HciJourney freqJourney = new HciJourney(journey, this.common);
                    freqJourney.linkedJourney = new Journey(journey, this.common, new ArrayList<>(), null, null);
                    journeys.add(freqJourney);
                }
            }
            return new JourneyFrequencyModel(minC, maxC, journeys);
        }
        return null;
    }

    @Override
    public Identity getIdentity() {
        return new HciJourneyId(journey.getJid());
    }

    /** An HCI journey names no line code (the stored line's lineRC) of its own. */
    @Override
    public String getLineRc() {
        return null;
    }

    public JourneyStops getLinkedJourney() {
        return linkedJourney;
    }

    /** Trip's stop list: the linked journey, once loaded (getConnectionList reads it). */
    @Override
    public JourneyStops getConnections() {
        return getLinkedJourney();
    }

    @Override
    public LineStyleInfo getLineStyle() {
        return createLineStyle(journey.getResLDrawStyleX());
    }

    @Override
    public LineStyleInfo getSecondaryLineStyle() {
        return createLineStyle(journey.getSumLDrawStyleX());
    }

    public final LineStyleInfo createLineStyle(Integer drawStyleX) {
        // The index must be non-negative and the common block must have a style list. Otherwise,
        // as when the journey gives no index at all, a JourneyLineStyle built with no arguments is
        // returned.
        if (drawStyleX != null && drawStyleX >= 0 && common.getLDrawStyleL() != null) {
            HCIDrawableLineStyle lineStyle = common.getLDrawStyleL().get(drawStyleX);
            return new JourneyLineStyle(this.common, lineStyle, this.product);
        }
        return new JourneyLineStyle();
    }


    /** A journey is opened and followed by its id (Trip; StationTableFragment ignores taps on an entry without). */
    @Override
    public boolean isValid() {
        return hasJourneyId();
    }

    public boolean hasJourneyId() {
        // Both a null and an empty id count as missing, so isValid is false for them.
        return this.journey.getJid() != null && this.journey.getJid().length() > 0;
    }

    public String getFirstStopName() {
        return null;
    }

    public boolean hasLinkedJourney() {
        return linkedJourney != null;
    }

    public List<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<>();
        List<HCIUrl> hciUrls = common.getUrlL();
        // Each image reference is an index into the common block's URL list, and the URL strings
        // come back in the journey's order.
        for (Integer urlId: journey.getImgUrlL()) {
            list.add(hciUrls.get(urlId).getUrl());
        }
        return list;
    }

    @Override
    public void loadDetails(TaskFactory factory, RequestListener2 listener) {
        factory.createTask(true, this, listener).execute();
    }

    public boolean isSubscribed() {
        // A missing subscription state counts as not subscribed, as does state N; every other
        // state makes the journey pushable.
        return this.journey.getSubscr() != null && this.journey.getSubscr() != HCIJourneySubscriptionState.N;
    }

    @Override
    public boolean isPushable() {
        return isSubscribed();
    }

}
