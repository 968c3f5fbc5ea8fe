/*
 * Wraps one journey of a station board response as a board row. The constructor picks the journey
 * at the given index, hands it with the shared common block to the superclass, and builds a
 * StopInfo for the board stop. Row-level getters read the inherited journey and common fields
 * directly, while getDepartureInfo exposes the prebuilt StopInfo.
 */
package app.journey;

import app.data.Attribute;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;

import app.http.TaskFactory;

import app.listener2.RequestListener2;

import app.wrap.AttributeModel;
import app.wrap.LabeledRange;
import app.wrap.ObservableList;

import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.hci.model.HCIJourneyRemark;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;
import de.talnolor.hci.model.HCIServiceResult_WellaLin;

import app.hci.HciUtils;

public class Departure extends HciJourney implements ConnectionInfo {

    public boolean isDeparture;
    public DepartureInfo departureInfo;

    public Departure(HCIServiceResult_WellaLin wellaLin, int index, boolean isDeparture) {
        super(wellaLin.getJnyL().get(index), wellaLin.getCommon());
        this.isDeparture = isDeparture;
        // StopInfo throws AssertionError when the journey has no board stop, so any Departure that
        // exists has a non-null stbStop, which getProblemState relies on.
        this.departureInfo = new StopInfo(common, journey, isDeparture);
    }

    @Override
    public void loadDetails(TaskFactory taskFactory, RequestListener2 context) {
        taskFactory.createTask(false, this, context).execute();
    }

    public Indexed<Attribute> getAttributes() {
        ObservableList<Attribute> list = new ObservableList<>();

        for (final HCIJourneyRemark remark : journey.getRemL()) {
            // Each journey remark holds an index into the common remark table; only entries of
            // type A become attributes.
            final HCIRemark hciRemark = HciUtils.getOrThrow(common.getRemL(), remark.getRemX());
            if (hciRemark.getType() != HCIRemarkType.A)
                continue;

            final Attribute attribute = new AttributeModel(hciRemark.getCode(), hciRemark.getTxtN(), hciRemark.getPrio());
            list.items.add(new LabeledRange<Attribute>(attribute, null));
        }

        return list;
    }

    @Override
    public String getFirstStopName() {
        // On an arrival board the direction text is returned here and getDirectionText gives null;
        // on a departure board the roles swap.
        return !isDeparture ? journey.getDirTxt() : null;
    }

    @Override
    public DateTime getDepartureDate() {
        return HciUtils.parseHciDate(this.journey.getDate());
    }

    @Override
    public ProblemState getProblemState() {
        // A stop side counts as cancelled when its realtime in/out flag is an explicit false (null
        // means no information) or its cancel flag is set; the whole-journey cancel flag is
        // checked after.
        if (
                (journey.getStbStop().getDInR() != null && !journey.getStbStop().getDInR()) ||
                (journey.getStbStop().getAOutR() != null && !journey.getStbStop().getAOutR()) ||
                (journey.getStbStop().getDCncl()) || 
                (journey.getStbStop().getACncl())
            ) {
            return ProblemState.CANCEL;
        }
        
        if (journey.getIsCncl()) {
            return ProblemState.CANCEL;
        }

        return ProblemState.INTIME;
    }

    @Override
    public DepartureInfo getDepartureInfo() {
        return departureInfo;
    }

    @Override
    public String getDirectionText() {
        return isDeparture ? journey.getDirTxt() : null;
    }
}
