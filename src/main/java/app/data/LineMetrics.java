package app.data;

/**
 * Integer size values: width, border, height and padding.
 * The line styles and keys name the same four values by their use (priority or z-index, weight or
 * border colour, the index range or the foreground and background colours); an implementation
 * gives one of each three names, and the other two read it.
 */
public interface LineMetrics {
    default int getWidth() {
        return getPriority();
    }

    default int getBorder() {
        return getWeight();
    }

    default int getHeight() {
        return getMinIndex();
    }

    default int getPadding() {
        return getMaxIndex();
    }

    default int getPriority() {
        return getZIndex();
    }

    default int getWeight() {
        return getBorderColor();
    }

    default int getMinIndex() {
        return getForegroundColor();
    }

    default int getMaxIndex() {
        return getBackgroundColor();
    }

    default int getZIndex() {
        return getWidth();
    }

    default int getBorderColor() {
        return getBorder();
    }

    default int getForegroundColor() {
        return getHeight();
    }

    default int getBackgroundColor() {
        return getPadding();
    }
}
