/*
 * Forwards each observed CharSequence, null included, unchanged to the description view's text
 * setter.
 */
package app.ui.bind.live;

import androidx.lifecycle.Observer;

import de.talnolor.ui.view.OptionDescriptionView;

public final class DescriptionTextBinding implements Observer<CharSequence> {

    public final OptionDescriptionView descriptionView;

    public DescriptionTextBinding(OptionDescriptionView descriptionView) {
        this.descriptionView = descriptionView;
    }

    @Override
    public void onChanged(CharSequence s) {
        descriptionView.setDescriptionText(s);
    }
}
