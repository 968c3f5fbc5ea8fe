/*
 * Turns groups of Android permission names into PermissionItem rows and shows each row as a
 * ShowPermissionButton in a RecyclerView. The constructor builds the list once through buildItems.
 * That call maps each group to at most one labelled item, reads its grant state through
 * PermissionStatusUtil, and marks the final row. Binding passes the item and lifecycle owner to
 * the button and routes clicks to the optional ItemClickListener.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.PermissionStatusUtil;

import de.talnolor.android.R;
import de.talnolor.ui.view.ShowPermissionButton;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

    public Context context;
    public final LifecycleOwner lifecycleOwner;
    public List<PermissionItem> items;
    public ItemClickListener listener;
    /**
     * Spans all groups in one buildItems call, so only the first group holding a storage
     * permission gets a storage row; a later group whose only known permissions are storage ones
     * yields no row.
     */
    public boolean storageAdded = false;

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public PermissionViewHolder(@NonNull ShowPermissionButton itemView) {
            super(itemView);
        }
    }

    /**
     * context is assigned before buildItems because each item takes strings and drawables from it;
     * lifecycleOwner is needed only at bind time.
     */
    public PermissionAdapter(List<String[]> permissionGroups, Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        items = buildItems(permissionGroups);
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a full-width ShowPermissionButton created in code; there is only one view
        // type, so the cast below always holds.
        View button = new ShowPermissionButton(parent.getContext());
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PermissionViewHolder((ShowPermissionButton) button);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        PermissionItem permissionItem = items.get(position);
        ((ShowPermissionButton) holder.itemView).bind(lifecycleOwner, permissionItem);
        // The click listener is reattached on every bind so a recycled button reports the item now
        // at its position.
        holder.itemView.setOnClickListener(v -> onItemClicked(permissionItem, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clicks are ignored while no listener is set.
     */
    private void onItemClicked(PermissionItem permissionItem, View view) {
        if (listener != null) {
            listener.onItemSelected(permissionItem);
        }
    }

    /**
     * Within a group, permissions are checked in array order and the first recognised one decides
     * the row through break; a group with no recognised permission adds nothing. It calls setValue
     * on LiveData, so it must run on the main thread.
     */
    public final List<PermissionItem> buildItems(List<String[]> permissionsGroups) {
        ArrayList<PermissionItem> list = new ArrayList<>();
        for (String[] permissionsGroup : permissionsGroups) {
            PermissionItem permissionItem = null;
            for (String permission : permissionsGroup) {
                if ("android.permission.READ_CONTACTS".equals(permission)) {
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_contacts),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_contacts),
                            context.getString(R.string.haf_settings_permissions_contacts_descr),
                            "permission-contacts"
                    );
                    break;
                }

                if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                    // From API level Q on, the location labels are always, foreground and never;
                    // below it they are on, foreground and off.
                    boolean hasBackgroundPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_location),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_location),
                            context.getString(R.string.haf_settings_permissions_location_descr),
                            "permission-location",
                            hasBackgroundPermission ? R.string.haf_settings_permissions_always : R.string.haf_settings_permissions_on,
                            R.string.haf_settings_permissions_foreground,
                            hasBackgroundPermission ? R.string.haf_settings_permissions_never : R.string.haf_settings_permissions_off
                    );
                    break;
                }

                // read and write storage share a single entry
                if (("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission) || "android.permission.READ_EXTERNAL_STORAGE".equals(permission)) && !storageAdded) {
                    // Set before the break so later groups skip the storage case.
                    storageAdded = true;
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_storage),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_storage),
                            context.getString(R.string.haf_settings_permissions_storage_descr),
                            "permission-storage"
                    );
                    break;
                }

                if ("android.permission.CAMERA".equals(permission)) {
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_camera),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_camera),
                            context.getString(R.string.haf_settings_permissions_camera_descr),
                            "permission-camera"
                    );
                    break;
                }

                if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_phone_state),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_phone),
                            context.getString(R.string.haf_settings_permissions_phone_state_descr),
                            "permission-phonestate"
                    );
                    break;
                }

                if ("android.permission.READ_CALENDAR".equals(permission)) {
                    permissionItem = new PermissionItem(
                            context.getString(R.string.haf_settings_permissions_name_calendar),
                            ContextCompat.getDrawable(context, R.drawable.haf_ic_calendar),
                            context.getString(R.string.haf_settings_permissions_calendar_descr),
                            "permission-calendar"
                    );
                    break;
                }
            }

            if (permissionItem != null) {
                // The whole group is stored, not only the matched permission, and the state is
                // read for the whole group.
                permissionItem.permissions = permissionsGroup;
                PermissionStatusUtil.PermissionState state = PermissionStatusUtil.getState(context, permissionsGroup);
                // Replaces the REVOKED default each item starts with.
                permissionItem.state.setValue(state);
                list.add(permissionItem);
            }
        }

        // With no rows there is no last row to mark.
        if (!list.isEmpty()) {
            // Only the final row is flagged.
            list.get(list.size() - 1).isLast = true;
        }

        return list;
    }

    public interface ItemClickListener {
        void onItemSelected(PermissionItem item);
    }
}
