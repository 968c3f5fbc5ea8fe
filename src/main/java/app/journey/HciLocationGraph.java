/*
 * Converts an HCI location-graph result into plain collections. For each product graph, the
 * product converted from the common block's product list maps to one PointList per section of that
 * graph's polylines. The start/end references and the stop references are resolved into converted
 * Locations. Every lookup is an index into a list of the common block, which must be present.
 */
package app.journey;

import app.data.PointList;
import app.data.Section;
import app.data.StopSequence;
import app.data.Tagged;
import app.data.TripInfo;
import app.route.convert.HciLocationConverter;
import app.route.convert.RouteConverter;

import de.talnolor.data.Location;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIProductGraph;
import de.talnolor.hci.model.HCIServiceResult_LocGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HciLocationGraph implements Tagged {
    public List<Location> startEndLocations;
    public List<Location> stops;
    public Map<TripInfo, List<PointList>> productGraph;

    public HciLocationGraph(HCIServiceResult_LocGraph hciGraph) {
        this.productGraph = new HashMap<>();
        this.stops = new ArrayList<>();
        this.startEndLocations = new ArrayList<>();

        HCICommon common = hciGraph.getCommon();
        if (common == null) {
            // Without the common block none of the indices can be resolved, so construction fails
            // with an AssertionError.
            throw new AssertionError("common == null");
        }

        List<HCIProductGraph> productGraphs = hciGraph.getProdGraphL();
        List<Integer> stopLocationReferences = hciGraph.getLocStopRefL();
        List<Integer> startEndLocationReferences = hciGraph.getLocStartEndRefL();

        RouteConverter routeConverter = new RouteConverter();
        for (HCIProductGraph graph: productGraphs) {
            HCIProduct hciProduct = common.getProdL().get(graph.getProdX());
            TripInfo product = new HciLocationConverter().convertProduct(hciProduct, common);

            List<PointList> groupedPointsList = new ArrayList<>();
            StopSequence stopSequence = routeConverter.getGraphPolylines(common, graph);
            // A graph without polylines still gets a map entry, with an empty list.
            if (stopSequence != null) {
                for (Section section: stopSequence.getSectionList()) {
                    PointList pointList = new PointList(section.getPoints());
                    groupedPointsList.add(pointList);
                }
            }

            // Products that compare equal share a key, so a later graph's list replaces the
            // earlier one.
            this.productGraph.put(product, groupedPointsList);
        }

        HciLocationConverter converter = new HciLocationConverter();
        for (Integer id: startEndLocationReferences) {
            // Locations keep the order of the reference list, and a repeated index gives a
            // repeated entry.
            Location endLocation = converter.convertLocation(common.getLocL().get(id), common);
            this.startEndLocations.add(endLocation);
        }

        for (Integer id: stopLocationReferences) {
            Location stop = converter.convertLocation(common.getLocL().get(id), common);
            this.stops.add(stop);
        }
    }
}
