/*
 * Sets the dependency fields of a BlockUnblockCardFragment that already exists. Three providers
 * are captured once at construction. Each injectMembers call draws one value from each provider:
 * ConfHelper and RxUtils are passed to the BaseMvvmFragment setters, and the analytics adapter
 * goes to this class's own static setter. The static create method and the public constructor
 * produce the same injector, so callers can use either.
 */
package co.tallato.manage.block_unblock_card;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockUnblockCardFragment_MembersInjector implements MembersInjector<BlockUnblockCardFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BlockUnblockCardFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<BlockUnblockCardFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BlockUnblockCardFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(BlockUnblockCardFragment instance) {
    // Supertype fields are set before the field the fragment declares itself. Each get() asks its
    // provider again, so whether a value is shared or new depends on how that provider was built.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible to this package.
   * There is no null check, so a null argument is stored as it is. Being static, it can be called
   * without an injector instance.
   */
  public static void injectAnalyticsPlatformAdapter(BlockUnblockCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
