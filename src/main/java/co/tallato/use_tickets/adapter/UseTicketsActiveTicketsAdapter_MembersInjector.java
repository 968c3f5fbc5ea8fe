/*
 * Performs field injection for UseTicketsActiveTicketsAdapter through Dagger's MembersInjector
 * interface. The two Providers are kept, and both are queried on every injectMembers call. Their
 * values go to static setters that assign the package-private @Inject fields directly. Those
 * setters also let a caller set one field without using the providers.
 */
package co.tallato.use_tickets.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

/** Sets the injected fields of a UseTicketsActiveTicketsAdapter that already exists. */
public final class UseTicketsActiveTicketsAdapter_MembersInjector implements MembersInjector<UseTicketsActiveTicketsAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;
  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsActiveTicketsAdapter_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * This static factory is equivalent to calling the constructor.
   */
  public static MembersInjector<UseTicketsActiveTicketsAdapter> create(Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsActiveTicketsAdapter_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsActiveTicketsAdapter instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(UseTicketsActiveTicketsAdapter instance, PassViewFactory passViewFactory) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(UseTicketsActiveTicketsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
