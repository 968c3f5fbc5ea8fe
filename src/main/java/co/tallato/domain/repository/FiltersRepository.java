/*
 * Declares one lookup that turns a Filter into an Observable emitting the matching FilterResult
 * list.
 */
package co.tallato.domain.repository;

import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.FilterResult;

import java.util.List;

import rx.Observable;

public interface FiltersRepository extends Repository {
    Observable<List<FilterResult>> getResults(Filter filter);
}
