/*
 * Shows a menu resource as a bottom sheet, closes the sheet on every item tap, and then passes the
 * tapped item to the listener given to the constructor.
 */
package de.talnolor.app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.util2.FragmentRegistry;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;

import de.talnolor.android.R;

public class TalnolorBottomSheetMenu extends BottomSheetDialogFragment {

    public int menuResId;
    public NavigationView.OnNavigationItemSelectedListener navigationListener;

    /**
     * @param menuResId          - int which represents a menu.xml file
     */
    public TalnolorBottomSheetMenu(int menuResId, NavigationView.OnNavigationItemSelectedListener navigationListener) {
        this.menuResId = menuResId;
        this.navigationListener = navigationListener;
        // Each instance registers itself with FragmentRegistry when it is created.
        FragmentRegistry.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_bottom_sheet_menu, container);
        NavigationView navigationView = view.findViewById(R.id.navigation_view);
        if (navigationView != null) {
            // A null tint list keeps each icon's own colours.
            navigationView.setItemIconTintList(null);
            navigationView.inflateMenu(menuResId);

            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // The sheet closes even when there is no listener; in that case the tap
                    // returns false.
                    dismiss();
                    return navigationListener != null && navigationListener.onNavigationItemSelected(item);
                }
            });
        }
        return view;
    }
}
