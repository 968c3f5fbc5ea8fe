package app.data;

import java.util.Objects;

public interface LineKey extends LineMetrics {
    String getLongName();

    String getShortName();

    ShapeType getShape();

    String getAlternateName();

    String getCode();

    /**
     * Compares size values, names and code; width and shape are ignored. A null b equals only a
     * null a, and a must not be null when b is not.
     */
    static boolean sameLineKey(LineKey a, LineKey b) {
        if (b == null) {
            return a == b;
        }
        return a.getHeight() == b.getHeight() &&
                a.getPadding() == b.getPadding() &&
                a.getBorder() == b.getBorder() &&
                Objects.equals(a.getShortName(), b.getShortName()) &&
                Objects.equals(a.getAlternateName(), b.getAlternateName()) &&
                Objects.equals(a.getLongName(), b.getLongName()) &&
                Objects.equals(a.getCode(), b.getCode());
    }

    /**
     * Sums only values that sameLineKey compares, so equal keys hash equally; value must not be
     * null.
     */
    static int lineKeyHash(LineKey value) {
        int result = value.getHeight() + value.getPadding() + value.getBorder();
        if (value.getShortName() != null) {
            result += value.getShortName().hashCode();
        }
        if (value.getAlternateName() != null) {
            result += value.getAlternateName().hashCode();
        }
        if (value.getLongName() != null) {
            result += value.getLongName().hashCode();
        }
        if (value.getCode() != null) {
            result += value.getCode().hashCode();
        }
        return result;
    }
}
