/*
 * Request listener that also receives a tariff search result.
 */
package app.search.callbacks;

import app.data.TariffInfo;
import app.request.RequestListener2;

public interface SearchResultCallback extends RequestListener2 {

    void onSearchResult(TariffInfo result);

}
