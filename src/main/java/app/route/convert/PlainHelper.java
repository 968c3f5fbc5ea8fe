package app.route.convert;

import app.data.NamePair;
import app.journey.HciLineProduct;

import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_LineDetails;
import de.talnolor.hci.model.HCIServiceResult_ShareTrip;

/**
 * The helper that a plain request builder keeps: reads the answers of the plain requests.
 */
public class PlainHelper {

    /**
     * @return the line of a line details answer's first frame, or null when that frame holds
     * none, as after a server error
     */
    public HciLineProduct parseLineDetails(HCIResult result) {
        if (result == null || result.getSvcResL() == null || result.getSvcResL().isEmpty()) {
            return null;
        }
        HCIServiceResultFrame frame = result.getSvcResL().get(0);
        if (!(frame.getRes() instanceof HCIServiceResult_LineDetails)) {
            return null;
        }
        HCIServiceResult_LineDetails details = (HCIServiceResult_LineDetails) frame.getRes();
        return details.getLine() != null ? new HciLineProduct(details.getLine(), details.getCommon()) : null;
    }

    /**
     * @return the subject (first) and text (second) of a ShareTrip answer's first frame, or null
     * when that frame holds none, as after a server error
     */
    public NamePair extractNames(HCIResult result) {
        if (result == null || result.getSvcResL() == null || result.getSvcResL().isEmpty()) {
            return null;
        }
        HCIServiceResultFrame frame = result.getSvcResL().get(0);
        if (!(frame.getRes() instanceof HCIServiceResult_ShareTrip)) {
            return null;
        }
        HCIServiceResult_ShareTrip share = (HCIServiceResult_ShareTrip) frame.getRes();
        return new NamePair(share.subject, share.text);
    }
}
