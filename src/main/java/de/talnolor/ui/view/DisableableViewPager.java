/*
 * Adds a flag to ViewPager that, when off, drops setCurrentItem calls and stops the pager from
 * taking touches. setCurrentItemIgnoreDisabled still moves the pager, because it calls the
 * superclass method directly.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging (swipes and setCurrentItem) can be switched off; the code can still
 * move it with setCurrentItemIgnoreDisabled.
 */
public class DisableableViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public DisableableViewPager(Context context) {
        super(context);
    }

    public DisableableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setCurrentItemIgnoreDisabled(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item) {
        // While paging is disabled the call is dropped silently, not deferred until paging is
        // enabled again.
        if (pagingEnabled) {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (pagingEnabled) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled the superclass never sees the event. Intercepting is refused so children
        // keep their touches, and onTouchEvent returns false so unconsumed events go back up to
        // the parent.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
