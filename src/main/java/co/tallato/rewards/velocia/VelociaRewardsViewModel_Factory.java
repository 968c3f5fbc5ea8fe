/*
 * Builds a VelociaRewardsViewModel for Dagger by passing a VelociaLoginUseCase from the provider
 * into its constructor.
 */
package co.tallato.rewards.velocia;

import co.tallato.domain.interactor.rewards.VelociaLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VelociaRewardsViewModel_Factory implements Factory<VelociaRewardsViewModel> {
  private final Provider<VelociaLoginUseCase> velociaLoginUseCaseProvider;

  public VelociaRewardsViewModel_Factory(
      Provider<VelociaLoginUseCase> velociaLoginUseCaseProvider) {
    this.velociaLoginUseCaseProvider = velociaLoginUseCaseProvider;
  }

  @Override
  public VelociaRewardsViewModel get() {
    // The provider is asked on every get call, so whether view models share one use case depends
    // on how that provider is scoped.
    return new VelociaRewardsViewModel(velociaLoginUseCaseProvider.get());
  }

  public static VelociaRewardsViewModel_Factory create(
      Provider<VelociaLoginUseCase> velociaLoginUseCaseProvider) {
    return new VelociaRewardsViewModel_Factory(velociaLoginUseCaseProvider);
  }
}
