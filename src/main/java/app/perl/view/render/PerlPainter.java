package app.perl.view.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.SparseArray;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.LineStyle;
import de.talnolor.ui.view.perl.PerlView;

/**
 * Holds the measured dimensions and cached paints used to draw one perl line. Dimensions come from
 * resources in loadDimensions.
 */
public class PerlPainter {

    public int paddingStart = 0;
    public int maxAlpha = 100;
    public int midAlpha = 50;
    public int minAlpha = 0;

    public final Context context;

    public int gradientY = -1;

    public final Rect clipRect = new Rect();

    public final boolean singleColor;

    /**
     * The anchor that receives the stop offset
     */
    public PerlAnchor owner;

    /**
     * Whether to show circles for small stops
     */
    public boolean showStopoverCircles;

    /**
     * Whether the circles for small stops should be filled
     */
    public boolean fillStopoverCircles;

    /**
     * The line width, in px
     */
    public int lineWidth;

    public int stopoverRadius;

    public int lineRadius;

    public int lineStartY;

    public int lineEndY;

    public int progressY;

    /**
     * Half {@link #lineWidth}
     */
    public int halfLineWidth;
    /**
     * one quarter of the line width
     */
    public int quarterLineWidth;
    /**
     * Half the {@link #majorStopSize}
     */
    public int majorStopRadius;
    /**
     * Same as {@link #halfLineWidth}
     */
    public int cornerRadius;


    /**
     * Minor stop size, in px
     */
    public int minorStopSize;

    public int majorStopSize;

    /**
     * Radius of the minor stop, in px
     */
    public int minorStopRadius;

    /**
     * Caches paint objects per color.
     * All paints in this cache are created with anti-aliasing enabled.
     */
    public SparseArray<Paint> paintCache = new SparseArray<>();


    /**
     * Half {@link #halfLineWidth}
     */
    public int lineWidthMajor;
    /**
     * X of the center axis the walking dots are drawn on
     */
    public int centerX;
    public int centerY;
    /**
     * Offset applied to walking dots, in px.
     */
    public int dotOffset;
    /**
     * Distance between the centers of neighbouring walking dots
     */
    public int walkDotSpacing;
    /**
     * Radius of a walking dot
     */
    public int walkDotSize;
    public int walkDotCount;
    public TalnolorDataTypes.LineStyle lineStyle = TalnolorDataTypes.LineStyle.NONE;
    public TalnolorDataTypes.LineStyle lineStyleSecondary = TalnolorDataTypes.LineStyle.NONE;
    public PerlView.StopType stopType = PerlView.StopType.NONE;

    /**
     * Half the gap of a disrupted line, in px
     */
    public int disruptedGapHalf;

    /**
     * owner and the config flags must be set before loadDimensions, because it reads both. The
     * minor stop radius depends on the flags, and the anchor offset is pushed to owner.
     */
    public PerlPainter(Context context, PerlAnchor anchor) {
        this.context = context;
        this.owner = anchor;

        showStopoverCircles = MainConfig.getInstance().getBoolean("PERL_STOPOVER_CIRCLES", true);
        fillStopoverCircles = MainConfig.getInstance().getBoolean("PERL_FILL_STOPOVER_CIRCLES", true);
        singleColor = MainConfig.getInstance().getPerlMode() == MainConfig.PerlMode.SINGLECOLOR;

        // init dimensions
        loadDimensions();
    }

    /**
     * Returns a cached paint in the given color, generating a new paint if needed
     * Applies a gradient shader if a gradient position is set
     *
     * @param color the color to get a paint for
     * @return an existing or newly created paint
     */
    public final Paint paintFor(int color) {
        // Paints are keyed by color only and keep the shader they were created with. A later
        // change of gradientY reaches only new paints, unless applyGradient is called on the
        // cached ones.
        Paint paint = paintCache.get(color);
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            if (gradientY >= 0) {
                applyGradient(paint);
            }
            paintCache.put(color, paint);
        }
        return paint;
    }

    /**
     * Gets the stop view diameter in px, for the current {@link #stopType}
     *
     * @return diameter: Major stop size, minor stop size, etc
     */
    public final int getStopDiameter() {
        // NONE and any unlisted type give 0. A MINOR stop without circles is as wide as the line.
        switch (stopType) {
            case MINOR:
                return showStopoverCircles ? minorStopRadius * 2 : lineWidth;
            case MAJOR:
                return majorStopRadius * 2;
            case DISRUPTED:
                return disruptedGapHalf * 2;
            case NONE:
            default:
                return 0;
        }
    }

    public final void loadDimensions() {
        final Resources res = context.getResources();

        //calculate line width
        lineWidth = res.getDimensionPixelSize(R.dimen.haf_perl_line_width);
        // Integer division truncates. A 7 px line gives halfLineWidth 3, quarterLineWidth 1 and
        // lineWidthMajor 1.
        halfLineWidth = lineWidth / 2;
        quarterLineWidth = lineWidth / 4;
        lineWidthMajor = halfLineWidth / 2;

        //calculate small circle size
        minorStopSize = res.getDimensionPixelSize(R.dimen.haf_perl_minor_stop_size);
        minorStopRadius = minorStopSize / 2;
        // Example: with minorStopSize 12 and halfLineWidth 3, the radius becomes (12 - 3) / 2 = 4
        // instead of 6.
        if (showStopoverCircles && !fillStopoverCircles) {
            // adjust radius so da line stroke goes inside the circle
            minorStopRadius = (minorStopSize - halfLineWidth) / 2;
        }

        majorStopSize = res.getDimensionPixelSize(R.dimen.haf_perl_major_stop_size);
        majorStopRadius = majorStopSize / 2;
        cornerRadius = halfLineWidth;

        //calculate walkdots
        int walkDotDiameter = res.getDimensionPixelSize(R.dimen.haf_perl_walk_dot_size);
        walkDotSize = walkDotDiameter / 2;
        // Spacing is measured center to center. A 4 px dot with a 6 px distance gives
        // walkDotSpacing 10 and walkDotSize 2.
        walkDotSpacing = res.getDimensionPixelSize(R.dimen.haf_perl_walk_dot_distance) + walkDotDiameter;

        // Must run after the stop radii are set, since the diameter is derived from them. The
        // anchor stores half of it and recomputes its Y.
        owner.setOffset(getStopDiameter());

        disruptedGapHalf = res.getDimensionPixelSize(R.dimen.haf_perl_line_disrupted_gap) / 2;

    }

    /**
     * With CLAMP, rows above gradientY take the first gradient color and rows from gradientY + 1
     * down take the paint's own color. A position of 0 or less removes the shader.
     */
    public final void applyGradient(Paint paint) {
        if (gradientY > 0) {
            paint.setShader(new LinearGradient(0, gradientY, 0, gradientY + 1, gradientLength, paint.getColor(), Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
    }

    /**
     * Draws a line of dots between start and end, aligned to {@link #dotOffset}
     *
     * @param c     the canvas
     * @param start start y coord (top)
     * @param end   end y coord (bottom)
     * @param p     the paint
     */
    public final void drawWalkDots(Canvas c, int start, int end, Paint p) {
        // Dot phase is tied to start + dotOffset, and walkDotSpacing must be positive because % by
        // 0 throws. Example: start 25, dotOffset 0, spacing 10, size 2 gives o 5 and y 22. 22 + 2
        // < 25, so the first dot is at 32.
        int o = ((start + dotOffset) % walkDotSpacing);
        float y = start - o + walkDotSize;
        if (y + walkDotSize < start) {
            y += walkDotSpacing;
        }
        // Draws every dot whose top edge lies above end, so the last dot may reach past end.
        for (; y - walkDotSize < end; y += walkDotSpacing) {
            c.drawCircle(centerX, y, walkDotSize, p);
        }
    }


    public int gradientLength;

    /**
     * Gets the stop radius minus the line inset, for the current {@link #stopType}
     *
     * @return the gap for the current stop type
     */
    public final int getStopGap() {
        // The gap is the stop radius minus part of the line width, so the line reaches into the
        // stop symbol. Example: majorStopRadius 8 and lineWidthMajor 1 give 7.
        switch (stopType) {
            case MINOR:
                return minorStopRadius - quarterLineWidth;
            case MAJOR:
                return majorStopRadius - lineWidthMajor;
            case DISRUPTED:
                // we need no spacing padding here
                return 0;
            case NONE:
            default:
                return 0;
        }
    }

}
