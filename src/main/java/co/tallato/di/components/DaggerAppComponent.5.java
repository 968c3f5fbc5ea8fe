package co.tallato.di.components;

import android.app.Application;
import android.content.Context;

import co.tallato.AssetParser;
import co.tallato.AssetParser_Factory;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.data.credit_pass.CreditPassRepositoryImpl_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl_Factory;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.discount.DiscountRepositoryImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl_Factory;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl_Factory;
import co.tallato.data.fare_medium.local.FareMediumDbHelper_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.payments.PaymentsRepositoryImpl_Factory;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl_Factory;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.ProductRepositoryImpl_Factory;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl_Factory;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoDbHelper_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.ApiModule_ProvidesAPIFactory;
import co.tallato.di.modules.ApiModule_ProvidesAccountRestApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineAccountApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineOvertureApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesOvertureRestApiFactory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesAnalyticsHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesApplicationFactory;
import co.tallato.di.modules.AppModule_ProvidesContextFactory;
import co.tallato.di.modules.AppModule_ProvidesGooglePayUtilFactory;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesSharedPreferencesFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.di.modules.LocalEntityStoreModule_PaymentsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProductsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory;
import co.tallato.di.modules.NetworkModule_ProvideAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideNetworkMangerFactory;
import co.tallato.di.modules.NetworkModule_ProvideOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvidesBmNetworkFactory;
import co.tallato.di.modules.NetworkModule_ProvidesGsonFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpCacheFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import co.tallato.di.modules.NetworkModule_ProvidesRxUtilsFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_PaymentsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProductRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesCreditPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesDiscountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareMediumRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesIdentifiersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesPassesRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesResendReceiptRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSecurityQuestionsFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserAccountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserPhotoRepositoryFactory;
import co.tallato.di.modules.UiModule_ProvidePassViewFactoryFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.BmErrorHandler_Factory;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl_Factory;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl_Factory;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.tutorial.TutorialManager_Factory;
import co.tallato.use_tickets.passview.PassViewFactory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component that wires every AppComponent binding into a provider graph. Fields wrapped with
 * DoubleCheck.provider create their value lazily on the first get() and return that same instance
 * afterwards, under a lock, so each one is a single instance per component. Fields typed as plain
 * *_Factory build a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached. It is built from the Context provider assigned in the same expression at 284.
   */
  private Provider<AssetParser> assetParserProvider;

  private AppModule appModule;

  private ConfigModule configModule;

  private Provider<BmErrorHandler> bmErrorHandlerProvider;

  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreImplProvider;

  private CreditPassRepositoryImpl_Factory creditPassRepositoryImplProvider;

  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreImplProvider;

  private DiscountRepositoryImpl_Factory discountRepositoryImplProvider;

  private Provider fareMediumDbHelperProvider;

  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImplProvider;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  private Provider<IdentifiersDbHelper> identifiersDbHelperProvider;

  private Provider<IdentifiersLocalEntityStoreImpl> identifiersLocalEntityStoreImplProvider;

  private Provider<IdentifiersRepositoryImpl> identifiersRepositoryImplProvider;

  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  private Provider<PaymentsLocalEntityStore> paymentsLocalEntityStoreProvider;

  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStoreProvider;

  private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductsLocalEntityStore> productsLocalEntityStoreProvider;

  private Provider<ProductsLocalStoreImpl> productsLocalStoreImplProvider;

  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStoreProvider;

  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImplProvider;

  private Provider<Retrofit> provideAccountRetrofitProvider;

  /**
   * Not cached; see 530.
   */
  private ConfigModule_ProvideConfHelperFactory provideConfHelperProvider;

  private Provider<Retrofit> provideCoroutineAccountRetrofitProvider;

  private Provider<Retrofit> provideCoroutineOvertureRetrofitProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  private Provider<Retrofit> provideOvertureRetrofitProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private Provider<API> providesAPIProvider;

  private Provider<AccountRestApi> providesAccountRestApiProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<Context> providesContextProvider;

  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  private Provider<CreditPassLocalEntityStore> providesCreditPassLocalEntityStoreProvider;

  private Provider<CreditPassRemoteEntityStore> providesCreditPassRemoteEntityStoreProvider;

  private Provider<CreditPassRepository> providesCreditPassRepositoryProvider;

  private Provider<DiscountLocalEntityStore> providesDiscountLocalEntityStoreProvider;

  private Provider<DiscountRepository> providesDiscountRepositoryProvider;

  private Provider<DiscountRemoteEntityStore> providesDiscountsRemoteEntityStoreProvider;

  private Provider<FareMediumLocalEntityStore> providesFareMediumLocalEntityStoreProvider;

  private Provider<FareMediumRemoteEntityStore> providesFareMediumRemoteEntityStoreProvider;

  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * Every factory stores the provider references it is handed, so a field passed below must
   * already be assigned when its line runs. Passing a field before its own assignment hands over
   * null, and the failure only shows when get() is first called. Keep this dependency order when
   * moving or adding steps.
   */
  private void initialize(final Builder builder) {
    // The module fields kept on the component are not what the providers read. Every factory below
    // is handed builder.configModule, builder.appModule and so on directly, so the timing of these
    // field assignments does not affect the providers.
    this.configModule = builder.configModule;
    // providesContextProvider is assigned inside the argument list, so it is set before
    // AssetParser_Factory.create runs. The conf helper (530) and the identifiers chain (612) read
    // this same field later, so this line must stay ahead of both.
    this.assetParserProvider =
        DoubleCheck.provider(
            AssetParser_Factory.create(
                this.providesContextProvider =
                    DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule))));
    this.providesRxUtilsProvider =
        DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Cached, so every repository shares one NetworkManager. It must be assigned before any
    // repository factory reads it.
    this.provideNetworkMangerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkMangerFactory.create(
                builder.networkModule, providesApplicationProvider));
    // The cache depends on the Application provider, so 291 must stay before this step.
    this.providesOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpCacheFactory.create(
                builder.networkModule, providesApplicationProvider));
    // A single OkHttpClient, built over the cache from 297, is shared by all four Retrofit
    // instances (Overture, coroutine Overture, account, coroutine account). Changing the client or
    // cache here changes every API.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule, providesOkHttpCacheProvider));
    // Gson is shared by every Retrofit instance. All four Retrofit steps read this field, so it
    // must be assigned before the first of them (307).
    this.providesGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
    this.provideOvertureRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOvertureRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    // Every remote entity store below takes this provider and, except products, the coroutine
    // Overture API from 319. Both must be assigned before the first remote store (323).
    this.providesOvertureRestApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesOvertureRestApiFactory.create(
                builder.apiModule, provideOvertureRetrofitProvider));
    this.provideCoroutineOvertureRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    this.providesCoroutineOvertureApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineOvertureApiFactory.create(
                builder.apiModule, provideCoroutineOvertureRetrofitProvider));
    // Unwrapped entity-store and repository factories build a new object on every get(). A single
    // instance comes only from the DoubleCheck-wrapped module provider that consumes them, which
    // calls get() once. Anything that takes the unwrapped factory directly gets a fresh object
    // each time.
    this.resendReceiptRemoteRemoteEntityStoreImplProvider =
        ResendReceiptRemoteRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesResendReceiptRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule,
                resendReceiptRemoteRemoteEntityStoreImplProvider));
    // The resend-receipt, passes, security, credit pass, payments and discount local stores take
    // no dependencies. Their create() call is passed straight into the module factory, and the
    // DoubleCheck wrapper keeps the one resulting instance.
    this.providesResendReceiptLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                ResendReceiptLocalEntityStoreImpl_Factory.create()));
    // Each repository takes the same cached NetworkManager (293) together with its own remote and
    // local store. 293 must precede every repository step, and each repository step must follow
    // its two store providers.
    this.resendReceiptRepositoryImplProvider =
        ResendReceiptRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesResendReceiptRemoteEntityStoreProvider,
            providesResendReceiptLocalEntityStoreProvider);
    this.providesResendReceiptRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesResendReceiptRepositoryFactory.create(
                builder.repositoryModule, resendReceiptRepositoryImplProvider));
    // appModule is stored here, midway through the method, but earlier factories already captured
    // builder.appModule. Moving this line does not change any provider.
    this.appModule = builder.appModule;
    this.passesRemoteEntityStoreImplProvider =
        PassesRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesPassesRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, passesRemoteEntityStoreImplProvider));
    this.providesPassLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));
    this.passesRepositoryImplProvider =
        PassesRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesPassesRemoteEntityStoreProvider,
            providesPassLocalEntityStoreProvider);
    this.providesPassesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPassesRepositoryFactory.create(
                builder.repositoryModule, passesRepositoryImplProvider));
    // The API binding is built on the same Overture Retrofit as the Overture rest API at 311, so
    // both go through the same base configuration and client.
    this.providesAPIProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesAPIFactory.create(builder.apiModule, provideOvertureRetrofitProvider));
    // BMNetwork needs both the Application and the API provider, so it must stay after 370.
    this.providesBmNetworkProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesBmNetworkFactory.create(
                builder.networkModule, providesApplicationProvider, providesAPIProvider));
    this.notificationRemoteEntityStoreImplProvider =
        NotificationRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesNotificationRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, notificationRemoteEntityStoreImplProvider));
    // The notification, fare medium and user photo db helpers are each cached. Their local store
    // therefore always receives the same helper instance for the life of this component.
    this.notificationDbHelperProvider =
        DoubleCheck.provider(NotificationDbHelper_Factory.create(providesApplicationProvider));
    this.notificationLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            NotificationLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, notificationDbHelperProvider));
    this.providesNotificationLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, notificationLocalEntityStoreImplProvider));
    // Unlike the resend-receipt, passes, security, credit pass and discount repositories, this
    // implementation is itself cached. Direct injections of NotificationRepositoryImpl share the
    // instance behind the module binding at 402. The fare medium, user photo, products and
    // payments repositories are built the same way.
    this.notificationRepositoryImplProvider =
        DoubleCheck.provider(
            NotificationRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesNotificationRemoteEntityStoreProvider,
                providesNotificationLocalEntityStoreProvider));
    this.providesNotificationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationRepositoryFactory.create(
                builder.repositoryModule, notificationRepositoryImplProvider));
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, providesApplicationProvider));
    // Unlike the other remote stores, this one also takes SharedPreferences, so 406 must run
    // before it.
    this.fareMediumRemoteEntityStoreImplProvider =
        FareMediumRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider,
            providesSharedPreferencesProvider);
    this.providesFareMediumRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, fareMediumRemoteEntityStoreImplProvider));
    this.fareMediumDbHelperProvider =
        DoubleCheck.provider(FareMediumDbHelper_Factory.create(providesApplicationProvider));
    this.fareMediumLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            FareMediumLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, fareMediumDbHelperProvider));
    this.providesFareMediumLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, fareMediumLocalEntityStoreImplProvider));
    this.fareMediumRepositoryImplProvider =
        DoubleCheck.provider(
            FareMediumRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesFareMediumRemoteEntityStoreProvider,
                providesFareMediumLocalEntityStoreProvider));
    this.providesFareMediumRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareMediumRepositoryFactory.create(
                builder.repositoryModule, fareMediumRepositoryImplProvider));
    this.userPhotoRemoteEntityStoreImplProvider =
        UserPhotoRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesUserPhotoRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, userPhotoRemoteEntityStoreImplProvider));
    this.userPhotoDbHelperProvider =
        DoubleCheck.provider(UserPhotoDbHelper_Factory.create(providesApplicationProvider));
    this.userPhotoLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            UserPhotoLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, userPhotoDbHelperProvider));
    this.providesUserPhotoLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, userPhotoLocalEntityStoreImplProvider));
    this.userPhotoRepositoryImplProvider =
        DoubleCheck.provider(
            UserPhotoRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesUserPhotoRemoteEntityStoreProvider,
                providesUserPhotoLocalEntityStoreProvider));
    this.providesUserPhotoRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(
                builder.repositoryModule, userPhotoRepositoryImplProvider));
    // The two scheduler providers are not cached, so each get() calls the AppModule method again.
    // Consumers that are themselves cached, such as GetUserPhotoStatus at 473, keep whichever
    // scheduler they received first.
    this.providesThreadSchedulerProvider =
        AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);
    this.providesPostExecutionSchedulerProvider =
        AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);
    // Requires the user photo repository (465) and both schedulers (469, 471) to be assigned
    // first. Being cached, it keeps the repository and schedulers from its first get() for the
    // component's lifetime.
    this.getUserPhotoStatusProvider =
        DoubleCheck.provider(
            GetUserPhotoStatus_Factory.create(
                providesUserPhotoRepositoryProvider,
                providesThreadSchedulerProvider,
                providesPostExecutionSchedulerProvider,
                providesApplicationProvider));
    // The event bus has no dependencies and is cached. Every consumer therefore shares a single
    // bus, so events posted anywhere reach all subscribers from this component.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
    this.securityQuestionRemoteEntityStoreImplProvider =
        SecurityQuestionRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesSecurityRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, securityQuestionRemoteEntityStoreImplProvider));
    this.providesSecurityLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SecurityQuestionLocalEntityStoreImpl_Factory.create()));
    this.securityQuestionRepositoryImplProvider =
        SecurityQuestionRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesSecurityRemoteEntityStoreProvider,
            providesSecurityLocalEntityStoreProvider);
    this.providesSecurityQuestionsProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSecurityQuestionsFactory.create(
                builder.repositoryModule, securityQuestionRepositoryImplProvider));
    // The error handler has no dependencies and is cached, so all consumers share one instance.
    this.bmErrorHandlerProvider = DoubleCheck.provider(BmErrorHandler_Factory.create());
    // The analytics handler needs the Application provider (291) and is cached, so there is one
    // adapter per component.
    this.providesAnalyticsHandlerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAnalyticsHandlerFactory.create(
                builder.appModule, providesApplicationProvider));
    this.creditPassRemoteEntityStoreImplProvider =
        CreditPassRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesCreditPassRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, creditPassRemoteEntityStoreImplProvider));
    this.providesCreditPassLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, CreditPassLocalEntityStoreImpl_Factory.create()));
    this.creditPassRepositoryImplProvider =
        CreditPassRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesCreditPassRemoteEntityStoreProvider,
            providesCreditPassLocalEntityStoreProvider);
    this.providesCreditPassRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCreditPassRepositoryFactory.create(
                builder.repositoryModule, creditPassRepositoryImplProvider));
    // Not cached, so each get() calls provideConfHelper again with the shared Context and the
    // cached AssetParser. The tutorial manager below is cached, so it asks for the conf helper
    // only once.
    this.provideConfHelperProvider =
        ConfigModule_ProvideConfHelperFactory.create(
            builder.configModule, providesContextProvider, assetParserProvider);
    // Needs both the conf helper (530) and SharedPreferences (406) assigned first.
    this.tutorialManagerProvider =
        DoubleCheck.provider(
            TutorialManager_Factory.create(
                provideConfHelperProvider, providesSharedPreferencesProvider));
    this.providePassViewFactoryProvider =
        DoubleCheck.provider(
            UiModule_ProvidePassViewFactoryFactory.create(
                builder.uiModule, providesApplicationProvider));
    // The Google Pay helper takes only the AppModule and is cached, so one instance serves the
    // component.
    this.providesGooglePayUtilProvider =
        DoubleCheck.provider(AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));
    // Unlike the other remote stores, the products store receives only the Application and the
    // Overture rest API; the coroutine Overture API is not passed to it.
    this.productsRemoteStoreImplProvider =
        DoubleCheck.provider(
            ProductsRemoteStoreImpl_Factory.create(
                providesApplicationProvider, providesOvertureRestApiProvider));
    this.productsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, productsRemoteStoreImplProvider));
    // The products local store factory takes no arguments here, but it is still cached. The
    // products local entity store at 553 therefore always wraps the same instance.
    this.productsLocalStoreImplProvider =
        DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());
    this.productsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, productsLocalStoreImplProvider));
    this.productRepositoryImplProvider =
        DoubleCheck.provider(
            ProductRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                productsRemoteEntityStoreProvider,
                productsLocalEntityStoreProvider));
    this.productRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProductRepositoryFactory.create(
                builder.repositoryModule, productRepositoryImplProvider));
    this.paymentsRemoteEntityStoreImplProvider =
        PaymentsRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.paymentsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, paymentsRemoteEntityStoreImplProvider));
    this.paymentsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PaymentsLocalEntityStoreImpl_Factory.create()));
    this.paymentsRepositoryImplProvider =
        DoubleCheck.provider(
            PaymentsRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                paymentsRemoteEntityStoreProvider,
                paymentsLocalEntityStoreProvider));
    this.paymentsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_PaymentsRepositoryFactory.create(
                builder.repositoryModule, paymentsRepositoryImplProvider));
    this.discountRemoteEntityStoreImplProvider =
        DiscountRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    this.providesDiscountsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, discountRemoteEntityStoreImplProvider));
    this.providesDiscountLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, DiscountLocalEntityStoreImpl_Factory.create()));
    this.discountRepositoryImplProvider =
        DiscountRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesDiscountsRemoteEntityStoreProvider,
            providesDiscountLocalEntityStoreProvider);
    this.providesDiscountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDiscountRepositoryFactory.create(
                builder.repositoryModule, discountRepositoryImplProvider));
    // Java evaluates nested arguments innermost first. The db helper, then the DAO, then the local
    // store are created and stored in their fields before IdentifiersRepositoryImpl_Factory.create
    // receives them. All four are cached, so the component holds one DbHelper, DAO, store and
    // repository. This chain uses the Context provider, not the Application provider used by the
    // other local stores.
    this.identifiersRepositoryImplProvider =
        DoubleCheck.provider(
            IdentifiersRepositoryImpl_Factory.create(
                this.identifiersLocalEntityStoreImplProvider =
                    DoubleCheck.provider(
                        IdentifiersLocalEntityStoreImpl_Factory.create(
                            this.identifiersDaoImplProvider =
                                DoubleCheck.provider(
                                    IdentifiersDaoImpl_Factory.create(
                                        this.identifiersDbHelperProvider =
                                            DoubleCheck.provider(
                                                IdentifiersDbHelper_Factory.create(providesContextProvider)),
                                        providesContextProvider)),
                            providesContextProvider))));
    this.providesIdentifiersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesIdentifiersRepositoryFactory.create(
                builder.repositoryModule, identifiersRepositoryImplProvider));
    // This chain needs providesIdentifiersRepositoryProvider, which is set at 626, so it must stay
    // after that step. The user account db helper is not wrapped in DoubleCheck, so each get() on
    // it builds a new helper. Because the DAO above it is cached, the helper is requested only
    // once through this path.
    this.userAccountRepositoryImplProvider =
        DoubleCheck.provider(
            UserAccountRepositoryImpl_Factory.create(
                this.userAccountLocalEntityStoreImplProvider =
                    DoubleCheck.provider(
                        UserAccountLocalEntityStoreImpl_Factory.create(
                            this.userAccountDaoImplProvider =
                                DoubleCheck.provider(
                                    UserAccountDaoImpl_Factory.create(
                                        this.userAccountDbHelperProvider =
                                            UserAccountDbHelper_Factory.create(providesContextProvider),
                                        providesContextProvider,
                                        providesIdentifiersRepositoryProvider)),
                            providesContextProvider))));
    this.providesUserAccountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserAccountRepositoryFactory.create(
                builder.repositoryModule, userAccountRepositoryImplProvider));
    // uiModule is stored for the component only. providePassViewFactory at 537 was already given
    // builder.uiModule directly.
    this.uiModule = builder.uiModule;
    // The validator has no dependencies and is cached, so all form screens share one validator.
    this.formlyDelegatesValidatorProvider =
        DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());
    // Nothing earlier in this method reads the account or coroutine account APIs. These four steps
    // depend only on the OkHttp client and Gson, so they can stay last.
    this.provideAccountRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAccountRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    this.providesAccountRestApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesAccountRestApiFactory.create(
                builder.apiModule, provideAccountRetrofitProvider));
    this.provideCoroutineAccountRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    this.providesCoroutineAccountApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineAccountApiFactory.create(
                builder.apiModule, provideCoroutineAccountRetrofitProvider));
  }

}
