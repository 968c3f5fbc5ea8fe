/*
 * Provides the content of an expandable section for one part of a connection. The container is a
 * product line view, and the expanded content is one stop view for each shown intermediate stop of
 * a journey part. The constructor selects the part by index, then builds the line view and the
 * stop views in that order, and registers the line view's perl view with the progress controller
 * when one is given. The collapsed content is always a new empty list, while every expansion
 * returns the same stored list of stop views instead of building it again.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.screen.config.message.MessageMappingLoader;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Journey;
import app.util2.PerlProgressController;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.ProductLineView;
import de.talnolor.ui.view.StopLineView;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConnectionStopsSection implements ExpandView.ExpandContentProvider {
    public final ProductLineView.PartialSearchListener partialSearchListener;

    public MainScreenHost connection;
    public Connection section;
    public PerlProgressController perlListener;
    public ProductLineView lineView;
    public ConnectionPart stop;

    public int sectionIndex;

    public PerlView firstPerlView;

    public PerlView[] perlViews;

    public List<View> stopViews;

    public boolean initialized;
    public Context context;


    public ConnectionStopsSection(MainScreenHost connection, Connection section, int sectionIndex,
                                  PerlProgressController perlListener, ProductLineView.PartialSearchListener partialSearchListener) {
        this.connection = connection;
        context = connection.getContext();
        this.section = section;
        this.sectionIndex = sectionIndex;
        stop = section.getSection(sectionIndex);
        this.partialSearchListener = partialSearchListener;
        this.perlListener = perlListener;

        createLineView();
        createStopViews();
    }

    @Override
    public ViewGroup createContainer(ViewGroup viewGroup) {
        lineView.setSection(connection, stop, section);
        return lineView;
    }

    @Override
    public List<View> createCollapsedViews(ViewGroup parent) {
        return new ArrayList<>();
    }

    @Override
    public List<View> createExpandedViews(ViewGroup parent) {
        return stopViews;
    }

    public final void createLineView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent, so the layout params of its XML root are not
        // applied until a container adds it.
        lineView = (ProductLineView) inflater.inflate(R.layout.haf_view_details_product, null, false);
        lineView.setShowBottomDivider(context.getResources().getBoolean(R.bool.haf_dividers_enabled));
        lineView.setPartialSearchListener(partialSearchListener);
        lineView.setSection(connection, stop, section);
        lineView.setTag(stop);

        firstPerlView = lineView.perlView;
        if (perlListener != null) {
            // The first perl view is registered only when a progress controller was supplied.
            perlListener.addView(firstPerlView, null, -1, -1);
        }
    }


    /**
     * Fills up the stopViews List with the intermediate stops of a journey section
     * and keeps their perlViews in an array indexed by stop.
     */
    public void createStopViews() {
        // Repeated calls keep the list built by the first call.
        if (stopViews != null) {
            return; //already filled with data
        }
        stopViews = new ArrayList<>();
        LayoutInflater inflater;
        // A part that is not a Journey gets an empty stop list, and perlViews stays null.
        if (!(stop instanceof Journey)) {
            return;
        }
        Journey journey = (Journey) stop;

        //iterate over all intermediate stops
        int create = journey.getStopCount() - 1;
        perlViews = new PerlView[create];
        Arrays.fill(perlViews, null);

        DepartureInfo departureInfo;

        for (int i = 1; i < create; i++) {
            departureInfo = journey.getStop(i);
            //only add stops where something changed if the setting is set
            if (AppConfig.INSTANCE.hideUnchangedStops()
                    && departureInfo.getDepartureDelay() <= 0
                    && departureInfo.getArrivalDelay() <= 0) {
                continue;
            }

            inflater = LayoutInflater.from(context);

            StopLineView stopLineView = (StopLineView) inflater.inflate(R.layout.haf_view_details_stopover, null, false);
            stopLineView.setShowBottomDivider(context.getResources().getBoolean(R.bool.haf_dividers_enabled));

            MessageMappingLoader messageMappingLoader = MessageMappingLoader.getInstance(context);
            // The location and info content of each stop are built from the message containers
            // keyed ConnectionDetailsLocation and ConnectionDetailsLocationInfo.
            ViewListAdapter stopLocationContent = new ViewListAdapter<>(context, messageMappingLoader.containers.get("ConnectionDetailsLocation"), departureInfo, false);
            ConnectionTextBuilder stopInfoContent = new ConnectionTextBuilder<>(context, messageMappingLoader.containers.get("ConnectionDetailsLocationInfo"), departureInfo);
            // Every stop is drawn as cancelled when the whole journey's problem state is CANCEL.
            stopLineView.setStop(departureInfo, WalkProductInfo.create(context, stop),
                    true, true, true, null,
                    journey.getProblemState() == TalnolorDataTypes.ProblemState.CANCEL,
                    stopLocationContent, null,
                    stopInfoContent);
            stopLineView.setTag(departureInfo);

            stopViews.add(stopLineView);
            perlViews[i] = stopLineView.perlView;
        }

    }
}
