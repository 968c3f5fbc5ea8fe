package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Cached drawing state and the routines that paint the document and information
 * bubble icons onto a canvas.
 */
public class BMWLIcons {
    /**
     * Each icon owns its own Paint, RectF and Path, so the draw routines allocate nothing per call
     * and drawing one icon never disturbs another icon's objects. A holder class is only
     * initialized on first use, so an icon that is never drawn creates none of these objects. The
     * objects are static and rewritten on every call, so a routine must not run for the same icon
     * on two threads at once.
     */
    private static class CacheForInfoBubbleEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Kept separate from the empty document cache so the two document icons can be drawn one after
     * the other without sharing a Path.
     */
    private static class CacheForDocumentFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForDocumentEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills an outlined page with a folded corner and three text lines into _targetBounds, in
     * _fillColor. Every vertex is a fraction of the bounds' width and height, so the icon
     * stretches to any rectangle, and non-square bounds distort it. For bounds (0, 0, 96, 96),
     * 0.19792 * 96 = 19 and 0.88542 * 96 = 85, so the page spans x 19..77 and y 11..85, the same
     * numbers the bezierRect line uses. canvas and _targetBounds must be non-null. Zero-width or
     * zero-height bounds collapse every point onto one edge, so nothing shows. Bounds with right <
     * left or bottom < top give a negative width() or height() and mirror the icon. The fill goes
     * through the canvas's current matrix and clip.
     */
    public static void drawDocumentEmpty(final Canvas canvas, final RectF _targetBounds, final int _fillColor)
    {
        //// General Declarations
        final Paint paint = CacheForDocumentEmpty.paint;
        final RectF bezierRect = CacheForDocumentEmpty.bezierRect;
        final Path bezierPath = CacheForDocumentEmpty.bezierPath;

        //// Bezier Drawing
        bezierRect.set(_targetBounds.left + 19F, _targetBounds.top + 11F, _targetBounds.left + 77F, _targetBounds.top + 85F);
        // The cached Path keeps its contours between calls. Without this reset, each draw would
        // add another copy of the icon on top of the last one.
        bezierPath.reset();
        // Outer outline, traced down the left edge, along the bottom, up the right edge and back
        // across the top. Path uses the non-zero winding rule unless told otherwise, so the
        // direction here decides which later contours become holes.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        // The points at 0.13134 and 0.86866 lie on the straight left edge and add no corner. The
        // outline only turns at the page corners and along the fold.
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.13134F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.86866F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.2147F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.7853F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.86866F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.33243F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.32562F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.79736F, _targetBounds.top + _targetBounds.height() * 0.32038F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.59597F, _targetBounds.top + _targetBounds.height() * 0.1193F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.59073F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.58391F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.2147F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.close();
        // Inner outline, wound the other way from the outer one. Under the non-zero rule the band
        // between the two is filled and the page interior is left empty. Its top-right notch stops
        // at x 0.56713 and y 0.34918 to leave room for the fold. At 96 units the border is
        // (0.23148 - 0.19792) * 96, about 3.2 wide.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.23148F, _targetBounds.top + _targetBounds.height() * 0.1481F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.56713F, _targetBounds.top + _targetBounds.height() * 0.1481F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.56713F, _targetBounds.top + _targetBounds.height() * 0.33243F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.56713F, _targetBounds.top + _targetBounds.height() * 0.34918F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.58391F, _targetBounds.top + _targetBounds.height() * 0.34918F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.76852F, _targetBounds.top + _targetBounds.height() * 0.34918F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.76852F, _targetBounds.top + _targetBounds.height() * 0.8519F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.23148F, _targetBounds.top + _targetBounds.height() * 0.8519F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.23148F, _targetBounds.top + _targetBounds.height() * 0.1481F);
        bezierPath.close();
        // This triangle is wound against the outer contour inside the filled corner, so it cuts an
        // opening there and leaves the fold drawn as an outline.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.17219F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.74439F, _targetBounds.top + _targetBounds.height() * 0.31567F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.31567F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.17219F);
        bezierPath.close();
        // The three text bars run the same way as the outer contour, opposite to the hole, so they
        // are filled again inside the empty page. Each bar is 0.48324 - 0.44973, about 0.0335 of
        // the height, which is roughly 3.2 at a height of 96. The middle bar stops short at
        // 0.60069.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.44973F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.48324F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.48324F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.44973F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.44973F);
        bezierPath.close();
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.58379F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.58379F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.close();
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.65082F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.68433F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.68433F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.65082F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.65082F);
        bezierPath.close();
        // The Paint carries whatever an earlier call of this routine left on it, and reset drops
        // that state before the fill settings are applied. setFlags replaces the whole flag set,
        // so anti-aliasing is the only flag in effect.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(_fillColor);
        // _fillColor is an ARGB int, so a zero alpha byte draws nothing visible.
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Fills a solid page in _fillColor, with the fold and three text lines cut out of it, on the
     * same grid as drawDocumentEmpty. For bounds (0, 0, 96, 96) the page spans x 19..77 and y
     * 11..85. The bounds rules are the same as for drawDocumentEmpty.
     */
    public static void drawDocumentFilled(final Canvas canvas, final RectF _targetBounds, final int _fillColor)
    {
        //// General Declarations
        final Paint paint = CacheForDocumentFilled.paint;
        final RectF bezierRect = CacheForDocumentFilled.bezierRect;
        final Path bezierPath = CacheForDocumentFilled.bezierPath;

        //// Bezier Drawing
        bezierRect.set(_targetBounds.left + 19F, _targetBounds.top + 11F, _targetBounds.left + 77F, _targetBounds.top + 85F);
        bezierPath.reset();
        // Outer outline, traced left along the top, down the left edge, along the bottom and up
        // the right edge, then along the diagonal fold edge back to the start.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.59062F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.19792F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.88542F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.80208F, _targetBounds.top + _targetBounds.height() * 0.32572F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.59062F, _targetBounds.top + _targetBounds.height() * 0.11458F);
        bezierPath.close();
        // This bar and the two after it run opposite to the outer contour. Under the non-zero rule
        // they are punched through the page and show whatever lies beneath. Reversing any one of
        // them would fill it solid, and it would vanish into the page.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.60069F, _targetBounds.top + _targetBounds.height() * 0.58379F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.58379F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.55027F);
        bezierPath.close();
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.68433F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.68433F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.65082F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.65082F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.68433F);
        bezierPath.close();
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.48324F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.48324F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.33218F, _targetBounds.top + _targetBounds.height() * 0.44973F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.44973F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.66782F, _targetBounds.top + _targetBounds.height() * 0.48324F);
        bezierPath.close();
        // The fold triangle is also wound against the outer contour and becomes a gap. It sits
        // inside the page corner between x 0.58391 and 0.76181.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.58391F, _targetBounds.top + _targetBounds.height() * 0.33243F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.58391F, _targetBounds.top + _targetBounds.height() * 0.1548F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.76181F, _targetBounds.top + _targetBounds.height() * 0.33243F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.58391F, _targetBounds.top + _targetBounds.height() * 0.33243F);
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(_fillColor);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Fills the outline of a speech bubble with a tail at its lower left and an "i" mark inside,
     * in _fillColor. For bounds (0, 0, 96, 96) the bubble spans x 9..86, from 0.09375 and 0.89583,
     * and its top is at y 15, from 0.15625. The bounds rules are the same as for the document
     * icons.
     */
    public static void drawInfoBubbleEmpty(final Canvas canvas, final RectF _targetBounds, final int _fillColor)
    {
        //// General Declarations
        final Paint paint = CacheForInfoBubbleEmpty.paint;
        final RectF bezierRect = CacheForInfoBubbleEmpty.bezierRect;
        final Path bezierPath = CacheForInfoBubbleEmpty.bezierPath;

        //// Bezier Drawing
        bezierRect.set(_targetBounds.left + 9F, _targetBounds.top + 15F, _targetBounds.left + 86F, _targetBounds.top + 89F);
        bezierPath.reset();
        // Outer outline, running from the top centre counter-clockwise on screen: down the left
        // side, around the tail and back over the right side.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.49555F, _targetBounds.top + _targetBounds.height() * 0.15625F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.27414F, _targetBounds.top + _targetBounds.height() * 0.15625F, _targetBounds.left + _targetBounds.width() * 0.09375F, _targetBounds.top + _targetBounds.height() * 0.31434F, _targetBounds.left + _targetBounds.width() * 0.09375F, _targetBounds.top + _targetBounds.height() * 0.51135F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.09375F, _targetBounds.top + _targetBounds.height() * 0.60812F, _targetBounds.left + _targetBounds.width() * 0.13833F, _targetBounds.top + _targetBounds.height() * 0.69502F, _targetBounds.left + _targetBounds.width() * 0.20977F, _targetBounds.top + _targetBounds.height() * 0.75941F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.19896F, _targetBounds.top + _targetBounds.height() * 0.79263F, _targetBounds.left + _targetBounds.width() * 0.17489F, _targetBounds.top + _targetBounds.height() * 0.81878F, _targetBounds.left + _targetBounds.width() * 0.1505F, _targetBounds.top + _targetBounds.height() * 0.83893F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.13738F, _targetBounds.top + _targetBounds.height() * 0.84978F, _targetBounds.left + _targetBounds.width() * 0.1248F, _targetBounds.top + _targetBounds.height() * 0.85901F, _targetBounds.left + _targetBounds.width() * 0.11484F, _targetBounds.top + _targetBounds.height() * 0.86794F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.10987F, _targetBounds.top + _targetBounds.height() * 0.87241F, _targetBounds.left + _targetBounds.width() * 0.10536F, _targetBounds.top + _targetBounds.height() * 0.87687F, _targetBounds.left + _targetBounds.width() * 0.10179F, _targetBounds.top + _targetBounds.height() * 0.88245F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.09822F, _targetBounds.top + _targetBounds.height() * 0.88802F, _targetBounds.left + _targetBounds.width() * 0.09498F, _targetBounds.top + _targetBounds.height() * 0.89593F, _targetBounds.left + _targetBounds.width() * 0.09727F, _targetBounds.top + _targetBounds.height() * 0.90445F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.09927F, _targetBounds.top + _targetBounds.height() * 0.91095F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.1048F, _targetBounds.top + _targetBounds.height() * 0.91445F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.1255F, _targetBounds.top + _targetBounds.height() * 0.92631F, _targetBounds.left + _targetBounds.width() * 0.1513F, _targetBounds.top + _targetBounds.height() * 0.92837F, _targetBounds.left + _targetBounds.width() * 0.17913F, _targetBounds.top + _targetBounds.height() * 0.92646F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.20696F, _targetBounds.top + _targetBounds.height() * 0.92454F, _targetBounds.left + _targetBounds.width() * 0.23724F, _targetBounds.top + _targetBounds.height() * 0.91814F, _targetBounds.left + _targetBounds.width() * 0.26702F, _targetBounds.top + _targetBounds.height() * 0.90995F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.32476F, _targetBounds.top + _targetBounds.height() * 0.89409F, _targetBounds.left + _targetBounds.width() * 0.37899F, _targetBounds.top + _targetBounds.height() * 0.87144F, _targetBounds.left + _targetBounds.width() * 0.40765F, _targetBounds.top + _targetBounds.height() * 0.85894F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.43591F, _targetBounds.top + _targetBounds.height() * 0.86481F, _targetBounds.left + _targetBounds.width() * 0.46427F, _targetBounds.top + _targetBounds.height() * 0.86844F, _targetBounds.left + _targetBounds.width() * 0.49404F, _targetBounds.top + _targetBounds.height() * 0.86844F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.71545F, _targetBounds.top + _targetBounds.height() * 0.86844F, _targetBounds.left + _targetBounds.width() * 0.89583F, _targetBounds.top + _targetBounds.height() * 0.71035F, _targetBounds.left + _targetBounds.width() * 0.89583F, _targetBounds.top + _targetBounds.height() * 0.51335F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.89583F, _targetBounds.top + _targetBounds.height() * 0.31643F, _targetBounds.left + _targetBounds.width() * 0.71703F, _targetBounds.top + _targetBounds.height() * 0.15625F, _targetBounds.left + _targetBounds.width() * 0.49555F, _targetBounds.top + _targetBounds.height() * 0.15625F);
        bezierPath.close();
        // Inner outline, wound the other way, so only the ring between it and the outer contour is
        // filled. At the top the ring is 0.18826 - 0.15625, about 0.032 of the height, which is
        // roughly 3.1 at a height of 96. The inner outline follows the tail as well, so the tail
        // is drawn hollow.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.49555F, _targetBounds.top + _targetBounds.height() * 0.18826F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.70157F, _targetBounds.top + _targetBounds.height() * 0.18826F, _targetBounds.left + _targetBounds.width() * 0.86369F, _targetBounds.top + _targetBounds.height() * 0.33576F, _targetBounds.left + _targetBounds.width() * 0.86369F, _targetBounds.top + _targetBounds.height() * 0.51335F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.86369F, _targetBounds.top + _targetBounds.height() * 0.69084F, _targetBounds.left + _targetBounds.width() * 0.70014F, _targetBounds.top + _targetBounds.height() * 0.83643F, _targetBounds.left + _targetBounds.width() * 0.49404F, _targetBounds.top + _targetBounds.height() * 0.83643F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.46463F, _targetBounds.top + _targetBounds.height() * 0.83643F, _targetBounds.left + _targetBounds.width() * 0.43698F, _targetBounds.top + _targetBounds.height() * 0.83359F, _targetBounds.left + _targetBounds.width() * 0.40916F, _targetBounds.top + _targetBounds.height() * 0.82743F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.40363F, _targetBounds.top + _targetBounds.height() * 0.82593F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.39911F, _targetBounds.top + _targetBounds.height() * 0.82843F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.37223F, _targetBounds.top + _targetBounds.height() * 0.84024F, _targetBounds.left + _targetBounds.width() * 0.31543F, _targetBounds.top + _targetBounds.height() * 0.8633F, _targetBounds.left + _targetBounds.width() * 0.25849F, _targetBounds.top + _targetBounds.height() * 0.87894F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.23001F, _targetBounds.top + _targetBounds.height() * 0.88677F, _targetBounds.left + _targetBounds.width() * 0.20163F, _targetBounds.top + _targetBounds.height() * 0.89276F, _targetBounds.left + _targetBounds.width() * 0.17712F, _targetBounds.top + _targetBounds.height() * 0.89445F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.16071F, _targetBounds.top + _targetBounds.height() * 0.89558F, _targetBounds.left + _targetBounds.width() * 0.15063F, _targetBounds.top + _targetBounds.height() * 0.89167F, _targetBounds.left + _targetBounds.width() * 0.13945F, _targetBounds.top + _targetBounds.height() * 0.88895F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.1474F, _targetBounds.top + _targetBounds.height() * 0.88212F, _targetBounds.left + _targetBounds.width() * 0.15833F, _targetBounds.top + _targetBounds.height() * 0.87398F, _targetBounds.left + _targetBounds.width() * 0.1711F, _targetBounds.top + _targetBounds.height() * 0.86344F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.19908F, _targetBounds.top + _targetBounds.height() * 0.84032F, _targetBounds.left + _targetBounds.width() * 0.23267F, _targetBounds.top + _targetBounds.height() * 0.80814F, _targetBounds.left + _targetBounds.width() * 0.24442F, _targetBounds.top + _targetBounds.height() * 0.76041F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.24693F, _targetBounds.top + _targetBounds.height() * 0.75041F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.2389F, _targetBounds.top + _targetBounds.height() * 0.74441F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.1681F, _targetBounds.top + _targetBounds.height() * 0.68463F, _targetBounds.left + _targetBounds.width() * 0.12589F, _targetBounds.top + _targetBounds.height() * 0.60239F, _targetBounds.left + _targetBounds.width() * 0.12589F, _targetBounds.top + _targetBounds.height() * 0.51135F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.12589F, _targetBounds.top + _targetBounds.height() * 0.33385F, _targetBounds.left + _targetBounds.width() * 0.28944F, _targetBounds.top + _targetBounds.height() * 0.18826F, _targetBounds.left + _targetBounds.width() * 0.49555F, _targetBounds.top + _targetBounds.height() * 0.18826F);
        bezierPath.close();
        // The dot and the stem below it run the same way as the outer contour, so they are filled
        // again inside the empty bubble. The dot spans 0.3453..0.39932 of the height and the stem
        // spans 0.46183..0.69089, leaving a gap between them.
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.47646F, _targetBounds.top + _targetBounds.height() * 0.3453F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.47164F, _targetBounds.top + _targetBounds.height() * 0.3453F, _targetBounds.left + _targetBounds.width() * 0.46993F, _targetBounds.top + _targetBounds.height() * 0.3481F, _targetBounds.left + _targetBounds.width() * 0.46993F, _targetBounds.top + _targetBounds.height() * 0.3513F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.46993F, _targetBounds.top + _targetBounds.height() * 0.39331F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.46993F, _targetBounds.top + _targetBounds.height() * 0.39812F, _targetBounds.left + _targetBounds.width() * 0.47325F, _targetBounds.top + _targetBounds.height() * 0.39932F, _targetBounds.left + _targetBounds.width() * 0.47646F, _targetBounds.top + _targetBounds.height() * 0.39932F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.51463F, _targetBounds.top + _targetBounds.height() * 0.39932F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.51945F, _targetBounds.top + _targetBounds.height() * 0.39932F, _targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.39651F, _targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.39331F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.3513F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.3465F, _targetBounds.left + _targetBounds.width() * 0.51784F, _targetBounds.top + _targetBounds.height() * 0.3453F, _targetBounds.left + _targetBounds.width() * 0.51463F, _targetBounds.top + _targetBounds.height() * 0.3453F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.47646F, _targetBounds.top + _targetBounds.height() * 0.3453F);
        bezierPath.close();
        bezierPath.moveTo(_targetBounds.left + _targetBounds.width() * 0.47797F, _targetBounds.top + _targetBounds.height() * 0.46183F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.47314F, _targetBounds.top + _targetBounds.height() * 0.46183F, _targetBounds.left + _targetBounds.width() * 0.47144F, _targetBounds.top + _targetBounds.height() * 0.46513F, _targetBounds.left + _targetBounds.width() * 0.47144F, _targetBounds.top + _targetBounds.height() * 0.46833F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.47144F, _targetBounds.top + _targetBounds.height() * 0.68289F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.47144F, _targetBounds.top + _targetBounds.height() * 0.68769F, _targetBounds.left + _targetBounds.width() * 0.47475F, _targetBounds.top + _targetBounds.height() * 0.68939F, _targetBounds.left + _targetBounds.width() * 0.47797F, _targetBounds.top + _targetBounds.height() * 0.68939F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.47797F, _targetBounds.top + _targetBounds.height() * 0.69089F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.51463F, _targetBounds.top + _targetBounds.height() * 0.69089F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.51945F, _targetBounds.top + _targetBounds.height() * 0.69089F, _targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.68759F, _targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.68439F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.46833F);
        bezierPath.cubicTo(_targetBounds.left + _targetBounds.width() * 0.52116F, _targetBounds.top + _targetBounds.height() * 0.46353F, _targetBounds.left + _targetBounds.width() * 0.51784F, _targetBounds.top + _targetBounds.height() * 0.46183F, _targetBounds.left + _targetBounds.width() * 0.51463F, _targetBounds.top + _targetBounds.height() * 0.46183F);
        bezierPath.lineTo(_targetBounds.left + _targetBounds.width() * 0.47797F, _targetBounds.top + _targetBounds.height() * 0.46183F);
        bezierPath.close();
        // As in the document routines, the reset keeps a previous call's Paint state from carrying
        // over into this fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(_fillColor);
        canvas.drawPath(bezierPath, paint);
    }

}
