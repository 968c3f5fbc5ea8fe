/*
 * Hands Dagger one shared factory through create, while each get still makes a new validator.
 */
package co.tallato.formly.adapterdelegates;

import dagger.internal.Factory;

/**
 * Dagger's factory for FormlyDelegatesValidator, whose constructor takes nothing.
 */
public final class FormlyDelegatesValidator_Factory implements Factory<FormlyDelegatesValidator> {
  /**
   * A single stateless factory serves every create call.
   */
  private static final FormlyDelegatesValidator_Factory INSTANCE = new FormlyDelegatesValidator_Factory();

  @Override
  public FormlyDelegatesValidator get() {
    return new FormlyDelegatesValidator();
  }

  public static FormlyDelegatesValidator_Factory create() {
    return INSTANCE;
  }
}
