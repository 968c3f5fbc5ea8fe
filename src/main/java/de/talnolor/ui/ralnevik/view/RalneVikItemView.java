/*
 * Shows one shortcut entry as a clickable tile and routes its taps, long presses and drag events
 * to listeners set by its container. createItemView inflates the tile, stores the item and fills
 * in the name, location, icon and accessibility text. Each constructor installs an internal click
 * dispatcher: it sends empty items to the edit listener and filled ones to the listener given
 * through setOnClickListener. The drag callbacks only flip the dragHovered flag, which
 * onCreateDrawableState turns into an extra drawable state so the background can react to
 * hovering.
 */
package de.talnolor.ui.ralnevik.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.drag.DragListener;
import app.util2.RalneVikIcons;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;

public class RalneVikItemView extends LinearLayout implements DragListener {

    /**
     * Single custom state merged into the drawable state while dragHovered is true; its one entry
     * is why onCreateDrawableState reserves exactly one extra slot.
     */
    public static final int[] DRAG_HOVERED_STATE_SET = {R.attr.state_drag_hovered};

    public boolean dragHovered = false;
    public RalneVikItem item;
    /**
     * Receives taps on filled items; it is stored through the overridden setOnClickListener and is
     * never the view's own listener.
     */
    public OnClickListener clickListener;
    @Nullable
    public OnEditItemClickListener editItemClickListener;

    public interface OnEditItemClickListener {
        void onEditItem(RalneVikItem item);
    }

    public RalneVikItemView(Context context) {
        super(context);
        setupListeners();
    }

    public RalneVikItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public RalneVikItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupListeners();
    }

    /**
     * Joins the item name with either its location name or the empty-slot text, separated by a
     * space; without an item or name it returns the add-item text. It runs once in the
     * constructors, while item is still null, and again in createItemView after the item is set.
     */
    public final CharSequence buildContentDescription() {
        if (item != null && item.getName() != null) {
            String name = item.getName();
            if (item.getLocation() != null) {
                name += " ";
                name += item.getLocation().getName();
            } else {
                name += " ";
                name += getContext().getString(R.string.haf_descr_ralnevik_empty_text);
            }
            return name;
        } else {
            return getContext().getString(R.string.haf_descr_ralnevik_add_item);
        }
    }

    /**
     * Does nothing when there is no item or no edit listener, so a long press on a bare tile has
     * no effect.
     */
    public final void notifyEditListener() {
        if (item == null) {
            return;
        }
        if(editItemClickListener != null) {
            editItemClickListener.onEditItem(item);
        }
    }

    public final void setupListeners() {
        setClickable(true);
        // Installed through super because this class's setOnClickListener only stores the
        // listener. A null item ignores the tap, an empty item opens editing, and a filled item
        // calls clickListener with this view.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null) {
                    if (item.isEmpty()) {
                        notifyEditListener();
                    } else {
                        if (clickListener != null) {
                            clickListener.onClick(RalneVikItemView.this);
                        }
                    }
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                requestEdit(RalneVikItemView.this);
                return true;
            }
        });
        setContentDescription(buildContentDescription());
    }

    public static void requestEdit(RalneVikItemView view) {
        view.notifyEditListener();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (dragHovered) {
            // Asks for one extra slot so that mergeDrawableStates has room for
            // DRAG_HOVERED_STATE_SET; without it the merge would have no free slot to write into.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, DRAG_HOVERED_STATE_SET);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setDragHovered(boolean dragHovered) {
        this.dragHovered = dragHovered;
        // refreshDrawableState makes onCreateDrawableState run again, so the hover look changes at
        // once.
        refreshDrawableState();
    }

    public void setEditItemClickListener(OnEditItemClickListener editItemClickListener) {
        this.editItemClickListener = editItemClickListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void onDragStart() {
        setDragHovered(false);
    }

    @Override
    public void onDragDrop() {
        setDragHovered(true);
    }

    @Override
    public void onDragMove() {
        setDragHovered(true);
    }

    @Override
    public void cancelDrag() {
        setDragHovered(false);
    }

    @Override
    public boolean isDragEnabled() {
        // Clears the hover state first. An empty item cannot be dragged: it asks for editing
        // instead and returns false.
        setDragHovered(false);
        if(item.isEmpty()) {
            notifyEditListener();
            return false;
        }
        return true;
    }

    /**
     * Inflates without attaching to the parent, so the caller adds the view. The name is set only
     * when RALNEVIK_ITEM_NAME_VISIBLE is on, and a missing icon falls back to the add icon.
     */
    public static RalneVikItemView createItemView(Context context, RalneVikItem item, ViewGroup parent, int textColor, boolean dragAndDropStyle) {

        LayoutInflater inflater = LayoutInflater.from(context);

        RalneVikItemView itemView = (RalneVikItemView) inflater.inflate(
                dragAndDropStyle ? R.layout.haf_ralnevik_item_draganddrop : R.layout.haf_ralnevik_item,
                parent, false
        );

        itemView.item = item;

        TextView textInfoName = itemView.findViewById(R.id.text_ralnevik_name);

        if (textInfoName != null) {
            if(AppConfig.INSTANCE.properties.getBoolean("RALNEVIK_ITEM_NAME_VISIBLE", false)) {
                ViewUtilsKt.setPlainText(textInfoName, item.getName() != null ? item.getName() : itemView.getContext().getString(R.string.haf_ralnevik_empty_text));
                textInfoName.setTextColor(textColor);
            }
        }

        TextView textDestination = itemView.findViewById(R.id.text_ralnevik_location);
        // Gets null when the item has no location, unlike the name view, which is only written
        // when the config flag is on.
        ViewUtilsKt.setPlainText(textDestination, item.getLocation() != null ? item.getLocation().getName() : null);

        ImageView image = itemView.findViewById(R.id.image_ralnevik_icon);

        if (image != null) {
            Drawable iconDrawable = new RalneVikIcons(itemView.getContext()).getIcon(item);
            if (iconDrawable == null) {
                iconDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.haf_ic_ralnevik_add);
            }
            image.setImageDrawable(iconDrawable);
        }

        // Rebuilt here because the constructor ran before item was assigned and so set the
        // add-item text.
        itemView.setContentDescription(itemView.buildContentDescription());

        return itemView;
    }
}
