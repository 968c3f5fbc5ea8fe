/*
 * Pager module for nearby favorite connections. Each location lookup result starts a background
 * FavoriteSearchTask, which posts a FavoriteLoader to the main thread. The loader refills
 * favoritesAdapter and then calls updateErrorState to show either the pager or a message.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.config.MainScreenHost;
import app.home.module.ConnectionLookupCallback;
import app.home.modules.HomePagerAdapter;
import app.location2.LocationFix;
import app.util2.AppUtils;

import de.talnolor.android.R;

public class HomeModuleFavoriteConnectionsView extends HomeModulePagerView implements ConnectionLookupCallback {

    // content view
    public MainScreenHost contentView;

    public HomePagerAdapter favoritesAdapter;

    public FrameLayout contentLayout;

    public TextView errorText;

    public HomeModuleFavoriteConnectionsView(Context context) {
        super(context);

        initViews();
    }

    public final void initViews() {
        initLayout(
                R.layout.haf_view_home_module_favorite_connections,
                R.id.home_module_favorite_connections_pager,
                R.id.home_module_favorite_connections_page_indicator
        );

        contentLayout = findViewById(R.id.home_module_favorite_connections_content);
        errorText = findViewById(R.id.home_module_error_text);
    }

    @Override
    public void onSizeChanged(int width, int height, int old_width, int old_height) {
        super.onSizeChanged(width, height, old_width, old_height);

        // Same first-width sizing as the other modules: the content height is set once, when the
        // width first becomes non-zero.
        if (contentLayout != null && width != 0 && old_width == 0) {
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = HomePagerAdapter.measurePageHeight(getContext(), width);
            contentLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onLookupResult(LocationFix bestLocation, LookupResult reason, boolean refresh) {
        // Each result starts its own thread. The refresh flag is not passed on.
        new Thread(new FavoriteSearchTask(this, reason, bestLocation)).start();
    }

    /**
     * When valid, the error text is hidden and the pager shown; otherwise the message is shown and
     * the pager hidden. In both cases the position is reset.
     */
    public static void updateErrorState(HomeModuleFavoriteConnectionsView view, boolean valid, String msg) {
        if (valid) {
            if (view.errorText != null) {
                view.errorText.setVisibility(GONE);
            }
            view.setPagerVisible(true);
        } else {
            if (view.errorText != null) {
                view.errorText.setVisibility(VISIBLE);
                view.errorText.setText(msg);
            }
            view.setPagerVisible(false);
        }
        view.resetPosition(false);
        if (AppUtils.isRtl(view.getContext())) {
            // Needs favoritesAdapter to be set. In right-to-left layouts the pager jumps to the
            // last index: four pages give item 3, and zero pages give -1.
            view.pager.setCurrentItem(view.favoritesAdapter.pages.size() - 1);
        }
    }
}
