/*
 * Holds the settings of one tile overlay as public fields that a deserializer can fill, with
 * getters for most of them. Equality and hashing cover every field plus the zoom limits inherited
 * from Zoomable, so two layers match only when all their settings are the same.
 */
package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * A tile overlay of the map configuration: the tile URL template with its hosts, an optional
 * retina URL, the area it covers, and how it is drawn.
 */
public class HaitiLayer extends Zoomable {
    public String id;
    public String url;
    public String retinaUrl;
    public String hosts;
    public String notice;
    /**
     * alpha, onlyOnline and maxHosts are wrapper types, so each may be null when the configuration
     * leaves it out.
     */
    public Integer alpha;
    public Boolean onlyOnline;
    public BoundingBox boundingBox;
    public BoundingBox boundingBoxMax;
    public Integer maxHosts;
    public String hostFormat;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getRetinaUrl() {
        return retinaUrl;
    }

    public void setRetinaUrl(String retinaUrl) {
        this.retinaUrl = retinaUrl;
    }

    public String getHosts() {
        return hosts;
    }

    public Integer getMaxHosts() {
        return maxHosts;
    }

    public String getHostFormat() {
        return hostFormat;
    }

    /**
     * Returns the wrapper as is; a caller that unboxes it into a boolean fails with a
     * NullPointerException when the value is null.
     */
    public Boolean isOnlyOnline() {
        return onlyOnline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class matching keeps a NetworkHaitiLayer from equalling a HaitiLayer with the same
        // fields; super.equals adds the zoom limits to the comparison.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        HaitiLayer that = (HaitiLayer) o;
        return Objects.equals(id, that.id) && Objects.equals(url, that.url) && Objects.equals(retinaUrl, that.retinaUrl)
                && Objects.equals(hosts, that.hosts) && Objects.equals(notice, that.notice) && Objects.equals(alpha, that.alpha)
                && Objects.equals(onlyOnline, that.onlyOnline) && Objects.equals(boundingBox, that.boundingBox)
                && Objects.equals(boundingBoxMax, that.boundingBoxMax) && Objects.equals(maxHosts, that.maxHosts)
                && Objects.equals(hostFormat, that.hostFormat);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id, url, retinaUrl, hosts, notice, alpha, onlyOnline, boundingBox, boundingBoxMax,
                maxHosts, hostFormat);
    }
}
