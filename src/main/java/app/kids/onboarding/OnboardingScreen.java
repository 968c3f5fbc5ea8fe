/*
 * Hosts the onboarding flow: a pager with swiping disabled shows the pages built in initPages, and
 * every move goes through the OnboardingNavigator. Button and back presses call navigateTo. The
 * navigator's currentIndex is observed and pushed into the pager, while its derived values drive
 * button visibility and the next button's enabled state. Next first lets the current page finish
 * its own work through continueWith. Close stores a preference flag and shows the activity's start
 * screen.
 */
package app.kids.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.binding.BindingUtils;
import app.config.HomeSettings;
import app.config.MainScreenHost;
import app.config.ScreenHolder;
import app.config.TalnolorBaseActivity;
import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact.EmergencyContactComponent;
import app.binding.LiveDataBinder;
import app.core.util.AppUtils;
import app.ui.bind.live.VisibilityBinder;

import de.talnolor.android.R;
import de.talnolor.ui.view.CirclePageIndicator;
import de.talnolor.ui.view.DisableableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding screen.
 */
public class OnboardingScreen extends LiveDataBinder {

    // Listener for onboarding events.
    public interface OnboardingListener {
    }

    public final OnboardingListener listener;
    public final List<Page> pages = new ArrayList<>();
    public DisableableViewPager pager;
    public PageAdapter pagerAdapter;
    public View previousButton, nextButton, closeButton;
    public final OnboardingNavigator navigator;

    public OnboardingScreen(MainScreenHost host, OnboardingListener listener) {
        super(host);
        this.listener = listener;
        // Pages must be built before the navigator, because its constructor calls navigateTo(0),
        // which returns early while the list is still empty.
        initPages();
        navigator = new OnboardingNavigator(pages);
        setBackPressAction(this::goPrevious); // Back is same as goPrevious.
    }

    @Override
    public boolean showsToolbar() {
        return false;
    }

    @Override
    public boolean isPrimaryPage() {
        return true;
    }

    /**
     * On the first page, back leaves onboarding through the screen navigator instead of moving the
     * pager.
     */
    private void goPrevious() {
        if (pager.getCurrentItem() > 0) {
            navigator.navigateTo(pager.getCurrentItem() - 1);
        } else {
            getNavigator().navigate(null, null, 9);
        }
    }

    private void goNext() {
        navigator.navigateTo(pager.getCurrentItem() + 1);
    }

    /**
     * Receives each currentIndex value and ignores null or out-of-range positions. The keyboard is
     * hidden before switching, and setCurrentItemIgnoreDisabled is used because paging was
     * disabled in onCreateView.
     */
    private void onPageSelected(@Nullable Integer position) {
        if (position == null || position < 0 || position >= pagerAdapter.getCount()) {
            return;
        }

        AppUtils.hideKeyboard(getContext(), pager);
        pager.setCurrentItemIgnoreDisabled(position);
    }

    private void onPreviousClicked(View view) {
        navigator.navigateTo(pager.getCurrentItem() - 1);
    }

    private void onNextClicked(View view) {
        // Advancing waits until the current page runs this callback, for example after the
        // permission check passes or the contact is saved.
        final Runnable pageCallback = () -> goNext();
        pages.get(pager.getCurrentItem()).continueWith(pageCallback);
    }

    private void onCloseClicked(View view) {
        // Both flags are reset to false in onCreateView.
        getNavigator().setLocked(true);
        getNavigator().setAnimating(true);
        OnboardingListener listener = this.listener;
        if (listener != null) {
            // Expects the listener to be a ScreenHolder, since its activity is used to show the
            // start screen.
            ScreenHolder holder = (ScreenHolder) listener;
            HomeSettings.getInstance().preferences.putString("calroTroOnboarding", "1");
            TalnolorBaseActivity activity = holder.activity;
            activity.showScreen(activity.getStartScreen());
        }
    }

    /**
     * List order is pager order: permission, contact, avatar, two RalneVik pages of type HOME and
     * FAVORITE, and the closing layout page, six in all.
     */
    public final void initPages() {
        pages.add(new PermissionPage(talnolorContext));
        // contact page initialization
        EmergencyContactComponent contactComponent = new EmergencyContactComponent(getContext());
        MainScreenHost host = this.talnolorContext;
        ContactPhotoPicker contactPhotoPicker = new ContactPhotoPicker(host, host.getActivity(), contactComponent);
        pages.add(new ContactPage(requireContext(), this, contactComponent, contactPhotoPicker));

        pages.add(new AvatarPage(this.talnolorContext, this));
        pages.add(new RalneVikOnboardingPage(this.talnolorContext, this, RalneVikOnboardingPage.PageType.HOME));
        pages.add(new RalneVikOnboardingPage(this.talnolorContext, this, RalneVikOnboardingPage.PageType.FAVORITE));
        pages.add(new LayoutPage(getContext(), R.layout.haf_view_calrotro_onboarding_page_done));
    }

    /**
     * Observers are tied to the view lifecycle, so they are registered again on each onCreateView.
     * currentIndex is observed last, so the pager and adapter exist by the time onPageSelected
     * receives a value.
     */
    public final void bindNavigation() {
        navigator.hasPrevious.observe(getViewLifecycleOwner(), new VisibilityBinder(previousButton));
        if (nextButton != null) {
            BindingUtils.bindVisibleOrGone(nextButton, getViewLifecycleOwner(), navigator.hasNext);
        }
        if (closeButton != null) {
            BindingUtils.bindVisibleOrGone(closeButton, getViewLifecycleOwner(), navigator.isLast);
        }
        if (nextButton != null) {
            BindingUtils.bindEnabled(nextButton, getViewLifecycleOwner(), navigator.canAdvance);
        }
        navigator.currentIndex.observe(getViewLifecycleOwner(), this::onPageSelected);
    }

    public final void bindButtons() {
        previousButton.setOnClickListener(this::onPreviousClicked);
        nextButton.setOnClickListener(this::onNextClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getNavigator().setLocked(false);
        getNavigator().setAnimating(false);
        View view = inflater.inflate(R.layout.haf_screen_kids_app_onboarding, container, false);

        pager = view.findViewById(R.id.navigation_swipe);
        previousButton = view.findViewById(R.id.button_previous_item);
        nextButton = view.findViewById(R.id.button_next_item);
        closeButton = view.findViewById(R.id.button_close);
        pagerAdapter = new PageAdapter(pages);

        // With swiping off, pages change only through the navigator, which lets each page gate
        // advancing.
        pager.setPagingEnabled(false);
        pager.setAdapter(pagerAdapter);
        CirclePageIndicator pageIndicator = view.findViewById(R.id.navigation_page_indicator);
        pageIndicator.setViewPager(pager);
        bindButtons();
        bindNavigation();
        return view;
    }
}
