/*
 * Fills the injectable members of an already-built ManagePinFragment: injectMembers takes one
 * value from each of the two providers held since construction and passes them to the static
 * setters of BaseMvvmFragment_MembersInjector, so the fragment gets no members of its own here.
 */
package co.tallato.authentication.manage_pin;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagePinFragment_MembersInjector implements MembersInjector<ManagePinFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public ManagePinFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<ManagePinFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new ManagePinFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(ManagePinFragment instance) {
    // Values are fetched from the providers on each call; whether get() returns a new or shared
    // object is up to each provider.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
