/*
 * Describes a journey at its board stop. The constructor takes the journey's board stop, converts
 * its location and gathers one message list, after which the getters read the stop's scheduled and
 * realtime fields. The isDeparture flag limits each getter to one side, so on a departure board
 * the arrival time, platform, cancel, change and timezone getters give their empty value (-1,
 * null, false or 0), and the reverse on an arrival board. Remark attributes are read from the
 * location's remark references when requested.
 */
package app.journey;

import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;

import app.route.convert.HciLocationConverter;

import app.hci.HciUtils;

import app.wrap.AttributeModel;
import app.wrap.LabeledRange;
import app.wrap.ObservableList;

import de.talnolor.data.Location;
import de.talnolor.data.Platform;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyHimMsg;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;

import java.util.ArrayList;
import java.util.List;

public class StopInfo implements DepartureInfo {

    public HCIJourneyStop stop;
    public HCIJourney journey;
    public boolean isDeparture;

    public HCICommon common;

    public Location location;

    public List<MessageInfo> messages;

    public StopInfo(HCICommon common, HCIJourney journey, boolean isDeparture) {
        this.journey = journey;
        this.common = common;
        this.isDeparture = isDeparture;

        stop = journey.getStbStop();
        // Every later getter dereferences stop, so a journey without a board stop is rejected here
        // rather than failing later.
        if (stop == null)
            throw new AssertionError("stbStop == null");

        final HciLocationConverter converter = new HciLocationConverter();
        this.location = converter.convert(HciUtils.getOrThrow(common.getLocL(), stop.getLocX()), common);

        messages = new ArrayList<MessageInfo>();
        // Message order is fixed: location messages, tagged with the stop name, then HIM messages
        // and then the journey's own messages, both tagged with the product name.
        HciUtils.addMessages(messages, HciUtils.getOrThrow(common.getLocL(), stop.getLocX()).getMsgL(), common, false, location.getName());

        for (HCIJourneyHimMsg msg : journey.getHimL()) {
            // Each journey HIM entry holds an index into the common HIM list, read here with a
            // plain list lookup.
            HCIHimMessage msg2 = common.getHimL().get(msg.getHimX());
            messages.add(HciUtils.himToMessage(msg2, common, false, HciUtils.getOrThrow(common.getProdL(), journey.getProdX()).getName()));
        }

        HciUtils.addMessages(messages, journey.getMsgL(), common, false, HciUtils.getOrThrow(common.getProdL(), journey.getProdX()).getName());
    }

    public int getArrivalIcon() {
        return journey.getStbStop() != null ? HciUtils.getIconForegroundColor(common, journey.getStbStop().getAIconRX()) : 0;
    }

    public int getDepartureIcon() {
        return journey.getStbStop() != null ? HciUtils.getIconForegroundColor(common, journey.getStbStop().getDIconRX()) : 0;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public int getArrivalTime() {
        // Times go through HciUtils.hciTimeToMinutes; a missing scheduled or realtime value gives
        // -1, as does the other board side.
        return !isDeparture && stop.getATimeS() != null ? HciUtils.hciTimeToMinutes(stop.getATimeS()) : -1;
    }

    @Override
    public int getDepartureTime() {
        return isDeparture && stop.getDTimeS() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeS()) : -1;
    }

    @Override
    public int getArrivalRealtime() {
        return !isDeparture && stop.getATimeR() != null ? HciUtils.hciTimeToMinutes(stop.getATimeR()) : -1;
    }

    @Override
    public int getDepartureRealtime() {
        return isDeparture && stop.getDTimeR() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeR()) : -1;
    }

    @Override
    public boolean isAdditionalStop() {
        return stop.getIsAdd();
    }

    @Override
    public Platform getArrivalPlatform() {
        // The realtime platform wins when present; a null realtime platform falls back to the
        // scheduled one.
        return isDeparture ? null : HciUtils.toPlatform(stop.getAPltfR() != null ? stop.getAPltfR() : stop.getAPltfS());
    }

    @Override
    public Platform getDeparturePlatform() {
        return isDeparture ? HciUtils.toPlatform(stop.getDPltfR() != null ? stop.getDPltfR() : stop.getDPltfS()) : null;
    }

    @Override
    public boolean isArrivalPlatformChanged() {
        return !isDeparture && stop.getAPlatfCh();
    }

    @Override
    public boolean isDeparturePlatformChanged() {
        return isDeparture && stop.getDPlatfCh();
    }

    @Override
    public boolean isArrivalCancelled() {
        // Arrival counts as cancelled when the realtime out flag is an explicit false or the
        // stop's arrival cancel flag is set; a null flag alone is not a cancel.
        return !isDeparture && ((stop.getAOutR() != null && !stop.getAOutR()) || stop.getACncl());
    }

    @Override
    public boolean isPartCanceled() {
        // Boolean.TRUE.equals treats a null partial-cancel flag as false.
        return journey != null && Boolean.TRUE.equals(journey.getIsPartCncl());
    }

    @Override
    public boolean isDepartureCancelled() {
        return isDeparture && ((stop.getDInR() != null && !stop.getDInR()) || stop.getDCncl());
    }

    @Override
    public boolean isDepartureApproxDelay() {
        // Both approx-delay getters return the same journey-level flag.
        return journey.getApproxDelay();
    }

    @Override
    public int getArrivalTimezoneOffset() {
        // A missing offset is reported as 0.
        return !isDeparture && stop.getATZOffset() != null ? stop.getATZOffset() : 0;
    }

    @Override
    public int getDepartureTimezoneOffset() {
        return isDeparture && stop.getDTZOffset() != null ? stop.getDTZOffset() : 0;
    }

    @Override
    public boolean isArrivalApproxDelay() {
        return journey.getApproxDelay();
    }

    @Override
    public Indexed<Attribute> getAttributes() {
        ObservableList<Attribute> attrs = new ObservableList<>();

        // Attributes come from the board location's remark references, each an index into the
        // common remark table; only type A remarks are kept, so a location with none yields an
        // empty list.
        for (final Integer remIndex : HciUtils.getOrThrow(common.getLocL(), stop.getLocX()).getRRefL()) {
            final HCIRemark remark = common.getRemL().get(remIndex);
            if (remark.getType() != HCIRemarkType.A)
                continue;

            Attribute attribute = new AttributeModel(remark.getCode(), remark.getTxtN(), remark.getPrio());
            attrs.items.add(new LabeledRange<Attribute>(attribute, null));
        }

        return attrs;
    }

    @Override
    public boolean isArrivalTimeHidden() {
        return false;
    }

    @Override
    public boolean isDepartureTimeHidden() {
        return false;
    }

    @Override
    public MessageInfo getMessage(int index) {
        return messages.get(index);
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }
}
