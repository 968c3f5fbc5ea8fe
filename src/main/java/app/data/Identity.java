/*
 * A reference identified by its key plus its date. equals and hashCode read only getKey and
 * getRoute, and equals demands exactly the same class. getRoute and getLocation give null unless a
 * subclass overrides them.
 */
package app.data;

public abstract class Identity {
    public abstract String getKey();
    public abstract Kind getKind();
    /**
     * When neither side has a date, equals rests on the key alone; a null date matches only
     * another null date.
     */
    public DateTime getRoute(){
        return null;
    }
    public DepartureInfo getLocation(){
        return null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Identity otherIdentity = (Identity) other;
        String thisKey = getKey();
        String otherKey = otherIdentity.getKey();
        if (thisKey != null ? thisKey.equals(otherKey) : otherKey == null) {
            DateTime thisTime = getRoute();
            DateTime otherTime = otherIdentity.getRoute();
            if (thisTime != null ? thisTime.equals(otherTime) : otherTime == null) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String key = getKey();
        int i = 0;
        // The key's hash times 31 plus the route date's getDosDays value: key hash 10 and value 5
        // give 315, and a null key with a null date gives 0.
        int hashCode = key != null ? key.hashCode() : 0;
        DateTime time = getRoute();
        if (time != null) {
            i = time.getDosDays();
        }
        return (hashCode * 31) + i;
    }

    /**
     * Null when the key is null.
     */
    public String toString() {
        return getKey();
    }

    // The same reference under the names of the stored location reference: data, stop and date.

    public String getData() {
        return getKey();
    }

    public DepartureInfo getStop() {
        return getLocation();
    }

    public DateTime getDate() {
        return getRoute();
    }

    public static enum Kind {
        HCI,
        KERNEL,
        UNKNOWN
    }
}
