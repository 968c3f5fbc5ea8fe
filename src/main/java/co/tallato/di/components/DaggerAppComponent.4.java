package co.tallato.di.components;

import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;

import javax.inject.Provider;

/**
 * Builds the use cases by hand from the provider fields below. Every provider must be assigned
 * before any getter runs, or the getter throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ErrorHandler> provideErrorHandlerProvider;
    private Provider<BmErrorHandler> bmErrorHandlerProvider;
    private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;
    private Provider<PaymentsRepository> paymentsRepositoryProvider;
    private Provider<PassesRepository> providesPassesRepositoryProvider;

    /**
     * Each call creates a new use case and reads its repository and handler from the providers at
     * that moment. Whether callers share those instances depends on how each provider is scoped.
     */
    private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
         UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase = new UpdateAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return updateAutoLoadForWalletUseCase;
    }

    private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
        DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase = new DeleteAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return deleteAutoLoadForWalletUseCase;
    }

    private AutoLoadConfigurationUseCase getAutoLoadConfigurationUseCase() {
         AutoLoadConfigurationUseCase autoLoadConfigurationUseCase = new AutoLoadConfigurationUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return autoLoadConfigurationUseCase;
    }

    /**
     * Unlike the other use cases, this one takes the BmErrorHandler provider rather than the
     * ErrorHandler provider. Keep the two apart when rewiring.
     */
    private VelociaLoginUseCase getVelociaLoginUseCase() {
        VelociaLoginUseCase velociaLoginUseCase = new VelociaLoginUseCase(providesAuthenticationRepositoryProvider.get(), bmErrorHandlerProvider.get());
        return velociaLoginUseCase;
    }

    private GetUnattachedPassesUseCase getGetUnattachedPassesUseCase() {
        GetUnattachedPassesUseCase getUnattachedPassesUseCase = new GetUnattachedPassesUseCase(providesPassesRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return getUnattachedPassesUseCase;
    }

    private AttachPassesUseCase getAttachPassesUseCase() {
        AttachPassesUseCase attachPassesUseCase = new AttachPassesUseCase(providesPassesRepositoryProvider.get(), provideErrorHandlerProvider.get());
        return attachPassesUseCase;
    }
}
