/*
 * Screen for editing the dial. It shows the circle through a DialEditAdapter: tapping an item
 * opens the item editor, and tapping the centre opens the avatar screen. onAttach disables
 * navigation and the menu and registers a back action that turns them on again. onCreateView
 * builds the adapter and the circle, then observeViewModels feeds the item list and the saved
 * avatar from the shared SearchComponents into the adapter. Both presenters are created in
 * onAttach, before any click can reach DialEditItemListener.
 */
package app.dial.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PageFragment;
import app.kids.request.SearchComponents;
import b.a.calrotro.avatar.Avatar;
import b.a.calrotro.avatar.AvatarPicker;
import b.a.calrotro.avatar.AvatarScreen;
import app.route.model.RouteHolder;
import app.route.model.RalneVikViewModel;
import de.talnolor.app.MainConfig;
import app.ralnevik.edit.RalneVikKidsEditFragment;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.view.CircularLayout;

import java.util.List;

public class DialEditFragment extends PageFragment {

	public final SearchComponents dialViewModels;
	public PageFragment parentFragment;
	public View rootView;

	public DialEditAdapter dialAdapter;

	public AvatarPicker avatarPresenter;
	public RouteHolder editPresenter;

	public DialEditFragment(PageFragment parentFragment, SearchComponents viewModels) {
		dialViewModels = viewModels;
		this.parentFragment = parentFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		getNavigator().setNavigationEnabled(false);
		getNavigator().setMenuEnabled(false);
		// enableDragging is given as the back action's callback, which undoes the two disabling
		// calls above.
		setBackAction(parentFragment, this::enableDragging);
		setMenuPending();

		editPresenter = new RouteHolder(talnolorContext);
		avatarPresenter = new AvatarPicker(talnolorContext, dialViewModels.getAvatarViewModel());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.haf_screen_dial_edit, container, false);
		setTitle(getString(R.string.haf_kids_dial_edit_screen_title));

		// Uses the same key and default as the request screen, so both circles have the same
		// number of slots.
		int circleItemCount = MainConfig.INSTANCE.getInt("RALNEVIK_MAX_ITEM_COUNT", 5);
		CircularLayout dragLayout = rootView.findViewById(R.id.calrotro_selection_circle);

		dialAdapter = new DialEditAdapter(getContext(), circleItemCount);
		dragLayout.setFixedChildCount(circleItemCount);
		// Offsets the first slot by half a slot from 270 degrees; with 5 slots this is 360 / 5 / 2
		// + 270 = 306.
		dragLayout.setStartAngle((360.0f / circleItemCount) / 2.0f + 270);
		dialAdapter.listener = new DialEditItemListener();
		dragLayout.setAdapter(dialAdapter);

		observeViewModels();

		return rootView;
	}

	private void enableDragging() {
		getNavigator().setNavigationEnabled(true);
		getNavigator().setMenuEnabled(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view and adapter are released with the view. The observers use the view lifecycle
		// owner, so they stop together with the view.
		rootView = null;
		dialAdapter = null;
	}

	private void updateItems(List<RalneVikItem> localItems) {
		DialEditAdapter dialAdapter = this.dialAdapter;
		if (localItems == null) {
			dialAdapter.items.clear();
		} else {
			// The adapter keeps the LiveData's list reference itself rather than building its own
			// list.
			dialAdapter.items = localItems;
		}
		dialAdapter.notifyDataSetChanged();
	}

	private void addChild(Avatar avatar) {
		if (avatar != null) {
			dialAdapter.avatarImage = avatar.image;
			dialAdapter.notifyDataSetChanged();
		}
	}

	public final void observeViewModels() {
		SearchComponents dialViewModels = this.dialViewModels;
		// The shared RalneVikViewModel is created lazily, so whichever screen observes first
		// creates it for both.
		if (dialViewModels.ralneVikViewModel == null) {
			dialViewModels.ralneVikViewModel = new RalneVikViewModel();
		}
		dialViewModels.ralneVikViewModel.getItems().observe(getViewLifecycleOwner(), this::updateItems);

		this.dialViewModels.getAvatarViewModel().savedAvatar.observe(getViewLifecycleOwner(), this::addChild);
	}

	public class DialEditItemListener implements DialAdapter.DialItemListener {

		@Override
		public void onItemClicked(RalneVikItem item) {
			RouteHolder holder = editPresenter;
			if (item != null) {
				holder.route.getNavigation().navigate(new RalneVikKidsEditFragment(holder.route, DialEditFragment.this, item), DialEditFragment.this, 7);
			}
		}

		@Override
		public void onCenterClicked() {
			AvatarPicker picker = avatarPresenter;
			picker.host.getNavigation().navigate(new AvatarScreen(DialEditFragment.this, picker.viewModel, picker), DialEditFragment.this, 7);
		}
	}

}
