/*
 * Describes a line style as a LineStyle value and two LineKey references, outline and core, plus
 * the sizes from LineMetrics. Outline, start reference and start icon forward in a cycle, as do
 * core, end reference and end icon, so an implementation must override one of each. sameLineStyle
 * and lineStyleHash both use height, padding, border, style and the two keys.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;

import java.util.Objects;

public interface LineStyleInfo extends LineMetrics {
    default LineKey getOutline() {
        return getStartRef();
    }

    default LineKey getCore() {
        return getEndRef();
    }

    TalnolorDataTypes.LineStyle getStyle();

    static boolean sameLineStyle(LineStyleInfo info, LineStyleInfo other) {
        // Two nulls are equal; a single null never matches.
        if (info == null || other == null) {
            return info == other;
        }
        // Style is compared with ==, the two keys with Objects.equals.
        return info.getHeight() == other.getHeight() &&
                info.getPadding() == other.getPadding() &&
                info.getBorder() == other.getBorder() &&
                info.getStyle() == other.getStyle() &&
                Objects.equals(info.getCore(), other.getCore()) &&
                Objects.equals(info.getOutline(), other.getOutline());

    }

    static int lineStyleHash(LineStyleInfo info) {
        // By Java precedence this is (height ^ padding) | (border ^ style hash); getStyle must not
        // return null here.
        int result = info.getHeight() ^ info.getPadding() | info.getBorder() ^ info.getStyle().hashCode();
        if (info.getCore() != null) {
            result += info.getCore().hashCode();
        }
        if (info.getOutline() != null) {
            result += info.getOutline().hashCode();
        }
        return result;
    }

    // The same style under the names that the style model (start and end reference) and the
    // stored icon style (line style, start and end icon) use.

    default LineKey getStartRef() {
        return getStartIcon();
    }

    default LineKey getEndRef() {
        return getEndIcon();
    }

    default TalnolorDataTypes.LineStyle getLineStyle() {
        return getStyle();
    }

    default LineKey getStartIcon() {
        return getOutline();
    }

    default LineKey getEndIcon() {
        return getCore();
    }

    static boolean areEqual(LineStyleInfo info, LineStyleInfo other) {
        return sameLineStyle(info, other);
    }

    static int hashCodeOf(LineStyleInfo info) {
        return lineStyleHash(info);
    }
}
