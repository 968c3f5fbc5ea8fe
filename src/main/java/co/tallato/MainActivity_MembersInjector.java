/*
 * Sets a MainActivity's injected fields from four Providers under Dagger's MembersInjector
 * contract. The constructor, or create, captures the providers. injectMembers then fills fields
 * declared on base classes through BaseActivity_MembersInjector and
 * MasterActivity_MembersInjector, and after that MainActivity's own four fields through the static
 * inject methods here. Each static method only assigns one field and can also be called directly
 * for that field alone.
 */
package co.tallato;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<IdentifiersRepository> repositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new MainActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, repositoryProvider, userAccountRepositoryProvider);
  }

  /**
   * Calls get() once per field, so confHelperProvider and analyticsPlatformAdapterProvider are
   * each asked twice. Whether a base-class field and MainActivity's own field end up with the same
   * object depends on how those providers scope their values. The base-class fields are always set
   * first.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so it can't be private in MainActivity, and it is only set once
   * injectMembers or this method has run.
   */
  public static void injectConfHelper(MainActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(MainActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectRepository(MainActivity instance, IdentifiersRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserAccountRepository(MainActivity instance,
      UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
