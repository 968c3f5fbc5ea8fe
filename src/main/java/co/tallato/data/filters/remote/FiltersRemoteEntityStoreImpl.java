/*
 * Fetches filter results through the REST API and unwraps each response body's data down to its
 * list of filter results. The endpoint depends on the SDK's sign-in state.
 */
package co.tallato.data.filters.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.data.sdk.SDK;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.FilterResult;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FiltersRemoteEntityStoreImpl extends OvertureRestApiStore implements FiltersRemoteEntityStore {

  @Inject
  FiltersRemoteEntityStoreImpl(Application application,
                                  OvertureRestApi overtureRestApi) {
    super(application, overtureRestApi);
  }

  /**
   * Implements of FiltersRemoteEntityStore
   */
  @Override
  public Observable<List<FilterResult>> getResults(Filter filter) {
    // Sign-in state is read when getResults is called, not when the Observable is subscribed. An
    // Observable created while signed out keeps using the signed-out endpoint even if the user
    // signs in before subscribing.
    if (SDK.isUserSignedIn()) {
      // If body() or getData() returns null, the exception thrown inside map reaches the
      // subscriber through onError rather than crashing the caller.
      return overtureRestApi.getSignedInResults(filter)
              .map(filterResultsBMResponse -> filterResultsBMResponse.body().getData().getFilterResults());
    } else {
      return overtureRestApi.getSignedOutResults(filter)
              .map(filterResultsBMResponse -> filterResultsBMResponse.body().getData().getFilterResults());
    }
  }


}
