/*
 * Builds AcceptPaymentPresenter instances by holding one javax.inject Provider per presenter
 * dependency and resolving them only on demand. The constructor and create() just store the
 * providers. Each get() call asks every provider for an instance and passes the results to the
 * presenter constructor. newAcceptPaymentPresenter takes instances that are already resolved and
 * skips the providers entirely. The fields, the constructor parameters and the argument lists in
 * get() and newAcceptPaymentPresenter all follow one order, and it must match
 * AcceptPaymentPresenter's constructor.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPaymentPresenter_Factory implements Factory<AcceptPaymentPresenter> {
  /**
   * The providers are stored unresolved. Whether repeated get() calls on one of them return the
   * same object depends on how that dependency is bound and scoped, not on this class.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  private final Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider;

  private final Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider;

  private final Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider;

  private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

  private final Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider;

  /**
   * Only assignments happen here, so building the factory never touches a dependency. A binding
   * that is broken or yields null shows up only when get() runs.
   */
  public AcceptPaymentPresenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
      Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
      Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
    this.purchaseOrderUseCaseProvider = purchaseOrderUseCaseProvider;
    this.getPaymentUrlUseCaseProvider = getPaymentUrlUseCaseProvider;
    this.cardPurchaseUseCaseProvider = cardPurchaseUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.payPalTokenUseCaseProvider = payPalTokenUseCaseProvider;
    this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    this.applyPromoCodeUseCaseProvider = applyPromoCodeUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getWalletLoadMoneyConfigUseCaseProvider = getWalletLoadMoneyConfigUseCaseProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.discountCalculationUseCaseProvider = discountCalculationUseCaseProvider;
  }

  @Override
  public AcceptPaymentPresenter get() {
    // Every call resolves all fifteen providers again and builds a new presenter, so this factory
    // caches no presenter. Providers are called left to right in constructor-argument order, and
    // any null a provider returns is passed on unchecked.
    return new AcceptPaymentPresenter(confHelperProvider.get(), bmNetworkProvider.get(), sharedPreferencesProvider.get(), googlePayUtilProvider.get(), purchaseOrderUseCaseProvider.get(), getPaymentUrlUseCaseProvider.get(), cardPurchaseUseCaseProvider.get(), createOrderUseCaseProvider.get(), payPalTokenUseCaseProvider.get(), getAcceptedPaymentMethodsUseCaseProvider.get(), applyPromoCodeUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getWalletLoadMoneyConfigUseCaseProvider.get(), rxEventBusProvider.get(), discountCalculationUseCaseProvider.get());
  }

  /**
   * Does the same work as the constructor and adds no caching. If only one presenter should exist,
   * the caller has to wrap the returned factory.
   */
  public static AcceptPaymentPresenter_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
      Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
      Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider) {
    return new AcceptPaymentPresenter_Factory(confHelperProvider, bmNetworkProvider, sharedPreferencesProvider, googlePayUtilProvider, purchaseOrderUseCaseProvider, getPaymentUrlUseCaseProvider, cardPurchaseUseCaseProvider, createOrderUseCaseProvider, payPalTokenUseCaseProvider, getAcceptedPaymentMethodsUseCaseProvider, applyPromoCodeUseCaseProvider, getPaymentMethodsUseCaseProvider, getWalletLoadMoneyConfigUseCaseProvider, rxEventBusProvider, discountCalculationUseCaseProvider);
  }

  /**
   * Performs no provider lookup and no null checks. It is the path for code that already holds the
   * fifteen dependencies, and its argument order must track the presenter constructor just as
   * get() does.
   */
  public static AcceptPaymentPresenter newAcceptPaymentPresenter(ConfHelper confHelper,
      BMNetwork bmNetwork, SharedPreferences sharedPreferences, GooglePayUtil googlePayUtil,
      PurchaseOrderUseCase purchaseOrderUseCase, GetPaymentUrlUseCase getPaymentUrlUseCase,
      CardPurchaseUseCase cardPurchaseUseCase, CreateOrderUseCase createOrderUseCase,
      GetPayPalTokenUseCase payPalTokenUseCase,
      GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
      ApplyPromoCodeUseCase applyPromoCodeUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase, RxEventBus rxEventBus,
      DiscountCalculationUseCase discountCalculationUseCase) {
    return new AcceptPaymentPresenter(confHelper, bmNetwork, sharedPreferences, googlePayUtil, purchaseOrderUseCase, getPaymentUrlUseCase, cardPurchaseUseCase, createOrderUseCase, payPalTokenUseCase, getAcceptedPaymentMethodsUseCase, applyPromoCodeUseCase, getPaymentMethodsUseCase, getWalletLoadMoneyConfigUseCase, rxEventBus, discountCalculationUseCase);
  }
}
