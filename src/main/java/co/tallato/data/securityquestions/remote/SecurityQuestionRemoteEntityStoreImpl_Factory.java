/*
 * Builds SecurityQuestionRemoteEntityStoreImpl objects for Dagger from three providers: the
 * Application, the OvertureRestApi and the CoroutineOvertureApi. The constructor and create only
 * keep the providers, and nothing is resolved until get runs.
 */
package co.tallato.data.securityquestions.remote;

import android.app.Application;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecurityQuestionRemoteEntityStoreImpl_Factory implements Factory<SecurityQuestionRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineApiProvider;

  public SecurityQuestionRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureApiProvider, Provider<CoroutineOvertureApi> coroutineApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureApiProvider = overtureApiProvider;
    this.coroutineApiProvider = coroutineApiProvider;
  }

  @Override
  public SecurityQuestionRemoteEntityStoreImpl get() {
    // Every call asks all three providers for values, left to right, and builds a new store. The
    // arguments follow the store constructor's parameter order, and an exception from any provider
    // surfaces here.
    return new SecurityQuestionRemoteEntityStoreImpl(applicationProvider.get(), overtureApiProvider.get(), coroutineApiProvider.get());
  }

  public static SecurityQuestionRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureApiProvider, Provider<CoroutineOvertureApi> coroutineApiProvider) {
    return new SecurityQuestionRemoteEntityStoreImpl_Factory(applicationProvider, overtureApiProvider, coroutineApiProvider);
  }
}
