package app.util2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    /**
     * The cached pool creates threads on demand and reuses idle ones, with no upper limit.
     */
    public static final Executor executor = Executors.newCachedThreadPool();
    /** The same pool under the name that the search and map tasks use. */
    public static final Executor EXECUTOR = executor;

    public static void execute(Runnable r) {
        executor.execute(r);
    }

}
