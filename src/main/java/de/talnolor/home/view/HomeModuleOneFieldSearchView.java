/*
 * Implements a home-screen search field whose typed or spoken text is sent as a single online
 * query, and opens a screen based on the first result. initView wires the keyboard action, an
 * optional search button and an optional voice button, and all three lead to startSearch.
 * startSearch runs a SearchRunnable on a new thread, which builds and sends the request and then
 * posts UI work back to the main thread. The lookup callback stores the last found position in
 * location, and that position is read when a search runs. The host and activity fields must be set
 * from outside before results or voice input can be shown.
 */
package de.talnolor.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.hci.HciUtils;
import app.config.ActivityHost;
import app.config.ActivityResultListener;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.request.RequestListener2;
import app.request.RequestParams;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;
import app.hci.convert.ResponseConverter;
import app.request2.OneFieldSearchRequestBuilder;
import app.home.module.ConnectionLookupCallback;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.location2.LocationFix;
import app.kids.request.NavigationScreenProvider;
import app.text.TextFormatter;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.ui.view.ErasableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * View for one field location and search field
 */
public class HomeModuleOneFieldSearchView extends HomeModuleView implements ConnectionLookupCallback {
    /**
     * Wraps the text field; its inner editText carries the listeners and IME options set in
     * initView.
     */
    public ErasableEditText inputView;
    /**
     * Supplies context, navigation and activity for showing results, toasts and dialogs; it must
     * be set before a search completes.
     */
    public MainScreenHost host;
    /**
     * Last position reported as FOUND by onLookupResult; it stays null until then and is passed
     * as-is into the request.
     */
    public GeoPoint location;
    /**
     * Needed for voice input: without it the voice button does nothing and no result listener is
     * removed.
     */
    public ActivityHost activity;
    /**
     * Read once in initView; it decides between searching from the keyboard action and searching
     * only from the search button.
     */
    public boolean instantSearch;
    public View voiceButton;

    public HomeModuleOneFieldSearchView(Context context) {
        super(context);
        initView();
    }

    /**
     * Other lookup results leave the previous location in place rather than clearing it.
     */
    @Override
    public void onLookupResult(LocationFix fix, LookupResult result, boolean hasIntentToLeave) {
        if (result == LookupResult.FOUND) {
            location = fix.getPoint();
        }
    }

    /**
     * Receives the speech recognizer's result once and then removes itself, so every voice click
     * registers a fresh listener.
     */
    public class VoiceResultListener implements ActivityResultListener {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (activity != null) {
                activity.removeResultListener(this);
            }
            // 9022 must match the request code passed to startActivityForResult in
            // VoiceSearchClickListener.
            if (requestCode == 9022 && resultCode == Activity.RESULT_OK) {
                List<String> suggestions = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!suggestions.isEmpty()) {
                    // Only the first recognition candidate is used.
                    inputView.setText(suggestions.get(0));
                    if (instantSearch) {
                        // Fires the editor action on the field so the search goes through the same
                        // OnEditorActionListener path as pressing the keyboard's search key.
                        inputView.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    }
                }
            }
        }
    }

    public final void initView() {
        inflateLayout(R.layout.haf_view_home_module_one_field_search);

        // Defaults to true when the key is absent.
        instantSearch = AppConfig.instance.store.getBoolean("HOME_MODULE_ONE_FIELD_SEARCH_INSTANT_SEARCH", true);

        inputView = (ErasableEditText) rootView.findViewById(R.id.input_view);
        ViewUtilsKt.setStartDrawable(inputView.editText, R.drawable.haf_ic_search);
        inputView.editText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.haf_large));
        inputView.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputView.editText.setSingleLine();
        inputView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With instant search off, returning false lets the keyboard handle the action
                // itself, so only the search button searches.
                if (!instantSearch)
                    return false;
                // Accepts both the IME search action and a hardware search key event; event is
                // null for pure IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    trackPressed();
                    startSearch(HomeModuleOneFieldSearchView.this);
                    return true;
                }
                return false;
            }
        });
        inputView.editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPressed();
            }
        });

        View searchButton = rootView.findViewById(R.id.button_search);
        if (searchButton != null) {
            // The button is hidden when instant search is on, because the keyboard action already
            // searches.
            searchButton.setVisibility(instantSearch ? View.GONE : View.VISIBLE);
            searchButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field does not start a search from the button, while the keyboard
                    // path has no such check.
                    if (inputView.getText() == null || inputView.getText().length() <= 0) {
                        return;
                    }
                    startSearch(HomeModuleOneFieldSearchView.this);
                }
            });
        }

        voiceButton = rootView.findViewById(R.id.button_location_voice);
        // The voice button is shown only if some installed activity can handle a speech
        // recognition intent.
        ViewUtilsKt.setVisibleOrGoneCompat(voiceButton, !getContext().getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty());
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new VoiceSearchClickListener());
        }

    }

    public static void startSearch(HomeModuleOneFieldSearchView view) {
        // The query text is taken now, so edits made while the thread runs do not change this
        // search.
        Thread searchThread = new Thread(view.new SearchRunnable(view.inputView.getText()));
        searchThread.start();

        // The keyboard is hidden right away rather than when the result arrives.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.rootView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class VoiceSearchClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            trackPressed();
            if (activity != null) {
                // The result listener is added before the recognizer starts so the reply cannot
                // arrive unheard.
                activity.addResultListener(new VoiceResultListener());

                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
                activity.startActivityForResult(intent, 9022);
            }
        }
    };

    /**
     * Does the network work off the main thread and also acts as the request listener, so
     * transport errors come back through onError2.
     */
    public class SearchRunnable implements Runnable, RequestListener2 {

        public String query;

        public SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            Context context = getContext();
            String inputText = query;
            // Reads the outer field at run time, which may be null if no lookup has succeeded.
            GeoPoint location = HomeModuleOneFieldSearchView.this.location;
            HttpRequest httpRequest = new HttpRequest(getContext());
            List<RequestParams> response;
            // Because && binds tighter than ||, the request is skipped when HCI is off, when
            // offline data is on, or when there is no network and offline data is usable; the
            // empty list then leads to the no-result toast.
            if (!MainConfig.current.isHciEnabled() || MainConfig.current.isOfflineDataEnabled() || !AppUtils.isNetworkConnected(context) && MainConfig.current.isOfflineDataUsable())
                response = new ArrayList<>(0);
            else {
                try {
                    Resources res = context.getResources();
                    OneFieldSearchRequestBuilder oneFieldSearchRequestBuilder = new OneFieldSearchRequestBuilder(
                            AppUtils.getHciVersion(),
                            res.getString(R.string.haf_config_language_key3),
                            AppSupport.createAuthConfig(),
                            AppSupport.createConfigOptions(),
                            AppSupport.createClientInfo(context)
                    );
                    HCIRequest reqStart = oneFieldSearchRequestBuilder.buildOneFieldSearch(
                            inputText,
                            location
                    );
                    HciTransport hciTransport = new HciTransport(context);
                    // The transport's reply is converted into a list of request parameter objects;
                    // only its first element is used below.
                    response = new ResponseConverter().convert(hciTransport.send(httpRequest, reqStart, this));
                } catch (Throwable e) {
                    RequestResult requestResult = new RequestResult(RequestResult.ErrorCode.UNKNOWN,
                            context.getString(R.string.haf_error_code_SYNC_INVALID), String.valueOf(e));
                    // The failure is handed on with this runnable as listener, and the empty list
                    // also triggers the no-result toast.
                    HciUtils.scheduleSubscriptionCall(this, requestResult);
                    response = new ArrayList<>(0);
                }
            }

            if (response.size() > 0) {
                RequestParams requestParams = response.get(0);
                // A journey request opens a journey screen; another kind opens a departure board
                // only when its start location has type 1; any other result does nothing.
                if (requestParams instanceof JourneyRequest) {
                    AppUtils.runOnMainThread(() -> showResult(requestParams));
                } else if (requestParams instanceof WellaLinRequest) {
                    Location startLoc = requestParams.startLocation;
                    if (startLoc != null && startLoc.getType() == 1) {
                        AppUtils.runOnMainThread(() -> HciUtils.openDepartureBoard(host.getActivity(), host.getNavigation(), host.getSearchHost(), (WellaLinRequest) requestParams, true, false, false));
                    }
                }
            } else {
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(host.getContext(), R.string.haf_no_result, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

        /**
         * Runs on the main thread; the cast holds because the caller checked instanceof
         * JourneyRequest.
         */
        private void showResult(RequestParams requestParams) {
            NavigationScreenProvider.ScreenRequest screenRequest = new NavigationScreenProvider.ScreenRequest(host);
            screenRequest.setRequestParams((JourneyRequest) requestParams);
            screenRequest.setUsesMapPlanner(true);
            screenRequest.show(host.getNavigation());
        }

        @Override
        public void onData(byte[] bytes) {
            /* not needed */
        }

        @Override
        public void onError2(RequestResult result) {
            // Callbacks may arrive off the main thread, so the dialog is posted there and shows
            // the result details as its message.
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(host.getContext());
                    dialog.setTitle(R.string.haf_error_caption);
                    dialog.setMessage(result.details);
                    dialog.setPositiveButton(R.string.haf_ok, null);
                    dialog.show();
                }
            });
        }

        @Override
        public void onCancel() {
            /* not needed */
        }

        @Override
        public void onComplete() {
            /* not needed */
        }
    }
}
