/*
 * Yields the RxJava Scheduler from the held AppModule's providesPostExecutionScheduler, calling
 * that method again on every get().
 */
package co.tallato.di.modules;

import rx.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#providesPostExecutionScheduler: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesPostExecutionSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesPostExecutionSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Returns the same type as the thread scheduler factory in this package; the two differ only
    // in which module method they call.
    return proxyProvidesPostExecutionScheduler(module);
  }

  public static AppModule_ProvidesPostExecutionSchedulerFactory create(AppModule module) {
    return new AppModule_ProvidesPostExecutionSchedulerFactory(module);
  }

  public static Scheduler proxyProvidesPostExecutionScheduler(AppModule instance) {
    // A null Scheduler from the module raises NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNull(instance.providesPostExecutionScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
