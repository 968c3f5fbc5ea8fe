/*
 * An entry with a key, a label, a priority and two numbers. Candidates order by priority alone,
 * and compareTo casts its argument, so comparing with a non-Candidate throws ClassCastException.
 */
package app.data;

public class Candidate implements Comparable {
    public final int priority;
    public final String key;
    public final String label;
    public final int major;
    public final int minor;

    public Candidate(String id, int priority, String key, String label, int type, int major, int minor) {
        this.priority = priority;
        this.key = key;
        this.label = label;
        this.major = major;
        this.minor = minor;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Joins major, minor and priority with commas: major 2, minor 5 and priority 1 give "2,5,1".
     */
    public String toKeyString() {
        return major + "," + minor + "," + priority;
    }

    /** The key string under the name that the floor lists use. */
    public String getSortKey() {
        return toKeyString();
    }

    @Override
    public int compareTo(Object o) {
        Candidate other = (Candidate) o;
        return priority - other.priority;
    }
}
