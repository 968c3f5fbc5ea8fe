/*
 * Pushes a Notification into the detail views. The setter and invalidateAll record pending work as
 * bits in mDirtyFlags under the object lock, then request a rebind. executeBindings later
 * snapshots and clears those bits, reads title, body and link, and writes the two texts and the
 * more-info button's visibility. The button shows only when the link is non-null and non-empty.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The LinearLayout is found by id and placed in slot 4. Slots 0 to 3 are filled from the
        // tags that mapBindings reads, and the constructor clears those tags with setTag(null)
        // afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_detail_root, 4);
    }

    public FragmentNotificationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots, one per view field, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.notificationDetailBackground.setTag(null);
        this.notificationDetailMoreInfo.setTag(null);
        this.notificationText.setTag(null);
        this.notificationTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views reflect the current, possibly null, notification
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is assigned rather than ORed, which also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id that setNotification reports through notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable was not handled here.
        if (12 == variableId) {
            setNotification((co.tallato.domain.model.notification.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable co.tallato.domain.model.notification.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Bit 0x1 marks the notification as changed; it is ORed in so that a pending full
            // refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationTitle = null;
        boolean isLink = false;
        java.lang.String notificationBody = null;
        java.lang.String notificationLink = null;
        co.tallato.domain.model.notification.Notification notification = mNotification;

        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                // read notification.title
                notificationTitle = notification.getTitle();
                // read notification.body
                notificationBody = notification.getBody();
                // read notification.link
                notificationLink = notification.getLink();
            }


            isLink = notificationLink != null;
            // Bit 0x8 routes to the non-null branch that calls isEmpty; bit 0x4 records the null
            // branch, where isEmpty is never called.
            if((dirtyFlags & 0x3L) != 0) {
                if(isLink) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the more-info button shows only for a non-empty link
        boolean moreInfoVisible = false;
        // notification.link.isEmpty()
        boolean notificationLinkIsEmpty = false;

        if ((dirtyFlags & 0x8L) != 0) {
            // read notification.link.isEmpty()
            notificationLinkIsEmpty = notificationLink.isEmpty();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null link, isLink is false and the button is hidden. With an empty link,
                // 0x8 is set and isEmpty is true, so the button is hidden. With the link "x",
                // isEmpty is false, so the button is visible.
                moreInfoVisible = ((isLink) ? (!notificationLinkIsEmpty) : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.notificationDetailMoreInfo, moreInfoVisible);
            this.notificationText.setText(notificationBody);
            this.notificationTitle.setText(notificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
