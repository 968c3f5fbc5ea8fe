/*
 * Shows a search button row, optionally with an offline search button or an offline switch. Which
 * controls are visible depends on the MainConfig search method, the offline data state, a global
 * offline flag in the config store and the offlineAvailable field. readAttributes picks the
 * compact or normal layout, finds the children, calls updateButtons and attaches the click and
 * switch listeners. updateButtons runs again when the view becomes visible or offlineAvailable
 * changes. In edit mode it stops after inflation, and the state helpers return fixed values.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.config.HomeSettings;
import app.ui.listener.OnlineSwitchListener;
import app.ui.listener.SearchClickListener;
import app.ui.listener.SearchToggleListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

public class OnlineOfflineSearchButton extends LinearLayout {

    /**
     * Starts false, so the offline button stays hidden until setOfflineAvailable(true) is called.
     */
    public boolean offlineAvailable;

    public int buttonTextColor;

    public Button onlineSearchButton;
    public Button offlineSearchButton;
    public View offlineGroup;
    public SwitchCompat offlineSwitch;

    public OnSearchListener searchListener;
    public boolean compactMode;

    public OnlineOfflineSearchButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public OnlineOfflineSearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public OnlineOfflineSearchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.OnlineOfflineSearchButton, 0,
                            0);

            try {
                compactMode = a.getBoolean(R.styleable.OnlineOfflineSearchButton_compact, false);
                // Zero means no color was given; the color is then left as the layout defines it.
                buttonTextColor = a.getColor(R.styleable.OnlineOfflineSearchButton_buttonTextColor, 0);

            } finally {
                a.recycle();
            }
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // The compact flag must be read before this line because it selects the inflated layout.
        LayoutInflater.from(getContext()).inflate(compactMode ? R.layout.haf_view_online_offline_search_button_compact : R.layout.haf_view_online_offline_search_button, this, true);

        // Special behaviour of designer:
        if (isInEditMode()) {
            return;
        }

        // Found by tag rather than id; a layout may lack the switch, so later uses check it for
        // null.
        offlineSwitch = findViewWithTag("id_check_offline");
        offlineGroup = findViewById(R.id.group_check_offline);

        offlineSearchButton = findViewById(R.id.button_search_offline);
        onlineSearchButton = findViewById(R.id.button_search_default);
        if (onlineSearchButton != null && buttonTextColor != 0) {
            onlineSearchButton.setTextColor(buttonTextColor);
        }
        updateButtons();

        if (offlineSwitch != null) {
            offlineSwitch.setOnCheckedChangeListener(new OnlineSwitchListener(this));
        }

        if (offlineSearchButton != null) {
            offlineSearchButton.setOnClickListener(new SearchClickListener(this));
        }

        // Unlike the other children this one is not null-checked, so every inflated layout must
        // contain button_search_default.
        onlineSearchButton.setOnClickListener(new SearchToggleListener(this));

    }

    public final boolean isHybridMode() {
        if (isInEditMode()) {
            return true;
        }

        // Hybrid mode requires the HYBRID search method. Then, if offline data is enabled, it must
        // be usable; if not, a base query must exist.
        if (MainConfig.currentInstance.getSearchMethod() != MainConfig.SearchMethod.HYBRID) {
            return false;
        } else {
            return MainConfig.currentInstance.isOfflineDataEnabled()
                    ? MainConfig.currentInstance.isOfflineDataUsable()
                    : MainConfig.currentInstance.hasBaseQuery();
        }
    }

    public final boolean isGlobalOfflineEnabled() {
        if (isInEditMode()) {
            return true;
        } else {
            return MainConfig.currentInstance.configStore.getBoolean("GLOBAL_OFFLINE_SWITCH", false);
        }
    }

    public final boolean isOfflineSwitchChecked() {
        if (isInEditMode()) {
            return false;
        }

        // The switch is checked only when hybrid mode, the global offline flag and the offline
        // mode in HomeSettings are all true.
        return isHybridMode()
                && isGlobalOfflineEnabled()
                && HomeSettings.getInstance().isOfflineMode();
    }

    public final void updateButtons() {
        // The button and the switch depend on opposite values of the global flag. Example: hybrid
        // true, global false and offlineAvailable true shows the button and hides the switch; with
        // global true the switch shows and the button hides.
        ViewUtilsKt.setVisibleOrGoneCompat(offlineSearchButton, isHybridMode() && !isGlobalOfflineEnabled() && offlineAvailable);
        if (offlineSwitch != null) {
            // The group's visibility is updated only when the switch exists.
            ViewUtilsKt.setVisibleOrGoneCompat(offlineGroup, isHybridMode() && isGlobalOfflineEnabled());
            ViewUtilsKt.setVisibleOrGoneCompat(offlineSwitch, isHybridMode() && isGlobalOfflineEnabled());
            offlineSwitch.setChecked(isOfflineSwitchChecked());
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            updateButtons();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the same state through setViewEnabled, after this view itself.
            ViewUtilsKt.setViewEnabled(getChildAt(i), enabled);
        }
    }

    public void setOfflineAvailable(boolean offlineAvailable) {
        // A repeated value returns early, so the buttons are refreshed only on a real change.
        if (this.offlineAvailable == offlineAvailable) {
            // nothing to change
            return;
        }

        // remember parameter...
        this.offlineAvailable = offlineAvailable;
        // ...to update the UI
        updateButtons();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public interface OnSearchListener {
        void onSearch(View v, boolean offline);
    }
}
