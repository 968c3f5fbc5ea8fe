package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws filled vector icons scaled into a caller-given frame. Each icon reuses one static Paint,
 * Path and RectF, so calls that draw the same icon must not overlap across threads.
 */
public class BMWLIcons {
    
    //// Cache
    
    private static class CacheForCloud {
        /**
         * Created once and shared by every drawCloud call, so drawing allocates nothing. Each call
         * overwrites this state before using it.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    
    /**
     * Shared by every drawDevice call, like the cloud cache. A second thread entering drawDevice
     * would rebuild the same Path while the first one draws it.
     */
    private static class CacheForDevice {
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    //// Drawing Methods
    
    public static void drawDevice(Canvas canvas, RectF targetFrame, int fillColor) {
        //// General Declarations
        Paint paint = CacheForDevice.paint;
        
        RectF bezier2Rect = CacheForDevice.bezier2Rect;
        
        //// Bezier2 Drawing
        bezier2Rect.set(targetFrame.left + 31.23F, targetFrame.top + 16.71F, targetFrame.left + 64F, targetFrame.top + 80F);
        Path bezier2Path = CacheForDevice.bezier2Path;
        // The path is shared, so it must be cleared first. Without this, each call would add its
        // subpaths to the old ones and redraw earlier icons at their old frames.
        bezier2Path.reset();
        // Every point is a fraction of the frame's width and height, so the icon fills any frame
        // and stretches on a non-square one. For example, on a 96 by 96 frame at (0, 0) this start
        // point is about (44.26, 20.21). A zero-sized frame puts every point on its corner and
        // draws nothing.
        bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.46103F, targetFrame.top + targetFrame.height() * 0.21051F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.46069F, targetFrame.top + targetFrame.height() * 0.21018F, targetFrame.left + targetFrame.width() * 0.45896F, targetFrame.top + targetFrame.height() * 0.21216F, targetFrame.left + targetFrame.width() * 0.45894F, targetFrame.top + targetFrame.height() * 0.21459F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.45898F, targetFrame.top + targetFrame.height() * 0.21702F, targetFrame.left + targetFrame.width() * 0.46065F, targetFrame.top + targetFrame.height() * 0.219F, targetFrame.left + targetFrame.width() * 0.46277F, targetFrame.top + targetFrame.height() * 0.21898F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.46277F, targetFrame.top + targetFrame.height() * 0.21898F, targetFrame.left + targetFrame.width() * 0.48672F, targetFrame.top + targetFrame.height() * 0.21896F, targetFrame.left + targetFrame.width() * 0.50564F, targetFrame.top + targetFrame.height() * 0.21893F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.51798F, targetFrame.top + targetFrame.height() * 0.21892F, targetFrame.left + targetFrame.width() * 0.52818F, targetFrame.top + targetFrame.height() * 0.21891F, targetFrame.left + targetFrame.width() * 0.52818F, targetFrame.top + targetFrame.height() * 0.21891F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.53031F, targetFrame.top + targetFrame.height() * 0.2189F, targetFrame.left + targetFrame.width() * 0.53201F, targetFrame.top + targetFrame.height() * 0.21691F, targetFrame.left + targetFrame.width() * 0.53202F, targetFrame.top + targetFrame.height() * 0.21449F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.53204F, targetFrame.top + targetFrame.height() * 0.21206F, targetFrame.left + targetFrame.width() * 0.53031F, targetFrame.top + targetFrame.height() * 0.21006F, targetFrame.left + targetFrame.width() * 0.52821F, targetFrame.top + targetFrame.height() * 0.21008F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.46279F, targetFrame.top + targetFrame.height() * 0.2102F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.46103F, targetFrame.top + targetFrame.height() * 0.21051F);
        bezier2Path.close();
        // This subpath and the other two inner ones run opposite to the outer outline. With the
        // path's default winding fill, that is what cuts them out as holes. Reversing the point
        // order of any one of them would fill it solid instead.
        bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.3585F, targetFrame.top + targetFrame.height() * 0.24533F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.3585F, targetFrame.top + targetFrame.height() * 0.24533F, targetFrame.left + targetFrame.width() * 0.35869F, targetFrame.top + targetFrame.height() * 0.33216F, targetFrame.left + targetFrame.width() * 0.35891F, targetFrame.top + targetFrame.height() * 0.43303F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.35894F, targetFrame.top + targetFrame.height() * 0.44744F, targetFrame.left + targetFrame.width() * 0.35897F, targetFrame.top + targetFrame.height() * 0.46214F, targetFrame.left + targetFrame.width() * 0.359F, targetFrame.top + targetFrame.height() * 0.47691F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.35928F, targetFrame.top + targetFrame.height() * 0.60543F, targetFrame.left + targetFrame.width() * 0.35957F, targetFrame.top + targetFrame.height() * 0.73958F, targetFrame.left + targetFrame.width() * 0.35957F, targetFrame.top + targetFrame.height() * 0.73958F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.6334F, targetFrame.top + targetFrame.height() * 0.73982F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.63232F, targetFrame.top + targetFrame.height() * 0.24557F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.3585F, targetFrame.top + targetFrame.height() * 0.24533F);
        bezier2Path.close();
        // This is a closed loop that ends on its start point. It runs the same direction as the
        // inner rectangle, so it is also cut out of the outer shape.
        bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.4878F, targetFrame.top + targetFrame.height() * 0.7614F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.47462F, targetFrame.top + targetFrame.height() * 0.76621F, targetFrame.left + targetFrame.width() * 0.46783F, targetFrame.top + targetFrame.height() * 0.78086F, targetFrame.left + targetFrame.width() * 0.47266F, targetFrame.top + targetFrame.height() * 0.79412F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.47748F, targetFrame.top + targetFrame.height() * 0.80739F, targetFrame.left + targetFrame.width() * 0.49208F, targetFrame.top + targetFrame.height() * 0.81425F, targetFrame.left + targetFrame.width() * 0.50527F, targetFrame.top + targetFrame.height() * 0.80944F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.51846F, targetFrame.top + targetFrame.height() * 0.80464F, targetFrame.left + targetFrame.width() * 0.52524F, targetFrame.top + targetFrame.height() * 0.78999F, targetFrame.left + targetFrame.width() * 0.52041F, targetFrame.top + targetFrame.height() * 0.77672F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.51891F, targetFrame.top + targetFrame.height() * 0.77259F, targetFrame.left + targetFrame.width() * 0.51647F, targetFrame.top + targetFrame.height() * 0.76909F, targetFrame.left + targetFrame.width() * 0.51341F, targetFrame.top + targetFrame.height() * 0.76636F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.50665F, targetFrame.top + targetFrame.height() * 0.76032F, targetFrame.left + targetFrame.width() * 0.49689F, targetFrame.top + targetFrame.height() * 0.75809F, targetFrame.left + targetFrame.width() * 0.4878F, targetFrame.top + targetFrame.height() * 0.7614F);
        bezier2Path.close();
        // This is the outer outline, drawn last, and it bounds the whole icon. On a 96 by 96 frame
        // it spans x 31.23 to 64 and y 16.71 to 80, from the fractions 0.32531 to 0.66667 and
        // 0.17411 to 0.83333.
        bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.36937F, targetFrame.top + targetFrame.height() * 0.17411F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.6213F, targetFrame.top + targetFrame.height() * 0.17439F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.64555F, targetFrame.top + targetFrame.height() * 0.17439F, targetFrame.left + targetFrame.width() * 0.6654F, targetFrame.top + targetFrame.height() * 0.19438F, targetFrame.left + targetFrame.width() * 0.66549F, targetFrame.top + targetFrame.height() * 0.21881F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.66667F, targetFrame.top + targetFrame.height() * 0.78898F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.66664F, targetFrame.top + targetFrame.height() * 0.81345F, targetFrame.left + targetFrame.width() * 0.64685F, targetFrame.top + targetFrame.height() * 0.83335F, targetFrame.left + targetFrame.width() * 0.62256F, targetFrame.top + targetFrame.height() * 0.83333F);
        bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.37064F, targetFrame.top + targetFrame.height() * 0.83308F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.3464F, targetFrame.top + targetFrame.height() * 0.83301F, targetFrame.left + targetFrame.width() * 0.32647F, targetFrame.top + targetFrame.height() * 0.81308F, targetFrame.left + targetFrame.width() * 0.32645F, targetFrame.top + targetFrame.height() * 0.78869F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.32645F, targetFrame.top + targetFrame.height() * 0.78869F, targetFrame.left + targetFrame.width() * 0.32636F, targetFrame.top + targetFrame.height() * 0.7441F, targetFrame.left + targetFrame.width() * 0.32623F, targetFrame.top + targetFrame.height() * 0.67985F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.3261F, targetFrame.top + targetFrame.height() * 0.61561F, targetFrame.left + targetFrame.width() * 0.32594F, targetFrame.top + targetFrame.height() * 0.53171F, targetFrame.left + targetFrame.width() * 0.32578F, targetFrame.top + targetFrame.height() * 0.4531F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.32561F, targetFrame.top + targetFrame.height() * 0.36763F, targetFrame.left + targetFrame.width() * 0.32545F, targetFrame.top + targetFrame.height() * 0.28842F, targetFrame.left + targetFrame.width() * 0.32536F, targetFrame.top + targetFrame.height() * 0.24749F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.32535F, targetFrame.top + targetFrame.height() * 0.24058F, targetFrame.left + targetFrame.width() * 0.32534F, targetFrame.top + targetFrame.height() * 0.23477F, targetFrame.left + targetFrame.width() * 0.32533F, targetFrame.top + targetFrame.height() * 0.23019F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.32531F, targetFrame.top + targetFrame.height() * 0.22258F, targetFrame.left + targetFrame.width() * 0.32531F, targetFrame.top + targetFrame.height() * 0.21841F, targetFrame.left + targetFrame.width() * 0.32531F, targetFrame.top + targetFrame.height() * 0.21841F);
        bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.3253F, targetFrame.top + targetFrame.height() * 0.19405F, targetFrame.left + targetFrame.width() * 0.34513F, targetFrame.top + targetFrame.height() * 0.17414F, targetFrame.left + targetFrame.width() * 0.36937F, targetFrame.top + targetFrame.height() * 0.17411F);
        bezier2Path.close();
        
        // The paint is shared with earlier calls, so it is reset before use. The flags are set
        // after the reset because reset() clears anti-aliasing along with the color and style.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        
        
        // The shape is drawn only in fillColor, with no stroke. The color's alpha is used as
        // given.
        canvas.drawPath(bezier2Path, paint);
        
    }

    /**
     * Draws a cloud as one filled closed outline, scaled into targetFrame the same way drawDevice
     * scales its icon. On a 96 by 96 frame the cloud spans x 11 to 85 and y 25 to 72 (0.11458 to
     * 0.88542 of the width, 0.26042 to 0.75 of the height).
     */
    public static void drawCloud(Canvas canvas, RectF targetFrame, int fillColor) {
        //// General Declarations
        Paint paint = CacheForCloud.paint;
        
        RectF bezierRect = CacheForCloud.bezierRect;
        
        // Use RectF to set corners.
        bezierRect.left = targetFrame.left + 11.0f;
        bezierRect.top  = targetFrame.top + 25.0f;
        bezierRect.right = targetFrame.left + 85.0f;
        bezierRect.bottom = targetFrame.top + 72.0f;

        //// Bezier Drawing
        Path bezierPath = CacheForCloud.bezierPath;
        // This clears the subpaths from the previous call, because the path object is shared.
        bezierPath.reset();
        // The outline starts and ends at this point, so close() only seals the seam. It adds no
        // visible edge.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.76406f, targetFrame.top + targetFrame.height() * 0.47382f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76421f, targetFrame.top + targetFrame.height() * 0.47083f, targetFrame.left + targetFrame.width() * 0.76429f, targetFrame.top + targetFrame.height() * 0.46794f, targetFrame.left + targetFrame.width() * 0.76429f, targetFrame.top + targetFrame.height() * 0.46509f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76429f, targetFrame.top + targetFrame.height() * 0.35222f, targetFrame.left + targetFrame.width() * 0.67334f, targetFrame.top + targetFrame.height() * 0.26042f, targetFrame.left + targetFrame.width() * 0.56156f, targetFrame.top + targetFrame.height() * 0.26042f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48434f, targetFrame.top + targetFrame.height() * 0.26042f, targetFrame.left + targetFrame.width() * 0.41382f, targetFrame.top + targetFrame.height() * 0.30549f, targetFrame.left + targetFrame.width() * 0.37995f, targetFrame.top + targetFrame.height() * 0.37453f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36247f, targetFrame.top + targetFrame.height() * 0.36284f, targetFrame.left + targetFrame.width() * 0.34196f, targetFrame.top + targetFrame.height() * 0.35657f, targetFrame.left + targetFrame.width() * 0.32049f, targetFrame.top + targetFrame.height() * 0.35657f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.2634f, targetFrame.top + targetFrame.height() * 0.35657f, targetFrame.left + targetFrame.width() * 0.2165f, targetFrame.top + targetFrame.height() * 0.4015f, targetFrame.left + targetFrame.width() * 0.21268f, targetFrame.top + targetFrame.height() * 0.45818f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.15437f, targetFrame.top + targetFrame.height() * 0.4796f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.5361f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.5995f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.68248f, targetFrame.left + targetFrame.width() * 0.18146f, targetFrame.top + targetFrame.height() * 0.75f, targetFrame.left + targetFrame.width() * 0.26366f, targetFrame.top + targetFrame.height() * 0.75f);
        // This is the flat bottom edge of the cloud, at 0.75 of the frame height. On a 96-high
        // frame that is y 72.
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74818f, targetFrame.top + targetFrame.height() * 0.75f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.82384f, targetFrame.top + targetFrame.height() * 0.75f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.68785f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.61145f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.54047f, targetFrame.left + targetFrame.width() * 0.83228f, targetFrame.top + targetFrame.height() * 0.48179f, targetFrame.left + targetFrame.width() * 0.76406f, targetFrame.top + targetFrame.height() * 0.47382f);
        bezierPath.close();
        
        // Clearing the shared paint stops style or color left over from a previous call from
        // affecting this one.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        
        canvas.drawPath(bezierPath, paint);
        
    }

}
