/*
 * Wires NFC tag reading into the hosting activity through Android's foreground dispatch. The
 * constructor refuses to build unless NFC is permitted, feature-flagged on and enabled on the
 * device, and unless the host supplies navigation. enableNfcDispatch registers an NDEF_DISCOVERED
 * filter that points at a single-top intent for TalnolorApp. If the activity is not yet resumed,
 * it instead attaches a lifecycle observer that retries on resume. disableNfcDispatch undoes the
 * observer, the action's entries in the activity's intentHandlers map and, when resumed, the
 * dispatch itself. NdefIntentListener turns the intent's parcelable extras into NdefMessage
 * objects.
 */
package de.talnolor.input.nfc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.config.AppConfig;
import app.config.TalnolorBaseActivity;
import app.config.IntentHandler;
import app.config.MainScreenHost;
import app.nfc.select.base.DefaultLocationSelector;
import app.nfc.select.base.LocationSelectorBase;
import app.util2.AppUtils;

import de.talnolor.main.TalnolorApp;

import java.util.Objects;

/**
 * Receives NDEF-Messages read from NFC-Tags via the foreground dispatch
 */
public class NfcTagListener {

    /**
     * Non-null only while an observer is attached to the activity lifecycle; enableNfcDispatch
     * checks it so that repeated calls before resume attach just one observer.
     */
    public ActivityResumeListener activityResumeListener;
    public LocationSelectorBase inputListener;
    public Context context;
    public NfcAdapter nfcAdapter;
    public MainScreenHost talnolorContext;
    public IntentHandler intentListener;

    /**
     * Validation runs before the adapter lookup, and NFC availability is checked before
     * navigation, so a device without usable NFC throws NfcNotEnabledException even when
     * navigation is also null.
     */
    public NfcTagListener(MainScreenHost talnolorContext, LocationSelectorBase inputListener) {
        this.talnolorContext = talnolorContext;
        this.context = talnolorContext.getContext();
        this.inputListener = inputListener;
        if (!isNfcEnabled(talnolorContext.getContext())) {
            throw new NfcNotEnabledException("LocationInputNFC created without enabled NFC-Support!");
        }
        if (talnolorContext.getNavigation() == null) {
            throw new IllegalArgumentException("TalnolorContext MUST provide TalnolorApp!");
        }
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);

        this.intentListener = new NdefIntentListener();
    }

    /**
     * Both the filter building in enableNfcDispatch and the handler removal in disableNfcDispatch
     * iterate over this array, so adding an action here affects both.
     */
    public final String[] getNdefActions() {
        return new String[]{"android.nfc.action.NDEF_DISCOVERED"};
    }

    /**
     * Activates the ForegroundDispatch for NDEF-Messages, if the hosting Activity is
     * in the right state. otherwise sets up to activate it as soon as the activity is in
     * the right state.
     */
    public final void enableNfcDispatch() {
        // The foreground dispatch is registered only when the activity has reached RESUMED; in any
        // earlier state the else branch defers the work to ON_RESUME.
        if (talnolorContext.getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            IntentFilter[] filters;
            String[] actions = getNdefActions();
            filters = new IntentFilter[actions.length];
            for (int i = 0; i < actions.length; i++) {
                try {
                    IntentFilter filter = new IntentFilter(actions[i]);
                    // requires a DefaultLocationSelector as input listener
                    Objects.requireNonNull((DefaultLocationSelector) inputListener);
                    // The wildcard MIME type makes the filter match NDEF payloads of every data
                    // type.
                    filter.addDataType("*/*");
                    filters[i] = filter;
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new RuntimeException("LocationInputNFC.createIntentFilter failed!", e);
                }
            }
            // With FLAG_ACTIVITY_SINGLE_TOP, an activity that is already on top receives the tag
            // intent through onNewIntent instead of a new instance being started.
            Intent selfIntent = new Intent(context, TalnolorApp.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pi = PendingIntent.getActivity(context, 0, selfIntent, 0);
            nfcAdapter.enableForegroundDispatch(talnolorContext.getActivity(), pi, filters, new String[][]{{NfcA.class.getName(), NfcB.class.getName(), NfcF.class.getName(), NfcV.class.getName()}});
        } else if (activityResumeListener == null) {
            activityResumeListener = new ActivityResumeListener();
            talnolorContext.getActivity().getLifecycle().addObserver(activityResumeListener);
        }
    }

    /**
     * disables the NFC-ForegroundDispatch (if enabled) and dispose this object.
     */
    public void disableNfcDispatch() {
        if (activityResumeListener != null) {
            talnolorContext.getActivity().getLifecycle().removeObserver(activityResumeListener);
        }
        // Cleared so that a later enableNfcDispatch from a non-resumed state can attach a fresh
        // observer.
        activityResumeListener = null;
        for (String action : getNdefActions()) {
            ((TalnolorBaseActivity) talnolorContext.getUiState()).intentHandlers.remove(action);
        }
        // Uses the same RESUMED condition as enableNfcDispatch, so the dispatch is only disabled
        // in the state where it could have been enabled.
        if (talnolorContext.getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            nfcAdapter.disableForegroundDispatch(talnolorContext.getActivity());
        }
    }

    /**
     * Stays registered after a successful enable until disableNfcDispatch removes it, so every
     * later ON_RESUME registers the dispatch again.
     */
    public class ActivityResumeListener implements LifecycleObserver {
        @SuppressWarnings("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            enableNfcDispatch();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public class NdefIntentListener implements IntentHandler {
        @Override
        public void handleIntent(Intent i) {
            // Stays null for any other action or when the extra is missing, in which case nothing
            // further runs.
            NdefMessage[] msgs = null;
            if ("android.nfc.action.NDEF_DISCOVERED".equals(i.getAction())) {
                Parcelable[] rawMsgs = i.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES");
                if (rawMsgs != null) {
                    msgs = new NdefMessage[rawMsgs.length];
                    for (int j = 0; j < rawMsgs.length; j++) {
                        // Each element is cast individually; an element that is not an NdefMessage
                        // throws ClassCastException.
                        msgs[j] = (NdefMessage) rawMsgs[j];
                    }
                }
            }
            if (msgs != null) {
                Objects.requireNonNull((DefaultLocationSelector) inputListener);
                if (AppUtils.isDebugBuild()) {
                    for (NdefMessage msg : msgs) {
                        msg.toString();
                    }
                }
            }
        }
    }

    /**
     * Returns true only if three checks pass in order: the NFC permission is granted, the
     * NFC_ENABLED flag is set (absent counts as false), and a default adapter exists and reports
     * enabled.
     */
    public static boolean isNfcEnabled(Context context) {
        if (context.getPackageManager().checkPermission(android.Manifest.permission.NFC, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            if (AppConfig.INSTANCE.featureFlags.getBoolean("NFC_ENABLED", false)) {
                NfcAdapter adapter = ((NfcManager) context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
                return (adapter != null && adapter.isEnabled());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Thrown by the constructor when isNfcEnabled returns false.
     */
    @SuppressWarnings("unused")
    public static class NfcNotEnabledException extends RuntimeException {

        public NfcNotEnabledException(String msg) {
            super(msg);
        }

    }

}
