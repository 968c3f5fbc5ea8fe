/*
 * Hosts the pass display screen for the passes placed in the static passesList by setPasses before
 * launch. onCreate loads the bundled JSON configuration once, optionally turns on NFC reader mode,
 * and picks the organization name and the date and time formats for the first pass. onResume then
 * chooses the view. A native fragment is shown when the first pass has no V3 templates. Otherwise
 * the HTML template fragment is shown, either directly or after a confirmation dialog when the
 * visual template requires preactivation of a usable pass. The remaining helpers build that
 * dialog's expiry message: an expiry within a day becomes a countdown, and later ones a date and
 * time.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.serializers.NativeV3ConfigSerializer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

import timber.log.Timber;

public final class V3_Activity extends AppCompatActivity {

    /**
     * Shared by every instance through setPasses; onCreate, onResume and the message helpers all
     * read it, so it must be set before the activity starts.
     */
    private static ArrayList<Pass> passesList = new ArrayList<>();
    public static String ARG_PASSES = "PASSES";
    /**
     * Millisecond units; DAY is 86,400,000, which still fits in an int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    private CoordinatorLayout view;
    private FrameLayout container;
    private Conf conf;

    private MaterialDialog v3Dialog;

    /**
     * Set in onCreate from the matched organization's first supported locale and read by
     * getElapsedTimeOrTime; they stay null when no child organization matches.
     */
    private String timeFormat;
    private String dateFormat;
    private String organizationName;

    private static final String CONF = "conf.json";
    /**
     * Holds the last builder made by buildV3 so it can be reached statically.
     */
    public static V3ViewImpl.Builder v3Screen;

    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v3);
        // loadConf caches its result in conf, so the asset file is parsed once per instance.
        conf = loadConf();
        container = (FrameLayout) findViewById(R.id.frameLayout);
        view = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        view.announceForAccessibility("");

        // Reader mode is on unless the flag is present and false; a missing flag counts as
        // enabled.
        if(conf.getConfiguration().getEnableNFCReaderMode() == null || (conf.getConfiguration().getEnableNFCReaderMode() != null && conf.getConfiguration().getEnableNFCReaderMode().booleanValue()))
            enableNFCReaderMode();

        if (passesList != null && passesList.size() > 0){
            // With child organizations, the one whose uuid equals the first pass issuer's user
            // uuid supplies the name and formats. If several match, the last one wins; if none
            // match, these fields stay null.
            if (conf.getOrganization().getChildOrganizations() != null && !conf.getOrganization().getChildOrganizations().isEmpty()) {
                for (int i = 0; i < conf.getOrganization().getChildOrganizations().size(); i++) {
                    if (conf.getOrganization().getChildOrganizations().get(i).getUuid().equals(passesList.get(0).getIssuer().getUserUuid())) {
                        organizationName = conf.getOrganization().getChildOrganizations().get(i).getDisplayName();
                        // Only the first supported locale of the matched organization is used
                        // here.
                        dateFormat = conf.getOrganization().getChildOrganizations().get(i).getSupportedLocales().get(0).getDateDisplayFormat();
                        timeFormat = conf.getOrganization().getChildOrganizations().get(i).getSupportedLocales().get(0).getTimeDisplayFormat();
                    }
                }
            } else {
                organizationName = conf.getOrganization().getDisplayName();
                dateFormat = conf.getOrganization().getSupportedLocales().get(0).getDateDisplayFormat();
                timeFormat = conf.getOrganization().getSupportedLocales().get(0).getTimeDisplayFormat();
            }
        } else {
            // With no passes to show, a dialog that cannot be cancelled offers a single button,
            // which closes the activity.
            new MaterialDialog.Builder(V3_Activity.this)
                    .title(R.string.v3_popup_error)
                    .content(R.string.something_went_wrong)
                    .negativeText(R.string.v3_popup_ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            dialog.dismiss();
                            V3_Activity.this.finish();
                        }
                    })
                    .show().setCancelable(false);
        }
    }


    /**
     * Builds conf lazily on the first call and returns the cached object afterwards. JSON keys in
     * lower_case_with_underscores map to camelCase fields, and every Date is parsed as UTC with
     * the trailing Z matched as a literal. NativeV3Configuration and its subclasses go through
     * NativeV3ConfigSerializer.
     */
    Conf loadConf() {
        if (conf == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (element, type, context) -> {
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    // A date string that does not match the pattern fails the whole parse through
                    // JsonParseException.
                    return utcFormat.parse(element.getAsString());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            });
            builder.registerTypeHierarchyAdapter(NativeV3Configuration.class, new NativeV3ConfigSerializer());
            Gson gson = builder.create();
            String json = readAssetFile(CONF);
            conf =  gson.fromJson(json, Conf.class);
        }
        return conf;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On
     * IOException, the stack trace is printed and null is returned.
     */
    private String readAssetFile(String file) {
        String json = null;
        try {
            InputStream stream = getResources().getAssets().open(file);
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Returning true reports the event as fully populated without adding any text, so the
     * activity's default text, such as its title, is not added to the events it dispatches.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    /**
     * Swaps the frame content for the HTML pass view and puts the swap on the back stack.
     */
    private void callHtmlV3Template() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameLayout, V3HtmlViewImpl.newInstance(passesList));
        ft.addToBackStack(null);
        ft.commit();
    }

    public static void setPasses(ArrayList<Pass> passes) {
        V3_Activity.passesList = passes;
    }

    /**
     * Acts only below API level 16, where the window's fullscreen flag hides the status bar.
     */
    private void hideStatusBarForAndroid14andBelow() {
        if (Build.VERSION.SDK_INT < 16) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Hides the status bar through the decor view's system UI flag, and also hides the action bar
     * when it is showing.
     */
    private void hideStatusBarForAndroid14() {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Remember that you should never show the action bar if the
        // status bar is hidden, so hide that too if necessary.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    /**
     * Derives every screen setting from the configuration and the pass list through
     * NativeV3Helper, then stores the builder in v3Screen before building. The IATA flag is forced
     * to false when QR codes are off, so IATA can only be on together with QR.
     */
    private V3ViewImpl buildV3(){
        Conf conf = loadConf();

        NativeV3Configuration v3Condition = NativeV3Helper.getV3(conf, passesList);

        String headerCenterTitle = NativeV3Helper.getHeaderCenterTitle(conf, passesList, v3Condition);
        String footerBottomText = NativeV3Helper.getFooterSubtitle(v3Condition);
        String dateFormat = NativeV3Helper.getDateFormat(conf, passesList);
        String timeFormat = NativeV3Helper.getTimeFormat(conf, passesList);

        boolean useQr = NativeV3Helper.isUsingQrCode(conf);
        boolean useIata = useQr ? NativeV3Helper.isPayloadTypeIata(conf) : false;
        boolean showMiniQr = NativeV3Helper.isFooterEarliestExpiration(conf, v3Condition);

        v3Screen = new V3ViewImpl.Builder(V3_Activity.this);
        v3Screen.setUseQrCode(useQr);
        v3Screen.setUseIATA(useIata);
        v3Screen.setPasses(passesList);
        v3Screen.setUseColorsFromV3(true);
        v3Screen.setSingleHeaderText(headerCenterTitle);
        v3Screen.setActivationWarningTitle(headerCenterTitle);
        v3Screen.setDateFormat(dateFormat);
        v3Screen.setTimeFormat(timeFormat);
        v3Screen.setUsePhoto(false);
        v3Screen.setUseParentLabels(true);
        v3Screen.setShowOriginAndDestination(false);
        v3Screen.setExpirationTypeToDisplay(2);
        // This setter receives the mini-QR flag, a boolean, rather than text.
        v3Screen.setFooterTopText(showMiniQr);
        v3Screen.setFooterBottomText(footerBottomText);
        return v3Screen.build();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly instead of popping the fragments added to the back
        // stack.
        finish();
    }

    /**
     * Collects visual pass templates for every event of every pass. V3 templates are looked up in
     * the pass cache by event uuid, and visual templates are then looked up by each template uuid.
     * A JSONException for one template is printed and that template is skipped, so the result can
     * be empty.
     */
    private ArrayList<VisualPassTemplate> getVisualPassTemplate(){
        ArrayList temp = new ArrayList<VisualPassTemplate>();
        for(Pass pass: passesList) {
            for(PassEvent passEvent: pass.getPassEvents()){
                Event event = passEvent.getEvent();
                ArrayList<V3Template> templates = PassCacheDatabaseManager.getInstance(this).getV3template(event.getUuid());
                for(V3Template template: templates){
                    String visualPassTemplateId = template.getUuid();
                    Timber.tag(TAG).d("getVisualPassTemplate: UUID: " + visualPassTemplateId);
                    try {
                        ArrayList<VisualPassTemplate> passTemplateArrayList = PassCacheDatabaseManager.getInstance(this).getVisualPassTemplate(visualPassTemplateId);
                        if(passTemplateArrayList != null && !passTemplateArrayList.isEmpty()){
                            temp.addAll(passTemplateArrayList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Timber.tag(TAG).d("getVisualPassTemplate: " + temp);
        return temp;
    }

    /**
     * Builds the activation dialog text, or an empty string when no expiration time can be
     * computed for the passes. The date pattern comes from the top-level organization's first
     * supported locale. The time part is HH:mm or h:mma, depending on the device's 24-hour
     * setting.
     */
    private String getActivationMessage(){
        Conf conf =  loadConf();
        String dateFormat = conf.getOrganization().getSupportedLocales().get(0).getDateDisplayFormat();
        String timePatter = DateFormat.is24HourFormat(V3_Activity.this)? "HH:mm" : "h:mma";
        // The resource text is wrapped in single quotes, so SimpleDateFormat treats it as literal
        // text between the date and the time.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat + " '" + getResources().getString(R.string.v3_date_time_format_at) + "' " + timePatter);
        Passes passes = new Passes(passesList, null);
        Calendar expirationTime = PassesActivationCalculator.getExpirationTimeForPasses(passesList);
        if(expirationTime != null) {
            Boolean showExactTime = NativeV3Helper.isAlertHasEarliestExpiration(conf, passesList);
            String elapsedTimeOrTime = getElapsedTimeOrTime(expirationTime, format, showExactTime, this);
            // The chosen template is used as a format string, filled with either an exact date and
            // time or a countdown such as 2hr 5min.
            return String.format(getUnsubstitutedWarningMessage(passesList, expirationTime, showExactTime), elapsedTimeOrTime);
        } else {
            return "";
        }
    }

    /**
     * Formats the time left until expirationMillis as hours and minutes, with one minute added
     * first. Example: 2h 4m 30s left becomes 7,530,000 ms, which gives 2 hours, a 330,000 ms
     * remainder and 5 minutes, so 2hr 5min. The comparisons are strict. A sum of exactly one hour
     * (59 minutes left) shows as 60min. A sum of one minute or less (nothing left, or already
     * past) gives an empty string.
     */
    private String getElapsedTimeInHoursAndMinutes(long expirationMillis) {

        long minuteAdjust = 1*MINUTE;
        long millis = expirationMillis - System.currentTimeMillis() + minuteAdjust;
        StringBuffer sb = new StringBuffer();

        if (millis > HOUR) {
            long hoursLeft = millis / HOUR;
            sb.append(hoursLeft);
            sb.append("hr");
            millis = millis % HOUR;
        }

        if (millis > MINUTE) {

            if (sb.length() > 0) {
                sb.append(" ");
            }

            long minutesLeft = millis / MINUTE;
            sb.append(minutesLeft);
            sb.append("min");
            millis = millis % MINUTE;
        }

        return sb.toString();
    }

    /**
     * Exact times, and expiries more than a day away, are formatted with the dateFormat and
     * timeFormat fields chosen in onCreate. Anything within a day, including a past expiry,
     * becomes a countdown.
     */
    String getElapsedTimeOrTime(Calendar expirationTime, SimpleDateFormat sdf, Boolean showExactTime, Activity activity){
        String displayTime;
        if (showExactTime){
            displayTime = NativeV3Helper.getPrettyTime(expirationTime, dateFormat, timeFormat, activity);
        } else if (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) {
            displayTime = getElapsedTimeInHoursAndMinutes(expirationTime.getTimeInMillis());
        } else {
            displayTime = NativeV3Helper.getPrettyTime(expirationTime, dateFormat, timeFormat, activity);
        }

        return displayTime;
    }


    /**
     * Picks one of six templates. Single or multiple passes decides first. Then the new variant is
     * used when the exact time is shown; otherwise the standard one is used, and for an expiry
     * within a day its first " on" is replaced by " in".
     */
    private String getUnsubstitutedWarningMessage(List<Pass> passes, Calendar expirationTime, Boolean showExactTime) {
        String formatString;
        formatString = passes.size() == 1 ? showExactTime? getResources().getString(R.string.v3_popup_activation_warning_single_pass_new) : (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) ? getResources().getString(R.string.v3_popup_activation_warning_single_pass).replaceFirst(" on", " in") : getResources().getString(R.string.v3_popup_activation_warning_single_pass) :
                showExactTime? getResources().getString(R.string.v3_popup_activation_warning_multiple_passes_new): (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) ? getResources().getString(R.string.v3_popup_activation_warning_multiple_passes).replaceFirst(" on", " in") : getResources().getString(R.string.v3_popup_activation_warning_multiple_passes) ;
        return formatString;
    }

    /**
     * Compares each locale's language_country, such as en_US, with Locale.getDefault().toString().
     * A device match wins over an entry flagged as default. A locale that matches the device is
     * never taken as the default, and the last match wins in each case. Throws
     * IllegalStateException when neither is found.
     */
    public String getDateDisplayFormat(List<SupportedLocale> supportedLocales) {

        Locale locale = Locale.getDefault();
        String deviceDateDisplayFormat = null;
        String defaultDateDisplayFormat = null;
        Locale deviceLocale = null;
        String defaultLanguageCode = null;

        for (SupportedLocale supportedLocale : supportedLocales) {
            String lang_n_country = supportedLocale.getLanguageCode()
                    .concat("_" + supportedLocale.getCountryCode());
            if (lang_n_country.equals(locale.toString())) {
                deviceDateDisplayFormat = supportedLocale.getDateDisplayFormat();
                deviceLocale = locale;
            } else {
                if (supportedLocale.isDefault()) {
                    defaultDateDisplayFormat = supportedLocale.getDateDisplayFormat();
                    defaultLanguageCode = supportedLocale.getLanguageCode();
                }
            }
        }

        String dateDisplayFormat = deviceDateDisplayFormat != null ? deviceDateDisplayFormat : defaultDateDisplayFormat;
        if (deviceLocale == null) {
            Locale.forLanguageTag(defaultLanguageCode);
        }

        if (dateDisplayFormat == null) {
            throw new IllegalStateException("Date format not found.");
        }
        return dateDisplayFormat;

    }

    /**
     * Same selection rules as getDateDisplayFormat, applied to the time display format.
     */
    public String getTimeDisplayFormat(List<SupportedLocale> supportedLocales) {

        Locale locale = Locale.getDefault();
        String deviceTimeDisplayFormat = null;
        String defaultTimeDisplayFormat = null;
        Locale deviceLocale = null;
        String defaultLanguageCode = null;

        for (SupportedLocale supportedLocale : supportedLocales) {
            String lang_n_country = supportedLocale.getLanguageCode()
                    .concat("_" + supportedLocale.getCountryCode());
            if (lang_n_country.equals(locale.toString())) {
                deviceTimeDisplayFormat = supportedLocale.getTimeDisplayFormat();
                deviceLocale = locale;
            } else {
                if (supportedLocale.isDefault()) {
                    defaultTimeDisplayFormat = supportedLocale.getTimeDisplayFormat();
                    defaultLanguageCode = supportedLocale.getLanguageCode();
                }
            }
        }

        String dateDisplayFormat = deviceTimeDisplayFormat != null
                ? deviceTimeDisplayFormat : defaultTimeDisplayFormat;

        if (deviceLocale == null) {
            Locale.forLanguageTag(defaultLanguageCode);
        }

        if (dateDisplayFormat == null) {
            throw new IllegalStateException("Date format not found.");
        }
        return dateDisplayFormat;

    }

    /**
     * Runs on every return to the activity, so the chosen view and any dialog are rebuilt each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The native fragment is used when there are no passes, or when the first pass lacks
        // events, an event or V3 templates; only the first pass is checked.
        if (passesList == null || passesList.isEmpty() || passesList.size() <= 0 || passesList.get(0).getPassEvents ()== null || passesList.get (0).getPassEvents ().isEmpty()
                || passesList.get(0).getPassEvents().size() <= 0 || passesList.get(0).getPassEvents().get(0).getEvent() == null
                || passesList.get(0).getPassEvents().get(0).getEvent().getV3Templates() == null || passesList.get(0).getPassEvents().get(0).getEvent().getV3Templates().size() <= 0) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // The first time, the fragment is added under the "NativeV3" tag. If that tag is
            // already present, the content is replaced by a fresh fragment under the same tag.
            if (fm.findFragmentByTag("NativeV3") != null) {
                ft.replace(R.id.frameLayout, NativeV3Fragment.newInstance(passesList), "NativeV3");
            } else {
                ft.add(R.id.frameLayout, NativeV3Fragment.newInstance(passesList), "NativeV3");
            }
                // Each resume in this branch adds another back stack entry.
                ft.addToBackStack(null);
                ft.commit();

        } else {

            // Dismisses the dialog from an earlier resume, so returning to the activity does not
            // stack dialogs.
            if(v3Dialog != null) {
                v3Dialog.dismiss();
            }

            try {

                // Only the first visual template is used; an empty list throws here and lands in
                // the catch below.
                VisualPassTemplate visualPassTemplate = getVisualPassTemplate().get(0);

                Passes passes = new Passes(passesList, null);
                PassEvent template = passes.getWeightedPassEvent();

                // With no weighted pass event, an error dialog is shown whose only button closes
                // the activity.
                if (template == null) {
                    v3Dialog = new MaterialDialog.Builder(V3_Activity.this)
                            .title(R.string.v3_popup_error)
                            .content(R.string.v3_pass_events_dont_match)
                            .positiveText(R.string.v3_popup_ok)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    V3_Activity.this.finish();
                                }
                            })
                            .cancelable(false)
                            .show();
                } else {

                    // Confirmation is asked only when the template requires preactivation and the
                    // first pass's status is exactly USABLE. Yes shows the HTML view, and No
                    // closes the activity.
                    if ((visualPassTemplate.getPreactivationRequired()) && passesList.get(0).getStatus().equals("USABLE")) {
                        v3Dialog = new MaterialDialog.Builder(V3_Activity.this)
                                .title(TallatoSDK.SDKUtility.getOrganization())
                                .content(getActivationMessage())
                                .positiveText(R.string.v3_popup_yes)
                                .negativeText(R.string.v3_popup_no)
                                .onPositive((dialog, which) -> callHtmlV3Template())
                                .onNegative(((dialog, which) -> V3_Activity.this.finish()))
                                .cancelable(false)
                                .show();

                    } else {
                        callHtmlV3Template();

                    }
                }
            } catch (Exception e) {
                // Any failure above, including a null along the pass and template data, ends in an
                // error dialog whose button closes the activity.
                e.printStackTrace();
                v3Dialog = new MaterialDialog.Builder(V3_Activity.this)
                        .title(R.string.v3_popup_error)
                        .content(R.string.v3_ticket_downloading)
                        .negativeText(R.string.v3_popup_ok)
                        .onNegative((dialog, which) -> V3_Activity.this.finish())
                        .cancelable(false).show();
            }
        }
    }

    /**
     * Puts NFC into reader mode for NFC-A tags with NDEF checking skipped, using a callback that
     * ignores every tag. While reader mode is on, discovered tags go to that callback instead of
     * being dispatched elsewhere. On devices without an NFC adapter, nothing happens.
     */
    protected void enableNFCReaderMode(){
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if(nfcAdapter != null) {
            nfcAdapter.enableReaderMode(this, tag -> { }, NfcAdapter.FLAG_READER_NFC_A |
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }
}
