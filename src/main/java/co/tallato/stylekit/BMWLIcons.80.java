package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static routines that paint icons straight onto a Canvas, scaled to a frame the caller passes in.
 * Positions are fractions of that frame, so a non-square frame stretches the shapes, while corner
 * radii and stroke widths stay in fixed pixels.
 */
public class BMWLIcons {
    //// Canvas Drawing ////

    // Draws the coloured Instagram icon into the given frame, reusing the cached paint, rects and paths.
    public static void drawInstagramColor(Canvas canvas, RectF targetFrame) {
        // The paint and every rect and path come from static fields shared by all calls. Two calls
        // must never run at the same time, even on different canvases, or each would overwrite the
        // other's geometry and paint state mid-draw.
        Paint paint = CacheForInstagramColor.paint;

        // Colour numbers do not follow shape numbers. Bezier 2 uses bezierColor14, Bezier 8 uses
        // bezierColor1, and so on, so change a band's colour at its setColor call. All colours are
        // fully opaque; the only translucency comes from the layer.
        int bezierColor1 = Color.argb(255, 251, 0, 53);
        int bezierColor2 = Color.argb(255, 255, 255, 255);
        int bezierColor3 = Color.argb(255, 239, 0, 70);
        int bezierColor4 = Color.argb(255, 255, 233, 164);
        int bezierColor5 = Color.argb(255, 204, 0, 78);
        int bezierColor6 = Color.argb(255, 254, 219, 111);
        int bezierColor7 = Color.argb(255, 178, 0, 73);
        int bezierColor8 = Color.argb(255, 254, 206, 63);
        int bezierColor9 = Color.argb(255, 253, 181, 13);
        int bezierColor10 = Color.argb(255, 122, 0, 154);
        int bezierColor11 = Color.argb(255, 253, 133, 8);
        int bezierColor12 = Color.argb(255, 83, 33, 168);
        int bezierColor13 = Color.argb(255, 252, 88, 8);
        int bezierColor14 = Color.argb(255, 78, 0, 228);
        int bezierColor15 = Color.argb(255, 252, 63, 27);
        int rectangleColor = Color.argb(255, 36, 47, 253);
        int rectangle2Color = Color.argb(255, 255, 255, 255);


        //// Group
        {
            RectF group = CacheForInstagramColor.group;
            // The icon body is inset about 11.5% of the frame on each side, with each edge rounded
            // to the nearest whole pixel by floor(x + 0.5). With a 96 x 96 frame, 96 * 0.11458 =
            // 11.0 and 96 * 0.88542 = 85.0, giving a 74 x 74 group from 11 to 85. At that size the
            // fractions used below land on or near whole pixels, e.g. 74 * 0.13514 = 10.0. Only
            // the inset is rounded, so a frame at a fractional origin keeps its fractional offset.
            group.set(targetFrame.left + (float) Math.floor(targetFrame.width() * 0.11458f + 0.5f), targetFrame.top + (float) Math.floor(targetFrame.height() * 0.11458f + 0.5f), targetFrame.left + (float) Math.floor(targetFrame.width() * 0.88542f + 0.5f), targetFrame.top + (float) Math.floor(targetFrame.height() * 0.88542f + 0.5f));

            //// Rectangle Drawing
            RectF rectangleRect = CacheForInstagramColor.rectangleRect;
            rectangleRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() + 0.5f));
            Path rectanglePath = CacheForInstagramColor.rectanglePath;
            rectanglePath.reset();
            // The 21 px corner radius is fixed and does not scale with the frame. The bands below
            // round their lower corners at 0.27778 of the group size, which is 20.6 px for a 74 px
            // group. The outline and the bands therefore line up only near that size; larger
            // frames give the bands bigger corners while this one stays at 21 px.
            rectanglePath.addRoundRect(rectangleRect, 21f, 21f, Path.Direction.CW);
            // One Paint serves every shape, so it is reset before each one. Without the reset, the
            // stroke width, style or colour of the previous shape would carry into the next,
            // including the white stroke left over from the end of the last call.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // Drawn first as the base; every later shape paints over it.
            paint.setColor(rectangleColor);
            canvas.drawPath(rectanglePath, paint);

            // Everything drawn until the restore below goes into an offscreen layer, composited at
            // alpha 74 of 255 (about 29% opacity). Null bounds make the layer cover the current
            // clip, not just the icon.
            canvas.saveLayerAlpha(null, 74, Canvas.ALL_SAVE_FLAG);

            //// Bezier Drawing
            RectF bezierRect = CacheForInstagramColor.bezierRect;
            bezierRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() + 0.5f));
            Path bezierPath = CacheForInstagramColor.bezierPath;
            bezierPath.reset();
            // The sides run straight from 0.27778 to 0.72222 of the height with curved lower
            // corners. The top is not flat: it rises from the right side through (0.41667, 0) and
            // drops back down the left side.
            bezierPath.moveTo(group.left, group.top + group.height() * 0.27778f);
            bezierPath.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezierPath.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezierPath.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezierPath.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezierPath.lineTo(group.left + group.width(), group.top + group.height() * 0.27778f);
            bezierPath.cubicTo(group.left + group.width(), group.top + group.height() * 0.25106f, group.left + group.width() * 0.99600f, group.top + group.height() * 0.22528f, group.left + group.width() * 0.98892f, group.top + group.height() * 0.20081f);
            bezierPath.cubicTo(group.left + group.width() * 0.83206f, group.top + group.height() * 0.07525f, group.left + group.width() * 0.63319f, group.top, group.left + group.width() * 0.41667f, group.top);
            bezierPath.cubicTo(group.left + group.width() * 0.31286f, group.top, group.left + group.width() * 0.21322f, group.top + group.height() * 0.01750f, group.left + group.width() * 0.12019f, group.top + group.height() * 0.04931f);
            bezierPath.cubicTo(group.left + group.width() * 0.04767f, group.top + group.height() * 0.09947f, group.left, group.top + group.height() * 0.18311f, group.left, group.top + group.height() * 0.27778f);
            bezierPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rectangleColor);
            canvas.drawPath(bezierPath, paint);

            // Pairs with the saveLayerAlpha above and composites that layer. It must run before
            // Bezier 2 so the remaining shapes are drawn at full opacity. A save added in between
            // without its own restore would leave every later shape inside the translucent layer.
            canvas.restore();


            //// Bezier 2 Drawing
            RectF bezier2Rect = CacheForInstagramColor.bezier2Rect;
            bezier2Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.05556f + 0.39f) + 0.11f, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier2Path = CacheForInstagramColor.bezier2Path;
            bezier2Path.reset();
            // Bezier 2 to Bezier 15 build the background gradient as stacked bands painted in
            // order, each covering the lower part of the one before. Every band's upper edge is an
            // arc through x = 0.41667 of the width. Each starts 1/18 of the height lower than the
            // one before (0.05556, 0.11111, 0.16667, and so on), so a 74 px group steps about 4.1
            // px per band. Reordering these blocks changes which colour shows in each stripe. The
            // sequence runs from blue-violet at the top through purple and red to orange and pale
            // yellow near the bottom edge.
            bezier2Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.05556f);
            bezier2Path.cubicTo(group.left + group.width() * 0.27900f, group.top + group.height() * 0.05556f, group.left + group.width() * 0.14900f, group.top + group.height() * 0.08803f, group.left + group.width() * 0.03358f, group.top + group.height() * 0.14547f);
            bezier2Path.cubicTo(group.left + group.width() * 0.01217f, group.top + group.height() * 0.18483f, group.left, group.top + group.height() * 0.22992f, group.left, group.top + group.height() * 0.27778f);
            // Every band repeats this lower outline: straight sides and bottom from 0.27778 to
            // 0.72222, joined by cubic corners. Their control points at 0.12461 and 0.87539
            // approximate quarter circles of radius 0.27778. Keep these numbers identical across
            // bands, or slivers of the colour underneath will show at the corners.
            bezier2Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier2Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier2Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier2Path.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier2Path.lineTo(group.left + group.width(), group.top + group.height() * 0.28339f);
            bezier2Path.cubicTo(group.left + group.width() * 0.84658f, group.top + group.height() * 0.14200f, group.left + group.width() * 0.64175f, group.top + group.height() * 0.05556f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.05556f);
            bezier2Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor14);
            canvas.drawPath(bezier2Path, paint);


            //// Bezier 3 Drawing
            RectF bezier3Rect = CacheForInstagramColor.bezier3Rect;
            bezier3Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.11111f + 0.28f) + 0.22f, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier3Path = CacheForInstagramColor.bezier3Path;
            bezier3Path.reset();
            bezier3Path.moveTo(group.left + group.width(), group.top + group.height() * 0.36144f);
            bezier3Path.cubicTo(group.left + group.width() * 0.85325f, group.top + group.height() * 0.20733f, group.left + group.width() * 0.64628f, group.top + group.height() * 0.11111f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.11111f);
            bezier3Path.cubicTo(group.left + group.width() * 0.26636f, group.top + group.height() * 0.11111f, group.left + group.width() * 0.12575f, group.top + group.height() * 0.15239f, group.left + group.width() * 0.00531f, group.top + group.height() * 0.22408f);
            bezier3Path.cubicTo(group.left + group.width() * 0.00189f, group.top + group.height() * 0.24147f, group.left, group.top + group.height() * 0.25939f, group.left, group.top + group.height() * 0.27778f);
            bezier3Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier3Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier3Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier3Path.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier3Path.lineTo(group.left + group.width(), group.top + group.height() * 0.36144f);
            bezier3Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor12);
            canvas.drawPath(bezier3Path, paint);


            //// Bezier 4 Drawing
            RectF bezier4Rect = CacheForInstagramColor.bezier4Rect;
            bezier4Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.16667f + 0.17f) + 0.33f, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier4Path = CacheForInstagramColor.bezier4Path;
            bezier4Path.reset();
            bezier4Path.moveTo(group.left + group.width(), group.top + group.height() * 0.44544f);
            bezier4Path.cubicTo(group.left + group.width() * 0.86250f, group.top + group.height() * 0.27544f, group.left + group.width() * 0.65233f, group.top + group.height() * 0.16667f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.16667f);
            bezier4Path.cubicTo(group.left + group.width() * 0.26247f, group.top + group.height() * 0.16667f, group.left + group.width() * 0.11919f, group.top + group.height() * 0.21325f, group.left, group.top + group.height() * 0.29306f);
            bezier4Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier4Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier4Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier4Path.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier4Path.lineTo(group.left + group.width(), group.top + group.height() * 0.44544f);
            bezier4Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor10);
            canvas.drawPath(bezier4Path, paint);


            //// Bezier 5 Drawing
            RectF bezier5Rect = CacheForInstagramColor.bezier5Rect;
            bezier5Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.22222f + 0.06f) + 0.44f, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier5Path = CacheForInstagramColor.bezier5Path;
            bezier5Path.reset();
            bezier5Path.moveTo(group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier5Path.lineTo(group.left + group.width(), group.top + group.height() * 0.54008f);
            bezier5Path.cubicTo(group.left + group.width() * 0.87631f, group.top + group.height() * 0.34886f, group.left + group.width() * 0.66133f, group.top + group.height() * 0.22222f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.22222f);
            bezier5Path.cubicTo(group.left + group.width() * 0.26033f, group.top + group.height() * 0.22222f, group.left + group.width() * 0.11606f, group.top + group.height() * 0.27392f, group.left, group.top + group.height() * 0.36111f);
            bezier5Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier5Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier5Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier5Path.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier5Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor7);
            canvas.drawPath(bezier5Path, paint);


            //// Bezier 6 Drawing
            RectF bezier6Rect = CacheForInstagramColor.bezier6Rect;
            bezier6Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.27778f - 0.06f) + 0.56f, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier6Path = CacheForInstagramColor.bezier6Path;
            bezier6Path.reset();
            bezier6Path.moveTo(group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier6Path.lineTo(group.left + group.width(), group.top + group.height() * 0.65614f);
            bezier6Path.cubicTo(group.left + group.width() * 0.90028f, group.top + group.height() * 0.43322f, group.left + group.width() * 0.67669f, group.top + group.height() * 0.27778f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.27778f);
            bezier6Path.cubicTo(group.left + group.width() * 0.25742f, group.top + group.height() * 0.27778f, group.left + group.width() * 0.11189f, group.top + group.height() * 0.33619f, group.left, group.top + group.height() * 0.43256f);
            bezier6Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier6Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier6Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier6Path.cubicTo(group.left + group.width() * 0.87539f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.87539f, group.left + group.width(), group.top + group.height() * 0.72222f);
            bezier6Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor5);
            canvas.drawPath(bezier6Path, paint);


            //// Bezier 7 Drawing
            RectF bezier7Rect = CacheForInstagramColor.bezier7Rect;
            bezier7Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.33333f - 0.17f) + 0.67f, group.left + (float) Math.floor(group.width() * 0.98844f + 0.36f) + 0.14f, group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier7Path = CacheForInstagramColor.bezier7Path;
            bezier7Path.reset();
            // From Bezier 7 on, the arc ends on the lower-right corner curve or on the bottom edge
            // rather than on the right side. These bands have no straight right side and close
            // along the corner curve only.
            bezier7Path.moveTo(group.left + group.width() * 0.98844f, group.top + group.height() * 0.80103f);
            bezier7Path.cubicTo(group.left + group.width() * 0.93478f, group.top + group.height() * 0.53428f, group.left + group.width() * 0.69922f, group.top + group.height() * 0.33333f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.33333f);
            bezier7Path.cubicTo(group.left + group.width() * 0.25333f, group.top + group.height() * 0.33333f, group.left + group.width() * 0.10589f, group.top + group.height() * 0.40064f, group.left, group.top + group.height() * 0.50881f);
            bezier7Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier7Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier7Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier7Path.cubicTo(group.left + group.width() * 0.84800f, group.top + group.height(), group.left + group.width() * 0.95436f, group.top + group.height() * 0.91589f, group.left + group.width() * 0.98844f, group.top + group.height() * 0.80103f);
            bezier7Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor3);
            canvas.drawPath(bezier7Path, paint);


            //// Bezier 8 Drawing
            RectF bezier8Rect = CacheForInstagramColor.bezier8Rect;
            bezier8Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.38889f - 0.28f) + 0.78f, group.left + (float) Math.floor(group.width() * 0.94308f - 0.29f) + 0.79f, group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier8Path = CacheForInstagramColor.bezier8Path;
            bezier8Path.reset();
            bezier8Path.moveTo(group.left + group.width() * 0.94308f, group.top + group.height() * 0.88997f);
            bezier8Path.cubicTo(group.left + group.width() * 0.92911f, group.top + group.height() * 0.61097f, group.left + group.width() * 0.69914f, group.top + group.height() * 0.38889f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.38889f);
            bezier8Path.cubicTo(group.left + group.width() * 0.24706f, group.top + group.height() * 0.38889f, group.left + group.width() * 0.09656f, group.top + group.height() * 0.46922f, group.left, group.top + group.height() * 0.59353f);
            bezier8Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier8Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier8Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier8Path.cubicTo(group.left + group.width() * 0.81233f, group.top + group.height(), group.left + group.width() * 0.89231f, group.top + group.height() * 0.95667f, group.left + group.width() * 0.94308f, group.top + group.height() * 0.88997f);
            bezier8Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor1);
            canvas.drawPath(bezier8Path, paint);


            //// Bezier 9 Drawing
            RectF bezier9Rect = CacheForInstagramColor.bezier9Rect;
            bezier9Rect.set(group.left, group.top + (float) Math.floor(group.height() * 0.44444f - 0.39f) + 0.89f, group.left + (float) Math.floor(group.width() * 0.88889f - 0.28f) + 0.78f, group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier9Path = CacheForInstagramColor.bezier9Path;
            bezier9Path.reset();
            // From here to Bezier 15, the upper edge is close to a circle centred at (0.41667,
            // 0.91667) of the group. Here the radius is 0.88889 - 0.41667 = 0.47222, and it
            // shrinks by 1/18 per band: 0.41667 for Bezier 10, 0.36111 for Bezier 11, down to
            // 0.13889 for Bezier 15. Bezier 14 and 15 move the centre down slightly, to 0.91903.
            // Together the bands approximate a radial gradient spreading from near the bottom
            // edge, left of centre. Each circle is cut off where it would pass below the bottom
            // edge.
            bezier9Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.44444f);
            bezier9Path.cubicTo(group.left + group.width() * 0.23619f, group.top + group.height() * 0.44444f, group.left + group.width() * 0.07947f, group.top + group.height() * 0.54578f, group.left, group.top + group.height() * 0.69456f);
            bezier9Path.lineTo(group.left, group.top + group.height() * 0.72222f);
            bezier9Path.cubicTo(group.left, group.top + group.height() * 0.87539f, group.left + group.width() * 0.12461f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier9Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier9Path.cubicTo(group.left + group.width() * 0.78414f, group.top + group.height(), group.left + group.width() * 0.84122f, group.top + group.height() * 0.97939f, group.left + group.width() * 0.88747f, group.top + group.height() * 0.94497f);
            bezier9Path.cubicTo(group.left + group.width() * 0.88803f, group.top + group.height() * 0.93556f, group.left + group.width() * 0.88889f, group.top + group.height() * 0.92622f, group.left + group.width() * 0.88889f, group.top + group.height() * 0.91667f);
            bezier9Path.cubicTo(group.left + group.width() * 0.88889f, group.top + group.height() * 0.65586f, group.left + group.width() * 0.67747f, group.top + group.height() * 0.44444f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.44444f);
            bezier9Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor15);
            canvas.drawPath(bezier9Path, paint);


            //// Bezier 10 Drawing
            RectF bezier10Rect = CacheForInstagramColor.bezier10Rect;
            bezier10Rect.set(group.left + (float) Math.floor(group.width() * 0.01436f + 0.44f) + 0.06f, group.top + (float) Math.floor(group.height() * 0.50000f + 0.5f), group.left + (float) Math.floor(group.width() * 0.83333f - 0.17f) + 0.67f, group.top + (float) Math.floor(group.height() + 0.5f));
            Path bezier10Path = CacheForInstagramColor.bezier10Path;
            bezier10Path.reset();
            bezier10Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.50000f);
            bezier10Path.cubicTo(group.left + group.width() * 0.22356f, group.top + group.height() * 0.50000f, group.left + group.width() * 0.06161f, group.top + group.height() * 0.63156f, group.left + group.width() * 0.01436f, group.top + group.height() * 0.80978f);
            bezier10Path.cubicTo(group.left + group.width() * 0.05114f, group.top + group.height() * 0.92011f, group.left + group.width() * 0.15522f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier10Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier10Path.cubicTo(group.left + group.width() * 0.75975f, group.top + group.height(), group.left + group.width() * 0.79550f, group.top + group.height() * 0.99244f, group.left + group.width() * 0.82819f, group.top + group.height() * 0.97889f);
            bezier10Path.cubicTo(group.left + group.width() * 0.83125f, group.top + group.height() * 0.95853f, group.left + group.width() * 0.83333f, group.top + group.height() * 0.93786f, group.left + group.width() * 0.83333f, group.top + group.height() * 0.91667f);
            bezier10Path.cubicTo(group.left + group.width() * 0.83333f, group.top + group.height() * 0.68656f, group.left + group.width() * 0.64678f, group.top + group.height() * 0.50000f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.50000f);
            bezier10Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor13);
            canvas.drawPath(bezier10Path, paint);


            //// Bezier 11 Drawing
            RectF bezier11Rect = CacheForInstagramColor.bezier11Rect;
            bezier11Rect.set(group.left + (float) Math.floor(group.width() * 0.05692f + 0.29f) + 0.21f, group.top + (float) Math.floor(group.height() * 0.55556f + 0.39f) + 0.11f, group.left + (float) Math.floor(group.width() * 0.77778f - 0.06f) + 0.56f, group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier11Path = CacheForInstagramColor.bezier11Path;
            bezier11Path.reset();
            bezier11Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.55556f);
            bezier11Path.cubicTo(group.left + group.width() * 0.22625f, group.top + group.height() * 0.55556f, group.left + group.width() * 0.07061f, group.top + group.height() * 0.70306f, group.left + group.width() * 0.05692f, group.top + group.height() * 0.88997f);
            bezier11Path.cubicTo(group.left + group.width() * 0.10769f, group.top + group.height() * 0.95667f, group.left + group.width() * 0.18767f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier11Path.lineTo(group.left + group.width() * 0.72222f, group.top + group.height());
            bezier11Path.cubicTo(group.left + group.width() * 0.73814f, group.top + group.height(), group.left + group.width() * 0.75364f, group.top + group.height() * 0.99836f, group.left + group.width() * 0.76881f, group.top + group.height() * 0.99578f);
            bezier11Path.cubicTo(group.left + group.width() * 0.77453f, group.top + group.height() * 0.97028f, group.left + group.width() * 0.77778f, group.top + group.height() * 0.94389f, group.left + group.width() * 0.77778f, group.top + group.height() * 0.91667f);
            bezier11Path.cubicTo(group.left + group.width() * 0.77778f, group.top + group.height() * 0.71722f, group.left + group.width() * 0.61611f, group.top + group.height() * 0.55556f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.55556f);
            bezier11Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor11);
            canvas.drawPath(bezier11Path, paint);


            //// Bezier 12 Drawing
            RectF bezier12Rect = CacheForInstagramColor.bezier12Rect;
            bezier12Rect.set(group.left + (float) Math.floor(group.width() * 0.11111f + 0.28f) + 0.22f, group.top + (float) Math.floor(group.height() * 0.61111f + 0.28f) + 0.22f, group.left + (float) Math.floor(group.width() * 0.72222f + 0.06f) + 0.44f, group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier12Path = CacheForInstagramColor.bezier12Path;
            bezier12Path.reset();
            bezier12Path.moveTo(group.left + group.width() * 0.71042f, group.top + group.height());
            bezier12Path.cubicTo(group.left + group.width() * 0.71794f, group.top + group.height() * 0.97347f, group.left + group.width() * 0.72222f, group.top + group.height() * 0.94558f, group.left + group.width() * 0.72222f, group.top + group.height() * 0.91667f);
            bezier12Path.cubicTo(group.left + group.width() * 0.72222f, group.top + group.height() * 0.74792f, group.left + group.width() * 0.58542f, group.top + group.height() * 0.61111f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.61111f);
            bezier12Path.cubicTo(group.left + group.width() * 0.24792f, group.top + group.height() * 0.61111f, group.left + group.width() * 0.11111f, group.top + group.height() * 0.74792f, group.left + group.width() * 0.11111f, group.top + group.height() * 0.91667f);
            bezier12Path.cubicTo(group.left + group.width() * 0.11111f, group.top + group.height() * 0.92622f, group.left + group.width() * 0.11169f, group.top + group.height() * 0.93564f, group.left + group.width() * 0.11253f, group.top + group.height() * 0.94497f);
            bezier12Path.cubicTo(group.left + group.width() * 0.15878f, group.top + group.height() * 0.97939f, group.left + group.width() * 0.21586f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier12Path.lineTo(group.left + group.width() * 0.71042f, group.top + group.height());
            bezier12Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor9);
            canvas.drawPath(bezier12Path, paint);


            //// Bezier 13 Drawing
            RectF bezier13Rect = CacheForInstagramColor.bezier13Rect;
            bezier13Rect.set(group.left + (float) Math.floor(group.width() * 0.16667f + 0.17f) + 0.33f, group.top + (float) Math.floor(group.height() * 0.66667f + 0.17f) + 0.33f, group.left + (float) Math.floor(group.width() * 0.66667f + 0.17f) + 0.33f, group.top + (float) Math.floor(group.height() * 1.00000f + 0.5f) + 0.00f);
            Path bezier13Path = CacheForInstagramColor.bezier13Path;
            bezier13Path.reset();
            bezier13Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.66667f);
            bezier13Path.cubicTo(group.left + group.width() * 0.27858f, group.top + group.height() * 0.66667f, group.left + group.width() * 0.16667f, group.top + group.height() * 0.77858f, group.left + group.width() * 0.16667f, group.top + group.height() * 0.91667f);
            bezier13Path.cubicTo(group.left + group.width() * 0.16667f, group.top + group.height() * 0.93861f, group.left + group.width() * 0.16978f, group.top + group.height() * 0.95981f, group.left + group.width() * 0.17511f, group.top + group.height() * 0.98008f);
            bezier13Path.cubicTo(group.left + group.width() * 0.20692f, group.top + group.height() * 0.99281f, group.left + group.width() * 0.24150f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier13Path.lineTo(group.left + group.width() * 0.65214f, group.top + group.height());
            bezier13Path.cubicTo(group.left + group.width() * 0.66139f, group.top + group.height() * 0.97389f, group.left + group.width() * 0.66667f, group.top + group.height() * 0.94594f, group.left + group.width() * 0.66667f, group.top + group.height() * 0.91667f);
            bezier13Path.cubicTo(group.left + group.width() * 0.66667f, group.top + group.height() * 0.77858f, group.left + group.width() * 0.55475f, group.top + group.height() * 0.66667f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.66667f);
            bezier13Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor8);
            canvas.drawPath(bezier13Path, paint);


            //// Bezier 14 Drawing
            RectF bezier14Rect = CacheForInstagramColor.bezier14Rect;
            bezier14Rect.set(group.left + (float) Math.floor(group.width() * 0.22222f + 0.06f) + 0.44f, group.top + (float) Math.floor(group.height() * 0.72458f - 0.12f) + 0.62f, group.left + (float) Math.floor(group.width() * 0.61111f + 0.28f) + 0.22f, group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier14Path = CacheForInstagramColor.bezier14Path;
            bezier14Path.reset();
            bezier14Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.72458f);
            bezier14Path.cubicTo(group.left + group.width() * 0.30928f, group.top + group.height() * 0.72458f, group.left + group.width() * 0.22222f, group.top + group.height() * 0.81164f, group.left + group.width() * 0.22222f, group.top + group.height() * 0.91903f);
            bezier14Path.cubicTo(group.left + group.width() * 0.22222f, group.top + group.height() * 0.94675f, group.left + group.width() * 0.22811f, group.top + group.height() * 0.97306f, group.left + group.width() * 0.23856f, group.top + group.height() * 0.99692f);
            bezier14Path.cubicTo(group.left + group.width() * 0.25142f, group.top + group.height() * 0.99872f, group.left + group.width() * 0.26444f, group.top + group.height(), group.left + group.width() * 0.27778f, group.top + group.height());
            bezier14Path.lineTo(group.left + group.width() * 0.59328f, group.top + group.height());
            bezier14Path.cubicTo(group.left + group.width() * 0.60461f, group.top + group.height() * 0.97533f, group.left + group.width() * 0.61111f, group.top + group.height() * 0.94794f, group.left + group.width() * 0.61111f, group.top + group.height() * 0.91903f);
            bezier14Path.cubicTo(group.left + group.width() * 0.61111f, group.top + group.height() * 0.81164f, group.left + group.width() * 0.52406f, group.top + group.height() * 0.72458f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.72458f);
            bezier14Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor6);
            canvas.drawPath(bezier14Path, paint);


            //// Bezier 15 Drawing
            RectF bezier15Rect = CacheForInstagramColor.bezier15Rect;
            bezier15Rect.set(group.left + (float) Math.floor(group.width() * 0.27778f - 0.06f) + 0.56f, group.top + (float) Math.floor(group.height() * 0.78014f - 0.23f) + 0.73f, group.left + (float) Math.floor(group.width() * 0.55556f + 0.39f) + 0.11f, group.top + (float) Math.floor(group.height() * 1.00000f - 0.5f) + 1.00f);
            Path bezier15Path = CacheForInstagramColor.bezier15Path;
            bezier15Path.reset();
            bezier15Path.moveTo(group.left + group.width() * 0.41667f, group.top + group.height() * 0.78014f);
            bezier15Path.cubicTo(group.left + group.width() * 0.33997f, group.top + group.height() * 0.78014f, group.left + group.width() * 0.27778f, group.top + group.height() * 0.84233f, group.left + group.width() * 0.27778f, group.top + group.height() * 0.91903f);
            bezier15Path.cubicTo(group.left + group.width() * 0.27778f, group.top + group.height() * 0.94933f, group.left + group.width() * 0.28775f, group.top + group.height() * 0.97717f, group.left + group.width() * 0.30425f, group.top + group.height());
            bezier15Path.lineTo(group.left + group.width() * 0.52911f, group.top + group.height());
            bezier15Path.cubicTo(group.left + group.width() * 0.54558f, group.top + group.height() * 0.97717f, group.left + group.width() * 0.55556f, group.top + group.height() * 0.94933f, group.left + group.width() * 0.55556f, group.top + group.height() * 0.91903f);
            bezier15Path.cubicTo(group.left + group.width() * 0.55556f, group.top + group.height() * 0.84231f, group.left + group.width() * 0.49336f, group.top + group.height() * 0.78014f, group.left + group.width() * 0.41667f, group.top + group.height() * 0.78014f);
            bezier15Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor4);
            canvas.drawPath(bezier15Path, paint);


            //// Rectangle 2 Drawing
            RectF rectangle2Rect = CacheForInstagramColor.rectangle2Rect;
            // The inner ring is inset 13.5% of the group on each side, each edge rounded to a
            // whole pixel. For a 74 px group that is 10 to 64: a 54 px square with a fixed 14 px
            // corner radius.
            rectangle2Rect.set(group.left + (float) Math.floor(group.width() * 0.13514f + 0.5f), group.top + (float) Math.floor(group.height() * 0.13514f + 0.5f), group.left + (float) Math.floor(group.width() * 0.86486f + 0.5f), group.top + (float) Math.floor(group.height() * 0.86486f + 0.5f));
            Path rectangle2Path = CacheForInstagramColor.rectangle2Path;
            rectangle2Path.reset();
            rectangle2Path.addRoundRect(rectangle2Rect, 14f, 14f, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // The 4 px stroke width is fixed, not scaled with the frame. The stroke is centred on
            // the path, so it extends 2 px inside and 2 px outside. For a 74 px group the white
            // ring covers 8 to 12 px in from each group edge.
            paint.setStrokeWidth(4);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rectangle2Color);
            canvas.drawPath(rectangle2Path, paint);
            canvas.restore();

            //// Oval Drawing
            RectF ovalRect = CacheForInstagramColor.ovalRect;
            // The lens ring spans 0.33784 to 0.66216 of the group. For 74 px that is 25 to 49, a
            // 24 px circle centred at 37, the middle of the group. Width and height use the same
            // fractions, so it stays a circle only while the frame is square.
            ovalRect.set(group.left + (float) Math.floor(group.width() * 0.33784f + 0.5f), group.top + (float) Math.floor(group.height() * 0.33784f + 0.5f), group.left + (float) Math.floor(group.width() * 0.66216f + 0.5f), group.top + (float) Math.floor(group.height() * 0.66216f + 0.5f));
            Path ovalPath = CacheForInstagramColor.ovalPath;
            ovalPath.reset();
            ovalPath.addOval(ovalRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(4);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rectangle2Color);
            canvas.drawPath(ovalPath, paint);
            canvas.restore();


            //// Oval 2 Drawing
            RectF oval2Rect = CacheForInstagramColor.oval2Rect;
            // The dot spans 0.66216 to 0.71622 across and 0.24324 to 0.29730 down. For a 74 px
            // group that is x 49 to 53 and y 18 to 22, a 4 px dot, whose left edge rounds to the
            // same 49 as the lens ring's right edge. Each edge is rounded on its own, so small
            // sizes shrink the dot unevenly. For a 10 px group, 6.62 and 7.16 both round to 7, and
            // the dot collapses to zero width.
            oval2Rect.set(group.left + (float) Math.floor(group.width() * 0.66216f + 0.5f), group.top + (float) Math.floor(group.height() * 0.24324f + 0.5f), group.left + (float) Math.floor(group.width() * 0.71622f + 0.5f), group.top + (float) Math.floor(group.height() * 0.29730f + 0.5f));
            Path oval2Path = CacheForInstagramColor.oval2Path;
            oval2Path.reset();
            oval2Path.addOval(oval2Rect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bezierColor2);
            canvas.drawPath(oval2Path, paint);
        }
    }

}
