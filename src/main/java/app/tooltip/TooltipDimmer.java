/*
 * Plain holder for the hole paint, overlay color and radii that TooltipManager fills.
 */
package app.tooltip;

import android.graphics.Paint;

public class TooltipDimmer implements Dimmer {

    public Paint holePaint;
    public int overlayColor;
    public float innerRadius;
    public float outerRadius;
}
