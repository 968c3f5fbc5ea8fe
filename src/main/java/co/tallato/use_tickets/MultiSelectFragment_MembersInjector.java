/*
 * Fills a fragment's injected fields from three providers: the two inherited base-class fields
 * through the base injector's static methods, then the presenter. create builds an instance, and
 * injectPresenter can be called alone to set only the presenter field.
 */
package co.tallato.use_tickets;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectFragment_MembersInjector implements MembersInjector<MultiSelectFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<MultiSelect.Presenter> presenterProvider;

  public MultiSelectFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<MultiSelect.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultiSelectFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<MultiSelect.Presenter> presenterProvider) {
    return new MultiSelectFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MultiSelectFragment instance) {
    // Each provider is asked for a value on every injectMembers call, so one injector can fill
    // many fragments. The base-class fields are set before the presenter.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MultiSelectFragment instance, MultiSelect.Presenter presenter) {
    instance.presenter = presenter;
  }
}
