/*
 * Listener for tariff entry actions that hands each clicked content link and its location string
 * to AppSupport.openLink, passing the stored TalnolorApp as three of its arguments.
 */
package app.tariff;

import app.data.ContentLink;
import app.hci.request.AppSupport;

import de.talnolor.main.TalnolorApp;
import de.talnolor.tariff.TariffEntryView;

public class TariffClickHandler implements TariffEntryView.OnTariffActionListener {

    public final TalnolorApp activity;

    public TariffClickHandler(TalnolorApp activity) {
        this.activity = activity;
    }

    @Override
    public void onTariffAction(ContentLink link, String location) {
        AppSupport.openLink(this.activity, link, this.activity, this.activity, location);
    }

}
