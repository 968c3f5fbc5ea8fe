package app.request2;

import android.text.TextUtils;

import app.connection.request.JourneyRequest;

import de.talnolor.hci.model.HCIReconstruction;

import java.util.ArrayList;
import java.util.List;

/**
 * The reconstructions (reconL) that a search sends: the connection that the request's
 * reconstruction key (JourneyRequest.extraData) names, or none when it has no key.
 */
public final class ReconnectionBuilder {

    private ReconnectionBuilder() {
    }

    /**
     * @param returnTrip whether the list is the return trip's; a request carries one key, which
     *                   serves either direction
     */
    public static List<HCIReconstruction> buildReconL(JourneyRequest request, boolean returnTrip) {
        List<HCIReconstruction> reconstructions = new ArrayList<>();
        if (request != null && !TextUtils.isEmpty(request.extraData)) {
            HCIReconstruction reconstruction = new HCIReconstruction();
            reconstruction.setCtx(request.extraData);
            reconstructions.add(reconstruction);
        }
        return reconstructions;
    }

    public static List<HCIReconstruction> createReconstructions(JourneyRequest request, boolean returnTrip) {
        return buildReconL(request, returnTrip);
    }
}
