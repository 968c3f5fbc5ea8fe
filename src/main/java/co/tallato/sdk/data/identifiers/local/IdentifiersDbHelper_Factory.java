/*
 * Constructs a new IdentifiersDbHelper on each get() from the Context that its held provider
 * returns; create is the static way to obtain this factory.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifiersDbHelper_Factory implements Factory<IdentifiersDbHelper> {
  private final Provider<Context> contextProvider;

  public IdentifiersDbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifiersDbHelper get() {
    // The provider is asked afresh on each call, so a memoizing Context provider gives every
    // helper the same Context.
    return new IdentifiersDbHelper(contextProvider.get());
  }

  public static IdentifiersDbHelper_Factory create(Provider<Context> contextProvider) {
    return new IdentifiersDbHelper_Factory(contextProvider);
  }
}
