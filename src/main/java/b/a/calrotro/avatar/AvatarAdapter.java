/*
 * Grid adapter that shows the view model's avatar list and highlights the selected avatar. It
 * observes the list with the given owner and replaces its copy on each change. Each bind creates
 * an AvatarItem that wires the click to selection and whose highlight LiveData sets the image
 * background.
 */
package b.a.calrotro.avatar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.list.binding.LayoutAdapter;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a list of avatars.
 */
public class AvatarAdapter extends LayoutAdapter {
    public final Context context;
    @NonNull
    public final AvatarViewModel viewModel;
    @NonNull
    public List<Avatar> avatars = new ArrayList<>();

    public AvatarAdapter(@NonNull Context context, @NonNull LifecycleOwner owner, @NonNull AvatarViewModel viewModel) {
        super(R.layout.haf_calrotro_avatar);
        this.context = context;
        setLifecycleOwner(owner);
        this.viewModel = viewModel;
        viewModel.getAvatarList().observe(owner, this::showAvatars);
    }

    private void showAvatars(@NonNull List<Avatar> avatars) {
        // The list is copied, so later changes to the emitted list do not alter the count the grid
        // uses.
        this.avatars = new ArrayList<>(avatars);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public void bindItem(@NonNull View itemView, int i) {
        AvatarItem item = new AvatarItem(context, viewModel, avatars.get(i));
        ImageView imageView = itemView.findViewById(R.id.calrotro_avatar_icon);
        if (imageView != null) {
            imageView.setOnClickListener(item::onClick);
            ViewUtils.setImageDrawable(imageView, DrawableUtils.applyTintIfNeeded(item.avatar.image, false));
            LifecycleOwner owner = lifecycleOwnerRef.get();
            if (owner == null) {
                throw new IllegalStateException("LifecycleOwner must not be null");
            }
            // add highlight to selected avatar.
            Object previous = imageView.getTag(R.id.calrotro_avatar_icon);
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            imageView.setTag(R.id.calrotro_avatar_icon, observeHighlight(item.highlight, owner, imageView::setBackground));
        }
    }

    private static <T> Runnable observeHighlight(@NonNull LiveData<T> data, @NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        data.observe(owner, observer);
        // Returning the removal as a Runnable lets the tag hold the single way to undo this
        // observation.
        return () -> data.removeObserver(observer);
    }
}
