/*
 * Contract for fetching filter results remotely as an rx Observable list, which
 * FiltersRespositoryImpl returns to callers unchanged.
 */
package co.tallato.data.filters.remote;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.FilterResult;

import java.util.List;

import rx.Observable;

public interface FiltersRemoteEntityStore extends RemoteEntityStore {
  Observable<List<FilterResult>> getResults(Filter filter);
}
