/*
 * Builds one toggle button for each quick-selection group that the controller's configuration
 * marks as a shortcut, and keeps those buttons and the shared MobilityMapState in step in both
 * directions. A button change writes the group flag, switches the group's layers, view mode or
 * traffic level, and notifies the state. It then enables or disables matching products in
 * LiveMapSettings and saves them. A state change goes the other way and re-checks every button
 * from isGroupEnabled. The ignoreCallbacks flag is set while either direction runs, so the other
 * side's callbacks are skipped.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.livemap.controller.LiveMapController;
import app.map.overlay2.LiveMapSettings;
import app.map.overlay2.MobilityMapState;

import de.talnolor.android.R;
import de.talnolor.maps.pojo.LiveMapProduct;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ComplexToggleButton;

import java.lang.ref.WeakReference;
import java.util.List;

public class MobilityMapShortcutView extends LinearLayout {

    public ShortcutStateListener liveMapListener;
    /**
     * Held weakly, so this view does not keep the controller alive. Each use reads the reference
     * again and does nothing when it is unset or cleared.
     */
    public WeakReference<LiveMapController> managerRef;
    public LiveMapSettings liveMapSettings;
    public boolean hasShortcuts;
    /**
     * Re-entrancy guard shared by both listeners. While one of them is pushing changes, any
     * callback to either is ignored. This stops a button change and the state notification it
     * causes from echoing back and forth.
     */
    public boolean ignoreCallbacks = false;

    public MobilityMapShortcutView(Context context) {
        super(context);
        initListener();
    }

    public MobilityMapShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public MobilityMapShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveMapController manager = managerRef != null ? managerRef.get() : null;
        if (manager != null && manager.isEnabled()) {
            manager.mobilityState.addListener(liveMapListener);
            // Calling onChanged right after registering copies the current state into the buttons,
            // picking up changes made while the view was detached. setManager must already have
            // run, or nothing is registered.
            liveMapListener.onChanged(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveMapController manager = managerRef != null ? managerRef.get() : null;
        if (manager != null && manager.isEnabled()) {
            manager.mobilityState.removeListener(liveMapListener);
        }
    }

    public void setLiveMapSettings(LiveMapSettings liveMapSettings) {
        this.liveMapSettings = liveMapSettings;
    }

    public void setManager(LiveMapController manager) {
        this.managerRef = new WeakReference<>(manager);
        // Buttons are built only when the controller is enabled. Otherwise no child is added and
        // the view is hidden below.
        if (manager.isEnabled()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (QuickSelectionGroup group : manager.settings.getMobilityMap().getQuickSelectionGroup()) {
                // getShortcut returns a Boolean, so a missing value counts as false.
                if (group.getShortcut() != null && group.getShortcut()) {
                    ComplexToggleButton shortcutButton = (ComplexToggleButton) inflater
                            .inflate(R.layout.haf_view_mobilitymap_shortcut_button, this, false);
                    shortcutButton.setTag(group);
                    shortcutButton.setOnCheckedChangeListener(new ShortcutCheckListener());
                    shortcutButton.setOnClickListener(new QuickFilterClickListener());
                    int descriptorResId = group.getNameKey() != null
                            ? getContext().getResources().getIdentifier(group.getNameKey(),
                            "string", getContext().getApplicationInfo().packageName)
                            : 0;
                    // getIdentifier returns 0 when no string of that name exists. The text is then
                    // cleared rather than left at the layout's default.
                    if (descriptorResId != 0) {
                        shortcutButton.setText(descriptorResId);
                    } else {
                        shortcutButton.setText(null);
                    }

                    int resId = group.getImageKey() != null
                            ? getContext().getResources().getIdentifier(group.getImageKey(),
                            "drawable", getContext().getApplicationInfo().packageName)
                            : 0;
                    // Unlike the text, a missing image keeps whatever the layout sets.
                    if (resId != 0) {
                        shortcutButton.setImageResource(resId);
                    }
                    updateContentDescription(shortcutButton, group.getTalkbackKey(), shortcutButton.isChecked());
                    MobilityMapState selectionState = manager.mobilityState;
                    // Seeds the button from groupStates only until the selection state is
                    // initialized. groupStates is indexed by the group's position in the state's
                    // own config list.
                    if (!selectionState.initialized) {
                        int index = selectionState.mapConfig.getMobilityMap().getQuickSelectionGroup().indexOf(group);
                        // Seeding only ever checks a button. A false entry leaves the inflated
                        // default in place.
                        if (selectionState.groupStates[index]) {
                            shortcutButton.setChecked(true);
                        }
                    }
                    this.addView(shortcutButton);
                }
            }
        }
        // When the controller is enabled but no group is marked as a shortcut, hasShortcuts is
        // false and the view is GONE, so it takes no layout space.
        hasShortcuts = manager.isEnabled() && getChildCount() > 0;
        if (!hasShortcuts) {
            setVisibility(GONE);
        }
    }

    public final void initListener() {
        liveMapListener = new ShortcutStateListener();
    }

    /**
     * Resolves talkBackKey as a string resource and builds the description from the item text
     * format, filled with that name and the activated or deactivated text. An absent or unresolved
     * key clears the description, so no stale text remains.
     */
    public final void updateContentDescription(ComplexToggleButton shortcutButton, String talkBackKey, boolean isActivated) {
        int descriptorResId = talkBackKey != null
                ? getContext().getResources().getIdentifier(talkBackKey,
                "string", getContext().getApplicationInfo().packageName)
                : 0;
        if (descriptorResId != 0) {
            String descrText = getContext().getResources().getString(descriptorResId);

            String activatedText = isActivated
                    ? getContext().getResources().getString(R.string.haf_descr_productfilter_item_activated)
                    : getContext().getResources().getString(R.string.haf_descr_productfilter_item_deactivated);
            String description = getContext().getResources().getString(R.string.haf_descr_productfilter_item_text,
                    descrText,
                    activatedText);
            shortcutButton.setContentDescription(description);
        } else {
            shortcutButton.setContentDescription(null);
        }
    }

    public class QuickFilterClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Webbug.trackEvent("mobilitymap-quickfilter-pressed");
        }
    }

    /**
     * Handles a check change on a shortcut button. The early return for a cleared controller
     * happens before ignoreCallbacks is set, so the guard stays false.
     */
    public class ShortcutCheckListener implements ComplexToggleButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(ComplexToggleButton v, boolean checked) {
            if (v.getTag() != null && v.getTag() instanceof QuickSelectionGroup && !ignoreCallbacks) {
                updateContentDescription(v, ((QuickSelectionGroup) v.getTag()).getTalkbackKey(), checked);
                QuickSelectionGroup group = (QuickSelectionGroup) v.getTag();
                LiveMapController manager = managerRef != null ? managerRef.get() : null;
                if (manager == null) {
                    return;
                }
                ignoreCallbacks = true;
                MobilityMapState selectionState = manager.mobilityState;
                List<QuickSelectionGroup> groups = selectionState.mapConfig.getMobilityMap().getQuickSelectionGroup();
                // indexOf relies on QuickSelectionGroup equality to find the tag's group in the
                // state's own list. The same index addresses groupStates and names the
                // notification.
                int index = groups.indexOf(group);
                selectionState.groupStates[index] = checked;
                QuickSelectionGroup configuredGroup = groups.get(index);
                // Only groups that allow it push into individual settings. groupStates and the
                // notification below are updated for every group.
                if (configuredGroup != null && configuredGroup.isButtonModifiesSettingsEnabled()) {
                    for (QuickSelectionItem item : configuredGroup.getQuickSelectionItem()) {
                        // Each item is handled by the first rule it matches. A layer item toggles
                        // its layer key, a VIEW_MODE item toggles the "VIEW_MODE" feature, and a
                        // TRAFFIC item sets traffic level 0 when checked and -1 when unchecked.
                        // Items without quick selection enabled match none of the rules.
                        if (item.getLayerRef() != null && item.getQuickSelectionEnabled() != null
                                && item.getQuickSelectionEnabled()) {
                            selectionState.setFeature(selectionState.layerKey(item), checked);
                            continue;
                        }
                        if (item.getSettingsRef() != null && item.getSettingsRef().getId().equals("VIEW_MODE")
                                && item.getQuickSelectionEnabled() != null && item.getQuickSelectionEnabled()) {
                            selectionState.setFeature(item.getSettingsRef().getId(), checked);
                            continue;
                        }
                        if (item.getSettingsRef() != null && item.getSettingsRef().getId().equals("TRAFFIC")
                                && item.getQuickSelectionEnabled() != null && item.getQuickSelectionEnabled()) {
                            selectionState.setTrafficLevel(checked ? 0 : -1);
                        }
                    }
                }
                // The reason names the group by index, so checking the third group sends
                // "group-2". ignoreCallbacks is still true, so ShortcutStateListener skips every
                // button if it runs during this call.
                selectionState.notifyChanged("group-" + index);
                if (liveMapSettings != null && liveMapSettings.products != null) {
                    // Products are matched against the items of the tag's group, not
                    // configuredGroup. Every matching product takes the button's state, and the
                    // settings are saved once after all products.
                    for (LiveMapProduct product : liveMapSettings.products) {
                        for (QuickSelectionItem item : group.getQuickSelectionItem()) {
                            // Items without a layer reference match no product. A
                            // product matches when any bit is shared: mask 5 (binary 101) with
                            // product bits 4 gives 4, a match, while bits 2 give 0.
                            if (item.getLayerRef() != null && item.getLayerRef().getProductMask() != null &&
                                    (item.getLayerRef().getProductMask().intValue() & product.getProdBitsDecimal()) != 0) {
                                product.setEnabled(checked);
                            }
                        }
                    }
                    liveMapSettings.saveSettings();
                }
                ignoreCallbacks = false;
            }
        }
    }

    /**
     * Refreshes every shortcut button from the state. The reason argument is ignored, so any
     * change, including the null passed on attach, triggers a full pass.
     */
    public class ShortcutStateListener implements MobilityMapState.ChangeListener {

        @Override
        public void onChanged(String reason) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getTag() != null
                        && getChildAt(i).getTag() instanceof QuickSelectionGroup
                        && !ignoreCallbacks) {
                    ComplexToggleButton childButton = (ComplexToggleButton) getChildAt(i);
                    QuickSelectionGroup group = (QuickSelectionGroup) childButton.getTag();
                    LiveMapController manager = managerRef != null ? managerRef.get() : null;
                    // A cleared controller ends the whole pass and leaves the remaining buttons as
                    // they are.
                    if (manager == null) {
                        return;
                    }
                    // Setting the guard here makes ShortcutCheckListener ignore the setChecked
                    // below, so syncing a button does not write back into the state or the
                    // products.
                    ignoreCallbacks = true;
                    boolean enabled = manager.mobilityState.isGroupEnabled(group);
                    childButton.setChecked(enabled);
                    updateContentDescription(childButton, group.getTalkbackKey(), enabled);
                    ignoreCallbacks = false;
                }
            }
        }
    }
}
