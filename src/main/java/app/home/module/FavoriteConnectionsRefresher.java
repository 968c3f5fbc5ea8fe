package app.home.module;

import home.modules.HomeModule.ModuleCallback;

import de.talnolor.home.view.HomeModuleFavoriteConnectionsView;

/**
 * Module callback that refreshes the favorite connections view on any action.
 */
public class FavoriteConnectionsRefresher implements ModuleCallback {

	public final HomeModuleFavoriteConnectionsView view;

	public FavoriteConnectionsRefresher(HomeModuleFavoriteConnectionsView view) {
		this.view = view;
	}

	@Override
	public void onAction() {
		// The pager rebuilds every page (HomePagerAdapter reports each as gone).
		view.favoritesAdapter.notifyDataSetChanged();
	}

}
