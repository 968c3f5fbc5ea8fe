package app.home.modules;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.config.MainScreenHost;
import app.stub.StubRegistry;
import home.modules.HomeModule;
import app.home.screen.FavoriteConnectionFragment;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionView;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentManager fragmentManager;
    public MainScreenHost fragmentHost;
    public List<FavoriteConnectionFragment> pages = new ArrayList<>();
    public boolean showCompactHeader;
    public HomeModule.ModuleCallback callback;

    public HomePagerAdapter(final MainScreenHost fragmentHost, final FragmentManager fragmentManager, HomeModule.ModuleCallback callback) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragmentHost = fragmentHost;
        this.callback = callback;
        // The compact header is used for right-to-left layouts.
        showCompactHeader = AppUtils.isRtl(fragmentHost.getContext());
    }

    /**
     * Calculate the probable height of the favorite card
     *
     * @param context       context to be used for the layout inflater
     * @param widthMeasured Width available for the card
     * @return the estimated height of the favorite card
     */
    public static int measurePageHeight(Context context, int widthMeasured) {
        // The page is inflated without a parent only to measure it; it is never attached.
        LinearLayout page = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.haf_fragment_favorite_connection_page, null);
        int height = 0;
        ConnectionOverviewHeaderView headerView = page.findViewById(R.id.favorite_connection_header);
        if (headerView != null) {
            // The header is measured with no size limits, giving its natural height.
            headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += headerView.getMeasuredHeight();
        }
        // The divider height is added even without a header. getDimension returns a float, and the
        // sum is truncated; for example, 96 + 1.5 gives 97.
        height = (int) (height + context.getResources().getDimension(R.dimen.haf_divider_height_normal));

        ConnectionView contentView = page.findViewById(R.id.favorite_connection_content);

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            // A stub trip with two fixed travel-info lines and no walk info gives every estimate
            // the same content shape.
            contentView.setConnection(null, StubRegistry.trip);
            contentView.setTravelInfosFixLinesCount(2);
            contentView.setWalkInfoVisible(false);
            // An exact width makes text wrap as it would on the real card.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(widthMeasured, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += contentView.getMeasuredHeight();
        }

        return height;
    }

    @Override
    public int getCount() {
        // Callers must call notifyDataSetChanged after changing pages.
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so changes to
        // pages always show.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No fragment state is saved here; pages are rebuilt from the pages list.
        return null;
    }
}
