/*
 * Shows a HistoryViewModel's history list in a RecyclerView and keeps it in step with the model's
 * LiveData. The view model must be assigned through newInstance before attachment, because
 * onAttach and onCreateView read it. onCreateView builds the adapter, starts observing and hands
 * the fragment's listener fields to the adapter and to the optional fixed RalneVik bar. For
 * placeholder-only content it also schedules a repaint every minute on the main looper, and
 * onDestroyView removes the listeners and the schedule. Each new list is diffed against the
 * adapter's current items while the top visible row and its offset are kept, and deletions
 * reported by the model's source raise a snackbar offering undo.
 */
package app.history.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.push3.ProgressListener;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.favorite.HistoryItem;
import app.history.key.BaseKey;
import app.binding.PageFragment;
import app.ui.screens.ResultDialog;
import app.history.adapter.HistoryAdapter;
import app.history.model.HistoryViewModel;
import app.ralnevik.edit2.ItemEditListener;
import app.util2.Clock;
import app.util2.ViewUtilsKt;

import com.google.android.material.snackbar.Snackbar;

import de.talnolor.android.R;
import de.talnolor.ui.ralnevik.view.RalneVikItemView;
import de.talnolor.ui.ralnevik.view.RalneVikView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends PageFragment {

    public HistoryViewModel viewModel;
    public HistoryAdapter adapter;
    /**
     * These listeners reach the adapter only by being copied in onCreateView, so they must be
     * assigned before the view is created.
     */
    public HistoryAdapter.ItemClickListener itemClickListener;
    public RalneVikItemView.OnEditItemClickListener ralneVikItemListener;
    public RalneVikView.OnItemSelectedListener ralneVikListener;
    public View.OnClickListener clickListener;
    public RalneVikView ralneVikView;

    public static HistoryFragment newInstance(MainScreenHost host, HistoryViewModel viewModel) {
        HistoryFragment fragment = new HistoryFragment(host);
        fragment.viewModel = viewModel;
        return fragment;
    }

    public HistoryFragment(MainScreenHost host) {
        super(host);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setMenuPending();
        setBackActionToChild(null);
        // The delete-history action is added only when the model allows favorites, and choosing it
        // asks for confirmation first.
        if (viewModel.allowFavorites == true) {
            addAction(R.string.haf_delete_history, 0, 15, this::showDeleteConfirmDialog).setShowAsActionIfRoom(false);
        }
    }

    public final void showDeleteConfirmDialog() {
        ProgressListener completion = this::onDeleteConfirmed;
        ResultDialog dialog = new ResultDialog(getContext(), completion, R.string.haf_delete_history_confirm, 0);
        dialog.dialog.show();
    }

    /**
     * The int argument is ignored; only a confirmed dialog removes anything.
     */
    private void onDeleteConfirmed(boolean confirmed, int dummyInt) {
        if (confirmed) {
            viewModel.removeUnavailable();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_history_list, container, false);
        // The non-scrolling bar is inflated only in this mode. Otherwise ralneVikView stays
        // null and the null checks below skip it.
        if (viewModel.showRalneVik && !viewModel.ralneVikScrolling) {
            ViewStub ralneVikBarStub = view.findViewById(R.id.viewstub_history_list_tmt_nonscrolling);
            ralneVikBarStub.inflate();
            ViewStub tmtDivStub = view.findViewById(R.id.viewstub_history_list_tmtdiv_nonscrolling);
            tmtDivStub.inflate();
            ralneVikView = view.findViewById(R.id.list_take_me_there);
        }
        RecyclerView recyclerView = view.findViewById(R.id.history_recycler_view);
        // Set before setAdapter, so onAttachedToRecyclerView caches a LinearLayoutManager, which
        // updateList needs to save the scroll position.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        observeData();

        ralneVikItemListener = new ItemEditListener(talnolorContext);
        adapter.itemClickListener = itemClickListener;
        adapter.clickListener = clickListener;
        adapter.ralneVikListener = ralneVikListener;
        adapter.ralneVikItemListener = ralneVikItemListener;
        if (ralneVikView != null) {
            ralneVikView.setListener(ralneVikListener, ralneVikItemListener, "tripplanner");
        }

        // For example, at 15000 ms past a minute the first repaint comes 45000 ms later;
        // RefreshRunnable then repeats every 60000 ms while the content stays placeholder-only.
        if (viewModel.isPlaceholderOnly() == true) {
            Objects.requireNonNull(Clock.getInstance());
            // first refresh at the start of the next full minute
            handler.postDelayed(refreshRunnable, 60000L - System.currentTimeMillis() % 60000L);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners are dropped from the adapter and from the fixed bar, so they no longer
        // reference this fragment once its view is gone.
        ralneVikItemListener = null;
        if (adapter != null) {
            adapter.itemClickListener = null;
            adapter.ralneVikListener = null;
            adapter.ralneVikItemListener = null;
        }
        if (ralneVikView != null) {
            ralneVikView.setListener(null, null, "tripplanner");
        }
        // Removes the pending repaint so it cannot run against a destroyed view.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every row each time the fragment starts, without changing the items.
        adapter.notifyDataSetChanged();
    }

    public class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            Log.e("TALNOLOR", "historyfragmentautoupdate");
            adapter.notifyDataSetChanged();
            // Reschedules itself only while the model is still placeholder-only; once that
            // changes, the repaints stop.
            if (viewModel.isPlaceholderOnly() == true) {
                handler.postDelayed(this, 60000L);
            }
        }
    }

    public final void observeData() {
        // The deletion snackbar is wired only when this flag is on, and the flag defaults to true
        // when the property is absent.
        if (AppConfig.instance2.properties.getBoolean("HISTORY_DELETE_SHOW_SNACKBAR", true) == true) {
            viewModel.source.liveSelected().observe(
                    getViewLifecycleOwner(),
                    item -> addMenuAction((HistoryItem) item));
        }

        // Each emitted list replaces the adapter's contents through updateList.
        viewModel.listResult.observe(
                getViewLifecycleOwner(),
                list -> updateList((List<BaseKey>) list));
    }

    private void addMenuAction(final HistoryItem lastDeleted) {
        // A null selection means no deletion to report, so no snackbar is shown.
        if (lastDeleted != null) {
            ViewUtilsKt.createSnackbarFromResource(talnolorContext.getActivity().findViewById(android.R.id.content), R.string.haf_history_item_deleted, 0).setAction(R.string.haf_undo, this::onUndoClick).addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            // A dismissal caused by a newer snackbar replacing this one skips
                            // clear(); any other dismissal calls it, including the one that
                            // follows the undo action.
                            if (event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
                                viewModel.source.clear();
                            }
                        }
            }).show();
        }
    }

    private void onUndoClick(View v) {
        viewModel.source.clearAll();
    }

    /**
     * The order matters: the scroll anchor is read from the current layout, the diff is computed
     * while adapter.items still holds the old rows, the items are then replaced, and only then are
     * notifications sent, so RecyclerView sees sizes that match the new data.
     */
    private void updateList(List<BaseKey> items) {
        int itemPosition = RecyclerView.NO_POSITION;
        // Stays 0 when the top row's view cannot be found.
        int itemTop = 0;

        // noinspection ConstantConditions
        if (adapter.layoutManager != null) {
            // NO_POSITION when no row is fully visible, which turns off the scroll restore.
            itemPosition = adapter.layoutManager.findFirstCompletelyVisibleItemPosition();
        }

        if (itemPosition != RecyclerView.NO_POSITION &&
                // noinspection ConstantConditions
                adapter.layoutManager != null) {
            View topItemView = adapter.layoutManager.findViewByPosition(itemPosition);
            // noinspection ConstantConditions
            if (topItemView != null) {
                // The decorated top already accounts for the top decoration height of the item.
                itemTop = adapter.layoutManager.getDecoratedTop(topItemView);
            }
        }

        // A null list is treated as empty, so every current row is removed.
        DiffUtil.Callback diffCallback = new HistoryAdapter.HistoryDiffCallback(adapter.items, (items != null ? items : new ArrayList<>()));
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
        diffResult.dispatchUpdatesTo(adapter.new ListUpdateForwarder(itemPosition, itemTop));
    }

    /**
     * Field initializers run at construction, so both fields exist before onCreateView uses them
     * even though they are declared last.
     */
    public RefreshRunnable refreshRunnable = new RefreshRunnable();
    public Handler handler = new Handler(Looper.getMainLooper());
}
