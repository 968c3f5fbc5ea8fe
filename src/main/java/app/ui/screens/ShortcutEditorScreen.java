/*
 * Page that lets the user name a home-screen shortcut for a ShortcutTarget and pin it. The name
 * field is prefilled from the target, the add button is enabled on resume only for a non-empty
 * name, and a click copies the two checkboxes into the target, builds a ShortcutInfoCompat from it
 * and asks the launcher to pin it before leaving the screen.
 */
package app.ui.screens;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.binding.PageFragment;
import app.data.DateTime;
import app.shortcuts.ShortcutTarget;
import app.util2.AppUtils;

import de.talnolor.android.R;

public class ShortcutEditorScreen extends PageFragment {

    /**
     * Mutated by onAddClick: startSearch and includeTime are set before toIntent reads the target.
     */
    public ShortcutTarget target;
    public View root;
    public EditText nameInput;
    public CheckBox autoRequestCheck;
    public CheckBox currentTimeCheck;
    public Button addButton;

    public ShortcutEditorScreen(PageFragment parentScreen, ShortcutTarget target) {
        this.target = target;

        // onContentReady, registered with the back action, hides the keyboard over root.
        setBackAction(parentScreen, this::onContentReady);
    }

    private void onContentReady() {
        AppUtils.hideKeyboard(getContext(), root);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Menu and title are set here using the Context passed to onAttach.
        setMenuPending();
        setTitle3(context.getString(R.string.haf_shortcut_editor_screen_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.haf_screen_shortcut_editor, container, false);

        autoRequestCheck = root.findViewById(R.id.check_auto_request);
        currentTimeCheck = root.findViewById(R.id.check_current_time);
        addButton = root.findViewById(R.id.btn_shortcut_add);
        nameInput = root.findViewById(R.id.input_shortcut_name);

        // Stays empty for source types other than 1 and 2. Example: type 1, departure, station
        // "Central" gives "Central - " followed by the depart string.
        String name = "";
        Context context = requireContext();
        switch (target.sourceType) {
            case 1:
                name = context.getString(target.station.departure ? R.string.haf_shortcut_editor_screen_depart :
                        R.string.haf_shortcut_editor_screen_arrival);
                name = target.station.startLocation.getName() + " - " + name;
                break;
            case 2:
                // Joins the start and target names around the haf_arrow_right string with single
                // spaces.
                name = target.connection.startLocation.getName() + " " + context.getString(R.string.haf_arrow_right) + " " + target.connection.target.getName();
                break;
        }
        nameInput.setText(name);
        nameInput.addTextChangedListener(new ShortcutNameWatcher(this));

        bindAddButton(addButton);
        return root;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // An empty prefilled name leaves the button disabled here.
        addButton.setEnabled(nameInput.getText().length() != 0);
    }

    private void onAddClick(View clicked) {
        // When pinning is unsupported nothing is created, but the screen still goes back.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext())) {
            target.startSearch = autoRequestCheck.isChecked();
            target.includeTime = currentTimeCheck.isChecked();

            // The id is Long.toString of a new DateTime's millis; type 2 gets the connection icon
            // and every other type the station icon.
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(requireContext(), Long.toString(new DateTime().getMillis()))
                    .setShortLabel(nameInput.getText().toString())
                    .setIcon(IconCompat.createWithResource(requireContext(), target.sourceType == 2 ? R.mipmap.haf_icon_connection : R.mipmap.haf_icon_station))
                    .setIntent(target.toIntent(requireContext()))
                    .build();
            Intent pinShortcutIntent = ShortcutManagerCompat.createShortcutResultIntent(requireContext(), shortcut);
            // The result intent is wrapped in a broadcast PendingIntent whose sender becomes the
            // pin callback.
            PendingIntent successCallback = PendingIntent.getBroadcast(getContext(), 0, pinShortcutIntent, 0);
            ShortcutManagerCompat.requestPinShortcut(requireContext(), shortcut, successCallback.getIntentSender());
        }
        handleBack();
    }

    public final void bindAddButton(Button btn) {
        btn.setOnClickListener(this::onAddClick);
    }

}
