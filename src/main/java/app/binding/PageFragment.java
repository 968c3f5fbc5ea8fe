/*
 * A screen fragment that runs either embedded in the activity or as a dialog, and gathers
 * per-screen plumbing: menu actions, back handling, toolbar and status bar styling, tooltips, and
 * forwarding of activity and permission results. Menu models accumulate in menuItems through
 * addMenuAction, and prepareMenu writes them into the Android menu whenever refreshOptionsMenu
 * makes the activity rebuild it. Lifecycle callbacks drive the shared state: onAttach drains work
 * queued by runWhenAttached, markResumed applies the pending icon, status bar color and toolbar
 * background, and onDestroy restores the defaults. Child pages linked by addChild get the first
 * chance at menu preparation and selection. Calling show switches to dialog mode, where
 * onCreateView returns null and onStart wraps the view below a custom toolbar.
 */
package app.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.http.RequestListener2;
import app.config.ActivityHost;
import app.config.ActivityResultListener;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.config.TalnolorBaseActivity;
import app.config.MainScreenHost;
import app.config.MapScreenCallbacks;
import app.config.NavigationController;
import app.dialog.TutorialDialog;
import app.permission.PermissionRequestHost;
import app.permission.PermissionResultCallback;
import app.tooltip.TooltipManager;
import app.trm.TrmBannerController;
import app.trm.TrmState;
import app.ui.screens.TrainScreenMarker;
import app.ui.toolbar.DialogToolbar;
import app.util2.AppUtils;
import app.util2.FragmentRegistry;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.ShowEmergencyMenuAction;
import de.talnolor.app.menu.actions.ShowMyTrainMenuAction;
import de.talnolor.app.menu.actions.ShowTripPlannerMenuAction;
import de.talnolor.app.menu.actions.SimpleMenuAction;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

public class PageFragment extends DialogFragment implements ActivityHost, PermissionRequestHost {

    /**
     * Set by addChild and cleared by removeChild; while it is non-null, addDefaultMenuItems adds
     * nothing and isRootPage returns false.
     */
    public PageFragment parentPage;
    public String title;
    /**
     * Host for navigation and map callbacks, set by the deprecated constructor or by onAttach; it
     * must be non-null before setStatusBarColor, navigateToChild or the toolbar runnables run,
     * while handleBack and getContext check it first.
     */
    @Deprecated
    public MainScreenHost talnolorContext;
    /**
     * Backs getShowsDialog and setShowsDialog in place of the DialogFragment flag; show sets it to
     * true, and while it is true onCreateView returns no view.
     */
    public boolean showsDialog = false;
    public Dialog dialog;
    public View customToolbar;
    /**
     * Listeners get the results forwarded by onActivityResult and onRequestPermissionsResult,
     * which iterate over copies so that a listener may unregister during dispatch.
     */
    public final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
    public final List<PermissionResultCallback> permissionListeners = new ArrayList<>();
    public TooltipManager tooltipHelper;
    /**
     * Tasks handed to ResumeRunnable while the page was not resumed; onResume posts each to the
     * view and then clears the list.
     */
    public List<Runnable> resumeRunnables = new ArrayList<>();
    /**
     * Run by handleBack when the map callbacks do not consume back; null means this page does not
     * handle back.
     */
    public Runnable backPressAction = null;
    public boolean isResumed = false;
    public boolean menuReady = false;
    public RequestListener2 mainMenu = null;
    /**
     * addMenuAction uses equals to find an existing entry, so an equal model replaces the old one
     * at the same position instead of being appended.
     */
    public Vector<MenuItemModel> menuItems = new Vector<>();
    /**
     * Set by setMenuPending so that onCreate adds the default menu items when the page had not yet
     * been added.
     */
    public boolean menuPending = false;
    /**
     * When non-null, setTitle3 forwards titles to it and notifyPageCreated shows no banners.
     */
    public PageFragment parentPageFragment = null;
    public List<PageFragment> childPages = new ArrayList<>();
    /**
     * A nonzero icon or color resource and a non-null background are applied in markResumed and
     * reset to defaults in onDestroy.
     */
    public int pendingIconRes = 0;
    public int pendingColorRes = 0;
    public Drawable pendingBackground = null;
    /**
     * The last visibility reported through onVisibilityChanged; the callback fires only when this
     * value changes.
     */
    public boolean isPagerPageSelected = false;
    public ViewPager viewPager;
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * FIFO queue that runWhenAttached fills before a context exists; onAttach runs and removes
     * each entry.
     */
    public final Queue<Runnable> pendingActions = new LinkedList<>();

    /**
     * Every construction retains the instance, opts into the options menu and registers with
     * FragmentRegistry.
     */
    public PageFragment() {
        setRetainInstance(true);
        setHasOptionsMenu(true);
        FragmentRegistry.getInstance().register(this);
    }

    /**
     * Rejects a null host. onAttach later replaces it when the activity is a TalnolorBaseActivity.
     */
    @Deprecated
    public PageFragment(MainScreenHost talnolorContext) {
        this();
        if (talnolorContext == null) {
            throw new IllegalArgumentException("TalnolorContext nicht definiert.");
        }
        this.talnolorContext = talnolorContext;
    }

    /**
     * Returns the same model for chaining. Every call, whether it adds or replaces, schedules a
     * menu rebuild through refreshOptionsMenu.
     */
    public MenuItemModel addMenuAction(MenuItemModel model) {
        int index = menuItems.indexOf(model);
        if (index >= 0) {
            menuItems.set(index, model);
        } else {
            menuItems.add(model);
        }
        refreshOptionsMenu();
        return model;
    }

    /**
     * color is a color resource id, not a color value. 0 selects the default status bar
     * background. Needs talnolorContext and a context.
     */
    public final void setStatusBarColor(int color) {
        Window window = talnolorContext.getActivity().getWindow();

        // The window must draw system bar backgrounds itself for setStatusBarColor to have an
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(getContext(), color == 0 ? R.color.haf_statusbar_background : color));
    }

    /**
     * Falls back to the host's context while the fragment is not attached, so code that runs
     * before onAttach can still resolve resources; returns null only when both are missing.
     */
    @Override
    public Context getContext() {
        if (super.getContext() != null) {
            return super.getContext();
        }

        if (talnolorContext != null) {
            return talnolorContext.getContext();
        }

        return null;
    }

    @Override
    public boolean getShowsDialog() {
        return showsDialog;
    }

    /**
     * When the page is already added, the defaults are added at once; otherwise onCreate adds
     * them.
     */
    public void setMenuPending() {
        menuPending = true;
        if (isAdded()) {
            addDefaultMenuItems();
        }
    }

    /**
     * Only a top-level page, with neither parentPage nor a parent fragment, gets the defaults, so
     * nested pages don't add them a second time. All three flags default to off, and
     * REMOVE_TUTORIAL_FROM_MENU defaults to true, so the tutorial entry appears only when
     * TUTORIAL_ENABLED is true and the removal flag is explicitly false.
     */
    public final void addDefaultMenuItems() {
        if (parentPage != null || getParentFragment() != null) {
            return;
        }

        if (AppConfig.config.properties.getBoolean("SHOW_MY_TRAIN_TOGGLE_COMMAND", false)) {
            // A TrainScreenMarker page offers the trip planner and every other page offers
            // my-train; both take getNavigator as a method reference, so its attach checks run
            // only when the action executes.
            if (this instanceof TrainScreenMarker) {
                addMenuAction(new ShowTripPlannerMenuAction(this::getNavigator));
            } else {
                addMenuAction(new ShowMyTrainMenuAction(this::getNavigator));
            }
        }

        ConfigStore config = AppConfig.config;
        boolean showTutorial = config.properties.getBoolean("TUTORIAL_ENABLED", false) && !config.properties.getBoolean("REMOVE_TUTORIAL_FROM_MENU", true);
        if (showTutorial) {
            // No icon, priority 15, and kept in the overflow because show-as-action-if-room is
            // turned off.
            addAction(R.string.haf_nav_title_tutorial, 0, 15, this::showTutorialDialog).setShowAsActionIfRoom(false);
        }

        if (AppConfig.config.properties.getBoolean("EMERGENCY_IN_MENU", false)) {
            addMenuAction(new ShowEmergencyMenuAction(this::getContext));
        }
    }

    private void showTutorialDialog() {
        new TutorialDialog(getContext()).show();
    }

    /**
     * True only without parentPage and when AppUtils is uninitialized or the page is a dialog; for
     * example, an embedded page with AppUtils initialized and no parent returns false.
     */
    public boolean isRootPage() {
        return (!AppUtils.isInitialized || getShowsDialog()) && parentPage == null;
    }

    /**
     * The toolbar takes the title as it is at this moment; createDialogInternal stores the result
     * in customToolbar.
     */
    public View createTitleView() {
        DialogToolbar dialogToolbar = new DialogToolbar(getContext(), this);
        dialogToolbar.title = this.title;
        return dialogToolbar.buildToolbar();
    }

    /**
     * Creates the helper lazily, at most once. It returns null when tooltips are disabled, or when
     * the page is detached and no helper exists yet; once created, the helper is returned
     * regardless of the flag.
     */
    public TooltipManager getTooltipHelper() {
        Activity activity = getActivity();
        boolean tooltipsEnabled = AppConfig.config.properties.getBoolean("TOOLTIPS_ENABLED", false);
        if (tooltipsEnabled && activity != null && tooltipHelper == null) {
            tooltipHelper = new TooltipManager(activity.getWindow());
        }

        return tooltipHelper;
    }

    /**
     * Order matters: with AppUtils initialized, a host present and a last navigation tag other
     * than dashboard or events, the map callbacks get back first; after that comes
     * backPressAction. A false result lets the caller apply default back behaviour.
     */
    public boolean handleBack() {
        if (AppUtils.isInitialized && talnolorContext != null && !"dashboard".equals(talnolorContext.getNavigation().getLastTag()) && !"events".equals(talnolorContext.getNavigation().getLastTag()) && talnolorContext.getMapCallbacks().handleBack(true)) {
            return true;
        } else if (backPressAction == null) {
            return false;
        } else {
            backPressAction.run();
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Forwards the result to each registered listener in registration order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // iterate over a copy of the list
        for (ActivityResultListener rl : new ArrayList<>(activityResultListeners)) {
            rl.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only a TalnolorBaseActivity replaces talnolorContext; the cast assumes such an activity also
     * implements MainScreenHost.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof TalnolorBaseActivity) {
            talnolorContext = (MainScreenHost) context;
        }

        // Drains in FIFO order the actions queued by runWhenAttached while detached, so each runs
        // once. It runs after talnolorContext is assigned, so queued actions can use it.
        Runnable action;
        while ((action = pendingActions.poll()) != null) {
            action.run();
        }
    }

    /**
     * Cancelling the dialog routes through handleBack, and its result is ignored.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        handleBack();
    }

    /**
     * Adds the defaults requested earlier through setMenuPending, then shows the TRM banners
     * through notifyPageCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (menuPending) {
            addDefaultMenuItems();
        }

        notifyPageCreated();
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = createDialogInternal(savedInstanceState);
        dlg.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> onDialogKey(dialog, keyCode, event));

        return dlg;
    }

    /**
     * Only the release of the back key reaches handleBack; key-down events and other keys return
     * false, so the dialog's own handling continues.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            return handleBack();
        }
        return false;
    }

    /**
     * With AppUtils initialized, the native title is suppressed and the custom toolbar is built
     * here, then placed by onStart. requestWindowFeature must come before content is set, which
     * happens later in onStart. Otherwise the dialog just shows the plain title.
     */
    public Dialog createDialogInternal(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        if (AppUtils.isInitialized) {
            // construct title bar
            customToolbar = createTitleView();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // set a window background
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.haf_background_window);
            }
        } else {
            dialog.setTitle(title);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pendingIconRes != 0) {
            // An indicator of 0 makes the action bar fall back to its theme default, undoing the
            // icon applied by markResumed.
            new Handler(Looper.getMainLooper()).post(new HomeIndicatorRunnable(this, 0));
        }

        if (pendingColorRes != 0) {
            // A color of 0 selects the default status bar background resource.
            setStatusBarColor(0);
        }

        if (pendingBackground != null) {
            AppUtils.runOnMainThread(new ToolbarBackgroundRunnable(this, null));
        }

        // Hides the banners that notifyPageCreated showed for this page's TrmState.
        runStartAction();
    }

    /**
     * Dialog mode returns no view here; otherwise the view comes from createContentView, which
     * returns null by default.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getShowsDialog()) {
            return null;
        }
        return createContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the content view from its parent, then unregisters the page listener that
        // onViewCreated added.
        if (createContentView() != null && createContentView().getParent() != null) {
            ((ViewGroup) createContentView().getParent()).removeView(createContentView());
        }

        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Children are asked first. Then the first model whose id matches the item dismisses its
     * tooltip, if it has a key, and executes. False means no handler was found.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (PageFragment child : childPages) {
            if (child.onOptionsItemSelected(item)) {
                return true;
            }
        }
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItemModel action = menuItems.elementAt(i);
            if (action.getItemId() == item.getItemId()) {
                if (action.getTooltipKey() != null) {
                    TooltipManager tooltipHelper = getTooltipHelper();
                    if (tooltipHelper != null) {
                        tooltipHelper.dismissByKey(action.getTooltipKey());
                    }
                }
                action.execute();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With isResumed false, tasks from postWhenResumed are queued until the next resume.
        markPaused();

        TooltipManager tooltipHelper = getTooltipHelper();
        // The tooltip is hidden and the queue cleared only while a tooltip is showing.
        if (tooltipHelper != null && tooltipHelper.tooltip != null) {
            tooltipHelper.hideCurrent();
            tooltipHelper.queue.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // a callback may remove itself while the result is handed round
        for (PermissionResultCallback rl : new ArrayList<>(permissionListeners)) {
            rl.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // markResumed runs before the deferred tasks are posted. Tasks are posted only if a view
        // exists, and the list is cleared either way.
        markResumed();

        for (Runnable runnable : resumeRunnables) {
            if (getView() != null) {
                getView().post(runnable);
            }
        }
        resumeRunnables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Builds the dialog layout on every start: the toolbar goes above the page view. The
        // toolbar and the view are each removed from any earlier parent first, because addView
        // throws for a child that already has a parent.
        if (AppUtils.isInitialized && dialog != null) {
            // create a layout which adds the toolbar above the content view
            ViewGroup container = (ViewGroup) dialog.getLayoutInflater().inflate(R.layout.haf_dialog_title_content_container, null);
            if (customToolbar instanceof Toolbar) {
                Toolbar t = (Toolbar) customToolbar;
                // An empty menu resource gives the toolbar a Menu for prepareMenu to fill; clicks
                // are routed through ToolbarMenuListener.
                t.inflateMenu(R.menu.haf_empty);
                t.setOnMenuItemClickListener(new ToolbarMenuListener(this));
                this.refreshOptionsMenu();
            }
            if (customToolbar != null) {
                if (customToolbar.getParent() != null) {
                    ((ViewGroup) customToolbar.getParent()).removeView(customToolbar);
                }
                container.addView(customToolbar);
            }

            View view = getView();
            if (view != null) {
                // detach the content view from its current parent before adding it to the container
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setMinimumWidth(getContext().getResources().getDimensionPixelSize(R.dimen.haf_tablet_dialog_min_width));
                container.addView(view);
            }

            dialog.setContentView(container);
        }
    }

    /**
     * Walks up the parents and returns the ancestor whose direct parent is a ViewPager, which is
     * the pager page holding this view; it returns the view itself when its parent is the pager,
     * and null when the chain ends without one.
     */
    public final View findPagerChild(View view) {
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewPager) {
            return view;
        }
        if (parent instanceof View) {
            return findPagerChild((View) parent);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inside a pager, the initial selection is computed and later page changes are tracked.
        // Outside one, the page counts as visible once, and onVisibilityChanged(true) fires unless
        // the flag is already set.
        viewPager = findViewPager(view);

        if (viewPager != null) {
            final View pagerChild = findPagerChild(view);
            if (pagerChild == null) return;
            updatePageState(viewPager.getCurrentItem(), pagerChild, (FragmentPagerAdapter) viewPager.getAdapter());
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updatePageState(position, pagerChild, (FragmentPagerAdapter) viewPager.getAdapter());
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        } else if (true != isPagerPageSelected) {
            isPagerPageSelected = true;
            onVisibilityChanged(true);
        }
    }

    /**
     * Does nothing when the page is detached or getStartAction returns null; otherwise it hides
     * the banner containers on the main thread.
     */
    public final void runStartAction() {
        @Nullable FragmentActivity activity = getActivity();
        if (activity == null) return;
        TrmState oldTrmState = getStartAction();

        if (oldTrmState != null) {
            AppUtils.runOnMainThread(() -> TrmBannerController.hideContainersForScreen(activity, oldTrmState));
        }
    }

    /**
     * Hook for subclasses, called by onViewCreated and updatePageState only when the visibility
     * flag changes.
     */
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Defers invalidation through AppUtils.runOnMainThread; if the page is detached when it runs,
     * nothing happens.
     */
    public final void refreshOptionsMenu() {
        AppUtils.runOnMainThread(this::invalidateMenu);
    }

    private void invalidateMenu() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // this also calls onPrepareOptionsMenu()
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        show(ft, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        showsDialog = true;
        transaction.disallowAddToBackStack();
        transaction.add(this, "");
        return transaction.commitAllowingStateLoss();
    }

    public void markPaused() {
        this.isResumed = false;
    }

    /**
     * Applies the pending styling saved in the fields. A one-shot global layout listener then
     * shows the next tooltip after the first layout pass and removes itself, so it fires once per
     * resume.
     */
    public void markResumed() {
        this.isResumed = true;

        if (pendingIconRes != 0) {
            new Handler(Looper.getMainLooper()).post(new HomeIndicatorRunnable(this, pendingIconRes));
        }

        if (pendingColorRes != 0) {
            setStatusBarColor(pendingColorRes);
        }

        if (pendingBackground != null) {
            AppUtils.runOnMainThread(new ToolbarBackgroundRunnable(this, pendingBackground));
        }

        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tooltipHelper != null) {
                        tooltipHelper.showNext();
                    }
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Throws IllegalStateException when the page is detached and UnsupportedOperationException
     * when the activity is not a NavigationController; getTabletMapHost follows the same rules for
     * MapScreenCallbacks.
     */
    public NavigationController getNavigator() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("fragment is not attached");
        } else if (activity instanceof NavigationController) {
            return (NavigationController) activity;
        } else {
            throw new UnsupportedOperationException("the activity does not support view navigation");
        }
    }

    public MapScreenCallbacks getTabletMapHost() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("fragment is not attached");
        } else if (activity instanceof MapScreenCallbacks) {
            return (MapScreenCallbacks) activity;
        } else {
            throw new UnsupportedOperationException("the activity does not support tablet maps");
        }
    }

    /**
     * Only a page without parentPageFragment shows banners, and only while attached and with a
     * non-null start state.
     */
    public final void notifyPageCreated() {
        if (parentPageFragment != null) {
            return;
        }

        @Nullable FragmentActivity activity = getActivity();
        if (activity == null) return;
        TrmState newTrmState = getStartAction();

        if (newTrmState != null) {
            AppUtils.runOnMainThread(() -> TrmBannerController.showBanners(activity, newTrmState));
        }
    }

    /**
     * A null state means no TRM banners are shown or hidden for this page.
     */
    public TrmState getStartAction() {
        // overridden by subclasses
        return null;
    }

    /**
     * Stores the title and forwards it up the parentPageFragment chain, so every ancestor ends up
     * with the same title.
     */
    public void setTitle3(String title) {
        this.title = title;
        if (parentPageFragment != null) {
            parentPageFragment.setTitle3(title);
        }
    }

    public void setTitle(String title) {
        setTitle3(title);
    }

    public void setTitle(@StringRes int title) {
        setTitleLater(title);
    }

    /**
     * The resource is resolved only once the page is attached, because requireContext throws
     * before that.
     */
    public void setTitleLater(@StringRes int title) {
        runWhenAttached(() -> {
            setTitleFromResource(title);
        });
    }

    private void setTitleFromResource(@StringRes int title) {
        setTitle3(requireContext().getString(title));
    }

    public final void setBackPressAction(Runnable backPressAction) {
        this.backPressAction = backPressAction;
    }

    /**
     * Back then navigates to the target through talnolorContext; setBackAction instead runs its
     * action first and navigates through getNavigator.
     */
    public final void setBackActionToChild(PageFragment targetFragment) {
        backPressAction = () -> navigateToChild(targetFragment);
    }

    public final void setBackAction(PageFragment targetFragment, Runnable action) {
        backPressAction = () -> runAndNavigate(action, targetFragment);
    }

    private void runAndNavigate(Runnable action, PageFragment targetFragment) {
        action.run();
        getNavigator().navigate(targetFragment, null, 9);
    }

    private void navigateToChild(PageFragment targetFragment) {
        talnolorContext.getNavigation().navigate(targetFragment, null, 9);
    }

    public boolean isFullWidth() {
        return true;
    }

    /** Whether the activity shows its toolbar above this screen. */
    public boolean showsToolbar() {
        return true;
    }

    public boolean isPrimaryPage() {
        return false;
    }

    /**
     * Checks super.getContext rather than the overridden getContext, so the host fallback does not
     * count as attached. Until onAttach, actions are queued in order.
     */
    public void runWhenAttached(Runnable action) {
        if (super.getContext() == null) {
            pendingActions.add(action);
        } else {
            action.run();
        }
    }

    /**
     * Selected means this page's pager child is the view of the adapter fragment at the position.
     * For example, with the pager on item 2 and this page at item 0, the result is false; if the
     * flag was true, onVisibilityChanged(false) fires. No callback fires when the state is
     * unchanged.
     */
    public final void updatePageState(int position, final View pagerChild, final FragmentPagerAdapter viewPager) {
        if (viewPager == null || pagerChild == null) return;

        boolean isPagerSelected = pagerChild == viewPager.getItem(position).getView();
        if (isPagerSelected != isPagerPageSelected) {
            isPagerPageSelected = isPagerSelected;
            onVisibilityChanged(isPagerPageSelected);
        }
    }

    public boolean isRefreshable() {
        return false;
    }

    /**
     * Returns the nearest ViewPager ancestor, or null when there is none.
     */
    public final ViewPager findViewPager(View view) {
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewPager) {
            return (ViewPager) parent;
        }
        if (parent instanceof View) {
            return findViewPager((View) parent);
        }
        return null;
    }

    public boolean supportsMapScreen(BasicMapScreen screen) {
        return false;
    }

    public void onMapScreenAttached(BasicMapScreen screen) {
    }

    /**
     * Links both directions, so the child is no longer a root page and the parent consults it for
     * menus.
     */
    public void addChild(PageFragment child) {
        childPages.add(child);
        child.parentPage = this;
    }

    public void removeChild(PageFragment child) {
        childPages.remove(child);
        child.parentPage = null;
    }

    /**
     * Delegates with icon 0, meaning no icon.
     */
    public SimpleMenuAction addAction(int titleResId, int priority, Runnable runnable) {
        return addAction(titleResId, 0, priority, runnable);
    }

    /**
     * Builds the action from the title resource, icon and priority, then adds or replaces it
     * through addMenuAction.
     */
    public SimpleMenuAction addAction(int titleResId, int icon, int priority, Runnable runnable) {
        SimpleMenuAction  menuAction = new SimpleMenuAction(runnable, titleResId);
        menuAction.setTitleResId(titleResId);
        menuAction.setIconResId(icon);
        menuAction.setPriority(priority);
        addMenuAction(menuAction);
        return menuAction;
    }

    /**
     * In initialized dialog mode, the toolbar's own menu replaces the activity menu; without a
     * Toolbar, it returns false.
     */
    public boolean prepareMenu(MainScreenHost context, Menu menu) {

        if (AppUtils.isInitialized && getShowsDialog()) {
            if (!(this.customToolbar instanceof Toolbar)) {
                return false;
            }
            Toolbar t = (Toolbar) this.customToolbar;
            menu = t.getMenu();
        }

        boolean itemAdded = false;
        if (!this.childPages.isEmpty()) {
            for (PageFragment child : this.childPages) {
                // The child call comes first so that every child is prepared rather than skipped
                // by short-circuiting.
                itemAdded = child.prepareMenu(context, menu) || itemAdded;
            }
        } else if (isRootPage()) {
            // A root page without children clears the menu so that earlier entries do not linger.
            menu.clear();
        }

        if (menuItems.isEmpty()) {
            return itemAdded;
        }

        // Models whose id is already in the menu are skipped, so repeated preparation does not
        // duplicate items. For example, with models 5 and 7 and item 5 already present, only 7 is
        // added. Once any own model exists, the method returns true.
        for (int i = 0; i < menuItems.size(); i++) {
            boolean found = false;
            final MenuItemModel model = menuItems.elementAt(i);
            for (int j = 0; j < menu.size(); j++) {
                if (model.getItemId() == menu.getItem(j).getItemId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                MenuItem item;

                // A nonzero title resource takes precedence over the string title.
                if (model.getTitleResId() != 0) {
                    item = menu.add(Menu.NONE, model.getItemId(), model.getPriority(), model.getTitleResId());
                } else {
                    item = menu.add(Menu.NONE, model.getItemId(), model.getPriority(), model.getTitle());
                }

                item.setIcon(model.getIconResId());
                item.setVisible(model.isVisible());
                item.setShowAsAction(model.getShowAsActionIfRoom() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
                item.setEnabled(model.isEnabled());

                // register a callback in MenuItemModel to update this item
                model.changeListener = () -> {
                    item.setEnabled(model.isEnabled());
                    item.setVisible(model.isVisible());
                };
            }
        }

        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    /**
     * On the main thread, ResumeRunnable posts the task to the view if the page is resumed, and
     * otherwise defers it to onResume.
     */
    public void postWhenResumed(Runnable runnable) {
        AppUtils.runOnMainThread(new ResumeRunnable(this, runnable));
    }

    @Override
    public void addResultListener(ActivityResultListener rl) {
        this.activityResultListeners.add(rl);
    }

    @Override
    public void removeResultListener(ActivityResultListener rl) {
        this.activityResultListeners.remove(rl);
    }

    @Override
    public void showOverlay(PermissionResultCallback permissionResultCallback) {
        this.permissionListeners.add(permissionResultCallback);
    }

    @Override
    public void requestPermissions2(String[] permissions, int i) {
        requestPermissions(permissions, i);
    }

    @Override
    public void unregisterResultListener(PermissionResultCallback rl) {
        this.permissionListeners.remove(rl);
    }

    /**
     * Subclasses supply the embedded view here; onDestroyView also calls it to detach that view.
     */
    @Deprecated
    @Nullable
    public View createContentView() {
        return null;
    }
}
