package app.cache.expiry;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationCallback2;
import app.location2.LocationFix;

/**
 * A request for the device's position, as LocationProvider.startRequest runs it: the listener
 * that hears the fixes, how many it wants (a limit of 0 or less: one fix, then the request ends),
 * the time after which a request that got no fix is ended (maxAge, also set as timeout), the
 * interval between fixes of a lasting request, and the filters that each fix must pass.
 */
public class CachePolicyBuilder {

    /** A rule that a fix must pass before the request's listener hears it. */
    public interface CacheFilter {
        boolean accepts(LocationFix fix);
    }

    public final LocationCallback2 listener;
    public final List<CacheFilter> filters = new ArrayList<>();
    public int limit;
    public long maxAge;
    public long timeout;
    public long interval;

    public CachePolicyBuilder(LocationCallback2 listener) {
        this.listener = listener;
    }

    public int getLimit() {
        return limit;
    }

    /** How exact the fixes are to be, as the platform's location request counts it (100: high accuracy). */
    public int priority;

    public CachePolicyBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public CachePolicyBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The wait for a fix in milliseconds; 0 waits without end. */
    public long getMaxAge() {
        return maxAge > 0 ? maxAge : timeout;
    }

    public CachePolicyBuilder setMaxAge(long maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public CachePolicyBuilder addFilter(CacheFilter filter) {
        filters.add(filter);
        return this;
    }
}
