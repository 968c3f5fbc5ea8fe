/*
 * A fragment that shows a rider's passes as one animated card: a header with origin and
 * destination, a venue or fixed text, a body surface drawing a bitmap built from the passes, a
 * footer with the expiry, and a mini QR or Aztec code that expands into a pager, plus an optional
 * user photo. Callers configure it through the nested Builder, which packs every option into the
 * fragment arguments; onCreate unpacks them, onCreateView binds the views, onViewCreated draws the
 * mini code, and onResume asks the presenter to check the passes and then runs setUpViews. The
 * presenter answers through the V3View callbacks (showActivationWarning, hideSplashScreen,
 * handleResponseCode) and through the JSON listener methods. A static Otto bus and timer post a
 * refresh event every 150 seconds while the expanded code is in use. The preactivation splash
 * covers the card on resume and pause until hideSplashScreen removes it.
 */
package co.tallato.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.mvp.MvpFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitHelper;

import timber.log.Timber;

/**
 * The presenter receives this fragment both as its view and as the JsonRestRequestListener passed
 * into activatePasses, so the outcome of activation comes back through onSuccessfulResponse or
 * onErroneousResponse.
 */
public class V3ViewImpl extends MvpFragment<V3View, V3PresenterImpl> implements V3View, JsonRestRequestListener {
    /**
     * Positions in the color list of the V3 object: setUpSurfaceViewColors reads the same numbers
     * as literals, 5 for the header lighter color, 2 for the header darker color, 0 and 3 for the
     * body touch and background colors, 4 and 1 for the footer background and touch colors.
     */
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;

    /**
     * Every view reference below is null until setUpViewsAndListeners runs from onCreateView, so
     * no method that touches them may run earlier.
     */
    ViewPager mViewPager;
    ViewPager mPhotoViewPager;
    FrameLayout mContainer;
    View mCooridnatorLayout;
    V3_HeaderSurfaceView mHeaderSurfaceView;
    V3_BodySurfaceView mBodySurfaceView;

    ImageView mRightPagerArrow;
    ImageView mLeftPagerArrow;
    TextView mTxtOrigin;
    TextView mTxtDestination;
    TextView mTxtHeaderCenter;
    RelativeLayout mCloseQrFragment;
    RelativeLayout mClosePhoto;
    TextView mTxtPassLabel;
    RelativeLayout mPreactivationSplash;

    private NfcAdapter mNfcAdapter;

    /**
     * Stays null until checkForViewPagerPreference runs inside setUpViews; expandQR checks for
     * null before reading the page count.
     */
    private V3ViewPagerAdapter mPagerAdapter;
    private V3_PhotoViewPagerAdapter mPhotoPagerAdapter;
    private String mDarkerColor;
    private String mLighterColor;
    private String mOnTouchColor;
    /**
     * Chooses between one pager page per pass (true) and a single combined code (false); the value
     * here is replaced in onCreate by the argument stored under ARG_USE_VIEW_PAGER.
     */
    boolean mUseIATA = true;
    boolean mShowOriginAndDestination = true;
    /**
     * Holds the activation warning so onPause can dismiss it if it is still open.
     */
    AlertDialog alertDialog;
    V3_FooterSurfaceView mFooterSurfaceView;
    TextView mTxtFooterTop;
    TextView mTxtFooterBottom;
    ImageView miniQr;
    ImageView miniPhoto;
    TextView showCode;
    TextView showPhoto;
    TextView mTxtxOfx;

    private Passes mPasses;


    private Calendar expirationTime;
    View view;
    /**
     * Non-null only while refreshes are scheduled; every place that cancels it also sets it to
     * null, since checkQrTimer creates a timer only when this is null.
     */
    private Timer mQrTimestampRefreshTimer;
    /**
     * The passes' codes merged by the presenter into one string, used for the mini code and the
     * single pager page when IATA mode is off.
     */
    private String mCombinesQrCodes;
    boolean showOneHeaderTitle = false;

    private String mBackgroundColor;
    private String mExpireTime = "";

    /**
     * Static so the static qrRefreshTask can reach it; a Handler made with no arguments is bound
     * to the looper of the thread that first initialises this class.
     */
    private static final Handler mHandler = new Handler();
    /**
     * Static and public, so the value loaded by the most recent onCreate is shared by every
     * instance; the time pattern is then replaced again by setTheDateFormat.
     */
    public static String mDateFormat = "LLL d, yyyy";
    public static String mTimeFormat = "h:mm:ssa";
    private String mCenterHeaderText;
    private String mActivationWarningTitle;
    /**
     * Both lists keep the order of mPassesList; the encrypted list feeds the IATA pager and the
     * IATA mini code, and its first entry is what the mini code shows.
     */
    private ArrayList<String> mPassesAsStringsEncryptedPayload = new ArrayList<>();
    private ArrayList<String> mPassesAsStringsIATAPayload = new ArrayList<>();
    private ArrayList<Pass> mPassesList;
    private boolean mUseColorsFromV3;
    /**
     * Last page index reported by the pager listener; expandQR uses it to restore the counter and
     * the arrows when the code is reopened.
     */
    private int mPosition = 0;
    private String loadingMessage;
    /**
     * Refresh period and first delay in milliseconds: 150000 ms is 2.5 minutes.
     */
    private static final int QR_TIMESTAMP_REFRESH_INTERVAL = 150000;
    /**
     * Taken once when the fragment object is created and passed to every presenter call that
     * computes expiry, activation or the display duration.
     */
    Calendar currentTime = new GregorianCalendar();
    /**
     * Static, written by Builder.setFooterBottomText rather than carried in the arguments, so the
     * last builder to set it decides the text for every instance.
     */
    private static String footerBottomText;
    private static boolean footerTopText;
    private boolean mShowBottomText = true;
    private V3 mV3;
    /**
     * True while the expanded code is showing; set by expandQR and cleared by the close button.
     */
    private boolean mQrDisplayed;
    private String mPassLabels;
    private boolean mShowActivationWarning = false;
    private boolean mUseParentLabels = false;
    private Bitmap mV3Bitmap;
    private boolean mDisplayOriginAndDestination = true;
    private boolean mUseQrCode = true;
    private boolean backgrounded;
    /**
     * RIDE_BASED or PASS_BASED; decides which calendar the activation warning and the footer show.
     */
    private int mExpirationTypeToDisplay = RIDE_BASED;
    private boolean mUsePhoto = false;
    private boolean mCenterTextAsVenue = false;
    private boolean mNumericQtyForSinglePass = true;
    private String mNumericQtySuffix = "";
    private final int NFC_MESSAGE_SENT = 1;

    /**
     * One bus shared by all instances; a fragment receives events only between register in
     * onResume and unregister in onPause.
     */
    private static Bus eventBus = new Bus();
    public static final int RIDE_BASED = 1;
    public static final int PASS_BASED = 2;

    private static final String TAG = "V3ViewImpl";

    public V3ViewImpl() {
    }

    /**
     * Recreates the bus only if the field is null, otherwise returns the instance the refresh task
     * and expandQR post to.
     */
    public static Bus getEventBus() {
        if (eventBus == null) {
            eventBus = new Bus();
        }
        return eventBus;
    }

    /**
     * The options go into a Bundle instead of fields so that Android can rebuild the fragment with
     * the same settings; onCreate reads them back with the keys declared at the end of the class,
     * and useIATA travels under ARG_USE_VIEW_PAGER.
     */
    private static V3ViewImpl newInstanceFromBuilder(
            ArrayList<Pass> passes, boolean showBottomText, String lighterColor,
            String darkerColor, String onTouchColor, String backgroundColor,
            boolean useIATA, boolean useColorsFromV3, String activationWarningTitle,
            boolean displayOriginAndDestination, String dateFormat, String timeFormat,
            boolean useQrCode, String headerText, boolean useParentLabels,
            int expirationTypeToDisplay, boolean usePhoto, boolean centerTextAsVenue,
            boolean numericQtyForSinglePass, String numericQtySuffix) {
        V3ViewImpl fragment = new V3ViewImpl();
        Bundle args = new Bundle();

        args.putParcelableArrayList(ARG_PASSES_ARRAY, passes);
        Timber.tag(TAG).d("putting value " + Boolean.toString(showBottomText) + " in to ARG_SHOW_BOTTOM_TEXT");
        args.putBoolean(ARG_SHOW_BOTTOM_TEXT, showBottomText);
        args.putString(ARG_LIGHTER_COLOR, lighterColor);
        args.putString(ARG_DARKER_COLOR, darkerColor);
        args.putString(ARG_TOUCH_COLOR, onTouchColor);
        args.putString(ARG_BACKGROUND_COLOR, backgroundColor);
        args.putBoolean(ARG_USE_VIEW_PAGER, useIATA);
        args.putBoolean(ARG_USE_COLORS_FROM_V3, useColorsFromV3);
        args.putString(ARG_ACTIVATION_WARNING_TITLE, activationWarningTitle);
        args.putBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION, displayOriginAndDestination);
        args.putString(ARG_DATE_FORMAT, dateFormat);
        args.putString(ARG_TIME_FORMAT, timeFormat);
        args.putBoolean(ARG_USE_QR_CODE, useQrCode);
        args.putString(ARG_HEADER_TEXT, headerText);
        args.putBoolean(ARG_USE_PARENT_LABELS, useParentLabels);
        args.putInt(ARG_EXPIRATION_TYPE_TO_DISPLAY, expirationTypeToDisplay);
        args.putBoolean(ARG_USE_PHOTO, usePhoto);
        args.putBoolean(ARG_CENTER_TEXT_AS_VENUE, centerTextAsVenue);
        args.putBoolean(ARG_NUMERIC_QTY_FOR_PASSES, numericQtyForSinglePass);
        args.putString(ARG_NUMERIC_QTY_SUFFIX, numericQtySuffix);


        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates a timer only if none is running, and then posts one refresh event at once so the
     * code is current before the first scheduled run 150 seconds later; a second call while the
     * timer lives does nothing. onResume calls it on every resume and expandQR calls it in the
     * combined mode.
     */
    public void checkQrTimer() {
        if (mQrTimestampRefreshTimer == null) {
            Timber.tag(TAG).d("mQrTimestampRefreshTimer == null");
            eventBus.post(new MiniQrClickEvent());
            Timber.tag(TAG).d("creating new Timer()");
            mQrTimestampRefreshTimer = new Timer();
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL,
                    QR_TIMESTAMP_REFRESH_INTERVAL);
        }
    }

    /**
     * Everything in the argument block depends on arguments from newInstanceFromBuilder; a
     * fragment made with the bare constructor skips it, leaves mPasses null, and only picks the
     * time pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag(TAG).d("onCreate() called");
        if (getArguments() != null) {
            Bundle args = getArguments();
            Timber.tag(TAG).d("getArgurments()! = null)");
            mShowBottomText = args.getBoolean(ARG_SHOW_BOTTOM_TEXT);
            mPassesList = args.getParcelableArrayList(ARG_PASSES_ARRAY);
            mLighterColor = args.getString(ARG_LIGHTER_COLOR);
            mDarkerColor = args.getString(ARG_DARKER_COLOR);
            mOnTouchColor = args.getString(ARG_TOUCH_COLOR);
            mBackgroundColor = args.getString(ARG_BACKGROUND_COLOR);
            mUseIATA = args.getBoolean(ARG_USE_VIEW_PAGER);
            mUseColorsFromV3 = args.getBoolean(ARG_USE_COLORS_FROM_V3);
            mActivationWarningTitle = args.getString(ARG_ACTIVATION_WARNING_TITLE);
            mDisplayOriginAndDestination = args.getBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION);
            // These two writes change the static patterns seen by every instance.
            mDateFormat = args.getString(ARG_DATE_FORMAT);
            mTimeFormat = args.getString(ARG_TIME_FORMAT);
            mUseQrCode = args.getBoolean(ARG_USE_QR_CODE);
            mCenterHeaderText = args.getString(ARG_HEADER_TEXT);
            mUseParentLabels = args.getBoolean(ARG_USE_PARENT_LABELS);
            mExpirationTypeToDisplay = args.getInt(ARG_EXPIRATION_TYPE_TO_DISPLAY);
            mUsePhoto = args.getBoolean(ARG_USE_PHOTO);
            mCenterTextAsVenue = args.getBoolean(ARG_CENTER_TEXT_AS_VENUE);
            mNumericQtyForSinglePass = args.getBoolean(ARG_NUMERIC_QTY_FOR_PASSES);
            mNumericQtySuffix = args.getString(ARG_NUMERIC_QTY_SUFFIX);


            // Wraps the pass list with a null second argument; the empty check below looks at
            // mPassesList.
            mPasses = new Passes(mPassesList, null);
            // An empty list raises code 104, which opens the no-pass dialog whose OK button
            // finishes the activity; the loops below still run, so both payload lists stay empty.
            if (mPasses == null || mPassesList.size() < 1) {
                Timber.tag(TAG).d("mPasses is null here");
                handleResponseCode(104);
            }
            // Encrypted payloads are collected in pass order; in IATA mode this list, not the IATA
            // list, supplies the pager pages and the mini code.
            for (Pass pass : mPassesList) {
                Timber.tag(TAG).d(pass.getEncryptedPayload());
                mPassesAsStringsEncryptedPayload.add(pass.getEncryptedPayload());
            }
            // IATA payloads are collected even when IATA mode is off; with IATA mode on, a pass
            // lacking one ends onCreate with a NullPointerException after its null has already
            // been added to the list.
            for (Pass pass : mPassesList) {
                mPassesAsStringsIATAPayload.add(pass.getIataPayload());
                if (pass.getIataPayload() == null && mUseIATA) {
                    throw new NullPointerException("There is no IATA payload for this pass");
                }
            }
            // screenBrightness 1f asks for full brightness on the host activity's window.
            WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
            layout.screenBrightness = 1f;
            getActivity().getWindow().setAttributes(layout);
        }
        // Runs even without arguments and always replaces mTimeFormat, so the time pattern given
        // to the Builder is overridden by the device clock setting.
        setTheDateFormat();
    }

    /**
     * Follows the device 12/24-hour setting: with 24-hour on, five past two in the afternoon
     * formats as 14:05, otherwise as 2:05PM.
     */
    private void setTheDateFormat() {
        if (DateFormat.is24HourFormat(getContext())){
            this.mTimeFormat = "HH:mm";
        } else {
            this.mTimeFormat = "h:mma";
        }
    }

    /**
     * Binds every view and attaches the click handlers; onCreateView calls it right after
     * inflating, before any other method touches the views.
     */
    private void setUpViewsAndListeners(View view) {

        mViewPager = (ViewPager) view.findViewById(R.id.v3ViewPager);
        mPhotoViewPager = (ViewPager) view.findViewById(R.id.photoViewPager);
        mContainer = (FrameLayout) view.findViewById(R.id.v3Container);
        mCooridnatorLayout = view.findViewById(R.id.coordinatorLayout);
        mHeaderSurfaceView = (V3_HeaderSurfaceView) view.findViewById(R.id.headerSurfaceView);
        mBodySurfaceView = (V3_BodySurfaceView) view.findViewById(R.id.bodySurfaceView);
        mLeftPagerArrow = (ImageView) view.findViewById(R.id.leftPagerArrow);
        mRightPagerArrow = (ImageView) view.findViewById(R.id.rightPagerArrow);
        mTxtOrigin = (TextView) view.findViewById(R.id.origin);
        mTxtDestination = (TextView) view.findViewById(R.id.destination);
        mTxtHeaderCenter = (TextView) view.findViewById(R.id.headerCenterText);
        mCloseQrFragment = (RelativeLayout) view.findViewById(R.id.v3_qr_close_x_layout);
        mClosePhoto = (RelativeLayout) view.findViewById(R.id.v3_photo_close_x_layout);
        mTxtPassLabel = (TextView) view.findViewById(R.id.passLabel);
        mPreactivationSplash = (RelativeLayout) view.findViewById(R.id.preactivationscreen);
        mFooterSurfaceView = (V3_FooterSurfaceView) view.findViewById(R.id.footerSurfaceView);
        mTxtFooterTop = (TextView) view.findViewById(R.id.footerTopText);
        mTxtFooterBottom = (TextView) view.findViewById(R.id.footerBottomText);
        miniQr = (ImageView) view.findViewById(R.id.miniQR);
        miniPhoto = (ImageView) view.findViewById(R.id.miniPhoto);
        showCode = (TextView) view.findViewById(R.id.txtShowCode);
        showPhoto = (TextView) view.findViewById(R.id.txtShowPhoto);
        mTxtxOfx = (TextView) view.findViewById(R.id.xOfx);
        wrapperMiniPhoto = (RelativeLayout) view.findViewById(R.id.wrapper_miniPhoto);
        // Steps the pass pager one page back with smooth scrolling; ViewPager clamps the index, so
        // a tap on page 0 stays on page 0.
        mLeftPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            }
        });

        mRightPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });

        // The mini code and the show-code text both open the same expanded view.
        miniQr.setOnClickListener(new View.OnClickListener() {
            /*
             *  ACTION TAKEN WHEN THE MINI QR IS TAPPED
             */
            @Override
            public void onClick(View view) {
                expandQR();
            }
        });
        showCode.setOnClickListener(new View.OnClickListener() {
            /*
             *  ACTION TAKEN WHEN THE SHOW CODE TEXT IS TAPPED
             */
            @Override
            public void onClick(View view) {
                expandQR();
            }
        });

        miniPhoto.setOnClickListener(new View.OnClickListener() {
            /*
             *  ACTION WHEN MINI PHOTO IS CLICKED ON
             */
            @Override
            public void onClick(View view) {
                expandPhoto();
            }
        });
        showPhoto.setOnClickListener(new View.OnClickListener() {
            /*
             *  ACTION WHEN SHOW PHOTO TEXT IS CLICKED ON
             */
            @Override
            public void onClick(View view) {
                expandPhoto();
            }
        });

        // Undoes expandPhoto, putting back the 24 px side padding that expandPhoto set to zero.
        mClosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContainer.setVisibility(View.GONE);
                mClosePhoto.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);
                mContainer.setPadding(24, 0, 24, 0);
            }
        });

        // Returns to the compact card and stops refreshing, since the expanded code is no longer
        // on screen; onResume or the next expandQR starts a new timer.
        mCloseQrFragment.setOnClickListener(new View.OnClickListener() {
            /*
             *  ACTION TAKEN WHEN THE EXPANDED QR IS CLOSED
             */
            @Override
            public void onClick(View view) {
                mQrDisplayed = false;
                mContainer.setVisibility(View.GONE);
                mCloseQrFragment.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniQr.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);
                // In IATA mode the arrows belong to the expanded pager, so they are hidden with
                // it.
                if (mUseIATA) {
                    mRightPagerArrow.setVisibility(View.GONE);
                    mLeftPagerArrow.setVisibility(View.GONE);
                }
                mTxtxOfx.setVisibility(View.GONE);
                if (mQrTimestampRefreshTimer != null) {
                    mQrTimestampRefreshTimer.cancel();
                    mQrTimestampRefreshTimer.purge();
                    // a cancelled timer cannot be reused, let checkQrTimer() create a new one
                    mQrTimestampRefreshTimer = null;
                }

            }
        });
    }

    /**
     * Shows the photo pager over the card with no side padding, hiding the code pager so the two
     * never overlap.
     */
    private void expandPhoto() {
        miniPhoto.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mPhotoViewPager.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        mClosePhoto.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);
        mContainer.setPadding(0, 0, 0, 0);

    }

    /**
     * Opens the code pager over the card and sets the counter and arrows for the remembered page
     * before showing it.
     */
    private void expandQR() {
        mQrDisplayed = true;
        miniQr.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mPhotoViewPager.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mCloseQrFragment.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);
        if (mPagerAdapter != null) {
            if (mUseIATA) {
                mTxtxOfx.setVisibility(View.VISIBLE);
                // Passes a 1-based page number and the page count to the counter string: mPosition
                // 1 in a pager of 3 passes gives 2 and 3.
                mTxtxOfx.setText(getString(R.string.v3_pass_counter, (mPosition + 1), mPagerAdapter.getCount()));
            } else {
                mTxtxOfx.setVisibility(View.GONE);
            }

            // Arrows appear only with more than one pass; the left one is hidden on the first page
            // and the right one on the last, so with 2 passes at position 0 only the right arrow
            // shows.
            if (mUseIATA && mPassesAsStringsIATAPayload.size() > 1) {
                mLeftPagerArrow.setVisibility(View.VISIBLE);
                mRightPagerArrow.setVisibility(View.VISIBLE);
                if (mPosition == 0) {
                    mLeftPagerArrow.setVisibility(View.GONE);
                }
                if (mPosition == mPagerAdapter.getCount() - 1) {
                    mRightPagerArrow.setVisibility(View.GONE);
                }
            }
        }
        // Posts a refresh event every time the code is opened, so listeners redraw it before it is
        // shown.
        eventBus.post(new MiniQrClickEvent());
        // In the combined mode the code also refreshes on a timer; IATA mode relies only on the
        // event posted above.
        if (!mUseIATA) {
            checkQrTimer();
        }
        mQrDisplayed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Timber.tag(TAG).d("onCreateView() called with: " + "inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_use_passes_v3, container, false);
        setUpViewsAndListeners(view);

        return view;
    }

    /**
     * The size is applied in density-independent pixels, so the same number gives the same
     * physical size across screens.
     */
    @Override
    public void setPassLabelsTextSize(int textSize) {
        mTxtPassLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Runs from onResume and again from onSuccessfulResponse after activation, rebuilding the card
     * from the current mPasses; the code and photo flags hide their controls first, then the V3
     * bitmap, colors, pagers, footer, header and labels are set up.
     */
    @Override
    public void setUpViews() {
        if (!mUseQrCode) {
            miniQr.setVisibility(View.GONE);
            miniQr.setClickable(false);
            showCode.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
        if (!mUsePhoto) {
            wrapperMiniPhoto.setVisibility(View.GONE);
            miniPhoto.setVisibility(View.GONE);
            miniPhoto.setClickable(false);
            showPhoto.setVisibility(View.GONE);
            mPhotoViewPager.setVisibility(View.GONE);
        } else {
            // The photo border color reflects the status of the stored user photo; without a
            // stored photo, all photo controls are hidden as if the photo option were off.
            if (TallatoSDK.SDKUtility.getUserPhoto() != null) {
                miniPhoto.setImageBitmap(presenter.base64ToBitmap(TallatoSDK.SDKUtility.getUserPhoto().getData()));
                switch (TallatoSDK.SDKUtility.getUserPhoto().getStatus()) {
                    case "PENDING":
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().
                                getColor(R.color.v3_photo_yellow));
                        break;
                    case "REJECTED":
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().
                                getColor(R.color.v3_photo_red));
                        break;
                    // The default label sits directly above ACTIVE, so any unknown status falls
                    // through to the white border.
                    default:
                    case "ACTIVE":
                        wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().
                                getColor(R.color.v3_photo_white));
                }
            } else {
                wrapperMiniPhoto.setVisibility(View.GONE);
                showPhoto.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.GONE);
                miniPhoto.setClickable(false);
            }
        }
        // An exception at any step in this block is printed and the later steps are skipped, so a
        // failure in the bitmap leaves colors, pagers and labels unset.
        try {
            mV3 = presenter.getV3FromPasses(mPasses, getActivity());
            mV3Bitmap = presenter.getBitmapFromV3(mV3, getActivity());
            mBodySurfaceView.setBitmap(mV3Bitmap);
            // The body animates in the first direction listed by the V3 object, cast to int.
            mBodySurfaceView.setDirection((int) mV3.getAnimationDirections().get(0));

            setUpSurfaceViewColors();
            // The code pager and the pass label are raised above the surface views drawn in the
            // same container.
            mViewPager.bringToFront();
            mTxtPassLabel.bringToFront();
            checkForViewPagerPreference();
            checkIfFooterBottomTextEnabled();
            checkIfShouldShowOriginAndDestination();
            mPassLabels = presenter.buildPassLabelString(mPasses, mUseParentLabels, mNumericQtyForSinglePass, mNumericQtySuffix);
            mTxtPassLabel.setText(mPassLabels);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bound in setUpViewsAndListeners; it frames the mini photo and carries the status border
     * color.
     */
    RelativeLayout wrapperMiniPhoto;

    /**
     * Joins the two parts with " at ", then invalidates the footer surface so it redraws behind
     * the new text.
     */
    @Override
    public void setFooterText(String expirationDate, String expirationTime) {
        Timber.tag(TAG).d("setFooterText() called");
        String text = expirationDate + " at " + expirationTime;
        mTxtFooterTop.setText(text);
        mFooterSurfaceView.invalidate();
    }

    /**
     * Takes text already formatted by the presenter, as slideSplashScreenDown supplies it.
     */
    @Override
    public void setFooterText(String expirationTime) {
        mTxtFooterTop.setText(expirationTime);
        mFooterSurfaceView.invalidate();
    }

    /**
     * Reports on the UI thread that the display duration has expired.
     */
    @Override
    public void setExpiryTask() {
        // Posted to the UI thread so a caller off the main thread can use it; code 120 shows the
        // duration-expired dialog and puts the splash back.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResponseCode(120);
            }
        });

    }

    /**
     * Fonts are set before autofit is attached, so autofit sizes the text in the font it will be
     * drawn with; the presenter checks here run again in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTypeFaces();
        // AutofitHelper shrinks each label's text size so long names fit on one line.
        AutofitHelper.create(mTxtOrigin);
        AutofitHelper.create(mTxtDestination);
        AutofitHelper.create(mTxtHeaderCenter);
        AutofitHelper.create(mTxtPassLabel);
        AutofitHelper.create(mTxtFooterTop);
        AutofitHelper.create(mTxtFooterBottom);
        presenter.checkForFraud(getActivity());
        presenter.insertOrUpdateLastAccessTime(getActivity());
        view.announceForAccessibility(getResources().getString(R.string.loading_passes));

        handleQR();

    }

    /*
     * Draws the mini QR code once the view has been measured.
     */
    private void handleQR() {
        // Posting to the view defers the drawing until after layout, when getWidth and getHeight
        // return measured sizes instead of 0.
        miniQr.post(new Runnable() {
            @Override
            public void run() {
                // In IATA mode with no pass, the no-pass dialog is already showing and there is
                // nothing to draw.
                if (mUseIATA && mPassesAsStringsEncryptedPayload.isEmpty()) {
                    return;
                }
                final String date = ApiUtility.getSFromCalendar(new GregorianCalendar());
                // The bitmap is made slightly smaller than the view, by 2 dp converted to pixels
                // in each dimension.
                final int width = miniQr.getWidth() - Utils.dpToPx(2.0);
                final int height = miniQr.getHeight() - Utils.dpToPx(2.0);
                // In IATA mode the mini code shows only the first pass payload. The combined code
                // and the date stamp are used only in the other mode.
                if (mUseIATA) {
                    if (isAztec()) {
                        miniQr.setImageBitmap(QrBitmapFactory.createIataAztec(
                                mPassesAsStringsEncryptedPayload.get(0), width, height));
                    } else {
                        miniQr.setImageBitmap(QrBitmapFactory.createIataQr(
                                mPassesAsStringsEncryptedPayload.get(0), width, height));
                    }
                } else {
                    // The combined string is rebuilt on each draw rather than reused from
                    // mCombinesQrCodes.
                    mCombinesQrCodes = presenter.prepareQrCodesForCombinedUsage(mPasses);
                    if (isAztec()) {
                        miniQr.setImageBitmap(QrBitmapFactory.createAztec(mCombinesQrCodes, width, height, date));
                    } else {
                        // The last createQr argument depends on whether the configured payload
                        // type is UIC.
                        if(NativeV3Helper.isPayloadTypeUic(TallatoSDK.SDKUtility.getConf())){
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes, width,height, false));
                        }else{
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes, width,height, true));
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the barcode type from the organization's pass configuration, compared without regard
     * to case; an exception anywhere along that chain counts as not Aztec, so the QR form is used.
     */
    public boolean isAztec() {
        try {
            return "AZTEC".equalsIgnoreCase(TallatoSDK.SDKUtility.getConf()
                    .getOrganization().getPassConfiguration()
                    .getBarcodeValidation().get_2dBarcodeType());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With builder colors, the footer background reuses the darker header color; with V3 colors,
     * all six come from fixed positions in the V3 color list.
     */
    private void setUpSurfaceViewColors() {
        // ADD CUSTOM COLORS*****************************
        if (!mUseColorsFromV3) {
            mHeaderSurfaceView.setLighterColor(mLighterColor);
            mHeaderSurfaceView.setDarkerColor(mDarkerColor);
            mBodySurfaceView.setBackgroundColor(mBackgroundColor);
            mBodySurfaceView.setOnTouchColor(mOnTouchColor);
            mFooterSurfaceView.setBackgroundColor(mDarkerColor);
            mFooterSurfaceView.setOnTouchColor(mOnTouchColor);
        } else {
            mHeaderSurfaceView.setLighterColor(mV3.getColors().get(5));
            mHeaderSurfaceView.setDarkerColor(mV3.getColors().get(2));
            mBodySurfaceView.setOnTouchColor(mV3.getColors().get(0));
            mBodySurfaceView.setBackgroundColor(mV3.getColors().get(3));
            mFooterSurfaceView.setBackgroundColor(mV3.getColors().get(4));
            mFooterSurfaceView.setOnTouchColor(mV3.getColors().get(1));
        }
    }

    /**
     * Chooses the pager content: in combined mode one page holding the merged code, in IATA mode
     * one page per encrypted payload with a listener that keeps the arrows and counter in step;
     * the photo pager is set up here as well when photos are on.
     */
    private void checkForViewPagerPreference() {
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current one stays
        // loaded.
        mViewPager.setOffscreenPageLimit(0);
        if (!mUseIATA) {
            mCombinesQrCodes = presenter.prepareQrCodesForCombinedUsage(mPasses);
            mPagerAdapter = V3ViewPagerAdapter.newEncryptedPager(
                    getChildFragmentManager(), mCombinesQrCodes);
            mViewPager.setAdapter(mPagerAdapter);
        } else {

            mPagerAdapter = V3ViewPagerAdapter.newIATAPager(
                    getChildFragmentManager(), mPassesAsStringsEncryptedPayload);
            mViewPager.setAdapter(mPagerAdapter);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Updates happen during scrolling, where position is the page at the left
                    // edge, so the arrows change while the user drags.
                    mPosition = position;
                    // With more than 2 pages only the edge arrow is hidden at either end and both
                    // are shown in between: at position 2 of 3 the right arrow goes away.
                    if (mPagerAdapter.getCount() > 2) {

                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                        } else if (position >= mPagerAdapter.getCount() - 1) {
                            mRightPagerArrow.setVisibility(View.GONE);
                        } else {
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }
                    } else if (mPagerAdapter.getCount() == 2) {

                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }
                        if (position == 1) {
                            mRightPagerArrow.setVisibility(View.GONE);
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                        }
                    } else if (mPagerAdapter.getCount() == 1) {
                        mLeftPagerArrow.setVisibility(View.GONE);
                        mRightPagerArrow.setVisibility(View.GONE);
                    }
                    // Same counter as in expandQR: position 0 of 3 pages shows page 1 of 3.
                    mTxtxOfx.setText(getString(R.string.v3_pass_counter, (position + 1), mPagerAdapter.getCount()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int pos) {

                }
            });
        }
        // The photo pager gets the stored user photo, which may be null when no photo is present.
        if (mUsePhoto) {
            miniPhoto.setVisibility(View.VISIBLE);
            mPhotoPagerAdapter = new V3_PhotoViewPagerAdapter(
                    getChildFragmentManager(), TallatoSDK.SDKUtility.getUserPhoto());
            mPhotoViewPager.setAdapter(mPhotoPagerAdapter);
        }
    }

    /**
     * The header center shows one of three things: origin and destination, the single venue of the
     * passes, or the fixed header text; Builder.build rejects asking for both the venue and origin
     * and destination.
     */
    private void checkIfShouldShowOriginAndDestination() {
        if (mDisplayOriginAndDestination) {
            mTxtOrigin.setVisibility(View.VISIBLE);
            mTxtDestination.setVisibility(View.VISIBLE);
            mTxtHeaderCenter.setVisibility(View.GONE);
            setOriginAndDestination();
        } else {
            /*
             *   IF DEV SET IT TO USE VENUE NAME
             */
            if (mCenterTextAsVenue) {
                mTxtOrigin.setVisibility(View.GONE);
                mTxtDestination.setVisibility(View.GONE);
                mTxtHeaderCenter.setVisibility(View.VISIBLE);
                mTxtHeaderCenter.setText(V3VenueHelper.getSingleVenue(mPasses));
            } else {
                mTxtOrigin.setVisibility(View.GONE);
                mTxtDestination.setVisibility(View.GONE);
                mTxtHeaderCenter.setVisibility(View.VISIBLE);
                mTxtHeaderCenter.setText(mCenterHeaderText);
            }

        }
    }

    /**
     * Loads the font from the app's assets on every call and applies it to all header, label,
     * footer and action texts.
     */
    private void setTypeFaces() {
        Resources res = this.getResources();
        AssetManager assetManager = res.getAssets();
        Typeface typeface = Typeface.createFromAsset(assetManager, "gothamblack.ttf");
        mTxtDestination.setTypeface(typeface);
        mTxtOrigin.setTypeface(typeface);
        mTxtHeaderCenter.setTypeface(typeface);
        mTxtPassLabel.setTypeface(typeface);
        mTxtFooterTop.setTypeface(typeface);
        mTxtFooterBottom.setTypeface(typeface);
        showCode.setTypeface(typeface);
        showPhoto.setTypeface(typeface);

    }

    /**
     * Both names are read from the passes by the venue helper.
     */
    private void setOriginAndDestination() {
        mTxtOrigin.setText(V3VenueHelper.getOrigin(mPasses));
        mTxtDestination.setText(V3VenueHelper.getDestination(mPasses));
    }

    /**
     * The bottom text comes from the static footerBottomText when set, otherwise the layout's own
     * text stays; turning the option off hides only the bottom line.
     */
    private void checkIfFooterBottomTextEnabled() {
        if (mShowBottomText) {
            Timber.tag(TAG).d("mShowBottomtext == true");
            mTxtFooterTop.setVisibility(View.VISIBLE);

            if (V3ViewImpl.footerBottomText != null) {
                mTxtFooterBottom.setText(V3ViewImpl.footerBottomText);
            }
            mTxtFooterBottom.setVisibility(View.VISIBLE);
        } else {
            Timber.tag(TAG).d("mShowBottomtext == false");
            mTxtFooterBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.tag(TAG).d("onDestroyView() called");
    }

    /**
     * The splash is shown first so the pass stays covered until hideSplashScreen runs; the bus is
     * registered before checkQrTimer posts its first refresh so this fragment receives it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.tag(TAG).d("onResume()");
        mPreactivationSplash.setVisibility(View.VISIBLE);
        eventBus.register(this);
        presenter.checkForFraud(getActivity());
        Timber.tag(TAG).d("checkForFraud() called with: presenter");
        presenter.insertOrUpdateLastAccessTime(getActivity());
        // Passes this fragment in as the listener so the presenter's check can lead to the
        // activation warning or to an error code.
        presenter.checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(), this);
        setUpViews();
        checkQrTimer();
    }

    /**
     * Covers the pass with the splash, stops the bus and the refresh timer, cancels the
     * presenter's expiry task and closes an open activation warning, so nothing fires while the
     * fragment is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        Timber.tag(TAG).d("onPause() called");
        mPreactivationSplash.setVisibility(View.VISIBLE);

        eventBus.unregister(this);
        if (mQrTimestampRefreshTimer != null) {
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer.purge();
            // a cancelled timer cannot be reused, let checkQrTimer() create a new one on resume
            mQrTimestampRefreshTimer = null;
        }
        presenter.insertOrUpdateLastAccessTime(getActivity());
        presenter.cancleExpireTask();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }

    @Override
    public V3PresenterImpl createPresenter() {
        return new V3PresenterImpl();
    }

    @Override
    public void updatePasses(Passes passes) {
        Timber.tag(TAG).d("updatePasses() called. updating passes");
        mPasses = passes;
    }

    /**
     * Asks the rider to confirm activation, showing when it will end: PASS_BASED uses the pass
     * expiration time, RIDE_BASED the display duration; with any other type the calendar stays
     * null and String.format inserts the word null.
     */
    @Override
    public void showActivationWarning() {
        String message = "";
        Calendar calendarBeingUsed = null;
        mPreactivationSplash.setVisibility(View.VISIBLE);
        if (mExpirationTypeToDisplay == PASS_BASED) {
            calendarBeingUsed = presenter.getExpirationTime(mPasses, currentTime);
        } else if (mExpirationTypeToDisplay == RIDE_BASED) {
            calendarBeingUsed = presenter.getDisplayDuration(mPasses, currentTime);
        }
        // The word from the resources is wrapped in single quotes so SimpleDateFormat prints it
        // literally, for example LLL d, yyyy 'at' h:mma.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mDateFormat +
                " '" + getResources().getString(R.string.v3_date_time_format_at) + "' " + mTimeFormat);
        String messageToDisplayWithExpirationDate = null;
        if (calendarBeingUsed != null) {
            messageToDisplayWithExpirationDate = simpleDateFormat.format(calendarBeingUsed.getTime());
        }
        // A single pass and several passes use different warning strings.
        if (mPasses.getPasses().size() == 1) {
            message =
                    String.format(getResources().getString(R.string.v3_popup_activation_warning_single_pass),
                            messageToDisplayWithExpirationDate);
        } else {
            message =
                    String.format(getResources().getString(R.string.v3_popup_activation_warning_multiple_passes),
                            messageToDisplayWithExpirationDate);
        }

        // The dialog cannot be cancelled, so the rider must answer: yes re-checks that the passes
        // may be shown and then activates them with this fragment as the listener, no finishes the
        // host activity.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.warning_alert)
                .setTitle(mActivationWarningTitle)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.v3_popup_yes),
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (presenter.checkIfPassCanBeDisplayed(mPasses, mPassesList, getActivity(), currentTime, getActivity())){
                                    presenter.activatePasses(getActivity(),
                                            currentTime, mPasses, "Loading Message", V3ViewImpl.this);
                                }

                            }
                        })
                .setNegativeButton(getResources().getString(R.string.v3_popup_no),
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();

                            }
                        })
                .setCancelable(false)
                .show();
    }

    /**
     * Reapplies the body bitmap and toggles its visibility before starting the animation, then
     * fills the footer and slides the splash away.
     */
    @Override
    public void hideSplashScreen() {
        mBodySurfaceView.setBitmap(mV3Bitmap);
        mBodySurfaceView.setVisibility(View.GONE);
        mBodySurfaceView.setVisibility(View.VISIBLE);
        mBodySurfaceView.startAnimation();
        slideSplashScreenDown();
        mPreactivationSplash.setVisibility(View.GONE);
    }

    /**
     * PASS_BASED fills the footer only when it is still empty; RIDE_BASED uses the duration expiry
     * of the weighted pass event and needs that event to exist; other cases leave the footer as it
     * is and log.
     */
    private void slideSplashScreenDown() {
        if (mExpirationTypeToDisplay == PASS_BASED) {
            if (mTxtFooterTop.getText().equals("") || mTxtFooterTop.getText() == null) {
                Calendar expirationDate = presenter.getExpirationTime(mPasses, currentTime);
                setFooterText(presenter.formatDateAndTime(expirationDate, mDateFormat, mTimeFormat));
            }
        } else if (mExpirationTypeToDisplay == RIDE_BASED && mPasses.getWeightedPassEvent() != null) {
            setFooterText(presenter.formatDateAndTime(mPasses.getWeightedPassEvent().getDurationExpirationCalendarObj(), mDateFormat, mTimeFormat));
        } else {
            Timber.e("UNABLE TO GET EXPIRATION DATE TO DISPLAY");
        }

        // The exit animation runs on the splash just before hideSplashScreen sets it to GONE.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        mPreactivationSplash.startAnimation(anim);
        accessibility();
    }

    /**
     * Copies each visible text into its content description and speaks one summary, for example
     * the prefix string, then origin, " to ", destination, the pass labels and "expires" with the
     * footer text.
     */
    private void accessibility() {
        mTxtOrigin.setContentDescription(mTxtOrigin.getText());
        mTxtDestination.setContentDescription(mTxtDestination.getText());
        mTxtHeaderCenter.setContentDescription(mTxtHeaderCenter.getText());
        mTxtPassLabel.setContentDescription(mTxtPassLabel.getText());
        mTxtFooterTop.setContentDescription("expires " + mTxtFooterTop.getText());
        if (mDisplayOriginAndDestination) {

            String Accessibility = getResources().getString(R.string.v3_accessibility_voonly) + mTxtOrigin.getText().toString() + " to " + mTxtDestination.getText().toString() + mTxtPassLabel.getText().toString()
                    + "expires " + mTxtFooterTop.getText().toString();
            view.announceForAccessibility(Accessibility);

        } else {
            String Accessibility = getResources().getString(R.string.v3_accessibility_voonly) + mTxtHeaderCenter.getText().toString() + mTxtPassLabel.getText().toString()
                    + "expires " + mTxtFooterTop.getText().toString();
            view.announceForAccessibility(Accessibility);

        }

    }

    /**
     * Uses the code of the first error in the response; if the errors cannot be read or the list
     * is empty, the exception is caught and code 101, the API error, is used instead.
     */
    @Override
    public void onErroneousResponse(JsonResponse response) {
        Timber.tag(TAG).d("onErroneousResponse() called with: " + "response = [" + response.toString() + "]");
        BMErrors errors = new BMErrors(response);
        try {
            String message = TallatoSDK.ResponseCode.getResultMessage(errors.getErrors().get(0).getCode());
            Timber.tag(TAG).d(message);
            int code = errors.getErrors().get(0).getCode();
            handleResponseCode(code);
        } catch (Exception e) {
            handleResponseCode(101);
        }
    }

    /**
     * Stores the activation result, rebuilds the card from the updated passes, starts the display
     * duration timer from currentTime and then asks the presenter to hide the splash.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        Timber.tag(TAG).d("onSuccessfulResponse() called with: " + "response = [" + response.toString() + "]");
        presenter.updateDatabaseWithResponseFromJson(getActivity(), mPasses, response);
        setUpViews();
        Timber.tag(TAG).d("currentTime = " + currentTime.toString());
        presenter.setUpDisplayDurationTimer(mPasses, currentTime);
        presenter.prepareToHideSplash();
    }

    /**
     * Code -1 restarts the pass check; each known error code opens a dialog whose OK finishes the
     * activity, some codes also bring back the splash to hide the pass, and 122 logs the user out
     * first; unknown codes are only logged.
     */
    @Override
    public void handleResponseCode(int responseCode) {
        switch (responseCode) {
            case -1:
                Timber.tag(TAG).d("handleResponseCode() SUCCESS");
                presenter.checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(), this);
                break;

            case 104:
                Timber.tag(TAG).d("handleResponseCode() NO_PASS_SPECIFIED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_no_pass_specified);
                break;

            case 102:
                Timber.tag(TAG).d("handleResponseCode() UNEXPECTED_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_unexpected_error);
                break;

            case 101:
                Timber.tag(TAG).d("handleResponseCode() API_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_api_error);
                break;

            case 120:
                Timber.tag(TAG).d("handleResponseCode() V3_DISPLAY_DURATION_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_display_duration_expired);
                break;

            case 127:
                Timber.tag(TAG).d("handleResponseCode() PHOTO_STATUS_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_photo_requirement_not_met);
                break;

            case 119:
                Timber.tag(TAG).d("handleResponseCode: No EVENT SPECIFIED");
                showErrorDialog(R.string.v3_popup_no_event_specified);
                Timber.tag(TAG).e("handleResponseCode() default");
                break;

            case 113:
                Timber.tag(TAG).d("handleResponseCode() PASS_EXPIRED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_expired);
                break;
            case 50130:
                Timber.tag(TAG).d("handleResponseCode() PHOTO_STATUS_ERROR");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_photo_status_rejected);
                break;
            case 121:
                Timber.tag(TAG).d("handleResponseCode() PASS_REQUIRED_ENABLER_MISSING");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);
                break;
            case 130:
                Timber.tag(TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;
            case 50203:
                Timber.tag(TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION_API");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;
            case 122:
                Timber.tag(TAG).d("handleResponseCode() TIME_INCONSISTENCY_DETECTED");
                TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                TallatoSDK.logout(getActivity());
                showErrorDialog(R.string.v3_popup_time_inconsistancy);
                break;

            default:
                Timber.tag(TAG).e("handleResponseCode() default");
        }
    }

    /**
     * Messages that come as text rather than codes use the same finishing error dialog.
     */
    @Override
    public void handleResponseMessage(String message) {
        showErrorDialog(message);
    }

    /**
     * Only one button is offered and it finishes the host activity, so every error ends the pass
     * screen; non-cancelable means back and outside taps do not dismiss it.
     */
    protected void showErrorDialog(int errorMessage) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(errorMessage)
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
     * Same dialog as the resource version, with a text message.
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
                        getActivity().finish();
                    }
                })
                .show()
                .setCancelable(false);
    }

    @Override
    public V3PresenterImpl getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(V3PresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is cleared only when the fragment is destroyed, not on pause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public void setMvpView(V3View mvpView) {

    }

    /**
     * Runs on the Timer's own thread; it only hands the refresh to mHandler, because Otto's
     * default bus accepts posts only from the main thread.
     */
    private static class qrRefreshTask extends TimerTask {

        @Override
        public void run() {
            mHandler.post(qrRefreshRunnable);
        }

        @Override
        public boolean cancel() {
            Timber.tag(TAG).d("cancel() called for TimerTask");
            return super.cancel();
        }
    }

    /**
     *   Posts a MiniQrClickEvent over the bus so the QR code gets refreshed.
     */
    private static final Runnable qrRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.tag(TAG).d("qrRefreshRunnable run() called, sending MiniQrClickEvent over eventBus");
            eventBus.post(new MiniQrClickEvent());
        }
    };

    /**
     * Builder mImplentation for the V3View impl class
     */
    public static class Builder {
        private final Context ctx;
        /**
         * Starts as an empty list, and an empty list makes the fragment show the no-pass dialog in
         * onCreate.
         */
        private ArrayList<Pass> passes = new ArrayList<Pass>();
        private String headerText;
        private String darkerColor;
        private String lighterColor;
        private String onTouchColor;
        private String backgroundColor;
        private boolean showBottomText = true;
        private boolean useIATA;
        /**
         * True by default, so the four custom colors are only required when this is turned off.
         */
        private boolean useColorsFromV3 = true;
        private String title;
        private String dateFormat = "LLL d, yyyy";
        private String timeFormat = "h:mm:ssa";
        private boolean useQrCode = true;
        private boolean showOriginAndDestination = true;
        private boolean useParentLabels = false;
        private int expirationTypeToDisplay = RIDE_BASED;
        private boolean usePhoto = false;
        private boolean centerTextAsVenue = false;
        private boolean numericQtyForSinglePass = true;
        private String numericQtySuffix = "";

        public Builder(Context ctx) {
            this.ctx = ctx;
        }

        public Builder setPasses(ArrayList<Pass> passes) {
            this.passes = passes;
            return this;
        }

        public Builder setDarkerColor(String darkerColor) {
            this.darkerColor = darkerColor;
            return this;
        }

        public Builder setLigterColor(String lighterColor) {
            this.lighterColor = lighterColor;
            return this;
        }

        public Builder setOnTouchColor(String onTouchColor) {
            this.onTouchColor = onTouchColor;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setShowBottomText(boolean b) {
            this.showBottomText = b;
            return this;
        }

        public Builder setUseColorsFromV3(boolean b) {
            this.useColorsFromV3 = b;
            return this;
        }

        public Builder setActivationWarningTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        public Builder setTimeFormat(String timeFormat) {
            this.timeFormat = timeFormat;
            return this;
        }

        public Builder setUseQrCode(boolean useQrCode) {
            this.useQrCode = useQrCode;
            return this;
        }

        public Builder setUseIATA(boolean useIATA) {
            this.useIATA = useIATA;
            return this;
        }

        public Builder setSingleHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public Builder setShowOriginAndDestination(boolean b) {
            this.showOriginAndDestination = b;
            return this;
        }

        public Builder setUseParentLabels(boolean useParentLabels) {
            this.useParentLabels = useParentLabels;
            return this;
        }

        /**
         * RIDE_BASED = 1 to show time based on passes first event duration. PASS_BASED = 2 to show
         * time from the pass expiration date.
         *
         * @param expirationTypeToDisplay
         * @return
         */
        public Builder setExpirationTypeToDisplay(int expirationTypeToDisplay) {
            this.expirationTypeToDisplay = expirationTypeToDisplay;
            return this;
        }

        /**
         * Writes the static field at once instead of storing it in the builder, so it also affects
         * fragments already built.
         */
        public Builder setFooterBottomText(String footerTextV3) {
            V3ViewImpl.footerBottomText = footerTextV3;
            return this;
        }

        public Builder setFooterTopText(boolean footerTopText) {
            return this;
        }

        public Builder setUsePhoto(boolean usePhoto) {
            this.usePhoto = usePhoto;
            return this;
        }

        public Builder setCenterHeaderTextAsVenue(boolean centerTextAsVenue) {
            this.centerTextAsVenue = centerTextAsVenue;
            return this;
        }
        public Builder setShowNumericQtyForSinglePass(boolean choice) {
            this.numericQtyForSinglePass = choice;
            return this;
        }
        public Builder setNumericQtySuffix(String suffix) {
            this.numericQtySuffix = suffix;
            return this;
        }

        /**
         * Build it
         */
        public V3ViewImpl build() {
            V3ViewImpl v3viewImplementation = V3ViewImpl.newInstanceFromBuilder(passes,
                    showBottomText, lighterColor, darkerColor, onTouchColor, backgroundColor,
                    useIATA, useColorsFromV3, title, showOriginAndDestination, dateFormat,
                    timeFormat, useQrCode, headerText, useParentLabels, expirationTypeToDisplay,
                    usePhoto, centerTextAsVenue,numericQtyForSinglePass, numericQtySuffix);

            Objects.requireNonNull(passes, "Passes can not be null");
            if (!useColorsFromV3) {
                Objects.requireNonNull(lighterColor,
                        "make sure to set a lighter color when you dont use colors from V3");
                Objects.requireNonNull(darkerColor,
                        "make sure to set a darker color when you dont use colors from V3");
                Objects.requireNonNull(onTouchColor,
                        "make sure to set an onTouch color when you dont use colors from V3");
                Objects.requireNonNull(backgroundColor,
                        "make sure to set a background color when you dont use colors from V3");
            }

            Objects.requireNonNull(title,
                    "The title used in the activation warning cannont be null; typically "
                            + "it is the name of the Transit Organization");
            if (!showOriginAndDestination && !centerTextAsVenue) {
                Objects.requireNonNull(headerText,
                        "If you dont want to show the origin and destination or a venue, you must setSingleHeaderText() to a value other then null");
            }
            // A missing user photo is only logged; setUpViews later hides the photo controls.
            if (usePhoto && (TallatoSDK.SDKUtility.getUserPhoto() == null)) {
                Timber.tag(TAG).e("No User Photo is present");
            }
            if (centerTextAsVenue && headerText != null){
                Timber.tag(TAG).e("you should choose to use venue name as center header text OR " +
                        "set the header text yourself with setSingleHeaderText()");
            }
            // showOriginAndDestination defaults to true, so choosing the venue also requires
            // setShowOriginAndDestination(false).
            if (centerTextAsVenue && showOriginAndDestination){
                throw new RuntimeException("Pick either to display a single venue OR an origin " +
                        "destination pair in the center header text field");
            }

            return v3viewImplementation;
        }
    }

    /**
     * Argument keys shared by newInstanceFromBuilder and onCreate; the two must use the same key
     * for each option, and ARG_USE_VIEW_PAGER carries the IATA flag.
     */
    private static String ARG_PASSES_ARRAY = "PASSES";
    private static String ARG_SHOW_BOTTOM_TEXT = "SHOWBOTTOMTEXT";
    private static String ARG_LIGHTER_COLOR = "LIGHTERCOLOR";
    private static String ARG_DARKER_COLOR = "DARKERCOLOR";
    private static String ARG_USE_VIEW_PAGER = "USEVIEWPAGER";
    private static String ARG_TOUCH_COLOR = "TOUCHCOLOR";
    private static String ARG_BACKGROUND_COLOR = "BACKGROUNDCOLOR";
    private static String ARG_USE_COLORS_FROM_V3 = "USECOLORSFROMV3";
    private static String ARG_ACTIVATION_WARNING_TITLE = "ACTIVATIONWARNINGTITLE";
    private static String ARG_DISPLAY_ORIGIN_AND_DESTINATION = "DISPLAYORIGINANDDESTINATION";
    private static String ARG_DATE_FORMAT = "DATEFORMAT";
    private static String ARG_TIME_FORMAT = "TIMEFORMAT";
    private static String ARG_USE_QR_CODE = "USEQRCODE";
    private static String ARG_HEADER_TEXT = "HEADERTEXT";
    private static String ARG_USE_PARENT_LABELS = "USEPARENTLABELS";
    private static String ARG_EXPIRATION_TYPE_TO_DISPLAY = "EXPIRATIONTYPETODISPLAY";
    private static String ARG_USE_PHOTO = "USEPHOTO";
    private static String ARG_CENTER_TEXT_AS_VENUE= "CENTERTEXTASVENUE";
    private static String ARG_NUMERIC_QTY_FOR_PASSES = "NUMERICQTYFORPASSES";
    private static String ARG_NUMERIC_QTY_SUFFIX = "NUMERICQTYUFFIX";
}
