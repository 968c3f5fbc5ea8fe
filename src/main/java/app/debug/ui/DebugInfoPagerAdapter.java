/*
 * Supplies the four pages of the debug info screen to a view pager: logs, runtime info, build info
 * and library versions. getCount fixes the number of pages at 4, and getItem creates a new
 * fragment for each position the pager asks for.
 */
package app.debug.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.talnolor.app.debug.DebugInfoActivity;

public final class DebugInfoPagerAdapter extends FragmentPagerAdapter {

    public final DebugInfoActivity activity;

    public DebugInfoPagerAdapter(@NonNull FragmentManager fm, int behavior, DebugInfoActivity activity) {
        super(fm, behavior);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position outside 0 to 2, including negative ones, falls through to the library
        // versions page.
        switch (position) {
            case 0:
                return new LogsFragment();
            case 1:
                return new RuntimeInfoFragment();
            case 2:
                return new BuildInfoFragment();
            default:
                return new LibraryVersionsFragment();
        }
    }

    @Override
    public int getCount() {
        // This count must stay in step with the cases in getItem. Raising it without adding a case
        // would show the library versions page again.
        return 4;
    }
}
