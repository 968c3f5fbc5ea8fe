/*
 * Builds the expanded views for a connection section that must be a TrainPart. While the section
 * has neither details nor completeness, it shows one loading line whose perl view is chained after
 * firstPerlView. Once details exist, that line is replaced by one IVNavigationLineView per stop
 * entry, with their perl views chained in order through perlListener. The state moves from
 * COLLAPSED through LOADING to LOADED, and LOADED or skipLoading stops further rebuilding. Tapping
 * a line shows that navigation step on a map, either through the existing map callbacks or on a
 * newly opened map screen.
 */
package app.connection.details;

import android.view.View;
import android.view.ViewGroup;

import app.binding.PageFragment;
import app.data.Connection;
import app.data.StopEntry;
import app.data.TrainPart;
import app.map.component.MapOptions;
import app.livemap.controller.LocationMarkerController;
import app.map.overlay2.AbstractMarkerLayer;
import app.config.MainScreenHost;
import app.config.MapScreenCallbacks;
import app.util.AppUtils;
import app.common.AppState;
import app.util2.PerlProgressController;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.IVNavigationLineView;
import de.talnolor.ui.view.LoadingLineView;
import de.talnolor.ui.view.ProductLineView;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.List;

public class IVNavigationViewProvider extends ConnectionStopsSection
{
    /**
     * createStopViews only moves this forward. Once LOADED, the built views stay as they are.
     */
    public LoadState state = LoadState.COLLAPSED;
    /**
     * When true, createStopViews leaves stopViews untouched.
     */
    public boolean skipLoading;
    public PerlView loadingPerlView;

    public IVNavigationViewProvider(MainScreenHost ctx, Connection model, int section, PerlProgressController perlProgreessView, ProductLineView.PartialSearchListener perlListener)
    {
        super(ctx, model, section, perlProgreessView, perlListener);
        // Rejects any section that is not a TrainPart at construction time.
        if (!(model.getSection(section) instanceof TrainPart))
        {
            throw new IllegalArgumentException("IVNavigationViewProvider requires IVConSection!");
        }
    }

    @Override
    public void createStopViews()
    {
        // Created on the first call and reused afterwards.
        if (stopViews == null) {
            stopViews = new ArrayList<>();
        }
        if (!skipLoading && state != LoadState.LOADED) {
            TrainPart stop = (TrainPart) this.stop;
            if (stop.hasDetails() || stop.isComplete()) {
                // Remove perl view!
                if (perlListener.views.remove(loadingPerlView)) {
                    perlListener.complete = false;
                }
                stopViews.clear();
                if (stop.hasDetails()) {
                    TrainPart trainPart = (TrainPart) this.stop;

                    PerlView viewPerlSuccess = firstPerlView;
                    for (int i = 0; i < trainPart.getEntries().size(); i++) {
                        IVNavigationLineView navLineView = new IVNavigationLineView(connection.getContext(), null);
                        navLineView.setShowBottomDivider(context.getResources().getBoolean(R.bool.haf_dividers_enabled));
                        ViewUtilsKt.setClickableBackground(navLineView);
                        // Each listener keeps its entry index so that a tap shows that step.
                        navLineView.setOnClickListener(new NavigationLineClickListener(i));
                        navLineView.setNavigationElement(trainPart, (StopEntry) trainPart.getEntries().get(i),
                                "NavigationElement", WalkProductInfo.create(context, this.stop).getLineColor());
                        stopViews.add(navLineView);
                        perlListener.addView(navLineView.perlView, viewPerlSuccess, -1, -1);
                        viewPerlSuccess = navLineView.perlView;
                    }
                }
                // Also reached when only isComplete holds; stopViews then stays empty.
                state = LoadState.LOADED;
            } else if (state == LoadState.COLLAPSED) {
                LoadingLineView loadingLineView = new LoadingLineView(connection.getContext(), null, 0);
                loadingLineView.setMinimumHeight(connection.getContext().getResources().getDimensionPixelSize(R.dimen.haf_min_conn_line_height));
                stopViews.clear();
                stopViews.add(loadingLineView);

                loadingPerlView = loadingLineView.perlView;
                loadingPerlView.setColor(WalkProductInfo.create(context, this.stop).getLineColor());
                loadingPerlView.setLineStyle(stop.getProduct().getLineStyle());
                // Chained after firstPerlView so that progress shows while details load. It is
                // removed again once they arrive.
                perlListener.addView(loadingPerlView, firstPerlView, -1, -1);
                state = LoadState.LOADING;
            } else {
                stopViews.clear();
                state = LoadState.LOADED;
            }
        }
    }

    @Override
    public List<View> createExpandedViews(ViewGroup parent)
    {
        // Runs the state checks on every call and returns the shared list itself.
        createStopViews();
        return stopViews;
    }

    @Override
    public List<View> createCollapsedViews(ViewGroup parent)
    {
        // Nothing is shown while collapsed. A new empty list is returned on each call.
        return new ArrayList<>();
    }

    /**
     * The state, if the navigation is loaded or not.
     */
    public enum LoadState
    {
        COLLAPSED,
        LOADING,
        LOADED
    }

    public class NavigationLineClickListener implements View.OnClickListener
    {
        public int index;

        public NavigationLineClickListener(int i)
        {
            this.index = i;
        }

        @Override
        public void onClick(View view)
        {
            // Ignores the tap unless the section is a TrainPart.
            if (!(stop instanceof TrainPart))
            {
                return;
            }
            GeoPoint[] points = AppUtils.getNavigationSectionPoints((TrainPart) stop, index);
            // With no points for this index, there is nothing to show.
            if (points == null)
            {
                return;
            }
            GeoPoint startTrace = AppUtils.getStartPoint((TrainPart) stop, index);

            // If initialised, the current map gets an overlay of the step's points and moves to
            // its start point if there is one. Otherwise a new map screen is built for the
            // section, zoomed to the points and shown.
            if (AppState.isInitialized)
            {
                MapScreenCallbacks map = connection.getMapCallbacks();
                MapOptions algorithm = new MapOptions();
                algorithm.enabled = Boolean.FALSE;
                algorithm.points = points;
                map.showOverlay(algorithm);

                if (startTrace != null) {
                    connection.getMapCallbacks().moveTo(startTrace);
                }

            }
            else
            {
                PageFragment activity = connection.getNavigation().getCurrentPage(true);
                BasicMapScreen screen = new BasicMapScreen(null, connection, activity);
                AbstractMarkerLayer overlay = screen.addConnectionLayer(section, null);
                MapOptions options = new MapOptions();
                options.enabled = Boolean.FALSE;
                options.points = points;
                screen.zoomTo(options);

                // Walk directions are added only when this config flag is set; it defaults to
                // false.
                if (MainConfig.currentInstance.source.getBoolean("QUICK_WALK_DIRECTIONS_CONNECTION_DETAILS", false)) {
                    screen.showWalkDirections(section, stop, overlay, false);
                }

                if (startTrace != null) {
                    // The marker holder may be absent, so the start marker is updated only when it
                    // exists.
                    LocationMarkerController holder = screen.selectedLocationHolder;
                    if (holder != null) {
                        holder.updateStartMarker(startTrace);
                    }
                }
                connection.getNavigation().show(screen, activity, 7);
            }

        }
    }
}
