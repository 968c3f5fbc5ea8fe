/*
 * Builds the screen for editing an interval subscription. The constructor reads the start and
 * target names from the subscription's journey request and sets title and back action.
 * onCreateView fills the header, option summary and notice, then uses feature flags to choose
 * between inline checkbox lists and buttons that open sub-dialogs. Clicks on the begin, end,
 * repeat, type, save and delete controls go to separate listener classes, which receive this
 * fragment and work through its public fields. markResumed refreshes the repeat summary and the
 * save button's enabled state on every resume.
 */
package app.push.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.data.SubscriptionDetails;
import app.http.RequestListener2;
import app.util.AppUtils;
import app.util2.ProfileOptionsSummary;

import de.talnolor.android.R;
import de.talnolor.ui.view.ComplexButton;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.Vector;

/**
 * This {@code PageFragment} allows to create/edit subscriptions for regular commuter alarms.
 */
public class PushIntervalFragment extends PageFragment {

    /**
     * Subscription being edited; it supplies the journey for the names and option summary, the
     * start and latest times, and the weekday and flag data for the checkboxes.
     */
    public final SubscriptionDetails pushInfo;
    public ViewGroup rootView;
    public TextView headerText;
    public TextView noticeText;
    public ComplexButton repeatButton;
    public LinearLayout weekdayContainer;
    public ComplexButton beginButton;
    public ComplexButton endButton;
    public LinearLayout typeContainer;
    public ComplexButton typeButton;
    public OptionDescriptionView optionsDescription;
    public Button saveButton;
    public Button deleteButton;
    /**
     * Created inside a Runnable handed to app.util2.AppUtils.runOnMainThread in
     * initProgressDialog; cancelling it is forwarded to cancelCallback.
     */
    public ProgressDialog progressDialog;
    public RepeatDialog repeatDialog;
    public FlagsDialog typeDialog;
    public String fromName;
    public String toName;

    public PageFragment parentScreen;
    public PushIntervalListener intervalListener;
    /**
     * Filled by populateWeekdayCheckBoxes only when weekdays are shown inline; otherwise it stays
     * empty.
     */
    public Vector<CheckBox> weekdayBoxes;
    /**
     * Filled by populateCheckBoxes only when monitor flags exist and are shown inline; otherwise
     * it stays empty.
     */
    public Vector<CheckBox> typeBoxes;

    /**
     * Cancelling the progress dialog has no effect while this is null.
     */
    public RequestListener2 cancelCallback;
    /**
     * When false, onCreateView makes the delete button visible.
     */
    public boolean isNewSubscription;

    /**
     * PushMessagesFragment passes a handler that removes this screen from the navigator and
     * refreshes its message list.
     */
    public interface PushIntervalListener {
        void onIntervalUpdated(PushIntervalFragment screen);
    }

    /**
     * pushInfo must be non-null and carry a journey request with start and target locations,
     * because the names are read here, before any view exists.
     */
    public PushIntervalFragment(MainScreenHost owner,
                                SubscriptionDetails pushInfo,
                                boolean isNewSubscription,
                                PageFragment parentScreen,
                                PushIntervalListener listener) {
        super(owner);
        this.parentScreen = parentScreen;
        this.pushInfo = pushInfo;
        this.intervalListener = listener;
        this.isNewSubscription = isNewSubscription;
        weekdayBoxes = new Vector<>();
        typeBoxes = new Vector<>();
        initProgressDialog();

        JourneyRequest request = pushInfo.getConnection();
        fromName = request.getStartLocation().getName();
        toName = request.getTarget().getName();
        String titleString = getContext().getResources().getString(R.string.haf_pushdialog_iv_title);
        setTitle3(titleString);
        setMenuPending();
        // Back navigation leads to the screen that opened this one.
        setBackActionToChild(parentScreen);
    }

    public final void initProgressDialog()
    {
        app.util2.AppUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        if (cancelCallback != null)
                        {
                            cancelCallback.cancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * Formats the start and latest times into the begin and end button summaries; it needs
     * onCreateView to have bound those buttons first.
     */
    public final void updateSummaries()
    {
        beginButton.setSummaryText(AppUtils.formatTime(getContext(), pushInfo.getStartTime()));
        endButton.setSummaryText(AppUtils.formatTime(getContext(), pushInfo.getLatestTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_push_interval, container, false);

        headerText = rootView.findViewById(R.id.push_interval_header);
        noticeText = rootView.findViewById(R.id.push_interval_notice);
        repeatButton = rootView.findViewById(R.id.push_interval_repeat);
        weekdayContainer = rootView.findViewById(R.id.weekday_checkboxes_container);
        beginButton = rootView.findViewById(R.id.push_interval_begin);
        endButton = rootView.findViewById(R.id.push_interval_end);
        typeButton = rootView.findViewById(R.id.push_interval_type);
        typeContainer = rootView.findViewById(R.id.type_checkboxes_container);
        saveButton = rootView.findViewById(R.id.push_interval_save);
        deleteButton = rootView.findViewById(R.id.push_interval_delete);
        optionsDescription = rootView.findViewById(R.id.options_description);

        headerText.setText(getString(R.string.haf_push_interval_header, fromName, toName));
        headerText.setContentDescription(getString(R.string.haf_descr_from_to, fromName, toName));

        ProfileOptionsSummary summary = new ProfileOptionsSummary(getContext(), pushInfo.getConnection());
        CharSequence descr = OptionDescriptionView.getDescriptionText(summary, getContext().getResources());
        optionsDescription.setDescriptionText(descr);
        optionsDescription.setVisibility(OptionDescriptionView.getDescriptionVisibility(summary));

        // The configured maximum interval in minutes is inserted into the description string's
        // format placeholder.
        String hint = String.format(getContext().getResources().getString(R.string.haf_pushdialog_iv_description), AppConfig.instance2.getPushMaxIntervalMinutes());
        noticeText.setText(hint);

        updateSummaries();

        // The flag is checked with a default of true. When it is enabled, weekdays are picked on a
        // separate screen through the repeat button. When it is disabled, checkboxes are built
        // inline and the repeat button is not made visible here.
        boolean isWeekdaysScreenActive = !AppConfig.instance2.featureFlags.isEnabled("PUSH_WEEKDAYS_ON_SUBSCREEN", true);
        if (isWeekdaysScreenActive)
        {
            weekdayContainer.setVisibility(View.VISIBLE);
            TextView repeatText = weekdayContainer.findViewById(R.id.checkboxes_header_text);
            repeatText.setText(getContext().getResources().getString(R.string.haf_push_repeat_description));
            AppUtils.populateWeekdayCheckBoxes(getContext(), weekdayContainer, pushInfo, weekdayBoxes);
        }
        else
        {
            repeatButton.setVisibility(View.VISIBLE);
        }

        String[] typeArray = getContext().getResources().getStringArray(R.array.haf_push_monitorflags_text_interval_array);
        // An empty string array means no monitor flags exist, so neither the type container nor
        // the type button is made visible.
        boolean typeSupported = typeArray.length > 0;

        if (typeSupported)
        {
            // This follows the same pattern as the weekdays, but the default is false, so unless
            // the flag is enabled the flag checkboxes appear inline.
            boolean isFlagsScreenActive = !AppConfig.instance2.featureFlags.isEnabled("PUSH_MONITORFLAGS_ON_SUBSCREEN", false);
            if (isFlagsScreenActive)
            {
                typeContainer.setVisibility(View.VISIBLE);
                TextView typeText = typeContainer.findViewById(R.id.checkboxes_header_text);
                typeText.setText(getContext().getResources().getString(R.string.haf_push_monitorflags_description));
                // The save button is passed along so the populated checkboxes can act on it.
                AppUtils.populateCheckBoxes(getContext(), typeContainer, pushInfo, typeBoxes, saveButton);
            }
            else
            {
                typeButton.setVisibility(View.VISIBLE);
            }
        }

        if (!isNewSubscription)
        {
            deleteButton.setVisibility(View.VISIBLE);
        }

        // Each listener gets the whole fragment rather than single values.
        beginButton.setOnClickListener(new MonitorIntervalClickListener(this));
        endButton.setOnClickListener(new RepeatIntervalClickListener(this));
        repeatButton.setOnClickListener(new OpenRepeatClickListener(this));
        typeButton.setOnClickListener(new OpenFlagsClickListener(this));
        saveButton.setOnClickListener(new WeekdaysPushClickListener(this));
        deleteButton.setOnClickListener(new PushRefreshClickListener(this));

        return rootView;
    }

    @Override
    public void markResumed()
    {
        super.markResumed();

        // Re-reads the repeat button summary from pushInfo each time the screen resumes.
        AppUtils.updateSummary(getContext(), pushInfo, repeatButton);

        // The save button is only touched when flags are required and this service type has flags.
        // In that case it is enabled only while at least one flag is set; otherwise its state is
        // left as it is.
        if (AppConfig.instance2.isPushFlagRequired() && AppUtils.hasPushFlags(getContext(), pushInfo.getServiceType()))
        {
            saveButton.setEnabled(AppUtils.hasAnyFlagSet(getContext(), pushInfo));
        }
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    /**
     * The dialog is shown only if this fragment is the current screen, so errors that arrive after
     * navigating away produce no dialog.
     */
    public static void showErrorDialog(final PushIntervalFragment screen, final CharSequence message)
    {
        if (screen == screen.talnolorContext.getScreenManager().getCurrentScreen(false))
        {
            new AlertDialog.Builder(screen.getContext()).setTitle(R.string.haf_error_push).setMessage(message).setNegativeButton(R.string.haf_cancel, null).show();
        }
    }
}
