/*
 * Puts each TariffListAdapter posted to the observed LiveData into the tariff RecyclerView,
 * replacing the previous adapter.
 */
package app.location.info;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.tariff.TariffListAdapter;

public class ProductsObserver implements Observer {

    public final LocationInfoFragment locationInfoFragment;
    public final RecyclerView recyclerView;

    public ProductsObserver(LocationInfoFragment locationInfoFragment, RecyclerView tariffsRecyclerView) {
        this.locationInfoFragment = locationInfoFragment;
        this.recyclerView = tariffsRecyclerView;
    }

    @Override
    public void onChanged(Object o) {
        // A null value is passed through as a null adapter.
        TariffListAdapter adapter = (TariffListAdapter) o;
        recyclerView.setAdapter(adapter);
    }
}
