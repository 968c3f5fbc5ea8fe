/*
 * Pager adapter that asks each Page for its view on instantiation and uses that view as the page
 * key, which is why isViewFromObject compares by identity. Destroying only detaches the view, so
 * pages that cache their view can hand it back later.
 */
package app.kids.onboarding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Page adapter which creates the correct pages.
 */
public class PageAdapter extends PagerAdapter {

    public final List<Page> pages;

    public PageAdapter(List<Page> pages) {
        this.pages = pages;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return o == view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Page page = pages.get(position);
        View view = page.createView(container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
