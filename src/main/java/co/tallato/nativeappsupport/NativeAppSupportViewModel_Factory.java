/*
 * Creates NativeAppSupportViewModel instances for the dependency graph. It calls the no-argument
 * constructor and then fills five fields. The application and the IO and UI scopes go through the
 * base view model's injector. The config helper and the native-app-support use case go through the
 * static setters of NativeAppSupportViewModel_MembersInjector. Nothing is passed to the
 * constructor, so any code in it runs before these fields hold values.
 */
package co.tallato.nativeappsupport;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NativeAppSupportViewModel_Factory implements Factory<NativeAppSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider;

  public NativeAppSupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.confHelperProvider = confHelperProvider;
    this.nativeAppSupportUseCaseProvider = nativeAppSupportUseCaseProvider;
  }

  /**
   * Each call resolves all five providers and returns a distinct object; the factory caches no
   * instance. The order matches the view model's injector, with base fields first and the use case
   * last. If a provider throws, the half-filled instance is dropped and the exception reaches the
   * caller.
   */
  @Override
  public NativeAppSupportViewModel get() {
    NativeAppSupportViewModel instance = newNativeAppSupportViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    NativeAppSupportViewModel_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NativeAppSupportViewModel_MembersInjector.injectNativeAppSupportUseCase(instance, nativeAppSupportUseCaseProvider.get());
    return instance;
  }

  /**
   * Same as the constructor. Parameter order matters because the two CoroutineScope providers have
   * the same type, so a swap would not be caught at compile time.
   */
  public static NativeAppSupportViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider, Provider<ConfHelper> confHelperProvider,
      Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider) {
    return new NativeAppSupportViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, confHelperProvider, nativeAppSupportUseCaseProvider);
  }

  /**
   * Returns an instance with none of the injected fields set.
   */
  public static NativeAppSupportViewModel newNativeAppSupportViewModel() {
    return new NativeAppSupportViewModel();
  }
}
