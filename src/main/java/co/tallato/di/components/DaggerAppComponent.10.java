package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.CustomerMobileApp;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.MainActivity;
import co.tallato.MainActivity_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationDetailFragmentNew_MembersInjector;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment_MembersInjector;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment_MembersInjector;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

// Injects dependencies into various activities, fragments, adapters and view holders.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is read with get() when an inject method runs, so all of them must be
   * assigned before the first injection. A field that is still null makes the matching inject
   * method throw NullPointerException. Whether get() returns a shared object or a new one is up to
   * each provider, not to these methods.
   */
  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  /**
   * Fills the fields of an object that already exists and returns that same instance, so a caller
   * can inject and use it in one expression. Every inject method below works the same way.
   */
  private MenuAdapter injectMenuAdapter(MenuAdapter instance) {
    MenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Superclass fields (BaseMvvmFragment) are set before the fragment's own. Every BaseMvvmFragment
   * subclass below keeps this order.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, provideNetworkMangerProvider.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private NotificationDetailFragmentNew injectNotificationDetailFragmentNew(NotificationDetailFragmentNew instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationDetailFragmentNew_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private MultiSelectPassAdapter injectMultiSelectPassAdapter(MultiSelectPassAdapter instance) {
    MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    return instance;
  }

  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Only the BaseMvvmFragment fields are set here; nothing specific to this fragment is injected.
   * AccountPhotoStandardsFragment, AccountPhotoFragment and SchedulesActivityFragment below do the
   * same.
   */
  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(AccountPhotoUploadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * The presenter gets its event bus and analytics adapter here, separately from any fragment that
   * holds it. Both must be set before the presenter reacts to events or logs anything.
   */
  private MultiSelect.Presenter injectPresenter2(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * BaseMvpFragment subclasses set RxUtils before ConfHelper, the reverse of the BaseMvvmFragment
   * order. The presenter comes from getPresenter2() on each injection, so each fragment instance
   * receives whatever that method returns at that moment.
   */
  private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    MultiSelectFragment_MembersInjector.injectPresenter(instance, getPresenter2());
    return instance;
  }

  /**
   * Injection runs down the hierarchy: BaseActivity first, then MasterActivity, then MainActivity.
   * MainActivity has its own ConfHelper and analytics fields in addition to the superclass ones,
   * so both are written twice.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    // This is a second getConfHelper() call, separate from the one for MasterActivity's field.
    // Whether the two fields hold the same object depends on getConfHelper().
    MainActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    // A second get() on the analytics provider, separate from the one for BaseActivity's field.
    MainActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MainActivity_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(AccountPhotoStandardsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    // The view model is fetched from getForgotPasswordViewModel() at injection time, after the
    // base fields and the analytics adapter are set. SignUpFragment, ChangePasswordFragment and
    // AccountManagementFragment get theirs the same way.
    ForgotPasswordFragment_MembersInjector.injectViewModel(instance, getForgotPasswordViewModel());
    return instance;
  }

  private FormlyAdapter injectFormlyAdapter(FormlyAdapter instance) {
    FormlyAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SignUpFragment_MembersInjector.injectViewModel(instance, getSignUpViewModel());
    return instance;
  }

  /**
   * The nested view holder type has its own injector and receives only the analytics adapter. No
   * config helper is set on it.
   */
  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ChangePasswordFragment_MembersInjector.injectChangePasswordViewModel(instance, getChangePasswordViewModel());
    ChangePasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private AccountManagementFragment injectAccountManagementFragment(AccountManagementFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AccountManagementFragment_MembersInjector.injectAccountManagementViewModel(instance, getAccountManagementViewModel());
    AccountManagementFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    // The presenter is set before the analytics adapter here. PaymentsFragment and
    // ManageCardsFragment follow the same order with getPresenter4() and getPresenter5().
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment instance) {
    ImageRendererFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(NewShoppingCartActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    // The shopping cart fragment gets SharedPreferences and Gson directly, in addition to the
    // BaseMvvmFragment fields. Each comes from its own provider call.
    NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    // InfoMenuBaseFragment sits between BaseMvvmFragment and this fragment. Its SharedPreferences
    // field is set after the base fields and before the fragment's own analytics adapter.
    // CreateVirtualCardFragment below uses the same three-level order.
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    LinkExistingCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private CreateVirtualCardFragment injectCreateVirtualCardFragment(CreateVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    CreateVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ManageCardsFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    // ManageCardsFragment has its own ConfHelper field as well as the BaseMvpFragment one. Both
    // are set, each from a separate getConfHelper() call.
    ManageCardsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ManageCardsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private BuyProductsAdapter injectBuyProductsAdapter(BuyProductsAdapter instance) {
    // The adapter has no base-class injector, so all five of its fields are set through
    // BuyProductsAdapter_MembersInjector. This includes the Application instance, which comes from
    // its provider.
    BuyProductsAdapter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BuyProductsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyProductsAdapter_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyProductsAdapter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    BuyProductsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationSettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(NotificationSettingsItemAdapter instance) {
    NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private AvailablePassesFragment injectAvailablePassesFragment(AvailablePassesFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AvailablePassesFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private SchedulesActivityFragment injectSchedulesActivityFragment(SchedulesActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(OriginDestinationSpinnerAdapter instance) {
    OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
    DatePickerFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
    SingleItemViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder instance) {
    FareMediumViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }
}
