/*
 * Adds a horizontal divider below list items in a RecyclerView. getItemOffsets reserves
 * dividerHeight pixels under each item for which shouldDrawDivider is true. onDrawOver then paints
 * the divider drawable into that space across the parent's padded width. A null divider turns both
 * off.
 */
package app.ui.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public Drawable divider;
    public int dividerHeight;


    /**
     * Paints a plain color divider but takes its height from the theme's listDivider drawable.
     * When the theme has none, dividerHeight stays 0 and nothing visible is drawn.
     */
    public DividerDecoration(Context context) {
        divider = new ColorDrawable(ContextCompat.getColor(context, R.color.haf_divider_light));
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable tmp = a.getDrawable(0);
        a.recycle();

        if (tmp != null) {
            dividerHeight = tmp.getIntrinsicHeight();
        }
    }


    /**
     * If the resource yields no drawable, divider is null and the decoration has no effect.
     */
    public DividerDecoration(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
        if (divider != null) {
            dividerHeight = divider.getIntrinsicHeight();
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // Reserves divider height below each item that gets a divider.
        if (shouldDrawDivider(parent.getChildAdapterPosition(view))) {
            outRect.bottom = dividerHeight;
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount && divider != null; i++) {
            View child = parent.getChildAt(i);

            if (shouldDrawDivider(parent.getChildAdapterPosition(child))) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }


    /**
     * The hook that subclasses override to choose positions. The default returns true for every
     * position, including the NO_POSITION value RecyclerView reports for a child being removed.
     */
    public boolean shouldDrawDivider(int position) {
        return true;
    }
}
