/*
 * Describes one map mode: its id and name or name key, two URL lists (urls and retinaUrls), hosts,
 * an optional notice or notice key, alpha, three system-mode flags, offline support and bounding
 * boxes, on top of the zoom state inherited from Zoomable. Fields are public, and the setters
 * store values without validation. Equality and hashing start from the superclass and then cover
 * all fifteen fields declared here.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapMode extends Zoomable {

    public String id;
    public String nameKey;
    public String name;
    /**
     * Both URL lists start empty, but their setters accept any list, null included, and keep that
     * reference.
     */
    public List<String> urls = new ArrayList<>();
    public List<String> retinaUrls = new ArrayList<>();
    public String hosts;
    public String noticeKey;
    public String notice;
    public Integer alpha;
    public Boolean systemModeMap;
    public Boolean systemModeSatellite;
    public Boolean systemModeList;
    public OfflineSupport offlineSupport;

    public BoundingBox boundingBox;
    public BoundingBox boundingBoxMax;

    public String getId() {
        return this.id;
    }

    /**
     * Writes the minZoomlevel field inherited from Zoomable; setMaxZoomlevel below does the same
     * for maxZoomlevel.
     */
    public void setMinZoomlevel(Integer minZoomlevel) {
        this.minZoomlevel = minZoomlevel;
    }

    public List<String> getUrls() {
        return this.urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getRetinaUrls() {
        return this.retinaUrls;
    }

    public void setRetinaUrls(List<String> retinaUrls) {
        this.retinaUrls = retinaUrls;
    }

    public String getHosts() {
        return this.hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public void setMaxZoomlevel(Integer maxZoomlevel) {
        this.maxZoomlevel = maxZoomlevel;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameKey() {
        return this.nameKey;
    }

    public Boolean getSystemModeMap() {
        return this.systemModeMap;
    }

    public Boolean getSystemModeSatellite() {
        return this.systemModeSatellite;
    }

    public Boolean getSystemModeList() {
        return this.systemModeList;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getNoticeKey() {
        return this.noticeKey;
    }

    /**
     * Clears noticeKey so only the literal text stays set: with noticeKey k, setNotice of Closed
     * leaves notice Closed and noticeKey null.
     */
    public void setNotice(String notice) {
        this.notice = notice;
        this.noticeKey = null;
    }

    public Integer getAlpha() {
        return this.alpha;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox(){
        return this.boundingBox;
    }

    public void setBoundingBoxMax(BoundingBox boundingBoxMax) {
        this.boundingBoxMax = boundingBoxMax;
    }

    public BoundingBox getBoundingBoxMax(){
        return this.boundingBoxMax;
    }

    /**
     * Stored without a range check; null is kept as is.
     */
    public void setAlpha(Integer alpha) {
        this.alpha = alpha;
    }

    public OfflineSupport getOfflineSupport() {
        return this.offlineSupport;
    }

    @Override
    public int hashCode() {
        // Passes the superclass hash as the first element, so Zoomable's hash feeds into the
        // result, matching equals, which also defers to super.equals.
        return (Objects.hash(super.hashCode(), id, this.nameKey, this.name, this.urls, this.retinaUrls, this.hosts,
                systemModeMap, systemModeSatellite, systemModeList, noticeKey, this.notice, this.offlineSupport,
                boundingBox, boundingBoxMax, this.alpha));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (MapMode.class != object.getClass())) {
            return false;
        }
        // Reached only for an object of exactly this class, so the superclass comparison runs
        // before the field checks, and a mismatch there skips them.
        if (!super.equals(object)) {
            return false;
        }
        MapMode mapMode = (MapMode) object;
        // urls and retinaUrls compare with List.equals, so the same URLs in another order make two
        // modes unequal.
        return Objects.equals(id, mapMode.id) && Objects.equals(this.nameKey, mapMode.nameKey) &&
                Objects.equals(this.name, mapMode.name) && Objects.equals(this.urls,
                mapMode.urls) && Objects.equals(this.retinaUrls, mapMode.retinaUrls)
                && Objects.equals(this.hosts, mapMode.hosts)
                && Objects.equals(systemModeMap,  mapMode.systemModeMap)
                && Objects.equals(systemModeSatellite, mapMode.systemModeSatellite)
                && Objects.equals(systemModeList, mapMode.systemModeList)
                && Objects.equals(noticeKey, mapMode.noticeKey)
                && Objects.equals(this.notice, mapMode.notice)
                && Objects.equals(this.offlineSupport, mapMode.offlineSupport)
                && Objects.equals(boundingBox, mapMode.boundingBox)
                && Objects.equals(boundingBoxMax, mapMode.boundingBoxMax)
                && Objects.equals(this.alpha, mapMode.alpha);
    }

}
