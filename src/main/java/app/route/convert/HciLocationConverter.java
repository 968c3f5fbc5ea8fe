/*
 * Converts HCI server answers into the app's Location, TripInfo and Revitalisation objects.
 * convert(HCILocation, HCICommon) does the per-location work, and the result-level methods use it
 * for every location they find. Those methods pick each frame's shared HCICommon through commonOf,
 * so icon, product and mast indexes resolve against the same frame's lists. typeOf and stateOf map
 * the server's enums onto app constants, with an unknown or missing value falling back to a
 * default.
 */
package app.route.convert;

import app.data.Revitalisation;
import app.data.TripInfo;
import app.journey.Product2;

import de.talnolor.data.Location;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIRevitalizedLocation;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_GenericTripSearch;
import de.talnolor.hci.model.HCIServiceResult_LocDetails;
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos;
import de.talnolor.hci.model.HCIServiceResult_LocMatch;
import de.talnolor.hci.model.HCIServiceResult_TripSearch;
import de.talnolor.hci.model.HCIServiceResult_WellaLin;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Turns the locations and products of HCI results into the app's Location and TripInfo objects.
 */
public class HciLocationConverter {

    /**
     * The location with its name, type, coordinates, station number, server id, product classes,
     * distance and icon. The common part resolves the icon, the products (lines) that serve it and
     * the main mast; it may be null.
     */
    public Location convert(HCILocation hciLocation, HCICommon common) {
        // A null location gives null, and callers that add the result to a list keep that null
        // entry.
        if (hciLocation == null) {
            return null;
        }
        // A missing name becomes an empty string, so a Location always has a non-null name.
        Location location = new Location(hciLocation.getName() != null ? hciLocation.getName() : "");
        location.setType(typeOf(hciLocation));
        HCICoord coord = hciLocation.getCrd();
        if (coord != null) {
            // A missing x or y becomes 0 independently of the other, so a half-filled coordinate
            // still sets both axes.
            location.setX(coord.getX() != null ? coord.getX() : 0);
            location.setY(coord.getY() != null ? coord.getY() : 0);
        }
        location.setStationNumberIfValid(hciLocation.getExtId());
        if (hciLocation.getLid() != null) {
            location.setRemoteId(hciLocation.getLid());
        }
        if (hciLocation.getPCls() != null) {
            location.setProductMask(hciLocation.getPCls());
        }
        if (hciLocation.getDist() != null) {
            location.setDistance(hciLocation.getDist());
        }
        if (hciLocation.getDescr() != null) {
            location.setDescription(hciLocation.getDescr());
        }
        if (common != null) {
            // The icon index is used only when it falls inside the common icon list; an index past
            // its end leaves the icon name unset.
            if (hciLocation.getIcoX() != null && hciLocation.getIcoX() < common.getIcoL().size()) {
                HCIIcon icon = common.getIcoL().get(hciLocation.getIcoX());
                if (icon.getRes() != null) {
                    location.setIconName(icon.getRes());
                }
            }
            if (hciLocation.getPRefL() != null) {
                // Products are added in the order of the location's product references; null or
                // out-of-range references are skipped rather than failing the conversion.
                for (Integer prodX : hciLocation.getPRefL()) {
                    if (prodX != null && prodX < common.getProdL().size()) {
                        location.addProduct(convertProduct(common.getProdL().get(prodX), common));
                    }
                }
            }
            Integer mast = hciLocation.getMMastLocX();
            // The mast is skipped when it is this very location. It is converted with a null
            // common, so it gets no icon, products or mast of its own and the recursion stops
            // after one level.
            if (mast != null && mast < common.getLocL().size() && common.getLocL().get(mast) != hciLocation) {
                location.setMainMast(convert(common.getLocL().get(mast), null));
            }
        }
        return location;
    }

    /**
     * Alias of convert(HCILocation, HCICommon) with identical behaviour.
     */
    public Location convertLocation(HCILocation hciLocation, HCICommon common) {
        return convert(hciLocation, common);
    }

    public Location toLocation(HCILocation hciLocation, HCICommon common) {
        return convert(hciLocation, common);
    }

    /**
     * The product keeps the common part so that Product2 can resolve its own references into the
     * same frame.
     */
    public TripInfo convertProduct(HCIProduct product, HCICommon common) {
        return new Product2(product, common);
    }

    /**
     * The revitalised locations of every frame of the result, each under the key it was sent with.
     */
    public Vector<Revitalisation> convert(HCIResult result) {
        // A null result or frame list gives an empty Vector, never null.
        Vector<Revitalisation> list = new Vector<>();
        if (result == null || result.getSvcResL() == null) {
            return list;
        }
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            // Frames that are null or of a service type commonOf does not know give no common and
            // contribute nothing.
            HCICommon common = frame != null ? commonOf(frame.getRes()) : null;
            if (common == null) {
                continue;
            }
            for (HCIRevitalizedLocation revitalised : common.getRevLocL()) {
                // Each location is converted with its own frame's common, so its icon and product
                // indexes point into that frame's lists.
                list.add(new Revitalisation(revitalised.getEteId(), stateOf(revitalised),
                        convert(revitalised.getLoc(), common)));
            }
        }
        return list;
    }

    /**
     * The locations that the result lists: those found around a position, matched by a text or
     * looked up by id. Only the first frame is read unless allFrames is set.
     */
    public List<Location> convert(HCIResult result, boolean allFrames) {
        List<Location> locations = new ArrayList<>();
        if (result == null || result.getSvcResL() == null) {
            return locations;
        }
        // Example: frames [LocMatch with 3 locations, LocGeoPos with 2] give 3 locations when
        // allFrames is false and 5 when it is true.
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            HCIServiceResult res = frame != null ? frame.getRes() : null;
            List<HCILocation> found = null;
            if (res instanceof HCIServiceResult_LocGeoPos) {
                found = ((HCIServiceResult_LocGeoPos) res).getLocL();
            } else if (res instanceof HCIServiceResult_LocMatch && ((HCIServiceResult_LocMatch) res).getMatch() != null) {
                found = ((HCIServiceResult_LocMatch) res).getMatch().getLocL();
            } else if (res instanceof HCIServiceResult_LocDetails) {
                found = ((HCIServiceResult_LocDetails) res).getLocL();
            }
            if (found != null) {
                HCICommon common = commonOf(res);
                for (HCILocation hciLocation : found) {
                    locations.add(convert(hciLocation, common));
                }
            }
            // The loop stops after the first frame whether or not that frame held locations, so a
            // first frame of another type gives an empty list.
            if (!allFrames) {
                break;
            }
        }
        return locations;
    }

    /**
     * A missing type or one not listed here maps to TYP_UNDEFINED.
     */
    public static int typeOf(HCILocation hciLocation) {
        if (hciLocation.getType() == null) {
            return Location.TYP_UNDEFINED;
        }
        switch (hciLocation.getType()) {
            case S:
                return Location.TYP_STATION;
            case A:
                return Location.TYP_ADRESSE;
            case P:
                return Location.TYP_POI;
            case C:
                return Location.TYP_COORDINATE;
            case HL:
                return Location.TYP_HAILING_POINT;
            case MCP:
                return Location.TYP_MCP;
            default:
                return Location.TYP_UNDEFINED;
        }
    }

    /**
     * A missing state counts as VALID, and so does any state other than BR and UP.
     */
    public static TalnolorDataTypes.RevitalisationState stateOf(HCIRevitalizedLocation revitalised) {
        if (revitalised.getState() == null) {
            return TalnolorDataTypes.RevitalisationState.VALID;
        }
        switch (revitalised.getState()) {
            case BR:
                return TalnolorDataTypes.RevitalisationState.BROKEN;
            case UP:
                return TalnolorDataTypes.RevitalisationState.UPDATE;
            default:
                return TalnolorDataTypes.RevitalisationState.VALID;
        }
    }

    /**
     * Only these six result types carry a common part here; any other type, or null, gives null.
     */
    public static HCICommon commonOf(HCIServiceResult res) {
        if (res instanceof HCIServiceResult_TripSearch) {
            return ((HCIServiceResult_TripSearch) res).getCommon();
        } else if (res instanceof HCIServiceResult_GenericTripSearch) {
            return ((HCIServiceResult_GenericTripSearch) res).getCommon();
        } else if (res instanceof HCIServiceResult_WellaLin) {
            return ((HCIServiceResult_WellaLin) res).getCommon();
        } else if (res instanceof HCIServiceResult_LocDetails) {
            return ((HCIServiceResult_LocDetails) res).getCommon();
        } else if (res instanceof HCIServiceResult_LocGeoPos) {
            return ((HCIServiceResult_LocGeoPos) res).getCommon();
        } else if (res instanceof HCIServiceResult_LocMatch) {
            return ((HCIServiceResult_LocMatch) res).getCommon();
        }
        return null;
    }
}
