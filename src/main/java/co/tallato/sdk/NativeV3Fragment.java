/*
 * Runs the pass screen: a fragment that shows the passes handed to it as an animated header, body
 * and footer, with photo, barcode-carousel and data-screen panels that can expand over the body.
 * Lifecycle callbacks drive the presenter: view creation requests formats, the photo and the
 * barcode size, resume runs the validation, fraud and activation checks, and pause cancels its
 * timer tasks. The overridden View methods fill the texts, colours, barcodes and dialogs. Which
 * panel is open is held in the expanded* flags, which the showHide* methods and close buttons
 * change. Barcode bitmaps are built in a post on imageButtonQrCode and handed to QrAdapter, and a
 * data observer and a scroll listener keep the carousel arrows in step. Activation results leave
 * as local broadcasts with the action TicketActivationEvent.
 */
package co.tallato.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.mvp.MvpFragment;
import co.tallato.widgets.IndefinitePagerIndicator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import me.grantland.widget.AutofitHelper;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class NativeV3Fragment
        extends MvpFragment<NativeV3.View, NativeV3.Presenter>
        implements NativeV3.View {

    static {
        // Puts the BouncyCastle provider from the spongycastle package at preference position 1,
        // ahead of the platform providers. This runs once per class load, so from then on JCA
        // lookups anywhere in the process that don't name a provider try it first.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Bundle key that newInstance writes the pass list under and onCreate reads it back from.
     */
    private static final String EXTRA_PASSES = "PASSES";

    /**
     * Indexes into the list returned by v3.getColors(). setupBodySurfaceView always reads 3 and 0,
     * while the header and footer read 5, 2, 4 and 1 only when no indicator colour overrides them.
     * A list too short for the index that is read makes List.get throw.
     */
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;

    /**
     * Kept as fields so setTheSameSize can listen to one header side and switch off the other
     * side's autofit.
     */
    AutofitHelper autofitHelperLeft;
    AutofitHelper autofitHelperright;

    /**
     * One slot for whichever modal dialog is showing. Every method that builds a dialog first
     * dismisses the one held here, so two of these dialogs never stack.
     */
    MaterialDialog passActivationDialog;

    PercentRelativeLayout percentRelativeLayout;

    LinearLayout linearLayoutHeader;
    TextView textViewHeaderLeft;
    TextView textViewHeaderCenter;
    TextView textViewHeaderRight;
    NativeV3HeaderSurfaceView headerSurfaceView;

    NativeV3BodySurfaceView bodySurfaceView;
    FrameLayout frameLayoutContainer;
    RelativeLayout relativeLayoutContent;
    ImageButton imageButtonPhoto;
    ImageButton imageButtonQrCode;
    ImageButton imageButtonShowData;
    TextView textViewShowPhoto;
    TextView textViewShowCode;
    TextView indicatorText;

    View viewHeaderDivider;
    TextView textViewLabel;
    TextView textViewMoreInformation;

    View viewFooterDivider;
    NativeV3FooterSurfaceView footerSurfaceView;
    TextView textViewFooterTop;
    TextView textViewFooterBottom;

    RelativeLayout relativeLayoutOverlay;
    /**
     * Lazy cache that only getV3Conf fills. The three setup*SurfaceView methods resolve their own
     * local copy through NativeV3Helper.getV3 instead of reading it.
     */
    NativeV3Configuration nativeV3Configuration;
    ProgressBar progressBar;

    FrameLayout qrListLayout;
    RecyclerView qrRecyclerView;
    Button buttonClose;
    TextView textViewPhotoStatus;
    TextView textViewUserName;
    ImageView qrRight;
    ImageView qrLeft;

    FrameLayout dataScreenLayout;
    RecyclerView dataScreenRecyclerView;
    Button buttonCloseDataScreen;
    ImageView dataRight;
    ImageView dataLeft;

    private IndefinitePagerIndicator indefinitePagerIndicator;

    private QrAdapter qrAdapter;
    private DataAdapter dataAdapter;

    /**
     * onCreate replaces this with the list from the arguments. getParcelableArrayList returns null
     * when the key is absent, which is why onCreate checks for null before using the list.
     */
    private List<Pass> passes = new ArrayList<>();

    private boolean isBarcodeSizeLarge;
    /**
     * Becomes true only once setUserPhoto decodes a non-empty photo. The panel methods touch the
     * photo views only while it is true, and the default "Photo ID" screen opens only when it is
     * set.
     */
    private boolean isUserPhotoAvailable;
    /**
     * These three flags record which panel is open. showHide* flips them after calling expand or
     * shrink, and the close buttons set them to false.
     */
    private boolean expandedPhoto;
    private boolean expandedQr;
    private boolean expandedDataScreen = false;
    /**
     * Becomes true only when showDataScreen gets a non-empty list. Until then the default "Data
     * Screen" choice does nothing.
     */
    private boolean isDataScreenEnabled;

    /**
     * Status text from the most recent setUserPhoto. expandPhoto switches on it to pick the tint
     * behind the enlarged photo.
     */
    private String photoStatus = null;

    /**
     * Passes travel in the fragment arguments, so they are still there when the framework
     * recreates the fragment and onCreate runs again.
     */
    static NativeV3Fragment newInstance(ArrayList<Pass> passes) {
        NativeV3Fragment nativeV3Fragment = new NativeV3Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_PASSES, passes);
        nativeV3Fragment.setArguments(bundle);
        return nativeV3Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null only when the fragment was built without newInstance. In that
        // case passes keeps its empty list.
        if (getArguments() != null) {
            passes = getArguments().getParcelableArrayList(EXTRA_PASSES);
        }
        // Brightness is forced up only when NativeV3Helper finds no deep-link pass in the list.
        // This runs in onCreate, so it needs getActivity() to be attached already.
        if (passes != null && !NativeV3Helper.hasDeepLinkPasses(passes)) {
            setScreenBrightness();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_native_v3, container, false);
        // The order matters. setupViews binds every field, and it also builds both carousels. The
        // typeface, autofit and listener steps that follow dereference those fields and would
        // throw NullPointerException if they ran first.
        setupViews(fragmentView);
        setupViewTypeFaces();
        setupViewAutofitHelper();
        setupViewOnClickListener();
        return fragmentView;
    }

    @Override
    public void setDefaultActiveTicketScreen(String defaultActiveTicketScreen) {
        // The Handler is tied to the looper of the calling thread, and the work runs 50 ms later.
        // expandPhoto and expandDataScreen size themselves from bodySurfaceView.getHeight(), which
        // stays 0 until layout has happened. A null screen name does nothing.
        new Handler().postDelayed(() -> {
            if (defaultActiveTicketScreen == null) {
                return;
            }
            // Maps the configured name to an action. For example "Photo ID" gives 1, which opens
            // the photo only if one is available. "V3 Screen" gives 3 and any unknown name leaves
            // -1, and both fall to default, leaving the screen as it is. The String switch uses
            // equals, so matching is case-sensitive.
            int action = -1;
            switch (defaultActiveTicketScreen) {
                case "QR Code":
                    action = 0;
                    break;
                case "Photo ID":
                    action = 1;
                    break;
                case "Data Screen":
                    action = 2;
                    break;
                case "V3 Screen":
                    action = 3;
                    break;
                default:
                    break;
            }
            switch (action) {
                case 0: // QrCode
                    // The QR panel opens only when barcode validation or QR use is on. expandQr
                    // does not set expandedQr itself, so it is set here to make the next
                    // showHideQr a shrink.
                    if (presenter.isProductBarcodeValidationEnabled() || presenter.isUsingQrCode()) {
                        expandQr();
                        expandedQr = true;
                    }
                    break;
                case 1: // Photo
                    if (isUserPhotoAvailable) {
                        expandPhoto();
                        expandedPhoto = true;
                    }
                    break;
                case 2: // Data Screen
                    if (isDataScreenEnabled) {
                        expandDataScreen();
                    }
                    break;
                default:
            }
        }, 50);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter can still be null here if the fragment is destroyed before one was created, so
        // cleanUp is skipped in that case.
        if (presenter != null) {
            presenter.cleanUp();
        }
    }

    @Override
    public void setMvpView(NativeV3.View mvpView) {
        // Currently nothing to be done here.
    }

    @Override
    public NativeV3.Presenter createPresenter() {
        // The presenter gets the application, the activity, the pass list and the configuration
        // that NativeV3Helper.getV3 picks from getConf for these passes. It therefore needs an
        // attached activity of type V3_Activity.
        return new NativeV3.Presenter(
                getActivity().getApplication(),
                getActivity(),
                passes,
                NativeV3Helper.getV3(getConf(), passes));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These requests run only after onCreateView has bound every view field, so any result
        // that reaches this fragment's view methods, such as setUserPhoto or setBarcodeSizeLarge,
        // finds its views ready.
        presenter.getDateFormat();
        presenter.getTimeFormat();
        presenter.getUserPhotoData();
        presenter.getBarcodeSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. If the passes disagree on barcode validation, only the error
        // dialog is shown. Otherwise, and only when checkForFraud returns true, the access time is
        // recorded before activation is checked, so a passed activation check always follows a
        // fresh timestamp.
        if (!presenter.checkIfProductHasSameBarcodeValidation()) {
            showBarcodeValidationErrorDialog();
        } else if (presenter.checkForFraud()) {
            presenter.updateLastAccessTime();
            presenter.checkIfPassesRequireActivationDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the presenter's expiry, QR refresh, indicator and current-time timers so none of
        // them keep running while the screen is paused.
        presenter.cancelPassExpiryTask();
        presenter.cancelRefreshQrTask();
        presenter.cancelIndicatorTask();
        presenter.cancelCurrentAndRemainingTimerTask();
    }

    /**
     * Binds every widget once per view creation. The two setup calls at the end need the carousel,
     * arrow and indicator views bound above them.
     */
    private void setupViews(View view) {
        percentRelativeLayout = view.findViewById(R.id.percentRelativeLayout);
        headerSurfaceView = view.findViewById(R.id.headerSurfaceView);
        linearLayoutHeader = view.findViewById(R.id.linearLayoutHeader);
        textViewHeaderLeft = view.findViewById(R.id.textViewHeaderLeft);
        textViewHeaderCenter = view.findViewById(R.id.textViewHeaderCenter);
        textViewHeaderRight = view.findViewById(R.id.textViewHeaderRight);
        bodySurfaceView = view.findViewById(R.id.bodySurfaceView);
        frameLayoutContainer = view.findViewById(R.id.frameLayoutContainer);
        relativeLayoutContent = view.findViewById(R.id.relativeLayoutContent);
        viewHeaderDivider = view.findViewById(R.id.viewHeaderDivider);
        textViewLabel = view.findViewById(R.id.textViewLabel);
        imageButtonPhoto = view.findViewById(R.id.imageButtonPhoto);
        textViewShowPhoto = view.findViewById(R.id.textViewShowPhoto);
        textViewShowCode = view.findViewById(R.id.textViewShowCode);
        imageButtonQrCode = view.findViewById(R.id.imageButtonQrCode);
        imageButtonShowData = view.findViewById(R.id.imageButtonShowData);
        textViewMoreInformation = view.findViewById(R.id.moreInformation);
        viewFooterDivider = view.findViewById(R.id.viewFooterDivider);

        qrListLayout = view.findViewById(R.id.qrListContent);
        qrRecyclerView = view.findViewById(R.id.recyclerView);
        buttonClose = view.findViewById(R.id.buttonClose);

        footerSurfaceView = view.findViewById(R.id.footerSurfaceView);
        textViewFooterTop = view.findViewById(R.id.textViewFooterTop);
        indicatorText = view.findViewById(R.id.indicator_text);
        textViewFooterBottom = view.findViewById(R.id.textViewFooterBottom);
        relativeLayoutOverlay = view.findViewById(R.id.relativeLayoutOverlay);
        progressBar = view.findViewById(R.id.progressBar);
        textViewPhotoStatus = view.findViewById(R.id.textViewPhotoStatus);
        textViewUserName = view.findViewById(R.id.textViewUserName);
        qrRight = view.findViewById(R.id.qr_right_button);
        qrLeft = view.findViewById(R.id.qr_left_button);

        dataScreenLayout = view.findViewById(R.id.dataScreenContent);
        dataScreenRecyclerView = view.findViewById(R.id.recyclerViewDataScreen);
        buttonCloseDataScreen = view.findViewById(R.id.buttonCloseDataScreen);
        dataRight = view.findViewById(R.id.rightButtonDataScreen);
        dataLeft = view.findViewById(R.id.leftButtonDataScreen);
        indefinitePagerIndicator = view.findViewById(R.id.pagerIndicator);

        setupQrList();
        setupDataScreen();
    }

    private void setupViewTypeFaces() {
        // One typeface is loaded from the app assets and shared by every header, label, footer,
        // indicator and caption text view.
        Typeface gothamBlackTypeFace = Typeface.createFromAsset(
                getResources().getAssets(),
                "gothamblack.ttf");
        textViewHeaderLeft.setTypeface(gothamBlackTypeFace);
        textViewHeaderCenter.setTypeface(gothamBlackTypeFace);
        textViewHeaderRight.setTypeface(gothamBlackTypeFace);
        textViewLabel.setTypeface(gothamBlackTypeFace);
        textViewFooterTop.setTypeface(gothamBlackTypeFace);
        indicatorText.setTypeface(gothamBlackTypeFace);
        textViewFooterBottom.setTypeface(gothamBlackTypeFace);
        textViewShowCode.setTypeface(gothamBlackTypeFace);
        textViewShowPhoto.setTypeface(gothamBlackTypeFace);
    }

    private void setupViewAutofitHelper() {
        // Only the left and right helpers are kept, because setTheSameSize links those two. The
        // other helpers are made and left to act on their own.
        autofitHelperLeft = AutofitHelper.create(textViewHeaderLeft);
        autofitHelperright = AutofitHelper.create(textViewHeaderRight);

        AutofitHelper.create(textViewHeaderCenter);
        AutofitHelper.create(textViewLabel);
        AutofitHelper.create(textViewFooterTop);
        AutofitHelper.create(indicatorText);
        AutofitHelper.create(textViewFooterBottom);
        AutofitHelper.create(textViewShowCode);
        AutofitHelper.create(textViewShowPhoto);
    }

    public Conf getConf() {
        // Casts the host to V3_Activity and loads the configuration again on every call. Callers
        // such as getBarcodePhysicalSize and the adapters therefore reload it each time they run.
        return ((V3_Activity) getActivity()).loadConf();
    }

    private void setupQrList() {
        // Horizontal list with a PagerSnapHelper, so scrolling stops with one barcode per page.
        // Both arrows start invisible, and updateIndicators reveals them only when there is more
        // than one page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        qrRecyclerView.setLayoutManager(layoutManager);
        qrRecyclerView.setHasFixedSize(true);

        qrAdapter = new QrAdapter();
        qrRecyclerView.setAdapter(qrAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(qrRecyclerView);

        qrLeft.setVisibility(View.INVISIBLE);
        qrRight.setVisibility(View.INVISIBLE);

        // setQrModels ends in notifyDataSetChanged, which fires onChanged. With zero or one model
        // both arrows stay hidden. With more, updateIndicators(0) is posted so it runs after the
        // RecyclerView has taken in the change. For example, three models leave left hidden and
        // right shown.
        qrAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (qrAdapter.getItemCount() <= 1) {
                    qrLeft.setVisibility(View.INVISIBLE);
                    qrRight.setVisibility(View.INVISIBLE);
                } else {
                    qrRecyclerView.post(() -> updateIndicators(0));
                }
            }
        });

        qrRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Arrows are updated only when a fling or drag settles. If no item is fully
                    // visible the layout manager returns -1, which updateIndicators treats as a
                    // middle page and so shows both arrows when the list is non-empty.
                    updateIndicators(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });

        // Each arrow aims one page past the fully visible one. safeScrollQr drops targets outside
        // 0..count-1, so right on the last page or left on the first does nothing, and so does a
        // -1 start plus one landing on 0 only when that is valid.
        qrRight.setOnClickListener(v -> safeScrollQr(layoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        qrLeft.setOnClickListener(v -> safeScrollQr(layoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    private void setupDataScreen() {
        // Same paging setup as setupQrList, but for the data pages. The observer here posts the
        // currently visible position rather than 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        dataScreenRecyclerView.setLayoutManager(layoutManager);
        dataScreenRecyclerView.setHasFixedSize(true);

        dataAdapter = new DataAdapter();
        dataScreenRecyclerView.setAdapter(dataAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(dataScreenRecyclerView);

        dataLeft.setVisibility(View.INVISIBLE);
        dataRight.setVisibility(View.INVISIBLE);

        dataAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (dataAdapter.getItemCount() <= 1) {
                    dataLeft.setVisibility(View.INVISIBLE);
                    dataRight.setVisibility(View.INVISIBLE);
                } else {
                    dataScreenRecyclerView.post(() -> updateDataScreenIndicators(
                            layoutManager.findFirstCompletelyVisibleItemPosition()));
                }
            }
        });

        dataScreenRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDataScreenIndicators(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });

        dataRight.setOnClickListener(v -> safeScrollData(layoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        dataLeft.setOnClickListener(v -> safeScrollData(layoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    /**
     * Sets the QR arrows from a page index. With 3 items: 0 hides left and shows right, 2 shows
     * left and hides right, 1 shows both. With a single item at 0 the right arrow is not touched
     * and keeps whatever state it had.
     */
    private void updateIndicators(final int position) {
        if (position == 0) {
            qrLeft.setVisibility(View.INVISIBLE);
            if (qrAdapter.getItemCount() > 1) {
                qrRight.setVisibility(View.VISIBLE);
            }
        } else if (position == qrAdapter.getItemCount() - 1) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.INVISIBLE);
        } else if (qrAdapter.getItemCount() != 0) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.VISIBLE);
        }
    }

    private void updateDataScreenIndicators(final int position) {
        // Uses <= 0, so a -1 from the layout manager counts as the first page here: left is hidden
        // and right is shown when there are at least two pages.
        if (position <= 0) {
            dataLeft.setVisibility(View.INVISIBLE);
            if (dataAdapter.getItemCount() > 1) {
                dataRight.setVisibility(View.VISIBLE);
            }
        } else if (position == dataAdapter.getItemCount() - 1) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.INVISIBLE);
        } else if (dataAdapter.getItemCount() != 0) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.VISIBLE);
        }
    }

    private void safeScrollQr(int position) {
        // Guards smoothScrollToPosition so arrow clicks can never ask for an index outside the
        // adapter's range, including -1.
        if (position >= 0 && position < qrAdapter.getItemCount()) {
            qrRecyclerView.smoothScrollToPosition(position);
        }
    }

    private void safeScrollData(int position) {
        if (position >= 0 && position < dataAdapter.getItemCount()) {
            dataScreenRecyclerView.smoothScrollToPosition(position);
        }
    }

    void setupViewOnClickListener() {
        // The icon and its caption both toggle the same panel. The close buttons clear the flag
        // and then shrink instead of toggling, so they always leave the panel closed.
        imageButtonQrCode.setOnClickListener(view -> showHideQr());
        textViewShowCode.setOnClickListener(view -> showHideQr());
        imageButtonPhoto.setOnClickListener(view -> showHidePhoto());
        textViewShowPhoto.setOnClickListener(view -> showHidePhoto());
        imageButtonShowData.setOnClickListener(v -> showHideData());
        textViewMoreInformation.setOnClickListener(v -> showHideData());
        buttonClose.setOnClickListener(view -> {
            expandedQr = false;
            shrinkQr();
        });
        buttonCloseDataScreen.setOnClickListener(v -> {
            expandedDataScreen = false;
            shrinkDataScreen();
        });
    }

    private void showHideData() {
        // Calls expand or shrink and then flips the flag, so the flag always describes the state
        // after the click.
        if (!expandedDataScreen) {
            expandDataScreen();
        } else {
            shrinkDataScreen();
        }
        expandedDataScreen = !expandedDataScreen;
    }

    private void showHidePhoto() {
        if (!expandedPhoto) {
            expandPhoto();
        } else {
            shrinkPhoto();
        }
        expandedPhoto = !expandedPhoto;
    }

    private void showHideQr() {
        if (!expandedQr) {
            expandQr();
        } else {
            shrinkQr();
        }
        expandedQr = !expandedQr;
    }

    private void shrinkPhoto() {
        // The transition is begun before the layout params change so the move back is animated.
        // The photo returns to an 86 dp square at the bottom left. The QR controls come back only
        // when barcode validation or QR use is on, and the status tint from expandPhoto is
        // cleared.
        TransitionManager.beginDelayedTransition(relativeLayoutContent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = Utils.dpToPx(86);
        layoutParams.width = Utils.dpToPx(86);
        imageButtonPhoto.requestLayout();
        if (presenter.isProductBarcodeValidationEnabled() || presenter.isUsingQrCode()) {
            imageButtonQrCode.setVisibility(View.VISIBLE);
            textViewShowCode.setVisibility(View.VISIBLE);
        }
        textViewShowPhoto.setVisibility(View.VISIBLE);
        textViewUserName.setVisibility(View.GONE);
        textViewPhotoStatus.setVisibility(View.GONE);
        relativeLayoutContent.setBackground(null);
    }

    public void expandPhoto() {
        // The photo becomes a centred square whose side is 65% of the body height, so a 1000 px
        // body gives 650 px. Must run after layout, or the height is 0.
        int height = (int) (bodySurfaceView.getHeight() * 0.65);
        TransitionManager.beginDelayedTransition(relativeLayoutContent);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = height;
        layoutParams.width = height;
        imageButtonPhoto.requestLayout();
        imageButtonQrCode.setVisibility(View.GONE);
        textViewShowCode.setVisibility(View.GONE);
        textViewShowPhoto.setVisibility(View.GONE);
        textViewUserName.setVisibility(View.VISIBLE);
        textViewPhotoStatus.setVisibility(View.VISIBLE);
        // Tints the content area by status: ACCEPTED green, PENDING yellow, REJECTED red. Any
        // other value leaves the background as it was.
        switch (photoStatus) {
            case "ACCEPTED":
                relativeLayoutContent.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.v3_photo_green));
                break;
            case "PENDING":
                relativeLayoutContent.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                relativeLayoutContent.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.v3_photo_red));
                break;
            default:
                break;
        }
    }

    private void showQrLayout() {
        // The QR thumbnail is always shown. Its caption is hidden while the QR panel is open so it
        // cannot be shown over the expanded list.
        imageButtonQrCode.setVisibility(View.VISIBLE);
        if (expandedQr) {
            textViewShowCode.setVisibility(View.GONE);
        } else {
            textViewShowCode.setVisibility(View.VISIBLE);
        }
    }

    private void shrinkQr() {
        // Closing resets the carousel to page 0 and sets the arrows for page 0 without animation,
        // so the next open starts on the first barcode. The photo controls come back only if a
        // photo was loaded.
        frameLayoutContainer.setBackground(null);
        qrRecyclerView.scrollToPosition(0);
        updateIndicators(0);
        textViewShowCode.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        qrListLayout.setVisibility(View.GONE);
        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    private void shrinkDataScreen() {
        // Clearing the white background and rewinding the pages are deferred until the
        // AutoTransition ends. The callback is registered on the transition before
        // beginDelayedTransition starts it, and the button returns to a 36 dp square anchored at
        // the bottom.
        final AutoTransition autoTransition = new AutoTransition();
        Utils.doAfterTransition(autoTransition, () -> {
            frameLayoutContainer.setBackground(null);
            dataScreenRecyclerView.scrollToPosition(0);
        });
        TransitionManager.beginDelayedTransition(frameLayoutContainer, autoTransition);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = Utils.dpToPx(36);
        layoutParams.width = Utils.dpToPx(36);
        textViewMoreInformation.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        dataScreenLayout.setVisibility(View.GONE);
        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    public void expandQr() {
        // Replaces the content area with the QR list on a white background. This method never sets
        // expandedQr; callers set it.
        relativeLayoutContent.setVisibility(View.GONE);
        qrListLayout.setVisibility(View.VISIBLE);
        textViewShowCode.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    private void expandDataScreen() {
        // Sizes the data button to 85% of the body height, so a 1000 px body gives 850 px, and
        // centres it. The content area and the photo controls are hidden while the data pages
        // show.
        int height = (int) (bodySurfaceView.getHeight() * 0.85);
        relativeLayoutContent.setVisibility(View.GONE);
        dataScreenLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = height;
        layoutParams.width = height;
        imageButtonShowData.requestLayout();
        textViewMoreInformation.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDataScreen(List<DataModel> dataModels) {
        // A null or empty list hides both entry points, the icon and the "more information" text,
        // and leaves isDataScreenEnabled false. A non-empty list is copied into the adapter.
        if (dataModels != null && dataModels.size() > 0) {
            isDataScreenEnabled = true;
            dataAdapter.setDataModels(dataModels);
        } else {
            imageButtonShowData.setVisibility(View.GONE);
            textViewMoreInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorDialog(int errorId) {
        // The failure broadcast goes out before the activity check, so listeners hear of it
        // whenever the fragment still has a context, even when no dialog can be shown.
        String message = TallatoSDK.ResponseCode.getResultMessage(errorId);
        sendPassActivationBroadCast("failure", message);
        if (getActivity() == null) {
            return;
        }
        // Replaces any open dialog. The OK button finishes the activity, and cancelable(false)
        // stops back presses and outside taps from dismissing the dialog without that choice.
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(message)
                .positiveText(R.string.v3_popup_ok)
                .onPositive((dialog, which) -> getActivity().finish())
                .cancelable(false)
                .show();
        // Every dialog's content view gets the delegate that clears its click flags, so
        // accessibility services do not report the message text as a clickable control.
        announceAccessibilityWithoutDoubleTapHint(passActivationDialog.getContentView());
    }

    private void sendPassActivationBroadCast(String status, String errorMessage) {
        // Builds the intent before the context check, but sends it only while the fragment has a
        // context. LocalBroadcastManager delivers it only to receivers registered in this process.
        // The status is "failure" or "success", and the message is empty on success.
        Intent intent = new Intent("TicketActivationEvent");
        intent.putExtra("status", status);
        intent.putExtra("errorMessage", errorMessage);
        if (getContext() == null) {
            return;
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void setScreenBrightness() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // WindowManager brightness runs from 0 to 1, so 1 is full brightness. It applies only to
        // this activity's window.
        layoutParams.screenBrightness = 1;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void showActivationDialog() {
        String title = presenter.getActivationDialogTitle();
        String contentStr = presenter.getContent();
        // A null content string means there is nothing to confirm, so error 126 is shown instead.
        // That error also sends the failure broadcast. Yes activates through the presenter, and No
        // finishes the activity.
        if (contentStr != null) {
            if (getActivity() == null) {
                return;
            }
            if (passActivationDialog != null) {
                passActivationDialog.dismiss();
            }
            passActivationDialog = new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(contentStr)
                    .positiveText(R.string.v3_popup_yes)
                    .onPositive((dialog, which) -> activatePasses())
                    .negativeText(R.string.v3_popup_no)
                    .onNegative((dialog, which) -> getActivity().finish())
                    .cancelable(false)
                    .show();
            announceAccessibilityWithoutDoubleTapHint(passActivationDialog.getContentView());
        } else {
            showErrorDialog(126);
        }
    }

    private void activatePasses() {
        presenter.activatePasses();
    }

    @Override
    public void hideNativeV3SplashScreen() {
        // The fade-out animation is attached before the overlay is set to GONE, so the splash
        // fades instead of vanishing. The body animation then starts under it.
        Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        relativeLayoutOverlay.setAnimation(fadeOut);
        relativeLayoutOverlay.setVisibility(View.GONE);
        bodySurfaceView.startAnimation();
    }

    public int getBarcodeSize() {
        // Converts the configured physical barcode size in millimetres, 42 by default, into pixels
        // for the activity's display. Every generated bitmap uses this as its width and height.
        return Utils.mmToPx(
                getBarcodePhysicalSize(),
                getActivity());
    }

    @Override
    public void showIataAztec(List<Pass> passList) {
        // An empty list returns before anything changes. The bitmaps are built in a post on the
        // thumbnail so the work runs later on its message queue. Each pass uses its
        // barcode-validation payload when that is enabled, and its IATA payload otherwise.
        if (passList.isEmpty()) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            if (passList.size() == 0) {
                return;
            }
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (Pass pass : passList) {
                final Bitmap bitmap = QrBitmapFactory.createIataAztec(pass.hasBarcodeValidationEnabled() ?
                        pass.getBarcodeValidation().getPayloadData() :
                        pass.getIataPayload(), size, size);
                qrModels.add(new QrModel(bitmap, pass.getParentLabelName(), pass.getSerial()));
            }
            // The thumbnail shows the first pass's code, generated again instead of reusing
            // qrModels.get(0). The dotted page indicator is attached only when there is more than
            // one barcode.
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataAztec(passList.get(0).hasBarcodeValidationEnabled() ?
                    passList.get(0).getBarcodeValidation().getPayloadData() :
                    passList.get(0).getIataPayload(), size, size));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    @Override
    public void showIataQr(List<Pass> passList) {
        if (passList.isEmpty()) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            // Same flow as showIataAztec but producing QR codes. Each page carries the pass's
            // parent label and serial, so the caption shows when both are non-empty.
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (Pass pass : passList) {
                final Bitmap bitmap = QrBitmapFactory.createIataQr(pass.hasBarcodeValidationEnabled() ?
                        pass.getBarcodeValidation().getPayloadData() :
                        pass.getIataPayload(), size, size);
                qrModels.add(
                        new QrModel(bitmap,
                                pass.getParentLabelName(),
                                pass.getSerial()));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataQr(passList.get(0).hasBarcodeValidationEnabled() ?
                    passList.get(0).getBarcodeValidation().getPayloadData() :
                    passList.get(0).getIataPayload(), size, size));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    @Override
    public void showAztec(final String combineQrCode) {
        if (TextUtils.isEmpty(combineQrCode)) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            // The timestamp is taken when the post runs, not when showAztec was called, and is
            // passed into the Aztec bitmap. The result is a single page.
            String timestamp =
                    ApiUtility.getSFromCalendar(new GregorianCalendar());
            int size = getBarcodeSize();
            setQrBitmaps(QrBitmapFactory.createAztec(
                    combineQrCode,
                    size,
                    size,
                    timestamp));
        });
    }

    @Override
    public void showQr(final String combineQrCode) {
        if (TextUtils.isEmpty(combineQrCode)) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            // Single combined QR code. The boolean argument to createQr is true here and in
            // showUicNlQr, and false in showUicQr.
            setQrBitmaps(QrBitmapFactory.createQr(
                    combineQrCode,
                    size,
                    size,
                    true));
        });
    }

    @Override
    public void showUicQr(List<String> uicPayloads) {
        if (uicPayloads.isEmpty()) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            // Builds one page per UIC payload. The null name and empty serial keep the caption
            // hidden, and no page indicator is attached on this path.
            for (String qrData : uicPayloads) {
                final Bitmap bitmap = QrBitmapFactory.createQr(
                        qrData,
                        size,
                        size,
                        false);
                qrModels.add(
                        new QrModel(bitmap, null, ""));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createQr(
                    uicPayloads.get(0),
                    size,
                    size,
                    false));
            qrAdapter.setQrModels(qrModels);
        });
    }

    @Override
    public void showUicNlAztec(List<String> uicPayloads) {
        if (uicPayloads.isEmpty()) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (String qrData : uicPayloads) {
                // The pages use the three-argument createAztec, while the thumbnail uses the
                // four-argument form with a null timestamp.
                final Bitmap bitmap = QrBitmapFactory.createAztec(
                        qrData,
                        size,
                        size);
                qrModels.add(
                        new QrModel(bitmap, null, ""));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createAztec(
                    uicPayloads.get(0), size, size, null));
            qrAdapter.setQrModels(qrModels);
        });
    }

    @Override
    public void showUicNlQr(List<String> uicPayloads) {
        if (uicPayloads.isEmpty()) {
            return;
        }
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            // Same as showUicQr except that createQr is called with true for both the pages and
            // the thumbnail.
            for (String qrData : uicPayloads) {
                final Bitmap bitmap = QrBitmapFactory.createQr(
                        qrData,
                        size,
                        size,
                        true);
                qrModels.add(
                        new QrModel(bitmap, null, ""));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createQr(
                    uicPayloads.get(0), size, size, true));

            qrAdapter.setQrModels(qrModels);
        });
    }

    /**
     * Uses only the first bitmap, and a call with no arguments throws
     * ArrayIndexOutOfBoundsException. The single model with empty name and serial hides the
     * caption, and the observer keeps both arrows hidden.
     */
    private void setQrBitmaps(Bitmap ... args) {
        imageButtonQrCode.setImageBitmap(args[0]);
        qrAdapter.setQrModels(Collections.singletonList(new QrModel(args[0], "", "")));
    }

    @Override
    public void setupBodySurfaceView(Bitmap bitmap, V3 v3, Boolean indicatorOn) {
        // The body animation direction comes from the first entry of getAnimationDirections.
        // indicatorOn is unboxed in the check below, so it must not be null.
        Integer bodyAnimationDirection = v3.getAnimationDirections().get(0);
        String bodyBackgroundColor = v3.getColors().get(COLOR_POS_MIDDLE_INITIAL);
        String bodyOnTouchColor = v3.getColors().get(COLOR_POS_MIDDLE_TAP);

        bodySurfaceView.setBitmap(bitmap);
        bodySurfaceView.setDirection(bodyAnimationDirection);

        // When indicators are on and the configuration gives a centre indicator colour, that one
        // colour is used for both the resting and the touched body. Otherwise colour entries 3 and
        // 0 are used.
        NativeV3Configuration nativeV3Configuration = NativeV3Helper.getV3(getConf(), passes);
        String indicatorColor = NativeV3Helper.getCenterIndicatorColor(nativeV3Configuration);
        if (indicatorOn && indicatorColor != null) {
            bodySurfaceView.setOnTouchColor(indicatorColor);
            bodySurfaceView.setBackgroundColor(indicatorColor);
        } else {
            bodySurfaceView.setOnTouchColor(bodyOnTouchColor);
            bodySurfaceView.setBackgroundColor(bodyBackgroundColor);
        }

        // The centre text colour is changed only when one is configured. Color.parseColor accepts
        // forms such as #RRGGBB and throws IllegalArgumentException on strings it cannot read.
        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("")) {

            if (v3.getV3TextColor().getCenter() != null && !v3.getV3TextColor().getCenter().equals("")) {
                textViewLabel.setTextColor(Color.parseColor(v3.getV3TextColor().getCenter()));
            }
        }
    }

    @Override
    public void setupHeaderSurfaceView(V3 v3, Boolean indicatorOn) {
        // With an indicator colour the header uses it for both its lighter and darker colours, so
        // the moving arrow blends into the background. Otherwise it uses entries 5 and 2.
        NativeV3Configuration nativeV3Configuration = NativeV3Helper.getV3(getConf(), passes);
        String headerIndicatorColor = NativeV3Helper.getHeaderIndicatorColor(nativeV3Configuration);
        if (indicatorOn && headerIndicatorColor != null) {
            headerSurfaceView.setLighterColor(headerIndicatorColor);
            headerSurfaceView.setDarkerColor(headerIndicatorColor);
        } else {
            String headerTopBackgroundColor = v3.getColors().get(COLOR_POS_TOP_BACKGROUND);
            String headerTopMovingArrowColor = v3.getColors().get(COLOR_POS_TOP_MOVING_ARROW);
            headerSurfaceView.setLighterColor(headerTopBackgroundColor);
            headerSurfaceView.setDarkerColor(headerTopMovingArrowColor);
        }

        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("")) {

            if (v3.getV3TextColor().getHeader() != null && !v3.getV3TextColor().getHeader().equals("")) {
                // The same parsed header colour goes to both side texts, while the centre header
                // text keeps its layout colour.
                textViewHeaderLeft.setTextColor(Color.parseColor(v3.getV3TextColor().getHeader()));
                textViewHeaderRight.setTextColor(Color.parseColor(v3.getV3TextColor().getHeader()));
            }
        }
    }

    @Override
    public void setupFooterSurfaceView(V3 v3, Boolean indicatorON) {

        // The footer view keeps a reference to this fragment and gets the indicator flag before
        // its colours are set. An indicator colour, when present, replaces both the tap colour
        // (entry 1) and the resting colour (entry 4).
        footerSurfaceView.setView(this);
        footerSurfaceView.setIndicatorOnOffFlag(indicatorON);
        NativeV3Configuration nativeV3Configuration = NativeV3Helper.getV3(getConf(), passes);
        String footerIndicatorColor = NativeV3Helper.getFooterIndicatorColor(nativeV3Configuration);
        if (indicatorON && footerIndicatorColor != null) {
            footerSurfaceView.setOnTouchColor(footerIndicatorColor);
            footerSurfaceView.setBackgroundColor(footerIndicatorColor);
        } else {
            String footerTopBackgroundColor = v3.getColors().get(COLOR_POS_BOTTOM_INITIAL);
            String footerTopMovingArrowColor = v3.getColors().get(COLOR_POS_BOTTOM_TAP);
            footerSurfaceView.setOnTouchColor(footerTopMovingArrowColor);
            footerSurfaceView.setBackgroundColor(footerTopBackgroundColor);
        }

        if (v3.getV3TextColor() != null && !v3.getV3TextColor().equals("")) {

            if (v3.getV3TextColor().getFooter() != null && !v3.getV3TextColor().getFooter().equals("")) {
                // One configured footer colour is applied to both footer lines.
                textViewFooterBottom.setTextColor(Color.parseColor(v3.getV3TextColor().getFooter()));
                textViewFooterTop.setTextColor(Color.parseColor(v3.getV3TextColor().getFooter()));
            }
        }
    }

    /**
     * These five public methods only forward to the presenter. The texts they lead to come back
     * through the footer and header text methods below.
     */
    public void setupFooterSecondaryText() {
        presenter.setupFooterSecondaryText();
    }

    public void setupFooterSubtitleSecondaryText() {
        presenter.setupFooterSubtitleSecondaryText();
    }

    public void setupFooterCurrentTime() {
        presenter.setupCurrentTime();
    }

    public void setupFooterTopText() {
        presenter.setupFooterTopText();
    }

    public void setupFooterBottomText() {
        presenter.setupFooterBottomText();
    }

    @Override
    public void showHeaderCenterText(String headerCenterText) {
        // Shows and sets the centre header, and copies the text into the content description so
        // screen readers read the same words.
        textViewHeaderCenter.setVisibility(View.VISIBLE);
        textViewHeaderCenter.setText(headerCenterText);
        textViewHeaderCenter.setContentDescription(headerCenterText);
    }

    @Override
    public void setFooterIndicatorText(String topHeaderIndicatorText) {
        // Empty text leaves the footer unchanged. Otherwise the top line shows the given text and
        // the bottom line shows the fixed countdown string resource.
        if (!TextUtils.isEmpty(topHeaderIndicatorText)) {
            textViewFooterTop.setVisibility(View.VISIBLE);
            textViewFooterTop.setText(topHeaderIndicatorText);
            textViewFooterTop.setContentDescription(topHeaderIndicatorText);
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(getString(R.string.V3_indicator_countdown_text));
            textViewFooterBottom.setContentDescription(getString(R.string.V3_indicator_countdown_text));
        }
    }

    @Override
    public void setIndicatorText(String centerIndicatorText) {
        // The indicator text and the pass label share one spot: a non-empty indicator hides the
        // label, and an empty one brings the label back.
        if (!TextUtils.isEmpty(centerIndicatorText)) {
            indicatorText.setVisibility(View.VISIBLE);
            indicatorText.setText(centerIndicatorText);
            indicatorText.setContentDescription(centerIndicatorText);
            textViewLabel.setVisibility(View.GONE);
        } else {
            indicatorText.setVisibility(View.GONE);
            textViewLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeepLinkPassActivationDialog(
            final String deepLinkUrl, final double latitude, final double longitude) {
        // Yes first dismisses the dialog, then checks connectivity at tap time. Offline leads to
        // error 128, which broadcasts failure and offers only a button that finishes the activity.
        // No finishes the activity straight away.
        if (getActivity() == null) {
            return;
        }
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = new MaterialDialog.Builder(getActivity())
                .title(presenter.getActivationDialogTitle())
                .content(R.string.v3_deeplink_pass_activation_message)
                .positiveText(R.string.v3_popup_yes)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (ApiUtility.internetIsAvailable(getActivity())) {
                        presenter.activateDeepLinkPasses(
                                latitude, longitude, deepLinkUrl);
                    } else {
                        showErrorDialog(128);
                    }
                })
                .negativeText(R.string.v3_popup_no)
                .onNegative((dialog, which) -> getActivity().finish())
                .cancelable(false)
                .show();
        announceAccessibilityWithoutDoubleTapHint(passActivationDialog.getContentView());
    }

    @Override
    public void launchAppWithDeepLink(String deepLinkUrl) {
        // Finishes the activity after the launch attempt whether or not it worked, because
        // launchRedirectIntent catches every exception.
        if (getActivity() == null) {
            return;
        }
        launchRedirectIntent(deepLinkUrl);
        getActivity().finish();
    }

    private void launchRedirectIntent(final String urlString) {
        // Opens the URL in a Custom Tab with the app's primary colour. setFlags replaces any flags
        // the builder had set with FLAG_ACTIVITY_NO_HISTORY, so the launched activity is not kept
        // in the back stack. Parse or launch failures are printed and dropped.
        try {
            Uri uri = Uri.parse(urlString);
            CustomTabsIntent intent = new CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setToolbarColor(
                            ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                    .build();
            intent.intent.setData(uri);
            intent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.launchUrl(getActivity(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHeaderLeftText(String textViewHeaderLeftText) {
        // Both side header setters make their view visible and mirror the text into the content
        // description.
        textViewHeaderLeft.setVisibility(View.VISIBLE);
        textViewHeaderLeft.setText(textViewHeaderLeftText);
        textViewHeaderLeft.setContentDescription(textViewHeaderLeftText);
    }

    @Override
    public void showHeaderRightText(String textViewHeaderRightText) {
        textViewHeaderRight.setVisibility(View.VISIBLE);
        textViewHeaderRight.setText(textViewHeaderRightText);
        textViewHeaderRight.setContentDescription(textViewHeaderRightText);
    }

    @Override
    public void setAutoSize(String update, String insert) {
        // Each side is shown only for non-empty text. The sizes are linked only when both sides
        // have text, because a single side has nothing to match.
        if (!TextUtils.isEmpty(update)) {
            showHeaderLeftText(update);
        }
        if (!TextUtils.isEmpty(insert)) {
            showHeaderRightText(insert);
        }
        if (!TextUtils.isEmpty(update) && !TextUtils.isEmpty(insert)) {
            setTheSameSize(update, insert);
        }
    }

    // The header side with the longer text drives the text size of the other side.
    private void setTheSameSize(String update, String insert) {
        // For example, "12:30 PM" (8 characters) against "Valid" (5) makes the left side lead.
        // Each time left autofit changes size, right autofit is switched off and right gets the
        // same pixel size. Equal lengths go to the else branch, where right leads. Each call adds
        // one more listener.
        if (update.length() > insert.length()) {
            autofitHelperLeft.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperright.setEnabled(false);
                textViewHeaderRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });
        } else {
            autofitHelperright.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperLeft.setEnabled(false);
                textViewHeaderLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });
        }
    }

    @Override
    public void setupPassLabel(String passLabel) {
        // An empty label leaves the label view as it was. The indicator text is hidden in every
        // case, so a later setIndicatorText call is needed to show it again.
        if (!TextUtils.isEmpty(passLabel)) {
            textViewLabel.setVisibility(View.VISIBLE);
            textViewLabel.setText(passLabel);
            textViewLabel.setContentDescription(passLabel);
            // The delegate is built with the double-tap-to-change-colour hint string, which gives
            // the label a spoken hint about tapping.
            ViewCompat.setAccessibilityDelegate(textViewLabel, new AccessibilityDelegate(
                    getString(R.string.V3_color_double_tap_to_change_color_voonly)));
        }
        indicatorText.setVisibility(View.GONE);
    }

    @Override
    public void showFooterHeaderText(String footerHeaderText) {
        // Unlike showFooterBottomText there is no empty check here, so an empty string still makes
        // the top line visible, just blank.
        textViewFooterTop.setVisibility(View.VISIBLE);
        textViewFooterTop.setText(footerHeaderText);
        textViewFooterTop.setContentDescription(footerHeaderText);
    }

    @Override
    public void showFooterBottomText(String footerBottomText) {
        if (!TextUtils.isEmpty(footerBottomText)) {
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(footerBottomText);
            textViewFooterBottom.setContentDescription(footerBottomText);
            ViewCompat.setAccessibilityDelegate(
                    textViewFooterBottom,
                    new AccessibilityDelegate(getString(
                            R.string.V3_color_double_tap_to_change_toggle_color_voonly))
            );
        }
    }

    @Override
    public void setUserPhoto(UserPhoto userPhoto) {
        // Base64.decode throws IllegalArgumentException on malformed input. Only a non-empty
        // decode marks the photo available. Glide loads the bytes with disk and memory caching
        // off, so they are not stored in Glide's caches.
        if (!TextUtils.isEmpty(userPhoto.getData())) {
            byte[] byteArray = Base64.decode(userPhoto.getData(), Base64.DEFAULT);
            if (byteArray.length > 0) {
                isUserPhotoAvailable = true;
                Glide.with(getActivity())
                        .load(byteArray)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageButtonPhoto);
                photoStatus = userPhoto.getStatus();
                textViewPhotoStatus.setText(userPhoto.getStatus());
                // While the QR panel is open the photo controls stay hidden. shrinkQr shows them
                // again once isUserPhotoAvailable is true.
                if (!expandedQr) {
                    textViewShowPhoto.setVisibility(View.VISIBLE);
                    imageButtonPhoto.setVisibility(View.VISIBLE);
                }
                if (TallatoSDK.SDKUtility.getUserInfo() != null) {
                    textViewUserName.setText(TallatoSDK.SDKUtility.getUserInfo().getFullName());
                }
            }
        }

        // Both texts are reset to white first, so a status change overrides the previous status's
        // colours. ACCEPTED switches to black text on a white photo background, PENDING and
        // REJECTED tint the photo background, and any other status keeps white text.
        textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));
        textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));

        switch (userPhoto.getStatus()) {
            case "ACCEPTED":
                textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_white_text));
                break;
            case "PENDING":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_red));
                break;
            default:
                break;
        }
    }

    @Override
    public void setBarcodeSizeLarge(boolean value) {
        isBarcodeSizeLarge = value;
    }

    private Integer getBarcodePhysicalSize() {
        // Falls back to 42 mm when the configuration has no physical size.
        int barcodePhysicalSize = 42;
        // Walks the configuration chain twice per call and reloads the configuration through
        // getConf each time. A missing barcode-validation block or a null size keeps the 42 mm
        // default.
        if (getConf().getOrganization().getPassConfiguration().getBarcodeValidation() != null &&
                getConf().getOrganization().getPassConfiguration().getBarcodeValidation()
                        .getPhysicalSize() != null) {
            barcodePhysicalSize = getConf()
                    .getOrganization()
                    .getPassConfiguration()
                    .getBarcodeValidation()
                    .getPhysicalSize();
        }
        return barcodePhysicalSize;
    }

    public NativeV3Configuration getV3Conf() {
        // Resolves the configuration on first call and returns the same object after that, even if
        // the passes change.
        if (nativeV3Configuration == null) {
            nativeV3Configuration = NativeV3Helper.getV3(getConf(), passes);
        }
        return nativeV3Configuration;
    }

    @Override
    public NativeV3.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(NativeV3.Presenter presenter) {
        this.presenter = presenter;
    }

    private void showPaginationIndicator() {
        // The dotted indicator is attached only when there are at least two barcodes. Nothing here
        // detaches it again.
        if (qrAdapter.getItemCount() > 1) {
            indefinitePagerIndicator.attachToRecyclerView(qrRecyclerView);
        }
    }

    private void showBarcodeValidationErrorDialog() {
        if (getActivity() == null) {
            return;
        }
        // Replaces any open dialog with the message for code 126, the same code used when
        // activation content is missing. Unlike showErrorDialog, it sends no broadcast.
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.v3_popup_error)
                .content(TallatoSDK.ResponseCode.getResultMessage(126))
                .positiveText(R.string.v3_popup_ok)
                .onPositive((dialog, which) -> getActivity().finish())
                .cancelable(false)
                .show();
        announceAccessibilityWithoutDoubleTapHint(passActivationDialog.getContentView());
    }

    @Override
    public void passActivationCompleted() {
        // Success carries an empty error message, so listeners can tell the outcome from the
        // status extra alone.
        sendPassActivationBroadCast("success", "");
    }

    private void announceAccessibilityWithoutDoubleTapHint(View contentView) {
        // Each time an event is populated for the view, the delegate clears its clickable and
        // long-clickable flags after the default population, so from then on the view reports no
        // click actions.
        AccessibilityDelegateCompat accessibilityDelegate = new AccessibilityDelegateCompat() {

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);

                host.setClickable(false);
                host.setLongClickable(false);
            }
        };
        ViewCompat.setAccessibilityDelegate(contentView, accessibilityDelegate);
    }

    /**
     * One page of the data screen, holding its own vertical list of key/value rows.
     */
    private class DataHolder extends RecyclerView.ViewHolder {
        RecyclerView dataItemRecyclerView;

        public DataHolder(View itemView) {
            super(itemView);
            dataItemRecyclerView = itemView.findViewById(R.id.dataItemRecyclerView);
        }
    }

    /**
     * Outer pager adapter. setDataModels copies the given list into its own, so later changes to
     * the caller's list do not reach the adapter until it is called again.
     */
    private class DataAdapter extends RecyclerView.Adapter<DataHolder> {
        private final List<DataModel> dataModels;

        DataAdapter() {
            dataModels = new ArrayList<>();
        }

        @Override
        public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.data_screen_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DataHolder holder, int position) {
            // Each bind builds a fresh row adapter and layout manager for the page, so a recycled
            // page never shows the rows of the page it held before.
            ArrayList<KeyValue> keyValues = dataModels.get(position).attributes;
            DataItemAdapter adapter = new DataItemAdapter();
            holder.dataItemRecyclerView.setLayoutManager(
                    new LinearLayoutManager(NativeV3Fragment.this.getActivity()));
            holder.dataItemRecyclerView.setAdapter(adapter);
            adapter.setKeyValues(keyValues);
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return dataModels.size();
        }

        public void setDataModels(List<DataModel> dataModels) {
            this.dataModels.clear();
            this.dataModels.addAll(dataModels);
            notifyDataSetChanged();
        }
    }

    /**
     * Row adapter for one page. Each row shows a key and its value, and both are mirrored into
     * content descriptions for screen readers.
     */
    private class DataItemAdapter extends RecyclerView.Adapter<DataItemHolder> {
        private final List<KeyValue> keyValues = new ArrayList<>();

        @Override
        public DataItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataItemHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.data_screen_value_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DataItemHolder holder, int position) {
            KeyValue value = keyValues.get(position);
            holder.labelTextView.setText(value.getKey());
            holder.labelTextView.setContentDescription(value.getKey());
            holder.valueTextView.setText(value.getValue());
            holder.valueTextView.setContentDescription(value.getValue());
        }

        @Override
        public int getItemCount() {
            return keyValues.size();
        }

        public void setKeyValues(List<KeyValue> keyValues) {
            // Copies the rows and notifies. The outer bind calls notifyDataSetChanged again after
            // this.
            this.keyValues.clear();
            this.keyValues.addAll(keyValues);
            notifyDataSetChanged();
        }
    }

    private class DataItemHolder extends RecyclerView.ViewHolder {
        TextView labelTextView;
        TextView valueTextView;

        public DataItemHolder(View itemView) {
            super(itemView);
            labelTextView = itemView.findViewById(R.id.label);
            valueTextView = itemView.findViewById(R.id.value);
        }
    }

    /**
     * One carousel page: a barcode image and an optional caption below it.
     */
    private class QRImageHolder extends RecyclerView.ViewHolder {

        ImageButton imageButtonQrCode;
        TextView serialNumberText;

        public QRImageHolder(View itemView) {
            super(itemView);
            imageButtonQrCode = itemView.findViewById(R.id.imageButtonQrCode);
            serialNumberText = itemView.findViewById(R.id.serialNumber);
        }
    }

    /**
     * Carousel adapter. setQrModels copies the models and notifies, which runs the observer in
     * setupQrList that updates the arrows.
     */
    private class QrAdapter extends RecyclerView.Adapter<QRImageHolder> {

        private final List<QrModel> qrModels;

        QrAdapter() {
            qrModels = new ArrayList<>();
        }

        @Override
        public QRImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new QRImageHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qr_code_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(QRImageHolder qrImageHolder, int i) {
            // Sets each page's barcode view to the configured physical size, worked out again for
            // every bind. This sizing does not depend on isBarcodeSizeLarge.
            ViewGroup.LayoutParams param = qrImageHolder.imageButtonQrCode.getLayoutParams();
            param.height = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            param.width = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            qrImageHolder.imageButtonQrCode.setImageBitmap(qrModels.get(i).bitmap);
            // The caption shows only when both name and serial are non-empty. For example, name
            // "Day pass" and serial "A1" give "DAY PASS A1". toUpperCase uses the default locale.
            if (!TextUtils.isEmpty(qrModels.get(i).name) && !TextUtils.isEmpty(qrModels.get(i).serialNumber)) {
                qrImageHolder.serialNumberText.setVisibility(View.VISIBLE);
                qrImageHolder.serialNumberText.setText(qrModels.get(i).name.toUpperCase() + " " +
                        qrModels.get(i).serialNumber);
            } else {
                qrImageHolder.serialNumberText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return qrModels.size();
        }

        public void setQrModels(List<QrModel> qrModels) {
            this.qrModels.clear();
            this.qrModels.addAll(qrModels);
            notifyDataSetChanged();
        }
    }

    /**
     * Immutable triple of bitmap, label name and serial that backs one carousel page.
     */
    private static class QrModel {
        private final Bitmap bitmap;
        private final String name;
        private final String serialNumber;

        private QrModel(final Bitmap bitmap, final String name, final String serialNumber) {
            this.bitmap = bitmap;
            this.name = name;
            this.serialNumber = serialNumber;
        }
    }

    /**
     * One data page. The constructor keeps the given list itself rather than a copy.
     */
    public static class DataModel {
        public ArrayList<KeyValue> attributes;

        public DataModel(final ArrayList<KeyValue> attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * Mutable key and value strings for one data row. Both default to null until set.
     */
    public static class KeyValue {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(final String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(final String value) {
            this.value = value;
        }
    }
}
