/*
 * Shows the products of one tariff group as ViewPager pages. instantiateItem builds a content view
 * for the product at that position and adds it to the container. The view itself is returned as
 * the page key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package app.tariff;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.talnolor.tariff.TariffInfoBoxContentView;

import java.util.ArrayList;
import java.util.List;

public class TariffGroupPagerAdapter extends PagerAdapter
{
    public List<TariffOverviewBuilder.TariffProduct> items;

    public TariffGroupPagerAdapter(TariffOverviewBuilder.TariffGroupData group)
    {
        // Keeps the list object the group returns rather than a copy. A null product list becomes
        // an empty list, which gives zero pages.
        items = group.getProducts();
        if (items == null)
        {
            items = new ArrayList<>();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        TariffInfoBoxContentView view = new TariffInfoBoxContentView(container.getContext());
        view.setTariffInfoBox(items.get(position), "TariffDetailsHeaderInfo", true);

        container.addView(view, 0);
        container.invalidate();
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

}
