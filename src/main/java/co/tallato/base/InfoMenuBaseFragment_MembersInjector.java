/*
 * Fills an InfoMenuBaseFragment in three steps. The confHelper and rxUtils fields it inherits from
 * BaseMvvmFragment are set through that class's static setters. Only sharedPreferences is assigned
 * by this class's own setter, so any later field added to the parent needs a matching call added
 * here.
 */
package co.tallato.base;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoMenuBaseFragment_MembersInjector implements MembersInjector<InfoMenuBaseFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public InfoMenuBaseFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<InfoMenuBaseFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InfoMenuBaseFragment_MembersInjector(confHelperProvider, rxUtilsProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InfoMenuBaseFragment instance) {
    // The instance is passed where a BaseMvvmFragment is expected, so the parent's setter assigns
    // the inherited field.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(InfoMenuBaseFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
