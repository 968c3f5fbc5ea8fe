/*
 * Dagger members injector for UseTicketsAdapterNew, reached from the adapter's constructor.
 * injectMembers takes one value from each of its two providers and writes them into the adapter's
 * package-visible fields, the pass view factory first and the configuration helper second.
 */
package co.tallato.use_tickets.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

/** Sets the injected fields of a UseTicketsAdapterNew that already exists. */
public final class UseTicketsAdapterNew_MembersInjector implements MembersInjector<UseTicketsAdapterNew> {
  private final Provider<PassViewFactory> passViewFactoryProvider;
  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsAdapterNew_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Builds an injector around the given providers; nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<UseTicketsAdapterNew> create(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsAdapterNew_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsAdapterNew instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Sets this one field from a value the caller passes in, with no provider involved.
   */
  public static void injectPassViewFactory(UseTicketsAdapterNew instance, PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(UseTicketsAdapterNew instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
