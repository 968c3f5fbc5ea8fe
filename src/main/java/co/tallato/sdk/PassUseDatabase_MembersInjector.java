/*
 * Assigns the given repository to a PassUseDatabase's field; the private constructor leaves only
 * the static method usable.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;

/**
 * Sets PassUseDatabase's injected field.
 */
public final class PassUseDatabase_MembersInjector {

  private PassUseDatabase_MembersInjector() {
  }

  public static void injectRepository(PassUseDatabase instance, IdentifiersRepository repository) {
    instance.repository = repository;
  }
}
