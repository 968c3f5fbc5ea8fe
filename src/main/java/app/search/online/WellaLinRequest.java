/*
 * Holds the parameters of a board search on top of the shared request fields: destinations to
 * filter by direction, a text filter, a mast flag, a pair of train indices and a board url.
 * toParamString writes them as key=value lines and applyParams reads them back, so the copy
 * constructor clones a request by serialising it and parsing the text again. getLocations and
 * setStartLocations carry the destinations under separate dotted keys, so they can be swapped for
 * resolved locations.
 */
package app.search.online;

import app.config.ConfigStore;
import app.data.DateTime;
import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.data.Location;

import java.util.Map;
import java.util.Vector;

public class WellaLinRequest extends RequestParams {
    public Location[] possibleDestinations;
    public String textFilter;
    public boolean useMast;
    public int startTrainIndex;
    public int targetTrainIndex;
    public String wellaLinUrl;

    @SuppressWarnings("unused")
    public WellaLinRequest() {
    }

    public WellaLinRequest(WellaLinRequest wellaLinRequest) {
        this(AppUtils.parseKeyValueLines(wellaLinRequest.toQueryString()));
    }

    @SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
    public WellaLinRequest(Location location, DateTime startTime, boolean isSearchForDeparture) {
        super(location, startTime, isSearchForDeparture);
    }

    public WellaLinRequest(Map<String, String> fields) {
        applyParams(fields);
    }

    /**
     * The overview's model keeps two copies of its request: the departure board's (true) and the
     * arrival board's (false).
     */
    public void setLocal(boolean departure) {
        this.departure = departure;
    }

    @Override
    public String toParamString(int filter) {
        StringBuilder sb = new StringBuilder(2048);
        // Every serialised form starts with type=1, ahead of the base fields.
        sb.append("type=").append(1).append("\n");
        sb.append(super.toParamString(filter));

        // When bit 0x400 of filter is set, destinations and text filter are left out; the other
        // fields are written regardless.
        if ((filter & 0x400) == 0) {
            if (possibleDestinations != null) {
                for (int i = 0; i < possibleDestinations.length; i++) {
                    sb.append("possibleDestinations").append(i).append("Name=").append(possibleDestinations[i].getName()).append("\n");
                    sb.append("possibleDestinations").append(i).append("=").append(possibleDestinations[i].getLocationAsString()).append("\n");
                }
            }
            if (textFilter != null) {
                sb.append("textFilter=").append(textFilter).append("\n");
            }
        }

        // A start index of 0 counts as unset, so neither index is written then, even if
        // targetTrainIndex is not 0.
        if (startTrainIndex != 0) {
            sb.append("iStartStationTrain=").append(startTrainIndex).append("\n");
            sb.append("iTargetStationTrain=").append(targetTrainIndex).append("\n");
        }

        if (wellaLinUrl != null) {
            sb.append("stboardurl=").append(wellaLinUrl).append("\n");
        }

        return sb.toString();
    }

    @Override
    public void applyParams(Map<String, String> params) {
        super.applyParams(params);

        Vector<Location> tmplocs = new Vector<>();
        // Reads possibleDestinations0, 1, 2 and so on until an index is missing; with keys 0, 1
        // and 3, only two are read.
        while (params.containsKey("possibleDestinations" + tmplocs.size())) {
            Location loc = Location.createLocation(params.get("possibleDestinations" + tmplocs.size() + "Name"),
                    params.get("possibleDestinations" + tmplocs.size()));
            tmplocs.addElement(loc);
        }
        // With no destinations found, the previous array stays; the same holds for the other
        // fields below when their keys are absent.
        if (tmplocs.size() > 0) {
            possibleDestinations = new Location[tmplocs.size()];
            tmplocs.copyInto(possibleDestinations);
        }

        if (params.get("textFilter") != null) {
            textFilter = params.get("textFilter");
        }

        if (params.get("iStartStationTrain") != null) {
            // iTargetStationTrain is read whenever iStartStationTrain is present, as toParamString
            // writes both together.
            startTrainIndex = Integer.parseInt(params.get("iStartStationTrain"));
            targetTrainIndex = Integer.parseInt(params.get("iTargetStationTrain"));
        }

        if (params.get("stboardurl") != null) {
            wellaLinUrl = params.get("stboardurl");
        }
    }

    @Override
    public void setStartLocations(Map<String, Location> list) {
        super.setStartLocations(list);

        if (possibleDestinations != null) {
            // Only entries present in the map are replaced, using the dotted keys that
            // getLocations writes.
            for (int i = 0; i < possibleDestinations.length; i++)
                if (list.containsKey("possibleDestinations." + i)) {
                    possibleDestinations[i] = list.get("possibleDestinations." + i);
                }
        }
    }

    @Override
    public int onComplete() {
        return ConfigStore.instance.stationTableProductBits;
    }

    @Override
    public Map<String, Location> getLocations() {
        Map<String, Location> list = super.getLocations();

        if (possibleDestinations != null) {
            for (int i = 0; i < possibleDestinations.length; i++)
                if (possibleDestinations[i] != null) {
                    list.put("possibleDestinations." + i, possibleDestinations[i]);
                }
        }

        return list;
    }

    @Override
    public boolean isBikeFree() {
        // Arrival boards never count as bike-free.
        return departure && super.isBikeFree();
    }
}
