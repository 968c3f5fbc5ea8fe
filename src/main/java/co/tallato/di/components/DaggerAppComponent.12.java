package co.tallato.di.components;

import android.app.Application;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.buy_tickets.filters.StoreFiltersAdapter;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_MembersInjector;
import co.tallato.helpers.RxUtils;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_MembersInjector;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment_MembersInjector;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_MembersInjector;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_MembersInjector;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageAdapter;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent backed by the modules collected in Builder. The private inject helpers below all
 * fill an existing instance and hand the same object back, so a caller can inject and use it in
 * one expression.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Kept after construction because inject helpers and getters read from it. Non-null once built,
   * since build() refuses to proceed without it.
   */
  private AppModule appModule;

  private ConfigModule configModule;

  /**
   * Always non-null after build(): either the caller's module or a default one. The coroutine
   * scope lookups dereference it on every view model injection.
   */
  private UiModule uiModule;

  /**
   * One Provider per dependency. Each inject helper calls get() per injection rather than holding
   * a resolved value.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  @Override
  public void inject(EmptyStateLayout emptyStateLayout) {
  }

  @Override
  public void inject(EmptyStateView emptyStateView) {
  }

  @Override
  public void inject(NotificationViewModel viewModel) {
  }

  @Override
  public void inject(NotificationSettingsGroupAdapter adapter) {
  }

  @Override
  public void inject(StoreFiltersAdapter adapter) {
  }

  @Override
  public void inject(AddPaymentMethodsViewModel addPaymentMethodsViewModel) {
  }

  @Override
  public void inject(NavigationMenuAdapter navigationMenuAdapter) {
  }

  @Override
  public void inject(OrderHistoryViewModel orderHistoryViewModel) {
  }

  @Override
  public void inject(CardsPaidWithAdapter cardsPaidWithAdapter) {
  }

  @Override
  public void inject(ReceiptPassAdapter receiptPassAdapter) {
  }

  @Override
  public void inject(UserSecurityQuestionChecker userSecurityQuestionChecker) {
  }

  @Override
  public void inject(AcceptPaymentPresenter acceptPaymentPresenter) {
  }

  @Override
  public void inject(SubscriptionsViewModel subscriptionsViewModel) {
  }

  @Override
  public void inject(TicketStorageAdapter ticketStorageAdapter) {
  }

  /**
   * Every view model helper sets the BaseViewModel members first (application, IO scope, UI scope)
   * and only then its own members. Keep that order when adding a view model, so base state is
   * already present when subclass members are set.
   */
  private NotificationSettingsViewModel injectNotificationSettingsViewModel(
      NotificationSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    // Both coroutine scopes are read straight from uiModule on each injection rather than through
    // a Provider. Each view model gets whatever the module method returns for that call. uiModule
    // must be non-null here, which build() guarantees.
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // Use cases come from component getters on every injection. A view model does not receive a
    // value cached by this helper.
    NotificationSettingsViewModel_MembersInjector.injectGetNotificationSettingsUseCaseUseCase(instance, getGetNotificationSettingsUseCase());
    NotificationSettingsViewModel_MembersInjector.injectUpdateNotificationPermissionsUseCase(instance, getUpdateNotificationPermissionsUseCase());return instance;
  }

  private NativeAppSupportViewModel injectNativeAppSupportViewModel(
      NativeAppSupportViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    NativeAppSupportViewModel_MembersInjector.injectConfHelper(instance, getConfHelper());
    NativeAppSupportViewModel_MembersInjector.injectNativeAppSupportUseCase(instance, getNativeAppSupportUseCase());return instance;
  }

  /**
   * This view model only needs the BaseViewModel members. No subclass-specific injection follows.
   */
  private InitFareCappingViewModel injectInitFareCappingViewModel(
      InitFareCappingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private AccountPhotoViewModel injectAccountPhotoViewModel(AccountPhotoViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SchedulesViewModel injectSchedulesViewModel(SchedulesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private CreateVirtualCardViewModel injectCreateVirtualCardViewModel(
      CreateVirtualCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private LinkExistingCardViewModel injectLinkExistingCardViewModel(
      LinkExistingCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private CardHistoryViewModel injectCardHistoryViewModel(CardHistoryViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SelectRetailerViewModel injectSelectRetailerViewModel(SelectRetailerViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithLocationUseCase(instance, getGetRetailersWithLocationUseCase());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithAddressUseCase(instance, getGetRetailersWithAddressUseCase());
    // Same configuration helper getter as the fragments and the other view models use. Only the
    // injector method name differs here (injectConfigHelper, not injectConfHelper).
    SelectRetailerViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());return instance;
  }

  private ManagePinViewModel injectManagePinViewModel(ManagePinViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private ReceiptViewModel injectReceiptViewModel(ReceiptViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    ReceiptViewModel_MembersInjector.injectIncommBarcodeDetailUseCase(instance, getIncommBarcodeDetailUseCase());return instance;
  }

  private FareCappingViewModel injectFareCappingViewModel(FareCappingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // The getter and injector names differ (getGetFareCappingUseCase feeds
    // injectFareCappingUseCase). Match on type when changing either.
    FareCappingViewModel_MembersInjector.injectFareCappingUseCase(instance, getGetFareCappingUseCase());return instance;
  }

  private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SettingsViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    // The security question checker comes from a component getter. It is not injected via the
    // public inject(UserSecurityQuestionChecker) overload.
    SettingsViewModel_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    // The network object is fetched through its Provider at injection time. Any scoping is decided
    // by that Provider, not by this method.
    SettingsViewModel_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());return instance;
  }

  private AvailablePassesViewModel injectAvailablePassesViewModel(
      AvailablePassesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // The fare medium contents getter feeds the injector named for a fare medium content use case.
    // The getter and injector names differ, so match on type when changing either.
    AvailablePassesViewModel_MembersInjector.injectFareMediumContentUseCase(instance, getGetFareMediumContents());return instance;
  }

  private TicketStorageViewModel injectTicketStorageViewModel(TicketStorageViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private AutoloadViewModel injectAutoloadViewModel(AutoloadViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Fragments take BaseMvvmFragment members (configuration helper, RxUtils) instead of
   * BaseViewModel members. The analytics adapter is set last.
   */
  private UnattachedPassListFragment injectUnattachedPassListFragment(
      UnattachedPassListFragment instance) {
    // Base fragment members are set before the fragment's own analytics adapter, matching the
    // base-first order used for view models.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    UnattachedPassListFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());return instance;
  }

  private UnAttachedPassListViewModel injectUnAttachedPassListViewModel(
      UnAttachedPassListViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private FareMediumListToAttachPassFragment injectFareMediumListToAttachPassFragment(
      FareMediumListToAttachPassFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    // Same analytics Provider as the unattached pass list fragment. Both fragments receive
    // whatever providesAnalyticsHandlerProvider returns for each get() call.
    FareMediumListToAttachPassFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());return instance;
  }

  private FareMediumListToAttachPassViewModel injectFareMediumListToAttachPassViewModel(
      FareMediumListToAttachPassViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Collects module instances for one DaggerAppComponent. Setters return this for chaining.
   * Calling a setter again replaces the earlier module, so the last value wins.
   */
  public static final class Builder {

    private AppModule appModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private UiModule uiModule;

    private RepositoryModule repositoryModule;

    private LocalEntityStoreModule localEntityStoreModule;

    private RemoteEntityStoreModule remoteEntityStoreModule;

    private ConfigModule configModule;

    /**
     * Only the enclosing class can create a Builder.
     */
    private Builder() {
    }

    /**
     * Three modules have no usable default and must be set before building: AppModule,
     * ConfigModule and NetworkModule. The others fall back to a new instance made with the
     * no-argument constructor. Set modules are never replaced.
     */
    public AppComponent build() {
      // The required checks run in this order, so when several are missing, the
      // IllegalStateException names AppModule first, then ConfigModule, then NetworkModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are filled into this Builder's own fields. A later build() on the same Builder
      // therefore reuses these instances instead of making new ones.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (remoteEntityStoreModule == null) {
        this.remoteEntityStoreModule = new RemoteEntityStoreModule();
      }
      if (localEntityStoreModule == null) {
        this.localEntityStoreModule = new LocalEntityStoreModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      // The component is created only after every module field is non-null: either set by the
      // caller or defaulted above.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here at the call site, so build() never sees a null module that was
      // passed in explicitly. A module that was never set stays null and is handled in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder localEntityStoreModule(
        LocalEntityStoreModule localEntityStoreModule) {
      this.localEntityStoreModule = Preconditions.checkNotNull(localEntityStoreModule);
      return this;
    }

    public Builder remoteEntityStoreModule(
        RemoteEntityStoreModule remoteEntityStoreModule) {
      this.remoteEntityStoreModule = Preconditions.checkNotNull(remoteEntityStoreModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }
  }
}
