package de.talnolor.data;

import android.util.Log;

import app.data.Attribute;
import app.data.Counters;
import app.data.ProductGroup2;
import app.data.GridCache;
import app.data.Indexed;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.data.Reservation;
import app.data.ResultGroup;
import app.data.SerializableKey;
import app.data.Tagged;
import app.data.TariffInfo;
import app.data.TripInfo;
import app.connection.json.JsonProduct;
import app.wrap.LabeledRange;
import app.wrap.ObservableList;
import app.util.AppUtils;

import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 *
 * One location object
 *
 */
public class Location implements Serializable, MessageContainer {
    /**
     * Changing this value makes previously serialized Location objects unreadable by
     * deserialization.
     */
    public static final long serialVersionUID = -3115450571187282948L;
    /**
     * location is not initialized
     */
    public static final int TYP_UNDEFINED = 0;
    /**
     * a station
     */
    public static final int TYP_STATION = 1;
    /**
     * we found only an address
     */
    public static final int TYP_ADRESSE = 2;
    /**
     * we found a point with a name
     */
    public static final int TYP_POI = 3;
    /**
     * we found a point with coordinates
     */
    public static final int TYP_COORDINATE = 4;
    public static final int TYP_HAILING_POINT = 8;
    public static final int TYP_MCP = 9;
    /**
     * current position
     */
    public static final int TYP_CURRENT_POS = 98;
    /**
     * Klasse aus der Eingabe ist die Dummy Klasse
     */
    public static final int TYP_DUMMY = 99;
    /**
     * Klasse aus der Eingabe ist die Dummy-Klasse für den Kalender
     */
    public static final int TYP_DUMMY_CALENDAR = 106;
    /**
     * Klasse aus der Eingabe ist die Dummy-Klasse für die Kamera
     */
    public static final int TYP_DUMMY_CAMERA = 107;
    /**
     * Klasse aus der Eingabe ist die Dummy-Klasse für NFC
     */
    public static final int TYP_DUMMY_NFC = 103;
    /**
     * Klasse aus der Eingabe ist die Dummy-Klasse für QR
     */
    public static final int TYP_DUMMY_QR = 104;
    public static final int TYP_INDOOR = 102;
    /**
     * Search map location
     */
    public static final int TYP_SEARCH_MAP = 105;
    /**
     * a person to contact
     */
    public static final int TYP_CONTACT = 101;
    /**
     * Search trip location
     */
    public static final int TYP_SEARCH_TRIP = 97;
    /**
     * Search nearby location
     */
    public static final int TYP_SEARCH_NEARBY = 96;
    /**
     * POI Search nearby location
     */
    public static final int TYP_POI_NEARBY = 95;
    /**
     * name of the location
     */
    public String name = null;
    /**
     * original name of the location, kept while an alias is set
     */
    public String originalName = null;
    /**
     * Kurzinformation zu einem Ort
     */
    public String infotext = null;
    /**
     * Markiert, dass die Location nicht zum Speichern/Anzeigen in der History gedacht ist, sondern nur irgendwo
     * kurzfristig verwendet wird und danach nicht mehr gebraucht wird
     */
    public boolean temporary = false;
    /**
     * remote id of the location
     */
    public String remoteId = null;
    /**
     * signature of location type
     */
    public int type = 0;
    /**
     * if true, the coordinates should be refined
     */
    public boolean refine = false;
    /**
     * position X of the location
     */
    public int pointX = 0;
    /**
     * position Y of the location
     */
    public int pointY = 0;
    /**
     * position Z of the location
     */
    public int pointZ = 0;
    /**
     * name of the image for location information
     */
    public String iconName = null;
    public String websiteUrl;
    public String interAppUrl;
    public int productMask = 0;
    public String filterAttribute = null;
    public String filterType = null;
    public String country;
    /**
     * the distance to this location
     */
    public int distance;
    /**
     * station number range for filtering
     */
    public int filterStationNumberBegin = -1;
    public int filterStationNumberEnd = -1;
    /**
     * internal station number of the location
     */
    public int stationNumber;

    public boolean wasCurrentPosition = false; // wird gesetzt, wenn dieses Objekt tatsächlich einmal das Ergebnis der aktuellen Position war (also hat 98 als type), auch wenn es anschließend einen anderen type bekommen hat
    /**
     * details text
     */
    public String details;
    /**
     * Detailed description for any type
     */
    public String description;
    /**
     * built from the alternative locations given to setAlternatives
     */
    public ResultGroup floorInfo;
    /**
     * all attributes of the location
     */
    public ObservableList<Attribute> attributes = new ObservableList<>();
    public String panoramaUrl;
    /**
     * list of infotexts belonging to the location
     */
    public List<SerializableKey> infotexts = new ArrayList<>();
    public List<MessageInfo> messages;
    /**
     * list of products operating at this locations station
     */
    public List<TripInfo> products = new LinkedList<>();
    /**
     * list of end products
     */
    public List<TripInfo> endProducts = new LinkedList<>();
    /**
     * list of locations identifying entry points
     */
    public List<Location> entryPoints = new LinkedList<>();

    public List<Location> childLocations = new ArrayList<>();
    /**
     * network graph information for map
     */
    public Tagged networkGraph = null;
    /**
     * location area: a list of polygons describing the area
     */
    public List<List<GeoPoint>> polygon;
    /**
     * main mast of this location
     */
    public Location mainMast;
    public Map<String, List<GridCache>> dataGrids = new HashMap<>();
    public ProductGroup2 externalContent;
    public TariffInfo tariff;
    public TalnolorDataTypes.LocationViewMode viewMode = TalnolorDataTypes.LocationViewMode.NI;
    /**
     * Ob die Location auf der Karte selektiert/angeklickt werden kann
     */
    public boolean mapSelectable = true;
    /**
     * internal zIndex for drawing the icon above/below another icons
     */
    public int zIndex = 0;

    /**
     * The empty default name means createKey returns null and getName().isEmpty() works without a
     * null check.
     */
    public Location() {
        this("");
    }

    /**
     * create new location with a given name
     *
     * @param name of the location
     */
    public Location(String name) {
        this.name = name;
    }

    /**
     * create new location
     *
     * @param name     of the location
     * @param pointX coord x
     * @param pointY coord y
     */
    public Location(String name, int pointX, int pointY) {
        this(name);
        this.pointX = pointX;
        this.pointY = pointY;
    }

    /**
     * The station number constructor always marks the location as TYP_STATION.
     */
    public Location(String name, int stationNumer, int x, int y) {
        this(name, x, y);
        this.stationNumber = stationNumer;
        this.type = TYP_STATION;
    }

    public static Location createLocation(String locationString) {
        return createLocation("", locationString);
    }

    /**
     * Parses the format written by getLocationAsString. Fields are split on newline or '§' and
     * read by position: 0 remote id, 1 type, 2/3 x/y, 4 original name, 5 product mask, 6 refine, 9
     * icon, 10 products JSON, 11 description, 12 station number. Returns null for null input.
     * Non-numeric numeric fields throw NumberFormatException to the caller.
     */
    public static Location createLocation(String name, String locationString) {
        if(locationString == null) return null;
        // A field value that itself contains a newline or '§' shifts every later field by one
        // position.
        String[] ss = AppUtils.splitByAnyChar(locationString, "\n\u00A7");
        if (ss.length > 0) {
            Location l = new Location(name);
            // The literal "null" is how getLocationAsString writes a missing remote id, so it is
            // read back as unset.
            if (ss[0] != null && !ss[0].equals("null")) {
                l.setRemoteId(ss[0]);
            }
            if (ss.length > 1) {
                l.setType(Integer.parseInt(ss[1]));
            }
            // X and Y are only read as a pair. A string holding a type but only one coordinate
            // leaves both at 0.
            if (ss.length > 3) {
                l.setX(Integer.parseInt(ss[2]));
                l.setY(Integer.parseInt(ss[3]));
            }
            if (ss.length > 4 && ss[4] != null && ss[4].length() != 0) {
                l.setOriginalName(ss[4]);
            }
            // This must run after the original name is read at index 4. With an empty name it
            // adopts the stored original name, because getLocationAsString writes only the
            // original name and never an alias.
            if (l.getName().isEmpty()) {
                l.setName(l.getOriginalName());
            }
            if (ss.length > 5) {
                l.setProductMask(Integer.parseInt(ss[5]));
            }
            if (ss.length > 6) {
                l.setRefine("1".equals(ss[6]));
            }
            if (ss.length > 9 && ss[9] != null && !ss[9].equals("null")) {
                l.iconName = ss[9];
            }
            if (ss.length > 10) {
                String productsString = ss[10];
                List<TripInfo> products;
                // A malformed or empty products field, as written with only_meta, is logged and
                // yields an empty product list instead of failing the whole parse.
                try {
                    JsonArray arr = (new JsonParser()).parse(productsString).getAsJsonArray();
                    products = new ArrayList<>(arr.size());
                    for (int i = 0; i < arr.size(); i++) {
                        products.add(new JsonProduct(arr.get(i).getAsJsonObject()));
                    }
                } catch (Exception e) {
                    Log.e("Location", "Error creating Products from JSON!", e);
                    products = new ArrayList<>();
                }
                l.products = products;
            }
            if (ss.length > 11 && ss[11] != null && !ss[11].equals("null")) {
                l.setDescription(ss[11]);
            }
            // An explicit station number at index 12 wins. Otherwise the number is taken from the
            // remote id. Without either, the station number stays 0.
            if (ss.length > 12) {
                l.setStationNumber(Integer.parseInt(ss[12]));
            } else if ((l.remoteId == null)) {
                return l;
            } else {
                // try to extract the station number from the digits following "L=" in the remote id
                try {
                    String toParse = l.remoteId;
                    // For example, the remote id "A=1@L=8000105@" gives "L=8000105@". Digits are
                    // read from index 2 up to the '@', giving 8000105. If there is no "L=", no
                    // digit follows it, or the digits overflow an int, the exception is swallowed
                    // and the station number is left unchanged.
                    String nrStr = toParse.substring(toParse.indexOf("L="));
                    int numStart = 2;
                    int numEnd = 2;
                    while (numEnd < nrStr.length() && Character.isDigit(nrStr.charAt(numEnd))) {
                        numEnd++;
                    }
                    nrStr = nrStr.substring(numStart, numEnd);
                    l.setStationNumber(Integer.parseInt(nrStr));
                } catch (Exception ignored) {
                }
            }
            return l;
        }
        return null;
    }

    /**
     * Null in gives null out. A location without a main mast is returned as is.
     */
    public static Location getLocationOrMast(Location location) {
        if ((location != null) && (location.getMainMast() != null)) {
            return location.getMainMast();
        } else {
            return location;
        }
    }

    public void addAttribute(Attribute newAttr) {
        addAttribute(newAttr, null);
    }

    public void addAttribute(Attribute newAttr, Counters pagination) {
        attributes.items.add(new LabeledRange<>(newAttr, pagination));
    }

    /**
     * Grids are grouped by name and appended in arrival order. The names "OH" and "S" are read by
     * the opening-hours and service-information accessors. A null grid is ignored.
     */
    public void addDataGrid(GridCache grid) {
        if (grid != null) {
            List<GridCache> gridList = dataGrids.get(grid.name);
            if (gridList == null) {
                gridList = new LinkedList<>();
            }
            gridList.add(grid);
            dataGrids.put(grid.name, gridList);
        }
    }

    /**
     * Duplicates are detected through TripInfo.equals, so an equal product is added only once.
     */
    public void addEndProduct(TripInfo InCarConnection) {
        if (!endProducts.contains(InCarConnection)) {
            endProducts.add(InCarConnection);
        }
    }

    /**
     * Location.equals compares history keys. An entry point with the same name, type and
     * description as an existing one is dropped, even if its coordinates differ.
     */
    public void addEntryPoint(Location newPoint) {
        if (!entryPoints.contains(newPoint)) {
            entryPoints.add(newPoint);
        }
    }

    public void addInfotext(SerializableKey entry) {
        infotexts.add(entry);
    }

    public void addProduct(TripInfo newProduct) {
        synchronized (products) {
            products.add(newProduct);
        }
    }

    public void clearProducts() {
        synchronized (products) {
            products.clear();
        }
    }

    /**
     * Returns null when the name is empty, or when there is neither a station number nor
     * coordinates. A 0 value counts as absent, so a point at exactly (0,0) without a station
     * number gets no key.
     */
    public String createKey() {
        if (name.isEmpty()) {
            return null;
        }
        if (stationNumber == 0 && pointX == 0 && pointY == 0) {
            return null;
        }
        // For example, type 1, name "Hbf", station 42 and x/y 100/200 give "1|Hbf|42|100,200".
        String key = type + "|" + name;
        if (stationNumber != 0) {
            key += "|" + stationNumber;
        }
        if (pointX != 0 || pointY != 0) {
            key += "|" + pointX + "," + pointY;
        }
        return key;
    }

    /**
     * Equality uses only name, type and description. Coordinates, remote id and station number are
     * ignored, and all current-position locations are equal to each other. hashCode relies on the
     * same key.
     */
    @Override
    public boolean equals(Object sl) {
        if (sl instanceof Location) {
            return getHistoryKey().equals(((Location) sl).getHistoryKey());
        }
        return false;
    }

    public String getAlias() {
        if ((originalName != null) && (!originalName.equals(name))) {
            return name;
        }
        return null;
    }

    public Indexed<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Returns a copy, so callers cannot change the stored list through it.
     */
    public List<Location> getChildLocations() {
        return new ArrayList<>(childLocations);
    }

    public String getCountry() {
        return country;
    }

    public Map<String, List<GridCache>> getDataGrids() {
        return dataGrids;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public int getDistance() {
        return distance;
    }

    public List<TripInfo> getEndProducts() {
        return endProducts;
    }

    public List<Location> getEntryPoints() {
        return entryPoints;
    }

    public ProductGroup2 getExternalContent() {
        return externalContent;
    }

    public String getFilterAttribute() {
        return filterAttribute;
    }

    public String getFilterType() {
        return filterType;
    }

    public ResultGroup getFloorInfo() {
        return floorInfo;
    }

    /**
     * returns the key identifying this location, or "CUR_POS" if the location is the current position
     *
     * @return the history key
     */
    public String getHistoryKey() {
        // Every current-position location shares this one key, so the history holds at most one of
        // them.
        if (this.type == Location.TYP_CURRENT_POS) {
            return "CUR_POS";
        }
        // For example, name "Hbf", type 1 and no description give "Hbf1". Changing the name, type
        // or description changes equals and hashCode, so the object must not be in a hash-based
        // collection when they change.
        return this.getName() + this.getType() + (this.getDescription() != null ? this.getDescription() : "");
    }

    public String getIconName() {
        return iconName;
    }

    public String getInfotext() {
        return infotext;
    }

    public List<SerializableKey> getInfotexts() {
        return infotexts;
    }

    public String getInterAppUrl() {
        return interAppUrl;
    }

    /**
     * Keeps products whose class lies in [16, 512). Returns null, not an empty list, when no
     * product matches or products is null.
     */
    public List<TripInfo> getLocalProducts() {
        List<TripInfo> result = null;
        if (products != null) {
            for (TripInfo product : getProducts()) {
                if (product.getProductClass() >= 16 && product.getProductClass() < 512) {
                    if (result == null) {
                        result = new LinkedList<>();
                    }
                    result.add(product);
                }
            }
        }
        return result;
    }

    public String getLocationAsString() {
        return getLocationAsString(false);
    }

    public Location getMainMast() {
        return mainMast;
    }

    /**
     * An index out of range, or messages not set, gives null instead of throwing. This method,
     * getMessageCount and setMessages all synchronize on this object.
     */
    @Override
    public synchronized MessageInfo getMessage(int index) {
        if ((messages == null) || (index < 0) || (index >= messages.size())) {
            return null;
        }
        return messages.get(index);
    }

    @Override
    public synchronized int getMessageCount() {
        return ((messages != null) ? messages.size() : 0);
    }

    public String getName() {
        return name;
    }

    public Tagged getNetworkGraph() {
        return networkGraph;
    }

    public List<GridCache> getOpeningHours() {
        return dataGrids.get("OH");
    }

    /**
     * Falls back to the current name while no alias has been set.
     */
    public String getOriginalName() {
        return (originalName == null) ? name : originalName;
    }

    public String getPanoramaId() {
        for (SerializableKey skey : infotexts) {
            if ("PN".equals(skey.key)) {
                return skey.value;
            }
        }
        return null;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public GeoPoint getPoint() {
        return new GeoPoint(this.getY(), this.getX());
    }

    public List<List<GeoPoint>> getPolygon() {
        return polygon;
    }

    public int getProductMask() {
        return productMask;
    }

    /**
     * Returns a snapshot taken under the same lock that addProduct and clearProducts use, so
     * callers can iterate it without holding the lock.
     */
    public List<TripInfo> getProducts() {
        synchronized (products) {
            return new ArrayList<>(products);
        }
    }

    public String getRemoteId() {
        return remoteId;
    }

    public List<GridCache> getServiceInformations() {
        return dataGrids.get("S");
    }

    /**
     * @return the internal station number of the location
     */
    public int getStationNumber() {
        return stationNumber;
    }

    public int getStationNumnerFilterBegin() {
        return filterStationNumberBegin;
    }

    public int getStationNumnerFilterEnd() {
        return filterStationNumberEnd;
    }

    public TariffInfo getTariff() {
        return tariff;
    }

    public int getType() {
        return type;
    }

    /**
     * Types without a case here, such as undefined, hailing point, MCP, dummy and POI-nearby, all
     * map to "location".
     */
    public String getTypeAsNameString() {
        switch (getType()) {
            case TYP_CONTACT:
                return "contact";
            case TYP_INDOOR:
                return "indoor";
            case TYP_STATION:
                return "station";
            case TYP_POI:
                return "poi";
            case TYP_ADRESSE:
                return "address";
            case TYP_COORDINATE:
                return "coordinate";
            case TYP_SEARCH_MAP:
                return "searchmap";
            case TYP_SEARCH_TRIP:
                return "searchtrip";
            case TYP_SEARCH_NEARBY:
                return "searchnearby";
            case TYP_CURRENT_POS:
                return "currentpos";
        }
        return "location";
    }

    public TalnolorDataTypes.LocationViewMode getViewMode() {
        return viewMode;
    }

    public boolean getWasCurrentPosition() {
        return wasCurrentPosition;
    }

    public String getWebsiteURL() {
        return websiteUrl;
    }

    public int getX() {
        return pointX;
    }

    public int getY() {
        return pointY;
    }

    public int getZ() {
        return pointZ;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean hasDetails() {
        return details != null;
    }

    public boolean hasInterAppUrl() {
        return interAppUrl != null;
    }

    /**
     * True only when at least one "OH" grid is stored. A key mapped to an empty list counts as
     * having none.
     */
    public boolean hasOpeningHours() {
        return dataGrids.containsKey("OH") && dataGrids.get("OH") != null && dataGrids.get("OH").size() > 0;
    }

    public boolean hasServiceInformation() {
        return dataGrids.containsKey("S") && dataGrids.get("S") != null && dataGrids.get("S").size() > 0;
    }

    @Override
    public int hashCode() {
        return this.getHistoryKey().hashCode();
    }

    public boolean isMapSelectable() {
        return mapSelectable;
    }

    /**
     * @return Markiert, dass die Location nicht zum Speichern/Anzeigen in der History gedacht ist, sondern nur irgendwo
     * kurzfristig verwendet wird und danach nicht mehr gebraucht wird
     */
    public boolean isTemporary() {
        return temporary;
    }

    public boolean isToRefine() {
        return refine;
    }

    /**
     * The first alias saves the current name as the original, and later aliases keep that first
     * original. A null alias restores the name but leaves originalName set, so getAlias then
     * returns null.
     */
    public void setAlias(String alias) {
        if (alias == null) {
            if (originalName != null) {
                name = originalName;
            }
        } else {
            if (originalName == null) {
                originalName = name;
            }
            name = alias;
        }
    }

    public void setAlternatives(List<Reservation> alternatives) {
        // A null or empty list clears floorInfo instead of storing an empty group.
        floorInfo = (alternatives == null) || alternatives.isEmpty() ? null : new ResultGroup(alternatives);
    }

    /**
     * Stores the caller's list itself. Later changes to that list show up in this location.
     */
    public void setChildLocations(List<Location> childs) {
        childLocations = childs;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @param description set to point
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param details set to point
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * @param dist the distance to set
     */
    public void setDistance(int dist) {
        distance = dist;
    }

    public void setExternalContent(ProductGroup2 content) {
        externalContent = content;
    }

    public void setFilterAttribute(String filterAttribute, int stationNumnerFilterBegin, int stationNumnerFilterEnd) {
        this.filterAttribute = filterAttribute;
        this.filterStationNumberBegin = stationNumnerFilterBegin;
        this.filterStationNumberEnd = stationNumnerFilterEnd;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public void setInterAppUrl(String interAppUrl) {
        this.interAppUrl = interAppUrl;
    }

    public void setMainMast(Location realLocation) {
        this.mainMast = realLocation;
    }

    public void setMapSelectable(boolean selectable) {
        mapSelectable = selectable;
    }

    public synchronized void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
    }

    /**
     * @param name set to point
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkGraph(Tagged networkGraph) {
        this.networkGraph = networkGraph;
    }

    public void setOriginalName(String newName) {
        originalName = newName;
    }

    public void setPanoramaUrl(String panoramaCoordinate) {
        panoramaUrl = panoramaCoordinate;
    }

    public void setPolygon(List<List<GeoPoint>> gc) {
        polygon = gc;
    }

    public void setProductMask(int productMask) {
        this.productMask = productMask;
    }

    /**
     * @param shouldRefine whether the coordinates should be refined
     */
    public void setRefine(boolean shouldRefine) {
        refine = shouldRefine;
    }

    /**
     * @param newRemoteId the remote id of the location
     */
    public void setRemoteId(String newRemoteId) {
        remoteId = newRemoteId;
    }

    /**
     * @param stationNumber to identify a trainstation
     */
    public void setStationNumber(int stationNumber) {
        this.stationNumber = stationNumber;
    }

    /**
     * @param stationNrStr set to station number if valid
     */
    public void setStationNumberIfValid(String stationNrStr) {
        // A null or non-numeric string leaves the previous station number in place.
        if (stationNrStr != null) {
            try {
                setStationNumber(Integer.parseInt(stationNrStr));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void setTariff(TariffInfo tariff) {
        this.tariff = tariff;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    /**
     * @param type set to point
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setViewMode(TalnolorDataTypes.LocationViewMode newViewMode) {
        viewMode = newViewMode;
    }

    /**
     * @param value wasCurrentPositionLocation
     */
    public void setWasCurrentPosition(boolean value) {
        wasCurrentPosition = value;
    }

    public void setWebsiteURL(String url) {
        websiteUrl = url;
    }

    public void setX(int pointX) {
        this.pointX = pointX;
    }

    public void setY(int pointY) {
        this.pointY = pointY;
    }

    public void setZ(int pointZ) {
        this.pointZ = pointZ;
    }

    public void setZIndex(int index) {
        zIndex = index;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Writes the 13 positional fields read back by createLocation, joined with '§'. The display
     * name and any alias are not written, only the original name.
     */
    public String getLocationAsString(boolean only_meta) {
        String[] ss = new String[13];
        ss[0] = (getRemoteId() != null) ? getRemoteId() : "null";
        ss[1] = String.valueOf(getType());
        ss[2] = String.valueOf(getX());
        ss[3] = String.valueOf(getY());
        ss[4] = getOriginalName();
        ss[5] = String.valueOf(getProductMask());
        ss[6] = refine ? "1" : "0";
        // Fields 7 and 8 are kept empty so that the later fields stay at the indices
        // createLocation expects.
        ss[7] = "";
        ss[8] = "";
        ss[9] = (iconName != null) ? iconName : "null";
        // With only_meta the products field is left empty. Parsing it back yields an empty product
        // list.
        if(!only_meta) {
            if (products.isEmpty()) {
                ss[10] = "[]";
            } else {
                JsonArray jsonProds = new JsonArray();
                for (TripInfo p : getProducts()) {
                    JsonObject json = new JsonProduct(p).json;
                    // Products whose JSON form is null are left out, so the stored list can be
                    // shorter than products.
                    if (json != null) {
                        jsonProds.add(json);
                    }
                }
                ss[10] = jsonProds.toString();
            }
        } else {
            ss[10] = "";
        }
        ss[11] = (getDescription() != null) ? getDescription() : "null";
        // The station number is always written, even when 0. A string from here is never parsed
        // back through the remote-id fallback.
        ss[12] = String.valueOf(getStationNumber());

        return AppUtils.joinWithSeparator(ss, Character.toString('\u00A7'));
    }
}
