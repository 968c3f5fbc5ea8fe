/*
 * Shows one navigation instruction row in a grid. initView inflates the layout, looks up the child
 * views and reads clickability and the start-divider visibility from the XML attributes and the
 * theme. setNavigationElement then binds a stop entry and its train part: attributes and messages
 * go into two list views, the product icon, instruction, street name and distance go into their
 * own views, the line style and color go to the perl view, and a content description is built from
 * the same data. setShowBottomDivider must be called before binding, because the divider flag is
 * read only there.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import app.screen.config.message.MessageMappingLoader;
import app.data.Attribute;
import app.data.Indexed;
import app.data.StopEntry;
import app.data.TrainPart;
import app.connection.details.CompleteAttributeAdapter;
import app.connection.details.ViewListAdapter;
import app.trip.details.TripDetailsDialogListener;
import app.core.util.FormatUtils;
import app.util2.DrawableUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.perl.PerlView;

public class IVNavigationLineView extends GridLayout {
    /**
     * These hold the data from the last bind; color is the line color passed to
     * setNavigationElement.
     */
    public PerlView perlView;
    public TrainPart navigationElement;
    public StopEntry lineData;
    public int color;

    public TextView streetText;
    public TextView instructionText;
    public TextView distanceText;
    public ImageView instructionIcon;

    public CustomListView attributeList;
    public CustomListView upperMessageList;
    /**
     * A visibility value taken from the theme, compared with View.VISIBLE when deciding whether to
     * show the start divider.
     */
    public int dividerStartVisibility;
    /**
     * Read only inside setNavigationElement, so a change takes effect at the next bind.
     */
    public boolean showBottomDivider = false;

    public IVNavigationLineView(Context context, AttributeSet attrs) {
        // attrs is forwarded to both super and initView, so XML attributes on this view are read,
        // including the clickable setting.
        super(context, attrs);
        initView(context, attrs);
    }

    public void setShowBottomDivider(boolean show) {
        showBottomDivider = show;
    }

    public final void initView(Context context, AttributeSet attrs) {
        // The minimum height keeps the row at least this tall even when its texts are hidden.
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.haf_min_conn_line_height));

        LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_view_ivnavigation_line, this, true);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        // A background set by XML or a style is kept; only a missing one is replaced by the
        // clickable background.
        if (getBackground() == null) {
            ViewUtilsKt.setClickableBackground(this);
        }

        perlView = findViewById(R.id.perl);
        instructionIcon = findViewById(R.id.image_instruction_icon);
        streetText = findViewById(R.id.text_street);
        instructionText = findViewById(R.id.text_instruction);
        distanceText = findViewById(R.id.text_instruction_distance);

        attributeList = findViewById(R.id.product_attr_list);
        upperMessageList = findViewById(R.id.rt_upper_message_list);

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Reads android:clickable from this view's own XML attributes; when it is absent the row
        // is clickable.
        TypedArray arr = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs,
                        new int[] { android.R.attr.clickable },
                        0, 0);

        try {
            setClickable(arr.getBoolean(0, true));
        } finally {
            arr.recycle();
        }

        arr = getContext().obtainStyledAttributes(new int[]{R.attr.perlDividerStartVisibility});
        // The theme value is used as an index into ViewUtilsKt.visibilities, with index 2 when the
        // attribute is missing.
        dividerStartVisibility = ViewUtilsKt.visibilities[arr.getInteger(0, 2)];
        arr.recycle();
    }

    public final void setNavigationElement(TrainPart element, StopEntry lineData, String messageKey, int lineColor) {
        this.navigationElement = element;
        this.lineData = lineData;
        this.color = lineColor;

        if (attributeList != null) {
            Indexed<Attribute> attributes = lineData.getAttributes();
            // A new adapter is built on every bind, so earlier attributes are replaced, not
            // appended.
            CompleteAttributeAdapter adapter = new CompleteAttributeAdapter(getContext(), attributes, null);
            attributeList.setAdapter(adapter);
        }

        if (upperMessageList != null) {
            // The message list is shown only if the entry has messages, but its adapter and click
            // listener are set only when messageKey is non-null.
            ViewUtilsKt.setVisibleOrGoneCompat(upperMessageList, lineData.getMessageCount() > 0);
            if (messageKey != null) {
                MessageMappingLoader messageMappingLoader = MessageMappingLoader.getInstance(getContext());
                upperMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.containers.get(messageKey), lineData, true));
                upperMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            }
        }

        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.divider_bottom), showBottomDivider);
        // The start part of the bottom divider also needs the theme to mark it visible.
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.divider_bottom_start), showBottomDivider && dividerStartVisibility == View.VISIBLE);

        ImageView imageView = instructionIcon;
        Drawable drawable = DrawableUtils.getProductDrawable(getContext(), this.lineData);
        if(imageView != null) {
            imageView.setImageDrawable(drawable);
        }

        TextView tv = instructionText;
        if (tv != null) {
            instructionText.setText(this.lineData.getDescription());
            // setText always runs first; a null description then hides the view. The same rule
            // applies to the name below.
            if(this.lineData.getDescription() == null) {
                instructionText.setVisibility(GONE);
            }
        }

        tv = streetText;
        if (tv != null) {
            streetText.setText(this.lineData.getName());
            if(this.lineData.getName() == null) {
                streetText.setVisibility(GONE);
            }
        }

        tv = distanceText;
        if (tv != null) {
            // The distance view is shown only for a positive distance; zero hides it.
            if(this.lineData.getDistance() > 0) {
                distanceText.setText(FormatUtils.formatDistance(getContext(), this.lineData.getDistance()));
                distanceText.setVisibility(VISIBLE);
            } else {
                distanceText.setVisibility(GONE);
            }
        }

        if (perlView != null) {
            // navigationElement is dereferenced here, so element must be non-null whenever a perl
            // view exists.
            perlView.setLineStyle(navigationElement.getLineStyle().getLineStyle());
            perlView.setColor(color);
        }

        // The description reads "instruction, distance ", followed by "name, " only when there is
        // no description. Example: description "Turn left" gives "Turn left, " plus the formatted
        // distance and a space; with no description but a name, it starts with ", ". Unlike the
        // distance view, this always includes the distance, even when it is zero.
        StringBuilder builder = new StringBuilder();
        String instruction = lineData.getDescription() != null ? lineData.getDescription() : "";
        builder.append(instruction).append(", ");

        String distance = FormatUtils.formatDistance(getContext(), lineData.getDistance());
        builder.append(distance).append(" ");

        if (lineData.getName() != null && lineData.getDescription() == null) {
            builder.append(lineData.getName()).append(", ");
        }

        setContentDescription(builder.toString());
    }
}
