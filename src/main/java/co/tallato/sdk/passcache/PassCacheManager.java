package co.tallato.sdk.passcache;

import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * Keeps the last passes read in memory: the device passes from the local database and the cloud
 * passes from the backend. Nothing is cached until the first read, and evictAll drops both, so the
 * next read goes to the database or the network again.
 */
public final class PassCacheManager {

    private static final PassCacheManager INSTANCE = new PassCacheManager();

    private ArrayList<Pass> localPasses;

    private Passes cloudPasses;

    private PassCacheManager() {
    }

    public static PassCacheManager get() {
        return INSTANCE;
    }

    public synchronized void cacheLocalPasses(List<Pass> passes) {
        localPasses = passes == null ? null : new ArrayList<>(passes);
    }

    public synchronized void cacheCloudPasses(Passes passes) {
        cloudPasses = passes;
    }

    /**
     * The cached cloud passes, or null when there are none.
     */
    public synchronized Passes cloudPasses() {
        return cloudPasses;
    }

    /**
     * Emits the cached device passes once; null when nothing is cached.
     */
    public Observable<ArrayList<Pass>> localPassesObservable() {
        return Observable.fromCallable(() -> {
            synchronized (PassCacheManager.this) {
                return localPasses == null ? null : new ArrayList<>(localPasses);
            }
        });
    }

    /**
     * Emits the cached cloud passes once; null when nothing is cached.
     */
    public Observable<Passes> cloudPassesObservable() {
        return Observable.fromCallable(this::cloudPasses);
    }

    public synchronized void removeLocalPass(String uuid) {
        if (localPasses != null) {
            removeFrom(localPasses, uuid);
        }
    }

    public synchronized void removeCloudPass(String uuid) {
        if (cloudPasses != null && cloudPasses.getPasses() != null) {
            removeFrom(cloudPasses.getPasses(), uuid);
        }
    }

    public synchronized void evictAll() {
        localPasses = null;
        cloudPasses = null;
    }

    private static void removeFrom(List<Pass> passes, String uuid) {
        for (Iterator<Pass> iterator = passes.iterator(); iterator.hasNext(); ) {
            Pass pass = iterator.next();
            if (pass != null && uuid != null && uuid.equals(pass.getUuid())) {
                iterator.remove();
            }
        }
    }
}
