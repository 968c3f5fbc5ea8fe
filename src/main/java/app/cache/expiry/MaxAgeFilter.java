package app.cache.expiry;

import app.location2.AndroidLocationFix;
import app.location2.LocationFix;

/**
 * Lets through only fixes that are at most maxAgeMillis old. A fix that carries no time (not one
 * of the platform's) passes.
 */
public class MaxAgeFilter implements CachePolicyBuilder.CacheFilter {

    /** Fixes of the last two minutes. */
    public static final MaxAgeFilter DEFAULT_POLICY = new MaxAgeFilter(2 * 60 * 1000L);

    public final long maxAgeMillis;

    public MaxAgeFilter(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean accepts(LocationFix fix) {
        if (!(fix instanceof AndroidLocationFix) || ((AndroidLocationFix) fix).location == null) {
            return true;
        }
        return System.currentTimeMillis() - ((AndroidLocationFix) fix).location.getTime() <= maxAgeMillis;
    }
}
