/*
 * Builds a TutorialManager from a ConfHelper and a SharedPreferences store. Each get() resolves
 * both providers anew and returns a fresh manager, while create only wraps the providers without
 * resolving them.
 */
package co.tallato.tutorial;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialManager_Factory implements Factory<TutorialManager> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TutorialManager_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TutorialManager get() {
    // Argument order follows the TutorialManager constructor, with the config helper before the
    // preferences.
    return new TutorialManager(confHelperProvider.get(), sharedPreferencesProvider.get());
  }

  public static TutorialManager_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialManager_Factory(confHelperProvider, sharedPreferencesProvider);
  }
}
