/*
 * Maps each connection set on this view model to a header text resource, built from a prefix
 * string and the name of that connection's arrival location.
 */
package app.kids.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.Connection;
import app.ui.bind.live.StringResource;

import de.talnolor.android.R;

public class NavigationHeaderViewModel extends ViewModel {
    public final MutableLiveData<Connection> connection = new MutableLiveData<>();
    public final LiveData<StringResource> header;

    public NavigationHeaderViewModel() {
        // The mapping runs only while header has active observers, and a null connection value
        // throws a NullPointerException here.
        header = Transformations.map(connection, input -> {
            return new StringResource(R.string.haf_kids_navigate_header_prefix, connection.getValue().getArrival().getLocation().getName());
        });
    }
}
