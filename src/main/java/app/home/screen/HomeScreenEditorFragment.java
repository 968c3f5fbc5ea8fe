/*
 * Lets the user reorder home modules and move them between active and hidden, then writes the
 * result back to the HomeModuleManager it was given. onCreateView builds a RecyclerView whose
 * adapter holds the active and hidden lists and receives drag moves from ElevationDragCallback. It
 * also keeps a snapshot of the active modules. Both the back press and the done action lead to
 * finishEditing. That method builds the new order, saves it or asks whether to save, returns to
 * the parent page, and logs tracking events by comparing the saved modules with the snapshot.
 */
package app.home.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.push3.ProgressListener;
import app.config.MainScreenHost;
import home.modules.HomeModule;
import home.modules.HomeModuleManager;
import app.home.drag.ElevationDragCallback;
import app.home.modules.HomeScreenEditorAdapter;
import app.ui.screens.ResultDialog;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenEditorFragment extends PageFragment {

    public HomeScreenEditorAdapter adapter;
    public RecyclerView recyclerView;
    public PageFragment parentScreen;
    public HomeModuleManager moduleStore;
    public ItemTouchHelper touchHelper;
    public List<HomeModule> originalModules;

    public HomeScreenEditorFragment(MainScreenHost host, PageFragment parentPage, HomeModuleManager store) {
        super(host);

        parentScreen = parentPage;
        moduleStore = store;

        setTitle3(host.getContext().getString(R.string.haf_title_home_screen_editor));
        // Back asks before dropping changes, while done saves without asking; both go through
        // finishEditing.
        setBackPressAction(this::requestLeave);
        setMenuPending();

        addAction(R.string.haf_action_done, 0, this::saveAndLeave);

    }

    private void requestLeave() {
        finishEditing(false);
    }

    private void saveAndLeave() {
        finishEditing(true);
    }

    /**
     * Only a yes leaves, and saves the changes; otherwise the editor stays open. The result code is
     * ignored.
     */
    private void onSaveDialogResult(boolean pressedYes, int result) {
        if (pressedYes) {
            finishEditing(true);
        }
    }

    public final void finishEditing(boolean saveChanged) {
        // Needs onCreateView to have run, as adapter is set there. Active modules come first,
        // hidden ones after, with a visibility list matching by index: two active and one hidden
        // give [a1, a2, h1] and [VISIBLE, VISIBLE, INVISIBLE].
        List<HomeModule> newOrder = new ArrayList<>(adapter.activeModules);
        newOrder.addAll(adapter.inactiveModules);
        List<HomeModule.ModuleVisibility> newOrderVisibility = new ArrayList<>();
        for (int i = 0; i < adapter.activeModules.size(); i++) {
            newOrderVisibility.add(HomeModule.ModuleVisibility.VISIBLE);
        }
        for (int i = 0; i < adapter.inactiveModules.size(); i++) {
            newOrderVisibility.add(HomeModule.ModuleVisibility.INVISIBLE);
        }
        if (moduleStore.hasChanges(newOrder, newOrderVisibility)) {
            if (!saveChanged) {
                // With unsaved changes, back only shows the dialog and returns; leaving happens
                // later only on yes, when onSaveDialogResult calls back here with saveChanged
                // true.
                ProgressListener callback = (result, resultCode) -> onSaveDialogResult(result, resultCode);
                new ResultDialog(getContext(), callback, R.string.haf_question_save_or_discard, 0).dialog.show();
                return;
            }
            // We need to know the order and which entries are active so we know what to save
            moduleStore.saveModules(newOrder, newOrderVisibility, true);
            talnolorContext.getNavigation().navigate(parentScreen, parentScreen, 9);
            moduleStore.getModules();

            if (originalModules != null) {
                // A pure reorder means the same count, no module missing from the snapshot, and a
                // different order. Snapshot [A, B, C] saved as [C, A, B] counts as reordered,
                // while [A, B] does not.
                final boolean userChangedOrder =
                        moduleStore.getModules().size() == originalModules.size() && !moduleStore.getModules()
                                .stream().anyMatch((it) -> !originalModules.contains(it)) && !moduleStore.getModules().equals(originalModules);
                if (userChangedOrder) {
                    Webbug.trackEvent("homescreen-modules-reordered");
                } else {
                    // Activation and deactivation are logged only when the active count changed;
                    // swapping one module for another at the same count logs neither event.
                    if (moduleStore.getModules().size() != originalModules.size()) {
                        String active = "";
                        for (HomeModule item : moduleStore.getModules()) {
                            // Titles are joined with " | ", the separator added only before the
                            // second and later entries: A and B give "A | B".
                            active += (active.length() != 0 ? " | " : "") + item.title;
                        }
                        String inactive = "";
                        for (HomeModule item : moduleStore.getHiddenModules()) {
                            inactive += (inactive.length() != 0 ? " | " : "") + item.title;
                        }
                        // Both events are sent together, each carrying the full current list
                        // rather than only the modules that changed.
                        Webbug.trackEvent("homescreen-modules-activated", new Webbug.KeyValue("active", active));
                        Webbug.trackEvent("homescreen-modules-deactivated", new Webbug.KeyValue("inactive", inactive));
                    }
                }
            }
        } else {
            // With nothing changed, the editor leaves without asking, whichever way it was closed.
            talnolorContext.getNavigation().navigate(parentScreen, parentScreen, 9);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // recyclerView is kept, so the adapter, touch helper and snapshot are created only on the
        // first call; later calls detach and return the same view.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.haf_screen_home_editor, container, false);
            ElevationDragCallback callback = new ElevationDragCallback(getContext());
            touchHelper = new ItemTouchHelper(callback);

            adapter = new HomeScreenEditorAdapter(getContext(), touchHelper, moduleStore.getModules(),
                    moduleStore.getHiddenModules(),
                    recyclerView);
            // Drag moves are reported to the adapter, whose activeModules and inactiveModules
            // finishEditing reads.
            callback.moveListener = adapter;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            touchHelper.attachToRecyclerView(recyclerView);
            // Taken after the adapter is built; finishEditing compares the saved modules against
            // it.
            originalModules = moduleStore.getModules();
        } else {
            // Layout may have been used in other container; make sure we are decoupled
            if (recyclerView.getParent() != null) {
                ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
            }
        }
        return recyclerView;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "homescreen-editor");
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }
}
