/*
 * Shows one trip as a header block: product icon, line signet, destination with an arrow, an
 * optional departure/arrival time, and a list of messages below. Every constructor runs initViews
 * to inflate the layout and look up the child views, and setJourney and setMessageAdapter then
 * fill them. Both setters store their argument and rebuild the accessibility content description.
 * That description joins the trip name and destination with the adapter's subtitle, so it reflects
 * both values whichever setter ran last.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.StringUtils;
import app.data.JourneyStops;
import app.data.Trip;
import app.connection.details.ContentBase;
import app.connection.details.SectionListAdapter;
import app.util.LabelUtils;
import app.util2.AppUtils;
import app.util2.ProductStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class JourneyDirectionView extends LinearLayout {

    public ImageView productIcon;
    public ProductSignetView lineName;
    public TextView direction;
    public View messageSpace;
    public CustomListView messageList;
    public ContentBase<JourneyStops> messageAdapter;
    public Trip journey;
    public TextView depArrTime;

    public final void initViews(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.haf_view_journey_direction, this, true);
        setOrientation(LinearLayout.VERTICAL);
        productIcon = (ImageView) findViewById(R.id.image_product_icon);
        lineName = (ProductSignetView) findViewById(R.id.text_line_name);
        direction = (TextView) findViewById(R.id.text_direction);
        messageSpace = findViewById(R.id.rt_message_list_space);
        messageList = findViewById(R.id.rt_iconized_message_list);
        depArrTime = findViewById(R.id.text_line_dep_arr_time);
    }

    public void setDepArrTimes(String text) {
        // The time view is shown only for non-null text; null hides it.
        ViewUtilsKt.setTextAndVisibility(depArrTime, text, text != null);
    }

    public void setJourney(final Trip journey) {
        this.journey = journey;

        // Runs before the null check so that clearing the journey also drops its part of the
        // content description.
        updateContentDescription();

        if (journey == null) {
            return;
        }

        // set product icon
        final Drawable image = new ProductStyle(getContext(), journey).getDrawable();
        // A product without a drawable gets its icon view hidden rather than showing an empty
        // image.
        ViewUtilsKt.setVisibleOrGoneCompat(productIcon, image != null);
        productIcon.setImageDrawable(image);

        // set product name
        lineName.setProductAndVisibility(journey);

        // set direction
        if(journey.getDestination() != null && !journey.getDestination().isEmpty()) {
            direction.setText(LabelUtils.getArrowLabel(getContext(), journey.getDestination(), true));
            if (AppUtils.isRtl(getContext())) {
                direction.setGravity(Gravity.RIGHT);
            }
        }
    }

    public void setMessageAdapter(ContentBase<JourneyStops> messageAdapter) {
        this.messageAdapter = messageAdapter;
        updateContentDescription();
        boolean hasMessages = false;
        // The list may be absent from the inflated layout, hence the check before attaching the
        // adapter.
        if (messageList != null) {
            messageList.setAdapter(messageAdapter);
        }
        if (messageAdapter != null) {
            // The adapter must be a SectionListAdapter; its item count is read while holding the
            // adapter's monitor.
            SectionListAdapter adapter = (SectionListAdapter) messageAdapter;
            int size;
            synchronized (adapter) {
                size = adapter.items.size();
            }
            hasMessages = size > 0;
        }
        // List and spacer share one flag: both are visible only when the adapter has at least one
        // item, and both are hidden for a null or empty adapter.
        ViewUtilsKt.setVisibleOrGoneCompat(messageList, hasMessages);
        ViewUtilsKt.setVisibleOrGoneCompat(messageSpace, hasMessages);
    }

    public JourneyDirectionView(Context context) {
        super(context);
        initViews(context);
    }

    public JourneyDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JourneyDirectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Builds the prefix string, a space and the camel-case-split trip name, then a space, the
     * arrow string, a space and the destination. Unlike setJourney, this appends an empty
     * destination as long as it is not null. A non-null adapter then adds "; " and its subtitle,
     * or only the subtitle when there is no journey part.
     */
    public final void updateContentDescription() {
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (journey != null) {
            final Context context = getContext();
            final Trip j = journey;
            String journeyDescription = context.getString(R.string.haf_descr_section_prefix_block) + " " + StringUtils.splitCamelCase(j.getName());
            if (j.getDestination() != null) {
                journeyDescription = journeyDescription + " "
                        + context.getString(R.string.haf_descr_arrow_right)
                        + " " + j.getDestination();
            }
            stringBuilder.append(journeyDescription);
        }
        if (messageAdapter != null) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("; ");
            }
            stringBuilder.append(messageAdapter.getSubtitle());
        }
        setContentDescription(stringBuilder);
    }
}
