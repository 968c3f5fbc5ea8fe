package app.util2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    /**
     * The cached pool creates threads on demand and reuses idle ones, with no upper limit.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    public static void execute(Runnable r) {
        executor.execute(r);
    }

}
