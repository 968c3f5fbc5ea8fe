/*
 * Page listing stored request profiles from ProfileStorage's repository: onCreateView observes the
 * profile list and refills the adapter on each change, and shows a toast for each request error
 * event. One ProfileItemHandler serves the adapter as click, long-click and swipe listener; a
 * click hands the profile to the ProfileSelectListener and goes back, a long click asks before
 * deleting, and a swipe deletes at once with an undo snackbar.
 */
package app.ui.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.connection.details.ProfileListAdapter;
import app.hci.request.AppSupport;
import app.hci.request.ProfileStorage;
import app.request.RequestResult;
import app.request.profile.RequestProfile;
import app.ui.bind.live.EventSource;
import app.ui.bind.live.SingleLiveEvent;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.HorizontalSwipeLayout;

import java.util.ArrayList;
import java.util.Collections;

public class ProfileListScreen extends PageFragment {

	/**
	 * Taken from the host in the constructor and used for strings, toasts and dialogs.
	 */
	public Context context;
	public ProfileSelectListener listener;
	public ProfileListAdapter adapter;
	
	public ProfileListScreen(MainScreenHost host, PageFragment parentScreen,
			ProfileSelectListener listener) {
		super(host);
		
		this.context = host.getContext();
		// The same handler instance is passed for all three listener roles.
		ProfileItemHandler itemHandler = new ProfileItemHandler();
		this.adapter = new ProfileListAdapter(context, itemHandler, itemHandler, itemHandler);
		this.listener = listener;
		
		setTitle3(context.getString(R.string.haf_option_profile_select));
		setMenuPending();
		setBackActionToChild(parentScreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ProfileStorage.getRepository().getProfiles().observe(this, profileList -> {
			// A null list is treated as empty, so the list's empty view appears.
			if (profileList == null) {
				profileList = Collections.emptyList();
			}
			// the adapter shows a sorted copy of the stored profiles
			adapter.profiles = new ArrayList<>(profileList);
			// Sorting the copy uses RequestProfile's natural order and leaves the repository's
			// list as it is.
			Collections.sort(adapter.profiles);
			adapter.notifyDataSetChanged();
		});
		EventSource<RequestResult> requestErrors = ProfileStorage.getRepository().getEventQueue();
		Observer<RequestResult> errorObserver = (requestResult) -> {
			// Null events are ignored; others show their error text as a short toast.
			if (requestResult != null) {
				Toast.makeText(context, AppUtils.getErrorText(context, requestResult), Toast.LENGTH_SHORT).show();
			}
		};
		((SingleLiveEvent) requestErrors).observe(this, errorObserver);
		
		View v = inflater.inflate(R.layout.haf_screen_profile_list,
				container, false);
		
		final ListView lv = v.findViewById(R.id.list_profiles);
		lv.setEmptyView(v.findViewById(R.id.profile_list_empty));
		lv.setAdapter(adapter);
		
		// Dividers are removed when the haf_dividers_enabled resource is false.
		if(!getContext().getResources().getBoolean(R.bool.haf_dividers_enabled)){
			lv.setDivider(null);
		}
		
		return  v;
	}

	@Override
	public void markResumed(){		
		adapter.notifyDataSetChanged();
		super.markResumed();
	}

	@Override
	public boolean isRefreshable() {
		return true;
	}

	public interface ProfileSelectListener {
		void onProfileSelected(RequestProfile profile);
	}

	public class ProfileItemHandler implements View.OnClickListener, View.OnLongClickListener, HorizontalSwipeLayout.SwipeListener {
		
		public ProfileItemHandler(){
			
		}
		
		@Override
		public void onSwipe(View view) {
			// The row carries its profile in the tag_profile tag.
			final RequestProfile p = (RequestProfile) (view.getTag(R.id.tag_profile));

			// Deletion happens before the snackbar appears; undo re-adds the same profile object.
			ProfileStorage.getRepository().removeProfile(p);
			adapter.notifyDataSetChanged();

			final View parent = getView();
			// Without a fragment view no snackbar is shown, so the deletion stays without undo.
			if (parent == null) {
				return;
			}

			ViewUtilsKt.createSnackbar(parent, context.getResources().getText(R.string.haf_undo_delete_option),
				0).
			setAction(R.string.haf_undo, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Brings back the profile deleted by this swipe.
					ProfileStorage.getRepository().addOrUpdateProfile(p, true);
					adapter.notifyDataSetChanged();
				}
			}).show();
		}

		@Override
		public void onClick(View v) {
			RequestProfile profile = (RequestProfile) (v.getTag(R.id.tag_profile));
			// The listener gets the profile first, then handleBack leaves this screen.
			listener.onProfileSelected(profile);
			handleBack();
		}

		@Override
		public boolean onLongClick(View v) {
			final RequestProfile profile = (app.request.profile.RequestProfile) v.getTag(R.id.tag_profile);
			if (profile == null) {
				// Returning false leaves the long click unconsumed for rows without a profile.
				return false;
			}
			new AlertDialog.Builder(context).setMessage(R.string.haf_profiles_delete).
				setPositiveButton(R.string.haf_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Removal happens only on the yes button; the no button has no listener
						// and only closes the dialog.
						ProfileStorage.getRepository().removeProfile(profile);
						dialog.dismiss();
					}
				}).
				setNegativeButton(R.string.haf_no, null).show();
			return true;
		}

	}
}
