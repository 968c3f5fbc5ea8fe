/*
 * Shows a push subscription's flags as checkboxes with an accept button. onCreateView fills the
 * shared checkBoxes vector from the subscription. SaveFlagsClickListener later reads that same
 * vector back into the subscription and returns to parentScreen.
 */
package app.push.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PageFragment;
import app.util.AppUtils;
import app.config.AppSettings;
import app.config.MainScreenHost;
import app.data.SubscriptionDetails;

import de.talnolor.android.R;

import java.util.Vector;

public class FlagsDialog extends PageFragment
{
    public ViewGroup root;
    public PageFragment parentScreen;
    public SubscriptionDetails subscription;
    public Button acceptButton;
    /**
     * Filled by AppUtils.populateCheckBoxes in onCreateView and read by SaveFlagsClickListener, so
     * the view must be built before accept can be pressed.
     */
    public Vector<CheckBox> checkBoxes;

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public FlagsDialog(MainScreenHost context, PageFragment parent, SubscriptionDetails subscription) {
    	super(context);
        parentScreen = parent;
        this.subscription = subscription;
        checkBoxes = new Vector<>();

        setTitle3(getContext().getString(R.string.haf_push_monitorflags));
        setMenuPending();
        // Back from this page returns to the screen that opened it.
        setBackActionToChild(parentScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.haf_screen_checkboxes, container, false);

        acceptButton = root.findViewById(R.id.accept_button);
        acceptButton.setVisibility(View.VISIBLE);
        acceptButton.setText(R.string.haf_accept);

        TextView headerText = root.findViewById(R.id.checkboxes_header_text);
        headerText.setText(getContext().getResources().getString(R.string.haf_push_monitorflags_description));

        LinearLayout checkboxContainer = root.findViewById(R.id.checkboxes_container);

        AppUtils.populateCheckBoxes(getContext(), checkboxContainer, subscription, checkBoxes, acceptButton);

        // When push flags are enabled, accept is enabled only if the subscription already has at
        // least one flag set. Otherwise the button keeps whatever state populateCheckBoxes left.
        if (AppSettings.INSTANCE.isPushFlagsEnabled()) {
            acceptButton.setEnabled(AppUtils.hasAnyFlagSet(getContext(), subscription));
        }
        acceptButton.setOnClickListener(new SaveFlagsClickListener(this));

        return root;
    }
}
