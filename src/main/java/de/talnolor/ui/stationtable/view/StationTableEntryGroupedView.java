/*
 * Renders one station table row for a group of departures or arrivals, with line signet, product
 * icon, direction, station, platform, time and an optional upper message list. A JourneyInfo view
 * model holds the journeys, the selected index and the display flags. setEntries or setViewModel
 * fill it and then call updateViews, which copies the selected journey into each child view and
 * builds an accessibility content description. Subclasses change the row by overriding
 * createViewModel and createJourneyAdapter.
 */
package de.talnolor.ui.stationtable.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.screen.config.message.MessageMappingLoader;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.journeyinfo.JourneyInfo;
import app.connection.details.ContentBase;
import app.connection.details.ViewListAdapter;
import app.core.util.AppUtils;
import app.util2.ProductStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.ProductSignetView;

import java.util.List;

public class StationTableEntryGroupedView extends LinearLayout {

    public TextView directionView;

    public TextView anabStationView;

    public TextView arrowView;

    public ImageView productIcon;

    public TextView timeView;

    public TextView platformView;

    public ProductSignetView productSignet;

    public CustomListView upperMessageList;

    /**
     * Created in initViews and replaced by setViewModel; updateViews does nothing while it is
     * null.
     */
    public JourneyInfo viewModel;

    /**
     * Cached message adapter; updateViews rebuilds it only when its model is not the selected
     * journey's departure info.
     */
    public ContentBase journeyAdapter;

    public StationTableEntryGroupedView(Context context) {
        super(context);
        initViews();
    }

    public StationTableEntryGroupedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StationTableEntryGroupedView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Override this method to use a different view model.
     *
     * @return JourneyInfo instance to display in this view
     */
    public JourneyInfo createViewModel() {
        return new JourneyInfo(getContext());
    }

    /**
     * Messages come from the "WellaLinJourney" mapping. Returning null hides the upper message
     * list.
     */
    public ViewListAdapter createJourneyAdapter(final ConnectionInfo connectionInfo) {
        MessageMappingLoader loader = MessageMappingLoader.getInstance(getContext());
        return new ViewListAdapter<>(getContext(), loader.mappings.get("WellaLinJourney"), connectionInfo.getDepartureInfo(), false);
    }

    public final void initViews() {
        // initViews runs from the superclass constructors, so an overriding createViewModel
        // executes before any subclass field initializers and must not depend on them.
        viewModel = createViewModel();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot true, the returned root is this view, so the lookups below search the
        // freshly inflated children.
        View root = inflater.inflate(
                R.layout.haf_view_stationtable_entry_grouped, this, true);

        productSignet = root.findViewById(R.id.text_line_name);
        arrowView = root.findViewById(R.id.text_arrow);
        directionView = root.findViewById(R.id.text_direction);
        anabStationView = root.findViewById(R.id.text_anabstation);
        platformView = root.findViewById(R.id.text_platform);
        productIcon = root.findViewById(R.id.image_product_icon);
        timeView = root.findViewById(R.id.text_time);
        upperMessageList = root.findViewById(R.id.rt_connection_upper_message_list);
    }

    public final void updateViews() {
        JourneyInfo viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }

        if (platformView != null) {
            // The platform text is shown only when non-empty. Its colour switches to the
            // changed-platform colour when the selected journey's departure info flags a change
            // for the current direction, departure or arrival.
            final String platform = viewModel.getPlatform();
            ViewUtilsKt.setTextAndVisibility(platformView, platform, !TextUtils.isEmpty(viewModel.getPlatform()));
            final ConnectionInfo journey = viewModel.getSelectedJourney();
            boolean platformChanged;
            if (journey == null) {
                platformChanged = false;
            } else {
                DepartureInfo departureInfo = journey.getDepartureInfo();
                platformChanged = viewModel.departure ? departureInfo.isPlatformChangedDeparture() : departureInfo.isPlatformChangedArrival();
            }
            platformView.setTextColor(ContextCompat.getColor(viewModel.context, platformChanged ?
                    R.color.haf_platform_changed : R.color.haf_text_normal));
        }
        if (directionView != null) {
            directionView.setMaxLines(viewModel.getMaxLines());
            directionView.setEllipsize(viewModel.getEllipsize());

            final ConnectionInfo journey = viewModel.getSelectedJourney();
            // Departures use the journey's departure label and arrivals its arrival label; with no
            // selected journey the text is cleared.
            final CharSequence direction = journey == null ? null : AppUtils.getArrowLabel(viewModel.context, viewModel.departure ? journey.getDepartureLabel() : journey.getArrivalLabel(), viewModel.departure);
            directionView.setText(direction);
            // Gravity is set to RIGHT only for right-to-left layouts; otherwise the gravity from
            // the layout is kept.
            if (app.core.util2.AppUtils.isRtl(getContext())) {
                directionView.setGravity(Gravity.RIGHT);
            }
        }
        ViewUtilsKt.setTextSafe(arrowView, viewModel.context.getString(viewModel.departure ? R.string.haf_arrow_right : R.string.haf_arrow_left));
        if (anabStationView != null) {
            ViewUtilsKt.setTextAndVisibility(anabStationView, viewModel.getStationName(), viewModel.showStationName);
        }
        if (productIcon != null) {
            final ConnectionInfo journey = viewModel.getSelectedJourney();
            final Bitmap bmp = journey == null ? null : new ProductStyle(viewModel.context, journey).getScaledBitmap(viewModel.maxIconHeight);
            productIcon.setImageBitmap(bmp);
        }
        final ConnectionInfo iconJourney = viewModel.getSelectedJourney();
        // The icon is visible only when a selected journey yields a non-null scaled bitmap, the
        // same condition under which a bitmap was just set on productIcon.
        ViewUtilsKt.setVisibleOrGoneCompat(productIcon,
                (iconJourney == null ? null : new ProductStyle(viewModel.context, iconJourney).getScaledBitmap(viewModel.maxIconHeight)) != null);
        if (productSignet != null) {
            productSignet.setProductAndVisibility(viewModel.getSelectedJourney());
        }
        if (timeView != null) {
            // Reassigning the same layout params requests a new layout. The text fitting is posted
            // rather than run now, so it reads the width on a later turn of the UI thread.
            timeView.setLayoutParams(timeView.getLayoutParams());// update
            if (timeView != null) {
                timeView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The time text is rebuilt for the view's paint and full width only when
                        // the content width is positive and some text is already set. For example,
                        // width 120 with paddings 8 and 8 leaves 104, so it runs, while an
                        // unmeasured width of 0 skips it.
                        if (timeView.getWidth() - timeView.getPaddingRight() - timeView.getPaddingLeft() > 0
                                && timeView.getText().length() > 0) {
                            timeView.setText(StationTableEntryGroupedView.this.viewModel.buildText(timeView.getPaint(), timeView.getWidth()));
                        }
                    }
                });
            }
        }

        if (upperMessageList != null && viewModel.getSelectedJourney() != null) {
            ConnectionInfo journey = viewModel.getSelectedJourney();

            // The check compares references, so a new DepartureInfo object for the same journey
            // also triggers a rebuild. If createJourneyAdapter returned null, journeyAdapter stays
            // null and the next call builds again.
            if (journeyAdapter == null || journeyAdapter.model != viewModel.getSelectedJourney().getDepartureInfo()) {
                ViewListAdapter adapter = createJourneyAdapter(journey);
                journeyAdapter = adapter;

                int size = 0;
                if (adapter != null) {
                    synchronized (adapter) {
                        size = adapter.items.size();
                    }
                }
                if (size > 0) {
                    upperMessageList.setAdapter(journeyAdapter);
                    upperMessageList.setVisibility(View.VISIBLE);
                    ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.rt_upper_message_list_divider), true);

                    // The subtitle stored in label is appended to the content description further
                    // down, so this block must run before the description is built.
                    viewModel.label = journeyAdapter.getSubtitle();
                } else {
                    upperMessageList.setVisibility(View.GONE);
                    ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.rt_upper_message_list_divider), false);
                    viewModel.label = null;
                }
            }
        }


        final String minutesString = viewModel.context.getString(R.string.haf_format_stationlist_minuten);
        // minutesString is replaced in the built time text with the spoken minutes word padded by
        // spaces; replaceAll treats minutesString as a regular expression.
        final String reformattedMinutesString = " " + viewModel.context.getString(R.string.haf_descr_stationlist_minuten) + " ";
        SpannableStringBuilder builder = null;
        ConnectionInfo connection = viewModel.getSelectedJourney();
        if (connection != null) {
            DepartureInfo departure = connection.getDepartureInfo();
            String productGroup = HciUtils.getProductGroupName(viewModel.context, departure.getLocation(), connection);
            String arrivalOrDeparture = HciUtils.getArrivalOrDepartureText(viewModel.context, connection, viewModel.departure);
            // A non-empty platform becomes its formatted block plus a space. It is then joined
            // with the changed-platform prefix when either platform change flag is set.
            String platform = TextUtils.isEmpty(viewModel.getPlatform()) ?
                    "" : AppUtils.formatPlatformBlock(viewModel.context, departure, viewModel.departure) + " ";
            String platformPrefix = departure.isPlatformChangedArrival() || departure.isPlatformChangedDeparture()
                    ? viewModel.context.getString(R.string.haf_descr_conn_connection_platform_changed) : "";
            String direction = viewModel.getStationName();
            String journeyType = viewModel.context.getString(viewModel.departure ? R.string.haf_descr_stationlist_departures : R.string.haf_descr_stationlist_arrivals);
            String message = viewModel.buildText(null, 0).toString().replaceAll(minutesString, reformattedMinutesString);
            builder = new SpannableStringBuilder(viewModel.context.getResources().getString(R.string.haf_descr_stationtable_product_entry,
                    productGroup, arrivalOrDeparture, platform + " " + platformPrefix
                    + " ", direction, journeyType, message));
            if (departure.isCanceled() || departure.isPartCanceled()) {
                builder.append(viewModel.context.getString(R.string.haf_descr_conn_connection_canceled));
            }
            if (viewModel.label != null) {
                builder.append(viewModel.label);
            }
            // hasProducts adds the compact messaging notice once and is then reset to false, so
            // the next updateViews omits it until something sets the flag again.
            if (viewModel.hasProducts) {
                builder.append(viewModel.context.getString(R.string.haf_descr_messaging_compact));
                viewModel.hasProducts = false;
            }
        }
        // Without a selected journey, builder is still null, so the content description is
        // cleared.
        setContentDescription(builder);
    }

    /**
     * The view model must already exist; the arguments are copied onto it before a single
     * updateViews refresh.
     */
    public final void setEntries(final List<ConnectionInfo> entries,
                           final boolean departure, final boolean isRealTime,
                           final int index, final DateTime searchParams,
                           final boolean showStationName) {
        viewModel.setJourneys(entries);
        viewModel.departure = departure;
        viewModel.setRealTime(isRealTime);
        viewModel.selectedIndex = index;
        viewModel.searchParams = searchParams;
        viewModel.showStationName = showStationName;

        updateViews();
    }

    /**
     * Sets a pre-configured JourneyInfo as model for this view and updates the contents.
     *
     * @param viewModel a JourneyInfo instance to be displayed as model and content for this view
     */
    public void setViewModel(JourneyInfo viewModel) {
        // A null model is accepted; updateViews then returns early and leaves the child views as
        // they were.
        this.viewModel = viewModel;
        updateViews();
    }

}
