/*
 * Wires the SDK's object graph and injects dependencies into its entry-point objects. The Builder
 * collects the modules, the private constructor calls initialize once, and initialize chains
 * factories into providers, most of them wrapped by DoubleCheck so each yields one shared instance
 * per component. No object is built during wiring; instances are created on the first get(), which
 * happens inside the inject methods. Each public inject delegates to a private helper that writes
 * the needed dependencies into the target through its members-injector class.
 */
package co.tallato.sdk.di;

import android.content.Context;

import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.TallatoSDK_MembersInjector;
import co.tallato.sdk.NativeV3;
import co.tallato.sdk.NativeV3_Presenter_MembersInjector;
import co.tallato.sdk.PassUseDatabase;
import co.tallato.sdk.PassUseDatabase_MembersInjector;
import co.tallato.sdk.UsePassesActivity;
import co.tallato.sdk.UsePassesActivity_MembersInjector;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl_Factory;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl_Factory;
import co.tallato.sdk.di.modules.LocalEntityStoreModule;
import co.tallato.sdk.di.modules.RepositoryModule;
import co.tallato.sdk.di.modules.RepositoryModule_ProvidesIdentifiersRepositoryFactory;
import co.tallato.sdk.di.modules.RepositoryModule_ProvidesUserAccountRepositoryFactory;
import co.tallato.sdk.di.modules.SDKModule;
import co.tallato.sdk.di.modules.SDKModule_ProvideOKHttpBuilderFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideRemoteConfigDbFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideRemoteConfigServiceFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideSessionServiceFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvidesContextFactory;
import co.tallato.sdk.remote_config.RemoteConfigService;
import co.tallato.sdk.remote_config.RemoteConfigUpdater;
import co.tallato.sdk.remote_config.RemoteConfigUpdater_MembersInjector;
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;
import co.tallato.sdk.session.BMSessionManager;
import co.tallato.sdk.session.BMSessionManager_MembersInjector;
import co.tallato.sdk.session.SessionService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSdkComponent implements SdkComponent {
  // Every provider field except userAccountDbHelperProvider holds a DoubleCheck wrapper, so
  // repeated get() calls on it return the first instance created for this component.
  private Provider<OkHttpClient.Builder> provideOKHttpBuilderProvider;

  private Provider<RemoteConfigService> provideRemoteConfigServiceProvider;

  private Provider<RemoteConfigDatabase> provideRemoteConfigDbProvider;

  private Provider<Context> providesContextProvider;

  private Provider<IdentifiersDbHelper> identifiersDbHelperProvider;

  private Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  private Provider<IdentifiersLocalEntityStoreImpl> identifiersLocalEntityStoreImplProvider;

  private Provider<IdentifiersRepositoryImpl> identifiersRepositoryImplProvider;

  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  // Held as the plain factory type, not a DoubleCheck wrapper, so each direct get() constructs a
  // fresh UserAccountDbHelper; here it is read only by the memoized UserAccountDaoImpl provider,
  // so that DAO gets one helper.
  private UserAccountDbHelper_Factory userAccountDbHelperProvider;

  private Provider<UserAccountDaoImpl> userAccountDaoImplProvider;

  private Provider<UserAccountLocalEntityStoreImpl> userAccountLocalEntityStoreImplProvider;

  private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;

  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  private Provider<SessionService> provideSessionServiceProvider;

  // Only the Builder calls this, after build() has ensured sDKModule is non-null and
  // repositoryModule is set.
  private DaggerSdkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order is a dependency order: each create call captures the current value of the
  // provider fields passed to it. Moving the identifiers repository assignment below the
  // UserAccountDaoImpl one would hand that factory a null provider, which would fail on its first
  // get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This OkHttp builder provider is passed both to the remote config service and, at the end, to
    // the session service, so both receive the same memoized OkHttpClient.Builder instance.
    this.provideOKHttpBuilderProvider = DoubleCheck.provider(SDKModule_ProvideOKHttpBuilderFactory.create(builder.sDKModule));
    this.provideRemoteConfigServiceProvider = DoubleCheck.provider(SDKModule_ProvideRemoteConfigServiceFactory.create(builder.sDKModule, provideOKHttpBuilderProvider));
    this.provideRemoteConfigDbProvider = DoubleCheck.provider(SDKModule_ProvideRemoteConfigDbFactory.create(builder.sDKModule));
    // The context from SDKModule is memoized once and fed to both the identifiers chain and the
    // user account chain, so every helper, DAO and store here receives the same Context object.
    this.providesContextProvider = DoubleCheck.provider(SDKModule_ProvidesContextFactory.create(builder.sDKModule));
    // Identifiers chain, lowest level first: db helper, then DAO (helper plus context), then local
    // entity store (DAO plus context), then the concrete repository, then the interface-typed
    // repository that RepositoryModule produces from that impl.
    this.identifiersDbHelperProvider = DoubleCheck.provider(IdentifiersDbHelper_Factory.create(providesContextProvider));
    this.identifiersDaoImplProvider = DoubleCheck.provider(IdentifiersDaoImpl_Factory.create(identifiersDbHelperProvider, providesContextProvider));
    this.identifiersLocalEntityStoreImplProvider = DoubleCheck.provider(IdentifiersLocalEntityStoreImpl_Factory.create(identifiersDaoImplProvider, providesContextProvider));
    this.identifiersRepositoryImplProvider = DoubleCheck.provider(IdentifiersRepositoryImpl_Factory.create(identifiersLocalEntityStoreImplProvider));
    // This interface-typed provider must exist before the user account chain is wired, because the
    // UserAccountDaoImpl factory takes an IdentifiersRepository provider.
    this.providesIdentifiersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesIdentifiersRepositoryFactory.create(builder.repositoryModule, identifiersRepositoryImplProvider));
    // The user account chain mirrors the identifiers one, except that its helper factory stays
    // unwrapped and its DAO also receives the identifiers repository.
    this.userAccountDbHelperProvider = UserAccountDbHelper_Factory.create(providesContextProvider);
    this.userAccountDaoImplProvider = DoubleCheck.provider(UserAccountDaoImpl_Factory.create(userAccountDbHelperProvider, providesContextProvider, providesIdentifiersRepositoryProvider));
    this.userAccountLocalEntityStoreImplProvider = DoubleCheck.provider(UserAccountLocalEntityStoreImpl_Factory.create(userAccountDaoImplProvider, providesContextProvider));
    this.userAccountRepositoryImplProvider = DoubleCheck.provider(UserAccountRepositoryImpl_Factory.create(userAccountLocalEntityStoreImplProvider));
    this.providesUserAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesUserAccountRepositoryFactory.create(builder.repositoryModule, userAccountRepositoryImplProvider));
    this.provideSessionServiceProvider = DoubleCheck.provider(SDKModule_ProvideSessionServiceFactory.create(builder.sDKModule, provideOKHttpBuilderProvider));
  }

  // Each inject override only forwards to a private helper; injecting the same object again passes
  // it the same memoized instances.
  @Override
  public void inject(RemoteConfigUpdater remoteConfigUpdater) {
    injectRemoteConfigUpdater(remoteConfigUpdater);
  }

  @Override
  public void inject(TallatoSDK sdk) {
    injectTallatoSDK(sdk);
  }

  @Override
  public void inject(NativeV3.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(PassUseDatabase passUseDatabase) {
    injectPassUseDatabase(passUseDatabase);
  }

  @Override
  public void inject(UsePassesActivity usePassesActivity) {
    injectUsePassesActivity(usePassesActivity);
  }

  @Override
  public void inject(BMSessionManager bmSessionManager) {
    injectBMSessionManager(bmSessionManager);
  }

  // On first use, fetching the service here creates the OkHttp builder and then the service; later
  // calls on any RemoteConfigUpdater receive the same service and database objects.
  private RemoteConfigUpdater injectRemoteConfigUpdater(RemoteConfigUpdater instance) {
    RemoteConfigUpdater_MembersInjector.injectRemoteConfigService(instance, provideRemoteConfigServiceProvider.get());
    RemoteConfigUpdater_MembersInjector.injectRemoteConfigDatabase(instance, provideRemoteConfigDbProvider.get());
    return instance;
  }

  // The first get() on either repository provider builds its whole chain down to the db helper;
  // getting the user account repository also builds the identifiers repository, because its DAO
  // needs one. TallatoSDK, NativeV3.Presenter and PassUseDatabase therefore share one identifiers
  // repository, and TallatoSDK, the presenter and UsePassesActivity share one user account
  // repository.
  private TallatoSDK injectTallatoSDK(TallatoSDK instance) {
    TallatoSDK_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    TallatoSDK_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private NativeV3.Presenter injectPresenter(NativeV3.Presenter instance) {
    NativeV3_Presenter_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    NativeV3_Presenter_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private PassUseDatabase injectPassUseDatabase(PassUseDatabase instance) {
    PassUseDatabase_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    return instance;
  }

  private UsePassesActivity injectUsePassesActivity(UsePassesActivity instance) {
    UsePassesActivity_MembersInjector.injectUserAccountRepository(instance, this.providesUserAccountRepositoryProvider.get());
    return instance;
  }

  // Receives the memoized session service, which shares its OkHttpClient.Builder with the remote
  // config service.
  private BMSessionManager injectBMSessionManager(BMSessionManager instance) {
    BMSessionManager_MembersInjector.injectSdkService(instance, provideSessionServiceProvider.get());
    return instance;
  }

  // Collects module instances before build(); the setters return the builder for chaining and
  // reject null through Preconditions.checkNotNull, which throws NullPointerException.
  public static final class Builder {
    private SDKModule sDKModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * SDKModule has no default and must be supplied, while RepositoryModule falls back to a
     * no-argument instance. Calling build() again creates another DaggerSdkComponent with its own
     * separate memoized instances.
     */
    public SdkComponent build() {
      if (sDKModule == null) {
        throw new IllegalStateException(SDKModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerSdkComponent(this);
    }

    public Builder sDKModule(SDKModule sDKModule) {
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder localEntityStoreModule(LocalEntityStoreModule localEntityStoreModule) {
      // The argument is still null-checked, so passing null throws even though the module is
      // otherwise ignored.
      Preconditions.checkNotNull(localEntityStoreModule);
      return this;
    }

    /**
     * Lets a caller supply its own RepositoryModule instance in place of the default that build()
     * would create.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
