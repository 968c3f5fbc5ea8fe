/*
 * Presents one HCI GIS route segment as a StopEntry. Name, distance, maneuver text, road number
 * and polyline indices come straight from the segment. Attributes and messages are built once in
 * the constructor from the segment's remark and message references into the common block. The icon
 * key is looked up on each call.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.Indexed;
import app.data.MessageInfo;
import app.data.StopEntry;
import app.wrap.AttributeModel;
import app.wrap.ObservableList;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIGisRouteSegment;
import de.talnolor.hci.model.HCIRemark;

import java.util.ArrayList;
import java.util.List;

public class HciRouteSegment implements StopEntry {

    public ObservableList<Attribute> attributes = new ObservableList<>();
    public HCIGisRouteSegment segment;
    public final HCICommon common;
    public List<MessageInfo> messages;

    public HciRouteSegment(HCIGisRouteSegment segment, HCICommon common) {
        this.segment = segment;
        this.common = common;

        for (Integer remarkIndex : this.segment.getRRefL()) {
            HCIRemark remark = common.getRemL().get(remarkIndex);
            // Each referenced remark becomes an attribute with the remark's code, an empty text
            // and the remark's priority, in reference order.
            attributes.add(new AttributeModel(remark.getCode(), "", remark.getPrio()));
        }

        messages = new ArrayList<>();
        // Messages are collected once here, so getMessageCount and getMessage read a fixed list,
        // and the index passed to getMessage must be below that count.
        HciUtils.addMessages(messages, this.segment.getMsgL(), common, false, null);
    }

    @Override
    public Indexed<Attribute> getAttributes() {
        return attributes;
    }

    @Override
    public String getIconKey() {
        // Null when the segment or its icon index is missing, or the index is negative or past the
        // end of the common icon list; otherwise the res value of that icon.
        return this.segment != null && this.segment.getIcoX() != null && this.segment.getIcoX() >= 0 &&
                common.getIcoL() != null && common.getIcoL().size() > this.segment.getIcoX()
                ? common.getIcoL().get(this.segment.getIcoX()).getRes() : null;
    }

    @Override
    public String getName() {
        return segment.getName();
    }

    @Override
    public int getDistance() {
        return this.segment.getDist();
    }

    @Override
    public String getDescription() {
        return this.segment.getManTx();
    }

    @Override
    public int getPolylineStartIndex() {
        return this.segment.getPolyS();
    }

    @Override
    public int getPolylineEndIndex() {
        return this.segment.getPolyE();
    }

    /** The road number, if the segment has one. */
    @Override
    public String getCode() {
        return this.segment.getRNum();
    }

    /** Route segments carry no rank. */
    @Override
    public int getRank() {
        return 0;
    }

    /** Route segments carry no load. */
    @Override
    public int getLoad() {
        return 0;
    }

    @Override
    public int getMessageCount() {
        return this.messages.size();
    }

    @Override
    public MessageInfo getMessage(int index) {
        return this.messages.get(index);
    }

}
