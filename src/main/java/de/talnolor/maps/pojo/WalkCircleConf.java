/*
 * Holds the walk circle settings as public fields with getters: a list of circles, an icon
 * resource name and two switches. Each nested Circle carries its two radii, the zoom range in
 * which it is shown and a text resource name.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Circles drawn around the current position that show how far one walks. A circle gives its radius
 * in meters, or, when that is 0, in minutes of walking.
 */
public class WalkCircleConf {
    /**
     * Starts empty, not null, so an unfilled object yields no circles rather than a null list.
     */
    public List<Circle> circles = new ArrayList<>();
    public String iconResName;
    public boolean enabled;
    public boolean showToggleButton;

    public List<Circle> getCircles() {
        return circles;
    }

    public String getIconResName() {
        return iconResName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getShowToggleButton() {
        return showToggleButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WalkCircleConf that = (WalkCircleConf) o;
        return enabled == that.enabled && showToggleButton == that.showToggleButton
                && Objects.equals(circles, that.circles) && Objects.equals(iconResName, that.iconResName);
    }

    @Override
    public int hashCode() {
        // showToggleButton is left out of the hash. Objects that differ only in it share a hash
        // value, and equals still tells them apart, so the contract between equals and hashCode
        // holds.
        return Objects.hash(circles, iconResName, enabled);
    }

    public static class Circle {
        public float meterRadius;
        public float minuteRadius;
        /**
         * These zoom limits are floats, unlike the Integer limits of Zoomable, so fractional zoom
         * levels such as 14.5 can bound a circle.
         */
        public float minZoomLevel;
        public float maxZoomLevel;
        public String textResName;

        public float getMeterRadius() {
            return meterRadius;
        }

        public float getMinuteRadius() {
            return minuteRadius;
        }

        public float getMinZoomLevel() {
            return minZoomLevel;
        }

        public float getMaxZoomLevel() {
            return maxZoomLevel;
        }

        public String getTextResName() {
            return textResName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Circle circle = (Circle) o;
            // Floats are compared with ==, so the radii and zoom limits must match exactly;
            // textResName may be null on both sides.
            return meterRadius == circle.meterRadius && minuteRadius == circle.minuteRadius
                    && minZoomLevel == circle.minZoomLevel && maxZoomLevel == circle.maxZoomLevel
                    && Objects.equals(textResName, circle.textResName);
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes each float, so the hash follows the same five fields that equals
            // compares.
            return Objects.hash(meterRadius, minuteRadius, minZoomLevel, maxZoomLevel, textResName);
        }
    }
}
