/*
 * Yields the RxJava Scheduler returned by the held AppModule's providesThreadScheduler, with no
 * caching: every get() calls the module method again.
 */
package co.tallato.di.modules;

import rx.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#providesThreadScheduler: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesThreadSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesThreadSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return proxyProvidesThreadScheduler(module);
  }

  public static AppModule_ProvidesThreadSchedulerFactory create(AppModule module) {
    return new AppModule_ProvidesThreadSchedulerFactory(module);
  }

  public static Scheduler proxyProvidesThreadScheduler(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null, so get() never
    // returns a null Scheduler.
    return Preconditions.checkNotNull(instance.providesThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
