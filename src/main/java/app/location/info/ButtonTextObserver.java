/*
 * Sets the bound button's text from each ContentLink that the observed LiveData delivers;
 * LocationInfoFragment uses it for the tariff external-content button.
 */
package app.location.info;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.data.ContentLink;

public class ButtonTextObserver implements Observer {

    public final LocationInfoFragment locationInfoFragment;
    public final Button button;

    public ButtonTextObserver(LocationInfoFragment locationInfoFragment, Button button) {
        this.locationInfoFragment = locationInfoFragment;
        this.button = button;
    }

    @Override
    public void onChanged(Object o) {
        ContentLink link = (ContentLink) o;
        // A null link leaves the button's previous text in place.
        if (link != null) {
            button.setText(link.text);
        }
    }
}
