package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing routines that paint vector icons onto a caller's Canvas. The shapes are sized
 * from the bounds passed in, not from fixed pixel sizes.
 */
public class BMWLIcons {

    /**
     * Objects reused by drawTickets, allocated once so a draw call does not allocate every frame.
     * They are static and shared, so drawTickets calls must not overlap on different threads.
     * Otherwise one call's path and paint settings would overwrite the other's mid-draw.
     */
    private static class CacheForTickets {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the ticket icon in the given color, stretched to the bounds. Each point is bounds.left
     * + fx * width and bounds.top + fy * height. A non-square bounds therefore distorts the shape
     * instead of letterboxing it. An empty bounds collapses every point onto its top-left corner,
     * so nothing visible is drawn. Color is an ARGB int, so its alpha byte sets the icon's
     * transparency.
     */
    public static void drawTickets(Canvas canvas,
                                   RectF bounds,
                                   int color) {
        //// General Declarations
        Paint paint = CacheForTickets.paint;

        //// Bezier Drawing
        RectF bezierRect = CacheForTickets.bezierRect;
        bezierRect.set(bounds.left + 5f, bounds.top + 11f, bounds.left + 90f, bounds.top + 85f);

        Path bezierPath = CacheForTickets.bezierPath;
        // The cached path still holds the previous call's contours. Without this reset, each call
        // would add another copy of the icon on top of the old ones.
        bezierPath.reset();
        // Outer outline of the ticket. For example, with bounds (10, 20, 210, 120), width 200 and
        // height 100, this first point lands at x = 10 + 0.66722 * 200 = 143.444 and y = 20 +
        // 0.11458 * 100 = 31.458.
        bezierPath.moveTo(bounds.left + 0.66722f * bounds.width(), bounds.top + 0.11458f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.65769f * bounds.width(), bounds.top + 0.11458f * bounds.height(), bounds.left + 0.64849f * bounds.width(), bounds.top + 0.11801f * bounds.height(), bounds.left + 0.64133f * bounds.width(), bounds.top + 0.12516f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.59189f * bounds.width(), bounds.top + 0.1745f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.56188f * bounds.width(), bounds.top + 0.14395f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.55472f * bounds.width(), bounds.top + 0.1368f * bounds.height(), bounds.left + 0.54493f * bounds.width(), bounds.top + 0.13338f * bounds.height(), bounds.left + 0.5354f * bounds.width(), bounds.top + 0.13338f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.52586f * bounds.width(), bounds.top + 0.13338f * bounds.height(), bounds.left + 0.51667f * bounds.width(), bounds.top + 0.1368f * bounds.height(), bounds.left + 0.5095f * bounds.width(), bounds.top + 0.14395f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.06283f * bounds.width(), bounds.top + 0.5898f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.0485f * bounds.width(), bounds.top + 0.6041f * bounds.height(), bounds.left + 0.0485f * bounds.width(), bounds.top + 0.62777f * bounds.height(), bounds.left + 0.06283f * bounds.width(), bounds.top + 0.64208f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.14228f * bounds.width(), bounds.top + 0.72079f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.14233f * bounds.width(), bounds.top + 0.72084f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.14844f * bounds.width(), bounds.top + 0.72694f * bounds.height(), bounds.left + 0.15793f * bounds.width(), bounds.top + 0.7281f * bounds.height(), bounds.left + 0.16534f * bounds.width(), bounds.top + 0.72366f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.17907f * bounds.width(), bounds.top + 0.71543f * bounds.height(), bounds.left + 0.19675f * bounds.width(), bounds.top + 0.71701f * bounds.height(), bounds.left + 0.20878f * bounds.width(), bounds.top + 0.72901f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.2208f * bounds.width(), bounds.top + 0.74101f * bounds.height(), bounds.left + 0.22238f * bounds.width(), bounds.top + 0.75866f * bounds.height(), bounds.left + 0.21408f * bounds.width(), bounds.top + 0.77248f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.21414f * bounds.width(), bounds.top + 0.77237f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.20969f * bounds.width(), bounds.top + 0.77977f * bounds.height(), bounds.left + 0.21086f * bounds.width(), bounds.top + 0.78924f * bounds.height(), bounds.left + 0.21697f * bounds.width(), bounds.top + 0.79534f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.29588f * bounds.width(), bounds.top + 0.87469f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.31021f * bounds.width(), bounds.top + 0.88899f * bounds.height(), bounds.left + 0.33393f * bounds.width(), bounds.top + 0.88899f * bounds.height(), bounds.left + 0.34825f * bounds.width(), bounds.top + 0.87469f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.3971f * bounds.width(), bounds.top + 0.82535f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.4277f * bounds.width(), bounds.top + 0.85589f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.44203f * bounds.width(), bounds.top + 0.8702f * bounds.height(), bounds.left + 0.46575f * bounds.width(), bounds.top + 0.8702f * bounds.height(), bounds.left + 0.48008f * bounds.width(), bounds.top + 0.85589f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.92675f * bounds.width(), bounds.top + 0.41005f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.94108f * bounds.width(), bounds.top + 0.39575f * bounds.height(), bounds.left + 0.94108f * bounds.width(), bounds.top + 0.37207f * bounds.height(), bounds.left + 0.92675f * bounds.width(), bounds.top + 0.35777f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.84731f * bounds.width(), bounds.top + 0.27906f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.84726f * bounds.width(), bounds.top + 0.27901f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.84114f * bounds.width(), bounds.top + 0.27291f * bounds.height(), bounds.left + 0.83165f * bounds.width(), bounds.top + 0.27174f * bounds.height(), bounds.left + 0.82424f * bounds.width(), bounds.top + 0.27619f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.81051f * bounds.width(), bounds.top + 0.28441f * bounds.height(), bounds.left + 0.79283f * bounds.width(), bounds.top + 0.28283f * bounds.height(), bounds.left + 0.7808f * bounds.width(), bounds.top + 0.27083f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.76878f * bounds.width(), bounds.top + 0.25883f * bounds.height(), bounds.left + 0.76719f * bounds.width(), bounds.top + 0.24118f * bounds.height(), bounds.left + 0.77551f * bounds.width(), bounds.top + 0.22737f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.77544f * bounds.width(), bounds.top + 0.22748f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.77989f * bounds.width(), bounds.top + 0.22008f * bounds.height(), bounds.left + 0.77873f * bounds.width(), bounds.top + 0.21061f * bounds.height(), bounds.left + 0.77261f * bounds.width(), bounds.top + 0.2045f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.69371f * bounds.width(), bounds.top + 0.12516f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.68654f * bounds.width(), bounds.top + 0.11801f * bounds.height(), bounds.left + 0.67676f * bounds.width(), bounds.top + 0.11458f * bounds.height(), bounds.left + 0.66722f * bounds.width(), bounds.top + 0.11458f * bounds.height());
        bezierPath.close();
        // First cut-out. It runs in the opposite direction to the outer outline, so under the
        // path's default winding fill its inside is left empty. Reversing the point order here
        // would fill the hole back in.
        bezierPath.moveTo(bounds.left + 0.66722f * bounds.width(), bounds.top + 0.15218f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.66781f * bounds.width(), bounds.top + 0.15218f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.73961f * bounds.width(), bounds.top + 0.22443f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.73164f * bounds.width(), bounds.top + 0.24972f * bounds.height(), bounds.left + 0.73434f * bounds.width(), bounds.top + 0.27732f * bounds.height(), bounds.left + 0.75432f * bounds.width(), bounds.top + 0.29727f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.77431f * bounds.width(), bounds.top + 0.31721f * bounds.height(), bounds.left + 0.80197f * bounds.width(), bounds.top + 0.3199f * bounds.height(), bounds.left + 0.8273f * bounds.width(), bounds.top + 0.31195f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.89968f * bounds.width(), bounds.top + 0.38362f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.89968f * bounds.width(), bounds.top + 0.3842f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.45418f * bounds.width(), bounds.top + 0.82887f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.4536f * bounds.width(), bounds.top + 0.82887f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.42417f * bounds.width(), bounds.top + 0.79891f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.73961f * bounds.width(), bounds.top + 0.48406f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.74549f * bounds.width(), bounds.top + 0.48994f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.74541f * bounds.width(), bounds.top + 0.48985f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.75267f * bounds.width(), bounds.top + 0.49736f * bounds.height(), bounds.left + 0.76466f * bounds.width(), bounds.top + 0.49757f * bounds.height(), bounds.left + 0.77218f * bounds.width(), bounds.top + 0.49032f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.77971f * bounds.width(), bounds.top + 0.48307f * bounds.height(), bounds.left + 0.77992f * bounds.width(), bounds.top + 0.4711f * bounds.height(), bounds.left + 0.77265f * bounds.width(), bounds.top + 0.46359f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.77265f * bounds.width(), bounds.top + 0.46359f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.76668f * bounds.width(), bounds.top + 0.45763f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.79493f * bounds.width(), bounds.top + 0.42885f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.80923f * bounds.width(), bounds.top + 0.41454f * bounds.height(), bounds.left + 0.80929f * bounds.width(), bounds.top + 0.39086f * bounds.height(), bounds.left + 0.79493f * bounds.width(), bounds.top + 0.37657f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.71548f * bounds.width(), bounds.top + 0.29785f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.71543f * bounds.width(), bounds.top + 0.29781f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.70932f * bounds.width(), bounds.top + 0.2917f * bounds.height(), bounds.left + 0.69983f * bounds.width(), bounds.top + 0.29054f * bounds.height(), bounds.left + 0.69241f * bounds.width(), bounds.top + 0.29499f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.67869f * bounds.width(), bounds.top + 0.30322f * bounds.height(), bounds.left + 0.66101f * bounds.width(), bounds.top + 0.30163f * bounds.height(), bounds.left + 0.64898f * bounds.width(), bounds.top + 0.28963f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.63696f * bounds.width(), bounds.top + 0.27763f * bounds.height(), bounds.left + 0.63537f * bounds.width(), bounds.top + 0.25998f * bounds.height(), bounds.left + 0.64368f * bounds.width(), bounds.top + 0.24616f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.64362f * bounds.width(), bounds.top + 0.24628f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.64807f * bounds.width(), bounds.top + 0.23888f * bounds.height(), bounds.left + 0.6469f * bounds.width(), bounds.top + 0.2294f * bounds.height(), bounds.left + 0.64079f * bounds.width(), bounds.top + 0.2233f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.61897f * bounds.width(), bounds.top + 0.20093f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.66722f * bounds.width(), bounds.top + 0.15218f * bounds.height());
        bezierPath.close();
        // Second cut-out, also wound opposite to the outer outline so that it stays empty. Its
        // points must keep that direction for the same reason as the first cut-out.
        bezierPath.moveTo(bounds.left + 0.5354f * bounds.width(), bounds.top + 0.17097f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.53599f * bounds.width(), bounds.top + 0.17097f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.57306f * bounds.width(), bounds.top + 0.20798f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.57305f * bounds.width(), bounds.top + 0.20795f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.57485f * bounds.width(), bounds.top + 0.21422f * bounds.height(), bounds.left + 0.57976f * bounds.width(), bounds.top + 0.21912f * bounds.height(), bounds.left + 0.58604f * bounds.width(), bounds.top + 0.22091f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.60778f * bounds.width(), bounds.top + 0.24323f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.59983f * bounds.width(), bounds.top + 0.26851f * bounds.height(), bounds.left + 0.60251f * bounds.width(), bounds.top + 0.29612f * bounds.height(), bounds.left + 0.6225f * bounds.width(), bounds.top + 0.31606f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.64248f * bounds.width(), bounds.top + 0.33601f * bounds.height(), bounds.left + 0.67014f * bounds.width(), bounds.top + 0.3387f * bounds.height(), bounds.left + 0.69547f * bounds.width(), bounds.top + 0.33075f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.76786f * bounds.width(), bounds.top + 0.403f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.7296f * bounds.width(), bounds.top + 0.44177f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.72972f * bounds.width(), bounds.top + 0.44167f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.72931f * bounds.width(), bounds.top + 0.44203f * bounds.height(), bounds.left + 0.72892f * bounds.width(), bounds.top + 0.44242f * bounds.height(), bounds.left + 0.72855f * bounds.width(), bounds.top + 0.44282f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.72666f * bounds.width(), bounds.top + 0.44412f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.72657f * bounds.width(), bounds.top + 0.44421f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.72573f * bounds.width(), bounds.top + 0.44508f * bounds.height(), bounds.left + 0.72498f * bounds.width(), bounds.top + 0.44602f * bounds.height(), bounds.left + 0.72432f * bounds.width(), bounds.top + 0.44703f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.39004f * bounds.width(), bounds.top + 0.77953f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.39008f * bounds.width(), bounds.top + 0.77952f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.38409f * bounds.width(), bounds.top + 0.78146f * bounds.height(), bounds.left + 0.37946f * bounds.width(), bounds.top + 0.78624f * bounds.height(), bounds.left + 0.37773f * bounds.width(), bounds.top + 0.79228f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.32236f * bounds.width(), bounds.top + 0.84767f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.24997f * bounds.width(), bounds.top + 0.77542f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.25793f * bounds.width(), bounds.top + 0.75014f * bounds.height(), bounds.left + 0.25525f * bounds.width(), bounds.top + 0.72253f * bounds.height(), bounds.left + 0.23526f * bounds.width(), bounds.top + 0.70258f * bounds.height());
        bezierPath.cubicTo(bounds.left + 0.21528f * bounds.width(), bounds.top + 0.68264f * bounds.height(), bounds.left + 0.18762f * bounds.width(), bounds.top + 0.67994f * bounds.height(), bounds.left + 0.16229f * bounds.width(), bounds.top + 0.68789f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.0899f * bounds.width(), bounds.top + 0.61623f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.0899f * bounds.width(), bounds.top + 0.61564f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.44065f * bounds.width(), bounds.top + 0.26555f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.45654f * bounds.width(), bounds.top + 0.27142f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.47066f * bounds.width(), bounds.top + 0.26144f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.47125f * bounds.width(), bounds.top + 0.2444f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.46713f * bounds.width(), bounds.top + 0.23911f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.5354f * bounds.width(), bounds.top + 0.17097f * bounds.height());
        bezierPath.close();
        // Five small closed shapes follow, each wound the same way as the outer outline. They sit
        // inside the second cut-out, where the winding count adds back up to non-zero, so they are
        // drawn filled within the empty area. Reversing any of them would leave it empty and
        // invisible.
        bezierPath.moveTo(bounds.left + 0.49126f * bounds.width(), bounds.top + 0.27377f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.47773f * bounds.width(), bounds.top + 0.28317f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.47714f * bounds.width(), bounds.top + 0.3002f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.48067f * bounds.width(), bounds.top + 0.30549f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.4942f * bounds.width(), bounds.top + 0.319f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.51009f * bounds.width(), bounds.top + 0.32429f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.52363f * bounds.width(), bounds.top + 0.31489f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.52422f * bounds.width(), bounds.top + 0.29785f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.52069f * bounds.width(), bounds.top + 0.29257f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.50715f * bounds.width(), bounds.top + 0.27906f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.49126f * bounds.width(), bounds.top + 0.27377f * bounds.height());
        bezierPath.close();
        bezierPath.moveTo(bounds.left + 0.54481f * bounds.width(), bounds.top + 0.32723f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.53069f * bounds.width(), bounds.top + 0.33662f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.5301f * bounds.width(), bounds.top + 0.35366f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.53422f * bounds.width(), bounds.top + 0.35895f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.54717f * bounds.width(), bounds.top + 0.37187f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.56306f * bounds.width(), bounds.top + 0.37774f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.57718f * bounds.width(), bounds.top + 0.36776f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.57777f * bounds.width(), bounds.top + 0.35072f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.57365f * bounds.width(), bounds.top + 0.34543f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.5607f * bounds.width(), bounds.top + 0.33251f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.54481f * bounds.width(), bounds.top + 0.32723f * bounds.height());
        bezierPath.close();
        bezierPath.moveTo(bounds.left + 0.59778f * bounds.width(), bounds.top + 0.38009f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.58424f * bounds.width(), bounds.top + 0.38949f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.58366f * bounds.width(), bounds.top + 0.40653f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.58719f * bounds.width(), bounds.top + 0.41181f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.60072f * bounds.width(), bounds.top + 0.42532f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.61661f * bounds.width(), bounds.top + 0.43061f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.63015f * bounds.width(), bounds.top + 0.42121f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.63074f * bounds.width(), bounds.top + 0.40418f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.62721f * bounds.width(), bounds.top + 0.39889f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.61367f * bounds.width(), bounds.top + 0.38538f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.59778f * bounds.width(), bounds.top + 0.38009f * bounds.height());
        bezierPath.close();
        bezierPath.moveTo(bounds.left + 0.65133f * bounds.width(), bounds.top + 0.43355f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.63721f * bounds.width(), bounds.top + 0.44294f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.63662f * bounds.width(), bounds.top + 0.45998f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.64074f * bounds.width(), bounds.top + 0.46527f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.65369f * bounds.width(), bounds.top + 0.47878f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.66958f * bounds.width(), bounds.top + 0.48406f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.6837f * bounds.width(), bounds.top + 0.47408f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.68429f * bounds.width(), bounds.top + 0.45763f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.68076f * bounds.width(), bounds.top + 0.45176f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.66722f * bounds.width(), bounds.top + 0.43883f * bounds.height());
        bezierPath.lineTo(bounds.left + 0.65133f * bounds.width(), bounds.top + 0.43355f * bounds.height());
        bezierPath.close();
        // Clears whatever state the shared paint kept from its previous use, such as a stroke
        // style, before the fill settings below are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draws every contour in one call, and that is what lets the cut-outs and small shapes
        // interact through the fill rule. Drawing them as separate paths would paint each one
        // solid.
        canvas.drawPath(bezierPath, paint);
    }
}
