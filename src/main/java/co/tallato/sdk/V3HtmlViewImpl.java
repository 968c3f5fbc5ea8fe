/*
 * Shows a set of passes through an HTML template in a WebView and runs their activation. onCreate
 * reads the passes from the arguments. onViewCreated picks the first visual template from the
 * cache database and, when preactivation is required, asks for location permission and then has
 * the presenter activate the passes. onResume inlines the template's JavaScript libraries into its
 * HTML and hands the result to the presenter. initializeWebView loads template.html and talks to
 * the page through javascript: URLs and intercepted pass_action URLs. A successful activation
 * response flows through onSuccessfulResponse, setUpViews, passesAreReadyToActivate and
 * reloadAfterPostActivation into showAnimationForActivatedPass, while failures become response
 * codes that mostly end in a blocking error dialog.
 */
package co.tallato.sdk;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.mvp.MvpFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class V3HtmlViewImpl extends MvpFragment<V3HtmlView, V3HtmlPresenter> implements V3HtmlView, JsonRestRequestListener {
    /**
     * Log tag taken from the runtime class name; several log calls below pass the literal string
     * "TAG" instead.
     */
    private String TAG = this.getClass().getSimpleName();
    private WebView webView;
    private RelativeLayout splashScreen;
    /**
     * First template returned by getVisualPassTemplate. It stays null when that list is empty, and
     * onResume returns early in that case.
     */
    private VisualPassTemplate vpt;
    /**
     * Wraps passesList at first. updatePasses may later replace it, and passesList is refreshed
     * from it in onPageFinished and showAnimationForActivatedPass.
     */
    private Passes passes;
    private ArrayList<Pass> passesList;
    private List<JavascriptLibrary> jsLibs = new ArrayList<>();
    private ArrayList<JavascriptLibrary> formatedJsLibs = new ArrayList<>();
    /**
     * Concatenation of every library wrapped in a script tag. It is reset on each onResume so that
     * repeated resumes do not append the scripts twice.
     */
    private String formatedJsAsString = "";
    private V3 v3;
    private Bitmap bitmap;
    private Calendar currentTime = new GregorianCalendar();
    /**
     * Arguments for the page's JavaScript functions, each built as JavaScript source text just
     * before a loadUrl call.
     */
    private String userObjectJs = null;
    private String passesObjectJs = null;
    private String eventUuidJs = null;
    /**
     * Maps event weight to event UUID. It is filled as a side effect of getHighestCommonEvent, so
     * it is empty until that method has run.
     */
    private HashMap<Integer, String> listOfEvents;
    /**
     * Scratch list of each pass's top event weight; getHighestCommonEvent clears it on every call.
     */
    private ArrayList<Integer> commonWeight;
    private ArrayList<String> animationImages = new ArrayList<>();
    /**
     * Guards reloadAfterPostActivation against starting a second activation after the permission
     * callback or an earlier reload has already started one; onViewCreated resets it.
     */
    private boolean passesActivationAlreadyCalled = false;
    /**
     * Holds the permission-request subscription so that onDestroy can drop it.
     */
    private CompositeSubscription subs = new CompositeSubscription();
    /**
     * Counts calls to initializeWebView.
     */
    private int count = 0;

    public V3HtmlViewImpl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are mandatory because the pass list travels in them; newInstance is the way to
        // supply them.
        if (getArguments() == null) {
            throw new RuntimeException("No passes specified for activation.");
        }

        // The key "passes" must match the one written in newInstance.
        passesList = getArguments().getParcelableArrayList("passes");
        passes = new Passes(passesList, null);
        listOfEvents = new HashMap<>();
        commonWeight = new ArrayList<>();
        // Sets this window's screen brightness to 1.0f, the maximum of the 0 to 1 range, while the
        // fragment's activity is shown.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Stores the pass list under the key "passes" that onCreate reads; a fragment built with the
     * bare constructor throws in onCreate.
     */
    public static V3HtmlViewImpl newInstance(ArrayList<Pass> passes) {
        Bundle bundle = new Bundle();
        V3HtmlViewImpl fragment = new V3HtmlViewImpl();
        bundle.putParcelableArrayList("passes", passes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_v3_html_viewimpl, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        // The preactivation splash overlay that hideLoadingSplash and showLoadingSplash toggle.
        splashScreen = (RelativeLayout) view.findViewById(R.id.preactivationscreen);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter decides whether the passes can be shown right away; if not, the splash
        // stays up until a later hideLoadingSplash.
        if (presenter.checkIfPassCanBeDisplayed(passes, passesList, getActivity(), currentTime, getActivity())) {
            hideLoadingSplash();
        } else {
            showLoadingSplash();
        }
        passesActivationAlreadyCalled = false;
        try {
            // get(0) throws IndexOutOfBoundsException when no template was found. The catch below
            // then shows the missing-dependencies dialog and leaves vpt null.
            vpt = getVisualPassTemplate().get(0);
            if (vpt.getPreactivationRequired()) {
                // The map reference is read first, then the argument call fills listOfEvents, so
                // the lookup sees the map already populated.
                eventUuidJs = listOfEvents.get(getHighestCommonEvent());
                subs.add(new RxPermissions(getActivity()).request("android.permission.ACCESS_FINE_LOCATION").subscribe(granted -> {
                    // Activation is required.
                    boolean allPassesHaveOfflineMode = true;
                    // A single pass that is not usable offline is enough to make activation depend
                    // on network availability.
                    for (Pass pass : passes.getPasses()) {
                        if (!pass.isUsableOffline()) allPassesHaveOfflineMode = false;
                    }
                    if (allPassesHaveOfflineMode) {
                        presenter.activatePasses(getActivity(), currentTime, passes, null, this);
                    } else {
                        if (ApiUtility.internetIsAvailable(getContext())) {
                            presenter.activatePasses(getActivity(), currentTime, passes, null, this);
                        } else {
                            // With no network, the 107 branch shows the presenter's result message
                            // for that code in a dialog.
                            handleResponseCode(107);
                        }
                    }
                    // Set after the decision even when activation was not started, so
                    // reloadAfterPostActivation will not start it from its first branch.
                    passesActivationAlreadyCalled = true;
                }));
            }
        } catch (IndexOutOfBoundsException e) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
        }
    }

    @Override
    public V3HtmlPresenter createPresenter() {
        return new V3HtmlPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the access time and cancels the presenter's expiry task, so no expiry dialog
        // fires while the fragment is paused.
        presenter.insertOrUpdateLastAccessTime(getActivity());
        presenter.cancleExpireTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // No template was found; the error dialog is already shown.
        if (vpt == null) {
            return;
        }
        String htmlSource = vpt.getHtmlSource();
        if (htmlSource == null) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
            return;
        }
        jsLibs = vpt.getJsLibraries();
        for (JavascriptLibrary jsLib : jsLibs) {
            // A library whose source is null, the text "null" or empty aborts the whole render
            // before any HTML is saved.
            if (jsLib.getSource() == null || jsLib.getSource().equals("null") || jsLib.getSource().equals("")) {
                showErrorDialog(R.string.v3_popup_missing_dependencies);
                return;
            }
        }

        formatedJsLibs.clear();
        formatedJsAsString = "";
        for (JavascriptLibrary jsLib : jsLibs) {
            JavascriptLibrary formatedJsLib = new JavascriptLibrary();
            formatedJsLib.setUuid(jsLib.getUuid());
            formatedJsLib.setFilename(jsLib.getFilename());
            formatedJsLib.setUrl(jsLib.getUrl());
            // String.replace is literal, so source f() becomes <script>f()</script> even if the
            // source contains regex characters.
            formatedJsLib.setSource("<script>%%</script>".replace("%%",jsLib.getSource()));
            formatedJsLibs.add(formatedJsLib);
        }

        for (JavascriptLibrary formatedJsLib : formatedJsLibs) {
            formatedJsAsString = formatedJsAsString.concat(formatedJsLib.getSource());
        }
        // All scripts are inserted, in library order, at the single %%JS_Libraries%% placeholder;
        // a template without it gets no scripts.
        htmlSource = htmlSource.replace("%%JS_Libraries%%",formatedJsAsString);
        // The HTML is handed over first, and only then do the fraud check and the access-time
        // update run.
        presenter.saveHtml(htmlSource,getActivity());
        presenter.checkForFraud(getActivity());
        presenter.insertOrUpdateLastAccessTime(getActivity());
    }

    @Override
    public void setExpiryTask() {
        // Moves onto the UI thread because handleResponseCode builds a dialog, and this callback
        // may arrive from another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResponseCode(120);
            }
        });

    }



    /**
     * For every event of every pass, looks up that event's V3 templates in the cache database,
     * then collects each template's visual templates. Results keep pass and event order and are
     * not de-duplicated, and a JSONException for one template only skips it. Callers use element
     * 0.
     */
    private ArrayList<VisualPassTemplate> getVisualPassTemplate(){
        ArrayList<VisualPassTemplate> all = new ArrayList<VisualPassTemplate>();

        for(Pass pass : passesList) {
            ArrayList<PassEvent> pass_events = pass.getPassEvents();
            for (PassEvent passEvent : pass_events) {
                Event event = passEvent.getEvent();
                List<V3Template> v3TemplateDuration = PassCacheDatabaseManager.getInstance(getContext()).getV3template(event.getUuid());
                for (V3Template template : v3TemplateDuration) {
                    String v3TemplateUuid = template.getUuid();
                    Timber.tag(TAG).d("getVisualPassTemplate: " + all);
                    try {
                        ArrayList<VisualPassTemplate> currentVisualPassTemplates = PassCacheDatabaseManager.getInstance(getContext()).getVisualPassTemplate(v3TemplateUuid);
                        if (currentVisualPassTemplates != null && !currentVisualPassTemplates.isEmpty()) {
                            all.addAll(currentVisualPassTemplates);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Timber.tag("TAG").d("GOT VISUAL TEMPLATE");
        Timber.tag(TAG).d("getVisualPassTemplate: " + all);

        return all;
    }

    /**
     * Returns the duration window end, evaluated at currentTime, of the first pass event whose
     * event UUID equals eventUuidJs, or null when none matches.
     */
    private Calendar getDurationEnd(ArrayList<PassEvent> pass_events) {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event.getUuid().equals(eventUuidJs)) {
                return passEvent.getDurationRule().getWindowEnd(currentTime);
            }
        }

        return null;
    }

    @Override
    public void initializeWebView() {
        count += 1;
        // JavaScript must be on because the page is driven through javascript: URLs calling
        // initialize and indicateActivation.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A fixed text zoom of 100 keeps the template's layout independent of the system font
        // scale.
        webView.getSettings().setTextZoom(100);
        // Enables remote WebView debugging only for debuggable builds; the setting is static and
        // applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient() {

            // Belongs to this client instance, so once a usable pass has been seen it stays true
            // for later page loads.
            boolean showActivationWarning = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                eventUuidJs = listOfEvents.get(getHighestCommonEvent());
                passesList = passes.getPasses();
                Timber.tag(TAG).d("onPagefinished");

                passesObjectJs = TallatoSDK.getGson().toJson(passesList, new TypeToken<ArrayList<Pass>>() {
                }.getType());
                userObjectJs = "{\"email\" : \"jane.roe@mail.example\",\"full_name\" : \"Jane Roe\",\"timezone\" : \"America/New_York\",\"username\" : \"\",\"uuid\" : \"00000000-0000-0000-0000-000000000000\",\"photo\" : \"\",\"photo_status\" : \"missing\"}";
                // Backslashes are escaped before single quotes, so added escapes are not doubled.
                // For example, [{"n":"O'k"}] becomes '[{"n":"O\'k"}]'. Double quotes stay as they
                // are inside the single-quoted literal.
                passesObjectJs = passesObjectJs.replace("\\", "\\\\").replace("'", "\\'");
                passesObjectJs = "'" + passesObjectJs + "'";

                // Only the finish of the template page itself triggers initialization; other URLs
                // only log.
                if (getActivity() != null && url.equals("file://" + getActivity().getFilesDir() + "/template.html")) {
                    webView.stopLoading();
                    // Calls initialize(user, passesString, "eventUuid"). A null eventUuidJs is
                    // concatenated as the text null inside the quotes.
                    webView.loadUrl("javascript:initialize(" + userObjectJs + "," + passesObjectJs + ",\"" + eventUuidJs + "\")  ");

                    for (Pass pass : passes.getPasses()) {
                        // The first pass that is USABLE and has either non-negative allowed uses
                        // or no expiration hides the splash and skips the presenter's pass-count
                        // check.
                        if (pass.getStatus(currentTime).equals("USABLE") &&
                                (pass.getAllowedUses() >= 0 || pass.getExpiration() == null)) {
                            hideLoadingSplash();
                            showActivationWarning = true;
                            break;
                        }
                    }
                    if (!showActivationWarning) {
                        presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                    }
                }
                Timber.tag("TAG").d("FINISHED LOADING URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.login_popup_notification_error_ssl_cert_invalid);
                builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Timber.tag("TAG").d("RECEIVED HTTP ERROR");
                // Any HTTP error stops the whole page load, not only the failing resource.
                webView.stopLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.stopLoading();
                Timber.tag("TAG").d("URL: " + url);
                if (getActivity() != null) {
                    if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cactivated") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|activated")) {
                        // An activated signal hands over to the presenter's pass-count check; a
                        // dismissed signal closes the activity.
                        presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                        return true;
                    } else if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cdismissed") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|dismissed")) {
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
        if (getActivity() != null) {
            // The template is loaded 700 ms after setup. getActivity() is checked both when the
            // load is scheduled and when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        webView.loadUrl("file://" + getActivity().getFilesDir() + "/template.html");
                    }
                }
            }, 700);
        }
    }

    @Override
    public void hideLoadingSplash() {
        Timber.tag("TAG").d("HIDE LOADING SPLASH CALLED");
        splashScreen.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingSplash() {
        Timber.tag("TAG").d("SHOW LOADING SPLASH CALLED");
        splashScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpViews() {
        try {
            // Any exception is only printed, and v3 keeps its earlier value if the presenter call
            // throws. The bitmap and animation image UUIDs are refreshed only for a non-null V3.
            v3 = presenter.getV3FromPasses(passes);
            if (v3 != null) {
                animationImages = v3.getAnimationImageUuids();
                bitmap = presenter.getBitmapFromV3(v3, getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void passesAreReadyToActivate() {
        if (v3 != null) {
            reloadAfterPostActivation();
        } else {
            reloadAfterPostActivation();
        }
    }

    /**
     * True when some pass with status USING has an event without a duration expiration whose
     * weight equals the value from getHighestCommonEvent.
     */
    public boolean getIfPassEventIsActive() {
        for (Pass pass : passes.getPasses()) {
            for (PassEvent passEvent : pass.getPassEvents()) {
                if (passEvent.getDurationExpirationCalendarObj() == null && pass.getStatus().equals("USING") && passEvent.getWeight() == getHighestCommonEvent()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void reloadAfterPostActivation() {
        // The first branch runs when activation has not yet started and the serialized passes text
        // contains USABLE anywhere, or when an event is active regardless of the flag.
        // passesObjectJs must already be set by onPageFinished, or this throws
        // NullPointerException.
        if ((!passesActivationAlreadyCalled && passesObjectJs.contains("USABLE")) || getIfPassEventIsActive()) {
            presenter.activatePasses(getActivity(), currentTime, passes, null, V3HtmlViewImpl.this);
            passesActivationAlreadyCalled = true;
        } else {
            // Falls back to activation only when the first pass is not locked to a device
            // installation id, meaning the id is empty. Throws when passesList is empty.
            if (!passesActivationAlreadyCalled && (passesList.get(0).getLockedToDeviceAppInstallationId().equals(""))) {
                presenter.activatePasses(getActivity(), currentTime, passes, null, V3HtmlViewImpl.this);
                passesActivationAlreadyCalled = true;
            }
        }
        // The animation is shown whether or not activation was started here.
        showAnimationForActivatedPass();
    }

    @Override
    public void showAnimationForActivatedPass() {
        Timber.tag(TAG).d("showAnimationForActivatedPass");
        String v3String = "";
        String imageUrl = "";
        if (v3 != null) {
            v3String = TallatoSDK.getGson().toJson(v3, V3.class);
            // Uses the first animation image, at index 0, as a Base64 string; without a V3 it
            // sends an empty string.
            imageUrl = PassCacheDatabaseManager.getInstance(getActivity()).getBase64AnimationImage(v3, 0);
        }
        // Backslashes are escaped first, then double and single quotes. For example, {"a":1}
        // becomes '{\"a\":1}'. With no V3, the value sent is ''.
        v3String = "'" + v3String.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'") + "'";
        eventUuidJs = listOfEvents.get(getHighestCommonEvent());
        passesList = passes.getPasses();
        passesObjectJs = TallatoSDK.getGson().toJson(passesList, new TypeToken<ArrayList<Pass>>() {
        }.getType());
        passesObjectJs = passesObjectJs.replace("\\", "\\\\").replace("'", "\\'");
        passesObjectJs = "'" + passesObjectJs + "'";
        // When preactivation is required, a load may still be in progress and is left running.
        if (!vpt.getPreactivationRequired()) {
            webView.stopLoading();
        }

        // Version 2 templates receive indicateActivation(passesString,'image',{}). Any other
        // version receives the escaped V3 JSON instead.
        if (vpt.getVersion().equals("2")) {
            webView.loadUrl("javascript:indicateActivation(" + passesObjectJs + ",'" + imageUrl + "',{})  ");
        } else {
            webView.loadUrl("javascript:indicateActivation(" + v3String + ",{})  ");
        }
        hideLoadingSplash();
    }

    @Override
    public void updatePasses(Passes passes) {
        // Nulls are removed from the list returned by getPasses before the size check, so a list
        // holding only nulls counts as empty and closes the activity.
        passes.getPasses().removeAll(Collections.singleton(null));
        if (passes.getPasses().size() > 0) {
            this.passes = passes;
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onErroneousResponse(JsonResponse jsonResponse) {
        BMErrors bmErrors = new BMErrors(jsonResponse);
        // An error response without parsed errors is treated as a general API error, code 101.
        if (bmErrors.getErrors().isEmpty()) {
            handleResponseCode(101);
            return;
        }
        // Only the first error is used. A code with a known result message is routed through
        // handleResponseCode; otherwise the server's own message is shown.
        String resultMessage = TallatoSDK.ResponseCode.getResultMessage(bmErrors.getErrors().get(0).getCode());
        Timber.tag(TAG).d(resultMessage);

        if (!TextUtils.isEmpty(resultMessage)) {
            try {
                handleResponseCode(bmErrors.getErrors().get(0).getCode());
            } catch (Exception e) {
                handleResponseCode(101);
            }
        } else {
            try {
                showErrorDialog(bmErrors.getErrors().get(0).getMessage());
            } catch (Exception e1) {
                handleResponseCode(101);
            }
        }
    }

    @Override
    public void onSuccessfulResponse(JsonResponse jsonResponse) {
        // Order matters: the database is updated, then setUpViews loads v3, which the animation
        // step reads, then the display timer starts, and only then does activation or the
        // animation run.
        presenter.updateDatabaseWithResponseFromJson(getActivity(), passes, jsonResponse);
        setUpViews();
        presenter.setUpDisplayDurationTimer(passes, currentTime);
        passesAreReadyToActivate();
    }

    @Override
    public void handleResponseCode(int responseCode) {
        // Most codes end in a non-cancelable dialog that closes the activity. -1 rechecks the pass
        // count instead, 101 and 102 also show a toast, 122 logs the user out first, and unknown
        // codes are only logged.
        switch (responseCode) {
            case -1:
                Timber.tag(TAG).d("handleResponseCode() SUCCESS");
                presenter.checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), this);
                break;
            case 120:
                Timber.tag(TAG).d("handleResponseCode() V3_DISPLAY_DURATION_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_display_duration_expired);
                break;
            case 101:
                Timber.tag(TAG).d("handleResponseCode() API_ERROR");
                String message = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_popup_api_error);
                break;
            case 121:
                Timber.tag(TAG).d("handleResponseCode() PASS_REQUIRED_ENABLER_MISSING");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);
                break;
            case 107:
                Timber.tag(TAG).d("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH");
                showErrorDialog(TallatoSDK.ResponseCode.getResultMessage(responseCode));
                break;
            case 126:
                Timber.tag(TAG).d("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_events_dont_match);
                break;
            case 102:
                Timber.tag(TAG).d("handleResponseCode() UNEXPECTED_ERROR");
                String errorMsg = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_unexpected_error);
                break;
            case 104:
                Timber.tag(TAG).d("handleResponseCode() NO_PASS_SPECIFIED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_no_pass_specified);
                break;
            case 113:
                Timber.tag(TAG).d("handleResponseCode() PASS_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_pass_expired);
                break;
            case 130:
                Timber.tag(TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;
            case 122:
                Timber.tag(TAG).d("handleResponseCode() TIME_INCONSISTENCY_DETECTED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                TallatoSDK.logout(getActivity());
                showErrorDialog(R.string.v3_popup_time_inconsistancy);
                break;
            default:
                Timber.tag(TAG).d("handleResponseCode() default");
                break;
        }
    }


    /**
     * Not cancelable, so OK is the only way out, and OK finishes the activity. getActivity() must
     * be non-null when this runs.
     */
    protected void showErrorDialog(int resID) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(resID)
                .negativeText(R.string.v3_popup_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .show()
                .setCancelable(false);
    }

    /**
     * Same dialog with literal text, but OK triggers the activity's back handling instead of
     * finish().
     */
    protected void showErrorDialog(String errorMessage) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(errorMessage)
                .negativeText(R.string.v3_popup_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .show()
                .setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter and drops the permission subscription, so the activation callback
        // cannot run after destruction; the WebView is destroyed last.
        presenter.clear();
        subs.clear();
        if (webView != null) {
            Timber.tag(TAG).d("Destroyed webview");
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * Despite the name, this returns the smallest weight among each pass's highest-weighted event.
     * For example, if two passes have highest-weighted events of weight 3 and 5, the result is 3.
     * The minimum is taken over the weights collected in this call. With no passes it returns
     * Integer.MAX_VALUE.
     */
    private Integer getHighestCommonEvent() {
        Integer min = Integer.MAX_VALUE;
        commonWeight.clear();
        for (Pass pass : passesList) {
            // Each pass must have a highest-weighted event; a null one throws NullPointerException
            // here.
            PassEvent passEvent = pass.getHighestWeightedEvent();
            commonWeight.add(passEvent.getWeight());
            // Records every event of every pass by weight. When two events share a weight, the one
            // put later replaces the earlier UUID.
            for (PassEvent passEvt : pass.getPassEvents()) {
                listOfEvents.put(passEvt.getWeight(), passEvt.getEvent().getUuid());
            }
        }

        for (Integer integer : commonWeight) {
            if (integer < min) {
                min = integer;
            }
        }
        return min;
    }

    @Override
    public V3HtmlPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(V3HtmlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setMvpView(V3HtmlView mvpView) {

    }
}
