/*
 * Turns one LiveData of WellaLinRequest into several display values for the station table's
 * options and start station. Each field is a Transformations.map over the same source, recomputed
 * on every emitted request. Feature flags and the multi-station setting are read from AppConfig
 * during each mapping, not cached. A null request yields null strings and false flags.
 */
package app.wellalin.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.config.AppConfig;
import app.search.online.StationTableRequest;
import app.search.online.WellaLinRequest;
import app.util2.Labeled;
import app.util2.StationTableLabelSource;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.OptionDescriptionView;

/**
 * Liefert Live-Daten zu den Optionen und der Start-Haltestelle der Abfahrtstafel.
 */
public class StationTableLiveData {
    public final LiveData<Boolean> showNoOptionsHint;
    public final LiveData<String> optionsDescription;
    public final LiveData<String> startStationName;
    public final LiveData<String> startStationDescription;
    public final LiveData<Boolean> showRequestNowButton;
    public final LiveData<Boolean> hasOptions;

    public StationTableLiveData(LiveData<WellaLinRequest> request, ContextHolder contextHolder) {
        optionsDescription =
                Transformations.map(request, r -> (r == null ? null : getDescriptionText(contextHolder, r, contextHolder.context.getResources())));
        // The hint appears only when a request exists, the hide flag is off (default false), and
        // the options description view would be VISIBLE.
        showNoOptionsHint =
                Transformations.map(request,
                        r -> r != null && !AppConfig.instance.featureFlags.getBoolean("STATION_TABLE_HIDE_SELECTED_OPTIONS", false) && getDescriptionVisibility(contextHolder, r) == View.VISIBLE);
        // Name and description share hasLocationWithNameDisplay, so both are either set or null
        // together.
        startStationName = Transformations.map(request, r -> hasLocationWithNameDisplay(r) ? r.startLocation.getName() : null);
        startStationDescription = Transformations.map(request,
                r -> hasLocationWithNameDisplay(r) ? getStartStationDescription(contextHolder, r.startLocation) : null);
        // The flag defaults to true, so the button shows whenever the request carries a request
        // time, unless it is configured off.
        showRequestNowButton = Transformations.map(request,
                r -> AppConfig.instance.featureFlags.getBoolean("REQUEST_NOW_BUTTON_SHOW", true) &&
                        r != null && r.requestTime != null);
        // onPreCommit is run on the request before its description is built from the station table
        // options definition in the raw resource. Options count as present exactly when the
        // resulting label is non-empty.
        hasOptions = Transformations.map(request, r -> {
            if (r != null) {
                StationTableRequest.INSTANCE.onPreCommit(r);
                Labeled description = DescriptionFactory.create(contextHolder.context,
                        OptionUiHelper.loadDefinition(contextHolder.context, R.raw.haf_gui_station_table_options),
                        r, false);
                return !description.getLabel().isEmpty();
            } else {
                return false;
            }
        });
    }

    /**
     * A start location of type 1 always qualifies. Any other type qualifies only when
     * multi-station tables are enabled.
     */
    private static boolean hasLocationWithNameDisplay(WellaLinRequest r) {
        return r != null && r.startLocation != null &&
                (r.startLocation.getType() == 1 || AppConfig.instance.isMultiStationTableEnabled());
    }

    /**
     * The Location object itself is passed as the format argument.
     */
    private static String getStartStationDescription(ContextHolder holder, Location startLocation) {
        if (startLocation != null) {
            return holder.context.getResources().getString(R.string.haf_descr_start_station, startLocation);
        }
        return null;
    }

    /**
     * A fresh label source is built for each call, so the text always reflects the request just
     * emitted.
     */
    private static String getDescriptionText(ContextHolder h, WellaLinRequest request, Resources resources) {
        StationTableLabelSource descrSource = new StationTableLabelSource(h.context, request);
        return OptionDescriptionView.getDescriptionText(descrSource, resources).toString();
    }

    /**
     * Returns a View visibility constant, which the caller compares with View.VISIBLE.
     */
    private static int getDescriptionVisibility(ContextHolder h, WellaLinRequest request) {
        StationTableLabelSource descrSource = new StationTableLabelSource(h.context, request);
        return OptionDescriptionView.getDescriptionVisibility(descrSource);
    }
}
