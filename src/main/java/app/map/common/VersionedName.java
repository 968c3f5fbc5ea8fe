package app.map.common;

/**
 * Model class for versioned strings.
 */
public class VersionedName implements Comparable {
    /**
     * label
     */
    public final String label;
    /**
     * major version
     */
    public final int major;
    /**
     * minor version
     */
    public final int minor;
    /**
     * patch version
     */
    public final int patch;
    /**
     * some free payload, it is application specific how to interpret
     */
    public Object payload;

    /**
     * Create a new, raw instance
     *
     * @param label label
     * @param major major version
     * @param minor minor version
     * @param patch patch version
     */
    public VersionedName(String label, int major, int minor, int patch) {
        this.label = label;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException for anything but a VersionedName. Order is label first, then
        // major, minor and patch.
        VersionedName rhs = (VersionedName) another;

        // Labels compare as strings, so "a/9/9/9" sorts before "b/1/0/0" whatever the numbers.
        int names = label.equals(rhs.label) ? 0 : label.compareTo(rhs.label);

        if (names == 0) {
            // Only the sign matters. For example, major 3 against 5 gives -2, so it sorts before.
            int major = this.major == rhs.major ? 0 : this.major - rhs.major;
            if (major == 0) {
                int minor = this.minor == rhs.minor ? 0 : this.minor - rhs.minor;
                if (minor == 0) {
                    return this.patch - rhs.patch;
                }
                return minor;
            }
            return major;
        }
        return names;
    }

    @Override
    public boolean equals(Object v) {
        if (v == this) return true;

        if (v == null || !(v instanceof VersionedName)) return false;

        VersionedName rhs = (VersionedName) v;

        return label.equals(rhs.label) && major == rhs.major && minor == rhs.minor && patch == rhs.patch;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal instances always hash alike.
        return (((label.hashCode() + 37) * 17 * (major + 37) * (minor + 37) * (patch + 37)));
    }

    @Override
    public String toString() {
        StringBuilder v = new StringBuilder();

        // Label and numbers separated by slashes, e.g. "maps/1/2/3".
        return v.append(label).append("/").append(major).append("/").append(minor).append("/").append(patch).toString();
    }
}
