/*
 * Edit screen for one RalneVikItem. A RalneVikEditModel holds the item and its live name, icon,
 * title, location and button-state data, and a RalneVikEditor answers user actions such as the
 * icon menu, editName, delete, save and confirmDiscard on back. bindViews connects the layout's
 * optional widgets to both, and a BasicMapScreen child fragment shows a single marker for the
 * item. The marker is rebuilt whenever the model's location or icon changes and on every resume,
 * but only while the item has a location.
 */
package app.ralnevik.edit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.RalneVikOverlay;
import app.ralnevik.edit2.RalneVikEditModel;
import app.ralnevik.edit2.RalneVikEditor;
import app.util.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.CurrentLocationFetcher;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;

/**
 * Edit screen for a RalneVikItem, with a map preview of its location and icon.
 */
public class RalneVikEditFragment extends LiveDataBinder {

    /**
     * Map preview. Its click listener is cleared in the constructor, and it is placed into
     * R.id.fragment_map in onCreateView.
     */
    public final BasicMapScreen mapScreen;

    /**
     * ViewModel supporting this fragment that is
     * intended for live data observation
     */
    public final RalneVikEditModel model;

    /**
     * Presenter that will respond to user actions
     */
    public final RalneVikEditor presenter;

    public View rootView;

    /**
     * Marker layer currently on the map, kept so that updateMapMarker can remove it before adding
     * the next one; null until the first marker is drawn.
     */
    public AbstractMarkerLayer mapLayer;


    public RalneVikEditFragment(MainScreenHost context, PageFragment parent, RalneVikItem item) {
        super(context);

        mapScreen = new BasicMapScreen("preview", talnolorContext, this);
        mapScreen.setOnClickListener((View.OnClickListener) null);

        model = new RalneVikEditModel(context.getContext(), item);
        presenter = new RalneVikEditor(context, model, this, parent);

        setTitle( context.getContext().getString(R.string.haf_ralnevik_edit_title));

        if (AppUtils.isInitialized) {
            setCancelable(false);
        }

        setBackPressAction(presenter::confirmDiscard);
        setMenuPending();

        // The contact action is added only when the config store enables it; the flag defaults to
        // false.
        if (AppConfig.getConfigStore().getBoolean("RALNEVIK_IMPORT_CONTACT_ENABLED", false)) {
            addAction(R.string.haf_ralnevik_tab_choose_contact, R.drawable.haf_action_contact,
                    0, this::pickContact);
        }
    }

    private void pickContact() {
        Webbug.trackEvent("ralnevik-contact-pressed");
        RalneVikEditor editor = presenter;
        // Permission is checked first; without it, only a snackbar is shown and no picker is
        // opened.
        if (editor.imagePicker.allGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            RalneVikEditor.ContactPickListener resultListener = editor.new ContactPickListener();
            // The result listener is registered before the activity starts, so it is in place when
            // the result arrives. It is removed again if no app handles ACTION_PICK, so no stale
            // listener stays registered.
            editor.anchor.activityResultListeners.add(resultListener);
            try {
                editor.anchor.startActivityForResult(intent, 555);
            } catch (ActivityNotFoundException e) {
                // no contact picker available
                editor.anchor.activityResultListeners.remove(resultListener);
            }
        } else {
            editor.showSnackbar(R.string.haf_permission_contacts_snackbar, R.string.haf_permission_contacts_snackbar_action);
        }
    }

    private void onLocationChanged(Location location) {
        updateMapMarker();
    }

    private void onLocationClick(View view) {
        presenter.editName();
    }

    private void onCurrentPositionClick(View view) {
        RalneVikEditor editor = presenter;
        RalneVikEditor.LocationResultListener callback = editor.new LocationResultListener();
        if (editor.locationPicker.allGranted()) {
            // The fetch runs on BackgroundExecutor's executor, and its result goes to the
            // LocationResultListener created from the editor.
            CurrentLocationFetcher fetcher = new CurrentLocationFetcher(editor.host.getActivity(), null, null, callback, 0);
            BackgroundExecutor.executor.execute(fetcher);
        } else {
            editor.showSnackbar(R.string.haf_permission_location_snackbar, R.string.haf_permission_location_snackbar_action);
        }
    }

    private void onDeleteClick(View view) {
        presenter.confirmDelete();
    }

    private void onSaveClick(View view) {
        presenter.saveSafely();
    }


    private void onIconChanged(Drawable drawable) {
        updateMapMarker();
    }


    /**
     * Rebuilds the preview marker from the model's item. When the item has no location, it returns
     * without touching the map, so an earlier marker stays. Otherwise the previous layer is
     * removed first, which keeps at most one marker layer on the map; the new one is then added to
     * mapComponent and shown.
     */
    public final void updateMapMarker() {
        RalneVikItem item = model.item;
        Location location = item.getLocation();
        if (location == null) {
            return;
        }
        if (mapLayer != null) {
            mapScreen.removeMapData(mapLayer);
        }

        final BasicMapScreen screen = mapScreen;
        Context context = screen.getContext();
        BasicMapScreen.MapDataListener dataListener = screen.new MapDataListener();

        RalneVikOverlay overlay = new RalneVikOverlay(context, item, dataListener) ;
        // initialize() produces the layer that is added; the overlay object itself is not kept.
        AbstractMarkerLayer mapData = overlay.initialize();
        screen.mapComponent.addMapData(mapData);
        mapLayer = mapData;

        mapScreen.showMapData(mapLayer);
    }


    /**
     * Each widget is looked up and bound only if present, so a layout may omit any of them. Delete
     * is shown or hidden from hasName, and save is enabled from saveEnabled.
     */
    public final void bindViews(View rootView) {
        final ImageView customIconImage = rootView.findViewById(R.id.imageview_ralnevik_customicon);
        MutableLiveData<Drawable> drawable = model.drawableData;
        if (customIconImage != null) {
            AppUtils.bindDrawable(customIconImage, this, drawable);
        }

        final Button button_pickIcon = rootView.findViewById(R.id.button_ralnevik_pick_customicon);
        if (button_pickIcon != null) {
            AppUtils.bindText(button_pickIcon, this, model.titleData);
            button_pickIcon.setOnClickListener(presenter::showIconMenu);
        }

        final EditText name = rootView.findViewById(R.id.input_ralnevik_name);
        MutableLiveData<String> nameData = model.nameData;
        if (name != null) {
            AppUtils.bindEditText(name, this, nameData);
        }


        final TextView btn_location = rootView.findViewById(R.id.button_ralnevik_location);
        LiveData<String> locationData = model.locationNameData;
        if (btn_location != null) {
            AppUtils.bindText(btn_location, this, locationData);
            btn_location.setOnClickListener(this::onLocationClick);
        }

        final View currentPosition = rootView.findViewById(R.id.button_current_position);
        if (currentPosition != null) {
            currentPosition.setOnClickListener(this::onCurrentPositionClick);
        }

        final Button delete = rootView.findViewById(R.id.button_delete);
        LiveData<Boolean> hasName = model.hasName;
        if (delete != null) {
            AppUtils.bindVisibleOrGone(delete, this, hasName);
            delete.setOnClickListener(this::onDeleteClick);
        }

        final Button save = rootView.findViewById(R.id.button_save);
        LiveData<Boolean> saveEnabled = model.saveEnabled;
        if (save != null) {
            AppUtils.bindEnabled(save, this, saveEnabled);
            save.setOnClickListener(this::onSaveClick);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.haf_screen_ralnevik_item_edit, container, false);

        bindViews(rootView);

        // Hides the map container and its children from accessibility services. The map is then
        // committed without a back stack entry and allowing state loss.
        ViewCompat.setImportantForAccessibility(rootView.findViewById(R.id.fragment_map),
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // add map
        getChildFragmentManager().beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.fragment_map, mapScreen)
                .commitAllowingStateLoss();

        // Both observers rebuild the marker through updateMapMarker on each emission and follow
        // this fragment's lifecycle.
        model.locationData.observe(this, this::onLocationChanged);
        model.drawableData.observe(this, this::onIconChanged);

        return rootView;
    }


    @Override
    public void markPaused() {
        isResumed = false;
        AppUtils.hideKeyboard(getContext(), rootView);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // The marker is redrawn on every resume, in addition to the redraws on data changes.
        updateMapMarker();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

}
