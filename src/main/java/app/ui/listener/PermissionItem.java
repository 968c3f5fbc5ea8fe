/*
 * Holds one row of the permission list: title, icon, description and tag, the label resources for
 * the on, foreground-only and off states, the permission names it covers, and whether it is the
 * last row. It also holds an observable grant state that starts as REVOKED until it is set.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util2.PermissionStatusUtil;

import de.talnolor.android.R;

public class PermissionItem {
    public String title;
    public Drawable icon;
    public String description;
    public final String tag;
    public int onLabelRes;
    public int foregroundLabelRes;
    public int offLabelRes;
    public String[] permissions;
    public boolean isLast;
    /**
     * Observed by the row's button through the lifecycle owner; the REVOKED default shows until
     * buildItems stores the real state.
     */
    public MutableLiveData<PermissionStatusUtil.PermissionState> state = new MutableLiveData<>(PermissionStatusUtil.PermissionState.REVOKED);

    /**
     * For permissions without a foreground-only mode: the foreground label reuses the on label, so
     * both states read the same.
     */
    public PermissionItem(@NonNull String title, Drawable icon, @NonNull String description, String tag) {
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.tag = tag;
        this.onLabelRes = R.string.haf_settings_permissions_on;
        this.foregroundLabelRes = R.string.haf_settings_permissions_on;
        this.offLabelRes = R.string.haf_settings_permissions_off;
    }

    /**
     * Takes all three state labels, as the location row does with its API-dependent labels.
     */
    public PermissionItem(@NonNull String title, Drawable icon, @NonNull String description, String tag, int onLabelRes, int foregroundLabelRes, int offLabelRes) {
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.tag = tag;
        this.onLabelRes = onLabelRes;
        this.foregroundLabelRes = foregroundLabelRes;
        this.offLabelRes = offLabelRes;
    }
}
