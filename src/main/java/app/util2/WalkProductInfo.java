/*
 * Product style for walking legs that adds a line style and picks the line color from it.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;

import app.data.ConnectionPart;
import app.data.LineStyleInfo;
import app.data.SimpleLine;
import app.data.TripInfo;
import app.style.LineStyles;

import de.talnolor.android.R;

public class WalkProductInfo extends ProductStyle {
    public final LineStyleInfo lineStyleInfo;

    public static WalkProductInfo create(Context context, ConnectionPart cp) {
        return new WalkProductInfo(context, cp, cp.getLineStyle());
    }

    public WalkProductInfo(Context context, ConnectionPart cp, LineStyleInfo lineStyleInfo) {
        super(context, cp);
        this.lineStyleInfo = lineStyleInfo;
    }

    public WalkProductInfo(Context context, TripInfo product, LineStyleInfo lineStyleInfo) {
        super(context, product);
        this.lineStyleInfo = lineStyleInfo;
    }

    public WalkProductInfo(Context context) {
        super(context, context.getResources().getString(R.string.haf_prodkey_walk));
        // Uses the walk product key and a default SimpleLine, which isSupported always accepts.
        this.lineStyleInfo = new SimpleLine(null, null, null, LineStyles.getDefaultLineStyle());
    }

    public int getLineColor() {
        // Supported styles use the product color, with white replaced by the source's text color;
        // other styles use their own background color.
        if (isSupported(lineStyleInfo))
            return getColor() == Color.WHITE ? source.getTextColor() : getColor();
        else
            return lineStyleInfo.getBackgroundColor();
    }

    public static boolean isSupported(LineStyleInfo lineStyleInfo) {
        // Non-SimpleLine styles count as supported only when the HCI version parses below 1.24,
        // e.g. 1.23 qualifies and 1.24 does not.
        return lineStyleInfo instanceof SimpleLine || Double
                .parseDouble(AppUtils.getHciVersion()) < 1.24;
    }
}
