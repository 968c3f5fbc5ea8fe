/*
 * Makes a FrameLayout square. onMeasure first measures normally, then takes the measured width or
 * height depending on calculationBase and caps it at maxSize when that is positive. It then
 * measures again, passing that size as an exact spec for both axes. The setters request a new
 * layout only when the value actually changes.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import de.talnolor.android.R;

/**
 * A FrameLayout that forces itself to be square, based on either its measured width or its measured height.
 */
public class SquareFrameLayout extends FrameLayout {

    /**
     * 1 selects the width and 2 the height; any other value makes onMeasure throw
     * IllegalArgumentException. Defaults to 1.
     */
    public int calculationBase;
    /**
     * Upper bound in pixels; 0 or less means no cap.
     */
    public int maxSize;

    public SquareFrameLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout, 0, 0);

        try {

            calculationBase = a.getInteger(R.styleable.SquareFrameLayout_calculationBase, 1);
            maxSize = a.getDimensionPixelSize(R.styleable.SquareFrameLayout_maxSize, 0);

        } finally {
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass supplies the measured width and height that one side is chosen from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        final int sizeToUse;
        switch (calculationBase) {
            case 1:
                sizeToUse = width;
                break;

            case 2:
                sizeToUse = height;
                break;

            default:
                throw new IllegalArgumentException("calculationBase had unknown value! " + calculationBase);
        }

        int finalSize = maxSize > 0 ? Math.min(sizeToUse, maxSize) : sizeToUse;
        // Example: a measured width of 300 with maxSize 200 yields an exact 200 by 200 spec for
        // the second pass.
        finalSize = View.MeasureSpec.makeMeasureSpec(finalSize, View.MeasureSpec.EXACTLY);

        super.onMeasure(finalSize, finalSize);
    }

    public void setCalculationBase(int calculationBase) {
        if (this.calculationBase != calculationBase) {
            this.calculationBase = calculationBase;
            requestLayout();
        }
    }

    public void setMaxSize(int maxSize) {
        if (this.maxSize != maxSize) {
            this.maxSize = maxSize;
            requestLayout();
        }
    }

}
