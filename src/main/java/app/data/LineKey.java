/*
 * Describes a line key by short, long and alternate names, a code and a shape, with the sizes
 * inherited from LineMetrics. Several names forward to each other and back (getLongName and
 * getName, getShape and getShapeType, getCode and getResource, getAlternateName and
 * getBackgroundResource), so an implementation must override one of each pair or the call recurses
 * until the stack overflows. sameLineKey and lineKeyHash read the same seven values, so keys that
 * compare equal also hash alike.
 */
package app.data;

import java.util.Objects;

public interface LineKey extends LineMetrics {
    default String getLongName() {
        return getName();
    }

    String getShortName();

    default ShapeType getShape() {
        return getShapeType();
    }

    default String getAlternateName() {
        return getBackgroundResource();
    }

    default String getCode() {
        return getResource();
    }

    static boolean sameLineKey(LineKey a, LineKey b) {
        // A null b matches only a null a.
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

    static int lineKeyHash(LineKey value) {
        // The result is the sum of the three sizes plus the hash of each non-null name; a null
        // name adds nothing, and the additions wrap on int overflow.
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

    // The same key under the names that the HCI icon and the stored icon use.

    default String getName() {
        return getLongName();
    }

    default ShapeType getShapeType() {
        return getShape();
    }

    /**
     * The shape's enum constant name, or null when there is no shape.
     */
    default String getShapeValue() {
        ShapeType shape = getShapeType();
        return shape != null ? shape.name() : null;
    }

    /** Name of the icon resource. */
    default String getResource() {
        return getCode();
    }

    /** Name of the icon: the icon resource. */
    default String getIconName() {
        return getResource();
    }

    /** Name of the background resource. */
    default String getBackgroundResource() {
        return getAlternateName();
    }

    /** Key of the product style that the icon shows. */
    default String getProductKey() {
        return getResource();
    }

    /**
     * Through LineMetrics' forwarding, text colour ends up as the same value as getHeight, and
     * product colour as getPadding.
     */
    default int getTextColor() {
        return getForegroundColor();
    }

    default int getProductColor() {
        return getBackgroundColor();
    }

    /**
     * Kept in step with hashCodeDefault: both read the same seven values.
     */
    static boolean equalsDefault(LineKey a, LineKey b) {
        return sameLineKey(a, b);
    }

    static int hashCodeDefault(LineKey value) {
        return lineKeyHash(value);
    }
}
