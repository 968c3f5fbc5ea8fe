package app.util2

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The thread pool for work that must not run on the main thread. */
object AppExecutors {
    @JvmStatic
    val background: Executor = Executors.newCachedThreadPool()
}
