package app.data;

/**
 * Integer size values: width, border, height and padding.
 */
public interface LineMetrics {
    int getWidth();

    int getBorder();

    int getHeight();

    int getPadding();
}
