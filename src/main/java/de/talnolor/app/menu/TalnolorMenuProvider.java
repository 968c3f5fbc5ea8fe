/*
 * Base for menu providers. It loads arrays of tags, titles and icons from resources once and
 * queues entry additions and removals in a MenuChangeQueue for a subclass to apply. It also
 * spreads the selected tag by local broadcast: onItemSelected sends the tag, and
 * NavigationMenuBroadcastReceiver, registered while the subclass's view is attached, passes it to
 * updateSelectedItem. The arrays stay null until prepareMenu runs.
 */
package de.talnolor.app.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.menu.MenuChangeQueue;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.PendingEntryChange;

import java.util.Arrays;
import java.util.List;

public abstract class TalnolorMenuProvider implements NavigationMenuProvider {
    /**
     * Action and extra of the local broadcast that carries a newly selected tag.
     */
    public final static String ACTION_TAG_CHANGED = "BROADCAST_DRAWER_ENTRY_CHANGED";
    public final static String EXTRA_CHANGED_TAG = "BROADCAST_DRAWER_ENTRY_NEW_TAG";

    /**
     * Resource ids that prepareMenu reads the three arrays from.
     */
    public final int tagsRes;
    public final int titlesRes;
    public final int iconsRes;
    public String[] tags;
    public String[] titles;
    public Drawable[] icons;
    public final MenuChangeQueue navigationMenuUpdater = new MenuChangeQueue();
    public String activeTag;
    public MainNavigationHandler navigationDelegate;

    public TalnolorMenuProvider(Integer tagsRes, Integer titlesRes, Integer iconsRes) {
        this.tagsRes = tagsRes;
        this.titlesRes = titlesRes;
        this.iconsRes = iconsRes;
    }

    abstract public View getContentView();

    public abstract void updateSelectedItem(String newTag);

    @Override
    public void addEntry(NavigationMenuEntry entry) {
        // Code 1 marks an addition; nothing changes until a subclass applies the queue.
        navigationMenuUpdater.pendingChanges.add(new PendingEntryChange(entry, 1));
    }

    public List<String> getTags() {
        // Fixed-size list backed by the array, or null before prepareMenu.
        return tags != null ? Arrays.asList(tags) : null;
    }

    public List<String> getTitles() {
        return titles != null ? Arrays.asList(titles) : null;
    }

    @Override
    public final void onItemSelected(Context context, String tag) {
        Intent intent = new Intent(ACTION_TAG_CHANGED);
        intent.putExtra(EXTRA_CHANGED_TAG, tag);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void prepareMenu(Context context) {
        // The arrays are read only once; later calls keep them.
        if (tags != null) return;

        tags = context.getResources().getStringArray(tagsRes);
        // The first tag is taken as active; an empty array gives null.
        activeTag = tags.length > 0 ? tags[0] : null;
        titles = context.getResources().getStringArray(titlesRes);

        TypedArray iconsArray = context.getResources().obtainTypedArray(iconsRes);
        icons = new Drawable[iconsArray.length()];

        for (int i = 0; i < iconsArray.length(); i++) {
            icons[i] = iconsArray.getDrawable(i);
        }

        // The TypedArray must be recycled after use; drawables already read from it stay usable.
        iconsArray.recycle();
    }

    @Override
    public void removeEntry(NavigationMenuEntry entry) {
        // Code 2 marks a removal.
        navigationMenuUpdater.pendingChanges.add(new PendingEntryChange(entry, 2));
    }

    public class NavigationMenuBroadcastReceiver extends BroadcastReceiver implements View.OnAttachStateChangeListener {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newTag = intent.getStringExtra(EXTRA_CHANGED_TAG);
            // Ignored before the view exists or when the broadcast carries no tag.
            if (getContentView() != null && newTag != null) {
                updateSelectedItem(newTag);
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_TAG_CHANGED);

            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(this, intentFilter);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(this);
        }
    }
}
