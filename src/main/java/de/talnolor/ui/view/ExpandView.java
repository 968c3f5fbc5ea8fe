package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.listener.ExpandRunnable;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandView extends LinearLayout {

    public static final int dividerTagId = R.id.tag_divider;

    /**
     * If set to NEVER, the divider will never be visible. If set to ALLWAYS
     * the divider will always be visible. If set to EXPANDED_ONLY the divider
     * will only be visible, if the contents are EXPANDED, if set to
     * COLLAPSED_ONLY the divider will only be visible if the contents are
     * COLLAPSED.
     */
    public enum DividerMode {
        /**
         * These values match the integers read from the divider-mode XML attributes.
         */
        NEVER(0), ALLWAYS(1), EXPANDED_ONLY(2), COLLAPSED_ONLY(3);

        /**
         * An integer with no matching mode throws, so a bad attribute value makes construction
         * fail.
         */
        public static DividerMode fromValue(int dividerModeID) {
            for (DividerMode e : DividerMode.values()) {
                if (e.value == dividerModeID) {
                    return e;
                }
            }
            throw new IllegalArgumentException("Invalid DividerMode! ID was " + dividerModeID);
        }

        public final int value;

        DividerMode(int value) {
            this.value = value;
        }
    }

    /**
     * Provides the header container and the collapsed and expanded content
     * views of an ExpandView.
     */
    public interface ExpandContentProvider {
        /**
         * Returns the header container placed on top of the ExpandView.
         *
         * @param container the ExpandView.
         * @return The container.
         */
        public ViewGroup createContainer(ViewGroup container);

        public List<View> createExpandedViews(ViewGroup container);

        public List<View> createCollapsedViews(ViewGroup container);
    }

    public interface ExpandListener {
        public void onExpandedChanged(ExpandView view, boolean isExpanded);
    }

    /**
     * Header container created by the content provider.
     */
    public ViewGroup header;
    /**
     * Content, that is only visible when not expanded
     */
    public List<View> collapsedViews = null;
    /**
     * Content, that is only visible when expanded
     */
    public List<View> expandedViews = null;
    /**
     * Provides the header container and the content views.
     */
    public ExpandContentProvider contentProvider;
    /**
     * Current state
     */
    public boolean expanded = false;

    public OnClickListener clickListener = null;

    public boolean clickEnabled = false;

    public List<ExpandListener> expandListeners = new ArrayList<>();

    public DividerMode titleDividerMode = DividerMode.NEVER;
    public DividerMode contentDividerMode = DividerMode.NEVER;
    public DividerMode lastDividerMode = DividerMode.NEVER;

    public ExpandView(Context context) {
        super(context);
        readAttributes(null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Clicks are meant for the header. isClickable reports the header's state, not this flag.
        setClickable(false);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.ExpandView, 0, 0);
        try {
            boolean dividerEnabled = getContext().getResources().getBoolean(R.bool.haf_oldlist_dividers_enabled);
            // 1 is ALLWAYS and 0 is NEVER. The resource flag sets the default for all three modes.
            int defaultDividerMode = dividerEnabled ? 1 : 0;

            titleDividerMode = DividerMode.fromValue(a
                    .getInteger(R.styleable.ExpandView_title_divider_mode, defaultDividerMode));

            contentDividerMode = DividerMode.fromValue(a.getInteger(
                    R.styleable.ExpandView_content_divider_mode, defaultDividerMode));

            lastDividerMode = DividerMode.fromValue(a.getInteger(
                    R.styleable.ExpandView_last_divider_mode, defaultDividerMode));

        } finally {
            a.recycle();
        }
    }

    /**
     * Add an expanded or collapsed view, according to the state.
     */
    public final void addContentViews(List<View> views) {
        // add divider below header if necessary
        if ((titleDividerMode == DividerMode.ALLWAYS
                || (titleDividerMode == DividerMode.EXPANDED_ONLY && expanded)
                || (titleDividerMode == DividerMode.COLLAPSED_ONLY && !expanded)) && views.size() > 0) {
            // The title divider is added only when there is at least one content view.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.haf_divider_horizontal, this, false);
            // This tag is how updateViews finds dividers to remove and how onMeasure finds a
            // trailing divider to hide.
            v.setTag(dividerTagId, "divider");
            addView(v);
        }

        // loop over each child view and add it as well as the divider if neccessary
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // A view can have only one parent. Views kept from an earlier pass are detached first
            // so addView does not throw.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }

            addView(v);

            // insert divider between child elements if necessary
            if ((contentDividerMode == DividerMode.ALLWAYS
                    || (contentDividerMode == DividerMode.EXPANDED_ONLY && expanded)
                    || (contentDividerMode == DividerMode.COLLAPSED_ONLY && !expanded))
                    && i < views.size() - 1 || (i == views.size() - 1 && isLastDividerVisible())) {
                View d = LayoutInflater.from(getContext()).inflate(
                        R.layout.haf_divider_horizontal, this, false);
                d.setTag(dividerTagId, "divider");
                // onMeasure copies this view's visibility to the divider, so a hidden row also
                // hides its divider.
                d.setTag(R.id.tag_divider_previous_view, v);
                addView(d);
            }
        }
    }

    /**
     * This does nothing unless clickEnabled is set. updateViews calls it again whenever it creates
     * new view lists.
     */
    public final void applyClickListeners() {
        if (!clickEnabled) {
            return;
        }

        if (collapsedViews != null) {
            for (int i = 0; i < collapsedViews.size(); i++) {
                collapsedViews.get(i).setOnClickListener(clickListener);
            }
        }

        if (expandedViews != null) {
            for (int i = 0; i < expandedViews.size(); i++) {
                expandedViews.get(i).setOnClickListener(clickListener);
            }
        }
    }

    public final boolean isLastDividerVisible() {
        return lastDividerMode == DividerMode.ALLWAYS
                || (lastDividerMode == DividerMode.EXPANDED_ONLY && expanded)
                || (lastDividerMode == DividerMode.COLLAPSED_ONLY && !expanded);
    }

    @Override
    public boolean isClickable() {
        return this.header != null && header.isClickable();
    }

    /**
     * The first loop can make a trailing divider visible again by copying its row's visibility.
     * The second loop hides it again. Both must run in this order on every pass, before super
     * measures.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // restore visibility of items with a previousView
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            View previousView = (View) v
                    .getTag(R.id.tag_divider_previous_view);
            if (previousView != null) {
                v.setVisibility(previousView.getVisibility());
            }
        }

        // remove a potential last divider visually
        if (!isLastDividerVisible()) {
            // only the last visible item is relevant (ignore hidden views)
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View v = getChildAt(i);
                if (v.getVisibility() == View.VISIBLE) {
                    // hide last item if it is a divider
                    if (v.getTag(dividerTagId) == "divider") {
                        v.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitleDividerMode(DividerMode titleDividerMode) {
        DividerMode oldMode = this.titleDividerMode;
        this.titleDividerMode = titleDividerMode;

        if (oldMode != this.titleDividerMode) {
            rebuild();
        }
    }

    public void setContentDividerMode(DividerMode contentDividerMode) {
        DividerMode oldMode = this.contentDividerMode;
        this.contentDividerMode = contentDividerMode;

        if (oldMode != this.contentDividerMode) {
            rebuild();
        }
    }

    public void setLastDividerMode(DividerMode lastDividerMode) {
        DividerMode oldMode = this.lastDividerMode;
        this.lastDividerMode = lastDividerMode;

        if (oldMode != this.lastDividerMode) {
            rebuild();
        }
    }

    /**
     * This drops the cached view lists so the posted update creates them anew from the provider.
     * The content is rebuilt later, even when rebuild is called on the main thread.
     */
    public synchronized void rebuild() {
        if (contentProvider == null) {
            // early exit
            return;
        }

        ViewGroup nHeader = contentProvider.createContainer(this);

        // The header is swapped only when the provider returns a different instance, and it goes
        // in at index 0 so it stays on top.
        if (header == null || header != nHeader) {
            removeView(header);

            if (nHeader != null) {
                addView(nHeader, 0);
                if (clickListener != null) {
                    nHeader.setOnClickListener(clickListener);
                }
            }
        }
        header = nHeader;

        // remove all views
        if (collapsedViews != null) {
            for (View view : collapsedViews) {
                removeView(view);
            }
        }
        collapsedViews = null;

        if (expandedViews != null) {
            for (View view : expandedViews) {
                removeView(view);
            }
        }
        expandedViews = null;

        // refresh the content later on the main thread
        new Handler(Looper.getMainLooper()).post(new ExpandRunnable(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;

        if (this.header != null) {
            this.header.setOnClickListener(l);
        }
        this.applyClickListeners();
    }

    /**
     * Update the content of the ExpandView immediately.
     */
    public static void updateViews(ExpandView expandView) {
        // This locks the same monitor as rebuild and setExpanded, so the view lists are not
        // cleared while they are being assembled.
        synchronized (expandView) {
            if (expandView.contentProvider != null) {
                // remove divider
                ArrayList<View> dividerViews = new ArrayList<View>();
                // All dividers are removed first because addContentViews appends a fresh set.
                for (int i = 0; i < expandView.getChildCount(); i++) {
                    if ("divider".equals(expandView.getChildAt(i).getTag(dividerTagId))) {
                        dividerViews.add(expandView.getChildAt(i));
                    }
                }
                for (View view : dividerViews) {
                    expandView.removeView(view);
                }

                // assemble from contentProvider
                if (!expandView.expanded) {
                    if (expandView.collapsedViews == null) {
                        expandView.collapsedViews = expandView.contentProvider
                                .createCollapsedViews(expandView);
                        expandView.applyClickListeners();
                    }
                    if (expandView.expandedViews != null) {
                        for (View view : expandView.expandedViews) {
                            expandView.removeView(view);
                        }
                    }
                    // Views that are already attached are detached and added again at the end, so
                    // content always follows the header.
                    expandView.addContentViews(expandView.collapsedViews);
                } else {
                    if (expandView.expandedViews == null) {
                        expandView.expandedViews = expandView.contentProvider
                                .createExpandedViews(expandView);
                        expandView.applyClickListeners();
                    }
                    if (expandView.collapsedViews != null) {
                        for (View view : expandView.collapsedViews) {
                            expandView.removeView(view);
                        }
                    }
                    expandView.addContentViews(expandView.expandedViews);
                }
            }
        }
    }

    /**
     * Listeners are told at once, before the posted content update has run.
     */
    public final synchronized void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            // early exit
            return;
        }

        this.expanded = expanded;
        if (header != null && header instanceof ExpandableView) {
            ((ExpandableView) header).setExpanded(expanded);
        }

        // refresh the content later on the main thread
        new Handler(Looper.getMainLooper()).post(new ExpandRunnable(this));
        for (ExpandListener el : expandListeners) {
            el.onExpandedChanged(this, expanded);
        }
    }

    public static abstract class ToggleClickListener implements OnClickListener {
        public ExpandView expandView;

        public ToggleClickListener(ExpandView exv) {
            this.expandView = exv;
        }

        @Override
        public void onClick(View view) {
            // The state is read back after toggling, so updateRightAction gets the new value.
            expandView.setExpanded(!expandView.expanded);

            View rightButton = view.findViewById(R.id.button_right_action);
            updateRightAction(rightButton, expandView, expandView.expanded);
        }

        /**
         * This method is called onClick event of the view. It is to set to update
         * the right action button.
         *
         * @param rightButton The right action button found in the clicked view, or null.
         * @param view        The {@link ExpandView}.
         * @param expanded    {@code true}, if {@link ExpandView} is expanded.
         */
        public abstract void updateRightAction(View rightButton,
                                               ExpandView view, boolean expanded);
    }
}
