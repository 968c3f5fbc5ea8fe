/*
 * A vertical header: init adds a clickable headline, and onFinishInflate moves the one XML child
 * into a content container placed below it. Collapsing and expanding slide that content up or back
 * by animating translationY. Tapping the headline toggles through reset and update and notifies
 * every ExpandStateListener, while setIndex lets outside code, such as the ExpandBehaviour
 * returned by getBehavior, set the offset directly. Each offset change is reported to a parent
 * CoordinatorLayout, and a custom drawing order paints the content beneath the headline.
 */
package de.talnolor.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.Selectable;

import de.talnolor.android.R;
import de.talnolor.ui.utils.ExpandBehaviour;

import java.util.ArrayList;
import java.util.List;

public class ExpandableHeaderView extends LinearLayout implements
        CoordinatorLayout.AttachedBehavior, Selectable {

    public interface ExpandStateListener {
        void onExpanded();
        void onCollapsed();
    }


    /**
     * Scrolls its list back to the first item whenever the header collapses; expanding does
     * nothing.
     */
    public static class ScrollToTopListener implements ExpandStateListener {
        public final RecyclerView recyclerView;

        public ScrollToTopListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onExpanded() {
            // NOP
        }

        @Override
        public void onCollapsed() {
            recyclerView.smoothScrollToPosition(0);
        }

    }

    public class HeaderClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (expanded) {
                // Collapsing sets animating, which makes setIndex ignore outside offsets; only an
                // expand tap clears the flag again.
                setAnimating(ExpandableHeaderView.this, true);
                ExpandableHeaderView.this.reset();
                for(ExpandStateListener l: listeners) {
                    l.onCollapsed();
                }
            } else {
                setAnimating(ExpandableHeaderView.this, false);
                ExpandableHeaderView.this.update();
                for(ExpandStateListener l: listeners) {
                    l.onExpanded();
                }
            }
        }
    }

    public ViewGroup contentContainer;
    public View content;
    public ImageView expandIcon;
    public boolean expanded = true;
    public List<ExpandStateListener> listeners = new ArrayList<>();

    public boolean animating = false;

    public ExpandableHeaderView(Context context) {
        super(context);
        init(null);
    }

    public ExpandableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setChildrenDrawingOrderEnabled(true);

        View headline = LayoutInflater.from(getContext()).inflate(R.layout.haf_expand_headline,
                this, false);
        headline.setOnClickListener(new HeaderClickListener());
        addView(headline);

        expandIcon = (ImageView) findViewById(R.id.expand_header_icon);
        TextView headerText = (TextView) findViewById(R.id.expand_header_text);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ExpandableHeaderView);
            headerText.setText(a.getString(R.styleable.ExpandableHeaderView_titleText));
            a.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Two children means the headline added in init plus exactly one child declared in XML.
        if (getChildCount() != 2) {
            throw new IllegalStateException("expected exactly one child view");
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(getResources().getColor(R.color.haf_tariff_exp_header_background));
            ViewCompat.setElevation(child, ViewCompat.getElevation(this));
        }

        // Detaching the XML child and re-adding it inside the container leaves the headline at
        // index 0 and the container at index 1, which getChildDrawingOrder relies on.
        content = getChildAt(1);
        removeView(content);

        // wrap the content view in a content container
        ViewGroup container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.haf_expandable_header_content, this, false);
        ViewCompat.setElevation(container, ViewCompat.getElevation(this));
        container.addView(content);
        contentContainer = container;
        addView(container);
    }

    public static boolean setAnimating(ExpandableHeaderView exh, boolean state) {
        exh.animating = state;
        return state;
    }

    @Override
    public void reset() {
        if (!expanded) {
            return;
        }
        expanded = false;

        // Slides the content up by its full height plus 100 pixels, so it ends out of view. A
        // fully expanded start gets the standard exit duration; a partly slid one gets only 100
        // ms.
        content.animate()
                .translationY(-content.getHeight() - 100)
                .setDuration(getState() == getCount() ? getResources().getInteger(R.integer.haf_duration_material_defaults_exit)
                        : 100)
                .setUpdateListener(this::onCollapseUpdate)
                .start();
        expandIcon.animate().rotationX(180).start();
    }

    @Override
    public int getState() {
        // Clamps count plus translationY into the range from getIndex to getCount. Example: height
        // 300, container height 200 and no bottom padding give an index of 100 and a count of 300.
        // translationY 0 yields 300 (fully expanded); translationY -300 yields 0, which is clamped
        // up to 100 (collapsed).
        return Math.min(getCount(), Math.max((int) (getCount() + content.getTranslationY()), getIndex()));
    }

    private void onCollapseUpdate(ValueAnimator anim) {
        notifyDependents();
    }

    @Override
    public void update() {
        if (expanded) {
            return;
        }
        expanded = true;

        content.animate()
                .translationY(0)
                .setDuration(getState() == getIndex() ? getResources().getInteger(R.integer.haf_duration_material_defaults_enter)
                        : 100)
                .setUpdateListener(this::onExpandUpdate)
                .start();
        expandIcon.animate().rotationX(0).start();
    }

    private void onExpandUpdate(ValueAnimator anim) {
        notifyDependents();
    }

    @Override
    public void setIndex(int value) {
        if (animating) {
            return;
        }
        // A value equal to getCount gives translationY 0. A value equal to getIndex moves the
        // content up by the container height less its bottom padding. Reaching either end also
        // sets expanded and turns the icon to match.
        content.setTranslationY(-(getCount() - value));
        notifyDependents();

        if (getState() == getIndex()) {
            expanded = false;
            expandIcon.animate().rotationX(180).start();
        }

        if (getState() == getCount()) {
            expanded = true;
            expandIcon.animate().rotationX(0).start();
        }
    }

    public final void notifyDependents() {
        // Only a direct CoordinatorLayout parent is told; it then runs the behaviors of the views
        // that depend on this one.
        if (getParent() instanceof CoordinatorLayout) {
            ((CoordinatorLayout) getParent()).dispatchDependentViewsChanged(this);
        }
    }

    @Override
    public int getIndex() {
        return getHeight() - contentContainer.getHeight();
    }

    @Override
    public int getCount() {
        return getHeight() - contentContainer.getPaddingBottom();
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        // A new behavior instance is created on each call.
        return new ExpandBehaviour();
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // shift the drawing order by one, so the last child is drawn first
        return i - 1 < 0 ? childCount - 1 : i - 1;
    }
}
