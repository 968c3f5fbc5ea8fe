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
import co.tallato.authentication.account_management.AccountManagementViewModel;
import co.tallato.authentication.change_password.ChangePasswordViewModel;
import co.tallato.authentication.voucher_code.VoucherCode;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.local.UserPhotoDbHelper;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.UiModule;
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents_Factory;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase_Factory;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart.AcceptPaymentPresenter_Factory;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelect_Presenter_Factory;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTickets_Presenter_Factory;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.card_history.CardHistoryAdapter;
import co.tallato.domain.interactor.authentication.ChangePinUseCase;
import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase;
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase;
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetInstitutionListUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.TransactionsUseCase;
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;
import co.tallato.domain.interactor.product.send_pass.SendPassUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase;
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;
import co.tallato.manage.ManageCards;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.payment_methods.Payments;
import co.tallato.use_tickets.send_ticket_dialog.SendPassViewModel;
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;
import co.tallato.AssetParser_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl_Factory;
import co.tallato.data.fare_medium.local.FareMediumDbHelper_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl_Factory;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl_Factory;
import co.tallato.data.product.local.ProductsLocalStoreImpl_Factory;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoDbHelper_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.di.modules.ApiModule_ProvidesAPIFactory;
import co.tallato.di.modules.ApiModule_ProvidesAccountRestApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineAccountApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineOvertureApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesOvertureRestApiFactory;
import co.tallato.di.modules.AppModule_ProvidesAnalyticsHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesApplicationFactory;
import co.tallato.di.modules.AppModule_ProvidesContextFactory;
import co.tallato.di.modules.AppModule_ProvidesGooglePayUtilFactory;
import co.tallato.di.modules.AppModule_ProvidesSharedPreferencesFactory;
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
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.model.common.BmErrorHandler_Factory;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl_Factory;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl_Factory;
import co.tallato.tutorial.TutorialManager_Factory;
import dagger.internal.DoubleCheck;
import co.tallato.data.authentication.AuthenticationRepositoryImpl_Factory;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl_Factory;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl_Factory;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl_Factory;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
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
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.base.BaseViewModel;
import co.tallato.base.MasterActivity;
import co.tallato.base.ToolbarActivity;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuViewModel;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_payment_card.AddPaymentCardViewModel;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.appnotification.NotificationViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel_Factory;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.manage_pin.ManagePinViewModel_Factory;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel_Factory;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.authentication.signin.SignInViewModel_Factory;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.autoload.AutoloadViewModel_Factory;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersViewModel;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.card_history.CardHistoryViewModel_Factory;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_Factory;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_Factory;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.init_fare_capping.InitFareCappingViewModel_Factory;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_Factory;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel_Factory;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel_Factory;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel_Factory;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel_Factory;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.manage.upass.UPassValidationViewModel;
import co.tallato.menu.MenuViewModel_Factory;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_Factory;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_Factory;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_Factory;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.rewards.velocia.VelociaRewardsViewModel;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.schedules.SchedulesViewModel_Factory;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_Factory;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_Factory;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_Factory;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel_Factory;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_balance.TransferBalanceViewModel;
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel;
import co.tallato.use_tickets.TicketHistoryViewModel;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.userphoto.AccountPhotoViewModel_Factory;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.voucher_redeem.VoucherRedeemViewModel_Factory;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.base.ToolbarActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivityFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsAdapter_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsPresenter_MembersInjector;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity_MembersInjector;
import co.tallato.menu.MenuViewModel_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.receipt.ReceiptFragment_MembersInjector;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.ImageViewRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.MainActivity_MembersInjector;
import co.tallato.appnotification.NotificationDetailFragmentNew_MembersInjector;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.buy_tickets.BuyProductsAdapter_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersFragment_MembersInjector;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.manage.available_passes.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment_MembersInjector;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment_MembersInjector;
import co.tallato.add_payment_card.AddPaymentCardFragment_MembersInjector;
import co.tallato.add_wallet.AddWalletFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.authentication.signin.SignInFragment_MembersInjector;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.init_fare_capping.InitFareCappingFragment_MembersInjector;
import co.tallato.manage.CardDetailsAdapter_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment_MembersInjector;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment_MembersInjector;
import co.tallato.use_tickets.TicketDetailsFragment_MembersInjector;
import co.tallato.use_tickets.TicketHistoryFragment_MembersInjector;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.buy_tickets.filters.StoreFiltersAdapter;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.fare_capping.FareCappingViewModel_MembersInjector;
import co.tallato.incomm.SelectRetailerViewModel_MembersInjector;
import co.tallato.manage.available_passes.AvailablePassesViewModel_MembersInjector;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment_MembersInjector;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsViewModel_MembersInjector;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptViewModel_MembersInjector;
import co.tallato.settings.SettingsViewModel_MembersInjector;
import co.tallato.ticket_storage.TicketStorageAdapter;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateView;
import dagger.internal.Preconditions;


/**
 * Wires the application's providers, stores, repositories and network
 * objects together for dependency injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module kept from the Builder so the private get methods can ask it for a thread scheduler and
   * a post-execution scheduler on every call. It is assigned in initialize, and those methods only
   * run after the constructor has finished, so it is never read while still null.
   */
  private AppModule appModule;

  /**
   * Cached Context source. It is assigned inside the asset-parser expression at the start of
   * initialize, so it already holds a value when the asset parser, ConfHelper, identifiers,
   * user-account and GTFS local-store factories capture it.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Kept for getConfHelper, which calls this module again for every ConfHelper it hands out.
   * Builder.build refuses to continue without a config module, so this field is non-null after
   * construction.
   */
  private ConfigModule configModule;

  /**
   * Raw-typed provider for the fare-medium database helper. It is wrapped in DoubleCheck, so the
   * cached fare-medium local store built from it reuses one helper object.
   */
  private Provider fareMediumDbHelperProvider;

  /**
   * Concrete fare-medium local store, cached. providesFareMediumLocalEntityStoreProvider passes it
   * through LocalEntityStoreModule to expose the interface type that the repository expects.
   */
  private Provider<FareMediumLocalEntityStoreImpl>
      fareMediumLocalEntityStoreImplProvider;

  /**
   * One Gson object shared by all four Retrofit instances and by the activities, fragments and
   * adapters that receive Gson through member injection.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Interface-typed fare-medium remote store. It is cached, so the fare-medium repository always
   * works against a single store.
   */
  private Provider<FareMediumRemoteEntityStore>
      providesFareMediumRemoteEntityStoreProvider;

  /**
   * Account REST API built on the account Retrofit. In this class only the authentication remote
   * store reads it, in initialize2.
   */
  private Provider<AccountRestApi> providesAccountRestApiProvider;

  /**
   * Retrofit for the account endpoints, built from the shared OkHttp client and the shared Gson.
   */
  private Provider<Retrofit> provideAccountRetrofitProvider;

  /**
   * Single OkHttpClient built on the cached HTTP cache. Every Retrofit instance here is built from
   * it, so all API calls share its connection pool and response cache.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * HTTP cache created from the Application. It is cached so the client is always built with the
   * same Cache object.
   */
  private Provider<Cache> providesOkHttpCacheProvider;

  /**
   * Cached Application and the most widely used dependency here: remote stores, database helpers,
   * scheduler-based use cases and every base view-model injection read it.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * REST API built on the Overture Retrofit. Each remote entity store implementation wired in this
   * class receives it.
   */
  private Provider<OvertureRestApi> providesOvertureRestApiProvider;

  /**
   * Retrofit behind both the Overture REST API and the API object that BMNetwork is built from.
   */
  private Provider<Retrofit> provideOvertureRetrofitProvider;

  /**
   * Interface-typed product remote store, fed from the cached ProductsRemoteStoreImpl.
   */
  private Provider<ProductsRemoteEntityStore>
      productsRemoteEntityStoreProvider;

  /**
   * Interface-typed product local store, fed from the cached ProductsLocalStoreImpl.
   */
  private Provider<ProductsLocalEntityStore>
      productsLocalEntityStoreProvider;

  /**
   * Cached manage remote store read by the manage repository implementation.
   */
  private Provider<ManageRemoteEntityStore>
      manageRemoteEntityStoreProvider;

  /**
   * Uncached factory for the manage remote store implementation. Only the cached
   * manageRemoteEntityStoreProvider consumes it, and that wrapper keeps the first store it
   * receives.
   */
  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreImplProvider;

  /**
   * Cached manage local store, made from a no-argument implementation factory.
   */
  private Provider<ManageLocalEntityStore>
      manageLocalEntityStoreProvider;

  /**
   * API object built on the Overture Retrofit. Its only consumer in this class is the BMNetwork
   * factory.
   */
  private Provider<API> providesAPIProvider;

  /**
   * Shared BMNetwork built from the Application and the API. Presenters, the purchase use cases
   * and several view models all receive this same instance.
   */
  private Provider<BMNetwork> providesBmNetworkProvider;

  /**
   * Cached passes repository. The UseTickets transfer use case and the unattached-pass and
   * attach-pass use cases read it.
   */
  private Provider<PassesRepository> providesPassesRepositoryProvider;

  /**
   * Payments local store built from a no-argument implementation, cached.
   */
  private Provider<PaymentsLocalEntityStore>
      paymentsLocalEntityStoreProvider;

  /**
   * Cached payments remote store that wraps the uncached implementation factory declared next.
   */
  private Provider<PaymentsRemoteEntityStore>
      paymentsRemoteEntityStoreProvider;

  /**
   * Uncached payments remote store factory. It takes the Application, the REST API and the
   * coroutine Overture API.
   */
  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  /**
   * Cached payments repository implementation. paymentsRepositoryProvider exposes it under the
   * interface type.
   */
  private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

  /**
   * Payments repository read by the payment-method, PayPal, wallet, retailer, barcode and
   * wallet-autoload use cases.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * One analytics adapter built from the Application. Most activities, fragments and adapters
   * receive it, as do the notification and ticket-storage view models.
   */
  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  /**
   * Cached BmErrorHandler. The security-question, voucher-redeem, PIN, institution, U-Pass,
   * store-filter, transfer-pass and rewards-login use cases take this handler instead of the
   * ErrorHandler from AppModule.
   */
  private Provider<BmErrorHandler> bmErrorHandlerProvider;

  /**
   * Cached passes local store made from a no-argument implementation.
   */
  private Provider<PassesLocalEntityStore> providesPassLocalEntityStoreProvider;

  /**
   * Cached passes remote store that wraps passesRemoteEntityStoreImplProvider.
   */
  private Provider<PassesRemoteEntityStore>
      providesPassesRemoteEntityStoreProvider;

  /**
   * Uncached passes remote store factory. It takes the Application, the REST API and the coroutine
   * Overture API.
   */
  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  /**
   * Cached user-photo local store. It wraps the concrete store that owns the user-photo database
   * helper.
   */
  private Provider<UserPhotoLocalEntityStore>
      providesUserPhotoLocalEntityStoreProvider;

  /**
   * Cached user-photo remote store.
   */
  private Provider<UserPhotoRemoteEntityStore>
      providesUserPhotoRemoteEntityStoreProvider;

  /**
   * Cached user-photo repository. GetUserPhoto, SetUserPhoto and GetUserPhotoStatus are all built
   * on it.
   */
  private Provider<UserPhotoRepository> providesUserPhotoRepositoryProvider;

  /**
   * Cached RxUtils from NetworkModule. Every base fragment injection receives it, as do the
   * presenters that use it.
   */
  private Provider<RxUtils> providesRxUtilsProvider;

  /**
   * Cached GetUserPhoto use case. The get methods build most use cases afresh, but this one is
   * created once, so every AccountPhotoViewModel shares it.
   */
  private Provider<GetUserPhoto> getUserPhotoProvider;

  /**
   * Cached photo-status use case. Every UseTickets presenter receives the same instance.
   */
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  /**
   * ErrorHandler from AppModule, cached. It is assigned near the start of initialize2, before
   * GetUserPhoto and SetUserPhoto capture it.
   */
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  /**
   * Cached GTFS local store from LocalEntityStoreModule.
   */
  private Provider<GTFSLocalEntityStore> providesGTFSLocalEntityStoreImplProvider;

  /**
   * Cached GTFS remote store.
   */
  private Provider<GTFSRemoteEntityStore> providesGTFSRemoteEntityStoreProvider;

  /**
   * Cached GTFS repository read by the four schedule use cases.
   */
  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  /**
   * Cached notification local store from LocalEntityStoreModule.
   */
  private Provider<NotificationLocalEntityStore> providesNotificationLocalEntityStoreProvider;

  /**
   * Cached notification remote store from RemoteEntityStoreModule.
   */
  private Provider<NotificationRemoteEntityStore> providesNotificationRemoteEntityStoreProvider;

  /**
   * Cached notification repository read by the unread-count, list and mark-as-read use cases.
   */
  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  /**
   * Cached authentication local store made from a no-argument implementation.
   */
  private Provider<AuthenticationLocalEntityStore> providesAuthenticationLocalEntityStoreProvider;

  /**
   * Cached authentication remote store. It wraps the implementation that talks to both the account
   * and the Overture APIs.
   */
  private Provider<AuthenticationRemoteEntityStore> providesAuthenticationRemoteEntityStoreProvider;

  /**
   * Cached authentication repository. The password, user, voucher-code, account-deletion, PIN,
   * sign-in, sign-up and rewards-login use cases read it.
   */
  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  /**
   * Cached ticket-history local store.
   */
  private Provider<TicketHistoryLocalEntityStore> providesTicketHistoryLocalEntityStoreProvider;

  /**
   * Ticket-history remote store, filled from the module's history-passes method in initialize2.
   */
  private Provider<TicketHistoryRemoteEntityStore> providesHistoryPassesRemoteEntityStoreProvider;

  /**
   * Cached ticket-history repository behind TicketHistoryUseCase.
   */
  private Provider<TicketHistoryRepository> providesTicketHistoryRepositoryProvider;

  /**
   * SharedPreferences from the Application, cached. The fare-medium remote store, the tutorial
   * manager, presenters, fragments and the autoload view model share it.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Cached notification database helper, used by the concrete notification local store.
   */
  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  /**
   * Cached concrete notification local store built from the Application and the helper.
   */
  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  /**
   * Uncached notification remote store factory. The cached interface provider keeps its first
   * result.
   */
  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  /**
   * Cached notification repository implementation.
   */
  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  /**
   * Cached product remote store implementation. Unlike most remote stores here, it takes no
   * coroutine API.
   */
  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImplProvider;

  /**
   * Cached product local store implementation with no dependencies.
   */
  private Provider<ProductsLocalStoreImpl> productsLocalStoreImplProvider;

  /**
   * Cached product repository implementation.
   */
  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  /**
   * Cached product repository read by every order, payment-URL, PayPal-token, promo-code and
   * accepted-payment use case.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * Uncached factory for the GTFS local store, built from the Context only.
   */
  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  /**
   * Uncached factory for the GTFS remote store, built from the Application and the REST API only.
   */
  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  /**
   * Uncached GTFS repository factory. providesGTFSRepositoryProvider caches its result.
   */
  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  /**
   * Cached discount remote store.
   */
  private Provider<DiscountRemoteEntityStore> providesDiscountsRemoteEntityStoreProvider;

  /**
   * Cached discount local store.
   */
  private Provider<DiscountLocalEntityStore> providesDiscountLocalEntityStoreProvider;

  /**
   * Cached discount repository. Only the discount calculation use case reads it.
   */
  private Provider<DiscountRepository> providesDiscountRepositoryProvider;

  /**
   * Cached send-pass remote store.
   */
  private Provider<SendPassRemoteEntityStore> providesSendPassRemoteEntityStoreProvider;

  /**
   * Cached send-pass local store.
   */
  private Provider<SendPassLocalEntityStore> providesSendPassLocalEntityStoreProvider;

  /**
   * Cached send-pass repository behind SendPassUseCase.
   */
  private Provider<SendPassRepository> providesSendPassRepositoryProvider;

  /**
   * Cached credit-pass local store.
   */
  private Provider<CreditPassLocalEntityStore> providesCreditPassLocalEntityStoreProvider;

  /**
   * Cached credit-pass remote store.
   */
  private Provider<CreditPassRemoteEntityStore> providesCreditPassRemoteEntityStoreProvider;

  /**
   * Cached credit-pass repository behind CreditPassUseCase.
   */
  private Provider<CreditPassRepository> providesCreditPassRepositoryProvider;

  /**
   * Cached new-filters local store.
   */
  private Provider<NewFiltersLocalEntityStore> providersNewFiltersLocalEntityStoreProvider;

  /**
   * Cached new-filters remote store.
   */
  private Provider<NewFiltersRemoteEntityStore> providesNewFiltersRemoteEntityStoreProvider;

  /**
   * Cached store-filter repository, built from the new-filters repository implementation.
   */
  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  /**
   * Cached GooglePayUtil from AppModule, shared by the purchase presenters and fragments.
   */
  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  /**
   * Uncached factory handed only to GetUserPhotoStatus. The get methods bypass it and call the
   * static proxy on appModule directly.
   */
  private AppModule_ProvidesPostExecutionSchedulerFactory providesPostExecutionSchedulerProvider;

  /**
   * Thread-scheduler factory with the same arrangement: only GetUserPhotoStatus receives this
   * provider.
   */
  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerProvider;

  /**
   * Second Overture Retrofit, built from the same client and Gson, used only for the coroutine
   * Overture API.
   */
  private Provider<Retrofit> provideCoroutineOvertureRetrofitProvider;

  /**
   * Second account Retrofit, used only for the coroutine account API.
   */
  private Provider<Retrofit> provideCoroutineAccountRetrofitProvider;

  /**
   * Coroutine Overture API. Every remote store except the product, GTFS and authentication stores
   * receives it.
   */
  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  /**
   * Cached resend-receipt remote store.
   */
  private Provider<ResendReceiptRemoteEntityStore> providesResendReceiptRemoteEntityStoreProvider;

  /**
   * Cached resend-receipt local store.
   */
  private Provider<ResendReceiptLocalEntityStore> providesResendReceiptLocalEntityStoreProvider;

  /**
   * Cached resend-receipt repository read by ResendReceiptUseCase.
   */
  private Provider<ResendReceiptRepository> providesResendReceiptRepositoryProvider;

  /**
   * Cached fare-medium repository implementation.
   */
  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  /**
   * Uncached passes repository factory. The cached providesPassesRepositoryProvider keeps its
   * first result.
   */
  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  /**
   * Uncached credit-pass repository factory.
   */
  private CreditPassRepositoryImpl_Factory creditPassRepositoryImplProvider;

  /**
   * Cached transfer-pass repository read by TransferPassUseCase.
   */
  private Provider<TransferPassRepository> providesTransferPassRepositoryProvider;

  /**
   * Cached transfer-pass local store.
   */
  private Provider<TransferPassLocalEntityStore> providesTransferPassLocalEntityStoreProvider;

  /**
   * Cached transfer-pass remote store.
   */
  private Provider<TransferPassRemoteEntityStore> providesTransferPassRemoteEntityStoreProvider;

  /**
   * Uncached credit-pass remote store factory.
   */
  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreImplProvider;

  /**
   * Cached voucher-redeem local store.
   */
  private Provider<VoucherRedeemLocalEntityStore> providesVoucherRedeemLocalEntityStoreProvider;

  /**
   * Cached authentication remote store implementation.
   */
  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  /**
   * Cached authentication repository implementation.
   */
  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  /**
   * Uncached notification-settings remote store factory.
   */
  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreImplProvider;

  /**
   * Cached notification-settings local store.
   */
  private Provider<NotificationSettingsLocalEntityStore> providesNotificationSettingsLocalEntityStoreProvider;

  /**
   * Cached notification-settings remote store.
   */
  private Provider<NotificationSettingsRemoteEntityStore> providesNotificationSettingsRemoteEntityStoreProvider;

  /**
   * Uncached notification-settings repository factory.
   */
  private NotificationSettingsRepositoryImpl_Factory notificationSettingsRepositoryImplProvider;

  /**
   * Cached notification-settings repository read by the get-settings and update-permissions use
   * cases.
   */
  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  /**
   * Cached subscriptions local store.
   */
  private Provider<SubscriptionsLocalEntityStore> providesSubscriptionsLocalEntityStoreProvider;

  /**
   * Cached subscriptions remote store.
   */
  private Provider<SubscriptionsRemoteEntityStore> providesSubscriptionsRemoteEntityStoreProvider;

  /**
   * Cached subscriptions repository. Both the list and the cancel subscription use cases read it.
   */
  private Provider<SubscriptionsRepository> providesProvider;

  /**
   * Cached order-history local store.
   */
  private Provider<OrderHistoryLocalEntityStore> providesOrderHistoryLocalEntityStoreProvider;

  /**
   * Uncached order-history remote store factory.
   */
  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  /**
   * Cached order-history remote store.
   */
  private Provider<OrderHistoryRemoteEntityStore> providesOrderHistoryRemoteEntityStoreProvider;

  /**
   * Uncached order-history repository factory.
   */
  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  /**
   * Cached order-history repository behind OrderHistoryUseCase.
   */
  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  /**
   * Coroutine account API. Only the authentication remote store reads it.
   */
  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  /**
   * Cached identifiers database helper built from the Context.
   */
  private Provider<IdentifiersDbHelper> identifiersDbHelperProvider;

  /**
   * Cached identifiers DAO built from the helper and the Context.
   */
  private Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  /**
   * Cached identifiers local store built from the DAO and the Context.
   */
  private Provider<IdentifiersLocalEntityStoreImpl> identifiersLocalEntityStoreImplProvider;

  /**
   * Cached identifiers repository implementation built from the local store.
   */
  private Provider<IdentifiersRepositoryImpl> identifiersRepositoryImplProvider;

  /**
   * Cached identifiers repository. The authentication remote store, the user-account DAO,
   * MainActivity, the sign-in view model and two row holders read it.
   */
  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  /**
   * Cached user-account repository. MainActivity, SingleItemRowHolder and the sign-in and sign-up
   * view models read it.
   */
  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  /**
   * Cached AssetParser built from the Context. Each ConfHelper is built with it, and the splash
   * screen and the add-card fragment receive it directly.
   */
  private Provider<AssetParser> assetParserProvider;

  /**
   * Cached manage repository implementation.
   */
  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  /**
   * Cached manage repository. The fare-capping setup, card-category, virtual-card, linking,
   * transaction, institution, U-Pass and fare-medium autoload use cases read it.
   */
  private Provider<ManageRepository> manageRepositoryProvider;

  /**
   * Cached PassViewFactory from UiModule, shared by the ticket adapters.
   */
  private Provider<PassViewFactory> providePassViewFactoryProvider;

  /**
   * Uncached new-filters remote store factory.
   */
  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  /**
   * Uncached new-filters repository factory.
   */
  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  /**
   * Holds the native-app-support local store, which is passed as the repository's third argument.
   */
  private Provider<NativeAppSupportLocalEntityStore> providesNativeAppSupportLocalEntityStoreProvider2;

  /**
   * Uncached native-app-support remote store factory.
   */
  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreImplProvider;

  /**
   * Holds the native-app-support remote store wrapped through RemoteEntityStoreModule. The
   * repository factory receives it as its second argument.
   */
  private Provider<NativeAppSupportRemoteEntityStore> providesNativeAppSupportLocalEntityStoreProvider;

  /**
   * Uncached native-app-support repository factory.
   */
  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryImplProvider;

  /**
   * Cached native-app-support repository behind NativeAppSupportUseCase.
   */
  private Provider<NativeAppSupportRepository> providesNativeAppSupportRepositoryProvider;

  /**
   * Cached fare-capping local store.
   */
  private Provider<FareCappingLocalEntityStore> provideFareCappingLocalEntityStoreProvider;

  /**
   * Uncached fare-capping remote store factory.
   */
  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreImplProvider;

  /**
   * Cached fare-capping remote store.
   */
  private Provider<FareCappingRemoteEntityStore> providesFareCappingRemoteEntityStoreProvider;

  /**
   * Uncached fare-medium remote store factory. Besides the usual three inputs it takes
   * SharedPreferences.
   */
  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  /**
   * Cached fare-medium local store under the interface type.
   */
  private Provider<FareMediumLocalEntityStore> providesFareMediumLocalEntityStoreProvider;

  /**
   * Cached fare-capping repository implementation.
   */
  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;

  /**
   * Cached fare-capping repository behind GetFareCappingUseCase.
   */
  private Provider<FareCappingRepository> providesFareCappingRepositoryProvider;

  /**
   * Cached fare-medium repository. GetFareMedia, GetFareMediumContents and the virtual-card,
   * state, removal, autoload-config and balance use cases read it.
   */
  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  /**
   * Cached security-question local store.
   */
  private Provider<SecurityQuestionLocalEntityStore> providesSecurityLocalEntityStoreProvider;

  /**
   * Cached security-question remote store.
   */
  private Provider<SecurityQuestionRemoteEntityStore> providesSecurityRemoteEntityStoreProvider;

  /**
   * Cached security-question repository read by the three security-question use cases.
   */
  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  /**
   * Cached NetworkManager built from the Application. Every feature repository except the
   * identifiers and user-account ones takes it as its first argument, and CustomerMobileApp
   * receives the same instance.
   */
  private Provider<NetworkManager> provideNetworkMangerProvider;

  /**
   * Cached form validator with no dependencies, given to each FormlyAdapter.
   */
  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  /**
   * Uncached ConfHelper factory. In this class it is used only to build the TutorialManager.
   */
  private ConfigModule_ProvideConfHelperFactory provideConfHelperProvider;

  /**
   * Uncached discount remote store factory.
   */
  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreImplProvider;

  /**
   * Uncached discount repository factory.
   */
  private DiscountRepositoryImpl_Factory discountRepositoryImplProvider;


  /**
   * One event bus for the whole graph. The presenters, fragments, row holders and send-ticket
   * dialog that post to it or listen on it all share this instance.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  /**
   * Uncached user-account database helper factory. It is reached only through the cached
   * user-account DAO.
   */
  private UserAccountDbHelper_Factory userAccountDbHelperProvider;

  /**
   * Cached user-account DAO. It also takes the identifiers repository.
   */
  private Provider<UserAccountDaoImpl> userAccountDaoImplProvider;

  /**
   * Cached user-account local store.
   */
  private Provider<UserAccountLocalEntityStoreImpl> userAccountLocalEntityStoreImplProvider;

  /**
   * Cached user-account repository implementation.
   */
  private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;

  /**
   * Kept so that each view-model injector can ask it for the coroutine IO and UI scopes on every
   * call.
   */
  private UiModule uiModule;

  /**
   * Uncached user-photo remote store factory.
   */
  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreImplProvider;

  /**
   * Cached user-photo database helper.
   */
  private Provider<UserPhotoDbHelper> userPhotoDbHelperProvider;

  /**
   * Cached concrete user-photo local store.
   */
  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImplProvider;

  /**
   * Cached user-photo repository implementation.
   */
  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImplProvider;

  /**
   * Cached SetUserPhoto use case, shared by every AccountPhotoViewModel.
   */
  private Provider<SetUserPhoto> setUserPhotoProvider;

  /**
   * Uncached security-question repository factory.
   */
  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryImplProvider;

  /**
   * Uncached security-question remote store factory.
   */
  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreImplProvider;

  /**
   * Cached voucher-redeem remote store.
   */
  private Provider<VoucherRedeemRemoteEntityStore> providesVoucherRedeemRemoteEntityStoreProvider;

  /**
   * Cached voucher-redeem repository behind VoucherRedeemUseCase.
   */
  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  /**
   * Uncached resend-receipt remote store factory.
   */
  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory resendReceiptRemoteRemoteEntityStoreImplProvider;

  /**
   * Uncached resend-receipt repository factory.
   */
  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryImplProvider;

  /**
   * Uncached send-pass remote store factory.
   */
  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreImplProvider;

  /**
   * Uncached send-pass repository factory.
   */
  private SendPassRepositoryImpl_Factory sendPassRepositoryImplProvider;

  /**
   * Uncached transfer-pass remote store factory.
   */
  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreImplProvider;

  /**
   * Uncached transfer-pass repository factory.
   */
  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplProvider;

  /**
   * Uncached ticket-history remote store factory.
   */
  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreImplProvider;

  /**
   * Uncached ticket-history repository factory.
   */
  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplProvider;

  /**
   * Uncached subscriptions remote store factory.
   */
  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreImplProvider;

  /**
   * Uncached subscriptions repository factory.
   */
  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  /**
   * Uncached voucher-redeem remote store factory.
   */
  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreImplProvider;

  /**
   * Uncached voucher-redeem repository factory.
   */
  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  /**
   * Cached TutorialManager. The splash screen and the ticket fragments share one manager.
   */
  private Provider<TutorialManager> tutorialManagerProvider;

  /**
   * Runs the two setup passes in a fixed order. initialize2 reads providers that initialize
   * assigns, such as the network manager, the REST APIs, the identifiers repository and the
   * Application. If the calls were swapped, those factories would capture null providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for building the component. Callers must set the app, config and network modules
   * before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Asks the config module for a ConfHelper on every call, passing the cached Context and
   * AssetParser. This class keeps no copy, so each member that receives one gets the result of its
   * own call. Example: injecting UseTicketsAvailableFragment calls this four times, twice directly
   * and twice through the presenter and its security-question checker.
   */
  private ConfHelper getConfHelper() {
    return ConfigModule_ProvideConfHelperFactory.proxyProvideConfHelper(configModule, providesContextProvider.get(), assetParserProvider.get());
  }

  /**
   * Pattern for the scheduler-based use cases: the cached repository, then a thread scheduler and
   * a post-execution scheduler requested straight from appModule, then the Application. Each call
   * builds a new use case, and the UseTickets presenter and TicketHistoryViewModel each receive
   * their own.
   */
  private ResendReceiptUseCase getResendReceiptUseCase() {
    return new ResendReceiptUseCase(providesResendReceiptRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Runs on the passes repository rather than on the transfer-pass repository that
   * getTransferPassUseCase uses. Only the UseTickets presenter receives it.
   */
  private TransferPassUseCaseV1 getTransferPassUseCaseV1() {
    return new TransferPassUseCaseV1(providesPassesRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the cached notification repository. Only the UseTickets presenter receives it.
   */
  private GetUnreadNotificationsCount getGetUnreadNotificationsCount() {
    return new GetUnreadNotificationsCount(providesNotificationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built through its factory's static constructor. The UseTickets presenter, the ManageCards
   * presenter, the transfer-balance view model and the attach-pass view model each get a separate
   * instance over the one fare-medium repository.
   */
  private GetFareMedia getGetFareMedia() {
    return GetFareMedia_Factory.newGetFareMedia(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Requested by the UseTickets presenter, the ManageCards presenter and AvailablePassesViewModel,
   * each receiving a new instance over the shared fare-medium repository.
   */
  private GetFareMediumContents getGetFareMediumContents() {
    return GetFareMediumContents_Factory.newGetFareMediumContents(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Two-argument form used for coroutine-style use cases: the repository plus the shared
   * BmErrorHandler, with no schedulers or Application.
   */
  private UserSecurityQuestionUseCase getUserSecurityQuestionUseCase() {
    return new UserSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Combines a new security-question use case with a new ConfHelper. The UseTickets presenter, the
   * ManageCards presenter and the settings view model each receive their own checker.
   */
  private UserSecurityQuestionChecker getUserSecurityQuestionChecker() {
    return new UserSecurityQuestionChecker(getUserSecurityQuestionUseCase(), getConfHelper());
  }

  /**
   * Built on the cached credit-pass repository. Only the UseTickets presenter receives it.
   */
  private CreditPassUseCase getCreditPassUseCase() {
    return new CreditPassUseCase(providesCreditPassRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Creates a UseTickets presenter through its no-argument constructor, then fills its fourteen
   * members in injectPresenter. Each of the three fragments that asks for one gets its own
   * presenter, so they share no presenter state, only the cached objects inside it.
   */
  private UseTickets.Presenter getPresenter() {
    return injectPresenter(UseTickets_Presenter_Factory.newPresenter());
  }

  /**
   * Built on the product repository. The accept-payment presenter, the Payments presenter,
   * BuyTicketsPresenter and the autoload view model each receive a separate instance.
   */
  private GetAcceptedPaymentMethodsUseCase getGetAcceptedPaymentMethodsUseCase() {
    return new GetAcceptedPaymentMethodsUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Besides the usual repository, schedulers and Application, it also takes the shared BMNetwork,
   * as CardPurchaseUseCase does.
   */
  private PurchaseOrderUseCase getPurchaseOrderUseCase() {
    return PurchaseOrderUseCase_Factory.newPurchaseOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), providesBmNetworkProvider.get());
  }

  /**
   * Built fresh for each caller. GetPaymentUrlUseCase and CardPurchaseUseCase each embed their own
   * copy.
   */
  private MakePaymentUseCase getMakePaymentUseCase() {
    return new MakePaymentUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Takes a newly built MakePaymentUseCase as its last argument, so each payment-URL use case owns
   * exactly one payment use case.
   */
  private GetPaymentUrlUseCase getGetPaymentUrlUseCase() {
    return new GetPaymentUrlUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getMakePaymentUseCase());
  }

  /**
   * Requested by getCardPurchaseUseCase and again directly by getAcceptPaymentPresenter, so one
   * accept-payment presenter ends up holding two separate CreateOrderUseCase objects.
   */
  private CreateOrderUseCase getCreateOrderUseCase() {
    return new CreateOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Composed use case: it receives its own new CreateOrderUseCase and MakePaymentUseCase plus the
   * shared BMNetwork, on top of the repository, schedulers and Application.
   */
  private CardPurchaseUseCase getCardPurchaseUseCase() {
    return new CardPurchaseUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getCreateOrderUseCase(), getMakePaymentUseCase(), providesBmNetworkProvider.get());
  }

  /**
   * Built on the product repository. Both the accept-payment presenter and
   * AddPaymentMethodsViewModel request it.
   */
  private GetPayPalTokenUseCase getGetPayPalTokenUseCase() {
    return new GetPayPalTokenUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the product repository. Only the accept-payment presenter receives it.
   */
  private ApplyPromoCodeUseCase getApplyPromoCodeUseCase() {
    return new ApplyPromoCodeUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the payments repository. The accept-payment presenter, the Payments presenter,
   * DeleteAccountViewModel and the autoload view model each get their own.
   */
  private GetPaymentMethodsUseCase getGetPaymentMethodsUseCase() {
    return new GetPaymentMethodsUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the payments repository. Only the accept-payment presenter receives it.
   */
  private GetWalletLoadMoneyConfigUseCase getGetWalletLoadMoneyConfigUseCase() {
    return new GetWalletLoadMoneyConfigUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The sole reader of the discount repository. Only the accept-payment presenter receives it.
   */
  private DiscountCalculationUseCase getDiscountCalculationUseCase() {
    return new DiscountCalculationUseCase(providesDiscountRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Builds the accept-payment presenter from fifteen arguments in the order its factory expects.
   * Trace: one call reaches getMakePaymentUseCase twice, once through getGetPaymentUrlUseCase and
   * once inside getCardPurchaseUseCase. It also reaches getCreateOrderUseCase twice, inside
   * getCardPurchaseUseCase and directly as the eighth argument. The network, preferences, Google
   * Pay and event bus arguments are the shared cached objects.
   */
  private AcceptPaymentPresenter getAcceptPaymentPresenter() {
    return AcceptPaymentPresenter_Factory.newAcceptPaymentPresenter(getConfHelper(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), providesGooglePayUtilProvider.get(), getPurchaseOrderUseCase(), getGetPaymentUrlUseCase(), getCardPurchaseUseCase(), getCreateOrderUseCase(), getGetPayPalTokenUseCase(), getGetAcceptedPaymentMethodsUseCase(), getApplyPromoCodeUseCase(), getGetPaymentMethodsUseCase(), getGetWalletLoadMoneyConfigUseCase(), rxEventBusProvider.get(), getDiscountCalculationUseCase());
  }

  /**
   * MultiSelect presenter built with BMNetwork and the event bus, then member-injected. The bus
   * therefore reaches it twice, by constructor and by member, both times as the same cached
   * instance.
   */
  private MultiSelect.Presenter getPresenter2() {
    return injectPresenter2(MultiSelect_Presenter_Factory.newPresenter(providesBmNetworkProvider.get(), rxEventBusProvider.get()));
  }

  /**
   * Built on the authentication repository, used by ChangePasswordViewModel.
   */
  private ChangePasswordUseCase getChangePasswordUseCase() {
    return new ChangePasswordUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * New view model per ChangePasswordFragment injection, with its own ConfHelper and its own
   * change-password use case.
   */
  private ChangePasswordViewModel getChangePasswordViewModel() {
    return new ChangePasswordViewModel(getConfHelper(), getChangePasswordUseCase());
  }

  /**
   * Built on the authentication repository, used by AccountManagementViewModel.
   */
  private UpdateUser getUpdateUser() {
    return new UpdateUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the authentication repository, used by AccountManagementViewModel alongside
   * UpdateUser.
   */
  private GetUser getGetUser() {
    return new GetUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * New view model per AccountManagementFragment injection, combining a ConfHelper with new
   * UpdateUser and GetUser use cases.
   */
  private AccountManagementViewModel getAccountManagementViewModel() {
    return new AccountManagementViewModel(getConfHelper(), getUpdateUser(), getGetUser());
  }

  /**
   * Built on the authentication repository, used by the voucher-code presenter.
   */
  private SubmitVoucherCode getSubmitVoucherCode() {
    return new SubmitVoucherCode(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Voucher-code presenter built directly with its constructor. It receives a ConfHelper, the
   * shared RxUtils and a new SubmitVoucherCode.
   */
  private VoucherCode.Presenter getPresenter3() {
    return new VoucherCode.Presenter(getConfHelper(), providesRxUtilsProvider.get(), getSubmitVoucherCode());
  }

  /**
   * Built on the payments repository, used by the Payments presenter.
   */
  private DeletePayPalAccountUseCase getDeletePayPalAccountUseCase() {
    return new DeletePayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }


  /**
   * Built on the payments repository, used by the Payments presenter.
   */
  private DeletePaymentMethodUseCase getDeletePaymentMethodUseCase() {
    return new DeletePaymentMethodUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Payments presenter from seven arguments. The PayPal-deletion, payment-method, accepted-method
   * and deletion use cases are new, while BMNetwork and GooglePayUtil are shared.
   */
  private Payments.Presenter getPresenter4() {
    return new Payments.Presenter(providesBmNetworkProvider.get(), getDeletePayPalAccountUseCase(), providesGooglePayUtilProvider.get(), getGetPaymentMethodsUseCase(), getGetAcceptedPaymentMethodsUseCase(), getDeletePaymentMethodUseCase(), getConfHelper());
  }

  /**
   * ManageCards presenter through its factory. It reuses GetFareMedia, GetFareMediumContents and a
   * security-question checker, each built new for this presenter.
   */
  private ManageCards.Presenter getPresenter5() {
    return ManageCards_Presenter_Factory.newPresenter(providesRxUtilsProvider.get(), getConfHelper(), getGetFareMedia(), getGetFareMediumContents(), getUserSecurityQuestionChecker());
  }

  /**
   * New adapter per CardHistoryFragment injection, holding its own ConfHelper.
   */
  private CardHistoryAdapter getCardHistoryAdapter() {
    return new CardHistoryAdapter(getConfHelper());
  }

  /**
   * Built on the authentication repository, used by DeleteAccountViewModel.
   */
  private DeleteAccountUseCase getDeleteAccountUseCase() {
    return new DeleteAccountUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * New view model per DeleteAccountFragment injection. It combines account deletion with
   * payment-method lookup and a ConfHelper.
   */
  private DeleteAccountViewModel getDeleteAccountViewModel() {
    return new DeleteAccountViewModel(getDeleteAccountUseCase(), getGetPaymentMethodsUseCase(), getConfHelper());
  }

  /**
   * New adapter per DeleteAccountFragment injection, separate from the one the view model might
   * use.
   */
  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(getConfHelper());
  }

  /**
   * Built on the send-pass repository, used only by SendPassViewModel.
   */
  private SendPassUseCase getSendPassUseCase() {
    return new SendPassUseCase(providesSendPassRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * View model handed to SendTicketToUserDialog through member injection, with its own send-pass
   * use case.
   */
  private SendPassViewModel getSendPassViewModel() {
    return new SendPassViewModel(getSendPassUseCase());
  }

  /**
   * Built on the fare-medium repository with the ErrorHandler from AppModule. Both the
   * block/unblock and the remove-physical view models receive one through member injection.
   */
  private UpdateFareMediumStateUseCase getUpdateFareMediumStateUseCase() {
    return new UpdateFareMediumStateUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the payments repository, used only by AddPaymentMethodsViewModel.
   */
  private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
    return new AddPayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the payments repository. AddPaymentMethodsViewModel and AddPaymentCardViewModel each
   * receive their own.
   */
  private AddPaymentMethodV2UseCase getAddPaymentMethodV2UseCase() {
    return new AddPaymentMethodV2UseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the order-history repository, used only by OrderHistoryViewModel.
   */
  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(providesOrderHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads the subscriptions repository held in providesProvider.
   */
  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads the same cached subscriptions repository as the list use case, so listing and cancelling
   * work on one repository object.
   */
  private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
    return new CancelSubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the payments repository, used only by AddWalletViewModel.
   */
  private CreateWalletUseCase getCreateWalletUseCase() {
    return new CreateWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Two-argument form with the shared BmErrorHandler. Only VoucherRedeemViewModel receives it.
   */
  private VoucherRedeemUseCase getVoucherRedeemUseCase() {
    return new VoucherRedeemUseCase(providesVoucherRedeemRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Built on the fare-medium repository, paired with the transfer use case in
   * TransferVirtualCardViewModel.
   */
  private GetAllVirtualCardsUseCase getGetAllVirtualCardsUseCase() {
    return new GetAllVirtualCardsUseCase(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built on the fare-medium repository, used only by TransferVirtualCardViewModel.
   */
  private TransferVirtualCardUseCase getTransferVirtualCardUseCase() {
    return new TransferVirtualCardUseCase(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built with the AppModule ErrorHandler. Both NotificationViewModel and SignInViewModel request
   * it, each receiving a separate instance.
   */
  private GetNotificationsUseCase getGetNotificationsUseCase() {
    return new GetNotificationsUseCase(providesNotificationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the notification repository, used only by NotificationViewModel.
   */
  private MarkNotificationAsReadUseCase getMarkNotificationAsReadUseCase() {
    return new MarkNotificationAsReadUseCase(providesNotificationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the fare-medium repository, used only by RemovePhysicalFareMediumViewModel.
   */
  private RemoveFareMediumUseCase getRemoveFareMediumUseCase() {
    return new RemoveFareMediumUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the ticket-history repository, paired with the resend-receipt use case in
   * TicketHistoryViewModel.
   */
  private TicketHistoryUseCase getTicketHistoryUseCase() {
    return new TicketHistoryUseCase(providesTicketHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reaches NotificationSettingsViewModel through member injection, not through its constructor.
   */
  private GetNotificationSettingsUseCase getGetNotificationSettingsUseCase() {
    return new GetNotificationSettingsUseCase(providesNotificationSettingsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Reaches NotificationSettingsViewModel through member injection, right after the get-settings
   * use case.
   */
  private UpdateNotificationPermissionsUseCase getUpdateNotificationPermissionsUseCase() {
    return new UpdateNotificationPermissionsUseCase(providesNotificationSettingsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Reaches NativeAppSupportViewModel through member injection.
   */
  private NativeAppSupportUseCase getNativeAppSupportUseCase() {
    return new NativeAppSupportUseCase(providesNativeAppSupportRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository rather than on the fare-capping repository. Only
   * InitFareCappingViewModel receives it.
   */
  private GetInitFareCappingUseCase getGetInitFareCappingUseCase() {
    return new GetInitFareCappingUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Two-argument form with the shared BmErrorHandler. Both security-question view models request
   * it.
   */
  private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
    return new GetAllSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Used only by the security-question settings view model.
   */
  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    return new UpdateSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * One of four schedule use cases that read the same cached GTFS repository; all four go to
   * SchedulesViewModel.
   */
  private GetOriginStops getGetOriginStops() {
    return new GetOriginStops(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Second schedule use case over the shared GTFS repository.
   */
  private GetDestinationStops getGetDestinationStops() {
    return new GetDestinationStops(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Third schedule use case over the shared GTFS repository.
   */
  private GetSchedules getGetSchedules() {
    return new GetSchedules(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Fourth schedule use case over the shared GTFS repository.
   */
  private GetAgenciesUseCase getGetAgenciesUseCase() {
    return new GetAgenciesUseCase(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository, paired with virtual-card creation in
   * CreateVirtualCardViewModel.
   */
  private FareMediaCategoriesUseCase getFareMediaCategoriesUseCase() {
    return new FareMediaCategoriesUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository, used only by CreateVirtualCardViewModel.
   */
  private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
    return new CreateVirtualCardUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository, used only by LinkExistingCardViewModel.
   */
  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return new LinkExistingCardUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository, used only by CardHistoryViewModel.
   */
  private TransactionsUseCase getTransactionsUseCase() {
    return new TransactionsUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the payments repository. It reaches SelectRetailerViewModel by member injection.
   */
  private GetRetailersWithLocationUseCase getGetRetailersWithLocationUseCase() {
    return new GetRetailersWithLocationUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Companion to the location-based retailer lookup, also set on SelectRetailerViewModel by member
   * injection.
   */
  private GetRetailersWithAddressUseCase getGetRetailersWithAddressUseCase() {
    return new GetRetailersWithAddressUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the authentication repository with the shared BmErrorHandler, used only by
   * ManagePinViewModel.
   */
  private ChangePinUseCase getChangePinUseCase() {
    return new ChangePinUseCase(providesAuthenticationRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Built on the payments repository. It reaches ReceiptViewModel by member injection.
   */
  private IncommBarcodeDetailUseCase getIncommBarcodeDetailUseCase() {
    return new IncommBarcodeDetailUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the fare-capping repository. It reaches FareCappingViewModel by member injection.
   */
  private GetFareCappingUseCase getGetFareCappingUseCase() {
    return new GetFareCappingUseCase(providesFareCappingRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the authentication repository, used only by ForgotPasswordViewModel.
   */
  private ResetPasswordUseCase getResetPasswordUseCase() {
    return new ResetPasswordUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Requested by both the sign-in and the sign-up view models, each receiving a separate instance.
   */
  private ResendVerificationEmailUseCase getResendVerificationEmailUseCase() {
    return new ResendVerificationEmailUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Requested by both the sign-in and the sign-up view models, each receiving a separate instance.
   */
  private GetOAuthTokenUseCase getGetOAuthTokenUseCase() {
    return new GetOAuthTokenUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the authentication repository, used only by SignUpViewModel.
   */
  private RegisterNewUserUseCase getRegisterNewUserUseCase() {
    return new RegisterNewUserUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the fare-medium repository, used only by TransferBalanceViewModel.
   */
  private GetAutoLoadConfigUseCase getGetAutoLoadConfigUseCase() {
    return new GetAutoLoadConfigUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Built on the fare-medium repository, used only by TransferBalanceViewModel.
   */
  private TransferBalanceUseCase getTransferBalanceUseCase() {
    return new TransferBalanceUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Two-argument form with the shared BmErrorHandler, paired with the eligibility check in
   * UPassValidationViewModel.
   */
  private GetInstitutionListUseCase getGetInstitutionListUseCase() {
    return new GetInstitutionListUseCase(manageRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Built on the manage repository, used only by UPassValidationViewModel.
   */
  private VerifyUPassEligibilityUseCase getVerifyUPassEligibilityUseCase() {
    return new VerifyUPassEligibilityUseCase(manageRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Built on the store-filter repository with the shared BmErrorHandler, used only by
   * StoreFiltersViewModel.
   */
  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(providesStoreFiltersRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Three-argument form: the transfer-pass repository, the shared BmErrorHandler and the
   * Application. Only TicketStorageViewModel receives it.
   */
  private TransferPassUseCase getTransferPassUseCase() {
    return new TransferPassUseCase(providesTransferPassRepositoryProvider.get(), bmErrorHandlerProvider.get(), providesApplicationProvider.get());
  }

  /**
   * First of four fare-medium autoload use cases over the manage repository, all passed to
   * AutoloadViewModel.
   */
  private GetAutoloadForFareMediumUseCase getGetAutoloadForFareMediumUseCase() {
    return new GetAutoloadForFareMediumUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Saves a fare-medium autoload through the manage repository.
   */
  private SaveFareMediumAutoloadUseCase getSaveFareMediumAutoloadUseCase() {
    return new SaveFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Updates a fare-medium autoload through the manage repository.
   */
  private UpdateFareMediumAutoloadUseCase getUpdateFareMediumAutoloadUseCase() {
    return new UpdateFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Deletes a fare-medium autoload through the manage repository.
   */
  private DeleteFareMediumAutoloadUseCase getDeleteFareMediumAutoloadUseCase() {
    return new DeleteFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * First of four wallet autoload use cases, which read the payments repository rather than the
   * manage repository.
   */
  private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
    return new GetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Saves a wallet autoload through the payments repository.
   */
  private SaveAutoLoadForWalletUseCase getSaveAutoLoadForWalletUseCase() {
    return new SaveAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }


    /**
     * Updates a wallet autoload through the payments repository, one of fourteen AutoloadViewModel
     * arguments.
     */
    private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
         UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase = new UpdateAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return updateAutoLoadForWalletUseCase;
    }

    /**
     * Deletes a wallet autoload through the payments repository.
     */
    private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
        DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase = new DeleteAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return deleteAutoLoadForWalletUseCase;
    }

    /**
     * Autoload configuration over the payments repository, distinct from GetAutoLoadConfigUseCase,
     * which reads the fare-medium repository.
     */
    private AutoLoadConfigurationUseCase getAutoLoadConfigurationUseCase() {
         AutoLoadConfigurationUseCase autoLoadConfigurationUseCase = new AutoLoadConfigurationUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return autoLoadConfigurationUseCase;
    }

    /**
     * Rewards login on the authentication repository with the shared BmErrorHandler, used only by
     * VelociaRewardsViewModel.
     */
    private VelociaLoginUseCase getVelociaLoginUseCase() {
        VelociaLoginUseCase velociaLoginUseCase = new VelociaLoginUseCase(providesAuthenticationRepositoryProvider.get(), bmErrorHandlerProvider.get());
        return velociaLoginUseCase;
    }

    /**
     * Built on the passes repository, used only by UnAttachedPassListViewModel.
     */
    private GetUnattachedPassesUseCase getGetUnattachedPassesUseCase() {
        GetUnattachedPassesUseCase getUnattachedPassesUseCase = new GetUnattachedPassesUseCase(providesPassesRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return getUnattachedPassesUseCase;
    }

    /**
     * Built on the passes repository, paired with GetFareMedia in
     * FareMediumListToAttachPassViewModel.
     */
    private AttachPassesUseCase getAttachPassesUseCase() {
        AttachPassesUseCase attachPassesUseCase = new AttachPassesUseCase(providesPassesRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return attachPassesUseCase;
    }


  /**
   * First setup pass. Factories keep the Provider reference they receive at create time, so each
   * field must be assigned before any later factory is given it. A field read before its own
   * assignment would be handed over as null. The statements therefore follow the dependency order:
   * Context and Application first, then networking, then feature stores and repositories.
   */
  private void initialize(final Builder builder) {
    // Stored first, though only getConfHelper, which runs after construction, reads this field.
    // The ConfHelper factory later in this pass takes builder.configModule directly.
    this.configModule = builder.configModule;
    // The Context provider is assigned inside this expression, so it is set before the AssetParser
    // factory captures it. The same field is reused later by the ConfHelper, identifiers,
    // user-account and GTFS local-store factories.
    this.assetParserProvider =
        DoubleCheck.provider(
            AssetParser_Factory.create(
                this.providesContextProvider =
                    DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule))));
    // RxUtils has no dependencies and could sit anywhere; it is cached so every fragment and
    // presenter shares one.
    this.providesRxUtilsProvider =
        DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));
    // Assigned before anything that needs it. Almost every factory after this point receives this
    // provider.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Needs the Application provider set just above. The feature repositories created later take
    // this manager as their first argument.
    this.provideNetworkMangerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkMangerFactory.create(
                builder.networkModule, providesApplicationProvider));
    // The HTTP cache must exist as a provider before the client factory on the next statement
    // captures it.
    this.providesOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpCacheFactory.create(
                builder.networkModule, providesApplicationProvider));
    // The client is built from the cache provider. On its first request the cache is created, then
    // the client.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule, providesOkHttpCacheProvider));
    // Gson is set before the Retrofit factories that combine it with the client.
    this.providesGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
    // Overture Retrofit from the shared client and Gson. The REST API and the API object are both
    // derived from it.
    this.provideOvertureRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOvertureRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    // Every remote store factory below receives this REST API provider, so it must be set before
    // any of them.
    this.providesOvertureRestApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesOvertureRestApiFactory.create(
                builder.apiModule, provideOvertureRetrofitProvider));
    // Separate Overture Retrofit for the coroutine API, built from the same client and Gson.
    this.provideCoroutineOvertureRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    // Coroutine Overture API; most remote store factories below take it as their third argument.
    this.providesCoroutineOvertureApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineOvertureApiFactory.create(
                builder.apiModule, provideCoroutineOvertureRetrofitProvider));
    // Plain factory, not cached. The cached module provider on the next statement keeps the first
    // store it gets from here.
    this.resendReceiptRemoteRemoteEntityStoreImplProvider =
        ResendReceiptRemoteRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Module-level wrapper that exposes the resend-receipt implementation as the remote-store
    // interface and caches it.
    this.providesResendReceiptRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule,
                resendReceiptRemoteRemoteEntityStoreImplProvider));
    // The local store implementation factory is created inline with no arguments, because it has
    // no dependencies.
    this.providesResendReceiptLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                ResendReceiptLocalEntityStoreImpl_Factory.create()));
    // Uncached repository factory. It takes the network manager first, then the remote store, then
    // the local store, the argument order every feature repository here follows.
    this.resendReceiptRepositoryImplProvider =
        ResendReceiptRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesResendReceiptRemoteEntityStoreProvider,
            providesResendReceiptLocalEntityStoreProvider);
    // Cached interface provider, so ResendReceiptUseCase instances all share one repository.
    this.providesResendReceiptRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesResendReceiptRepositoryFactory.create(
                builder.repositoryModule, resendReceiptRepositoryImplProvider));
    // Stored here for the get methods' scheduler calls. The factories around it use
    // builder.appModule directly.
    this.appModule = builder.appModule;
    // Passes remote store implementation from the Application, the REST API and the coroutine API,
    // left uncached and wrapped next.
    this.passesRemoteEntityStoreImplProvider =
        PassesRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached passes remote store under its interface type.
    this.providesPassesRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, passesRemoteEntityStoreImplProvider));
    // Cached passes local store from a no-argument implementation.
    this.providesPassLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));
    // Uncached passes repository factory in the usual network manager, remote, local order.
    this.passesRepositoryImplProvider =
        PassesRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesPassesRemoteEntityStoreProvider,
            providesPassLocalEntityStoreProvider);
    // Cached passes repository; the passes use cases all share this one repository.
    this.providesPassesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPassesRepositoryFactory.create(
                builder.repositoryModule, passesRepositoryImplProvider));
    // The API object must be set before BMNetwork captures it on the next statement.
    this.providesAPIProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesAPIFactory.create(builder.apiModule, provideOvertureRetrofitProvider));
    // BMNetwork needs both the Application and the API provider just set, so these two statements
    // cannot be reordered.
    this.providesBmNetworkProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesBmNetworkFactory.create(
                builder.networkModule, providesApplicationProvider, providesAPIProvider));
    // Notification remote store implementation, uncached and wrapped next.
    this.notificationRemoteEntityStoreImplProvider =
        NotificationRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached notification remote store under the interface type.
    this.providesNotificationRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, notificationRemoteEntityStoreImplProvider));
    // Database helper cached so the notification local store works with one helper.
    this.notificationDbHelperProvider =
        DoubleCheck.provider(NotificationDbHelper_Factory.create(providesApplicationProvider));
    // Concrete local store built from the Application and the cached helper, itself cached.
    this.notificationLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            NotificationLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, notificationDbHelperProvider));
    // Exposes the concrete notification local store as the interface.
    this.providesNotificationLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, notificationLocalEntityStoreImplProvider));
    // Unlike the resend-receipt and passes repositories, this implementation is itself wrapped in
    // DoubleCheck.
    this.notificationRepositoryImplProvider =
        DoubleCheck.provider(
            NotificationRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesNotificationRemoteEntityStoreProvider,
                providesNotificationLocalEntityStoreProvider));
    // Interface-level notification repository, cached on top of the cached implementation.
    this.providesNotificationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationRepositoryFactory.create(
                builder.repositoryModule, notificationRepositoryImplProvider));
    // Must precede the fare-medium remote store, which is the only remote store here that also
    // takes SharedPreferences. The tutorial manager later reads it too.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, providesApplicationProvider));
    // Four inputs: the Application, the REST API, the coroutine API and the SharedPreferences
    // provider assigned just above.
    this.fareMediumRemoteEntityStoreImplProvider =
        FareMediumRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider,
            providesSharedPreferencesProvider);
    // Cached fare-medium remote store under the interface type.
    this.providesFareMediumRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, fareMediumRemoteEntityStoreImplProvider));
    // Cached helper, so the fare-medium local store uses one helper.
    this.fareMediumDbHelperProvider =
        DoubleCheck.provider(FareMediumDbHelper_Factory.create(providesApplicationProvider));
    // Concrete fare-medium local store from the Application and the helper, cached.
    this.fareMediumLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            FareMediumLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, fareMediumDbHelperProvider));
    // Exposes the concrete fare-medium local store as the interface.
    this.providesFareMediumLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, fareMediumLocalEntityStoreImplProvider));
    // Cached fare-medium repository implementation from the network manager and both stores.
    this.fareMediumRepositoryImplProvider =
        DoubleCheck.provider(
            FareMediumRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesFareMediumRemoteEntityStoreProvider,
                providesFareMediumLocalEntityStoreProvider));
    // Interface-level fare-medium repository. Every fare-medium use case reads this one object.
    this.providesFareMediumRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareMediumRepositoryFactory.create(
                builder.repositoryModule, fareMediumRepositoryImplProvider));
    // User-photo remote store implementation, uncached and wrapped next.
    this.userPhotoRemoteEntityStoreImplProvider =
        UserPhotoRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached user-photo remote store under the interface type.
    this.providesUserPhotoRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, userPhotoRemoteEntityStoreImplProvider));
    // Cached user-photo database helper.
    this.userPhotoDbHelperProvider =
        DoubleCheck.provider(UserPhotoDbHelper_Factory.create(providesApplicationProvider));
    // Concrete user-photo local store from the Application and the helper, cached.
    this.userPhotoLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            UserPhotoLocalEntityStoreImpl_Factory.create(
                providesApplicationProvider, userPhotoDbHelperProvider));
    // Exposes the concrete user-photo local store as the interface.
    this.providesUserPhotoLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, userPhotoLocalEntityStoreImplProvider));
    // Cached user-photo repository implementation.
    this.userPhotoRepositoryImplProvider =
        DoubleCheck.provider(
            UserPhotoRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                providesUserPhotoRemoteEntityStoreProvider,
                providesUserPhotoLocalEntityStoreProvider));
    // Interface-level user-photo repository. The status use case on the following statements
    // captures it, so it must be set first.
    this.providesUserPhotoRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(
                builder.repositoryModule, userPhotoRepositoryImplProvider));
    // Provider form of the thread scheduler, needed only because GetUserPhotoStatus is built
    // through a factory. It is uncached, so each get asks appModule again.
    this.providesThreadSchedulerProvider =
        AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);
    // Provider form of the post-execution scheduler, with the same purpose and the same lack of
    // caching.
    this.providesPostExecutionSchedulerProvider =
        AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);
    // Cached use case. The get methods build most use cases fresh, but this one is created once
    // and shared by every UseTickets presenter.
    this.getUserPhotoStatusProvider =
        DoubleCheck.provider(
            GetUserPhotoStatus_Factory.create(
                providesUserPhotoRepositoryProvider,
                providesThreadSchedulerProvider,
                providesPostExecutionSchedulerProvider,
                providesApplicationProvider));
    // No dependencies; cached so all consumers share one bus.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
    // Security-question remote store implementation, uncached and wrapped next.
    this.securityQuestionRemoteEntityStoreImplProvider =
        SecurityQuestionRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached security-question remote store.
    this.providesSecurityRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, securityQuestionRemoteEntityStoreImplProvider));
    // Cached security-question local store from a no-argument implementation.
    this.providesSecurityLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SecurityQuestionLocalEntityStoreImpl_Factory.create()));
    // Uncached security-question repository factory.
    this.securityQuestionRepositoryImplProvider =
        SecurityQuestionRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesSecurityRemoteEntityStoreProvider,
            providesSecurityLocalEntityStoreProvider);
    // Cached security-question repository read by the three security-question use cases.
    this.providesSecurityQuestionsProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSecurityQuestionsFactory.create(
                builder.repositoryModule, securityQuestionRepositoryImplProvider));
    // No dependencies; cached so every use case that takes it shares one handler.
    this.bmErrorHandlerProvider = DoubleCheck.provider(BmErrorHandler_Factory.create());
    // Analytics adapter built from the Application and cached, so all screens report through one
    // adapter.
    this.providesAnalyticsHandlerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAnalyticsHandlerFactory.create(
                builder.appModule, providesApplicationProvider));
    // Credit-pass remote store implementation, uncached and wrapped next.
    this.creditPassRemoteEntityStoreImplProvider =
        CreditPassRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached credit-pass remote store.
    this.providesCreditPassRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, creditPassRemoteEntityStoreImplProvider));
    // Cached credit-pass local store from a no-argument implementation.
    this.providesCreditPassLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, CreditPassLocalEntityStoreImpl_Factory.create()));
    // Uncached credit-pass repository factory.
    this.creditPassRepositoryImplProvider =
        CreditPassRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesCreditPassRemoteEntityStoreProvider,
            providesCreditPassLocalEntityStoreProvider);
    // Cached credit-pass repository behind CreditPassUseCase.
    this.providesCreditPassRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCreditPassRepositoryFactory.create(
                builder.repositoryModule, creditPassRepositoryImplProvider));
    // Needs the Context and AssetParser providers set at the top of this pass. Its only consumer
    // is the tutorial manager on the next statement.
    this.provideConfHelperProvider =
        ConfigModule_ProvideConfHelperFactory.create(
            builder.configModule, providesContextProvider, assetParserProvider);
    // Cached, so the manager keeps whatever ConfHelper and preferences it was built with for the
    // life of the component.
    this.tutorialManagerProvider =
        DoubleCheck.provider(
            TutorialManager_Factory.create(
                provideConfHelperProvider, providesSharedPreferencesProvider));
    // PassViewFactory from the UI module and the Application, cached so every ticket adapter uses
    // the same factory.
    this.providePassViewFactoryProvider =
        DoubleCheck.provider(
            UiModule_ProvidePassViewFactoryFactory.create(
                builder.uiModule, providesApplicationProvider));
    // GooglePayUtil from AppModule with no other inputs, cached.
    this.providesGooglePayUtilProvider =
        DoubleCheck.provider(AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));
    // Product remote store takes only the Application and the REST API, and is cached at the
    // implementation level.
    this.productsRemoteStoreImplProvider =
        DoubleCheck.provider(
            ProductsRemoteStoreImpl_Factory.create(
                providesApplicationProvider, providesOvertureRestApiProvider));
    // Exposes the product remote store under the interface type.
    this.productsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, productsRemoteStoreImplProvider));
    // Product local store implementation with no dependencies, cached.
    this.productsLocalStoreImplProvider =
        DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());
    // Exposes the product local store under the interface type.
    this.productsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, productsLocalStoreImplProvider));
    // Cached product repository implementation.
    this.productRepositoryImplProvider =
        DoubleCheck.provider(
            ProductRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                productsRemoteEntityStoreProvider,
                productsLocalEntityStoreProvider));
    // Interface-level product repository shared by all order and purchase use cases.
    this.productRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProductRepositoryFactory.create(
                builder.repositoryModule, productRepositoryImplProvider));
    // Payments remote store implementation, uncached and wrapped next.
    this.paymentsRemoteEntityStoreImplProvider =
        PaymentsRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached payments remote store.
    this.paymentsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, paymentsRemoteEntityStoreImplProvider));
    // Cached payments local store from a no-argument implementation.
    this.paymentsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PaymentsLocalEntityStoreImpl_Factory.create()));
    // Cached payments repository implementation.
    this.paymentsRepositoryImplProvider =
        DoubleCheck.provider(
            PaymentsRepositoryImpl_Factory.create(
                provideNetworkMangerProvider,
                paymentsRemoteEntityStoreProvider,
                paymentsLocalEntityStoreProvider));
    // Interface-level payments repository shared by all payment and wallet use cases.
    this.paymentsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_PaymentsRepositoryFactory.create(
                builder.repositoryModule, paymentsRepositoryImplProvider));
    // Discount remote store implementation, uncached and wrapped next.
    this.discountRemoteEntityStoreImplProvider =
        DiscountRemoteEntityStoreImpl_Factory.create(
            providesApplicationProvider,
            providesOvertureRestApiProvider,
            providesCoroutineOvertureApiProvider);
    // Cached discount remote store.
    this.providesDiscountsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, discountRemoteEntityStoreImplProvider));
    // Cached discount local store from a no-argument implementation.
    this.providesDiscountLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, DiscountLocalEntityStoreImpl_Factory.create()));
    // Uncached discount repository factory.
    this.discountRepositoryImplProvider =
        DiscountRepositoryImpl_Factory.create(
            provideNetworkMangerProvider,
            providesDiscountsRemoteEntityStoreProvider,
            providesDiscountLocalEntityStoreProvider);
    // Cached discount repository behind DiscountCalculationUseCase.
    this.providesDiscountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDiscountRepositoryFactory.create(
                builder.repositoryModule, discountRepositoryImplProvider));
    // Built innermost first: the database helper from the Context, then the DAO from the helper
    // and the Context, then the local store from the DAO and the Context, then the repository
    // implementation from the local store. Every link is cached, and each field is assigned as the
    // nested expression unwinds, so the fields hold the very providers the chain uses.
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
    // Interface-level identifiers repository. The user-account chain on the next statement needs
    // it, so it must be assigned first.
    this.providesIdentifiersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesIdentifiersRepositoryFactory.create(
                builder.repositoryModule, identifiersRepositoryImplProvider));
    // Same nesting as the identifiers chain. Here the database helper factory is uncached, but it
    // is reached only through the cached DAO. The DAO also takes the identifiers repository, which
    // is why that chain comes first.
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
    // Interface-level user-account repository, cached.
    this.providesUserAccountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserAccountRepositoryFactory.create(
                builder.repositoryModule, userAccountRepositoryImplProvider));
    // Stored for the view-model injectors, which ask this module for coroutine scopes on each
    // call.
    this.uiModule = builder.uiModule;
    // Validator with no dependencies, cached so every FormlyAdapter shares one.
    this.formlyDelegatesValidatorProvider =
        DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());
    // Account Retrofit from the shared client and Gson. It is placed at the end of this pass
    // because only initialize2 reads the account APIs.
    this.provideAccountRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAccountRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    // Account REST API; the authentication remote store in initialize2 captures it.
    this.providesAccountRestApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesAccountRestApiFactory.create(
                builder.apiModule, provideAccountRetrofitProvider));
    // Separate account Retrofit for the coroutine API.
    this.provideCoroutineAccountRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(
                builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    // Coroutine account API; the authentication remote store in initialize2 captures it.
    this.providesCoroutineAccountApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineAccountApiFactory.create(
                builder.apiModule, provideCoroutineAccountRetrofitProvider));
  }


  /**
   * Second setup pass. Everything it reads from the first pass is already assigned because the
   * constructor calls it second. Within this pass the same rule holds: a provider is assigned
   * before any later factory receives it.
   */
  private void initialize2(final Builder builder) {
    // The only remote store here that talks to the account APIs and the only one that takes the
    // identifiers repository. Its five inputs are the account REST API, the Overture REST API, the
    // Application, the coroutine account API and the identifiers repository.
    this.authenticationRemoteEntityStoreImplProvider = DoubleCheck.provider(AuthenticationRemoteEntityStoreImpl_Factory.create(providesAccountRestApiProvider, providesOvertureRestApiProvider, providesApplicationProvider, providesCoroutineAccountApiProvider, providesIdentifiersRepositoryProvider));
    // Cached authentication remote store under the interface type.
    this.providesAuthenticationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, authenticationRemoteEntityStoreImplProvider));
    // Cached authentication local store from a no-argument implementation.
    this.providesAuthenticationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(builder.localEntityStoreModule, AuthenticationLocalEntityStoreImpl_Factory.create()));
    // Cached authentication repository implementation from the network manager and both stores.
    this.authenticationRepositoryImplProvider = DoubleCheck.provider(AuthenticationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesAuthenticationRemoteEntityStoreProvider, providesAuthenticationLocalEntityStoreProvider));
    // Interface-level authentication repository shared by every authentication use case.
    this.providesAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(builder.repositoryModule, authenticationRepositoryImplProvider));
    // Send-pass remote store implementation, uncached and wrapped next.
    this.sendPassRemoteEntityStoreImplProvider = SendPassRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached send-pass remote store.
    this.providesSendPassRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, sendPassRemoteEntityStoreImplProvider));
    // Cached send-pass local store from a no-argument implementation.
    this.providesSendPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, SendPassLocalEntityStoreImpl_Factory.create()));
    // Uncached send-pass repository factory.
    this.sendPassRepositoryImplProvider = SendPassRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSendPassRemoteEntityStoreProvider, providesSendPassLocalEntityStoreProvider);
    // Cached send-pass repository behind SendPassUseCase.
    this.providesSendPassRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSendPassRepositoryFactory.create(builder.repositoryModule, sendPassRepositoryImplProvider));
    // Assigned here, before the photo use cases later in this pass capture it. The get methods
    // read it only after construction.
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(builder.appModule));
    // Order-history remote store implementation, uncached and wrapped next.
    this.orderHistoryRemoteEntityStoreImplProvider = OrderHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached order-history remote store.
    this.providesOrderHistoryRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreImplProvider));
    // Cached order-history local store from a no-argument implementation.
    this.providesOrderHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));
    // Uncached order-history repository factory.
    this.orderHistoryRepositoryImplProvider = OrderHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesOrderHistoryRemoteEntityStoreProvider, providesOrderHistoryLocalEntityStoreProvider);
    // Cached order-history repository behind OrderHistoryUseCase.
    this.providesOrderHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(builder.repositoryModule, orderHistoryRepositoryImplProvider));
    // Subscriptions remote store implementation, uncached and wrapped next.
    this.subscriptionsRemoteEntityStoreImplProvider = SubscriptionsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached subscriptions remote store.
    this.providesSubscriptionsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreImplProvider));
    // Cached subscriptions local store from a no-argument implementation.
    this.providesSubscriptionsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));
    // Uncached subscriptions repository factory.
    this.subscriptionsRepositoryImplProvider = SubscriptionsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSubscriptionsRemoteEntityStoreProvider, providesSubscriptionsLocalEntityStoreProvider);
    // The repository module's generic provides method wraps the subscriptions repository, cached
    // in providesProvider.
    this.providesProvider = DoubleCheck.provider(RepositoryModule_ProvidesFactory.create(builder.repositoryModule, subscriptionsRepositoryImplProvider));
    // Voucher-redeem remote store implementation, uncached and wrapped next.
    this.voucherRedeemRemoteEntityStoreImplProvider = VoucherRedeemRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached voucher-redeem remote store.
    this.providesVoucherRedeemRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreImplProvider));
    // Cached voucher-redeem local store from a no-argument implementation.
    this.providesVoucherRedeemLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));
    // Uncached voucher-redeem repository factory.
    this.voucherRedeemRepositoryImplProvider = VoucherRedeemRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesVoucherRedeemRemoteEntityStoreProvider, providesVoucherRedeemLocalEntityStoreProvider);
    // Cached voucher-redeem repository behind VoucherRedeemUseCase.
    this.providesVoucherRedeemRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(builder.repositoryModule, voucherRedeemRepositoryImplProvider));
    // Ticket-history remote store implementation, uncached and wrapped next.
    this.ticketHistoryRemoteEntityStoreImplProvider = TicketHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // The module's history-passes method wraps the ticket-history implementation and is cached.
    this.providesHistoryPassesRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, ticketHistoryRemoteEntityStoreImplProvider));
    // Cached ticket-history local store from a no-argument implementation.
    this.providesTicketHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, TicketHistoryLocalEntityStoreImpl_Factory.create()));
    // Uncached ticket-history repository factory.
    this.ticketHistoryRepositoryImplProvider = TicketHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesHistoryPassesRemoteEntityStoreProvider, providesTicketHistoryLocalEntityStoreProvider);
    // Cached ticket-history repository behind TicketHistoryUseCase.
    this.providesTicketHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesTicketHistoryRepositoryFactory.create(builder.repositoryModule, ticketHistoryRepositoryImplProvider));
    // Notification-settings remote store implementation, uncached and wrapped next.
    this.notificationSettingsRemoteEntityStoreImplProvider = NotificationSettingsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached notification-settings remote store.
    this.providesNotificationSettingsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreImplProvider));
    // Cached notification-settings local store from a no-argument implementation.
    this.providesNotificationSettingsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));
    // Uncached notification-settings repository factory.
    this.notificationSettingsRepositoryImplProvider = NotificationSettingsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationSettingsRemoteEntityStoreProvider, providesNotificationSettingsLocalEntityStoreProvider);
    // Cached notification-settings repository shared by the get and update use cases.
    this.providesNotificationSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(builder.repositoryModule, notificationSettingsRepositoryImplProvider));
    // Native-app-support remote store implementation, uncached.
    this.nativeAppSupportRemoteEntityStoreImplProvider = NativeAppSupportRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Wraps the remote implementation through RemoteEntityStoreModule and stores it in the field
    // of this name, which the repository receives second.
    this.providesNativeAppSupportLocalEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(builder.remoteEntityStoreModule, nativeAppSupportRemoteEntityStoreImplProvider));
    // Wraps the no-argument local implementation through LocalEntityStoreModule. The repository
    // receives it third.
    this.providesNativeAppSupportLocalEntityStoreProvider2 = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(builder.localEntityStoreModule, NativeAppSupportLocalEntityStoreImpl_Factory.create()));
    // Repository factory taking the network manager, the remote store and the local store, in that
    // order.
    this.nativeAppSupportRepositoryImplProvider = NativeAppSupportRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNativeAppSupportLocalEntityStoreProvider, providesNativeAppSupportLocalEntityStoreProvider2);
    // Cached native-app-support repository behind NativeAppSupportUseCase.
    this.providesNativeAppSupportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNativeAppSupportRepositoryFactory.create(builder.repositoryModule, nativeAppSupportRepositoryImplProvider));
    // Manage remote store implementation, uncached and wrapped next.
    this.manageRemoteEntityStoreImplProvider = ManageRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached manage remote store.
    this.manageRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, manageRemoteEntityStoreImplProvider));
    // Cached manage local store from a no-argument implementation.
    this.manageLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));
    // Cached manage repository implementation.
    this.manageRepositoryImplProvider = DoubleCheck.provider(ManageRepositoryImpl_Factory.create(provideNetworkMangerProvider, manageRemoteEntityStoreProvider, manageLocalEntityStoreProvider));
    // Interface-level manage repository shared by the card, institution, fare-capping setup and
    // fare-medium autoload use cases.
    this.manageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ManageRepositoryFactory.create(builder.repositoryModule, manageRepositoryImplProvider));
    // Cached photo-reading use case on the user-photo repository and the ErrorHandler assigned
    // earlier in this pass.
    this.getUserPhotoProvider = DoubleCheck.provider(GetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, provideErrorHandlerProvider));
    // Cached photo-writing use case, paired with the reading one in AccountPhotoViewModel.
    this.setUserPhotoProvider = DoubleCheck.provider(SetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, provideErrorHandlerProvider));
    // GTFS remote store takes only the Application and the REST API, with no coroutine API.
    this.gTFSRemoteEntityStoreImplProvider = GTFSRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);
    // Cached GTFS remote store.
    this.providesGTFSRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, gTFSRemoteEntityStoreImplProvider));
    // GTFS local store factory from the Context alone.
    this.gTFSLocalEntityStoreImplProvider = GTFSLocalEntityStoreImpl_Factory.create(providesContextProvider);
    // Cached GTFS local store under the interface type.
    this.providesGTFSLocalEntityStoreImplProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(builder.localEntityStoreModule, gTFSLocalEntityStoreImplProvider));
    // Uncached GTFS repository factory.
    this.gTFSRepositoryImplProvider = GTFSRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesGTFSRemoteEntityStoreProvider, providesGTFSLocalEntityStoreImplProvider);
    // Cached GTFS repository shared by the four schedule use cases.
    this.providesGTFSRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesGTFSRepositoryFactory.create(builder.repositoryModule, gTFSRepositoryImplProvider));
    // Fare-capping remote store implementation, uncached and wrapped next.
    this.fareCappingRemoteEntityStoreImplProvider = FareCappingRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached fare-capping remote store.
    this.providesFareCappingRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, fareCappingRemoteEntityStoreImplProvider));
    // Cached fare-capping local store from a no-argument implementation.
    this.provideFareCappingLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory.create(builder.localEntityStoreModule, FareCappingLocalEntityStoreImpl_Factory.create()));
    // Cached fare-capping repository implementation.
    this.fareCappingRepositoryImplProvider = DoubleCheck.provider(FareCappingRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesFareCappingRemoteEntityStoreProvider, provideFareCappingLocalEntityStoreProvider));
    // Interface-level fare-capping repository behind GetFareCappingUseCase.
    this.providesFareCappingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFareCappingRepositoryFactory.create(builder.repositoryModule, fareCappingRepositoryImplProvider));
    // New-filters remote store implementation, uncached and wrapped next.
    this.newFiltersRemoteEntityStoreImplProvider = NewFiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached new-filters remote store.
    this.providesNewFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreImplProvider));
    // Cached new-filters local store from a no-argument implementation.
    this.providersNewFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));
    // Uncached new-filters repository factory.
    this.newFiltersRepositoryImplProvider = NewFiltersRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNewFiltersRemoteEntityStoreProvider, providersNewFiltersLocalEntityStoreProvider);
    // Exposes the new-filters repository as the store-filter repository, cached.
    this.providesStoreFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(builder.repositoryModule, newFiltersRepositoryImplProvider));
    // Transfer-pass remote store implementation, uncached and wrapped next.
    this.transferPassRemoteEntityStoreImplProvider = TransferPassRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // Cached transfer-pass remote store.
    this.providesTransferPassRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, transferPassRemoteEntityStoreImplProvider));
    // Cached transfer-pass local store from a no-argument implementation.
    this.providesTransferPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, TransferPassLocalEntityStoreImpl_Factory.create()));
    // Uncached transfer-pass repository factory.
    this.transferPassRepositoryImplProvider = TransferPassRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesTransferPassRemoteEntityStoreProvider, providesTransferPassLocalEntityStoreProvider);
    // Cached transfer-pass repository behind TransferPassUseCase. It is the last provider set, and
    // nothing in either pass reads it.
    this.providesTransferPassRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesTransferPassRepositoryFactory.create(builder.repositoryModule, transferPassRepositoryImplProvider));
  }

  /**
   * Application-level injection: sets the shared NetworkManager and a ConfHelper on the
   * application object.
   */
  @Override
  public void inject(CustomerMobileApp app) {
    injectCustomerMobileApp(app);
  }

  /**
   * Sets the base activity's analytics adapter, then the toolbar activity's ConfHelper.
   */
  @Override
  public void inject(ToolbarActivity activity) {
    injectToolbarActivity(activity);
  }

  /**
   * Sets the base activity's analytics adapter, then the master activity's ConfHelper.
   */
  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  /**
   * The base and the web-view activity each receive the same cached analytics adapter, plus a
   * ConfHelper at the master level.
   */
  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  /**
   * The fragment receives base MVP members and a newly built Payments presenter.
   */
  @Override
  public void inject(PaymentsFragment paymentsFragment) {
    injectPaymentsFragment(paymentsFragment);
  }

  /**
   * Base MVP members plus a second ConfHelper on the payment-methods fragment itself.
   */
  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);
  }

  /**
   * Sets only BMNetwork on the given presenter.
   */
  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  /**
   * Sets only the base MVP members RxUtils and ConfHelper.
   */
  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  /**
   * Sets a ConfHelper and the shared analytics adapter.
   */
  @Override
  public void inject(CardDetailsAdapter cardDetailsAdapter) {
    injectCardDetailsAdapter(cardDetailsAdapter);
  }

  /**
   * Besides base members, the fragment gets a native-app-support view model built by
   * getNativeAppSupportViewModel.
   */
  @Override
  public void inject(NativeAppSupportFragment nativeAppSupportFragment) {
    injectNativeAppSupportFragment(nativeAppSupportFragment);
  }

  /**
   * Base MVVM members plus the analytics adapter.
   */
  @Override
  public void inject(OrderHistoryFragment orderHistoryFragment) {
    injectOrderHistoryFragment(orderHistoryFragment);
  }

  /**
   * Sets the Application, a ConfHelper, Gson, preferences and analytics on the adapter.
   */
  @Override
  public void inject(BuyProductsAdapter buyProductsAdapter) {
    injectBuyProductsAdapter(buyProductsAdapter);
  }

  /**
   * Sets base and master members, then the payment activity's own Gson, preferences, RxUtils and
   * analytics.
   */
  @Override
  public void inject(AcceptPaymentActivity target) {
    injectAcceptPaymentActivity(target);
  }

  /**
   * Sets Gson, a ConfHelper and preferences with no base-class injection.
   */
  @Override
  public void inject(ProductDetailsActivityFragment target) {
    injectProductDetailsActivityFragment(target);
  }

  /**
   * Any view model passed here receives only the three base members: the Application and the two
   * coroutine scopes.
   */
  @Override
  public void inject(BaseViewModel target) {
    injectBaseViewModel(target);
  }

  /**
   * Base, master and activity-level members; the analytics adapter is set twice as the same cached
   * object.
   */
  @Override
  public void inject(CreateOrLinkCardActivity target) {
    injectCreateOrLinkCardActivity(target);
  }

  /**
   * The fragment gets a newly assembled accept-payment presenter with its fifteen collaborators.
   */
  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  /**
   * The fragment gets base MVP members and a new MultiSelect presenter.
   */
  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  /**
   * The fragment gets base MVVM members and a new account-management view model.
   */
  @Override
  public void inject(AccountManagementFragment accountManagementFragment) {
    injectAccountManagementFragment(accountManagementFragment);
  }

  /**
   * Shares its helper with getBlockUnblockCardViewModel: base members plus a new state-update use
   * case.
   */
  @Override
  public void inject(BlockUnblockCardViewModel blockUnblockCardViewModel) {
    injectBlockUnblockCardViewModel(blockUnblockCardViewModel);
  }

  /**
   * Sets only a ConfHelper on the adapter.
   */
  @Override
  public void inject(NotificationsAdapter notificationsAdapter) {
    injectNotificationsAdapter(notificationsAdapter);
  }

  /**
   * Sets only the base row holder's ConfHelper.
   */
  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  /**
   * Sets base MVVM members plus preferences, Gson and analytics.
   */
  @Override
  public void inject(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
    injectNewShoppingCartActivityFragment(newShoppingCartActivityFragment);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(NotificationSettingsItemAdapter notificationSettingsItemAdapter) {
    injectNotificationSettingsItemAdapter(notificationSettingsItemAdapter);
  }

  /**
   * The dialog gets a new send-pass view model, the event bus and analytics, with no base fragment
   * members.
   */
  @Override
  public void inject(SendTicketToUserDialog sendTicketToUserDialog) {
    injectSendTicketToUserDialog(sendTicketToUserDialog);
  }

  /**
   * The fragment gets base members, analytics and a new card-history adapter.
   */
  @Override
  public void inject(CardHistoryFragment cardHistoryFragment) {
    injectCardHistoryFragment(cardHistoryFragment);
  }

  /**
   * Sets base MVP members and the fragment's own ConfHelper, Gson, preferences, analytics and
   * GooglePayUtil.
   */
  @Override
  public void inject(BuyTicketsActivityFragment buyTicketsActivityFragment) {
    injectBuyTicketsActivityFragment(buyTicketsActivityFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(NotificationDetailFragmentNew notificationDetailFragmentNew) {
    injectNotificationDetailFragmentNew(notificationDetailFragmentNew);
  }

  /**
   * Sets base and master members plus the activity's own Gson, ConfHelper and preferences.
   */
  @Override
  public void inject(ProductDetailsActivity target) {
    injectProductDetailsActivity(target);
  }

  /**
   * Sets a ConfHelper and analytics on the adapter.
   */
  @Override
  public void inject(SettingsMenuAdapter settingsMenuAdapter) {
    injectSettingsMenuAdapter(settingsMenuAdapter);
  }

  /**
   * The presenter gets BMNetwork, GooglePayUtil, a ConfHelper and a new accepted-payment-methods
   * use case.
   */
  @Override
  public void inject(BuyTicketsPresenter buyTicketsPresenter) {
    injectBuyTicketsPresenter(buyTicketsPresenter);
  }

  /**
   * Sets the base row holder's ConfHelper plus the event bus and both account repositories.
   */
  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

  /**
   * The fragment gets base members, a new change-password view model and analytics.
   */
  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  /**
   * The fragment gets base members, analytics and a sign-up view model built with its base members
   * already set.
   */
  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(AddPaymentMethodsFragment addPaymentMethodsFragment) {
    injectAddPaymentMethodsFragment(addPaymentMethodsFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(TransferVirtualCardFragment transferVirtualCardFragment) {
    injectTransferVirtualCardFragment(transferVirtualCardFragment);
  }

  /**
   * Sets only a ConfHelper on the comparator.
   */
  @Override
  public void inject(PaymentMethodOrderComparator comparator) {
    injectPaymentMethodOrderComparator(comparator);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(EmailIntentBuilder emailIntentBuilder) {
    injectEmailIntentBuilder(emailIntentBuilder);
  }

  /**
   * The fragment gets base members, analytics and a forgot-password view model.
   */
  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  /**
   * Sets a ConfHelper and analytics on the adapter.
   */
  @Override
  public void inject(MenuAdapter menuAdapter) {
    injectMenuAdapter(menuAdapter);
  }

  /**
   * Splash receives no ConfHelper; it gets analytics, RxUtils, the cached AssetParser and the
   * tutorial manager.
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  /**
   * Base MVVM members, the info-menu preferences and analytics.
   */
  @Override
  public void inject(CreateVirtualCardFragment createVirtualCardFragment) {
    injectCreateVirtualCardFragment(createVirtualCardFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  /**
   * Shares its helper with the settings view-model getter, which sets base members only.
   */
  @Override
  public void inject(SecurityQuestionSettingViewModel securityQuestionSettingViewModel) {
    injectSecurityQuestionSettingViewModel(securityQuestionSettingViewModel);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(AddWalletFragment addWalletFragment) {
    injectAddWalletFragment(addWalletFragment);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(FareMediumViewHolder fareMediumViewHolder) {
    injectFareMediumViewHolder(fareMediumViewHolder);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
    injectAccountPhotoStandardsFragment(accountPhotoStandardsFragment);
  }

  /**
   * Uses the toolbar activity's injector rather than the master activity's.
   */
  @Override
  public void inject(AddPaymentCardActivity activity) {
    injectAddPaymentCardActivity(activity);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(AvailablePassesFragment availablePassesFragment) {
    injectAvailablePassesFragment(availablePassesFragment);
  }

  /**
   * Sets base MVVM members, analytics and the cached AssetParser.
   */
  @Override
  public void inject(AddPaymentCardFragment addPaymentCardFragment) {
    injectAddPaymentCardFragment(addPaymentCardFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(TicketDetailsFragment ticketDetailsFragment) {
    injectTicketDetailsFragment(ticketDetailsFragment);
  }

  /**
   * Sets the base analytics adapter and a master-level ConfHelper.
   */
  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  /**
   * Sets the base row holder's ConfHelper, the event bus and the identifiers repository.
   */
  @Override
  public void inject(ImageViewRowHolder baseItemRowHolder) {
    injectImageViewRowHolder(baseItemRowHolder);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(SecurityQuestionSignUpFragment securityQuestionSignUpFragment) {
    injectSecurityQuestionSignUpFragment(securityQuestionSignUpFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  /**
   * The fragment gets base members, a new delete-account view model and a new transfer-fund
   * adapter.
   */
  @Override
  public void inject(DeleteAccountFragment deleteAccountFragment) {
    injectDeleteAccountFragment(deleteAccountFragment);
  }

  /**
   * Sets base and master members plus the activity's Gson, ConfHelper and preferences.
   */
  @Override
  public void inject(BuyTicketsActivity buyTicketsActivity) {
    injectBuyTicketsActivity(buyTicketsActivity);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
    injectAccountPhotoUploadFragment(accountPhotoUploadFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(AccountPhotoFragment accountPhotoFragment) {
    injectAccountPhotoFragment(accountPhotoFragment);
  }

  /**
   * MainActivity gets analytics and a ConfHelper at two class levels, plus both account
   * repositories.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Sets only the shared PassViewFactory.
   */
  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(SecurityQuestionBaseFragment questionBaseFragment) {
    injectSecurityQuestionBaseFragment(questionBaseFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(BlockUnblockCardFragment fragment) {
    injectBlockUnblockCardFragment(fragment);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(RatingAndFeedBackHelper ratingAndFeedBackHelper) {
    injectRatingAndFeedBackHelper(ratingAndFeedBackHelper);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(SchedulesActivityFragment schedulesActivityFragment) {
    injectSchedulesActivityFragment(schedulesActivityFragment);
  }

  /**
   * Sets the shared PassViewFactory and a ConfHelper.
   */
  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  /**
   * Sets only a ConfHelper on the custom layout.
   */
  @Override
  public void inject(BmSwipeRefreshLayout view) {
    injectBmSwipeRefreshLayout(view);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(OriginDestinationSpinnerAdapter originDestinationSpinnerAdapter) {
    injectOriginDestinationSpinnerAdapter(originDestinationSpinnerAdapter);
  }

  /**
   * Sets a ConfHelper and the shared form validator.
   */
  @Override
  public void inject(FormlyAdapter formlyAdapter) {
    injectFormlyAdapter(formlyAdapter);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(ImageRendererFragment imageRendererFragment) {
    injectImageRendererFragment(imageRendererFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(AutoloadFragment autoloadFragment) {
    injectAutoloadFragment(autoloadFragment);
  }

  /**
   * The fragment gets base MVP members, a new voucher-code presenter and analytics.
   */
  @Override
  public void inject(VoucherCodeFragment voucherCodeFragment) {
    injectVoucherCodeFragment(voucherCodeFragment);
  }

  /**
   * The fragment gets its own UseTickets presenter, separate from the active-tickets and
   * fare-medium fragments.
   */
  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  /**
   * Same injection as the available-tickets fragment, except that no SharedPreferences are set.
   */
  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  /**
   * Sets the shared PassViewFactory and a ConfHelper.
   */
  @Override
  public void inject(UseTicketsActiveTicketsAdapter useTicketsActiveTicketsAdapter) {
    injectUseTicketsActiveTicketsAdapter(useTicketsActiveTicketsAdapter);
  }

  /**
   * Sets the shared PassViewFactory and a ConfHelper.
   */
  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  /**
   * Sets base and master members, then the activity's own analytics and a further ConfHelper.
   */
  @Override
  public void inject(UseTicketsActivity useTicketsActivity) {
    injectUseTicketsActivity(useTicketsActivity);
  }

  /**
   * Sets the Application, a ConfHelper, Gson, preferences and analytics.
   */
  @Override
  public void inject(BuyTicketsAdapter buyTicketsAdapter) {
    injectBuyTicketsAdapter(buyTicketsAdapter);
  }

  /**
   * Fills an existing presenter with the same fourteen members that getPresenter sets, without
   * creating a new presenter.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  /**
   * The fragment gets its own UseTickets presenter along with the shared bus, tutorial manager and
   * preferences.
   */
  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  /**
   * Sets base MVVM members, preferences and analytics.
   */
  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  /**
   * Sets a ConfHelper on the PassViewFactory passed in by the caller.
   */
  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Shares its helper with getMenuViewModel: base members plus a ConfHelper.
   */
  @Override
  public void inject(MenuViewModel menuViewModel) {
    injectMenuViewModel(menuViewModel);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(StoreFiltersFragment storeFiltersFragment) {
    injectStoreFiltersFragment(storeFiltersFragment);
  }

  /**
   * Sets only the analytics adapter.
   */
  @Override
  public void inject(ButtonAdapterDelegate.ButtonViewHolder buttonViewHolder) {
    injectButtonViewHolder(buttonViewHolder);
  }

  /**
   * Base MVVM members, the info-menu preferences and analytics.
   */
  @Override
  public void inject(LinkExistingCardFragment linkExistingCardFragment) {
    injectLinkExistingCardFragment(linkExistingCardFragment);
  }

  /**
   * The fragment gets base members, a new ManageCards presenter, a ConfHelper and analytics.
   */
  @Override
  public void inject(ManageCardsFragment manageCardsFragment) {
    injectManageCardsFragment(manageCardsFragment);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    injectDatePickerFragment(datePickerFragment);
  }

  /**
   * Sets only a ConfHelper.
   */
  @Override
  public void inject(SingleItemViewHolder singleItemViewHolder) {
    injectSingleItemViewHolder(singleItemViewHolder);
  }

  /**
   * Base MVVM members, the info-menu preferences and analytics.
   */
  @Override
  public void inject(InitFareCappingFragment fareCappingFragment) {
    injectInitFareCappingFragment(fareCappingFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(ListSubscriptionsFragment listSubscriptionsFragment) {
    injectListSubscriptionsFragment(listSubscriptionsFragment);
  }

  /**
   * Shares its helper with the sign-up security-question getter, which sets base members only.
   */
  @Override
  public void inject(SecurityQuestionSignUpViewModel securityQuestionSignUpViewModel) {
    injectSecurityQuestionSignUpViewModel(securityQuestionSignUpViewModel);
  }

  /**
   * Base MVVM members, SharedPreferences and analytics.
   */
  @Override
  public void inject(VoucherRedeemFragment voucherRedeemFragment) {
    injectVoucherRedeemFragment(voucherRedeemFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(NewStoreFiltersFragment newStoreFiltersFragment) {
    injectNewStoreFiltersFragment(newStoreFiltersFragment);
  }

  /**
   * Sets base MVVM members plus analytics.
   */
  @Override
  public void inject(TicketHistoryFragment ticketHistoryFragment) {
    injectTicketHistoryFragment(ticketHistoryFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(SelectRetailerFragment selectRetailerFragment) {
    injectSelectRetailerFragment(selectRetailerFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(ManagePinFragment managePinFragment) {
    injectManagePinFragment(managePinFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(ManageCardActionFragment manageCardActionFragment) {
    injectManageCardActionFragment(manageCardActionFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(RetailerDetailsFragment retailerDetailsFragment) {
    injectRetailerDetailsFragment(retailerDetailsFragment);
  }

  /**
   * Sets base MVVM members only.
   */
  @Override
  public void inject(FareCappingFragment fragment) {
    injectFareCappingFragment(fragment);
  }


    /**
     * Sets base MVVM members plus analytics.
     */
    @Override
    public void inject(SignInFragment signInFragment) {
        injectSignInFragment(signInFragment);
    }

    /**
     * Sets base MVVM members only.
     */
    @Override
    public void inject(TransferBalanceFragment transferBalanceFragment) {
        injectTransferBalanceFragment(transferBalanceFragment);
    }

    /**
     * Sets base MVVM members only.
     */
    @Override
    public void inject(UPassValidationFragment uPassValidationFragment) {
        injectUPassValidationFragment(uPassValidationFragment);
    }

    /**
     * Sets base MVP members only: RxUtils and ConfHelper.
     */
    @Override
    public void inject(VelociaRewardsFragment velociaRewardsFragment) {
        injectVelociaRewardsFragment(velociaRewardsFragment);
    }

    /**
     * Constructed with a ConfHelper and three new use cases, and returned without any member
     * injection by this method.
     */
    @Override
    public AddPaymentMethodsViewModel getAddPaymentMethodsViewModel() {
        return new AddPaymentMethodsViewModel(getConfHelper(), getGetPayPalTokenUseCase(), getAddPayPalAccountUseCase(), getAddPaymentMethodV2UseCase());
    }

    /**
     * Constructed with a new order-history use case only, with no member injection.
     */
    @Override
    public OrderHistoryViewModel getOrderHistoryViewModel() {
        return new OrderHistoryViewModel(getOrderHistoryUseCase());
    }

    /**
     * Both constructor arguments read the same cached subscriptions repository.
     */
    @Override
    public SubscriptionsViewModel getSubscriptionsViewModel() {
        return new SubscriptionsViewModel(getSubscriptionsUseCase(),getCancelSubscriptionsUseCase());
    }

    /**
     * Constructed with a new wallet-creation use case, with no member injection.
     */
    @Override
    public AddWalletViewModel getAddWalletViewModel() {
        return new AddWalletViewModel(getCreateWalletUseCase());
    }

    /**
     * Built by its factory with the voucher-redeem use case, then given the Application and the
     * coroutine scopes.
     */
    @Override
    public VoucherRedeemViewModel getVoucherRedeemViewModel() {
        return injectVoucherRedeemViewModel(VoucherRedeemViewModel_Factory.newVoucherRedeemViewModel(getVoucherRedeemUseCase()));
    }

    /**
     * Constructed with two new fare-medium use cases over the one shared repository.
     */
    @Override
    public TransferVirtualCardViewModel getTransferVirtualCardViewModel() {
        return new TransferVirtualCardViewModel(getGetAllVirtualCardsUseCase(), getTransferVirtualCardUseCase());
    }

    /**
     * Five constructor arguments; the Application and the analytics adapter are the shared cached
     * objects.
     */
    @Override
    public NotificationViewModel getNotificationViewModel() {
        return new NotificationViewModel(getConfHelper(), providesApplicationProvider.get(), getGetNotificationsUseCase(), getMarkNotificationAsReadUseCase(), providesAnalyticsHandlerProvider.get());
    }

    /**
     * Created with no arguments; its state-update use case arrives through member injection
     * afterwards.
     */
    @Override
    public BlockUnblockCardViewModel getBlockUnblockCardViewModel() {
        return injectBlockUnblockCardViewModel(BlockUnblockCardViewModel_Factory.newBlockUnblockCardViewModel());
    }

    /**
     * Constructed with the removal use case and a ConfHelper, then injected through the
     * block/unblock injector, so it also gets a state-update use case.
     */
    @Override
    public RemovePhysicalFareMediumViewModel getRemovePhysicalFareMediumViewModel() {
        return injectRemovePhysicalFareMediumViewModel(RemovePhysicalFareMediumViewModel_Factory.newRemovePhysicalFareMediumViewModel(getRemoveFareMediumUseCase(), getConfHelper()));
    }

    /**
     * Pairs a new ticket-history use case with a new resend-receipt use case.
     */
    @Override
    public TicketHistoryViewModel getTicketHistoryViewModel() {
        return new TicketHistoryViewModel(getTicketHistoryUseCase(), getResendReceiptUseCase());
    }

    /**
     * Constructed with a ConfHelper, a new add-method use case and the shared BMNetwork.
     */
    @Override
    public AddPaymentCardViewModel getAddPaymentCardViewModel() {
        return new AddPaymentCardViewModel(getConfHelper(), getAddPaymentMethodV2UseCase(), providesBmNetworkProvider.get());
    }

    /**
     * Created with no arguments; both notification-settings use cases arrive through member
     * injection.
     */
    @Override
    public NotificationSettingsViewModel getNotificationSettingsViewModel() {
        return injectNotificationSettingsViewModel(NotificationSettingsViewModel_Factory.newNotificationSettingsViewModel());
    }

    /**
     * Created with no arguments, then given base members, a ConfHelper and the support use case.
     */
    @Override
    public NativeAppSupportViewModel getNativeAppSupportViewModel() {
        return injectNativeAppSupportViewModel(NativeAppSupportViewModel_Factory.newNativeAppSupportViewModel());
    }

    /**
     * The use case arrives by constructor; injection afterwards adds only base members.
     */
    @Override
    public InitFareCappingViewModel getInitFareCappingViewModel() {
        return injectInitFareCappingViewModel(InitFareCappingViewModel_Factory.newInitFareCappingViewModel(getGetInitFareCappingUseCase()));
    }

    /**
     * Four constructor arguments, including a new user-question use case and a ConfHelper, then
     * base members.
     */
    @Override
    public SecurityQuestionSettingViewModel getSecurityQuestionSettingViewModel() {
        return injectSecurityQuestionSettingViewModel(SecurityQuestionSettingViewModel_Factory.newSecurityQuestionSettingViewModel(getUserSecurityQuestionUseCase(), getGetAllSecurityQuestionUseCase(), getUpdateSecurityQuestionUseCase(), getConfHelper()));
    }

    /**
     * Constructed with the all-questions use case and a ConfHelper, then base members.
     */
    @Override
    public SecurityQuestionSignUpViewModel getSecurityQuestionSignUpViewModel() {
        return injectSecurityQuestionSignUpViewModel(SecurityQuestionSignUpViewModel_Factory.newSecurityQuestionSignUpViewModel(getGetAllSecurityQuestionUseCase(), getConfHelper()));
    }

    /**
     * Passes the cached photo use cases, so every view model from this getter shares the same
     * GetUserPhoto and SetUserPhoto objects.
     */
    @Override
    public AccountPhotoViewModel getAccountPhotoViewModel() {
        return injectAccountPhotoViewModel(AccountPhotoViewModel_Factory.newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get()));
    }

    /**
     * Four new schedule use cases over one GTFS repository, then base members.
     */
    @Override
    public SchedulesViewModel getSchedulesViewModel() {
        return injectSchedulesViewModel(SchedulesViewModel_Factory.newSchedulesViewModel(getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
    }

    /**
     * Category and creation use cases by constructor, then base members.
     */
    @Override
    public CreateVirtualCardViewModel getCreateVirtualCardViewModel() {
        return injectCreateVirtualCardViewModel(CreateVirtualCardViewModel_Factory.newCreateVirtualCardViewModel(getFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase()));
    }

    /**
     * Linking use case by constructor, then base members.
     */
    @Override
    public LinkExistingCardViewModel getLinkExistingCardViewModel() {
        return injectLinkExistingCardViewModel(LinkExistingCardViewModel_Factory.newLinkExistingCardViewModel(getLinkExistingCardUseCase()));
    }

    /**
     * Transactions use case by constructor, then base members.
     */
    @Override
    public CardHistoryViewModel getCardHistoryViewModel() {
        return injectCardHistoryViewModel(CardHistoryViewModel_Factory.newCardHistoryViewModel(getTransactionsUseCase()));
    }

    /**
     * Created with no arguments; the retailer use cases and a ConfHelper arrive through member
     * injection.
     */
    @Override
    public SelectRetailerViewModel getSelectRetailerViewModel() {
        return injectSelectRetailerViewModel(SelectRetailerViewModel_Factory.newSelectRetailerViewModel());
    }

    /**
     * Change-PIN use case by constructor, then base members.
     */
    @Override
    public ManagePinViewModel getManagePinViewModel() {
        return injectManagePinViewModel(ManagePinViewModel_Factory.newManagePinViewModel(getChangePinUseCase()));
    }

    /**
     * Created with no arguments; the barcode-detail use case arrives through member injection.
     */
    @Override
    public ReceiptViewModel getReceiptViewModel() {
        return injectReceiptViewModel(ReceiptViewModel_Factory.newReceiptViewModel());
    }

    /**
     * Created with no arguments; the fare-capping use case arrives through member injection.
     */
    @Override
    public FareCappingViewModel getFareCappingViewModel() {
        return injectFareCappingViewModel(FareCappingViewModel_Factory.newFareCappingViewModel());
    }

    /**
     * Reset-password use case and a ConfHelper by constructor, then base members.
     */
    @Override
    public ForgotPasswordViewModel getForgotPasswordViewModel() {
        return injectForgotPasswordViewModel(ForgotPasswordViewModel_Factory.newForgotPasswordViewModel(getResetPasswordUseCase(), getConfHelper()));
    }

    /**
     * Five constructor arguments. The identifiers and user-account repositories are the same
     * cached objects that MainActivity and the row holders use.
     */
    @Override
    public SignInViewModel getSignInViewModel() {
        return injectSignInViewModel(SignInViewModel_Factory.newSignInViewModel(getGetNotificationsUseCase(), getResendVerificationEmailUseCase(), getGetOAuthTokenUseCase(), providesIdentifiersRepositoryProvider.get(), providesUserAccountRepositoryProvider.get()));
    }

    /**
     * Five constructor arguments, including the shared user-account repository, then base members.
     */
    @Override
    public SignUpViewModel getSignUpViewModel() {
        return injectSignUpViewModel(SignUpViewModel_Factory.newSignUpViewModel(getResendVerificationEmailUseCase(), getRegisterNewUserUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), providesUserAccountRepositoryProvider.get()));
    }

    /**
     * Three new fare-medium use cases by constructor, with no member injection.
     */
    @Override
    public TransferBalanceViewModel getTransferBalanceViewModel() {
        return new TransferBalanceViewModel(getGetFareMedia(), getGetAutoLoadConfigUseCase(), getTransferBalanceUseCase());
    }

    /**
     * Institution and eligibility use cases by constructor, with no member injection.
     */
    @Override
    public UPassValidationViewModel getUPassValidationViewModel() {
        return new UPassValidationViewModel(getGetInstitutionListUseCase(), getVerifyUPassEligibilityUseCase());
    }

    /**
     * Store-filter use case by constructor, with no member injection.
     */
    @Override
    public StoreFiltersViewModel getStoreFiltersViewModel() {
        return new StoreFiltersViewModel(getStoreFilterUseCase());
    }

    /**
     * Created with no arguments, then given base members, a ConfHelper, a security-question
     * checker and BMNetwork.
     */
    @Override
    public SettingsViewModel getSettingsViewModel() {
        return injectSettingsViewModel(SettingsViewModel_Factory.newSettingsViewModel());
    }

    /**
     * ConfHelper by constructor; the fare-medium-contents use case arrives through member
     * injection.
     */
    @Override
    public AvailablePassesViewModel getAvailablePassViewModel() {
        return injectAvailablePassesViewModel(AvailablePassesViewModel_Factory.newAvailablePassesViewModel(getConfHelper()));
    }

    /**
     * Created with no arguments; injectMenuViewModel then sets base members and a ConfHelper.
     */
    @Override
    public MenuViewModel getMenuViewModel() {
        return injectMenuViewModel(MenuViewModel_Factory.newMenuViewModel());
    }

    /**
     * Transfer use case, BMNetwork and analytics by constructor, then base members.
     */
    @Override
    public TicketStorageViewModel getTicketStorageViewModel() {
        return injectTicketStorageViewModel(TicketStorageViewModel_Factory.newTicketStorageViewModel(getTransferPassUseCase(), providesBmNetworkProvider.get(), providesAnalyticsHandlerProvider.get()));
    }

    /**
     * Fourteen constructor arguments: ten new autoload and payment use cases, then the shared
     * BMNetwork and preferences, a ConfHelper and an accepted-payment-methods use case. Base
     * members follow.
     */
    @Override
    public AutoloadViewModel getAutoloadViewModel() {
        return injectAutoloadViewModel(AutoloadViewModel_Factory.newAutoloadViewModel(getGetPaymentMethodsUseCase(), getGetAutoloadForFareMediumUseCase(), getSaveFareMediumAutoloadUseCase(), getUpdateFareMediumAutoloadUseCase(), getDeleteFareMediumAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSaveAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase(), getAutoLoadConfigurationUseCase(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), getConfHelper(), getGetAcceptedPaymentMethodsUseCase()));
    }

    /**
     * Constructed with a new rewards-login use case, with no member injection.
     */
    @Override
    public VelociaRewardsViewModel getVelociaRewardsViewModel() {
        return new VelociaRewardsViewModel(getVelociaLoginUseCase());
    }

    /**
     * Sets base MVVM members plus analytics.
     */
    @Override
    public void inject(UnattachedPassListFragment unattachedPassListFragment) {
        injectUnattachedPassListFragment(unattachedPassListFragment);
    }

    /**
     * Unattached-passes use case by constructor, then base members.
     */
    @Override
    public UnAttachedPassListViewModel getUnAttachedPassListViewModel() {
        return injectUnAttachedPassListViewModel(UnAttachedPassListViewModel_Factory.newUnAttachedPassListViewModel(getGetUnattachedPassesUseCase()));
    }

    /**
     * Sets base MVVM members plus analytics.
     */
    @Override
    public void inject(FareMediumListToAttachPassFragment fareMediumListToAttachPassFragment) {
        injectFareMediumListToAttachPassFragment(fareMediumListToAttachPassFragment);
    }

    /**
     * GetFareMedia and the attach use case by constructor, then base members.
     */
    @Override
    public FareMediumListToAttachPassViewModel getFareMediumListToAttachPassViewModel() {
        return injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel_Factory.newFareMediumListToAttachPassViewModel(getGetFareMedia(), getAttachPassesUseCase()));
    }

    /**
     * The only member is a ConfHelper fetched for this holder.
     */
    private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
        RowViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
        return instance;
    }

    /**
     * Fills the UseTickets presenter's fourteen members. The use cases, the ConfHelper and the
     * checker are new objects on each call, while RxUtils, BMNetwork, the photo-status use case,
     * the event bus, the preferences and the analytics adapter are the cached shared instances.
     */
    private UseTickets.Presenter injectPresenter(UseTickets.Presenter instance) {
        UseTickets_Presenter_MembersInjector.injectResendReceiptUseCase(instance, getResendReceiptUseCase());
        UseTickets_Presenter_MembersInjector.injectTransferPassUseCaseV1(instance, getTransferPassUseCaseV1());
        UseTickets_Presenter_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
        UseTickets_Presenter_MembersInjector.injectConfHelper(instance, getConfHelper());
        UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(instance, getGetUnreadNotificationsCount());
        UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getGetFareMedia());
        UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(instance, getGetFareMediumContents());
        UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
        UseTickets_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        // The checker brings its own use case and its own ConfHelper, separate from the ConfHelper
        // set a few statements earlier.
        UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
        UseTickets_Presenter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        UseTickets_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTickets_Presenter_MembersInjector.injectCreditPassUseCase(instance, getCreditPassUseCase());
        return instance;
    }

    /**
     * Base fragment members first, then the fragment's own. The base class and the subclass each
     * get a separate ConfHelper, and getPresenter builds a presenter for this fragment alone.
     */
    private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(UseTicketsAvailableFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        UseTicketsAvailableFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        // New presenter per injection, which this fragment does not share with the active-tickets
        // or fare-medium fragments.
        UseTicketsAvailableFragment_MembersInjector.injectPresenter(instance, getPresenter());
        UseTicketsAvailableFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTicketsAvailableFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        UseTicketsAvailableFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
        UseTicketsAvailableFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Mirrors the available-tickets injector but sets no SharedPreferences.
     */
    private UseTicketsActiveFragment injectUseTicketsActiveFragment(UseTicketsActiveFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        UseTicketsActiveFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        // This fragment also gets its own newly built presenter.
        UseTicketsActiveFragment_MembersInjector.injectPresenter(instance, getPresenter());
        UseTicketsActiveFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTicketsActiveFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        UseTicketsActiveFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
        return instance;
    }

    /*
     * Private member-injection helpers that populate activities, fragments, adapters, presenters
     * and view holders with their dependencies.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})

  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    // Shared cached PassViewFactory, so every adapter renders passes through one factory.
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsActiveTicketsAdapter injectUseTicketsActiveTicketsAdapter(
      UseTicketsActiveTicketsAdapter instance) {
    // Same two members as the new-tickets adapter: the shared factory and a ConfHelper.
    UseTicketsActiveTicketsAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsActiveTicketsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsAdapterFareMedium injectUseTicketsAdapterFareMedium(
      UseTicketsAdapterFareMedium instance) {
    // Same two members again, for the fare-medium adapter.
    UseTicketsAdapterFareMedium_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterFareMedium_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The payment-methods presenter's only injected member is the shared BMNetwork.
   */
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
    return instance;
  }

  /**
   * Base activity analytics first, then the master activity's ConfHelper.
   */
  private MasterActivity injectMasterActivity(MasterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Toolbar variant: analytics at the base level, then the toolbar's ConfHelper.
   */
  private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Three levels. The analytics adapter is set at the base level and again at the activity level,
   * both as the same cached object.
   */
  private CreateOrLinkCardActivity injectCreateOrLinkCardActivity(
      CreateOrLinkCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    CreateOrLinkCardActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Same three-level shape as the create-or-link activity.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    WebViewActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The splash activity skips the master level and gets RxUtils, the AssetParser and the tutorial
   * manager instead of a ConfHelper.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * Base analytics and master ConfHelper only.
   */
  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Analytics and ConfHelper are each set at two class levels. The ConfHelpers are separate
   * objects; the analytics adapter is the same one.
   */
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base and master members, then Gson, another ConfHelper and preferences at the activity level.
   */
  private BuyTicketsActivity injectBuyTicketsActivity(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Uses the toolbar injector, so this activity's ConfHelper lands on the toolbar-level member.
   */
  private AddPaymentCardActivity injectAddPaymentCardActivity(AddPaymentCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVP members, then the fragment's ConfHelper, Gson, preferences, analytics and
   * GooglePayUtil.
   */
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

  /**
   * No base injector; the adapter receives the Application directly along with its other shared
   * members.
   */
  private BuyTicketsAdapter injectBuyTicketsAdapter(BuyTicketsAdapter instance) {
    BuyTicketsAdapter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BuyTicketsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsAdapter_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyTicketsAdapter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    BuyTicketsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Presenter members: BMNetwork, GooglePayUtil, a ConfHelper and a new accepted-payment-methods
   * use case.
   */
  private BuyTicketsPresenter injectBuyTicketsPresenter(BuyTicketsPresenter instance) {
    BuyTicketsPresenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
    BuyTicketsPresenter_MembersInjector.injectGooglePayUtil(instance, providesGooglePayUtilProvider.get());
    BuyTicketsPresenter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsPresenter_MembersInjector.injectGetAcceptedPaymentMethodsUseCase(instance, getGetAcceptedPaymentMethodsUseCase());
    return instance;
  }

  /**
   * Fare-medium fragment, shaped like the available-tickets fragment, with its members under
   * config-helper and presenter names.
   */
  private FareMediumFragment injectFareMediumFragment(FareMediumFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    FareMediumFragment_MembersInjector.injectConfigHelper(instance, getConfHelper());
    // Another separate UseTickets presenter, this one for the fare-medium fragment.
    FareMediumFragment_MembersInjector.injectUseTicketsPresenter(instance, getPresenter());
    FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    FareMediumFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    FareMediumFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    FareMediumFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Base and master members, then Gson, preferences, RxUtils and analytics at the activity level.
   */
  private AcceptPaymentActivity injectAcceptPaymentActivity(AcceptPaymentActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    AcceptPaymentActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    AcceptPaymentActivity_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AcceptPaymentActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP members first, then the fragment's own, including an accept-payment presenter built
   * for this fragment.
   */
  private AcceptPaymentFragment injectAcceptPaymentFragment(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    AcceptPaymentFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    // Builds a complete accept-payment presenter, with two order and two payment use cases inside,
    // for this fragment alone.
    AcceptPaymentFragment_MembersInjector.injectPresenter(instance, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * MVVM base order is ConfHelper then RxUtils, the reverse of the MVP base injectors.
   */
  private TicketStorageFragment injectTicketStorageFragment(TicketStorageFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketStorageFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    TicketStorageFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Only the two base MVP members.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ReceiptFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base and master members, then the activity's own Gson, ConfHelper and preferences.
   */
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
    ProductDetailsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * No base injector runs here; the fragment gets Gson, a ConfHelper and preferences directly.
   */
  private ProductDetailsActivityFragment injectProductDetailsActivityFragment(
      ProductDetailsActivityFragment instance) {
    ProductDetailsActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    ProductDetailsActivityFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Gives a caller-supplied PassViewFactory a ConfHelper. The cached factory from UiModule is
   * built by the module and is not passed through this method here.
   */
  private PassViewFactory injectPassViewFactory(PassViewFactory instance) {
    PassViewFactory_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base row holder: a ConfHelper only.
   */
  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base row holder ConfHelper first, then the event bus and both account repositories.
   */
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    SingleItemRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    SingleItemRowHolder_MembersInjector.injectIdentifiersRepository(instance, providesIdentifiersRepositoryProvider.get());
    SingleItemRowHolder_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the single-item holder, but without the user-account repository.
   */
  private ImageViewRowHolder injectImageViewRowHolder(ImageViewRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    ImageViewRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    ImageViewRowHolder_MembersInjector.injectIdentifiersRepository(instance, providesIdentifiersRepositoryProvider.get());
    return instance;
  }

  /**
   * Stack-view holder with a ConfHelper only.
   */
  private ViewHolder injectViewHolder(ViewHolder instance) {
    ViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVP members plus a second, separate ConfHelper on the fragment itself.
   */
  private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentMethodsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper and analytics for the settings menu.
   */
  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter instance) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base view-model members first, then a ConfHelper. getMenuViewModel and inject(MenuViewModel)
   * both use this helper.
   */
  private MenuViewModel injectMenuViewModel(MenuViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    // Scopes come straight from uiModule on every call; this class caches neither.
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    MenuViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    return instance;
  }

    // Injects dependencies into various activities, fragments, adapters and view holders.

  private MenuAdapter injectMenuAdapter(MenuAdapter instance) {
    // A ConfHelper and analytics for the menu.
    MenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The application receives the same cached NetworkManager that the repositories use.
   */
  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, provideNetworkMangerProvider.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private NotificationDetailFragmentNew injectNotificationDetailFragmentNew(NotificationDetailFragmentNew instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationDetailFragmentNew_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The shared PassViewFactory only, with no ConfHelper.
   */
  private MultiSelectPassAdapter injectMultiSelectPassAdapter(MultiSelectPassAdapter instance) {
    MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(AccountPhotoUploadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Event bus and analytics. The bus is the same object the presenter already received by
   * constructor.
   */
  private MultiSelect.Presenter injectPresenter2(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP members, then a new MultiSelect presenter.
   */
  private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    MultiSelectFragment_MembersInjector.injectPresenter(instance, getPresenter2());
    return instance;
  }

  /**
   * Base and master members, then a further ConfHelper, analytics and both account repositories.
   * The identifiers repository goes to the member the injector names repository.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    MainActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    MainActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MainActivity_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(AccountPhotoStandardsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base members and analytics, then a forgot-password view model whose own base members are
   * already set by its getter.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    ForgotPasswordFragment_MembersInjector.injectViewModel(instance, getForgotPasswordViewModel());
    return instance;
  }

  /**
   * A ConfHelper and the shared cached validator.
   */
  private FormlyAdapter injectFormlyAdapter(FormlyAdapter instance) {
    FormlyAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
    return instance;
  }

  /**
   * Base members and analytics, then a sign-up view model built by getSignUpViewModel.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SignUpFragment_MembersInjector.injectViewModel(instance, getSignUpViewModel());
    return instance;
  }

  /**
   * The button holder's only member is analytics.
   */
  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base members, then a new change-password view model and analytics.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    ChangePasswordFragment_MembersInjector.injectChangePasswordViewModel(instance, getChangePasswordViewModel());
    ChangePasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base members, then a new account-management view model and analytics.
   */
  private AccountManagementFragment injectAccountManagementFragment(AccountManagementFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AccountManagementFragment_MembersInjector.injectAccountManagementViewModel(instance, getAccountManagementViewModel());
    AccountManagementFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP members, then a new voucher-code presenter and analytics.
   */
  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only, with no base injector.
   */
  private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment instance) {
    ImageRendererFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The custom swipe layout takes a ConfHelper only.
   */
  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVP members, then a new Payments presenter and analytics.
   */
  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members, then preferences, Gson and analytics.
   */
  private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(NewShoppingCartActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Three levels: the MVVM base, the info-menu base with preferences, then the fragment's
   * analytics.
   */
  private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    LinkExistingCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Same three-level shape as the link-existing-card fragment.
   */
  private CreateVirtualCardFragment injectCreateVirtualCardFragment(CreateVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    CreateVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP members, then a new ManageCards presenter, another ConfHelper and analytics.
   */
  private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ManageCardsFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    ManageCardsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ManageCardsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Same five members as BuyTicketsAdapter, including the Application set directly.
   */
  private BuyProductsAdapter injectBuyProductsAdapter(BuyProductsAdapter instance) {
    BuyProductsAdapter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BuyProductsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyProductsAdapter_MembersInjector.injectGson(instance, providesGsonProvider.get());
    BuyProductsAdapter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    BuyProductsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NotificationSettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(NotificationSettingsItemAdapter instance) {
    NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private AvailablePassesFragment injectAvailablePassesFragment(AvailablePassesFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AvailablePassesFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private SchedulesActivityFragment injectSchedulesActivityFragment(SchedulesActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(OriginDestinationSpinnerAdapter instance) {
    OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The date picker takes a ConfHelper only.
   */
  private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
    DatePickerFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
    SingleItemViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder instance) {
    FareMediumViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }


  /**
   * Base members and analytics, then a card-history adapter with its own ConfHelper.
   */
  private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    CardHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    CardHistoryFragment_MembersInjector.injectCardHistoryAdapter(instance, getCardHistoryAdapter());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AutoloadFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * MVVM base, info-menu preferences, then analytics.
   */
  private InitFareCappingFragment injectInitFareCappingFragment(InitFareCappingFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    InitFareCappingFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper and analytics.
   */
  private CardDetailsAdapter injectCardDetailsAdapter(CardDetailsAdapter instance) {
    CardDetailsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    CardDetailsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The comparator's only member is a ConfHelper.
   */
  private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
      PaymentMethodOrderComparator instance) {
    PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private AddPaymentMethodsFragment injectAddPaymentMethodsFragment(
      AddPaymentMethodsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddPaymentMethodsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
    EmailIntentBuilder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    OrderHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private ListSubscriptionsFragment injectListSubscriptionsFragment(
      ListSubscriptionsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * A ConfHelper only.
   */
  private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(
      RatingAndFeedBackHelper instance) {
    RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base view-model members only, also used by inject(SecurityQuestionSignUpViewModel).
   */
  private SecurityQuestionSignUpViewModel injectSecurityQuestionSignUpViewModel(
      SecurityQuestionSignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base view-model members only, also used by inject(SecurityQuestionSettingViewModel).
   */
  private SecurityQuestionSettingViewModel injectSecurityQuestionSettingViewModel(
      SecurityQuestionSettingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private SecurityQuestionSignUpFragment injectSecurityQuestionSignUpFragment(
      SecurityQuestionSignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * The view model and the adapter set here are each new, and each carries its own ConfHelper.
   */
  private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
    DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
      SecurityQuestionBaseFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddWalletFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base members, then SharedPreferences through the member the injector calls preference, then
   * analytics.
   */
  private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    VoucherRedeemFragment_MembersInjector.injectPreference(instance, providesSharedPreferencesProvider.get());
    VoucherRedeemFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * No base injector runs for the dialog; it gets a new view model, the shared event bus and
   * analytics.
   */
  private SendTicketToUserDialog injectSendTicketToUserDialog(SendTicketToUserDialog instance) {
    SendTicketToUserDialog_MembersInjector.injectSendPassViewModel(instance, getSendPassViewModel());
    SendTicketToUserDialog_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    SendTicketToUserDialog_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base members and analytics, then the same cached AssetParser that ConfHelper uses.
   */
  private AddPaymentCardFragment injectAddPaymentCardFragment(AddPaymentCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddPaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    AddPaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    return instance;
  }

  /**
   * Base view-model members, then a new state-update use case.
   */
  private BlockUnblockCardViewModel injectBlockUnblockCardViewModel(
      BlockUnblockCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private TicketHistoryFragment injectTicketHistoryFragment(TicketHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private TicketDetailsFragment injectTicketDetailsFragment(TicketDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketDetailsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private TransferVirtualCardFragment injectTransferVirtualCardFragment(
      TransferVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TransferVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base members, then a native-app-support view model that its getter has already fully injected.
   */
  private NativeAppSupportFragment injectNativeAppSupportFragment(
      NativeAppSupportFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NativeAppSupportFragment_MembersInjector.injectNativeAppSupportViewModel(instance, getNativeAppSupportViewModel());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private BlockUnblockCardFragment injectBlockUnblockCardFragment(BlockUnblockCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BlockUnblockCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The three base view-model members, shared by inject(BaseViewModel).
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private SelectRetailerFragment injectSelectRetailerFragment(SelectRetailerFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private ManagePinFragment injectManagePinFragment(ManagePinFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private ManageCardActionFragment injectManageCardActionFragment(
      ManageCardActionFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private RetailerDetailsFragment injectRetailerDetailsFragment(
      RetailerDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private FareCappingFragment injectFareCappingFragment(FareCappingFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private TransferBalanceFragment injectTransferBalanceFragment(TransferBalanceFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVVM members only.
   */
  private UPassValidationFragment injectUPassValidationFragment(
      UPassValidationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Base MVP members only, in RxUtils then ConfHelper order.
   */
  private VelociaRewardsFragment injectVelociaRewardsFragment(VelociaRewardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base view-model members only; the use case came in through the constructor.
   */
  private VoucherRedeemViewModel injectVoucherRedeemViewModel(VoucherRedeemViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members, then the state-update use case through the block/unblock injector.
   */
  private RemovePhysicalFareMediumViewModel injectRemovePhysicalFareMediumViewModel(
      RemovePhysicalFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }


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
   * Base members first, then the two notification-settings use cases that the no-argument
   * constructor left unset.
   */
  private NotificationSettingsViewModel injectNotificationSettingsViewModel(
      NotificationSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    NotificationSettingsViewModel_MembersInjector.injectGetNotificationSettingsUseCase(instance, getGetNotificationSettingsUseCase());
    NotificationSettingsViewModel_MembersInjector.injectUpdateNotificationPermissionsUseCase(instance, getUpdateNotificationPermissionsUseCase());return instance;
  }

  /**
   * Base members, then a ConfHelper and the support use case.
   */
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
   * Base members only; the fare-capping setup use case came in through the constructor.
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

  /**
   * Base members only; the cached photo use cases came in through the constructor.
   */
  private AccountPhotoViewModel injectAccountPhotoViewModel(AccountPhotoViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only; the four schedule use cases came in through the constructor.
   */
  private SchedulesViewModel injectSchedulesViewModel(SchedulesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only.
   */
  private CreateVirtualCardViewModel injectCreateVirtualCardViewModel(
      CreateVirtualCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only.
   */
  private LinkExistingCardViewModel injectLinkExistingCardViewModel(
      LinkExistingCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only.
   */
  private CardHistoryViewModel injectCardHistoryViewModel(CardHistoryViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members, then both retailer use cases and a ConfHelper.
   */
  private SelectRetailerViewModel injectSelectRetailerViewModel(SelectRetailerViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithLocationUseCase(instance, getGetRetailersWithLocationUseCase());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithAddressUseCase(instance, getGetRetailersWithAddressUseCase());
    SelectRetailerViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());return instance;
  }

  /**
   * Base members only.
   */
  private ManagePinViewModel injectManagePinViewModel(ManagePinViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members, then the barcode-detail use case.
   */
  private ReceiptViewModel injectReceiptViewModel(ReceiptViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    ReceiptViewModel_MembersInjector.injectIncommBarcodeDetailUseCase(instance, getIncommBarcodeDetailUseCase());return instance;
  }

  /**
   * Base members, then the fare-capping use case.
   */
  private FareCappingViewModel injectFareCappingViewModel(FareCappingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    FareCappingViewModel_MembersInjector.injectFareCappingUseCase(instance, getGetFareCappingUseCase());return instance;
  }

  /**
   * Base members only.
   */
  private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only.
   */
  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only.
   */
  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members, then a ConfHelper, a security-question checker with its own ConfHelper, and
   * BMNetwork.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SettingsViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    SettingsViewModel_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    SettingsViewModel_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());return instance;
  }

  /**
   * Base members, then the fare-medium-contents use case.
   */
  private AvailablePassesViewModel injectAvailablePassesViewModel(
      AvailablePassesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    AvailablePassesViewModel_MembersInjector.injectFareMediumContentUseCase(instance, getGetFareMediumContents());return instance;
  }

  /**
   * Base members only.
   */
  private TicketStorageViewModel injectTicketStorageViewModel(TicketStorageViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base members only; all fourteen collaborators came in through the constructor.
   */
  private AutoloadViewModel injectAutoloadViewModel(AutoloadViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private UnattachedPassListFragment injectUnattachedPassListFragment(
      UnattachedPassListFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    UnattachedPassListFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());return instance;
  }

  /**
   * Base members only.
   */
  private UnAttachedPassListViewModel injectUnAttachedPassListViewModel(
      UnAttachedPassListViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance,
        UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance,
        UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base MVVM members plus analytics.
   */
  private FareMediumListToAttachPassFragment injectFareMediumListToAttachPassFragment(
      FareMediumListToAttachPassFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    FareMediumListToAttachPassFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());return instance;
  }

  /**
   * Base members only.
   */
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
   * Collects module instances for the component. Three are required, and build fills the other
   * five with no-argument instances.
   */
  public static final class Builder {

    /**
     * Required; build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Required; build throws if it is still null.
     */
    private NetworkModule networkModule;

    /**
     * Optional; build creates a default ApiModule when it is unset.
     */
    private ApiModule apiModule;

    /**
     * Optional; build creates a default UiModule when it is unset.
     */
    private UiModule uiModule;

    /**
     * Optional; build creates a default RepositoryModule when it is unset.
     */
    private RepositoryModule repositoryModule;

    /**
     * Optional; build creates a default LocalEntityStoreModule when it is unset.
     */
    private LocalEntityStoreModule localEntityStoreModule;

    /**
     * Optional; build creates a default RemoteEntityStoreModule when it is unset.
     */
    private RemoteEntityStoreModule remoteEntityStoreModule;

    /**
     * Required; build throws if it is still null.
     */
    private ConfigModule configModule;

    /**
     * Private, so DaggerAppComponent.builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Checks the required modules in the order app, config, network, and the first missing one is
     * named in the IllegalStateException. Example: with only appModule set, build fails naming
     * ConfigModule before networkModule is checked. It then fills defaults and constructs the
     * component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into this Builder, so the setup passes always read non-null
      // modules from it.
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
      // Passes itself to the constructor, whose setup passes copy out the modules and providers
      // they need.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a module cannot be
     * cleared this way. Calling the setter twice keeps the later module, and each setter returns
     * this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required module; a null argument throws immediately rather than at build.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Replaces the default ApiModule that build would otherwise create.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Replaces the default UiModule that supplies PassViewFactory and the coroutine scopes.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Replaces the default RepositoryModule.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Replaces the default LocalEntityStoreModule.
     */
    public Builder localEntityStoreModule(
        LocalEntityStoreModule localEntityStoreModule) {
      this.localEntityStoreModule = Preconditions.checkNotNull(localEntityStoreModule);
      return this;
    }

    /**
     * Replaces the default RemoteEntityStoreModule.
     */
    public Builder remoteEntityStoreModule(
        RemoteEntityStoreModule remoteEntityStoreModule) {
      this.remoteEntityStoreModule = Preconditions.checkNotNull(remoteEntityStoreModule);
      return this;
    }

    /**
     * Required module behind every ConfHelper; a null argument throws immediately.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }
  }
}
