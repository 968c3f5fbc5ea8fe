package app.data;

import de.talnolor.data.TalnolorDataTypes;

import java.util.Objects;

public interface LineStyleInfo extends LineMetrics {
    LineKey getOutline();

    LineKey getCore();

    TalnolorDataTypes.LineStyle getStyle();

    /**
     * Null-safe: two nulls are equal, one null is not. getWidth is not compared.
     */
    static boolean sameLineStyle(LineStyleInfo info, LineStyleInfo other) {
        if (info == null || other == null) {
            return info == other;
        }
        return info.getHeight() == other.getHeight() &&
                info.getPadding() == other.getPadding() &&
                info.getBorder() == other.getBorder() &&
                info.getStyle() == other.getStyle() &&
                Objects.equals(info.getCore(), other.getCore()) &&
                Objects.equals(info.getOutline(), other.getOutline());

    }

    /**
     * Uses only values that sameLineStyle compares, so equal styles hash equally; info and its
     * style must not be null.
     */
    static int lineStyleHash(LineStyleInfo info) {
        int result = info.getHeight() ^ info.getPadding() | info.getBorder() ^ info.getStyle().hashCode();
        if (info.getCore() != null) {
            result += info.getCore().hashCode();
        }
        if (info.getOutline() != null) {
            result += info.getOutline().hashCode();
        }
        return result;
    }
}
