/*
 * Supplies a CardHistoryAdapter on each get by constructing one around a ConfHelper taken from the
 * stored provider. Nothing is cached here, so two calls return two distinct adapters.
 */
package co.tallato.card_history;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardHistoryAdapter_Factory implements Factory<CardHistoryAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public CardHistoryAdapter_Factory(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public CardHistoryAdapter get() {
    return new CardHistoryAdapter(confHelperProvider.get());
  }

  public static CardHistoryAdapter_Factory create(Provider<ConfHelper> confHelperProvider) {
    return new CardHistoryAdapter_Factory(confHelperProvider);
  }
}
