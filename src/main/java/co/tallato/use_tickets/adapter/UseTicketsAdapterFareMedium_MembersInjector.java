/*
 * Dagger members injector for UseTicketsAdapterFareMedium. It holds one provider per injected
 * field, and injectMembers asks each provider for a value and writes it straight into the
 * adapter's package-visible field. The adapter's constructor calls the component's inject, which
 * reaches this injector. The static create method builds an injector, and each static inject
 * method sets a single field from a value the caller passes in.
 */
package co.tallato.use_tickets.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

/** Sets the injected fields of a UseTicketsAdapterFareMedium that already exists. */
public final class UseTicketsAdapterFareMedium_MembersInjector implements MembersInjector<UseTicketsAdapterFareMedium> {
  private final Provider<PassViewFactory> passViewFactoryProvider;
  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsAdapterFareMedium_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<UseTicketsAdapterFareMedium> create(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsAdapterFareMedium_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsAdapterFareMedium instance) {
    // Fields are set in a fixed order, the pass view factory first and the configuration helper
    // second, and each call asks its provider again for a value.
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(UseTicketsAdapterFareMedium instance, PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(UseTicketsAdapterFareMedium instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
