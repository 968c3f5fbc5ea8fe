/*
 * Holds the parameters of one location search: a location or bounding box, filters such as
 * products, distances, time and keywords, and the role of the location. MultiSearchTask reads
 * location, role, searchMode, maxDistance and the box corners. The copy constructor builds new
 * nested objects for what it copies, and addKeywords flags keywords in searchMode.
 */
package app.search.resolve.task;

import android.text.TextUtils;

import app.data.DateTime;
import app.ui.datetime.DateTimeProxy;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;

public class SearchInput implements DateTimeProxy {

    /**
     * addKeywords sets bit 4 here, and MultiSearchTask sends the value 0 to its offline lookup.
     */
    public int searchMode;
    public Location location;
    public int productMask;
    public boolean includeNearby;
    public boolean hasBoundingBox;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public DateTime filter;
    public int maxResults = -1;
    public int minDistance;
    public int maxDistance;
    public List<String> keywords;
    public int radius;
    public int limit;
    public int offset;
    public boolean useBoundingBox;
    public GeoPoint center;
    /**
     * UNKNOWN gets the same one-station limit as START in MultiSearchTask.
     */
    public InputRole role = InputRole.UNKNOWN;
    /**
     * Filled by addKeywords; the copy constructor copies only keywords, not this list.
     */
    public List<String> keywordList = new ArrayList<>();

    public SearchInput() {
    }

    /**
     * Location, points, date and keywords become new objects, so changing the copy leaves the
     * source alone; role, keywordList, useBoundingBox and center keep their defaults.
     */
    public SearchInput(SearchInput copy) {
        this.searchMode = copy.getSearchMode();
        if(copy.getLocation() != null) {
            this.location = Location.createLocation(copy.getLocation().getName(), copy.getLocation().getLocationAsString());
        }
        this.productMask = copy.getProductMask();
        this.includeNearby = copy.isIncludeNearby();
        this.hasBoundingBox = copy.hasBoundingBox();
        if(copy.getStartPoint() != null) {
            this.startPoint = new GeoPoint(copy.getStartPoint().getLatitudeE6(), copy.getStartPoint().getLongitudeE6());
        }
        if (copy.getEndPoint() != null) {
            this.endPoint = new GeoPoint(copy.getEndPoint().getLatitudeE6(), copy.getEndPoint().getLongitudeE6());
        }
        if (copy.getDateTime() != null) {
            this.filter = new DateTime(copy.getDateTime());
        }
        this.maxResults = copy.getMaxResults();
        this.minDistance = copy.getMinDistance();
        this.maxDistance = copy.getMaxDistance();
        if (copy.getKeywords() != null) {
            this.keywords = new ArrayList<>(copy.getKeywords());
        }
        this.radius = copy.getRadius();
        this.limit = copy.getLimit();
        this.offset = copy.getOffset();
    }

    /**
     * Null or empty keywords are skipped. Bit 4 is set inside the loop whenever keywordList is
     * non-empty, so earlier keywords also trigger it, while a null or empty argument leaves
     * searchMode unchanged. Example: searchMode 1 with ["x"] becomes 5.
     */
    public void addKeywords(List<String> keywords) {
        if (keywords != null) {
            for(String keyword : keywords) {
                if(!TextUtils.isEmpty(keyword)) {
                    this.keywordList.add(keyword);
                }
                if (this.keywordList.size() > 0) {
                    // flag that keywords are set
                    this.searchMode |= 4;
                }
            }
        }
    }

    public enum InputRole {
        START,
        DESTINATION,
        VIA,
        WELLALIN,
        UNKNOWN,
    }

    public int getSearchMode() {
        return searchMode;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isIncludeNearby() {
        return includeNearby;
    }

    public int getProductMask() {
        return productMask;
    }

    public boolean hasBoundingBox() {
        return hasBoundingBox;
    }

    public GeoPoint getStartPoint() {
        return startPoint;
    }

    public GeoPoint getEndPoint() {
        return endPoint;
    }

    @Override
    public DateTime getDateTime() {
        return filter;
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        filter = dateTime;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getRadius() {
        return radius;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }
}
