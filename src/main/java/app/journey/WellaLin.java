/*
 * Presents a station board response as a list of board rows. The constructor takes the result of
 * the first service frame as the board and collects its global messages; get wraps each journey of
 * that board in a new Departure on demand, and getItems returns each row's StopInfo.
 */
package app.journey;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.data.Trip;

import app.hci.HciUtils;

import app.request.RequestResult;

import app.search.online.WellaLinRequest;

import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_WellaLin;
import de.talnolor.hci.model.HCIWellaLinType;

import java.util.ArrayList;
import java.util.List;

public class WellaLin implements StationBoardResult, LocationList {
    public WellaLinRequest request;
    public HCIServiceResult_WellaLin wellaLin;
    public List<MessageInfo> messages;
    public HCIResult result;

    public WellaLin(WellaLinRequest request, Trip trip, HCIResult result) {
        this.request = request;
        this.result = result;

        // Only the first service frame is read; a frame without a result leaves wellaLin null,
        // which isLoaded, size and isDeparture check.
        this.wellaLin = (HCIServiceResult_WellaLin) result.getSvcResL().get(0).getRes();

        messages = new ArrayList<MessageInfo>();
        if (wellaLin != null)
            HciUtils.addMessages(messages, wellaLin.getGlobMsgL(), wellaLin.getCommon(), true, null);
    }

    /** A board comes in one page. */
    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return wellaLin != null;
    }

    @Override
    public ConnectionInfo get(int index) {
        // A new Departure is built on each call from the first frame, so rows are not cached and
        // getItems builds all of them again.
        return new Departure(
                (HCIServiceResult_WellaLin) result.getSvcResL().get(0).getRes(),
                index,
                isDeparture()
        );
    }

    @Override
    public int size() {
        return wellaLin == null ? 0 : wellaLin.getJnyL().size();
    }

    @Override
    public RequestResult getResult() {
        // The error of the first frame is turned into the request result.
        return HciUtils.toServiceError(result, result.getSvcResL().get(0).getErr());
    }

    @Override
    public DateTime getDate() {
        return null;
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public MessageInfo getMessage(int index) {
        return messages.get(index);
    }

    @Override
    public boolean isDeparture() {
        // The response's own board type wins; only when nothing was loaded does the request's
        // departure flag decide.
        return wellaLin != null ? wellaLin.getType() == HCIWellaLinType.DEP : request.departure;
    }

    @Override
    public WellaLinRequest getRequest() {
        return request;
    }

    @Override
    public List<? extends MessageContainer> getItems() {
        final ArrayList<MessageContainer> res = new ArrayList<>();
        for (int i = 0; i < size(); i++)
            res.add(((Departure) get(i)).departureInfo);
        return res;
    }

}
