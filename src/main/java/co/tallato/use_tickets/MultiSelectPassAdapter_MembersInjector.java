/*
 * Sets the passViewFactory field of a MultiSelectPassAdapter that already exists. injectMembers
 * pulls a fresh value from the stored Provider on each call, while the static
 * injectPassViewFactory serves callers that already hold the value.
 */
package co.tallato.use_tickets;

import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectPassAdapter_MembersInjector implements MembersInjector<MultiSelectPassAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  public MultiSelectPassAdapter_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
  }

  public static MembersInjector<MultiSelectPassAdapter> create(
      Provider<PassViewFactory> passViewFactoryProvider) {
    return new MultiSelectPassAdapter_MembersInjector(passViewFactoryProvider);
  }

  @Override
  public void injectMembers(MultiSelectPassAdapter instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
  }

  public static void injectPassViewFactory(MultiSelectPassAdapter instance,
      PassViewFactory passViewFactory) {
    // Direct field write, so the field cannot be private and must be visible from this package.
    instance.passViewFactory = passViewFactory;
  }
}
