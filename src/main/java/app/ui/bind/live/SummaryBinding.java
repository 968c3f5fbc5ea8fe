/*
 * Forwards each observed CharSequence, null included, to the button's summary text setter without
 * conversion.
 */
package app.ui.bind.live;

import androidx.lifecycle.Observer;

import de.talnolor.ui.view.ComplexButton;

public final class SummaryBinding implements Observer<CharSequence> {

    public final ComplexButton complexButton;

    public SummaryBinding(ComplexButton complexButton) {
        this.complexButton = complexButton;
    }

    @Override
    public void onChanged(CharSequence s) {
        complexButton.setSummaryText(s);
    }
}
