/*
 * Gives a ButtonAdapterDelegate.ButtonViewHolder its AnalyticsPlatformAdapter by field assignment
 * once the holder exists. create only stores the provider, and each injectMembers call asks it for
 * an adapter again, so holders share one adapter only if that provider returns the same one.
 */
package co.tallato.formly.adapterdelegates;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate.ButtonViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonAdapterDelegate_ButtonViewHolder_MembersInjector implements MembersInjector<ButtonViewHolder> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ButtonAdapterDelegate_ButtonViewHolder_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<ButtonViewHolder> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new ButtonAdapterDelegate_ButtonViewHolder_MembersInjector(analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(ButtonViewHolder instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so analyticsPlatformAdapter on ButtonViewHolder must stay
   * non-private for this to compile.
   */
  public static void injectAnalyticsPlatformAdapter(ButtonViewHolder instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
