/*
 * Lets the user choose the weekdays on which a push subscription repeats. onCreateView fills
 * checkBoxes with weekday checkboxes from the subscription. SaveRepeatClickListener turns those
 * checkboxes back into weekday flags on the same subscription. The header text depends on the
 * subscription's service type.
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
import app.config.MainScreenHost;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.util2.LabelStyle;

import de.talnolor.android.R;

import java.util.Vector;

public class RepeatDialog extends PageFragment
{
    public ViewGroup root;
    public PageFragment parentScreen;
    public SubscriptionDetails subscription;
    public Button acceptButton;
    /**
     * Shared with SaveRepeatClickListener; it is filled in onCreateView by
     * populateWeekdayCheckBoxes.
     */
    public Vector<CheckBox> checkBoxes;

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public RepeatDialog(MainScreenHost context, PageFragment parent, SubscriptionDetails subscription) {
    	super(context);
        parentScreen = parent;
        this.subscription = subscription;
        checkBoxes = new Vector<>();

        // Title, pending menu and back target are all set in the constructor, before any view
        // exists.
        setTitle3(context.getContext().getResources().getString(R.string.haf_push_repeat));
        setMenuPending();
        setBackActionToChild(parentScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.haf_screen_checkboxes, container, false);

        acceptButton = root.findViewById(R.id.accept_button);
        acceptButton.setVisibility(View.VISIBLE);
        acceptButton.setText(R.string.haf_accept);

        TextView headerText = root.findViewById(R.id.checkboxes_header_text);
        int alarmType = subscription.getServiceType();
        // Alarm type 3 gets the generic description. Every other type shows its lead time in
        // minutes and the date of the next departure it watches.
        if (alarmType != 3) {
            // For example, a lead time of 15 fills the first placeholder with 15. The second
            // placeholder gets the normal-style date label of the selected time nearest to the
            // current time.
            headerText.setText(getContext().getString(R.string.haf_push_repeat_info, subscription.getLeadTime(), AppUtils.formatDateLabel(getContext(), subscription.findNearestSelectedTime(new DateTime()), true, LabelStyle.NORMAL)));
        } else {
        	headerText.setText(getContext().getString(R.string.haf_push_repeat_description));
        }

        LinearLayout checkboxContainer = root.findViewById(R.id.checkboxes_container);

        // This screen never changes the accept button's enabled state, so any weekday selection,
        // including none, can be saved.
        AppUtils.populateWeekdayCheckBoxes(getContext(), checkboxContainer, subscription, checkBoxes);

        acceptButton.setOnClickListener(new SaveRepeatClickListener(this));

        return root;
    }
}
