package app.menu.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;

import java.lang.ref.WeakReference;

/**
 * Base {@link RecyclerView.ViewHolder} for entry views of the navigation drawer. It looks up the title, icon,
 * expand toggle and badge views of the item.
 */
public class DrawerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not final because bindViews may run again after a subclass inflates more content. Any view
     * missing from the layout stays null.
     */
    public TextView titleView;
    public ImageView iconView;
    public ImageView toggleView;
    public TextView badgeView;

    /**
     * A weak reference, so holders and the listeners built from them do not keep the adapter
     * alive.
     */
    public final WeakReference<TalnolorDrawerAdapter> adapterRef;

    public DrawerItemViewHolder(@NonNull TalnolorDrawerAdapter adapter,
                                @NonNull ViewGroup parent,
                                @LayoutRes int layoutId) {
        // Inflation happens in the super call, so itemView already exists when bindViews runs
        // below.
        super(inflateItemView(parent, layoutId));

        this.adapterRef = new WeakReference<>(adapter);
        bindViews();
    }

    /**
     * Locates and assigns all views required by the holder.
     */
    public final void bindViews() {
        titleView = itemView.findViewById(R.id.drawer_item_text);
        iconView = itemView.findViewById(R.id.drawer_item_image);
        toggleView = itemView.findViewById(R.id.drawer_item_toggle_expand);
        badgeView = itemView.findViewById(R.id.drawer_item_badge);
    }

    /**
     * Inflates a new {@link View} using a {@link LayoutInflater} from the given <b>viewGroup</b>'s context.
     *
     * @param viewGroup the parent viewgroup used in {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}
     * @param layoutId  the layout used for the view being inflated
     * @return the inflated view instance
     * @see RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)
     */
    public static View inflateItemView(@NonNull ViewGroup viewGroup, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent still
        // supplies the layout params.
        return LayoutInflater
                .from(viewGroup.getContext())
                .inflate(layoutId, viewGroup, false);
    }

}
