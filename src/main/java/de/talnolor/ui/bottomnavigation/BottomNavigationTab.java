/*
 * One tab of the bottom navigation bar, holding the menu entry it shows. select and deselect set
 * the selected state on the tab, its icon and its label, so state-dependent drawables and color
 * lists change look. When their flag is true, they also animate the top padding of contentView
 * toward selectedPadding or unselectedPadding. contentView, iconView and labelView are
 * dereferenced without checks, so they must be assigned before the setters or select and deselect
 * are used.
 */
package de.talnolor.ui.bottomnavigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

public class BottomNavigationTab extends FrameLayout {
    public int unselectedPadding;
    public int selectedPadding;
    public NavigationMenuEntry entry;
    public View contentView;
    public ImageView iconView;
    public TextView labelView;

    public BottomNavigationTab(Context context) {
        super(context);
        applyDefaults();
    }

    /**
     * Wrap-content width; BottomNavigationBar.addTab replaces these with weighted params.
     */
    public void applyDefaults() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setLabel(CharSequence stringResource) {
        labelView.setText(stringResource);
    }

    /**
     * The color list picks its color from the selected state that select and deselect set.
     */
    public void setBackgroundTextColor(ColorStateList textColorStateList) {
        labelView.setTextColor(textColorStateList);
    }

    /*
     * Marks the tab as selected. If requested, animates the top padding of the content to the selected padding.
     */
    public void select(boolean cameraMode, int duration) {
        if (cameraMode) {
            // Starts from the current top padding, so a tab still animating continues from where
            // it is. Example: at 4 px with selectedPadding 10, the padding runs from 4 to 10.
            ValueAnimator animator = ValueAnimator.ofInt(contentView.getPaddingTop(), selectedPadding);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Only the top padding changes; left, right and bottom are read back and kept.
                    contentView.setPadding(contentView.getPaddingLeft(), (int) valueAnimator.getAnimatedValue(), contentView.getPaddingRight(), contentView.getPaddingBottom());
                }
            });
            animator.setDuration(duration);
            animator.start();
        }
        // The selected state is set at once and does not wait for the padding animation to finish.
        this.setSelected(true);
        iconView.setSelected(true);
        labelView.setSelected(true);
    }

    /*
     * Marks the tab as not selected. If requested, animates the top padding of the content to the unselected padding.
     */
    public void deselect(boolean cameraMode, int duration) {
        if (cameraMode) {
            // Runs from the current top padding toward unselectedPadding over the given duration
            // in milliseconds.
            ValueAnimator animator = ValueAnimator.ofInt(contentView.getPaddingTop(), unselectedPadding);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    contentView.setPadding(contentView.getPaddingLeft(), (int) valueAnimator.getAnimatedValue(), contentView.getPaddingRight(), contentView.getPaddingBottom());
                }
            });
            animator.setDuration(duration);
            animator.start();
        }
        // Cleared on all three views, so state-dependent icon and label colors match the tab.
        this.setSelected(false);
        iconView.setSelected(false);
        labelView.setSelected(false);
    }

}
