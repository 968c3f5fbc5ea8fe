/*
 * Screen listing avatars in a three-column grid bound to the shared view model. Taps select an
 * avatar, and the confirm button returns to the parent screen.
 */
package b.a.calrotro.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;

import de.talnolor.android.R;

/**
 * Provides a screen for selecting an avatar picture.
 */
public class AvatarSelectionPage extends LiveDataBinder {
    public AvatarAdapter avatarAdapter;
    public PageFragment screen;
    public final AvatarViewModel viewModel;

    /**
     * The view model is passed in rather than created here, so the selection is shared with the
     * screen that opened this page.
     */
    public AvatarSelectionPage(PageFragment screen, @NonNull AvatarViewModel viewModel) {
        this.viewModel = viewModel;
        this.screen = screen;
        setMenuPending();
        parentPage = screen;
    }

    /**
     * Confirm only navigates back and does not call saveSelectedAvatar, so the choice stays
     * unsaved in the view model.
     */
    private void onConfirmClicked(View view) {
        getNavigator().navigate(screen, null, 9);
    }

    public void bindConfirmButton(View view) {
        Button confirmSelection = view.findViewById(R.id.calrotro_button_avatar_confirm);
        confirmSelection.setOnClickListener(this::onConfirmClicked);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The adapter is created here because it needs a context and starts observing the avatar
        // list with this fragment as owner. onCreateView then only attaches it.
        avatarAdapter = new AvatarAdapter(requireContext(), this, viewModel);
        setTitle(requireContext().getString(R.string.haf_kids_heading_choose_avatar));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_calrotro_avatar_select, container, false);
        RecyclerView selectionList = view.findViewById(R.id.calrotro_avatar_selection);
        selectionList.setAdapter(avatarAdapter);
        selectionList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bindConfirmButton(view);
        return view;
    }

}
