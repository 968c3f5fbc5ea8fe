package app.cache.expiry;

import app.location2.LocationCallback2;
import app.location2.LocationFix;

/**
 * A request for one fresh position, started to renew the provider's last fix: it takes no
 * cached fix (older than ten seconds) and has no listener of its own.
 */
public class DisabledCachePolicy extends CachePolicyBuilder {

    private static final DisabledCachePolicy INSTANCE = new DisabledCachePolicy();

    public DisabledCachePolicy() {
        super(new LocationCallback2() {
            @Override
            public void onFix(LocationFix fix) {
            }

            @Override
            public void onError(LocationError error) {
            }

            @Override
            public void onTimeout() {
            }
        });
        addFilter(new MaxAgeFilter(10 * 1000L));
    }

    public static DisabledCachePolicy getInstance() {
        return INSTANCE;
    }

    public static DisabledCachePolicy create() {
        return new DisabledCachePolicy();
    }
}
