/*
 * Builds SecurityQuestionLocalEntityStoreImpl objects for Dagger; the store takes no arguments, so
 * one stateless factory instance is shared.
 */
package co.tallato.data.securityquestions.local;

import dagger.internal.Factory;

public final class SecurityQuestionLocalEntityStoreImpl_Factory implements Factory<SecurityQuestionLocalEntityStoreImpl> {
  private static final SecurityQuestionLocalEntityStoreImpl_Factory INSTANCE = new SecurityQuestionLocalEntityStoreImpl_Factory();

  @Override
  public SecurityQuestionLocalEntityStoreImpl get() {
    // Each call makes a fresh store; nothing is cached here.
    return new SecurityQuestionLocalEntityStoreImpl();
  }

  public static SecurityQuestionLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
