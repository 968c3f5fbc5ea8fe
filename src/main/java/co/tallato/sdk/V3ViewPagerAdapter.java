/*
 * Feeds a view pager with barcode fragments. A list of IATA payloads gives one page per payload,
 * while a single encrypted payload gives one page. The constructor used fixes the payload type,
 * and every fragment the adapter creates gets that type.
 */
package co.tallato.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class V3ViewPagerAdapter extends FragmentStatePagerAdapter {
    public static String TAG = "V3ViewPagerAdapter";
    private static final int IATA_PAYLOAD = 1;
    private static final int ENCRYPTED_PAYLOAD = 0;
    private ArrayList<String> qrPasses;
    private int typeOfQr;

    V3ViewPagerAdapter(FragmentManager fm, ArrayList<String> barcodes) {
        super(fm);
        // The list is stored as given, so getCount follows its current size.
        this.qrPasses = barcodes;
        typeOfQr = IATA_PAYLOAD;
    }

    V3ViewPagerAdapter(FragmentManager fm, String qrString) {
        super(fm);
        this.qrPasses = new ArrayList<>();
        qrPasses.add(qrString);
        typeOfQr = ENCRYPTED_PAYLOAD;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are built on demand from their position, which must be below getCount.
        return V3QrFragment.newInstance(qrPasses.get(position), typeOfQr);
    }

    @Override
    public int getCount() {
        return qrPasses.size();
    }

    public static V3ViewPagerAdapter newIATAPager(FragmentManager fm, ArrayList<String> qrPasses){
        return new V3ViewPagerAdapter(fm, qrPasses);
    }

    public static V3ViewPagerAdapter newEncryptedPager(FragmentManager fm, String qrPass){
        return new V3ViewPagerAdapter(fm, qrPass);
    }
}
