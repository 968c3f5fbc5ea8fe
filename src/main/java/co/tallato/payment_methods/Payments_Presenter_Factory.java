/*
 * Builds Payments.Presenter instances for the dependency graph. The factory holds one provider per
 * constructor dependency, and get() asks each provider for a value at call time and passes them to
 * the presenter's constructor. Nothing is cached here, so every get() call constructs a new
 * presenter, while each dependency's sharing is up to its provider.
 */
package co.tallato.payment_methods;

import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The seven providers map one-to-one onto the seven Presenter constructor parameters.
 */
public final class Payments_Presenter_Factory implements Factory<Payments.Presenter> {
    private final Provider<BMNetwork> bmNetworkProvider;

    private final Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider;

    private final Provider<GooglePayUtil> googlePayUtilProvider;

    private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

    private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

    private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

    private final Provider<ConfHelper> confHelperProvider;

    /**
     * Only stores the providers; nothing is requested from them until get() runs.
     */
    public Payments_Presenter_Factory(
            Provider<BMNetwork> bmNetworkProvider,
            Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
            Provider<GooglePayUtil> googlePayUtilProvider,
            Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
            Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
            Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
            Provider<ConfHelper> confHelperProvider) {
        this.bmNetworkProvider = bmNetworkProvider;
        this.deletePayPalAccountUseCaseProvider = deletePayPalAccountUseCaseProvider;
        this.googlePayUtilProvider = googlePayUtilProvider;
        this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
        this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;

        this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
        this.confHelperProvider = confHelperProvider;
    }

    @Override
    public Payments.Presenter get() {
        return new Payments.Presenter(
                bmNetworkProvider.get(),
                deletePayPalAccountUseCaseProvider.get(),
                googlePayUtilProvider.get(),
                getPaymentMethodsUseCaseProvider.get(),
                getAcceptedPaymentMethodsUseCaseProvider.get(),
                deletePaymentMethodUseCaseProvider.get(),
                confHelperProvider.get());
    }

    /**
     * Static creation entry point that takes the same providers in the same order as the
     * constructor and simply forwards them to it.
     */
    public static Payments_Presenter_Factory create(
            Provider<BMNetwork> bmNetworkProvider,
            Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
            Provider<GooglePayUtil> googlePayUtilProvider,
            Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
            Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
            Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
            Provider<ConfHelper> confHelperProvider) {
        return new Payments_Presenter_Factory(bmNetworkProvider, deletePayPalAccountUseCaseProvider,
                googlePayUtilProvider, getPaymentMethodsUseCaseProvider,
                getAcceptedPaymentMethodsUseCaseProvider, deletePaymentMethodUseCaseProvider,
                confHelperProvider);
    }
}
