/*
 * Bottom navigation tab whose label shrinks when deselected and returns to full size when
 * selected. applyDefaults loads the paddings, inflates the tab layout into this view, picks up its
 * container, label and icon views, and reads the scale for the shrink. select and deselect then
 * start the label animation before the base class handles the rest.
 */
package app.ui.bottomnav;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.talnolor.android.R;
import de.talnolor.ui.bottomnavigation.BottomNavigationTab;

public class FixedBottomNavigationItem extends BottomNavigationTab {
    public float animationScale;

    public FixedBottomNavigationItem(Context context) {
        super(context);
    }

    @Override
    public void applyDefaults() {
        // Top paddings for the active and inactive states come from integer resources.
        selectedPadding = getResources().getInteger(R.integer.haf_bottom_navigation_item_paddingTopActive);
        unselectedPadding = getResources().getInteger(R.integer.haf_bottom_navigation_item_paddingTopInActive);

        final LayoutInflater li = LayoutInflater.from(getContext());
        final View itemRoot = li.inflate(R.layout.haf_fixed_bottom_navigation_item, this, true);
        contentView = itemRoot.findViewById(R.id.fixed_bottom_navigation_item_container);
        labelView = itemRoot.findViewById(R.id.fixed_bottom_navigation_item_title);
        iconView = itemRoot.findViewById(R.id.fixed_bottom_navigation_item_icon);

        final TypedValue tv = new TypedValue();
        // The scale is stored as a float in a dimen resource, so it is read through TypedValue
        // with references resolved rather than as a dimension.
        getResources().getValue(R.dimen.haf_bottom_navigation_item_animationScale, tv, true);
        animationScale = tv.getFloat();

        // The tab wraps its width and fills the parent's height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void deselect(boolean animate, int animationDuration) {
        // Without animate the label keeps its current scale here, and only the base class reacts.
        if (animate) {
            labelView.animate().scaleX(animationScale).scaleY(animationScale).setDuration(animationDuration).start();
        }
        super.deselect(animate, animationDuration);
    }

    @Override
    public void select(boolean animate, int animationDuration) {
        if (animate) {
            labelView.animate().scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
        }
        super.select(animate, animationDuration);
    }
}
