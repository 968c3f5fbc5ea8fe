/*
 * Shows one stop of a journey as a grid row: a perl view, arrival and departure times, platforms,
 * the stop name with icons, cancellation and additional-stop labels, a message list and an abo
 * button. The setStop overloads wrap raw data into a StopWrapper, and the last overload binds it.
 * Binding also writes back into the wrapper: it clears the flags for hidden arrival or departure,
 * caches the platform labels and builds the accessibility text only once, so rebinding the same
 * wrapper reuses those values. showBottomDivider and showAboButton are read only during binding,
 * so they must be set before setStop.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import app.data.DepartureInfo;
import app.data.MessageContainer;
import app.core.format.FormatUtils;
import app.connection.details.ConnectionTextBuilder;
import app.connection.details.ContentBase;
import app.connection.details.SectionBase;
import app.connection.details.StopWrapper;
import app.util2.DelayFormatter;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;

public class StopLineView extends GridLayout {

    /**
     * Read only in setStop, so a change shows up on the next bind.
     */
    public boolean showBottomDivider = false;
    /**
     * A visibility picked from ViewUtilsKt.visibilities by a theme attribute; it decides whether
     * the start part of the bottom divider may be shown.
     */
    public int startVisibility;
    public PerlView perlView;
    public StopTimeView arrivalTime;
    public StopTimeView departureTime;
    public TextViewWithIcons stopName;
    public TextView arrivalPlatform;
    public TextView departurePlatform;
    public CustomListView messageList;
    public TextView cancelText;
    public TextView additionalText;
    public View aboButton;
    public boolean showAboButton;
    /**
     * The wrapper bound last; setStop also stores its derived flags, labels and description in it.
     */
    public StopWrapper stopModel;

    public StopLineView(Context context) {
        this(context, null);
    }

    public StopLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public StopLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    public final void initViews(AttributeSet attrs) {
        // Turns off GridLayout's automatic margins, so only the margins set in the inflated layout
        // apply.
        setUseDefaultMargins(false);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this view as parent and attached, so the lookups below find the children.
        inflater.inflate(R.layout.haf_view_stop_line, this, true);

        perlView = findViewById(R.id.perl);
        arrivalTime = findViewById(R.id.stoptime_arrival);
        departureTime = findViewById(R.id.stoptime_departure);
        stopName = findViewById(R.id.text_stop_name);
        arrivalPlatform = findViewById(R.id.text_platform_arrival);
        departurePlatform = findViewById(R.id.text_platform_departure);
        cancelText = findViewById(R.id.text_stop_cancel);
        additionalText = findViewById(R.id.text_stop_additional);
        messageList = findViewById(R.id.rt_lower_message_list);
        aboButton = findViewById(R.id.button_journey_location_abo);

        TypedArray viewA = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.clickable
        }, 0, 0);
        try {
            // The view is clickable unless the XML sets android:clickable to false.
            setClickable(viewA.getBoolean(0, true));
        } finally {
            viewA.recycle();
        }

        TypedArray a = getContext().obtainStyledAttributes(new int[]{
                R.attr.perlDividerStartVisibility
        });
        // The theme value is an index into ViewUtilsKt.visibilities, defaulting to 2 when the
        // attribute is missing.
        startVisibility = ViewUtilsKt.visibilities[a.getInteger(0, 2)];
        a.recycle();

    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    public final void setStop(DepartureInfo stop, WalkProductInfo lineInfo, boolean showTop,
                        boolean showBottom, boolean isFirst, DelayFormatter formatter, boolean isLast,
                        ContentBase<? extends MessageContainer> lowerMessageAdapter,
                        CustomListView.ItemClickListener itemClickListener, SectionBase<? extends MessageContainer> seperateSection) {
        // Same as the full overload with showArrow set to false.
        setStop(stop, lineInfo, showTop, showBottom, isFirst, formatter, isLast, false, lowerMessageAdapter, itemClickListener, seperateSection);
    }

    public final void setStop(DepartureInfo stop, WalkProductInfo lineInfo, boolean showTop, boolean showBottom, boolean isFirst, DelayFormatter formatter, boolean isLast, boolean showArrow, ContentBase<? extends MessageContainer> lowerMessageAdapter, CustomListView.ItemClickListener itemClickListener, SectionBase<? extends MessageContainer> seperateSection) {
        // Builds a new wrapper from the raw arguments and binds it.
        setStop(stopModel = new StopWrapper(getContext(), stop, lineInfo, showTop, showBottom, isFirst, isLast, showArrow, lowerMessageAdapter, itemClickListener, seperateSection, formatter));
    }

    public final void setStop(StopWrapper stop) {
        stopModel = stop;
        // findViewById returns null when the inflated layout has no such child, so the message
        // list is optional here.
        if (messageList != null) {
            messageList.setAdapter(stop.onBind);
            messageList.setOnItemClickListener(stop.clickListener);
        }

        perlView.setColor(stopModel.lineInfo.getColor());
        perlView.setLineStyle(stopModel.lineInfo.lineStyleInfo.getLineStyle());

        // These line-style decisions use the flags as passed in, before the hidden-arrival and
        // hidden-departure checks below change them. The first stop keeps both lines.
        if (!stopModel.isFirst && !stopModel.showDivider) {
            perlView.setUpperLineStyle(TalnolorDataTypes.LineStyle.NONE);
        }
        if (!stopModel.isFirst && !stopModel.showTop) {
            perlView.setLowerLineStyle(TalnolorDataTypes.LineStyle.NONE);
        }
        // In this code showDivider controls the arrival time and showTop the departure time. A
        // hidden time switches its flag off for the rest of binding and in the stored wrapper.
        if (stopModel.stop.isArrivalHidden()) {
            stopModel.showDivider = false;
        }
        if (this.stopModel.stop.isDepartureHidden()) {
            stopModel.showTop = false;
        }
        // With this property on, a stop that shows both times, with equal scheduled and realtime
        // values and the same cancel state, shows only the arrival.
        if (MainConfig.instance.properties.getBoolean("STOP_DISPLAY_ONLY_ONE_TIME_IF_THE_SAME", false)) {
            if (stopModel.stop.getScheduledArrivalTime() == stopModel.stop.getScheduledDepartureTime() && stopModel.stop.getRealtimeArrivalTime() == stopModel.stop.getRealtimeDepartureTime() && stopModel.stop.isArrivalCancelled() == stopModel.stop.isDepartureCancelled() && stopModel.showDivider && stopModel.showTop) {
                stopModel.showTop = false;
            }
        }

        ViewUtilsKt.setVisibleOrGone(findViewById(R.id.divider_bottom), showBottomDivider);
        // The start part needs both the bottom divider and a startVisibility of VISIBLE.
        ViewUtilsKt.setVisibleOrGone(findViewById(R.id.divider_bottom_start), showBottomDivider && startVisibility == View.VISIBLE);

        ViewUtilsKt.setVisibleOrGone(arrivalTime, stopModel.showDivider);
        if (stopModel.showDivider) {
            arrivalTime.setStop(stopModel, false);
        }

        ViewUtilsKt.setVisibleOrGone(departureTime, stopModel.showTop);
        if (stopModel.showTop) {
            departureTime.setStop(stopModel, true);
        }

        stopName.setText(new SpannableStringBuilder(stopModel.stop.getLocation().getName()));
        // Icon resource ids come from the content source's positions; without a source, the name
        // gets no icons.
        stopName.setIconsByResIds(stopModel.contentSource != null ? ((ConnectionTextBuilder) stopModel.contentSource).positions : new ArrayList<Integer>());
        if (cancelText != null) {
            // The cancelled label appears only on a stop that is not the last and has no
            // uncancelled time shown: either every displayed side is cancelled or neither side is
            // displayed.
            if (stopModel.isLast || (stopModel.showTop && !stopModel.stop.isDepartureCancelled()) || (stopModel.showDivider && !stopModel.stop.isArrivalCancelled())) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setText(getContext().getResources().getString(R.string.haf_stop_cancelled));
                cancelText.setVisibility(View.VISIBLE);
            }
        }

        ViewUtilsKt.setVisibleOrGone(additionalText, stopModel.stop.isAdditionalStop());

        // The platform labels are cached in title and subtitle, so each is formatted only once per
        // wrapper.
        if (stopModel.title == null) {
            stopModel.title = FormatUtils.getShortPlatformLabel(stopModel.context, stopModel.stop.getArrivalPlatform(), R.string.haf_descr_platform);
        }
        String arr = stopModel.title;
        if (stopModel.subtitle == null) {
            stopModel.subtitle = FormatUtils.getShortPlatformLabel(stopModel.context, stopModel.stop.getDeparturePlatform(), R.string.haf_descr_platform);
        }
        String dep = stopModel.subtitle;
        // The arrival platform is shown when the arrival is shown and has a label, unless both
        // sides are shown with the same label; in that case only the departure platform appears.
        // Example: both rows visible with platform 3 on each side gives one label, while arrival 3
        // and departure 4 gives both.
        final boolean showArrPlatform = (!(dep.equals(arr)) || !stopModel.showTop || !stopModel.showDivider) && (stopModel.showDivider && !"".equals(arr));
        final boolean showDepPlatform = stopModel.showTop && !"".equals(dep);

        ViewUtilsKt.setVisibleOrGone(arrivalPlatform, showArrPlatform);
        if (showArrPlatform) {
            arrivalPlatform.setText(arr);
            if (stopModel.stop.isArrivalPlatformChanged()) {
                // A changed platform is drawn in a dedicated highlight color.
                arrivalPlatform.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.haf_platform_changed));
            }
        }
        ViewUtilsKt.setVisibleOrGone(departurePlatform, showDepPlatform);
        if (showDepPlatform) {
            departurePlatform.setText(dep);
            if (stopModel.stop.isDeparturePlatformChanged()) {
                departurePlatform.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.haf_platform_changed));
            }
        }
        ViewUtilsKt.setVisibleOrGone(aboButton, showAboButton);

        // build and cache the accessibility description of the stop
        if (stopModel.spannedText == null) {
            // The text is built only while spannedText is unset, so later binds of the same
            // wrapper reuse it.
            Context context = stopModel.context;
            DepartureInfo stopInfo = stopModel.stop;
            boolean showDivider = stopModel.showDivider;
            boolean showTop = stopModel.showTop;
            boolean showArrow = stopModel.showArrow;

            Resources res = context.getResources();

            DelayFormatter delayFormatter = new DelayFormatter(context);

            String linelessDescription = "";

            // Location type 1 is what this code treats as isWalk; it selects the prefix-block form
            // of the stop name.
            boolean isWalk = stopInfo.getLocation().getType() == 1;

            // Without the arrow, walk stops get only the name prefix here; the time blocks follow
            // further down.
            if (isWalk && !showArrow) {
                linelessDescription += res.getString(R.string.haf_descr_stop_prefix_block, stopInfo.getLocation().getName() + " ");
            }

            boolean handledArr = false;
            boolean handledDep = false;

            // With the arrow only one time is described: the arrival when showDivider is set,
            // otherwise the departure, followed by one cancelled notice if either side is
            // cancelled.
            if (isWalk && showArrow) {
                linelessDescription += res.getString(R.string.haf_descr_stop_prefix_block, stopInfo.getLocation().getName() + " ");
                linelessDescription += res.getString(showDivider ? R.string.haf_arrival : R.string.haf_descr_conn_walk_start);
                linelessDescription += " " + delayFormatter.describeTime(showDivider ? stopInfo.getScheduledArrivalTime() : stopInfo.getScheduledDepartureTime(), showDivider ? stopInfo.getRealtimeArrivalTime() : stopInfo.getRealtimeDepartureTime());

                // handledArr and handledDep record that a cancelled notice has already been
                // appended, so later blocks do not repeat it. As written, handledArr is set for a
                // cancelled departure and handledDep for a cancelled arrival.
                if (stopInfo.isDepartureCancelled()) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                    handledArr = true;
                } else if (stopInfo.isArrivalCancelled()) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                    handledDep = true;
                }
            }

            // The same single-time form for non-walk stops, using the plain name followed by a
            // comma.
            if (!isWalk && showArrow) {
                linelessDescription += stopInfo.getLocation().getName() + ", ";
                linelessDescription += res.getString(showDivider ? R.string.haf_arrival : R.string.haf_descr_conn_walk_start);
                linelessDescription += " " + delayFormatter.describeTime(showDivider ? stopInfo.getScheduledArrivalTime() : stopInfo.getScheduledDepartureTime(), showDivider ? stopInfo.getRealtimeArrivalTime() : stopInfo.getRealtimeDepartureTime());

                if (stopInfo.isDepartureCancelled() && !handledArr) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                    handledArr = true;
                } else if (stopInfo.isArrivalCancelled() && !handledDep) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                    handledDep = true;
                }

            }

            // Without the arrow, arrival and departure each get their own time block, cancelled
            // notice and platform block, plus the platform-changed notice when either platform
            // changed.
            if (showDivider && !showArrow) {
                linelessDescription += " " + res.getString(R.string.haf_descr_stop_arrival_time_block, delayFormatter.describeTime(stopInfo.getScheduledArrivalTime(), stopInfo.getRealtimeArrivalTime()));
                linelessDescription += " ";

                //only append cancelled if not done before
                if (stopInfo.isArrivalCancelled() && !handledDep) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                }

                String platformText = FormatUtils.formatPlatformBlock(context, stopInfo, false);

                if (!TextUtils.isEmpty(platformText)) {
                    linelessDescription += " " + platformText + " ";

                    if (stopInfo.isArrivalPlatformChanged() || stopInfo.isDeparturePlatformChanged()) {
                        linelessDescription += res.getString(R.string.haf_descr_conn_connection_platform_changed);
                    }
                }
            }

            if (showTop && !showArrow) {
                linelessDescription += " " + res.getString(R.string.haf_descr_conn_start_time_block, delayFormatter.describeTime(stopInfo.getScheduledDepartureTime(), stopInfo.getRealtimeDepartureTime()));
                linelessDescription += " ";

                //only append cancelled if not done before
                if (stopInfo.isDepartureCancelled() && !handledArr) {
                    linelessDescription += " " + res.getString(R.string.haf_descr_conn_connection_canceled);
                }

                String platformText = FormatUtils.formatPlatformBlock(context, stopInfo, true);

                if (!TextUtils.isEmpty(platformText)) {
                    linelessDescription += " " + platformText + " ";

                    if (stopInfo.isArrivalPlatformChanged() || stopInfo.isDeparturePlatformChanged()) {
                        linelessDescription += res.getString(R.string.haf_descr_conn_connection_platform_changed);
                    }
                }
            }

            // The stored builder is the same object extended below, so the content source
            // description and the message adapter subtitle both end up in the cached text,
            // separated by newlines.
            SpannableStringBuilder builder = stopModel.spannedText = new SpannableStringBuilder(linelessDescription).append("\n");

            if (stopModel.contentSource != null) {
                builder.append(((ConnectionTextBuilder) stopModel.contentSource).description).append("\n");
            }
            if (stopModel.onBind != null) {
                stopModel.spannedText.append(stopModel.onBind.getSubtitle());
            }
        }
        // Applied on every bind, from the cached text.
        setContentDescription(stopModel.spannedText);
    }

}
