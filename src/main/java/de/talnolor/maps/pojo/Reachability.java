package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * Reachability overlay of a map: the URL that starts a calculation, the tile URLs that show its
 * result, and the longest travel time in minutes that it shows.
 */
public class Reachability {
    public String url;
    public String retinaUrl;
    public String calculationUrl;
    public Integer maxDuration;

    public String getUrl() {
        return url;
    }

    public String getRetinaUrl() {
        return retinaUrl;
    }

    public String getCalculationUrl() {
        return calculationUrl;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Reachability that = (Reachability) o;
        return Objects.equals(url, that.url) && Objects.equals(retinaUrl, that.retinaUrl)
                && Objects.equals(calculationUrl, that.calculationUrl) && Objects.equals(maxDuration, that.maxDuration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, retinaUrl, calculationUrl, maxDuration);
    }
}
