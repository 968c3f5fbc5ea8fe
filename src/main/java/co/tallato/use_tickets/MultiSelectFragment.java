/*
 * Shows a horizontal, snapping pager of passes from which the user selects several and then
 * activates or displays them together. onCreate builds the adapter from the arguments, and
 * onViewCreated wires the recycler view, snap helper and Rx streams into subs. When the enter
 * animation ends, the fragment scrolls to the starting pass, selects it and swaps the overlay
 * image for the live list. Each snap, selection change or pass update re-checks enablers through
 * the presenter and redraws the supplementary text and icon. Activation is handed to the presenter
 * and then pops the back stack.
 */
package co.tallato.use_tickets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.Pass;
import co.tallato.userphoto.AccountPhotoActivity;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.snaphelper.SnappablePagerSnapHelper;
import co.tallato.widgets.util.Util;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import icepick.State;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MultiSelectFragment extends BaseMvpFragment<MultiSelect.View, MultiSelect.Presenter>
        implements MultiSelect.View, BackHandler {

    private static final String EXTRA_PASSES = "EXTRA_PASSES";
    private static final String EXTRA_PASS_INDEX = "EXTRA_PASS_INDEX";
    private static final String EXTRA_PHOTO_STATUS = "EXTRA_PHOTO_STATUS";
    public static final String ACTION_QUEUE_RELOAD_USE_TICKETS = "ACTION_QUEUE_RELOAD_USE_TICKETS";

    /**
     * Holds every Rx subscription the fragment makes, so goBack and onDestroy can stop all
     * callbacks with one clear.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    @Inject
    MultiSelect.Presenter presenter;

    /**
     * Starts as the index given in newInstance and then follows each snap; the enter animation
     * scrolls, snaps and selects at this index.
     */
    @State
    int passIndex;

    /**
     * Compared case-insensitively against MISSING and REJECTED to decide whether the photo upload
     * button appears for a locked pass.
     */
    @State
    String photoStatus;

    @BindView(R.id.pass_overlay_image_view)
    ImageView passOverlayImageView;

    @BindView(R.id.pass_recycler_view)
    RecyclerView passRecyclerView;

    @BindView(R.id.multi_select_root)
    NestedScrollView multiSelectRoot;

    @BindView(R.id.hold_to_activate_view)
    CircleBorderImageView supplementaryIcon;

    @BindView(R.id.focus_description)
    TextView supplementaryDescription;

    @BindView(R.id.supplementary_layout)
    RelativeLayout supplementaryLayout;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.btn_upload_photo)
    Button buttonPhoto;

    private MultiSelectPassAdapter multiSelectPassAdapter;
    /**
     * Must be set through setOverlayBitmap before the view is created, because
     * setupTransitionOverlay shows it on the overlay during the enter animation.
     */
    Bitmap overlayBitmap;
    /**
     * Filled only by setRecentActivePasses and activated as a group by the FAB.
     */
    final private List<Pass> recentActivePasses = new ArrayList<>();
    private SnappablePagerSnapHelper snapHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_select;
    }

    @Override
    public MultiSelect.Presenter createPresenter() {
        return presenter;
    }

    /**
     * The arguments carry the pass list, the starting index and the profile photo status, and
     * onCreate reads them back under the same keys.
     */
    public static MultiSelectFragment newInstance(ArrayList<Pass> passes, int passIndex, String profilePhotoStatus) {
        MultiSelectFragment multiSelectFragment = new MultiSelectFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_PASSES, passes);
        args.putInt(EXTRA_PASS_INDEX, passIndex);
        args.putString(EXTRA_PHOTO_STATUS, profilePhotoStatus);
        multiSelectFragment.setArguments(args);

        return multiSelectFragment;
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The adapter is created only when arguments exist; later methods use it without a
            // null check, so the fragment needs to be built through newInstance.
            passIndex = getArguments().getInt(EXTRA_PASS_INDEX);
            ArrayList<Pass> passes = getArguments().getParcelableArrayList(EXTRA_PASSES);
            if (passes == null) {
                passes = new ArrayList<>();
            }
            // When the photo status is absent it falls back to MISSING, which makes a pass locked
            // with reason 6 offer the photo upload button.
            photoStatus = getArguments().getString(EXTRA_PHOTO_STATUS, "MISSING");
            multiSelectPassAdapter = new MultiSelectPassAdapter(passes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransitionOverlay();
        setupRecyclerView();
        setupActivateTickets();
        presenter.loadRecentActivePasses();
    }

    public int getPassesCount() {
        // Returns 0 before onCreate has built the adapter, so callers can ask for the count at any
        // time.
        return multiSelectPassAdapter != null ? multiSelectPassAdapter.getItemCount() : 0;
    }

    private void setupTransitionOverlay() {
        passOverlayImageView.setImageBitmap(overlayBitmap);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) passOverlayImageView.getLayoutParams();
        // Moves the overlay toward where the chosen pass sits in the pager. With three passes,
        // index 2 gives TOP|END and index 1 gives TOP|CENTER_HORIZONTAL, while index 0 keeps the
        // layout's own gravity. A single pass counts as the last one and also gets TOP|END.
        if (passIndex == multiSelectPassAdapter.getItemCount() - 1) {
            layoutParams.gravity = Gravity.TOP | Gravity.END;
        } else if (passIndex > 0) {
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
    }

    private void setupRecyclerView() {
        passRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        snapHelper = new SnappablePagerSnapHelper(passRecyclerView);
        subs.add(snapHelper.snaps().subscribe(this::onPassSnapped));

        // Lets the adapter ask which position is currently snapped without holding the snap helper
        // itself.
        multiSelectPassAdapter.setSnapLookup(() -> {
            return snapHelper.getCurrentSnapPosition();
        });

        passRecyclerView.setAdapter(multiSelectPassAdapter);
        subs.add(multiSelectPassAdapter.passClicks().subscribe(this::onPassClicked));
        subs.add(multiSelectPassAdapter.selectionChanges().subscribe(this::onPassSelectionChanged));
        // The adapter can ask for a snap to an index; no completion callback is needed for these
        // snaps.
        subs.add(multiSelectPassAdapter.snapRequests().subscribe(integer -> snapHelper.snapTo(integer, null)));
    }

    private void setupActivateTickets() {
        // throttleFirst passes the first tap and drops any others within 500 ms, so a quick double
        // tap activates only once. Results are observed on the main thread because the handler
        // touches views.
        subs.add(RxView.clicks(supplementaryIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> onActivateClicked()));
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {
        buttonPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        buttonPhoto.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
        multiSelectRoot.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());

        supplementaryIcon.setImageResource(R.drawable.circle_drawable);
        supplementaryIcon.setBorderStrokeWidth(Util.dpToPx(1.0));
        supplementaryIcon.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        supplementaryDescription.setTextColor(confHelper.getBackgroundThemeAccentColor());

        fab.setBackgroundTintList(ColorStateList.valueOf(confHelper.getIndicatorsSuccess()));
        fab.setImageTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

    private void onPassClicked(int index) {
        if (!isAdded()) return;
        Timber.d("Position clicked %d", index);
        // The click closes the screen only when it leaves no pass selected.
        if (multiSelectPassAdapter.getSelectedPasses().isEmpty()) {
            goBack();
        }
    }

    private void onPassSnapped(int snapPosition) {
        if (!isAdded()) return;
        Timber.d("onSnapped %d", snapPosition);
        // The snapped pass's state is updated last, with invalidateSupplementary set, so the
        // supplementary area describes it and not a neighbour. Neighbours are re-checked because
        // selection can change their enablers.
        this.passIndex = snapPosition;
        updatePassEnablerState(snapPosition - 1, false);
        updatePassEnablerState(snapPosition + 1, false);
        updatePassEnablerState(snapPosition, true);
    }


    private void onPassSelectionChanged(final Pair<Boolean, Integer> selection) {
        Timber.d("Selection changed: %s", selection.toString());
        if (!isAdded()) return;
        // selection.first is true for a selection and false for a deselection; selection.second is
        // the adapter index it applies to.
        if (!selection.first) {
            // If there's any deselection, we re-validate all selected.
            for (Integer selectedIndex : multiSelectPassAdapter.getSelectedIndices()) {
                updatePassEnablerState(selectedIndex, false);
            }
        }
        // After updating state, we re-evaluate the current pass for supplementary text update
        final int currentSnapIndex = snapHelper.getCurrentSnapPosition();
        if (currentSnapIndex != RecyclerView.NO_POSITION) {
            onPassSnapped(currentSnapIndex);
        }

        // The spoken announcement uses the pass label in the device's current language.
        final String passName = multiSelectPassAdapter.getPass(selection.second).getLabelName(Locale.getDefault().getLanguage());
        if (selection.first) {
            passRecyclerView.announceForAccessibility(getResources().getString(R.string.use_tickets_pass_selected_voonly, passName));
        } else {
            passRecyclerView.announceForAccessibility(getResources().getString(R.string.use_tickets_pass_unselected_voonly, passName));
        }
    }

    private void onActivateClicked() {
        // Does nothing when no pass is selected, because activateTickets ignores an empty list.
        final List<Pass> selectedPasses = multiSelectPassAdapter.getSelectedPasses();
        activateTickets(selectedPasses);
    }

    private void updatePassEnablerState(int index, boolean invalidateSupplementary) {
        if (!isAdded()) return;
        // The presenter decides whether the pass at index has its required enablers, given the
        // current selection, and the adapter marks it disabled or clears the mark. Neighbour
        // indices from onPassSnapped can fall outside the list, such as -1 after snapping to 0; if
        // the adapter throws for them, the catch silently skips that index.
        try {
            final Pass pass = multiSelectPassAdapter.getPass(index);
            final List<Pass> selected = multiSelectPassAdapter.getSelectedPasses();
            boolean isEnabled = presenter.hasRequiredEnablers(pass, selected);
            if (!isEnabled) {
                multiSelectPassAdapter.setDisabled(index);
            } else {
                multiSelectPassAdapter.clearDisabled(index);
            }
            if (invalidateSupplementary) {
                invalidateSupplementaryView(index, !isEnabled);
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    private void invalidateSupplementaryView(int index, boolean unselectableDueToEnablers) {
        if (!isAdded()) return;
        supplementaryLayout.setVisibility(View.VISIBLE);
        final Pass pass = multiSelectPassAdapter.getPass(index);
        // A pass is treated as locked when it is unavailable itself or fails the enabler check. In
        // that case the activate icon is hidden and a reason is shown instead.
        if (pass.isUnavailable() || unselectableDueToEnablers) {
            supplementaryIcon.setVisibility(View.GONE);
            final boolean is_profile_photo_not_exists = photoStatus.equalsIgnoreCase("MISSING") ||photoStatus.equalsIgnoreCase("REJECTED");
            buttonPhoto.setVisibility(pass.getLockedReason() == 6 && is_profile_photo_not_exists? View.VISIBLE : View.GONE);
            int descriptionRes;
            // The pass's own locked description is used first, with -1 meaning it has none;
            // otherwise a text is chosen by whether enablers alone caused the lock.
            if (pass.getLockedDescriptionRes() != -1) {
                descriptionRes = pass.getLockedDescriptionRes();
            } else if (unselectableDueToEnablers) {
                // Pass is only unavailable due to enablers check failing. Display relevant helper text.
                descriptionRes = R.string.use_tickets_supplementary_desc_enablers_missing;
            } else {
                // The pass has no localized description and isn't otherwise unavailable. Fall back.
                descriptionRes = R.string.use_tickets_supplementary_desc_unavailable;
            }
            supplementaryDescription.setText(descriptionRes);
        } else {
            buttonPhoto.setVisibility(View.GONE);
            // The selected passes decide between display and activation mode
            final int flagCount = multiSelectPassAdapter.getSelectedPasses().size();
            final boolean allTicketsUsing = presenter.isAllTicketsUsing(multiSelectPassAdapter.getSelectedPasses());

            // Display multi-select help text
            if (!multiSelectPassAdapter.isSelected(index)) {
                supplementaryIcon.setVisibility(View.GONE);
                switch (pass.getStatus()) {
                    case "USABLE":
                        supplementaryDescription.setText(R.string.use_tickets_supplementary_ask_to_select_activate);
                        break;
                    case "USING":
                        supplementaryDescription.setText(R.string.use_tickets_supplementary_ask_to_select_display);
                        break;
                }
            } else {
                supplementaryIcon.setVisibility(View.VISIBLE);
                // A selected pass shows the count of all selected passes through plurals. With two
                // selected passes that are all in USING state, the text is the display plural for
                // 2; otherwise it is the activation plural. The same text becomes the icon's
                // content description.
                if (allTicketsUsing) {
                    final String description = getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_display,
                            flagCount, flagCount);
                    supplementaryDescription.setText(description);
                    supplementaryIcon.setContentDescription(description);
                } else {
                    final String description = getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_activation,
                            flagCount, flagCount);
                    supplementaryDescription.setText(description);
                    supplementaryIcon.setContentDescription(description);
                }
            }
        }
        // Sends an accessibility event from the description view after every redraw, whichever
        // branch ran.
        supplementaryDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
    }

    private void goBack() {
        // Subscriptions are cleared before popping, so no snap or click callback runs against a
        // fragment that is leaving. Any exception from popBackStack is printed and not thrown.
        subs.clear();
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter and presenter, stops the streams and detaches the snap helper from
        // the recycler view. The overlay bitmap is cleared before the base class finishes
        // destroying.
        multiSelectPassAdapter.cleanUp();
        presenter.cleanUp();
        subs.clear();

        snapHelper.attachToRecyclerView(null);

        clearBitmap();
        super.onDestroy();
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // The base animation is wrapped in a set so that a listener can be attached even when the
        // base class returns no animation.
        AnimationSet animationSet = new AnimationSet(false);
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        if (animation != null) {
            animationSet.addAnimation(animation);
        }
        animationSet.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting waits for the list to be laid out. The reference width comes from the
                // overlay so list items match the image the user just saw.
                passRecyclerView.post(() -> {
                    multiSelectPassAdapter.setReferenceWidth(passOverlayImageView.getWidth());
                    passRecyclerView.scrollToPosition(passIndex);
                    // A second post lets the scroll request be handled before snapping to the same
                    // index.
                    passRecyclerView.post(() -> {
                        snapHelper.snapTo(passIndex, () -> {
                            if (!isAdded()) return;
                            invalidateSupplementaryView(passIndex, false);
                            // The starting pass is selected only when it is available; only then
                            // does the live list replace the overlay.
                            boolean state = !multiSelectPassAdapter.getPass(passIndex).isUnavailable();
                            multiSelectPassAdapter.setSelectionAndNotify(passIndex, state);
                            passRecyclerView.setVisibility(View.VISIBLE);
                            passOverlayImageView.setVisibility(View.GONE);
                            // With more than one pass, the spoken hint points right unless the
                            // start is the last pass, in which case it points left. For example,
                            // three passes starting at index 2 give the left hint. A single pass
                            // gets no hint.
                            if (multiSelectPassAdapter.getItemCount() > 1 && multiSelectPassAdapter.getItemCount() != passIndex + 1) {
                                passRecyclerView.announceForAccessibility(getString(R.string.use_tickets_scroll_right_guide_voonly));
                            } else if (multiSelectPassAdapter.getItemCount() > 1) {
                                passRecyclerView.announceForAccessibility(getString(R.string.use_tickets_scroll_left_guide_voonly));
                            }
                            passRecyclerView.requestFocus();
                            clearBitmap();
                        });
                    });
                });
            }
        });
        return animationSet;
    }

    private void clearBitmap() {
        // Only the image view's reference to the bitmap is dropped; the overlayBitmap field keeps
        // its own.
        passOverlayImageView.setImageBitmap(null);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @OnClick(R.id.fab)
    public void onFABClick() {
        activateTickets(this.recentActivePasses);
    }

    @OnClick(R.id.btn_upload_photo)
    public void onPhotoUploadClick() {
        Intent photoUploadIntent = new Intent(getActivity(), AccountPhotoActivity.class);
        startActivity(photoUploadIntent);
        presenter.queueUseTicketsReload();
    }

    @Override
    public void setRecentActivePasses(List<Pass> passes) {
        // A non-empty list replaces the stored passes and shows the FAB. An empty list only hides
        // the FAB and leaves the stored list as it was.
        if (!passes.isEmpty()) {
            recentActivePasses.clear();
            recentActivePasses.addAll(passes);
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void updatePass(Pass pass) {
        // When the updated pass is the one currently snapped, matched by UUID ignoring case, the
        // enabler states and supplementary view are redrawn. A snap position of -1 means no pass
        // is snapped, so nothing is redrawn.
        multiSelectPassAdapter.updatePass(pass);
        final int snapPosition = snapHelper.getCurrentSnapPosition();
        if (snapPosition != -1) {
            if (pass.getUuid().equalsIgnoreCase(multiSelectPassAdapter.getPass(snapPosition).getUuid())) {
                onPassSnapped(passIndex);
            }
        }
    }

    private void activateTickets(List<Pass> selectedPasses) {
        // Shared by the supplementary icon and the FAB. The presenter receives the passes and the
        // fragment then pops itself; an empty list does nothing.
        if (!selectedPasses.isEmpty()) {
            Timber.d("Activating tickets : %d", selectedPasses.size());
            presenter.displayTickets(getActivity(), selectedPasses);
            goBack();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the adapter holds exactly one pass; the result goes to the
        // BackHandler caller.
        return multiSelectPassAdapter.getItemCount() == 1;
    }
}
