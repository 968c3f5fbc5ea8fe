/*
 * Builds every row view of a connection's detail list up front and serves those views by position.
 * The constructor calls buildItems, which walks the connection's sections in order. Each journey
 * yields a departure row, an expandable section for its stops and an arrival row, with a change
 * row between directly adjacent journeys. Each shown footwalk yields an expandable walk row, plus
 * start and end rows where no neighbouring row provides them. Stop rows and change rows register
 * their perl views with the shared lineCache, whose progress is set once all rows exist.
 */
package app.connection.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.screen.config.message.MessageMappingLoader;
import app.trip.details.ExpandIconBinder;
import app.trip.details.TicketExpandListener;
import app.connection.view.ConnectionDetailScreen;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.TrainPart;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.map.MapViewListener;
import app.map.overlay2.AbstractMarkerLayer;
import app.util.AppUtils;
import app.util2.DeviceUtils;
import app.util2.PerlProgressController;
import app.util2.ProductStyle;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.ChangeLineView;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.ProductLineView;
import de.talnolor.ui.view.StopLineView;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Liefert in der {@link ConnectionDetailScreen Verbindungsdetailansicht}
 * den Inhalt der Liste zur Verbindungsanzeige.
 */
public class ConnectionDetailsAdapter extends BaseConnectionAdapter {
    public MainScreenHost host;
    /**
     * Set from outside. StopClickListener ignores clicks while this is null; otherwise it casts
     * the listener to ConnectionDetailScreen.AdapterCallback.
     */
    public ConnectionAdapterListener callback;

    public ConnectionChangeListener changeListener;

    /**
     * Shared by the whole list: stop rows and change rows add their perl views here, and every
     * section's content provider receives it too.
     */
    public PerlProgressController lineCache = new PerlProgressController();
    /**
     * dividersEnabled sets divider modes on every expand view; expandAll makes buildItems end with
     * layoutProgress instead of resetting progress to 0.
     */
    public boolean dividersEnabled, expandAll;

    /**
     * List of all views to show.
     */
    public List<View> items;

    public ConnectionDetailsAdapter(MainScreenHost host, Connection connection) {
        super(host.getContext(), connection);
        this.host = host;

        dividersEnabled = context.getResources().getBoolean(R.bool.haf_oldlist_dividers_enabled);
        expandAll = AppConfig.getInstance2().isExpandAllEnabled();

        // The controller is loaded with the connection before buildItems registers any row's perl
        // view with it.
        lineCache.loadSequence(connection);

        items = buildItems(null);
    }

    /**
     * Carries the adapter, the connection and one section index; a new instance is handed to each
     * journey or walk section's content provider.
     */
    public class ProductLineCallback implements ProductLineView.PartialSearchListener {

        public final ConnectionDetailsAdapter adapter = ConnectionDetailsAdapter.this;
        public final Connection connection;
        public final int index;

        public ProductLineCallback(Connection connection, int index) {
            this.connection = connection;
            this.index = index;
        }
    }

    /**
     * Ignores results and cancellation; each walk row's TicketExpandListener gets one.
     */
    public class NoOpStopCallback implements RequestListener2 {

        @Override
        public void onRequest(RequestResult result) {
        }

        @Override
        public void cancel() {
        }
    }

    public void setChangeListener(ConnectionChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Appends to the given list, or to a new one when items is null, and returns it; the list is
     * not cleared first. Example: sections [journey A→B, journey B→C, walk] give departure A,
     * stops section, arrival B, change row, departure B, stops section, arrival C, then the walk
     * section and its end row, nine rows in all. The walk gets no start row because the shown part
     * before it is a journey.
     */
    public final List<View> buildItems(List<View> items) {
        if (items == null) {
            items = new ArrayList<View>();
        }

        for (int sectionIndex = 0; sectionIndex < connection.getSectionCount(); sectionIndex++) {
            ConnectionPart part = connection.getSection(sectionIndex);

            if (part instanceof Journey) {
                Journey stopsPart = (Journey) part;
                addStopGroup(items, stopsPart, sectionIndex);
                // A walk between two journeys draws its own row, so a change row appears only when
                // the next section is also a journey.
                if (isConsecutiveStops(sectionIndex)) {
                    // Add a change line between two directly consecutive journeys
                    ChangeLineView changeLineView = new ChangeLineView(host.getContext());
                    items.add(changeLineView);
                    // Registered with -1 for both section and position, unlike stop rows, which
                    // pass their section index.
                    lineCache.addView(changeLineView.perlView, null, -1, -1);
                }
            } else if (part instanceof TrainPart) {
                TrainPart walkPart = (TrainPart) part;
                // A hidden walk adds no rows; neighbouring stop rows skip over it when they look
                // for the previous or next shown part.
                if (!isWalkShown(walkPart)) {
                    continue; // Skip hidden footwalks
                }


                // Decides whether the walk gets its own start row. The first section gets one.
                // After a shown journey it does not, because the journey's arrival row already
                // shows that place. After a shown walk it gets one, unless that walk is a check-in
                // or this walk is a check-out. If all earlier sections are hidden walks,
                // findPreviousStop returns null and no start row is added.
                boolean previousIsStop = sectionIndex != 0;
                if (previousIsStop) {
                    // need to check is previous is a Journey (stops part)
                    // or a footwalk (walk part)
                    ConnectionPart previousPart = findPreviousStop(sectionIndex);

                    // if the previous shown part is a walk that is no check-in and this walk
                    // is no check-out, show the walking start
                    if ((previousPart instanceof TrainPart)
                            && (((TrainPart) previousPart).getGisType() != TalnolorDataTypes.IVGisType.CHECKIN)
                            && (walkPart.getGisType() != TalnolorDataTypes.IVGisType.CHECKOUT)) {
                        previousIsStop = false;
                    }
                }

                // add detail stop
                if (!previousIsStop) {
                    addDetailStop(items, walkPart, sectionIndex);
                }

                ExpandView expandableView = new ExpandView(host.getContext());
                if (dividersEnabled) {
                    expandableView.setContentDividerMode(ExpandView.DividerMode.ALLWAYS);
                    expandableView.setTitleDividerMode(ExpandView.DividerMode.EXPANDED_ONLY);
                    expandableView.setLastDividerMode(ExpandView.DividerMode.NEVER);
                }
                IVNavigationViewProvider provider = new IVNavigationViewProvider(host, connection, sectionIndex, lineCache, new ProductLineCallback(connection, sectionIndex));

                expandableView.contentProvider = provider;
                expandableView.rebuild();

                // A walk without details loses its title divider, and its provider is set to skip
                // loading.
                if (!walkPart.hasDetails()) {
                    expandableView.setTitleDividerMode(ExpandView.DividerMode.NEVER);

                    provider.skipLoading = true;
                } else {
                    provider.skipLoading = false;
                }

                // don't show expand button for footwalks showing checkin or checkout
                boolean isTransit = (walkPart.getGisType() != TalnolorDataTypes.IVGisType.CHECKIN)
                        && (walkPart.getGisType() != TalnolorDataTypes.IVGisType.CHECKOUT);

                // Check-in and check-out walks get no button. Other walks get the expand arrow if
                // they have details or their line view has visible content. Failing that, a walk
                // with a map preview shows a map icon that cannot be clicked and has no
                // background.
                boolean arrowVisible = isTransit && (walkPart.hasDetails() || provider.lineView.hasVisibleContent());
                if (arrowVisible) {
                    provider.lineView.setRightCommandButtonIcon(R.drawable.haf_ic_expand);

                    TicketExpandListener listener = new TicketExpandListener(expandableView, walkPart, host, new NoOpStopCallback());
                    // Is false when the arrow comes only from visible line content and the walk
                    // has no details.
                    listener.expandable = walkPart.hasDetails();
                    listener.expandLabelRes = R.string.haf_descr_walk_show;
                    listener.collapseLabelRes = R.string.haf_descr_walk_hide;

                    provider.lineView.setRightCommandButtonListener(listener);
                    provider.lineView.setRightCommandButtonDescription(host.getContext().getString(R.string.haf_descr_walk_show));
                } else if (isTransit && walkPart.hasMapPreview()) {
                    provider.lineView.setRightCommandButtonIcon(R.drawable.haf_ic_map);
                    provider.lineView.setRightCommandButtonClickable(false);
                    provider.lineView.setRightCommandButtonBackground(null);
                    provider.lineView.setRightCommandButtonDescription(host.getContext().getString(R.string.haf_descr_map_show));
                }

                // When the whole connection is this one walk, its arrow is clicked to open it,
                // unless DETAILS_EXPAND_IV_CONNECTION is false, no arrow is shown, the view is
                // already expanded or the button is missing.
                if (AppConfig.current.properties.getBoolean("DETAILS_EXPAND_IV_CONNECTION", true) && connection.getSectionCount() == 1 && arrowVisible && !expandableView.expanded) {
                    if (provider.lineView.rightCommandButton != null) {
                        provider.lineView.rightCommandButton.performClick();
                    }
                }
                provider.lineView.setClickable(false);
                provider.lineView.setPreviewMapClickListener(new StopClickListener(walkPart));
                provider.lineView.setPreviewMapContentDescription(host.getContext().getString(R.string.haf_descr_map_walk_show));
                expandableView.setTag(walkPart);

                items.add(expandableView);

                // A walk that is not last adds no end row here; the next shown section may add its
                // own start row.
                if (sectionIndex == connection.getSectionCount() - 1) {
                    // add terminal stop, if the walk is the last part of the connection
                    addTerminalStop(items, walkPart, sectionIndex);
                }
            }
        }

        // Runs only after every row has registered its perl view.
        if (expandAll) {
            lineCache.layoutProgress();
        } else {
            lineCache.setProgress(0);
        }

        return items;
    }

    /**
     * Returns the nearest earlier section that is a journey or a walk passing isWalkShown, or null
     * when there is none, as for index 0. Example: for [journey, hidden walk, walk] and index 2,
     * index 1 is skipped and the journey at 0 is returned.
     */
    public final ConnectionPart findPreviousStop(int sectionIndex) {
        int previousIndex = sectionIndex - 1;
        while (previousIndex >= 0) {
            ConnectionPart previousPart = connection.getSection(previousIndex);
            if (!(previousPart instanceof TrainPart) || isWalkShown((TrainPart) previousPart)) {
                return previousPart;
            }
            previousIndex--;
        }
        return null;
    }

    public final void addStopGroup(List<View> items, Journey stopsPart, int index) {
        addDetailStop(items, stopsPart, index);

        ExpandView itemView = new ExpandView(context);
        if (dividersEnabled) {
            itemView.setContentDividerMode(ExpandView.DividerMode.ALLWAYS);
            itemView.setTitleDividerMode(ExpandView.DividerMode.EXPANDED_ONLY);
            itemView.setLastDividerMode(ExpandView.DividerMode.NEVER);
        }
        itemView.clickEnabled = true;
        itemView.applyClickListeners();

        ConnectionStopsSection stopsSection = new ConnectionStopsSection(host, connection, index, lineCache, new ProductLineCallback(connection, index));
        itemView.contentProvider = stopsSection;
        itemView.rebuild();

        // Adds the section's inner perl views to the controller when it opens and removes them
        // when it closes.
        ExpandView.ExpandListener expandListener = (expandView, expanded) -> setExpanded(stopsSection, expandView, expanded);
        if (!itemView.expandListeners.contains(expandListener)) {
            itemView.expandListeners.add(expandListener);
        }

        // The expand icon shows when more than one stop counts as visible, with the setting for
        // hiding stops without times applied, or when the line view has visible content; otherwise
        // -1 is passed as the icon.
        int buttonIcon = HciUtils.countVisibleStops(stopsPart, MainConfig.instance.isStopsWithoutTimesHidden(), false, -1) > 1 || stopsSection.lineView.hasVisibleContent() ? R.drawable.haf_ic_expand : -1;
        stopsSection.lineView.setRightCommandButtonIcon(buttonIcon);
        stopsSection.lineView.setRightCommandButtonDescription(host.getContext().getString(R.string.haf_descr_stops_show));

        ExpandIconBinder iconBinder = new ExpandIconBinder(itemView, stopsPart, host);
        iconBinder.expandLabelRes = R.string.haf_descr_stops_show;
        iconBinder.collapseLabelRes = R.string.haf_descr_stops_hide;
        stopsSection.lineView.setRightCommandButtonListener(iconBinder);

        itemView.setTag(stopsPart);
        items.add(itemView);

        // Zeige auch noch die letzte Haltestelle des Teils an
        addTerminalStop(items, stopsPart, index);
    }

    /**
     * Does nothing while perlListener is null or when expanded already equals initialized, which
     * records whether the views are currently added, so a repeated notice adds nothing twice.
     * Opening adds each non-null view with the section's first perl view, its section index and
     * its position. Closing removes each one and marks the controller incomplete whenever a view
     * was actually removed. Views are handled from last to first, then progress is laid out once.
     */
    public static void setExpanded(ConnectionStopsSection stopsSection, ExpandView itemView, boolean expanded) {
        if (expanded != stopsSection.initialized && stopsSection.perlListener != null) {
            stopsSection.initialized = expanded;

            for (int viewIndex = stopsSection.perlViews.length - 1; viewIndex >= 0; --viewIndex) {
                if (stopsSection.perlViews[viewIndex] != null) {
                    if (expanded) {
                        stopsSection.perlListener.addView(stopsSection.perlViews[viewIndex], stopsSection.firstPerlView, stopsSection.sectionIndex, viewIndex);
                    } else {
                        PerlProgressController controller = stopsSection.perlListener;
                        PerlView perlView = stopsSection.perlViews[viewIndex];
                        if (controller.views.remove(perlView)) {
                            controller.complete = false;
                        }
                    }
                }
            }
            stopsSection.perlListener.layoutProgress();
        }
    }

    /**
     * Builds a section's departure row and registers its perl view at position 0 of that section.
     * The upper line segment takes the colour and style of the preceding shown walk. Failing that,
     * when the previous section is a journey directly followed by this one, it takes the walk
     * colour and default style, matching the change row between them. The lower segment uses this
     * section's style.
     */
    public final void addDetailStop(List<View> items, ConnectionPart stopsSection, int index) {
        LayoutInflater inflater = LayoutInflater.from(context);
        StopLineView lineView = (StopLineView) inflater.inflate(R.layout.haf_view_details_stop, null, false);
        lineView.setMinimumHeight(host.getContext().getResources().getDimensionPixelSize(R.dimen.haf_min_conn_line_height));
        lineView.setShowBottomDivider(context.getResources().getBoolean(R.bool.haf_dividers_enabled));
        ViewUtilsKt.setClickableBackground(lineView);

        DepartureInfo stop = stopsSection.getDepartureStop();
        WalkProductInfo productInfo = new WalkProductInfo(context, stopsSection, stopsSection.getProduct());
        MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(host.getContext());

        ViewListAdapter timeSource = new ViewListAdapter<>(context, mappingLoader.containers.get("ConnectionDetailsLocation"), stop, false);
        ConnectionTextBuilder infotextSource = new ConnectionTextBuilder<>(context, mappingLoader.containers.get("ConnectionDetailsLocationInfo"), stop);
        // The cancelled flag is set only for journeys in CANCEL problem state; the following flag
        // marks walks.
        lineView.setStop(stop, productInfo, false, true, false, null, stopsSection instanceof Journey && ((Journey) stopsSection).getProblemState() == TalnolorDataTypes.ProblemState.CANCEL, stopsSection instanceof TrainPart,
                timeSource, null, infotextSource);

        // Korrigiere PERL-Linie - setze Farbe andersfarbiger Lauf
        ConnectionPart previousConnPart = findPreviousStop(index);
        if (previousConnPart instanceof TrainPart) {
            WalkProductInfo info = WalkProductInfo.create(context, previousConnPart);
            lineView.perlView.setUpperLineColor(info.getLineColor());
            lineView.perlView.setUpperLineStyle(info.lineStyleInfo.getStyle());
        } else if (index > 0 && isConsecutiveStops(index - 1)) {
            lineView.perlView.setUpperLineColor(new ProductStyle(host.getContext(), host.getContext().getResources().getString(R.string.haf_prodkey_walk)).getColor());
            lineView.perlView.setUpperLineStyle(app.style.LineStyles.getDefaultLineStyle());
        }
        lineView.perlView.setLowerLineStyle(productInfo.lineStyleInfo.getStyle());

        lineView.setTag(stop);
        items.add(lineView);
        lineCache.addView(lineView.perlView, null, index, 0);
    }

    /**
     * Prüfe, ob lowerIndex und 1+lowerIndex beide Journeys sind.
     */
    public final boolean isConsecutiveStops(int lowerIndex) {
        // For [journey, journey, walk] this is true for 0 and false for 1 and 2; the last index is
        // always false.
        return lowerIndex < connection.getSectionCount() - 1
                && connection.getSection(lowerIndex) instanceof Journey && connection.getSection(lowerIndex + 1) instanceof Journey;
    }

    /**
     * Adds the line of the arrival stop of the given connection part.
     */
    public final void addTerminalStop(List<View> items, ConnectionPart partner, int index) {
        LayoutInflater inflater = LayoutInflater.from(context);
        StopLineView lineView = (StopLineView) inflater.inflate(R.layout.haf_view_details_stop, null, false);
        lineView.setMinimumHeight(host.getContext().getResources().getDimensionPixelSize(R.dimen.haf_min_conn_line_height));

        // Only the last section's arrival row has no bottom divider.
        if (index < connection.getSectionCount() - 1) {
            lineView.setShowBottomDivider(context.getResources().getBoolean(R.bool.haf_dividers_enabled));
        }

        ViewUtilsKt.setClickableBackground(lineView);

        DepartureInfo stop = partner.getArrivalStop();
        WalkProductInfo productInfo = new WalkProductInfo(context, partner, partner.getProduct());
        MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(host.getContext());

        ViewListAdapter timeSource = new ViewListAdapter<>(context, mappingLoader.containers.get("ConnectionDetailsLocation"), stop, false);
        ConnectionTextBuilder infotextSource = new ConnectionTextBuilder<>(context, mappingLoader.containers.get("ConnectionDetailsLocationInfo"), stop);
        lineView.setStop(stop, productInfo, true, false, false, null, partner instanceof Journey && ((Journey) partner).getProblemState() == TalnolorDataTypes.ProblemState.CANCEL,
                partner instanceof TrainPart, timeSource, null, infotextSource);

        // Korrigiere PERL-Linie - setze Farbe andersfarbiger Lauf
        ConnectionPart nextConnPart = null;
        // Forward counterpart of findPreviousStop: finds the first later journey or shown walk, or
        // stays null.
        for (int i = index + 1; i < connection.getSectionCount(); i++) {
            ConnectionPart candidate = connection.getSection(i);
            if (!(candidate instanceof TrainPart) || isWalkShown((TrainPart) candidate)) {
                nextConnPart = candidate;
                break;
            }
        }

        // Follows the same rules as the upper segment in addDetailStop, applied to the lower
        // segment and the next shown part.
        if (nextConnPart instanceof TrainPart) {
            WalkProductInfo info = WalkProductInfo.create(context, nextConnPart);
            lineView.perlView.setLowerLineColor(info.getLineColor());
            lineView.perlView.setLowerLineStyle(info.lineStyleInfo.getStyle());
        } else if(isConsecutiveStops(index)) {
            lineView.perlView.setLowerLineColor(new ProductStyle(host.getContext(), host.getContext().getResources().getString(R.string.haf_prodkey_walk)).getColor());
            lineView.perlView.setLowerLineStyle(app.style.LineStyles.getDefaultLineStyle());
        }
        lineView.perlView.setUpperLineStyle(productInfo.lineStyleInfo.getStyle());

        lineView.setTag(stop);
        items.add(lineView);
        lineCache.addView(lineView.perlView, null, index, -1);
    }


    /**
     * Hidden walks are shown only when SHOW_HIDDEN_FOOTWALKS is true; it defaults to false.
     */
    public final boolean isWalkShown(TrainPart walkPart) {
        return !walkPart.isHidden() || AppConfig.current.properties.getBoolean("SHOW_HIDDEN_FOOTWALKS", false);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        // Empty view. The headers are inserted as normal line items.
        return new View(parent.getContext());
    }

    /**
     * Rows are built once in buildItems and returned unchanged, so each position maps directly to
     * items and no view is recycled.
     */
    @Override
    public View createItemView(int position, ViewGroup parent) {
        return items.get(position);
    }

    /**
     * Preview handling
     */
    public class StopClickListener implements View.OnClickListener {
        public ConnectionPart part;

        public StopClickListener(ConnectionPart part) {
            this.part = part;
        }

        @Override
        public void onClick(View view) {
            ConnectionAdapterListener listener = ConnectionDetailsAdapter.this.callback;
            if (listener != null) {
                ConnectionPart clickedPart = part;
                ConnectionDetailScreen.AdapterCallback screenCallback = (ConnectionDetailScreen.AdapterCallback) listener;
                // In tablet mode a walk is drawn as a layer on the screen's map; in every other
                // case the part's details screen is opened through the navigator.
                if (DeviceUtils.tabletMode && clickedPart instanceof TrainPart) {
                    AbstractMarkerLayer layer = HciUtils.createWalkLayer(screenCallback.screen.getContext(), (TrainPart) clickedPart, (MapViewListener) null);
                    screenCallback.screen.getMap().addLayer(layer, true, null);
                } else {
                    ConnectionDetailScreen screen = screenCallback.screen;
                    screen.screenHost.getNavigator().show((app.binding.PageFragment) screen.createDetailsScreen(clickedPart), screen, 7);
                }
            }
        }
    }

    public interface ConnectionChangeListener {
        void onConnectionChanged(Connection connection, int position, boolean changed, int changeReason);
    }
}
