/*
 * Injects a NativeAppSupportFragment with the base fragment's config and Rx helpers, plus a
 * NativeAppSupportViewModel taken straight from a provider. Each injectMembers call asks the
 * view-model provider again. Whether the fragment gets a new instance or a shared one depends on
 * how that provider is bound.
 */
package co.tallato.nativeappsupport;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAppSupportFragment_MembersInjector implements MembersInjector<NativeAppSupportFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<NativeAppSupportViewModel> nativeAppSupportViewModelProvider;

  public NativeAppSupportFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<NativeAppSupportViewModel> nativeAppSupportViewModelProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.nativeAppSupportViewModelProvider = nativeAppSupportViewModelProvider;
  }

  public static MembersInjector<NativeAppSupportFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<NativeAppSupportViewModel> nativeAppSupportViewModelProvider) {
    return new NativeAppSupportFragment_MembersInjector(confHelperProvider, rxUtilsProvider, nativeAppSupportViewModelProvider);
  }

  /**
   * The view model is set last, after the base-class fields. None of the three values is checked
   * for null before it is assigned.
   */
  @Override
  public void injectMembers(NativeAppSupportFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectNativeAppSupportViewModel(instance, nativeAppSupportViewModelProvider.get());
  }

  /**
   * Replaces only the fragment's view model and leaves the base-class fields as they are. The
   * field is written directly, so it must stay visible from this package.
   */
  public static void injectNativeAppSupportViewModel(NativeAppSupportFragment instance,
      NativeAppSupportViewModel nativeAppSupportViewModel) {
    instance.nativeAppSupportViewModel = nativeAppSupportViewModel;
  }
}
