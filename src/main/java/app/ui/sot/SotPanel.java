/*
 * Fills a status panel view from a ConnectionList. setJourney stores the list and its request,
 * then updateHeader picks a header string and showPosition writes or hides a position line. Both
 * read that stored state, so setJourney must first run with a non-null list. hideTopDivider does
 * not depend on it.
 */
package app.ui.sot;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.data.ConnectionList;
import app.data.Sot;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;

public class SotPanel {

    public MainScreenHost host;

    public ConnectionList journeyState;

    public JourneyRequest sotData;

    public View panelView;

    public SotPanel(MainScreenHost host, View panelView) {
        this.host = host;
        this.panelView = panelView;
    }

    public void setJourney(ConnectionList journeyState) {
        this.journeyState = journeyState;
        // A null list keeps the previous sotData while journeyState becomes null.
        if (journeyState!=null) {
            this.sotData = journeyState.getRequest();
        }
    }

    public void updateHeader() {
      // A journey in the request takes precedence; only without one does the presence of a Sot
      // choose between the alternatives and live headers.
      if(sotData.journey != null){
        ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_ontrain);
      } else {
        if (journeyState.getSot() != null) {
          ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_alternativen);
        } else {
          ((TextView) panelView.findViewById(R.id.sot_header)).setText(R.string.haf_sot_header_live);
        }
      }
    }

    public void showPosition() {
        TextView text = (TextView) panelView.findViewById(R.id.sot_position);
        Sot sot = journeyState.getSot();
        boolean hasPos = false;

        // find out if we have a position and what it means
        if (sot != null && sot.getMode() != TalnolorDataTypes.SotMode.UNKNOWN) {
            hasPos = true;
            Resources rs = host.getContext().getResources();
            String train   = sot.getTrainName();
            String line    = sot.getLine();
            String dir     = sot.getDirection();
            String stop    = sot.getStopName();
            String newPlat = sot.getNewPlatform();

            String strin = "";
            // The branch follows the mode's ordinal position, and any ordinal not listed falls to
            // the unknown text.
            switch (sot.getMode().ordinal()) {
                // on the train
                case 1:
                    strin = rs.getString(R.string.haf_sot_pos_train, train, line, dir);
                    break;

                // at a change stop
                case 2:
                    // A null or empty new platform gives the plain change stop text with the stop
                    // name, while a value such as "5" uses the variant that also shows the
                    // platform.
                    if(newPlat==null || newPlat.length()==0) {
                        strin = rs.getString(R.string.haf_sot_pos_changestop, stop);
                    } else {
                        strin = rs.getString(R.string.haf_sot_pos_changestop_fp, stop, newPlat);
                    }
                    break;

                // passed a stop
                case 3:
                    strin = rs.getString(R.string.haf_sot_pos_passedstop, train, stop);
                    break;

                // at the destination
                case 4:
                    strin = rs.getString(R.string.haf_sot_pos_destination, stop);
                    break;

                default:
                    strin = rs.getString(R.string.haf_unknown);
                    break;
            }

            // The chosen sentence is inserted into the hint string and parsed as HTML, so markup
            // in the hint resource is rendered.
            text.setText(Html.fromHtml(rs.getString(R.string.haf_sot_pos_hint, strin)));
        }

        text.setVisibility( hasPos ? View.VISIBLE : View.GONE );
    }

    public void hideTopDivider() {
        if (panelView.findViewById(R.id.sot_divi_top) != null) {
            panelView.findViewById(R.id.sot_divi_top).setVisibility(View.GONE);
        }
    }

}
