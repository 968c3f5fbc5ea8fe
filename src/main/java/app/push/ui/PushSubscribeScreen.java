/*
 * Shows and edits one push subscription: lead time, delay threshold, repeat weekdays, monitor
 * flags, channels, sound, save and delete. The constructor loads the option arrays and the title
 * and creates the progress dialog. onCreateView binds the layout. Feature flags decide whether
 * each setting appears as a button opening its own picker or as inline checkboxes. Every button
 * gets a listener that receives this screen. markResumed refreshes the summaries from the shared
 * subscription object and decides whether saving is allowed.
 */
package app.push.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.config.MainScreenHost;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.hci.request.AppSupport;
import app.http.RequestListener2;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.ComplexButton;

import java.util.List;
import java.util.Vector;

public class PushSubscribeScreen extends PageFragment {
    public ViewGroup rootView;
    public TextView descriptionView, subDescriptionView, leadTimeDescriptionView, delayDescriptionView, importantInfoView, alarmHintView;
    public ComplexButton leadTimeButton, delayButton, repeatButton, typeButton, channelButton;
    public LinearLayout weekdayCheckboxesContainer, typeCheckboxesContainer, channelCheckboxesContainer, acousticSignalContainer;
    public CheckBox acousticSignalCheckBox;
    public Button saveButton, deleteButton;

    public RepeatDialog repeatDialog;
    public FlagsDialog flagsDialog;
    public ChannelCheckboxFragment presenter;

    public ProgressDialog progressDialog;

    public SubscriptionDetails subscription;
    public boolean isNewSubscription;
    /**
     * Request the progress dialog cancels when the user dismisses it; null when nothing is
     * pending.
     */
    public RequestListener2 cancelable;
    public SubscribeListener listener;
    /**
     * Filled by both the inline weekday checkboxes and the inline channel checkboxes; both
     * populate calls add to this one vector.
     */
    public Vector<CheckBox> selectedCheckBoxes;
    public Vector<CheckBox> monitorFlagCheckBoxes;


    /**
     * Parallel to leadTimeMinutes: an index found in the minutes labels itself with the text at
     * the same index, so both resource arrays need the same order and length.
     */
    public String[] leadTimeTexts;
    public int[] leadTimeMinutes;

    /**
     * Parallel to delayMinutes in the same way.
     */
    public String[] delayTexts;
    public int[] delayMinutes;
    public PageFragment parentScreen;

    public PushSubscribeScreen(MainScreenHost hostScreen, SubscriptionDetails subscription, boolean isNewSubscription,
                               PageFragment parentScreen, SubscribeListener listener) {
        super(hostScreen);
        this.subscription = subscription;
        this.isNewSubscription = isNewSubscription;
        this.listener = listener;
        this.parentScreen = parentScreen;
        this.selectedCheckBoxes = new Vector<>();
        this.monitorFlagCheckBoxes = new Vector<>();

        // Werte fuer Text holen
        leadTimeTexts = getContext().getResources().getStringArray(R.array.haf_push_lead_time_text_array);
        leadTimeMinutes = getContext().getResources().getIntArray(R.array.haf_push_lead_time_minutes_array);

        delayTexts = getContext().getResources().getStringArray(R.array.haf_push_delay_text_array);
        delayMinutes = getContext().getResources().getIntArray(R.array.haf_push_delay_minutes_array);


        // Service type 1 gets the journey alarm title; every other type gets the generic
        // subscription title.
        if (subscription.getServiceType() == 1) {
            setTitle3(getContext().getString(R.string.hat_text_push_journey_alarm));
        } else {
            setTitle3(getContext().getString(R.string.haf_pushsubs_cap));
        }

        createProgressDialog();
        setMenuPending();
        // Back navigation returns to the screen that opened this one.
        this.setBackActionToChild(this.parentScreen);
    }

    public final void createProgressDialog() {
        // The dialog is built inside a runnable given to runOnMainThread. Its cancel listener
        // reads cancelable at the moment of cancelling, so it stops whatever request is pending
        // then.
        app.util2.AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancelable != null) {
                            cancelable.cancel();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_push_subscribe, container, false);

        // description texts
        descriptionView = rootView.findViewById(R.id.push_subscribe_description);
        subDescriptionView = rootView.findViewById(R.id.push_subscribe_sub_description);

        leadTimeDescriptionView = rootView.findViewById(R.id.push_subscribe_leadtime_description);
        leadTimeButton = rootView.findViewById(R.id.push_subscribe_leadtime);

        delayDescriptionView = rootView.findViewById(R.id.push_subscribe_delay_description);
        delayButton = rootView.findViewById(R.id.push_subscribe_delay);

        repeatButton = rootView.findViewById(R.id.push_subscribe_repeat);
        weekdayCheckboxesContainer = rootView.findViewById(R.id.weekday_checkboxes_container);

        typeCheckboxesContainer = rootView.findViewById(R.id.type_checkboxes_container);
        typeButton = rootView.findViewById(R.id.push_subscribe_type);

        channelButton = rootView.findViewById(R.id.push_subscribe_channel);
        channelCheckboxesContainer = rootView.findViewById(R.id.channel_checkboxes_container);

        acousticSignalCheckBox = rootView.findViewById(R.id.push_acoustic_signal);
        acousticSignalContainer = rootView.findViewById(R.id.push_acoustic_signal_container);

        importantInfoView = rootView.findViewById(R.id.push_subcribe_important_info);

        alarmHintView = rootView.findViewById(R.id.push_subscribe_alarm_hint);

        saveButton = rootView.findViewById(R.id.push_interval_save);
        deleteButton = rootView.findViewById(R.id.push_interval_delete);

        // The general description shows only with PUSH_SHOW_DESCRIPTION. The sub-description
        // appears only when the subscription has a note, which is formatted into it.
        ViewUtilsKt.setVisibleOrGoneCompat(descriptionView, AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_SHOW_DESCRIPTION", false));
        ViewUtilsKt.setVisibleOrGoneCompat(subDescriptionView, subscription.getNote() != null);
        if (subscription.getNote() != null) {
            String subDescription = getContext().getString(R.string.haf_connection_subscription_sub_negative,
                    this.subscription.getNote());
            subDescriptionView.setText(subDescription);
        }


        // With PUSH_NO_VORLAUF set, the lead time block keeps its layout visibility and the button
        // gets no summary.
        if (!AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_NO_VORLAUF", false)) {
            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.push_subscribe_leadtime_container), true);
            ViewUtilsKt.setVisibleOrGoneCompat(leadTimeDescriptionView,!AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_NO_VORLAUF_INFO", false));

            ViewUtilsKt.setVisibleOrGoneCompat(leadTimeButton,true);
            int leadTimeIndex = -1;
            // The loop does not break, so with duplicate minute values the last index wins. For
            // example, minutes {0, 15, 30} and a lead time of 15 give index 1, and the text at
            // index 1 becomes the summary. With no match the button keeps its layout summary.
            for (int i = 0; i < leadTimeMinutes.length; i++) {
                if (leadTimeMinutes[i] == subscription.getLeadTime()) {
                    leadTimeIndex = i;
                }
            }
            if (leadTimeIndex != -1) {
                leadTimeButton.setSummaryText(leadTimeTexts[leadTimeIndex]);
            }
        }

        // Delay
        ViewUtilsKt.setVisibleOrGoneCompat(delayDescriptionView,!AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_NO_DELAY_INFO", false));
        int delayIndex = -1;
        // Same lookup for the minimum deviation: no match leaves the summary untouched, and
        // duplicates resolve to the last index.
        for (int i = 0; i < delayMinutes.length; i++) {
            if (delayMinutes[i] == subscription.getMinDeviationInterval()) {
                delayIndex = i;
            }
        }
        if (delayIndex != -1) {
            delayButton.setSummaryText(delayTexts[delayIndex]);
        }

        // Wiederholung
        boolean weekdaysOnSubscreen = AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_WEEKDAYS_ON_SUBSCREEN", true);
        boolean hasRepeatDays = (subscription.getWeekdayFlags() != null);
        ViewUtilsKt.setVisibleOrGoneCompat(repeatButton,weekdaysOnSubscreen && hasRepeatDays);

        boolean inlineWeekdays = !weekdaysOnSubscreen && hasRepeatDays;
        ViewUtilsKt.setVisibleOrGoneCompat(weekdayCheckboxesContainer,inlineWeekdays);
        if (inlineWeekdays) {
            // Tageswiederholung anzeigen
            AppUtils.populateWeekdayCheckBoxes(getContext(), weekdayCheckboxesContainer, subscription, selectedCheckBoxes);
        }


        // The layout may lack the sound checkbox, hence the null check. Checked means sound on,
        // the inverse of isSoundDisabled.
        if (acousticSignalCheckBox != null) {
            acousticSignalCheckBox.setChecked(!subscription.isSoundDisabled());
            boolean soundItemVisible = AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_SOUND_ITEM", false);
            ViewUtilsKt.setVisibleOrGoneCompat(acousticSignalContainer,soundItemVisible);
        }

        // Push Flags
        boolean hasPushFlags = AppUtils.hasPushFlags(getContext(), subscription.getServiceType());
        ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.push_subscribe_type_container), hasPushFlags);

        if (hasPushFlags) {
            boolean monitorFlagsOnSubscreen = AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_MONITORFLAGS_ON_SUBSCREEN", false);
            ViewUtilsKt.setVisibleOrGoneCompat(typeButton, monitorFlagsOnSubscreen);

            ViewUtilsKt.setVisibleOrGoneCompat(typeCheckboxesContainer, !monitorFlagsOnSubscreen);
            if (!monitorFlagsOnSubscreen) {
                TextView description = typeCheckboxesContainer.findViewById(R.id.checkboxes_header_text);
                description.setText(getContext().getResources().getString(R.string.haf_push_monitorflags_description));
                AppUtils.populateCheckBoxes(getContext(), typeCheckboxesContainer, subscription, monitorFlagCheckBoxes, saveButton);
            }
        }

        // Channels
        if (AppConfig.AppSettings.isPushChannelsAvailable()) {
            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.push_subscribe_channel_container), true);
            boolean channelsOnSubscreen = AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_CHANNELS_ON_SUBSCREEN", true);
            ViewUtilsKt.setVisibleOrGoneCompat(channelButton, channelsOnSubscreen);
            ViewUtilsKt.setVisibleOrGoneCompat(channelCheckboxesContainer, !channelsOnSubscreen);

            if (!channelsOnSubscreen) {
                // ChannelAuswahl anzeigen
                AppUtils.populateChannelCheckBoxes(getContext(), channelCheckboxesContainer, subscription, selectedCheckBoxes, saveButton);
            }
        }

        // Important info
        ViewUtilsKt.setVisibleOrGoneCompat(importantInfoView, !TextUtils.isEmpty(getContext().getString(R.string.haf_push_important_info)));
        ViewUtilsKt.setVisibleOrGoneCompat(alarmHintView, !TextUtils.isEmpty(getContext().getString(R.string.haf_push_alarm_hint)));

        // Only an existing subscription offers delete.
        ViewUtilsKt.setVisibleOrGoneCompat(deleteButton, !isNewSubscription);

        // Listeners go on every button, shown or hidden, and each is given this screen.
        leadTimeButton.setOnClickListener(new LeadTimeClickListener(this));
        delayButton.setOnClickListener(new DelayPickerClickListener(this));
        repeatButton.setOnClickListener(new FirstOptionClickListener(this));
        typeButton.setOnClickListener(new SecondOptionClickListener(this));
        channelButton.setOnClickListener(new ThirdOptionClickListener(this));
        deleteButton.setOnClickListener(new LoadDialogClickListener(this));
        saveButton.setOnClickListener(new SaveSettingsClickListener(this));


        // A view can have only one parent, so any previous parent releases it before the framework
        // attaches it.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }




    @Override
    public void markResumed() {
        super.markResumed();

        // Summaries are rebuilt on every resume, so changes to the subscription made while away
        // show up here.
        AppUtils.updateSummary(getContext(), subscription, repeatButton);

        // For editable subscriptions whose type has flags, save is enabled only when at least one
        // flag is set.
        if (AppConfig.AppSettings.isSubscriptionEditable() && AppUtils.hasPushFlags(getContext(), subscription.getServiceType())) {
            boolean enable = AppUtils.hasAnyFlagSet(this.getContext(), subscription);
            saveButton.setEnabled(enable);
        }
        updateChannelSummary(this.getContext(), this.subscription);


        // This check runs last and overrides the flag result. With channels required, save depends
        // only on having at least one channel, even when no flag is set.
        if (ConfigStore.instance.isChannelRequired()) {
            // Ohne ausgewählten Channel wird der Speichern-Button deaktiviert
            saveButton.setEnabled(subscription.getAlternatives().size() > 0);
        }

    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    /**
     * Joins the names of the subscription's channel ids with ", " into the channel button summary,
     * querying the channel table once per id under the AppSupport lock. An unknown id adds an
     * empty name. With a and b named A and B, ids [a, x, b] give "A, , B". An unknown first id
     * vanishes, because a separator is only added once text is non-empty, so [x, b] gives "B".
     */
    private void updateChannelSummary(Context context, SubscriptionDetails push) {
        final ComplexButton button = channelButton;
        String text = "";
        for (int i = 0; i < push.getAlternatives().size(); i++) {
            String currentChannel = push.getAlternatives().get(i);
            List<AboData> result;
            synchronized (AppSupport.class) {
                result = AppSupport.queryChannels(context, "SELECT * FROM channels;");
            }
            String addText = "";
            for (int channelIndex = 0; channelIndex < result.size(); channelIndex++) {
                if (result.get(channelIndex).getTitle().equals(currentChannel)) {
                    addText = result.get(channelIndex).getName();
                    break;
                }
            }
            if (text.length() == 0) {
                text = text + addText;
            } else {
                text = text + ", " + addText;
            }
        }
        button.setSummaryText(text);
    }




    /**
     * Receives the screen itself as the result.
     */
    public interface SubscribeListener {
        void onResult(PushSubscribeScreen screen);
    }
}
