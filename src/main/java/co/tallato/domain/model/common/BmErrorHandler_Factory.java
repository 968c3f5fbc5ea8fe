/*
 * Gives Dagger a new BmErrorHandler on each get, while create always returns the one shared
 * factory instance.
 */
package co.tallato.domain.model.common;

import dagger.internal.Factory;

public final class BmErrorHandler_Factory implements Factory<BmErrorHandler> {
  private static final BmErrorHandler_Factory INSTANCE = new BmErrorHandler_Factory();

  @Override
  public BmErrorHandler get() {
    return new BmErrorHandler();
  }

  public static BmErrorHandler_Factory create() {
    return INSTANCE;
  }
}
