/*
 * Variant of SotPanel that hides the bottom divider rather than the top one and always hides the
 * position line. Where the base shows the alternatives header, it uses the realtime header
 * instead.
 */
package app.ui.sot;

import android.view.View;
import android.widget.TextView;

import app.config.MainScreenHost;

import de.talnolor.android.R;

public class LiveSotPanel extends SotPanel {

    public LiveSotPanel(MainScreenHost host, View panelView) {
        super(host, panelView);
    }

    @Override
    public void hideTopDivider() {
        // this panel hides its bottom divider instead
        if (panelView.findViewById(R.id.sot_divi_bot) != null) {
            panelView.findViewById(R.id.sot_divi_bot).setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHeader() {
       // Like the base, this needs setJourney with a non-null journey state first, since sotData
       // and journeyState are dereferenced here.
       if(sotData.journey!=null) {
          ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_ontrain);
       } else {
          if (journeyState.getSot() != null) {
             ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_realtime);
          } else {
             ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_live);
          }
       }
    }

    @Override
    public void showPosition() {
        // the position is not shown in this panel
        ((TextView) panelView.findViewById(R.id.sot_position)).setVisibility( View.GONE );
    }

}
