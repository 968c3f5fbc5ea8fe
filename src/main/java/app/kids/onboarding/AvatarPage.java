/*
 * Builds an onboarding page that shows the avatars in a three-column grid and saves the chosen one
 * when the user goes on. The grid's adapter and the pager's page state share one view model, and
 * continueWith saves from it before running the pager's callback.
 */
package app.kids.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.config.MainScreenHost;

import b.a.calrotro.avatar.AvatarAdapter;
import b.a.calrotro.avatar.AvatarRepository;
import b.a.calrotro.avatar.AvatarStore;
import b.a.calrotro.avatar.AvatarViewModel;

import de.talnolor.android.R;

/**
 * Onboarding page for choosing the avatar. The choice is saved when the user goes on.
 */
public class AvatarPage extends Page {

    public final PageFragment navigator;
    public final AvatarViewModel viewModel;

    public AvatarPage(MainScreenHost host, PageFragment navigator) {
        super(host.getContext());
        this.navigator = navigator;
        // The same repository instance goes to both the store and the view model.
        AvatarRepository repository = new AvatarRepository(context);
        this.viewModel = new AvatarViewModel(new AvatarStore(repository), repository);
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.haf_calrotro_avatar_select, parent, false);
        RecyclerView selectionList = view.findViewById(R.id.calrotro_avatar_selection);
        selectionList.setAdapter(new AvatarAdapter(context, navigator, viewModel));
        selectionList.setLayoutManager(new GridLayoutManager(context, 3));
        // The pager's own buttons go on, so the selection screen's confirm button is not shown.
        view.findViewById(R.id.calrotro_button_avatar_confirm).setVisibility(View.GONE);
        return view;
    }

    @Override
    public PageState getState() {
        // The view model is the page state, so the pager reads the same object the grid's adapter
        // was given.
        return viewModel;
    }

    @Override
    public void continueWith(Runnable callback) {
        // Saving comes first, so the choice is stored before the callback moves the pager on.
        viewModel.saveSelectedAvatar();
        callback.run();
    }
}
