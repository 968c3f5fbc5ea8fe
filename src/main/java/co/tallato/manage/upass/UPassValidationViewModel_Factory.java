/*
 * Builds UPassValidationViewModel through its two-argument constructor, so the view model has the
 * institution-list and eligibility use cases before any of its code runs. The factory holds
 * Providers rather than values, so the use cases are not resolved until get is called.
 */
package co.tallato.manage.upass;

import co.tallato.domain.interactor.manage.GetInstitutionListUseCase;
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UPassValidationViewModel_Factory implements Factory<UPassValidationViewModel> {
  private final Provider<GetInstitutionListUseCase> getInstitutionListUseCaseProvider;

  private final Provider<VerifyUPassEligibilityUseCase> verifyUPassEligibilityUseCaseProvider;

  public UPassValidationViewModel_Factory(
      Provider<GetInstitutionListUseCase> getInstitutionListUseCaseProvider,
      Provider<VerifyUPassEligibilityUseCase> verifyUPassEligibilityUseCaseProvider) {
    this.getInstitutionListUseCaseProvider = getInstitutionListUseCaseProvider;
    this.verifyUPassEligibilityUseCaseProvider = verifyUPassEligibilityUseCaseProvider;
  }

  /**
   * Each call resolves both providers again and constructs a separate view model. The arguments
   * are fetched left to right, institution list first.
   */
  @Override
  public UPassValidationViewModel get() {
    return new UPassValidationViewModel(
        getInstitutionListUseCaseProvider.get(), verifyUPassEligibilityUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same two providers.
   */
  public static UPassValidationViewModel_Factory create(
      Provider<GetInstitutionListUseCase> getInstitutionListUseCaseProvider,
      Provider<VerifyUPassEligibilityUseCase> verifyUPassEligibilityUseCaseProvider) {
    return new UPassValidationViewModel_Factory(getInstitutionListUseCaseProvider, verifyUPassEligibilityUseCaseProvider);
  }
}
