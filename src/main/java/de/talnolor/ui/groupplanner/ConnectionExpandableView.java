package de.talnolor.ui.groupplanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ExpandableView;

/**
 * Light-weight extension of {@link ExpandableView} that inflates a specific layout containing a command button
 */
public class ConnectionExpandableView extends ExpandableView {

    public ImageButton rightCommandButton;
    public View containerView;

    /**
     * Creates a new ConnectionExpandableView.
     *
     * @param context the {@link Context} the view is running in, through which it can access the current theme, resources,
     *                etc.
     */
    public ConnectionExpandableView(Context context) {
        this(context, null);
    }

    /**
     * Creates a new ConnectionExpandableView.
     *
     * @param context the {@link Context} the view is running in, through which it can access the current theme, resources,
     *                etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public ConnectionExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    /**
     * Creates a new ConnectionExpandableView.
     *
     * @param context      the {@link Context} the view is running in, through which it can access the current theme, resources,
     *                     etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies
     *                     default values for the view. Can be 0 to not look for defaults.
     */
    public ConnectionExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    /**
     * Inflates the layout and attaches it to this view, so the findViewById calls below can find
     * its children. The method is final, so a subclass cannot override it while the object is
     * still being constructed.
     */
    public final void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_expandable_connection, this, true);

        rightCommandButton = findViewById(R.id.button_right_action);
        // The layout may not contain the button, so the field can stay null. Every setter below
        // checks for that before using it.
        if (rightCommandButton != null) {
            // Tints the icon with the primary color. The color is applied once here, not again
            // when the icon changes.
            rightCommandButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.haf_primary));
        }

        containerView = findViewById(R.id.expandable_connection_container);
    }

    @Override
    public void setExpanded(final boolean expanded) {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                rightCommandButton.setImageResource(
                        expanded ? R.drawable.haf_connection_collapse : R.drawable.haf_connection_expand);
            }
        });
    }

    public void setRightCommandButtonBackground(Drawable d) {
        if (rightCommandButton != null) {
            ViewCompat.setBackground(rightCommandButton, d);
        }
    }

    /**
     * Sets the clickability of the expand/collapse toggle button.
     *
     * @param clickable true to make the button clickable, false otherwise
     */
    public void setRightCommandButtonClickable(boolean clickable) {
        if (rightCommandButton != null) {
            rightCommandButton.setClickable(clickable);
        }
    }

    /**
     * Sets a content description to be displayed when the user focuses the expand/collapse toggle button.
     *
     * @param description the description of the button
     */
    public void setRightCommandButtonDescription(String description) {
        if (rightCommandButton != null) {
            rightCommandButton.setContentDescription(description);
        }
    }

    /**
     * Sets the icon of the expand/collapse toggle button.
     *
     * @param iconId the ID of the resource to use, or -1 to hide the button
     */
    @Deprecated
    public void setRightCommandButtonIcon(int iconId) {
        // -1 hides the button. Any other value sets that icon and makes the button visible again,
        // undoing an earlier hide.
        if (rightCommandButton != null) {
            if (iconId == -1) {
                rightCommandButton.setVisibility(View.GONE);
            } else {
                rightCommandButton.setImageResource(iconId);
                rightCommandButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the click listener on the connection container.
     * @param onRightCommandButtonClickListener the click listener of the container
     */
    public void setRightCommandButtonListener(final View.OnClickListener onRightCommandButtonClickListener) {
        // The listener goes on the whole container, so a tap anywhere in it triggers the listener,
        // not only a tap on the button.
        if (containerView != null) {
            containerView.setOnClickListener(onRightCommandButtonClickListener);
        }
    }

    /**
     * Sets the title of the expandable view.
     * @param titleText the title text
     */
    public void setTitleText(String titleText) {
        // The title view is looked up on every call rather than cached in a field.
        TextView title = findViewById(R.id.expandable_connection_container_title);
        title.setText(titleText);
    }

}
