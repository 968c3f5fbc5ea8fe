/*
 * Sets BuyTicketsPresenter's four injected fields, one static method per field, by assigning
 * straight to the package-visible field. Each method takes the instance and the value to store.
 */
package co.tallato.buy_tickets;

import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;

/**
 * Sets BuyTicketsPresenter's injected fields.
 */
public final class BuyTicketsPresenter_MembersInjector {

  /**
   * Only the static methods are used, so the constructor is private and no instance is ever made.
   */
  private BuyTicketsPresenter_MembersInjector() {
  }

  public static void injectBmNetwork(BuyTicketsPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectGooglePayUtil(BuyTicketsPresenter instance, GooglePayUtil googlePayUtil) {
    instance.googlePayUtil = googlePayUtil;
  }

  public static void injectConfHelper(BuyTicketsPresenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGetAcceptedPaymentMethodsUseCase(BuyTicketsPresenter instance,
      GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase) {
    instance.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
  }
}
