/*
 * Observer that casts each change to a String and sets it as the description text of the
 * OptionDescriptionView given at construction, passing a null value on unchanged.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import de.talnolor.ui.view.OptionDescriptionView;

public class DescriptionObserver implements Observer {
    public final LocationOverviewFragment fragment;
    public final OptionDescriptionView descriptionView;

    public DescriptionObserver(LocationOverviewFragment fragment, OptionDescriptionView descriptionView) {
        this.fragment = fragment;
        this.descriptionView = descriptionView;
    }

    @Override
    public void onChanged(Object obj) {
        String text = (String) obj;
        this.descriptionView.setDescriptionText(text);
    }
}
