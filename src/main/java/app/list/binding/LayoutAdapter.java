/*
 * Base RecyclerView adapter that inflates one fixed layout for every item and hands each item
 * view, with its position, to the subclass's bindItem.
 */
package app.list.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LayoutAdapter extends RecyclerView.Adapter {
    public final int layoutRes;

    /**
     * Held weakly so the adapter does not keep its lifecycle owner alive; the referent is null
     * until setLifecycleOwner is called.
     */
    public WeakReference<LifecycleOwner> lifecycleOwnerRef = new WeakReference<>(null);

    public LayoutAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void bindItem(View item, int position);

    public final void setLifecycleOwner(LifecycleOwner lifecycle) {
        lifecycleOwnerRef = new WeakReference<>(lifecycle);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((LayoutViewHolder) holder).itemView, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // The view-type argument is ignored, so every row uses layoutRes; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new LayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public class LayoutViewHolder extends RecyclerView.ViewHolder {

        public LayoutViewHolder(View itemView) {
            super(itemView);
        }
    }
}
