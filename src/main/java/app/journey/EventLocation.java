/*
 * Wraps one event entry of a location-and-event search result as a stop. The constructor resolves
 * the event and its location through index references into the shared common data, parses the time
 * and collects the event's messages. All getters then read from the resolved event or from the
 * common lists it points into. LocationList builds these with its own converted location array, so
 * events at one place share Location objects.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.DateTime;
import app.data.MessageInfo;
import app.data.StopInfo;
import app.route.convert.HciLocationConverter;

import de.talnolor.data.Location;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIEvent;
import de.talnolor.hci.model.HCIEventLocation;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos;
import de.talnolor.hci.model.HCIUrl;

import java.util.ArrayList;
import java.util.List;

public class EventLocation implements StopInfo {
    public final HCICommon common;
    public final HCIEvent event;
    public final Location location;
    public final List<MessageInfo> messages;
    public final DateTime time;

    public EventLocation(HCIServiceResult_LocGeoPos res, int index, Location[] locations) {
        this.common = res.getCommon();
        // Checked up front because the event lookup, and the later icon and URL lookups, all go
        // through this common data.
        if (this.common == null || this.common.getEvtL() == null) {
            throw new IllegalArgumentException("HCICommon invalid");
        }
        if (res.getEvtLocL() == null || res.getEvtLocL().size() <= index) {
            throw new IllegalArgumentException("Invalid event index");
        }
        HCIEventLocation stbEvtLoc = (HCIEventLocation) res.getEvtLocL().get(index);
        // eventX indexes the common event list; an out-of-range value throws from get.
        this.event = (HCIEvent) this.common.getEvtL().get(stbEvtLoc.getEventX());
        // Without an array the location is converted anew; with one, locX selects from it, so the
        // array must follow the order of the common location list.
        if (locations == null) {
            this.location = new HciLocationConverter().convert((HCILocation) this.common.getLocL().get(stbEvtLoc.getLocX().intValue()), this.common);
        } else {
            this.location = locations[stbEvtLoc.getLocX().intValue()];
        }
        this.time = HciUtils.parseDateTime(stbEvtLoc.getDate(), stbEvtLoc.getTime());
        this.messages = new ArrayList();
        HciUtils.addMessages(this.messages, this.event.getMsgL(), this.common, false, null);
    }

    @Override
    public String getGroupId() {
        // LocationList filters stops by this value.
        return this.event.getGroupid();
    }

    /** Events show their name. */
    @Override
    public String getDisplayName() {
        return this.event.getName();
    }

    /** Events carry no note. */
    @Override
    public String getNote() {
        return null;
    }

    /** Events carry no track. */
    @Override
    public String getTrack() {
        return null;
    }

    /** The event's group id serves as its code. */
    @Override
    public String getCode() {
        return this.event.getGroupid();
    }

    @Override
    public MessageInfo getMessage(int i) {
        return this.messages.get(i);
    }

    @Override
    public int getMessageCount() {
        return this.messages.size();
    }

    @Override
    public String getWebview() {
        return this.event.getWebview();
    }

    @Override
    public String getName() {
        return this.event.getName();
    }

    @Override
    public String getUrl() {
        // urlX indexes the common URL list; without an index there is no URL.
        if (this.event.getUrlX() != null) {
            return ((HCIUrl) this.common.getUrlL().get(this.event.getUrlX())).getUrl();
        }
        return null;
    }

    @Override
    public String getIcon() {
        // The event's icon index is looked up through HciUtils.getOrNull, and when no icon comes
        // back the resource name is null.
        HCIIcon icon = HciUtils.getOrNull(this.common.getIcoL(), this.event.getIcoX());
        return icon != null ? icon.getRes() : null;
    }

    @Override
    public DateTime getTime() {
        return this.time;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }
}
