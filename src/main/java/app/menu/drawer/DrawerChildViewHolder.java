package app.menu.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} implementation allowing inflating child layouts into the
 * parent view {@link DrawerItemViewHolder#itemView}.
 */
public class DrawerChildViewHolder extends DrawerItemViewHolder {

    public DrawerChildViewHolder(@NonNull TalnolorDrawerAdapter adapter,
                                 @NonNull ViewGroup parent,
                                 @LayoutRes int contentLayout) {
        // Every child item uses the shared child layout; contentLayout only fills its stub.
        super(adapter, parent, R.layout.haf_nav_draweritem_child);

        // The super constructor already bound views before this content existed. Binding again
        // finds title, icon and other views inside the inflated content.
        inflateWrapper(contentLayout);
        bindViews();
    }

    /**
     * Inflates the existing wrapper layout inside {@link R.layout#haf_nav_draweritem_child} using the
     * given <b>layoutId</b>.
     *
     * @param layoutId the layout id of the view that will be set into the wrapper viewstub
     */
    public final void inflateWrapper(@LayoutRes int layoutId) {
        View v = itemView;
        ViewStub stubWrapper = v.findViewById(R.id.drawer_item_wrapper);
        // After inflate() the stub leaves the hierarchy, so a second call finds null and does
        // nothing.
        if (stubWrapper != null) {
            stubWrapper.setLayoutResource(layoutId);
            stubWrapper.inflate();
        }
    }

}
