/*
 * Builds a SecurityQuestionRepository by handing the SecurityQuestionRepositoryImpl from a
 * Provider to RepositoryModule.providesSecurityQuestions. The instance get() and the static
 * proxyProvidesSecurityQuestions share one module call and one null check. Nothing is cached, so
 * every get() repeats the lookup and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl;
import co.tallato.domain.repository.SecurityQuestionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesSecurityQuestions: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesSecurityQuestionsFactory implements Factory<SecurityQuestionRepository> {
  private final RepositoryModule module;
  private final Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider;

  public RepositoryModule_ProvidesSecurityQuestionsFactory(RepositoryModule module, Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider) {
    this.module = module;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  @Override
  public SecurityQuestionRepository get() {
    // The provider comes first because its SecurityQuestionRepositoryImpl is the module method's
    // argument. The scope of that binding decides whether repeat calls share an object.
    return proxyProvidesSecurityQuestions(module, securityQuestionRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static RepositoryModule_ProvidesSecurityQuestionsFactory create(RepositoryModule module, Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider) {
    return new RepositoryModule_ProvidesSecurityQuestionsFactory(module, securityQuestionRepositoryProvider);
  }

  public static SecurityQuestionRepository proxyProvidesSecurityQuestions(RepositoryModule instance, SecurityQuestionRepositoryImpl securityQuestionRepository) {
    // Throws NullPointerException with the message below if providesSecurityQuestions returns
    // null.
    return Preconditions.checkNotNull(instance.providesSecurityQuestions(securityQuestionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
