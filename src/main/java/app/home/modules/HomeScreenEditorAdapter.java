/*
 * Backs a RecyclerView editor that shows an active and an inactive module list, each after its own
 * header, as one sequence of positions. Positions map to list indices through the active list
 * size, so list changes and notify calls must stay in step. Drags from a module's handle via the
 * ItemTouchHelper and taps on its visibility icon both end in moveItem, which changes the lists
 * and refreshes the affected rows.
 */
package app.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import home.modules.HomeModule;
import app.home.module.EditorItemViewHolder;

import de.talnolor.android.R;

import java.util.Collections;
import java.util.List;

/**
 * Adapter positions: 0 is the active section header, followed by the active modules,
 * then the inactive section header, followed by the inactive modules.
 */
public class HomeScreenEditorAdapter extends RecyclerView.Adapter {
    /**
     * Last holder bound to the inactive header, kept so moveItem can update its drag target in
     * place; null until that header has been bound.
     */
    public EditorItemViewHolder inactiveHeader;
    public Context context;
    public ItemTouchHelper touchHelper;
    /**
     * Stored by reference, so moveItem reorders the caller's own lists.
     */
    public List<HomeModule> activeModules;
    public List<HomeModule> inactiveModules;
    public RecyclerView recyclerView;

    public HomeScreenEditorAdapter(Context context, ItemTouchHelper touchHelper, List<HomeModule> activeModules, List<HomeModule> inactiveModules, RecyclerView recyclerView) {
        this.context = context;
        this.touchHelper = touchHelper;
        this.activeModules = activeModules;
        this.inactiveModules = inactiveModules;
        this.recyclerView = recyclerView;
    }

    /**
     * Section types are captured before the lists change, because afterwards the same position may
     * belong to the other section.
     */
    public void moveItem(int from, int to) {
        int fromType = getSectionType(from);
        int toType = getSectionType(to);
        notifyItemMoved(from, to);
        int size = activeModules.size();
        int inactiveType = 1;
        if (from <= size && to > activeModules.size()) {
            // Java evaluates the insert index before remove runs, so it uses the old active size:
            // with 3 active modules, moving 2 to 4 inserts at inactive index 0, which is position
            // 4 once 2 remain active.
            inactiveModules.add(to - (activeModules.size() + 1), activeModules.remove(from - 1));
        } else if (from > activeModules.size() && to <= activeModules.size() + 1) {
            List active = activeModules;
            // With 3 active modules, moving 6 to 4 removes inactive index 6 - 5 = 1 and inserts it
            // at active index 3, which is position 4 once 4 are active.
            active.add(to - 1, inactiveModules.remove(from - active.size() - 2));
        } else if (from <= activeModules.size() && to <= activeModules.size()) {
            Collections.swap(activeModules, from - 1, to - 1);
        } else {
            Collections.swap(inactiveModules, from - (activeModules.size() + 2), to - (activeModules.size() + 2));
        }
        if (inactiveHeader != null) {
            if (inactiveModules.isEmpty()) {
                inactiveHeader.dragTarget.setVisibility(View.VISIBLE);
            } else {
                inactiveHeader.dragTarget.setVisibility(View.GONE);
            }
        }
        // The last remaining active module can neither be dragged nor deactivated
        EditorItemViewHolder firstActive = (EditorItemViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Rerunning
        // setupControls brings the first active row's listeners in line with the new active count,
        // for example restoring them when a second module becomes active.
        if (firstActive != null) {
            if (activeModules.size() == 1) {
                setupControls(firstActive, true);
                firstActive.moduleHandle.setVisibility(View.GONE);
            } else {
                setupControls(firstActive, true);
                firstActive.moduleHandle.setVisibility(View.VISIBLE);
            }
        }
        // A row that crossed the inactive header is restyled for its new section: a row that was
        // active becomes type 1, any other becomes type 0.
        if (fromType != toType) {
            EditorItemViewHolder moved = (EditorItemViewHolder) recyclerView.findViewHolderForAdapterPosition(to);
            if (moved != null) {
                bindModule(moved, fromType != 0 ? 0 : inactiveType, to);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers, so the count is 2 when there are no modules.
        return activeModules.size() + inactiveModules.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditorItemViewHolder editorHolder = (EditorItemViewHolder) holder;
        int type = getSectionType(position);
        if (type != 3 && type != 2) {
            bindModule(editorHolder, type, position);
        } else {
            if (type == 2) {
                editorHolder.sectionTitle.setText(R.string.haf_active_modules_section_title);
                editorHolder.sectionDescription.setText(R.string.haf_active_modules_section_description);
                editorHolder.dragTarget.setVisibility(View.GONE);
            } else {
                inactiveHeader = editorHolder;
                editorHolder.sectionTitle.setText(R.string.haf_inactive_modules_section_title);
                editorHolder.sectionDescription.setText(R.string.haf_inactive_modules_section_description);
                if (inactiveModules.isEmpty()) {
                    editorHolder.dragTarget.setVisibility(View.VISIBLE);
                }
            }
            // Header and module rows share one layout, so each bind shows one half and hides the
            // other.
            editorHolder.moduleItem.setVisibility(View.GONE);
            editorHolder.sectionItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a getItemViewType override all holders share one view type and are recycled
        // between header and module rows.
        return new EditorItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.haf_view_home_screen_editor_combined_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        EditorItemViewHolder editorHolder = (EditorItemViewHolder) holder;
        // The base method delegates to the two-argument bind, so a full bind always runs; a
        // non-empty payload then repeats the module binding.
        super.onBindViewHolder(editorHolder, position, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            bindModule(editorHolder, getSectionType(position), position);
        }
    }

    /**
     * Returns 0 for an active module, 1 for an inactive module,
     * 2 for the active section header and 3 for the inactive section header.
     */
    public int getSectionType(int position) {
        // With 2 active modules: 0 gives 2, 1 and 2 give 0, 3 gives 3, and 4 onward give 1.
        int type = 1;
        if (position == 0) {
            type = 2;
        } else if (position <= activeModules.size()) {
            type = 0;
        } else if (position == activeModules.size() + 1) {
            type = 3;
        }
        return type;
    }

    public void bindModule(EditorItemViewHolder holder, int type, int position) {
        HomeModule module;
        // The list is chosen by position, while styling follows the type argument, which moveItem
        // sets to the destination section.
        if (position <= activeModules.size()) {
            module = activeModules.get(position - 1);
        } else {
            module = inactiveModules.get(position - activeModules.size() - 2);
        }
        holder.sectionItem.setVisibility(View.GONE);
        holder.moduleItem.setVisibility(View.VISIBLE);
        if (module != null) {
            if (type != 0) {
                if (type == 1) {
                    setupControls(holder, false);
                    holder.moduleTitle.setTextColor(ContextCompat.getColor(context, R.color.haf_text_dark));
                    holder.moduleHandle.setColorFilter(ContextCompat.getColor(context, R.color.haf_text_dark));
                }
            } else {
                holder.moduleTitle.setTextColor(ContextCompat.getColor(context, R.color.haf_text_ultra_dark));
                holder.moduleHandle.setColorFilter(ContextCompat.getColor(context, R.color.haf_text_ultra_dark));
                setupControls(holder, true);
            }
            holder.moduleTitle.setText(module.title);
        }
    }

    /**
     * Listeners are replaced, not added, on each call, so rebinding a recycled holder does not
     * stack them.
     */
    public final void setupControls(final EditorItemViewHolder holder, boolean active) {
        // Toggling visibility moves the module across the inactive section header
        holder.moduleAddRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Targets the inactive header position: an active row lands at inactive index 0
                // and an inactive row is appended to the active list, so one tap toggles the
                // module.
                HomeScreenEditorAdapter.this.moveItem(holder.getAdapterPosition(), HomeScreenEditorAdapter.this.activeModules.size() + 1);
            }
        });
        holder.moduleHandle.setVisibility(View.VISIBLE);
        holder.moduleHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A drag starts on press; returning false leaves the event
                // unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    HomeScreenEditorAdapter.this.touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        if (active) {
            holder.moduleAddRemove.setImageResource(R.drawable.haf_ic_visibility);
            holder.moduleAddRemove.setColorFilter(ContextCompat.getColor(context, R.color.haf_primary));
            holder.moduleAddRemove.setContentDescription(context.getString(R.string.haf_descr_homescreen_editor_statusicon_active));
            // Runs after the listeners above are set, so with one or no active modules it removes
            // them again.
            if (this.activeModules.size() <= 1) {
                holder.moduleAddRemove.setOnClickListener(null);
                holder.moduleHandle.setVisibility(View.GONE);
                holder.moduleHandle.setOnTouchListener(null);
            }
        } else {
            holder.moduleAddRemove.setImageResource(R.drawable.haf_ic_visibility_off);
            holder.moduleAddRemove.setColorFilter(ContextCompat.getColor(context, R.color.haf_text_dark));
            holder.moduleAddRemove.setContentDescription(context.getString(R.string.haf_descr_homescreen_editor_statusicon_inactive));
        }
    }
}
