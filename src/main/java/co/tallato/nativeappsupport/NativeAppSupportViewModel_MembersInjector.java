/*
 * Fills the injectable fields of an existing NativeAppSupportViewModel from five providers. The
 * application and the two coroutine scopes belong to the base view model and are handed to its
 * injector. The config helper and the use case are written here. NativeAppSupportViewModel_Factory
 * reuses the two static setters after constructing its own instance, so this file and that factory
 * must agree on which fields exist and what they are called.
 */
package co.tallato.nativeappsupport;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NativeAppSupportViewModel_MembersInjector implements MembersInjector<NativeAppSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider;

  /**
   * The order of the two CoroutineScope parameters decides which scope becomes the IO scope and
   * which the UI scope. Both have the same type, so a swap compiles without complaint.
   */
  public NativeAppSupportViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.confHelperProvider = confHelperProvider;
    this.nativeAppSupportUseCaseProvider = nativeAppSupportUseCaseProvider;
  }

  public static MembersInjector<NativeAppSupportViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider, Provider<ConfHelper> confHelperProvider,
      Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider) {
    return new NativeAppSupportViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, confHelperProvider, nativeAppSupportUseCaseProvider);
  }

  /**
   * The providers are queried on every call, in field order. Calling this twice on one view model
   * overwrites all five fields.
   */
  @Override
  public void injectMembers(NativeAppSupportViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectNativeAppSupportUseCase(instance, nativeAppSupportUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so both target fields must remain visible from this package. A null
   * instance raises NullPointerException here.
   */
  public static void injectConfHelper(NativeAppSupportViewModel instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  /**
   * Replaces only the use case and leaves the other four fields as they are.
   */
  public static void injectNativeAppSupportUseCase(NativeAppSupportViewModel instance,
      NativeAppSupportUseCase nativeAppSupportUseCase) {
    instance.nativeAppSupportUseCase = nativeAppSupportUseCase;
  }
}
