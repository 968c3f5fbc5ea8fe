/*
 * Holds the tariff state that LocationInfoFragment binds to: three visibility flags that start
 * false, plus the products adapter and the external content link, both initially unset.
 */
package app.location.info;

import androidx.lifecycle.MutableLiveData;

import app.data.ContentLink;
import app.tariff.TariffListAdapter;

public class TariffLiveData {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    public final MutableLiveData<TariffListAdapter> products = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showTariffs = new MutableLiveData<>(false);
    public final MutableLiveData<ContentLink> tariff = new MutableLiveData<>();
}
