package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.AuthenticationRepositoryImpl_Factory;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl_Factory;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl_Factory;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.ManageRepositoryImpl_Factory;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvideErrorHandlerFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ManageLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ManageRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_ManageRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAuthenticationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareCappingRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesGTFSRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNativeAppSupportRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationSettingsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesOrderHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSendPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesStoreFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTicketHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTransferPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesVoucherRedeemRepositoryFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component that wires every repository and entity store of the app. Each binding is held as a
 * Provider field. A field wrapped with DoubleCheck.provider builds its object on the first get()
 * and returns that same object for the life of this component. A field held as a bare _Factory
 * builds a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private Provider<Application> providesApplicationProvider;

  private Provider<Context> providesContextProvider;

  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  private Provider<OvertureRestApi> providesOvertureRestApiProvider;

  private Provider<AccountRestApi> providesAccountRestApiProvider;

  private Provider<FareCappingLocalEntityStore> provideFareCappingLocalEntityStoreProvider;

  private Provider<NewFiltersLocalEntityStore> providersNewFiltersLocalEntityStoreProvider;

  /**
   * Holds the remote native app support store despite the word Local in its name.
   */
  private Provider<NativeAppSupportRemoteEntityStore> providesNativeAppSupportLocalEntityStoreProvider;

  /**
   * Holds the local native app support store.
   */
  private Provider<NativeAppSupportLocalEntityStore> providesNativeAppSupportLocalEntityStoreProvider2;

  private Provider<NotificationSettingsLocalEntityStore> providesNotificationSettingsLocalEntityStoreProvider;

  private Provider<AuthenticationLocalEntityStore> providesAuthenticationLocalEntityStoreProvider;

  private Provider<ManageLocalEntityStore> manageLocalEntityStoreProvider;

  private Provider<OrderHistoryLocalEntityStore> providesOrderHistoryLocalEntityStoreProvider;

  private Provider<FareCappingRemoteEntityStore> providesFareCappingRemoteEntityStoreProvider;

  private Provider<NewFiltersRemoteEntityStore> providesNewFiltersRemoteEntityStoreProvider;

  private Provider<NotificationSettingsRemoteEntityStore> providesNotificationSettingsRemoteEntityStoreProvider;

  private Provider<AuthenticationRemoteEntityStore> providesAuthenticationRemoteEntityStoreProvider;

  private Provider<ManageRemoteEntityStore> manageRemoteEntityStoreProvider;

  /**
   * Holds the ticket history remote store.
   */
  private Provider<TicketHistoryRemoteEntityStore> providesHistoryPassesRemoteEntityStoreProvider;

  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;

  private Provider<OrderHistoryRemoteEntityStore> providesOrderHistoryRemoteEntityStoreProvider;

  /**
   * The fare capping repository binding is scoped, and it wraps a scoped
   * FareCappingRepositoryImpl.
   */
  private Provider<FareCappingRepository> providesFareCappingRepositoryProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  /**
   * Fields typed as a concrete _Factory are unscoped. Calling get() on them directly builds a
   * fresh object every time, so shared state belongs only behind the scoped binding that wraps
   * them.
   */
  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreImplProvider;

  private NotificationSettingsRepositoryImpl_Factory notificationSettingsRepositoryImplProvider;

  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  private Provider<NativeAppSupportRepository> providesNativeAppSupportRepositoryProvider;

  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreImplProvider;

  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryImplProvider;

  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreImplProvider;

  /**
   * Scoped, so the concrete ManageRepositoryImpl is shared with the ManageRepository binding.
   */
  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<GetUserPhoto> getUserPhotoProvider;

  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  private Provider<GTFSLocalEntityStore> providesGTFSLocalEntityStoreImplProvider;

  private Provider<GTFSRemoteEntityStore> providesGTFSRemoteEntityStoreProvider;

  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreImplProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  /**
   * Builds the wiring for authentication, send pass, order history, subscriptions, voucher redeem,
   * ticket history, notification settings, native app support, manage, user photo, GTFS, fare
   * capping, new filters and transfer pass. Several providers read here are not assigned in this
   * method: the account and overture APIs, the application, the context, the identifiers
   * repository, the network manager and the user photo repository. They must be set before this
   * runs. A factory keeps the provider reference it is handed at create time, so one that is still
   * null here stays null. It then fails only when that object is first requested.
   */
  private void initialize2(final Builder builder) {
    // The concrete AuthenticationRemoteEntityStoreImpl is itself scoped. It is one shared instance
    // whether it is injected by its class or through the AuthenticationRemoteEntityStore binding
    // on the next line. Most other remote impls below are left unscoped.
    this.authenticationRemoteEntityStoreImplProvider = DoubleCheck.provider(AuthenticationRemoteEntityStoreImpl_Factory.create(providesAccountRestApiProvider, providesOvertureRestApiProvider, providesApplicationProvider, providesCoroutineAccountApiProvider, providesIdentifiersRepositoryProvider));
    this.providesAuthenticationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, authenticationRemoteEntityStoreImplProvider));
    this.providesAuthenticationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(builder.localEntityStoreModule, AuthenticationLocalEntityStoreImpl_Factory.create()));
    // The repository takes the network manager first, then the remote store, then the local store.
    // Every repository assembled in this method uses the same three-argument order.
    this.authenticationRepositoryImplProvider = DoubleCheck.provider(AuthenticationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesAuthenticationRemoteEntityStoreProvider, providesAuthenticationLocalEntityStoreProvider));
    this.providesAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(builder.repositoryModule, authenticationRepositoryImplProvider));
    // This impl factory is unscoped and builds a new store on each get(). Only the scoped module
    // binding on the next line calls it, so one store per component is reached through that
    // binding.
    this.sendPassRemoteEntityStoreImplProvider = SendPassRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesSendPassRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, sendPassRemoteEntityStoreImplProvider));
    // Local store impl factories take no arguments. The scoped module binding around them is what
    // keeps a single local store per component.
    this.providesSendPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, SendPassLocalEntityStoreImpl_Factory.create()));
    this.sendPassRepositoryImplProvider = SendPassRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSendPassRemoteEntityStoreProvider, providesSendPassLocalEntityStoreProvider);
    this.providesSendPassRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSendPassRepositoryFactory.create(builder.repositoryModule, sendPassRepositoryImplProvider));
    // Must be assigned before the two user photo interactors capture it further down. Placing it
    // after them would give both a null error handler provider.
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(builder.appModule));
    this.orderHistoryRemoteEntityStoreImplProvider = OrderHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesOrderHistoryRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreImplProvider));
    this.providesOrderHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));
    this.orderHistoryRepositoryImplProvider = OrderHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesOrderHistoryRemoteEntityStoreProvider, providesOrderHistoryLocalEntityStoreProvider);
    this.providesOrderHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(builder.repositoryModule, orderHistoryRepositoryImplProvider));
    this.subscriptionsRemoteEntityStoreImplProvider = SubscriptionsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesSubscriptionsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreImplProvider));
    this.providesSubscriptionsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));
    this.subscriptionsRepositoryImplProvider = SubscriptionsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSubscriptionsRemoteEntityStoreProvider, providesSubscriptionsLocalEntityStoreProvider);
    // This field has no feature in its name, but it holds the subscriptions repository bound
    // through RepositoryModule_ProvidesFactory.
    this.providesProvider = DoubleCheck.provider(RepositoryModule_ProvidesFactory.create(builder.repositoryModule, subscriptionsRepositoryImplProvider));
    this.voucherRedeemRemoteEntityStoreImplProvider = VoucherRedeemRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesVoucherRedeemRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreImplProvider));
    this.providesVoucherRedeemLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));
    this.voucherRedeemRepositoryImplProvider = VoucherRedeemRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesVoucherRedeemRemoteEntityStoreProvider, providesVoucherRedeemLocalEntityStoreProvider);
    this.providesVoucherRedeemRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(builder.repositoryModule, voucherRedeemRepositoryImplProvider));
    this.ticketHistoryRemoteEntityStoreImplProvider = TicketHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesHistoryPassesRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, ticketHistoryRemoteEntityStoreImplProvider));
    this.providesTicketHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, TicketHistoryLocalEntityStoreImpl_Factory.create()));
    this.ticketHistoryRepositoryImplProvider = TicketHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesHistoryPassesRemoteEntityStoreProvider, providesTicketHistoryLocalEntityStoreProvider);
    this.providesTicketHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesTicketHistoryRepositoryFactory.create(builder.repositoryModule, ticketHistoryRepositoryImplProvider));
    this.notificationSettingsRemoteEntityStoreImplProvider = NotificationSettingsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesNotificationSettingsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreImplProvider));
    this.providesNotificationSettingsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));
    this.notificationSettingsRepositoryImplProvider = NotificationSettingsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationSettingsRemoteEntityStoreProvider, providesNotificationSettingsLocalEntityStoreProvider);
    this.providesNotificationSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(builder.repositoryModule, notificationSettingsRepositoryImplProvider));
    this.nativeAppSupportRemoteEntityStoreImplProvider = NativeAppSupportRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Despite its name, this field is typed Provider<NativeAppSupportRemoteEntityStore> and holds
    // the remote store from the remote module. The local store goes into the field ending in 2 on
    // the next line.
    this.providesNativeAppSupportLocalEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(builder.remoteEntityStoreModule, nativeAppSupportRemoteEntityStoreImplProvider));
    this.providesNativeAppSupportLocalEntityStoreProvider2 = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(builder.localEntityStoreModule, NativeAppSupportLocalEntityStoreImpl_Factory.create()));
    // The arguments follow the order used for every repository here: network manager, remote
    // store, local store. The first store field is the remote one, whatever its name says.
    this.nativeAppSupportRepositoryImplProvider = NativeAppSupportRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNativeAppSupportLocalEntityStoreProvider, providesNativeAppSupportLocalEntityStoreProvider2);
    this.providesNativeAppSupportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNativeAppSupportRepositoryFactory.create(builder.repositoryModule, nativeAppSupportRepositoryImplProvider));
    this.manageRemoteEntityStoreImplProvider = ManageRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.manageRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, manageRemoteEntityStoreImplProvider));
    this.manageLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));
    // Unlike most repository impls here, ManageRepositoryImpl is scoped on its own. Code asking
    // for the concrete class gets the same object as code asking for ManageRepository.
    this.manageRepositoryImplProvider = DoubleCheck.provider(ManageRepositoryImpl_Factory.create(provideNetworkMangerProvider, manageRemoteEntityStoreProvider, manageLocalEntityStoreProvider));
    this.manageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ManageRepositoryFactory.create(builder.repositoryModule, manageRepositoryImplProvider));
    // Both user photo interactors are scoped and share the same user photo repository and error
    // handler providers. GetUserPhoto is also kept in a typed field, so it can be handed out as a
    // single instance.
    this.getUserPhotoProvider = DoubleCheck.provider(GetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, provideErrorHandlerProvider));
    this.setUserPhotoProvider = DoubleCheck.provider(SetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, provideErrorHandlerProvider));
    // The GTFS remote store is built from the application and the overture REST API only. Unlike
    // the other remote stores here, it gets no coroutine API.
    this.gTFSRemoteEntityStoreImplProvider = GTFSRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);
    this.providesGTFSRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, gTFSRemoteEntityStoreImplProvider));
    // The GTFS local store is the only local store here that takes an argument, the Context
    // provider. That provider must already be assigned. The impl factory is unscoped, and the
    // scoped binding on the next line keeps it to one instance.
    this.gTFSLocalEntityStoreImplProvider = GTFSLocalEntityStoreImpl_Factory.create(providesContextProvider);
    this.providesGTFSLocalEntityStoreImplProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(builder.localEntityStoreModule, gTFSLocalEntityStoreImplProvider));
    this.gTFSRepositoryImplProvider = GTFSRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesGTFSRemoteEntityStoreProvider, providesGTFSLocalEntityStoreImplProvider);
    this.providesGTFSRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesGTFSRepositoryFactory.create(builder.repositoryModule, gTFSRepositoryImplProvider));
    this.fareCappingRemoteEntityStoreImplProvider = FareCappingRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesFareCappingRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, fareCappingRemoteEntityStoreImplProvider));
    this.provideFareCappingLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory.create(builder.localEntityStoreModule, FareCappingLocalEntityStoreImpl_Factory.create()));
    // FareCappingRepositoryImpl is scoped on its own, like ManageRepositoryImpl. The concrete
    // class and the FareCappingRepository binding therefore resolve to one object.
    this.fareCappingRepositoryImplProvider = DoubleCheck.provider(FareCappingRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesFareCappingRemoteEntityStoreProvider, provideFareCappingLocalEntityStoreProvider));
    this.providesFareCappingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFareCappingRepositoryFactory.create(builder.repositoryModule, fareCappingRepositoryImplProvider));
    this.newFiltersRemoteEntityStoreImplProvider = NewFiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesNewFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreImplProvider));
    this.providersNewFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));
    this.newFiltersRepositoryImplProvider = NewFiltersRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNewFiltersRemoteEntityStoreProvider, providersNewFiltersLocalEntityStoreProvider);
    // The repository built from the new filters stores is exposed through the store filters
    // binding. The names on the two sides differ, but it is the same chain.
    this.providesStoreFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(builder.repositoryModule, newFiltersRepositoryImplProvider));
    this.transferPassRemoteEntityStoreImplProvider = TransferPassRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesTransferPassRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, transferPassRemoteEntityStoreImplProvider));
    this.providesTransferPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, TransferPassLocalEntityStoreImpl_Factory.create()));
    this.transferPassRepositoryImplProvider = TransferPassRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesTransferPassRemoteEntityStoreProvider, providesTransferPassLocalEntityStoreProvider);
    this.providesTransferPassRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesTransferPassRepositoryFactory.create(builder.repositoryModule, transferPassRepositoryImplProvider));
  }
}
