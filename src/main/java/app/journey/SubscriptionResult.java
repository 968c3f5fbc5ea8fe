/*
 * Reads subscription data out of a service response for the ServiceApi interface. The constructor
 * runs loadDetails, which keeps the details of every subscription-details frame, and
 * per-subscription queries find their entry by comparing the requested id with the string form of
 * each detail's id. Event queries read that entry's realtime event history, while getKeys scans
 * for the subscription-search frame and lists the ids of all subscription kinds.
 */
package app.journey;

import app.config.RequestException;

import app.data.DateTime;
import app.data.ServiceApi;

import app.hci.HciUtils;

import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_SubscrDetails;
import de.talnolor.hci.model.HCIServiceResult_SubscrSearch;
import de.talnolor.hci.model.HCISubscrDetails;
import de.talnolor.hci.model.HCISubscrEventHistory;
import de.talnolor.hci.model.HCISubscrResultCon;
import de.talnolor.hci.model.HCISubscrResultIntvl;
import de.talnolor.hci.model.HCISubscrResultJourney;
import de.talnolor.hci.model.HCISubscrResultRSS;
import de.talnolor.hci.model.HCISubscrResultStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SubscriptionResult implements ServiceApi {
    
    public final HCIResult result;
    public List<HCISubscrDetails> details;

    public SubscriptionResult(HCIResult result) {
        this.result = result;
        loadDetails(result);
    }

    /**
     * Rebuilds details from scratch, so calling it again replaces the list rather than appending;
     * frames of other result types and details frames without details are skipped.
     */
    public final void loadDetails(HCIResult result) {
        details = new ArrayList<HCISubscrDetails>();

        List<HCIServiceResultFrame> resList = result.getSvcResL();
        for (int i = 0; i < resList.size(); i++) {
            if (!(resList.get(i).getRes() instanceof HCIServiceResult_SubscrDetails)) {
                continue;
            }
            HCIServiceResult_SubscrDetails res = (HCIServiceResult_SubscrDetails) resList.get(i).getRes();
            if (res == null) {
                throw new AssertionError("res != null");
            }
            if (res.getDetails() != null) {
                details.add(res.getDetails());
            }
        }
    }

    @Override
    public int getInt(String subscriptionId) {
        return -1;
    }

    @Override
    public int getCount(String subscriptionId) {
        // Counts the realtime events of the matching history; an unknown id, a missing history or
        // a missing event list all give 0.
        int count = 0;

        HCISubscrEventHistory history = findEventHistory(subscriptionId);
        if (history != null && history.getRtEvents() != null) {
            count += history.getRtEvents().size();
        }

        return count;
    }

    @Override
    public DateTime getDateTime(String subscriptionId, int index) {
        HCISubscrEventHistory history = findEventHistory(subscriptionId);
        if (history != null) {
            // The received stamp is parsed as ISO text, unlike getDateTimeAt, which parses the
            // event date with the HCI date parser; null when the id has no history.
            return DateTime.parseIso(history.getRtEvents().get(index).getReceived());
        }
        return null;
    }

    @Override
    public DateTime getDateTimeAt(String subscriptionId, int index) {
        HCISubscrEventHistory history = findEventHistory(subscriptionId);

        if (history != null) {
            return HciUtils.parseHciDate(history.getRtEvents().get(index).getDate());
        }

        return null;
    }

    @Override
    public String getStringAt(String subscriptionId, int index) {
        HCISubscrEventHistory history = findEventHistory(subscriptionId);

        // Only the upper bound of index is checked; an unknown id or an index at or past the event
        // count gives null.
        if (history != null && index < history.getRtEvents().size()) {
            return history.getRtEvents().get(index).getMsg();
        }

        return null;
    }

    /**
     * Returns the history of the first detail whose id, turned into a string, equals subscribeId,
     * so "12" matches an id of 12; subscribeId must be non-null, and no match gives null.
     */
    public final HCISubscrEventHistory findEventHistory(String subscribeId) {
        for (int i = 0; i < details.size(); i++) {
            HCISubscrDetails detail = details.get(i);
            if (!!subscribeId.equals(String.valueOf(detail.getSubscrId()))) {
                // this is it
                return detail.getEventHistory();
            }
        }
        return null;
    }

    @Override
    public String getString(String subscrId) {
        // Same first-match lookup as findEventHistory, returning the detail's status rendered by
        // toString.
        for (int i = 0; i < details.size(); i++) {
            HCISubscrDetails detail = details.get(i);
            if (!!subscrId.equals(String.valueOf(detail.getSubscrId()))) {
                // this is it
                return detail.getStatus().toString();
            }
        }
        return null;
    }

    @Override
    public Vector<String> getKeys() throws RequestException {
        List<HCISubscrResultIntvl> intervalSub;
        List<HCISubscrResultCon> connSub;
        List<HCISubscrResultRSS> rssSub;
        List<HCISubscrResultStatistics> statisticsSub;
        List<HCISubscrResultJourney> jnySub;
        HCIServiceResult_SubscrSearch res = null;

        List<HCIServiceResultFrame> resList = result.getSvcResL();
        for (int i = 0; i < resList.size(); i++) {
            // Only the first subscription-search frame is used; later ones are ignored.
            if (resList.get(i).getRes() instanceof HCIServiceResult_SubscrSearch) {
                res = (HCIServiceResult_SubscrSearch) resList.get(i).getRes();
                if (res == null) {
                    throw new AssertionError("res == null");
                }
                break;
            }
        }

        if (res == null) {
            // A response without a search frame is reported as a RequestException with code -2
            // rather than as an empty list.
            throw new RequestException(-2, "SubscriptionSearch missing");
        }

        // Ids are appended by kind in a fixed order: interval, connection, journey, statistics,
        // then RSS; a null list adds nothing. E.g. interval ids 3 and 5 and connection id 7 give
        // ["3", "5", "7"].
        Vector<String> ids = new Vector<>();
        intervalSub = res.getIntvlSubscrL();
        for (int j = 0; (null != intervalSub) && (j < intervalSub.size()); j++) {
            ids.add("" + intervalSub.get(j).getSubscrId());
        }
        connSub = res.getConSubscrL();
        for (int j = 0; (null != connSub) && (j < connSub.size()); j++) {
            ids.add("" + connSub.get(j).getSubscrId());
        }
        jnySub = res.getJnySubscrL();
        for (int j = 0; (null != jnySub) && (j < jnySub.size()); j++) {
            ids.add("" + jnySub.get(j).getSubscrId());
        }
        statisticsSub = res.getStatSubscrL();
        for (int j = 0; (null != statisticsSub) && (j < statisticsSub.size()); j++) {
            ids.add("" + statisticsSub.get(j).getSubscrId());
        }
        rssSub = res.getRssSubscrL();
        for (int j = 0; (null != rssSub) && (j < rssSub.size()); j++) {
            ids.add("" + rssSub.get(j).getSubscrId());
        }
        return ids;
    }
    
    
}
