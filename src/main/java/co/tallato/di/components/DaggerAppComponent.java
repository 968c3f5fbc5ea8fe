package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.credit_pass.CreditPassRepositoryImpl_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.discount.DiscountRepositoryImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.ResendReceiptRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.SendPassRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.TicketHistoryRepository;
import co.tallato.domain.repository.TransferPassRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.use_tickets.passview.PassViewFactory;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the application's providers, stores, repositories and network
 * objects together for dependency injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a module instance rather than a Provider, so its methods can be called directly. No
   * field in this class has an initialiser, so every one starts null and must be assigned before
   * anything reads it.
   */
  private AppModule appModule;

  /**
   * Context and Application have separate providers. A binding that needs the Application type
   * cannot use this one, even when both yield the same object.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Also a module instance rather than a Provider, like appModule.
   */
  private ConfigModule configModule;

  /**
   * A raw Provider: get() returns Object, so each consumer must cast the result. A wrong cast
   * still compiles and fails only at run time with ClassCastException.
   */
  private Provider fareMediumDbHelperProvider;

  /**
   * The implementation type is exposed here. Code that only needs the FareMediumLocalEntityStore
   * contract should use providesFareMediumLocalEntityStoreProvider instead.
   */
  private Provider<FareMediumLocalEntityStoreImpl>
      fareMediumLocalEntityStoreImplProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<FareMediumRemoteEntityStore>
      providesFareMediumRemoteEntityStoreProvider;

  /**
   * A Provider by itself does not say whether get() returns a fresh or a shared instance. That
   * depends on the binding behind it, so no field here should be assumed to hand out one shared
   * object.
   */
  private Provider<AccountRestApi> providesAccountRestApiProvider;

  /**
   * Four Retrofit providers share the same type: account, Overture, coroutine Overture and
   * coroutine account. Only the field name tells them apart, so passing the wrong one still
   * compiles but points an API at the wrong Retrofit instance.
   */
  private Provider<Retrofit> provideAccountRetrofitProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * The HTTP cache has its own provider, separate from the client provider on the field above.
   */
  private Provider<Cache> providesOkHttpCacheProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<OvertureRestApi> providesOvertureRestApiProvider;

  private Provider<Retrofit> provideOvertureRetrofitProvider;

  private Provider<ProductsRemoteEntityStore>
      productsRemoteEntityStoreProvider;

  private Provider<ProductsLocalEntityStore>
      productsLocalEntityStoreProvider;

  private Provider<ManageRemoteEntityStore>
      manageRemoteEntityStoreProvider;

  /**
   * Typed as the concrete factory class, not as Provider. Swapping in another Provider
   * implementation therefore needs the field type changed too. The same holds for every field here
   * typed as a *_Factory.
   */
  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreImplProvider;

  /**
   * Each feature area keeps separate providers for its local store, its remote store and its
   * repository. Wiring a local store where a remote one is expected fails to compile only because
   * the interface types differ.
   */
  private Provider<ManageLocalEntityStore>
      manageLocalEntityStoreProvider;

  private Provider<API> providesAPIProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<PassesRepository> providesPassesRepositoryProvider;

  private Provider<PaymentsLocalEntityStore>
      paymentsLocalEntityStoreProvider;

  private Provider<PaymentsRemoteEntityStore>
      paymentsRemoteEntityStoreProvider;

  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  /**
   * Payments has both an implementation provider and an interface provider. Consumers holding only
   * paymentsRepositoryProvider see just the PaymentsRepository methods.
   */
  private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  /**
   * BmErrorHandler and ErrorHandler have separate providers. Code asking for ErrorHandler gets the
   * one from provideErrorHandlerProvider, not from this field.
   */
  private Provider<BmErrorHandler> bmErrorHandlerProvider;

  private Provider<PassesLocalEntityStore> providesPassLocalEntityStoreProvider;

  private Provider<PassesRemoteEntityStore>
      providesPassesRemoteEntityStoreProvider;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  private Provider<UserPhotoLocalEntityStore>
      providesUserPhotoLocalEntityStoreProvider;

  private Provider<UserPhotoRemoteEntityStore>
      providesUserPhotoRemoteEntityStoreProvider;

  private Provider<UserPhotoRepository> providesUserPhotoRepositoryProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  /**
   * The photo fetch and the photo-status check are separate interactors, each with its own
   * provider.
   */
  private Provider<GetUserPhoto> getUserPhotoProvider;

  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<GTFSLocalEntityStore> providesGTFSLocalEntityStoreImplProvider;

  private Provider<GTFSRemoteEntityStore> providesGTFSRemoteEntityStoreProvider;

  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  private Provider<NotificationLocalEntityStore> providesNotificationLocalEntityStoreProvider;

  private Provider<NotificationRemoteEntityStore> providesNotificationRemoteEntityStoreProvider;

  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  private Provider<AuthenticationLocalEntityStore> providesAuthenticationLocalEntityStoreProvider;

  private Provider<AuthenticationRemoteEntityStore> providesAuthenticationRemoteEntityStoreProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  private Provider<TicketHistoryLocalEntityStore> providesTicketHistoryLocalEntityStoreProvider;

  /**
   * Despite "HistoryPasses" in its name, this field holds the TicketHistoryRemoteEntityStore. Go
   * by the type when wiring.
   */
  private Provider<TicketHistoryRemoteEntityStore> providesHistoryPassesRemoteEntityStoreProvider;

  private Provider<TicketHistoryRepository> providesTicketHistoryRepositoryProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  /**
   * Notifications have an implementation-typed local store and an interface-typed one
   * (providesNotificationLocalEntityStoreProvider). The two fields are independent, so changing
   * one does not change what the other supplies.
   */
  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImplProvider;

  private Provider<ProductsLocalStoreImpl> productsLocalStoreImplProvider;

  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * The GTFS store and repository exist both as concrete factories and as interface providers
   * further up.
   */
  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  private Provider<DiscountRemoteEntityStore> providesDiscountsRemoteEntityStoreProvider;

  private Provider<DiscountLocalEntityStore> providesDiscountLocalEntityStoreProvider;

  private Provider<DiscountRepository> providesDiscountRepositoryProvider;

  private Provider<SendPassRemoteEntityStore> providesSendPassRemoteEntityStoreProvider;

  private Provider<SendPassLocalEntityStore> providesSendPassLocalEntityStoreProvider;

  private Provider<SendPassRepository> providesSendPassRepositoryProvider;

  private Provider<CreditPassLocalEntityStore> providesCreditPassLocalEntityStoreProvider;

  private Provider<CreditPassRemoteEntityStore> providesCreditPassRemoteEntityStoreProvider;

  private Provider<CreditPassRepository> providesCreditPassRepositoryProvider;

  private Provider<NewFiltersLocalEntityStore> providersNewFiltersLocalEntityStoreProvider;

  private Provider<NewFiltersRemoteEntityStore> providesNewFiltersRemoteEntityStoreProvider;

  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  /**
   * The post-execution and thread scheduler factories come from AppModule and share a purpose but
   * not a field. Each use site must pick the intended one by name.
   */
  private AppModule_ProvidesPostExecutionSchedulerFactory providesPostExecutionSchedulerProvider;

  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerProvider;

  private Provider<Retrofit> provideCoroutineOvertureRetrofitProvider;

  /**
   * The coroutine Retrofit providers sit apart from provideOvertureRetrofitProvider and
   * provideAccountRetrofitProvider. Coroutine and non-coroutine APIs each draw from their own
   * Retrofit provider.
   */
  private Provider<Retrofit> provideCoroutineAccountRetrofitProvider;

  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  private Provider<ResendReceiptRemoteEntityStore> providesResendReceiptRemoteEntityStoreProvider;

  private Provider<ResendReceiptLocalEntityStore> providesResendReceiptLocalEntityStoreProvider;

  private Provider<ResendReceiptRepository> providesResendReceiptRepositoryProvider;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  private CreditPassRepositoryImpl_Factory creditPassRepositoryImplProvider;

  private Provider<TransferPassRepository> providesTransferPassRepositoryProvider;

  private Provider<TransferPassLocalEntityStore> providesTransferPassLocalEntityStoreProvider;

  private Provider<TransferPassRemoteEntityStore> providesTransferPassRemoteEntityStoreProvider;

  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreImplProvider;

  private Provider<VoucherRedeemLocalEntityStore> providesVoucherRedeemLocalEntityStoreProvider;

  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreImplProvider;

  private Provider<NotificationSettingsLocalEntityStore> providesNotificationSettingsLocalEntityStoreProvider;

  private Provider<NotificationSettingsRemoteEntityStore> providesNotificationSettingsRemoteEntityStoreProvider;

  private NotificationSettingsRepositoryImpl_Factory notificationSettingsRepositoryImplProvider;

  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  private Provider<SubscriptionsLocalEntityStore> providesSubscriptionsLocalEntityStoreProvider;

  private Provider<SubscriptionsRemoteEntityStore> providesSubscriptionsRemoteEntityStoreProvider;

  /**
   * Despite its bare name, this field holds the SubscriptionsRepository provider.
   */
  private Provider<SubscriptionsRepository> providesProvider;

  private Provider<OrderHistoryLocalEntityStore> providesOrderHistoryLocalEntityStoreProvider;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  private Provider<OrderHistoryRemoteEntityStore> providesOrderHistoryRemoteEntityStoreProvider;

  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  /**
   * Identifiers are built as a chain of separate providers: database helper, DAO, local store,
   * repository implementation, then the IdentifiersRepository interface.
   */
  private Provider<IdentifiersDbHelper> identifiersDbHelperProvider;

  private Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  private Provider<IdentifiersLocalEntityStoreImpl> identifiersLocalEntityStoreImplProvider;

  private Provider<IdentifiersRepositoryImpl> identifiersRepositoryImplProvider;

  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  /**
   * The "2"-suffixed field holds the native-app-support local store. The unsuffixed one two fields
   * below holds the remote store despite "Local" in its name.
   */
  private Provider<NativeAppSupportLocalEntityStore> providesNativeAppSupportLocalEntityStoreProvider2;

  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreImplProvider;

  /**
   * Typed as NativeAppSupportRemoteEntityStore. Anything wired from this field receives the remote
   * store.
   */
  private Provider<NativeAppSupportRemoteEntityStore> providesNativeAppSupportLocalEntityStoreProvider;

  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryImplProvider;

  private Provider<NativeAppSupportRepository> providesNativeAppSupportRepositoryProvider;

  private Provider<FareCappingLocalEntityStore> provideFareCappingLocalEntityStoreProvider;

  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreImplProvider;

  private Provider<FareCappingRemoteEntityStore> providesFareCappingRemoteEntityStoreProvider;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  /**
   * The fare-medium local store appears twice: this interface-typed provider and
   * fareMediumLocalEntityStoreImplProvider. They are separate fields and can supply different
   * objects.
   */
  private Provider<FareMediumLocalEntityStore> providesFareMediumLocalEntityStoreProvider;

  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;

  /**
   * Fare capping has both an implementation provider and this interface provider. Consumers of
   * FareCappingRepository should use this one.
   */
  private Provider<FareCappingRepository> providesFareCappingRepositoryProvider;

  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  /**
   * The security-question store fields drop "Question" from their names. The repository provider
   * is providesSecurityQuestionsProvider.
   */
  private Provider<SecurityQuestionLocalEntityStore> providesSecurityLocalEntityStoreProvider;

  private Provider<SecurityQuestionRemoteEntityStore> providesSecurityRemoteEntityStoreProvider;

  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  /**
   * Typed as the concrete ConfigModule factory, so it is tied to configModule rather than to any
   * Provider.
   */
  private ConfigModule_ProvideConfHelperFactory provideConfHelperProvider;

  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreImplProvider;

  private DiscountRepositoryImpl_Factory discountRepositoryImplProvider;

}
