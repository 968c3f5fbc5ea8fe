/*
 * Map-free edit screen for one RalneVikItem, built on an AutoIconEditor model and a
 * KidsEditActions presenter. bindViews connects the avatar area to the icon menu, the avatar image
 * to the model's drawable and the erasable name field to the name data. It also wires the
 * location, delete and save buttons to the presenter, skipping any widget the layout lacks. After
 * the first layout pass, the location button is asked to lay itself out again, and the keyboard is
 * hidden whenever the screen pauses.
 */
package app.ralnevik.edit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ralnevik.edit2.AutoIconEditor;
import app.ralnevik.edit2.KidsEditActions;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.view.ErasableEditText;

/**
 * The RalneVik edit screen for the kids app.
 * A simpler version of RalneVikEditFragment without a map preview.
 */
public class RalneVikKidsEditFragment extends LiveDataBinder {

    /**
     * ViewModel supporting this fragment that is
     * intended for live data observation
     */
    public final AutoIconEditor model;

    /**
     * Presenter that will respond to user actions
     */
    public final KidsEditActions presenter;

    public View rootView;

    public RalneVikKidsEditFragment(MainScreenHost context, PageFragment parent, RalneVikItem item) {
        super(context);
        model = new AutoIconEditor(context.getContext(), item);
        presenter = new KidsEditActions(context, model, this, parent);
        setTitle(" ");
        setMenuPending();

        // Leaving with the back key asks the presenter first (when something was changed).
        setBackPressAction(presenter::confirmDiscard);
    }

    private void onLocationClick(View view) {
        presenter.editName();
    }


    private void onDeleteClick(View view) {
        presenter.confirmDelete();
    }


    private void onSaveClick(View view) {
        presenter.saveSafely();
    }


    public final void bindViews(View rootView) {
        // The whole avatar layout is the click target, not just the image inside it.
        final View button_changeImage = rootView.findViewById(R.id.layout_avatar);
        if (button_changeImage != null) {
            button_changeImage.setOnClickListener(presenter::showIconMenu);
        }

        final ImageView image = rootView.findViewById(R.id.calrotro_avatar_icon);
        MutableLiveData<Drawable> drawable = model.drawableData;
        if (image != null) {
            AppUtils.bindDrawable(image, this, drawable);
        }

        final ErasableEditText name = rootView.findViewById(R.id.input_ralnevik_name);
        MutableLiveData<String> nameData = model.nameData;
        if (name != null) {
            // The binding goes to the EditText inside ErasableEditText, not to the wrapper view.
            AppUtils.bindEditText(name.editText, this, nameData);
        }

        final TextView btn_location = rootView.findViewById(R.id.button_ralnevik_location);
        LiveData<String> locationData = model.locationNameData;
        if (btn_location != null) {
            AppUtils.bindText(btn_location, this, locationData);
            btn_location.setOnClickListener(this::onLocationClick);
        }

        final Button delete = rootView.findViewById(R.id.button_delete);
        LiveData<Boolean> hasName = model.hasName;
        if (delete != null) {
            // Delete is shown or hidden from hasName, and its click asks the presenter to confirm
            // the deletion.
            AppUtils.bindVisibleOrGone(delete, this, hasName);
            delete.setOnClickListener(this::onDeleteClick);
        }

        final Button save = rootView.findViewById(R.id.button_save);
        LiveData<Boolean> saveEnabled = model.saveEnabled;
        if (save != null) {
            // Save follows saveEnabled, and its click calls the presenter's saveSafely.
            AppUtils.bindEnabled(save, this, saveEnabled);
            save.setOnClickListener(this::onSaveClick);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.haf_screen_ralnevik_item_edit_calrotro, container, false);

        bindViews(rootView);

        // request a new layout of the location button once after the first layout pass
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before doing any work, so the requestLayout below cannot trigger this
                // listener again in a loop.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final TextView locationButton = rootView.findViewById(R.id.button_ralnevik_location);
                // The button is looked up again from rootView; when the layout has no such button,
                // the extra pass is skipped.
                if (locationButton != null) {
                    locationButton.requestLayout();
                }
            }
        });
        return rootView;
    }

    @Override
    public void markPaused() {
        // Clears the flag directly without calling super, then hides the keyboard for the root
        // view.
        isResumed = false;
        AppUtils.hideKeyboard(getContext(), rootView);
    }

    @Override
    public void markResumed() {
        // Only the base behaviour runs here, since this screen has no map marker to refresh.
        super.markResumed();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

}
