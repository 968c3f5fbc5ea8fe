/*
 * Shows one ViewPager page per day, each a TextView with the formatted date. Positions and dates
 * convert by whole days plus offset: getDate maps a position to a date, and getPosition maps it
 * back. Both count from fromDate when pastDays and futureDays are both -1, and from toDate
 * otherwise. Each page stores its date as a view tag and shares one click listener.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.data.DateTime;
import app.util.AppUtils;
import app.util2.LabelStyle;

import de.talnolor.android.R;

import java.util.concurrent.TimeUnit;

/**
 * Adapter showing one page per day.
 *
 */
public class DatePagerAdapter extends PagerAdapter
{
    public int count;
    public int futureDays;
    public int pastDays;
    public int offset;
    public Context context;
    public DateTime fromDate;
    public DateTime toDate;
    public View.OnClickListener clickListener;

    public DatePagerAdapter(Context context, DateTime dt, DateTime toDate, View.OnClickListener clickListener, int daysInPast, int daysInFuture)
    {
        this.context = context;
        this.fromDate = dt;
        this.clickListener = clickListener;
        this.pastDays = daysInPast;
        this.futureDays = daysInFuture;

        this.toDate = toDate;
        // A value of -1 means unbounded and gives 730 pages after the reference day. Otherwise the
        // count is futureDays + 1.
        this.count = (daysInFuture) > -1 ? (daysInFuture + 1) : 730;
        // When unbounded, position 730 is the reference day. A non-negative pastDays gives
        // -(pastDays + 1), for example -3 for 2.
        this.offset = (daysInPast) > -1 ? ((daysInPast * -1) - 1) : 730;
    }

    public DateTime getDate(int index)
    {
        index = index - offset;

        // In unbounded mode with offset 730, position 731 gives index 1, which is fromDate plus
        // 86,400,000 milliseconds.
        if ((this.pastDays == -1 && this.futureDays == -1))
        {
            long timeInMillisOfDate = this.fromDate.getMillis() + TimeUnit.MILLISECONDS.convert(index, TimeUnit.DAYS);

            return new DateTime().setMillis(timeInMillisOfDate);
        }
        else
        {
            // Every other combination, including only one of the two being -1, counts from toDate.
            long timeToSubtract = this.toDate.getMillis();
            timeToSubtract += TimeUnit.MILLISECONDS.convert(index, TimeUnit.DAYS);

            return new DateTime().setMillis(timeToSubtract);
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
        // When unbounded, this is 730 + 1 + 730 = 1461 pages.
        return this.offset + 1 + this.count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        DateTime date = getDate(position);
        String dateText = AppUtils.formatDateTime(context, date);
        String dateDescription = context.getString(R.string.haf_descr_date_prefix) + " " + AppUtils.formatDateLabel(context, date, false, LabelStyle.DESCRIPTION);

        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.haf_date_viewpager_item, container, false);
        textView.setText(dateText);
        textView.setContentDescription(dateDescription);
        // Stored on the view so the shared click listener can read which day was tapped.
        textView.setTag(R.id.tag_date, date);
        textView.setOnClickListener(clickListener);
        container.addView(textView);
        // The view itself is the page key that isViewFromObject compares by identity and
        // destroyItem removes.
        return textView;
    }

    /**
     * Returns the index that represents the given {@link DateTime}
     *
     * @param newDate the date to find
     * @return the index for the given date
     */
    public int getPosition(DateTime newDate)
    {
        // This is the inverse of getDate. For example, fromDate plus 3 days in unbounded mode
        // gives position 733.
        int refDay = (this.pastDays == -1 && this.futureDays == -1) ? fromDate.getDosDays() : toDate.getDosDays();

        return newDate.getDosDays() - refDay + offset;
    }
}
