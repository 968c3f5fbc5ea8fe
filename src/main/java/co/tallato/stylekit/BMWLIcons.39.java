package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that draw icons into a caller-supplied frame on a caller-supplied Canvas. The
 * Canvas matrix and clip are used as they are, and nothing here saves or restores them.
 */
public class BMWLIcons {

    /**
     * One Paint and one Path are kept for all calls so that drawing does not allocate on every
     * frame. Each call overwrites them, so two threads must not draw this icon at the same time.
     */
    private static class CacheForPoliceBadgeEmpty {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills the badge outline, with a star outline inside it, in the given color. Every point is a
     * fraction of the frame's width or height, so the icon stretches to fill the frame. For a
     * 96x96 frame at the origin, the inner top point (0.5, 0.14978) lands at (48, about 14.38). A
     * non-square frame distorts the shape, and a frame of zero width or height collapses it so
     * nothing visible is filled.
     */
    public static void drawPoliceBadgeEmpty(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForPoliceBadgeEmpty.paint;

        RectF bezierRect = CacheForPoliceBadgeEmpty.bezierRect;
        bezierRect.set(frame.left + 17, frame.top + 11, frame.left + 79, frame.top + 85);

        Path bezierPath = CacheForPoliceBadgeEmpty.bezierPath;
        // The Path is shared between calls, so it must be cleared first. Without this, each call
        // would append four more contours to the previous ones. reset() keeps the fill type, and
        // nothing here changes it, so the fill stays at the Path default of WINDING.
        bezierPath.reset();
        // Contour 1 is the outer edge of the badge. It starts at top centre and runs left first,
        // which is counter-clockwise on screen. The outline is nearly mirror-symmetric about x =
        // 0.5: a point at x on the left matches 1 - x on the right, for example 0.21428 and
        // 0.78572, or 0.1773 and 0.8227. Keep the two sides paired when editing either one.
        bezierPath.moveTo(frame.left + 0.49856F * frame.width(), frame.top + 0.11464F * frame.height());
        bezierPath.lineTo(frame.left + 0.49859F * frame.width(), frame.top + 0.11463F * frame.height());
        bezierPath.cubicTo(frame.left + 0.49491F * frame.width(), frame.top + 0.11502F * frame.height(), frame.left + 0.49148F * frame.width(), frame.top + 0.11673F * frame.height(), frame.left + 0.48896F * frame.width(), frame.top + 0.11945F * frame.height());
        bezierPath.cubicTo(frame.left + 0.46805F * frame.width(), frame.top + 0.1404F * frame.height(), frame.left + 0.422F * frame.width(), frame.top + 0.15321F * frame.height(), frame.left + 0.37563F * frame.width(), frame.top + 0.15266F * frame.height());
        bezierPath.cubicTo(frame.left + 0.32926F * frame.width(), frame.top + 0.15212F * frame.height(), frame.left + 0.28362F * frame.width(), frame.top + 0.13794F * frame.height(), frame.left + 0.26518F * frame.width(), frame.top + 0.11945F * frame.height());
        bezierPath.lineTo(frame.left + 0.26521F * frame.width(), frame.top + 0.11948F * frame.height());
        bezierPath.cubicTo(frame.left + 0.2618F * frame.width(), frame.top + 0.11606F * frame.height(), frame.left + 0.25698F * frame.width(), frame.top + 0.11445F * frame.height(), frame.left + 0.25221F * frame.width(), frame.top + 0.11512F * frame.height());
        bezierPath.lineTo(frame.left + 0.25226F * frame.width(), frame.top + 0.11511F * frame.height());
        bezierPath.cubicTo(frame.left + 0.24885F * frame.width(), frame.top + 0.11547F * frame.height(), frame.left + 0.24566F * frame.width(), frame.top + 0.11696F * frame.height(), frame.left + 0.24319F * frame.width(), frame.top + 0.11935F * frame.height());
        bezierPath.lineTo(frame.left + 0.18162F * frame.width(), frame.top + 0.18106F * frame.height());
        bezierPath.lineTo(frame.left + 0.18158F * frame.width(), frame.top + 0.1811F * frame.height());
        bezierPath.cubicTo(frame.left + 0.1766F * frame.width(), frame.top + 0.1861F * frame.height(), frame.left + 0.17564F * frame.width(), frame.top + 0.19387F * frame.height(), frame.left + 0.17928F * frame.width(), frame.top + 0.19993F * frame.height());
        bezierPath.cubicTo(frame.left + 0.17922F * frame.width(), frame.top + 0.19984F * frame.height(), frame.left + 0.21428F * frame.width(), frame.top + 0.26503F * frame.height(), frame.left + 0.21428F * frame.width(), frame.top + 0.31536F * frame.height());
        bezierPath.cubicTo(frame.left + 0.21428F * frame.width(), frame.top + 0.36113F * frame.height(), frame.left + 0.20531F * frame.width(), frame.top + 0.3911F * frame.height(), frame.left + 0.19603F * frame.width(), frame.top + 0.42656F * frame.height());
        bezierPath.cubicTo(frame.left + 0.18675F * frame.width(), frame.top + 0.46202F * frame.height(), frame.left + 0.1773F * frame.width(), frame.top + 0.50231F * frame.height(), frame.left + 0.1773F * frame.width(), frame.top + 0.56471F * frame.height());
        bezierPath.cubicTo(frame.left + 0.1773F * frame.width(), frame.top + 0.6831F * frame.height(), frame.left + 0.24709F * frame.width(), frame.top + 0.75633F * frame.height(), frame.left + 0.3204F * frame.width(), frame.top + 0.80154F * frame.height());
        bezierPath.cubicTo(frame.left + 0.35706F * frame.width(), frame.top + 0.82414F * frame.height(), frame.left + 0.39478F * frame.width(), frame.top + 0.84027F * frame.height(), frame.left + 0.42605F * frame.width(), frame.top + 0.85304F * frame.height());
        bezierPath.cubicTo(frame.left + 0.45731F * frame.width(), frame.top + 0.86582F * frame.height(), frame.left + 0.48309F * frame.width(), frame.top + 0.87662F * frame.height(), frame.left + 0.49088F * frame.width(), frame.top + 0.88241F * frame.height());
        bezierPath.lineTo(frame.left + 0.49097F * frame.width(), frame.top + 0.88247F * frame.height());
        bezierPath.cubicTo(frame.left + 0.49643F * frame.width(), frame.top + 0.88646F * frame.height(), frame.left + 0.50385F * frame.width(), frame.top + 0.88639F * frame.height(), frame.left + 0.50925F * frame.width(), frame.top + 0.88231F * frame.height());
        bezierPath.cubicTo(frame.left + 0.51691F * frame.width(), frame.top + 0.87662F * frame.height(), frame.left + 0.54269F * frame.width(), frame.top + 0.86582F * frame.height(), frame.left + 0.57395F * frame.width(), frame.top + 0.85304F * frame.height());
        bezierPath.cubicTo(frame.left + 0.60522F * frame.width(), frame.top + 0.84027F * frame.height(), frame.left + 0.64294F * frame.width(), frame.top + 0.82414F * frame.height(), frame.left + 0.6796F * frame.width(), frame.top + 0.80154F * frame.height());
        bezierPath.cubicTo(frame.left + 0.75291F * frame.width(), frame.top + 0.75633F * frame.height(), frame.left + 0.8227F * frame.width(), frame.top + 0.6831F * frame.height(), frame.left + 0.8227F * frame.width(), frame.top + 0.56471F * frame.height());
        bezierPath.cubicTo(frame.left + 0.8227F * frame.width(), frame.top + 0.50231F * frame.height(), frame.left + 0.81325F * frame.width(), frame.top + 0.46174F * frame.height(), frame.left + 0.80397F * frame.width(), frame.top + 0.42608F * frame.height());
        bezierPath.cubicTo(frame.left + 0.79469F * frame.width(), frame.top + 0.39041F * frame.height(), frame.left + 0.78572F * frame.width(), frame.top + 0.36032F * frame.height(), frame.left + 0.78572F * frame.width(), frame.top + 0.31536F * frame.height());
        bezierPath.cubicTo(frame.left + 0.78572F * frame.width(), frame.top + 0.26503F * frame.height(), frame.left + 0.82078F * frame.width(), frame.top + 0.19984F * frame.height(), frame.left + 0.82078F * frame.width(), frame.top + 0.19984F * frame.height());
        bezierPath.lineTo(frame.left + 0.82072F * frame.width(), frame.top + 0.19993F * frame.height());
        bezierPath.cubicTo(frame.left + 0.82436F * frame.width(), frame.top + 0.19387F * frame.height(), frame.left + 0.8234F * frame.width(), frame.top + 0.1861F * frame.height(), frame.left + 0.81842F * frame.width(), frame.top + 0.1811F * frame.height());
        bezierPath.lineTo(frame.left + 0.75691F * frame.width(), frame.top + 0.11945F * frame.height());
        bezierPath.lineTo(frame.left + 0.75692F * frame.width(), frame.top + 0.11946F * frame.height());
        bezierPath.cubicTo(frame.left + 0.75102F * frame.width(), frame.top + 0.11334F * frame.height(), frame.left + 0.74129F * frame.width(), frame.top + 0.11317F * frame.height(), frame.left + 0.73519F * frame.width(), frame.top + 0.11908F * frame.height());
        bezierPath.cubicTo(frame.left + 0.73506F * frame.width(), frame.top + 0.11921F * frame.height(), frame.left + 0.73493F * frame.width(), frame.top + 0.11933F * frame.height(), frame.left + 0.73481F * frame.width(), frame.top + 0.11946F * frame.height());
        bezierPath.cubicTo(frame.left + 0.71638F * frame.width(), frame.top + 0.13794F * frame.height(), frame.left + 0.67074F * frame.width(), frame.top + 0.15212F * frame.height(), frame.left + 0.62437F * frame.width(), frame.top + 0.15266F * frame.height());
        bezierPath.cubicTo(frame.left + 0.578F * frame.width(), frame.top + 0.15321F * frame.height(), frame.left + 0.53195F * frame.width(), frame.top + 0.1404F * frame.height(), frame.left + 0.51104F * frame.width(), frame.top + 0.11945F * frame.height());
        bezierPath.lineTo(frame.left + 0.51107F * frame.width(), frame.top + 0.11948F * frame.height());
        bezierPath.cubicTo(frame.left + 0.50785F * frame.width(), frame.top + 0.11601F * frame.height(), frame.left + 0.50321F * frame.width(), frame.top + 0.11423F * frame.height(), frame.left + 0.4985F * frame.width(), frame.top + 0.11464F * frame.height());
        bezierPath.lineTo(frame.left + 0.49856F * frame.width(), frame.top + 0.11464F * frame.height());
        bezierPath.close();
        // Contour 2 is the inner edge of the badge. It starts at top centre and runs right first,
        // which is clockwise, the opposite direction to contour 1. Under WINDING fill the two
        // directions cancel inside it, so only the band between the edges is painted. If either
        // direction is reversed, the whole badge interior becomes solid.
        bezierPath.moveTo(frame.left + 0.5F * frame.width(), frame.top + 0.14978F * frame.height());
        bezierPath.cubicTo(frame.left + 0.53186F * frame.width(), frame.top + 0.17438F * frame.height(), frame.left + 0.57851F * frame.width(), frame.top + 0.18402F * frame.height(), frame.left + 0.62485F * frame.width(), frame.top + 0.18347F * frame.height());
        bezierPath.cubicTo(frame.left + 0.67005F * frame.width(), frame.top + 0.18294F * frame.height(), frame.left + 0.7139F * frame.width(), frame.top + 0.17274F * frame.height(), frame.left + 0.74394F * frame.width(), frame.top + 0.15074F * frame.height());
        bezierPath.lineTo(frame.left + 0.7886F * frame.width(), frame.top + 0.19551F * frame.height());
        bezierPath.cubicTo(frame.left + 0.78083F * frame.width(), frame.top + 0.2099F * frame.height(), frame.left + 0.75499F * frame.width(), frame.top + 0.26018F * frame.height(), frame.left + 0.75499F * frame.width(), frame.top + 0.31536F * frame.height());
        bezierPath.cubicTo(frame.left + 0.75499F * frame.width(), frame.top + 0.36437F * frame.height(), frame.left + 0.76504F * frame.width(), frame.top + 0.39859F * frame.height(), frame.left + 0.7742F * frame.width(), frame.top + 0.43378F * frame.height());
        bezierPath.cubicTo(frame.left + 0.78336F * frame.width(), frame.top + 0.46897F * frame.height(), frame.left + 0.79196F * frame.width(), frame.top + 0.50543F * frame.height(), frame.left + 0.79196F * frame.width(), frame.top + 0.56471F * frame.height());
        bezierPath.cubicTo(frame.left + 0.79196F * frame.width(), frame.top + 0.67121F * frame.height(), frame.left + 0.73171F * frame.width(), frame.top + 0.73334F * frame.height(), frame.left + 0.66327F * frame.width(), frame.top + 0.77555F * frame.height());
        bezierPath.cubicTo(frame.left + 0.62905F * frame.width(), frame.top + 0.79665F * frame.height(), frame.left + 0.59325F * frame.width(), frame.top + 0.81205F * frame.height(), frame.left + 0.56243F * frame.width(), frame.top + 0.82464F * frame.height());
        // The lowest inner point is at y 0.85304. The outer bottom point reaches about 0.886, so
        // the band at the bottom is roughly 0.03 of the frame height thick.
        bezierPath.cubicTo(frame.left + 0.53556F * frame.width(), frame.top + 0.83562F * frame.height(), frame.left + 0.51586F * frame.width(), frame.top + 0.84334F * frame.height(), frame.left + 0.5F * frame.width(), frame.top + 0.85304F * frame.height());
        bezierPath.cubicTo(frame.left + 0.48414F * frame.width(), frame.top + 0.84334F * frame.height(), frame.left + 0.46444F * frame.width(), frame.top + 0.83562F * frame.height(), frame.left + 0.43757F * frame.width(), frame.top + 0.82464F * frame.height());
        bezierPath.cubicTo(frame.left + 0.40675F * frame.width(), frame.top + 0.81205F * frame.height(), frame.left + 0.37095F * frame.width(), frame.top + 0.79665F * frame.height(), frame.left + 0.33673F * frame.width(), frame.top + 0.77555F * frame.height());
        bezierPath.cubicTo(frame.left + 0.26829F * frame.width(), frame.top + 0.73334F * frame.height(), frame.left + 0.20804F * frame.width(), frame.top + 0.67121F * frame.height(), frame.left + 0.20804F * frame.width(), frame.top + 0.56471F * frame.height());
        bezierPath.cubicTo(frame.left + 0.20804F * frame.width(), frame.top + 0.50543F * frame.height(), frame.left + 0.21664F * frame.width(), frame.top + 0.46927F * frame.height(), frame.left + 0.2258F * frame.width(), frame.top + 0.43426F * frame.height());
        bezierPath.cubicTo(frame.left + 0.23496F * frame.width(), frame.top + 0.39925F * frame.height(), frame.left + 0.24501F * frame.width(), frame.top + 0.3651F * frame.height(), frame.left + 0.24501F * frame.width(), frame.top + 0.31536F * frame.height());
        bezierPath.cubicTo(frame.left + 0.24501F * frame.width(), frame.top + 0.26018F * frame.height(), frame.left + 0.21917F * frame.width(), frame.top + 0.2099F * frame.height(), frame.left + 0.2114F * frame.width(), frame.top + 0.19551F * frame.height());
        bezierPath.lineTo(frame.left + 0.25606F * frame.width(), frame.top + 0.15074F * frame.height());
        bezierPath.cubicTo(frame.left + 0.2861F * frame.width(), frame.top + 0.17274F * frame.height(), frame.left + 0.32995F * frame.width(), frame.top + 0.18294F * frame.height(), frame.left + 0.37515F * frame.width(), frame.top + 0.18347F * frame.height());
        bezierPath.cubicTo(frame.left + 0.42149F * frame.width(), frame.top + 0.18402F * frame.height(), frame.left + 0.46814F * frame.width(), frame.top + 0.17438F * frame.height(), frame.left + 0.5F * frame.width(), frame.top + 0.14978F * frame.height());
        bezierPath.close();
        // Contour 3 is the outer edge of the star. It starts at the top point and runs left first,
        // counter-clockwise, like contour 1. It sits entirely inside the hole left by contour 2,
        // so it is painted even though it is drawn after that hole.
        bezierPath.moveTo(frame.left + 0.4976F * frame.width(), frame.top + 0.29996F * frame.height());
        bezierPath.lineTo(frame.left + 0.49755F * frame.width(), frame.top + 0.29997F * frame.height());
        bezierPath.cubicTo(frame.left + 0.49242F * frame.width(), frame.top + 0.30088F * frame.height(), frame.left + 0.4881F * frame.width(), frame.top + 0.30432F * frame.height(), frame.left + 0.48607F * frame.width(), frame.top + 0.30912F * frame.height());
        bezierPath.lineTo(frame.left + 0.43757F * frame.width(), frame.top + 0.41645F * frame.height());
        bezierPath.lineTo(frame.left + 0.32184F * frame.width(), frame.top + 0.428F * frame.height());
        bezierPath.lineTo(frame.left + 0.32195F * frame.width(), frame.top + 0.42799F * frame.height());
        bezierPath.cubicTo(frame.left + 0.3135F * frame.width(), frame.top + 0.42873F * frame.height(), frame.left + 0.30724F * frame.width(), frame.top + 0.43621F * frame.height(), frame.left + 0.30798F * frame.width(), frame.top + 0.44468F * frame.height());
        bezierPath.cubicTo(frame.left + 0.30833F * frame.width(), frame.top + 0.44866F * frame.height(), frame.left + 0.3102F * frame.width(), frame.top + 0.45235F * frame.height(), frame.left + 0.31321F * frame.width(), frame.top + 0.45497F * frame.height());
        bezierPath.lineTo(frame.left + 0.40012F * frame.width(), frame.top + 0.53198F * frame.height());
        bezierPath.lineTo(frame.left + 0.37563F * frame.width(), frame.top + 0.64654F * frame.height());
        bezierPath.lineTo(frame.left + 0.37562F * frame.width(), frame.top + 0.64656F * frame.height());
        bezierPath.cubicTo(frame.left + 0.37386F * frame.width(), frame.top + 0.65489F * frame.height(), frame.left + 0.37916F * frame.width(), frame.top + 0.66307F * frame.height(), frame.left + 0.38746F * frame.width(), frame.top + 0.66484F * frame.height());
        bezierPath.cubicTo(frame.left + 0.39135F * frame.width(), frame.top + 0.66567F * frame.height(), frame.left + 0.39542F * frame.width(), frame.top + 0.66495F * frame.height(), frame.left + 0.3988F * frame.width(), frame.top + 0.66283F * frame.height());
        // This is the notch between the two lower points of the star, at x = 0.5. The star, like
        // the badge, is mirrored about the centre line.
        bezierPath.lineTo(frame.left + 0.5F * frame.width(), frame.top + 0.60418F * frame.height());
        bezierPath.lineTo(frame.left + 0.60132F * frame.width(), frame.top + 0.66291F * frame.height());
        bezierPath.lineTo(frame.left + 0.60123F * frame.width(), frame.top + 0.66285F * frame.height());
        bezierPath.cubicTo(frame.left + 0.60858F * frame.width(), frame.top + 0.66711F * frame.height(), frame.left + 0.61798F * frame.width(), frame.top + 0.66458F * frame.height(), frame.left + 0.62223F * frame.width(), frame.top + 0.65722F * frame.height());
        bezierPath.cubicTo(frame.left + 0.62417F * frame.width(), frame.top + 0.65384F * frame.height(), frame.left + 0.62477F * frame.width(), frame.top + 0.64985F * frame.height(), frame.left + 0.62389F * frame.width(), frame.top + 0.64605F * frame.height());
        bezierPath.lineTo(frame.left + 0.59844F * frame.width(), frame.top + 0.53198F * frame.height());
        bezierPath.lineTo(frame.left + 0.68536F * frame.width(), frame.top + 0.45496F * frame.height());
        bezierPath.lineTo(frame.left + 0.68535F * frame.width(), frame.top + 0.45497F * frame.height());
        bezierPath.cubicTo(frame.left + 0.69176F * frame.width(), frame.top + 0.44938F * frame.height(), frame.left + 0.69244F * frame.width(), frame.top + 0.43965F * frame.height(), frame.left + 0.68687F * frame.width(), frame.top + 0.43323F * frame.height());
        bezierPath.cubicTo(frame.left + 0.68425F * frame.width(), frame.top + 0.43022F * frame.height(), frame.left + 0.68058F * frame.width(), frame.top + 0.42834F * frame.height(), frame.left + 0.67661F * frame.width(), frame.top + 0.42799F * frame.height());
        bezierPath.lineTo(frame.left + 0.56099F * frame.width(), frame.top + 0.41645F * frame.height());
        bezierPath.lineTo(frame.left + 0.51393F * frame.width(), frame.top + 0.30911F * frame.height());
        bezierPath.lineTo(frame.left + 0.51396F * frame.width(), frame.top + 0.30919F * frame.height());
        bezierPath.cubicTo(frame.left + 0.51124F * frame.width(), frame.top + 0.30277F * frame.height(), frame.left + 0.50456F * frame.width(), frame.top + 0.29898F * frame.height(), frame.left + 0.49767F * frame.width(), frame.top + 0.29995F * frame.height());
        bezierPath.lineTo(frame.left + 0.4976F * frame.width(), frame.top + 0.29996F * frame.height());
        bezierPath.close();
        // Contour 4 is the inner edge of the star. It starts at the top point and runs right
        // first, clockwise, so WINDING leaves its interior empty and only a star-shaped band is
        // filled. Its points sit roughly 0.03 to 0.05 of the frame inside those of contour 3. If
        // it is moved outward past contour 3, the star band disappears.
        bezierPath.moveTo(frame.left + 0.49952F * frame.width(), frame.top + 0.35291F * frame.height());
        bezierPath.lineTo(frame.left + 0.5365F * frame.width(), frame.top + 0.43715F * frame.height());
        bezierPath.lineTo(frame.left + 0.53654F * frame.width(), frame.top + 0.43724F * frame.height());
        bezierPath.cubicTo(frame.left + 0.53877F * frame.width(), frame.top + 0.44227F * frame.height(), frame.left + 0.54351F * frame.width(), frame.top + 0.44572F * frame.height(), frame.left + 0.54897F * frame.width(), frame.top + 0.44629F * frame.height());
        bezierPath.lineTo(frame.left + 0.63878F * frame.width(), frame.top + 0.45496F * frame.height());
        bezierPath.lineTo(frame.left + 0.57107F * frame.width(), frame.top + 0.51465F * frame.height());
        bezierPath.lineTo(frame.left + 0.57098F * frame.width(), frame.top + 0.51473F * frame.height());
        bezierPath.cubicTo(frame.left + 0.56682F * frame.width(), frame.top + 0.51848F * frame.height(), frame.left + 0.56503F * frame.width(), frame.top + 0.52419F * frame.height(), frame.left + 0.56629F * frame.width(), frame.top + 0.52965F * frame.height());
        bezierPath.lineTo(frame.left + 0.58644F * frame.width(), frame.top + 0.61862F * frame.height());
        bezierPath.lineTo(frame.left + 0.50768F * frame.width(), frame.top + 0.57289F * frame.height());
        bezierPath.lineTo(frame.left + 0.50768F * frame.width(), frame.top + 0.57289F * frame.height());
        bezierPath.cubicTo(frame.left + 0.50293F * frame.width(), frame.top + 0.57014F * frame.height(), frame.left + 0.49707F * frame.width(), frame.top + 0.57014F * frame.height(), frame.left + 0.49232F * frame.width(), frame.top + 0.57289F * frame.height());
        bezierPath.lineTo(frame.left + 0.41308F * frame.width(), frame.top + 0.6191F * frame.height());
        bezierPath.lineTo(frame.left + 0.43229F * frame.width(), frame.top + 0.52957F * frame.height());
        bezierPath.lineTo(frame.left + 0.43231F * frame.width(), frame.top + 0.52947F * frame.height());
        bezierPath.cubicTo(frame.left + 0.4334F * frame.width(), frame.top + 0.52388F * frame.height(), frame.left + 0.43131F * frame.width(), frame.top + 0.51814F * frame.height(), frame.left + 0.4269F * frame.width(), frame.top + 0.51456F * frame.height());
        bezierPath.lineTo(frame.left + 0.3593F * frame.width(), frame.top + 0.45496F * frame.height());
        bezierPath.lineTo(frame.left + 0.4491F * frame.width(), frame.top + 0.44629F * frame.height());
        bezierPath.lineTo(frame.left + 0.44911F * frame.width(), frame.top + 0.44629F * frame.height());
        bezierPath.cubicTo(frame.left + 0.45457F * frame.width(), frame.top + 0.44572F * frame.height(), frame.left + 0.45931F * frame.width(), frame.top + 0.44227F * frame.height(), frame.left + 0.46154F * frame.width(), frame.top + 0.43724F * frame.height());
        bezierPath.lineTo(frame.left + 0.49952F * frame.width(), frame.top + 0.35291F * frame.height());
        bezierPath.close();

        // Clearing the Paint first makes the result independent of whatever state it was left in.
        // Only anti-aliasing, fill style and color are then set, so stroke width, shader and other
        // settings stay at their defaults.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, and its alpha channel is applied as given. A color with
        // alpha 0 paints nothing, and a partly transparent color blends with what is already on
        // the canvas.
        paint.setColor(color);

        // All four contours are filled in a single call. The holes therefore come only from the
        // winding directions, not from drawing order or a second pass.
        canvas.drawPath(bezierPath, paint);

    }

}
