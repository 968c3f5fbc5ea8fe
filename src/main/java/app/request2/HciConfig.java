package app.request2;

import android.util.Log;

import app.config.RequestException;
import app.hci.HciUtils;
import app.request.RequestResult;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_SubscrChannelUpdate;
import de.talnolor.hci.model.HCIServiceRequest_SubscrDetails;
import de.talnolor.hci.model.HCIServiceRequest_SubscrSearch;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_SubscrCreate;
import de.talnolor.hci.model.HCIServiceResult_SubscrUpdate;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserCreate;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserUpdate;
import de.talnolor.hci.model.HCISubscrHysteresisCon;
import de.talnolor.hci.model.HCISubscrMonitorFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * The HCI settings of push server requests: the config of a service request frame and the base
 * request that carries the frames (both from the planner's request builder), and the parser of
 * the server's answers.
 */
public class HciConfig {

    public final ServiceRequestBuilder builder;

    public final Parser parser = new Parser();

    public HciConfig(ServiceRequestBuilder builder) {
        this.builder = builder;
    }

    public HCIRequestConfig createConfig() {
        return builder.createRequestConfig();
    }

    public HCIRequest createRequest() {
        return builder.createBaseRequest();
    }

    /** A request that sends the user's changed push channel to the server. */
    public HCIRequest buildChannelUpdateRequest(String userId, app.data.AboData channel) {
        HCIServiceRequest_SubscrChannelUpdate request = new HCIServiceRequest_SubscrChannelUpdate();
        request.userId = userId;
        request.channel = HciUtils.toHciChannel(channel);
        return builder.createServiceRequest(request, HCIServiceMethod.SUBSCR_CHANNEL_UPDATE);
    }

    /** The server's monitor flags among the subscription's (its categories); flags that the server does not name are left out. */
    public List<HCISubscrMonitorFlags> getMonitorFlags(app.data.PushAboImpl abo) {
        List<HCISubscrMonitorFlags> flags = new ArrayList<>();
        if (abo.categories != null) {
            for (String category : abo.categories) {
                if (HCISubscrMonitorFlags.constants.containsKey(category)) {
                    flags.add(HCISubscrMonitorFlags.constants.get(category));
                }
            }
        }
        return flags;
    }

    /**
     * One request: the ids of all the user's push subscriptions (SubscrSearch) and the details of
     * those with the ids, with their messages for the channel when one is named.
     */
    public HCIRequest buildRequest(String userId, List<String> ids, String channelId) {
        List<HCIServiceRequestFrame> frames = new ArrayList<>();
        HCIServiceRequest_SubscrSearch search = new HCIServiceRequest_SubscrSearch();
        search.userId = userId;
        frames.add(createFrame(search, HCIServiceMethod.SUBSCR_SEARCH, 0));
        for (String id : ids) {
            HCIServiceRequest_SubscrDetails request = new HCIServiceRequest_SubscrDetails();
            request.userId = userId;
            request.subscrId = Integer.valueOf(id);
            request.channelId = channelId;
            frames.add(createFrame(request, HCIServiceMethod.SUBSCR_DETAILS, frames.size()));
        }
        HCIRequest request = createRequest();
        request.setSvcReqL(frames);
        return request;
    }

    private HCIServiceRequestFrame createFrame(de.talnolor.hci.model.HCIServiceRequest request, HCIServiceMethod method, int id) {
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createConfig());
        frame.setMeth(method);
        frame.setReq(request);
        frame.setId(String.valueOf(id));
        return frame;
    }

    /** Reads the push server's answers. */
    public static class Parser {

        /**
         * The user id that a user create or update answer names.
         *
         * @throws RequestException if the server answered with an error or with another result
         */
        public String parseUserId(HCIResult result) throws RequestException {
            validateResult(result);
            HCIServiceResult res = result.getSvcResL().get(0).getRes();
            if (res instanceof HCIServiceResult_SubscrUserCreate) {
                return ((HCIServiceResult_SubscrUserCreate) res).userId;
            }
            if (res instanceof HCIServiceResult_SubscrUserUpdate) {
                return ((HCIServiceResult_SubscrUserUpdate) res).userId;
            }
            throw new RequestException(-2, "Invalid result");
        }

        /**
         * @throws RequestException if there is no answer, or the answer or its first frame carries
         *                          an error
         */
        public void validateResult(HCIResult result) throws RequestException {
            RequestResult info = HciUtils.toResultInfo(result);
            if (info.isError()) {
                throw new RequestException(-1, info.message);
            }
        }

        /** Logs the errors that the answer's frames carry. */
        public void logResult(HCIResult result) {
            for (HCIServiceResultFrame frame : result.getSvcResL()) {
                if (frame.getErr() != null && frame.getErr() != HCIServiceError.OK) {
                    Log.w("HciConfig", "push server frame " + frame.getId() + ": " + frame.getErr() + " " + frame.getErrTxt());
                }
            }
        }

        /** The selected weekdays of a "1000001" string (as PushAlertStorage.encodeWeekdays writes it); none when null. */
        public boolean[] parseWeekdays(String weekdays) {
            boolean[] result = new boolean[7];
            for (int i = 0; weekdays != null && i < Math.min(7, weekdays.length()); i++) {
                result[i] = weekdays.charAt(i) == '1';
            }
            return result;
        }

        /** The server's monitor flags as the comma-separated list that a subscription's categories take. */
        public String parseMonitorFlags(List<HCISubscrMonitorFlags> flags) {
            StringBuilder result = new StringBuilder();
            for (HCISubscrMonitorFlags flag : flags != null ? flags : new ArrayList<HCISubscrMonitorFlags>()) {
                result.append(result.length() > 0 ? "," : "").append(flag.value);
            }
            return result.toString();
        }

        /** The lead time and minimum deviation that the server's hysteresis names, into the subscription. */
        public void applyHysteresis(app.data.PushAbo.Builder builder, HCISubscrHysteresisCon hysteresis) {
            builder.ensureMutable();
            if (hysteresis.notificationStart != null) {
                builder.abo.setLeadTime(hysteresis.notificationStart);
            }
            if (hysteresis.minDeviationInterval != null) {
                builder.abo.setMinDeviationInterval(hysteresis.minDeviationInterval);
            }
        }

        /**
         * The id of the subscription that a subscription create or update answer names.
         *
         * @throws RequestException if the server answered with an error or with another result
         */
        public String readSubscrResult(HCIResult result) throws RequestException {
            validateResult(result);
            HCIServiceResult res = result.getSvcResL().get(0).getRes();
            if (res instanceof HCIServiceResult_SubscrCreate) {
                HciUtils.checkSubscrStatus(((HCIServiceResult_SubscrCreate) res).result);
                return String.valueOf(((HCIServiceResult_SubscrCreate) res).subscrId);
            }
            if (res instanceof HCIServiceResult_SubscrUpdate) {
                HciUtils.checkSubscrStatus(((HCIServiceResult_SubscrUpdate) res).result);
                return String.valueOf(((HCIServiceResult_SubscrUpdate) res).subscrId);
            }
            throw new RequestException(-2, "Invalid result");
        }
    }
}
