/*
 * Pager adapter with exactly one page showing the given photo; each getItem call builds a fresh
 * V3_PhotoFragment from the same UserPhoto, which the state adapter calls whenever it needs that
 * page again.
 */
package co.tallato.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import timber.log.Timber;

public class V3_PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    public static String TAG = "V3_PhotoViewPagerAdapter";
    private UserPhoto userPhoto;
    private int typeOfQr;

    public V3_PhotoViewPagerAdapter(FragmentManager fm, UserPhoto userPhoto) {
        super(fm);
        this.userPhoto = userPhoto;
    }

    @Override
    public Fragment getItem(int position) {
        Timber.tag(TAG).d("getItem() called with: position = [" + position + "]");
        return V3_PhotoFragment.newInstance(userPhoto);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
