/*
 * Sets the rxUtils and confHelper fields of a BaseMvpFragment for any view and presenter type
 * pair. Both providers are held from construction. injectMembers reads each one once per call,
 * rxUtils first and then confHelper, and passes the values to public static setters that only
 * assign the fields.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpPresenter;
import co.tallato.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<BaseMvpFragment<V, P>> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public BaseMvpFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * V and P are only carried through to the instance type, so one injector serves the single
   * pairing the caller picks.
   */
  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseMvpFragment<V, P>> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    return new BaseMvpFragment_MembersInjector<V, P>(rxUtilsProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<V, P> instance) {
    // Each injection calls both providers again, so a provider that builds new objects gives each
    // fragment its own.
    injectRxUtils(instance, rxUtilsProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectRxUtils(
      BaseMvpFragment<V, P> instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectConfHelper(
      BaseMvpFragment<V, P> instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
