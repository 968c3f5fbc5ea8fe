/*
 * Plain holder for pointer size and fill paint, read from theme attributes by TooltipManager.
 */
package app.tooltip;

import android.graphics.Paint;

public class TooltipPointer implements Pointer {

    public float width;
    public float height;
    public Paint fillPaint;
}
