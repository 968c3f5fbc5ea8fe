package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.MasterActivity;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.base.ToolbarActivity;
import co.tallato.base.ToolbarActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsActivityFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsAdapter_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.BuyTicketsPresenter_MembersInjector;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity_MembersInjector;
import co.tallato.menu.MenuViewModel;
import co.tallato.menu.MenuViewModel_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptFragment_MembersInjector;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Private member-injection helpers that populate activities, fragments, adapters, presenters
 * and view holders with their dependencies.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // Held as the module itself, not behind a Provider, because injectMenuViewModel calls its scope
  // methods directly. It must be assigned before any MenuViewModel is injected.
  private UiModule uiModule;

  // Each Provider field below is read with get() once per injected field. Whether repeated calls
  // return one shared object or a new one depends on the binding's scope, not on anything in this
  // class.
  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<TutorialManager> tutorialManagerProvider;

  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  // Every inject method fills fields on an object that is already constructed and returns that
  // same object, so calls can be chained. Fields stay unset until the method runs, so nothing may
  // read them before injection.
  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    // The factory and the conf helper are fetched per call. Two adapters injected one after the
    // other each make their own get() and getConfHelper() calls.
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsActiveTicketsAdapter injectUseTicketsActiveTicketsAdapter(
      UseTicketsActiveTicketsAdapter instance) {
    UseTicketsActiveTicketsAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsActiveTicketsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsAdapterFareMedium injectUseTicketsAdapterFareMedium(
      UseTicketsAdapterFareMedium instance) {
    UseTicketsAdapterFareMedium_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterFareMedium_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
    return instance;
  }

  // Superclass fields are set before subclass fields, here BaseActivity first and then
  // MasterActivity. Subclasses below repeat these two lines in the same order before their own.
  private MasterActivity injectMasterActivity(MasterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // The analytics adapter is set twice: once into BaseActivity's field and once into this class's
  // own field. The provider is called separately for each, so the two fields share an instance
  // only if the binding is scoped.
  private CreateOrLinkCardActivity injectCreateOrLinkCardActivity(
      CreateOrLinkCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    CreateOrLinkCardActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // Same layering as CreateOrLinkCardActivity: base field, master conf helper, then this class's
  // own analytics field.
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    WebViewActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // Unlike the other activities, no MasterActivity or ToolbarActivity conf helper is set here.
  // Only BaseActivity's analytics field and this class's own three fields are filled.
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // Both MasterActivity's and this class's conf helper and analytics fields are filled. Each value
  // comes from a separate getConfHelper() or get() call.
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // Two conf-helper fields are set, MasterActivity's and this class's, each from its own
  // getConfHelper() call. Gson and preferences go only into this class's fields.
  private BuyTicketsActivity injectBuyTicketsActivity(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  // Uses ToolbarActivity's conf-helper injector rather than MasterActivity's. Swapping them would
  // write a different field and leave ToolbarActivity's unset.
  private AddPaymentCardActivity injectAddPaymentCardActivity(AddPaymentCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // BaseMvpFragment's rx utils and conf helper are filled first, then this fragment's own fields.
  // The conf helper is fetched twice, once for each level.
  private BuyTicketsActivityFragment injectBuyTicketsActivityFragment(
      BuyTicketsActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivityFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectGooglePayUtil(instance, providesGooglePayUtilProvider.get());
    return instance;
  }

  private BuyTicketsAdapter injectBuyTicketsAdapter(BuyTicketsAdapter instance) {
    BuyTicketsAdapter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BuyTicketsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsAdapter_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyTicketsAdapter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    BuyTicketsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // The accepted-payment-methods use case is built through getGetAcceptedPaymentMethodsUseCase()
  // on every injection, not read from a Provider field.
  private BuyTicketsPresenter injectBuyTicketsPresenter(BuyTicketsPresenter instance) {
    BuyTicketsPresenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
    BuyTicketsPresenter_MembersInjector.injectGooglePayUtil(instance, providesGooglePayUtilProvider.get());
    BuyTicketsPresenter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsPresenter_MembersInjector.injectGetAcceptedPaymentMethodsUseCase(instance, getGetAcceptedPaymentMethodsUseCase());
    return instance;
  }

  // The presenter comes from getPresenter() on each injection, so two fragments injected
  // separately each trigger their own call. The conf helper goes into both BaseMvpFragment's field
  // and this class's configHelper field.
  private FareMediumFragment injectFareMediumFragment(FareMediumFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    FareMediumFragment_MembersInjector.injectConfigHelper(instance, getConfHelper());
    FareMediumFragment_MembersInjector.injectUseTicketsPresenter(instance, getPresenter());
    FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    FareMediumFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    FareMediumFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    FareMediumFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  private AcceptPaymentActivity injectAcceptPaymentActivity(AcceptPaymentActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    AcceptPaymentActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    AcceptPaymentActivity_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AcceptPaymentActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // The presenter is obtained through getAcceptPaymentPresenter() per injection. BaseMvpFragment
  // fields are filled before this fragment's own.
  private AcceptPaymentFragment injectAcceptPaymentFragment(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    AcceptPaymentFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    AcceptPaymentFragment_MembersInjector.injectPresenter(instance, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // BaseMvvmFragment fields are set conf helper first, then rx utils. That is the reverse of
  // BaseMvpFragment, but the two calls write separate fields.
  private TicketStorageFragment injectTicketStorageFragment(TicketStorageFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketStorageFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    TicketStorageFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // Only the BaseMvpFragment fields are filled; this method sets no WebViewFragment-specific
  // field.
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ReceiptFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    ProductDetailsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  // Unlike the other fragments here, no BaseMvpFragment or BaseMvvmFragment injector runs. Only
  // this class's Gson, conf helper and preferences fields are filled.
  private ProductDetailsActivityFragment injectProductDetailsActivityFragment(
      ProductDetailsActivityFragment instance) {
    ProductDetailsActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    ProductDetailsActivityFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  // Fills only the conf helper of a PassViewFactory instance handed in. The adapters above take
  // theirs from providePassViewFactoryProvider, not from this method.
  private PassViewFactory injectPassViewFactory(PassViewFactory instance) {
    PassViewFactory_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // Shared base step; SingleItemRowHolder and ImageViewRowHolder repeat this BaseItemRowHolder
  // line before their own fields.
  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // Besides the base conf helper, this holder gets the event bus, identifiers repository and user
  // account repository. ImageViewRowHolder gets all of these except the user account repository.
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    SingleItemRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    SingleItemRowHolder_MembersInjector.injectIdentifiersRepository(instance, providesIdentifiersRepositoryProvider.get());
    SingleItemRowHolder_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private ImageViewRowHolder injectImageViewRowHolder(ImageViewRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    ImageViewRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    ImageViewRowHolder_MembersInjector.injectIdentifiersRepository(instance, providesIdentifiersRepositoryProvider.get());
    return instance;
  }

  // Refers to the stackview ViewHolder; only its conf helper is set.
  private ViewHolder injectViewHolder(ViewHolder instance) {
    ViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  // The conf helper is written twice, into BaseMvpFragment's field and this class's own, from
  // separate getConfHelper() calls.
  private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentMethodsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter instance) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  // BaseViewModel fields come first: application, IO scope, then UI scope. The scopes are made by
  // calling uiModule on every injection, so each MenuViewModel gets whatever those module methods
  // return on that call.
  private MenuViewModel injectMenuViewModel(MenuViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    // Reads uiModule directly. If this runs before the field is assigned, null is passed to the
    // factory.
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    MenuViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    return instance;
  }
}
