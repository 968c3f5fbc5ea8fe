package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing routines for icons, painted directly onto a Canvas.
 */
public class BMWLIcons {
  /**
   *  Cached drawing objects for the filled @ sign icon.
   */
  private static class CacheForAtFilled {
    /**
     * Every call reuses these same objects instead of allocating new ones per draw. Calls must not
     * overlap, or one call would reset or rebuild the path and paint while another is drawing with
     * them.
     */
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }
  /**
   * Fills an @ sign in the given color, scaled to fit the frame. The frame is only read, and all
   * coordinates are in canvas units. The canvas's current matrix and clip still apply on top of
   * them.
   */
  public static void drawAtFilled(Canvas canvas, RectF frame, int color) {
    // The cached paint is fully reconfigured below before it is used.
    Paint paint = CacheForAtFilled.paint;
    RectF bezierRect = CacheForAtFilled.bezierRect;
    bezierRect.set(
      frame.left + 11.f,
      frame.top + 11.f,
      frame.left + 85.f,
      frame.top + 85.f);
    Path bezierPath = CacheForAtFilled.bezierPath;
    // The path is shared between calls, so it must be emptied first. Without this, every call
    // would add two more contours on top of the last call's, in the last call's frame.
    bezierPath.reset();
    // Every point is a fraction of the frame's width and height, offset by its left and top. The
    // icon therefore scales to any frame, and a non-square frame stretches it. The outline spans
    // .11458 to .88542 on both axes, a margin of about 11.5% per side. For a frame of 0,0,96,96,
    // this start point is at 49.92, 85.00, and the outline runs from 11.0 to 85.0. With a zero
    // width or height, every point falls on one line and nothing visible is filled. This first
    // contour is a single closed outline: the ring's outer edge, the tail, the a's outer edge and
    // stem, then the ring's inner edge back to here.
    bezierPath.moveTo(frame.left + frame.width() * .52002f,frame.top + frame.height() * .88542f);
    bezierPath.cubicTo(frame.left + frame.width() * .47065f,frame.top + frame.height() * .88542f,frame.left + frame.width() * .42137f,frame.top + frame.height() * .87797f,frame.left + frame.width() * .37357f,frame.top + frame.height() * .86327f);
    bezierPath.cubicTo(frame.left + frame.width() * .32504f,frame.top + frame.height() * .84836f,frame.left + frame.width() * .28109f,frame.top + frame.height() * .82473f,frame.left + frame.width() * .24293f,frame.top + frame.height() * .79307f);
    bezierPath.cubicTo(frame.left + frame.width() * .2047f,frame.top + frame.height() * .76129f,frame.left + frame.width() * .17342f,frame.top + frame.height() * .72041f,frame.left + frame.width() * .14996f,frame.top + frame.height() * .67149f);
    bezierPath.cubicTo(frame.left + frame.width() * .1265f,frame.top + frame.height() * .62252f,frame.left + frame.width() * .11458f,frame.top + frame.height() * .56401f,frame.left + frame.width() * .11458f,frame.top + frame.height() * .49753f);
    bezierPath.cubicTo(frame.left + frame.width() * .11458f,frame.top + frame.height() * .44246f,frame.left + frame.width() * .12536f,frame.top + frame.height() * .39097f,frame.left + frame.width() * .14662f,frame.top + frame.height() * .34446f);
    bezierPath.cubicTo(frame.left + frame.width() * .16783f,frame.top + frame.height() * .29809f,frame.left + frame.width() * .19727f,frame.top + frame.height() * .25735f,frame.left + frame.width() * .23411f,frame.top + frame.height() * .22333f);
    bezierPath.cubicTo(frame.left + frame.width() * .271f,frame.top + frame.height() * .18934f,frame.left + frame.width() * .3145f,frame.top + frame.height() * .16243f,frame.left + frame.width() * .36343f,frame.top + frame.height() * .14338f);
    bezierPath.cubicTo(frame.left + frame.width() * .41252f,frame.top + frame.height() * .12427f,frame.left + frame.width() * .4652f,frame.top + frame.height() * .11458f,frame.left + frame.width() * .52004f,frame.top + frame.height() * .11458f);
    bezierPath.cubicTo(frame.left + frame.width() * .56956f,frame.top + frame.height() * .11458f,frame.left + frame.width() * .61692f,frame.top + frame.height() * .12211f,frame.left + frame.width() * .6608f,frame.top + frame.height() * .13695f);
    bezierPath.cubicTo(frame.left + frame.width() * .70498f,frame.top + frame.height() * .15194f,frame.left + frame.width() * .74414f,frame.top + frame.height() * .1737f,frame.left + frame.width() * .77724f,frame.top + frame.height() * .20159f);
    bezierPath.cubicTo(frame.left + frame.width() * .81053f,frame.top + frame.height() * .22967f,frame.left + frame.width() * .83717f,frame.top + frame.height() * .26431f,frame.left + frame.width() * .85639f,frame.top + frame.height() * .30454f);
    bezierPath.cubicTo(frame.left + frame.width() * .87565f,frame.top + frame.height() * .34483f,frame.left + frame.width() * .88542f,frame.top + frame.height() * .3902f,frame.left + frame.width() * .88542f,frame.top + frame.height() * .43941f);
    bezierPath.cubicTo(frame.left + frame.width() * .88542f,frame.top + frame.height() * .48096f,frame.left + frame.width() * .87776f,frame.top + frame.height() * .52043f,frame.left + frame.width() * .86265f,frame.top + frame.height() * .5567f);
    bezierPath.cubicTo(frame.left + frame.width() * .84776f,frame.top + frame.height() * .59247f,frame.left + frame.width() * .82822f,frame.top + frame.height() * .62441f,frame.left + frame.width() * .80455f,frame.top + frame.height() * .6516f);
    bezierPath.cubicTo(frame.left + frame.width() * .78069f,frame.top + frame.height() * .67904f,frame.left + frame.width() * .75366f,frame.top + frame.height() * .70107f,frame.left + frame.width() * .72419f,frame.top + frame.height() * .71709f);
    bezierPath.cubicTo(frame.left + frame.width() * .69353f,frame.top + frame.height() * .73374f,frame.left + frame.width() * .66308f,frame.top + frame.height() * .74217f,frame.left + frame.width() * .63365f,frame.top + frame.height() * .74217f);
    bezierPath.cubicTo(frame.left + frame.width() * .60666f,frame.top + frame.height() * .74217f,frame.left + frame.width() * .58437f,frame.top + frame.height() * .73397f,frame.left + frame.width() * .56739f,frame.top + frame.height() * .71786f);
    bezierPath.cubicTo(frame.left + frame.width() * .56276f,frame.top + frame.height() * .71344f,frame.left + frame.width() * .55887f,frame.top + frame.height() * .70866f,frame.left + frame.width() * .55573f,frame.top + frame.height() * .70356f);
    bezierPath.cubicTo(frame.left + frame.width() * .54142f,frame.top + frame.height() * .71473f,frame.left + frame.width() * .52593f,frame.top + frame.height() * .72306f,frame.left + frame.width() * .50948f,frame.top + frame.height() * .72838f);
    bezierPath.cubicTo(frame.left + frame.width() * .45364f,frame.top + frame.height() * .74659f,frame.left + frame.width() * .40087f,frame.top + frame.height() * .74675f,frame.left + frame.width() * .35927f,frame.top + frame.height() * .72854f);
    bezierPath.cubicTo(frame.left + frame.width() * .33884f,frame.top + frame.height() * .71959f,frame.left + frame.width() * .321f,frame.top + frame.height() * .70731f,frame.left + frame.width() * .30624f,frame.top + frame.height() * .69206f);
    bezierPath.cubicTo(frame.left + frame.width() * .2917f,frame.top + frame.height() * .67715f,frame.left + frame.width() * .28f,frame.top + frame.height() * .65921f,frame.left + frame.width() * .27149f,frame.top + frame.height() * .63884f);
    bezierPath.cubicTo(frame.left + frame.width() * .26302f,frame.top + frame.height() * .61851f,frame.left + frame.width() * .25874f,frame.top + frame.height() * .59657f,frame.left + frame.width() * .25874f,frame.top + frame.height() * .57362f);
    bezierPath.cubicTo(frame.left + frame.width() * .25874f,frame.top + frame.height() * .53982f,frame.left + frame.width() * .26519f,frame.top + frame.height() * .50444f,frame.left + frame.width() * .27791f,frame.top + frame.height() * .46851f);
    bezierPath.cubicTo(frame.left + frame.width() * .29055f,frame.top + frame.height() * .43276f,frame.left + frame.width() * .30867f,frame.top + frame.height() * .39916f,frame.left + frame.width() * .33177f,frame.top + frame.height() * .36867f);
    bezierPath.cubicTo(frame.left + frame.width() * .35524f,frame.top + frame.height() * .33764f,frame.left + frame.width() * .38411f,frame.top + frame.height() * .31181f,frame.left + frame.width() * .41758f,frame.top + frame.height() * .2919f);
    bezierPath.cubicTo(frame.left + frame.width() * .4523f,frame.top + frame.height() * .27125f,frame.left + frame.width() * .491f,frame.top + frame.height() * .2608f,frame.left + frame.width() * .53261f,frame.top + frame.height() * .2608f);
    bezierPath.cubicTo(frame.left + frame.width() * .5706f,frame.top + frame.height() * .2608f,frame.left + frame.width() * .60525f,frame.top + frame.height() * .26947f,frame.left + frame.width() * .63561f,frame.top + frame.height() * .2866f);
    bezierPath.cubicTo(frame.left + frame.width() * .65027f,frame.top + frame.height() * .29485f,frame.left + frame.width() * .66282f,frame.top + frame.height() * .30474f,frame.left + frame.width() * .67316f,frame.top + frame.height() * .31617f);
    // These straight edges form the top of the a's stem, where it meets the bowl's outer edge.
    bezierPath.lineTo(frame.left + frame.width() * .68117f,frame.top + frame.height() * .29518f);
    bezierPath.cubicTo(frame.left + frame.width() * .68476f,frame.top + frame.height() * .28597f,frame.left + frame.width() * .69397f,frame.top + frame.height() * .27984f,frame.left + frame.width() * .70417f,frame.top + frame.height() * .27984f);
    bezierPath.lineTo(frame.left + frame.width() * .72629f,frame.top + frame.height() * .27984f);
    bezierPath.cubicTo(frame.left + frame.width() * .73426f,frame.top + frame.height() * .27984f,frame.left + frame.width() * .74179f,frame.top + frame.height() * .28357f,frame.left + frame.width() * .74638f,frame.top + frame.height() * .28982f);
    bezierPath.cubicTo(frame.left + frame.width() * .75106f,frame.top + frame.height() * .29622f,frame.left + frame.width() * .75209f,frame.top + frame.height() * .30433f,frame.left + frame.width() * .74912f,frame.top + frame.height() * .31154f);
    // This is the long straight back edge of the stem, running from its top down to where the tail
    // curls out.
    bezierPath.lineTo(frame.left + frame.width() * .63231f,frame.top + frame.height() * .59998f);
    bezierPath.cubicTo(frame.left + frame.width() * .62627f,frame.top + frame.height() * .61405f,frame.left + frame.width() * .62165f,frame.top + frame.height() * .62706f,frame.left + frame.width() * .61846f,frame.top + frame.height() * .63897f);
    bezierPath.cubicTo(frame.left + frame.width() * .61579f,frame.top + frame.height() * .64881f,frame.left + frame.width() * .61488f,frame.top + frame.height() * .65749f,frame.left + frame.width() * .61584f,frame.top + frame.height() * .66411f);
    bezierPath.cubicTo(frame.left + frame.width() * .61655f,frame.top + frame.height() * .66911f,frame.left + frame.width() * .61836f,frame.top + frame.height() * .67115f,frame.left + frame.width() * .62003f,frame.top + frame.height() * .6725f);
    bezierPath.cubicTo(frame.left + frame.width() * .62071f,frame.top + frame.height() * .67305f,frame.left + frame.width() * .62428f,frame.top + frame.height() * .67548f,frame.left + frame.width() * .63576f,frame.top + frame.height() * .67548f);
    bezierPath.cubicTo(frame.left + frame.width() * .65305f,frame.top + frame.height() * .67548f,frame.left + frame.width() * .6719f,frame.top + frame.height() * .66982f,frame.left + frame.width() * .69179f,frame.top + frame.height() * .65869f);
    bezierPath.cubicTo(frame.left + frame.width() * .71307f,frame.top + frame.height() * .64675f,frame.left + frame.width() * .73302f,frame.top + frame.height() * .63013f,frame.left + frame.width() * .75111f,frame.top + frame.height() * .60931f);
    bezierPath.cubicTo(frame.left + frame.width() * .76936f,frame.top + frame.height() * .58827f,frame.left + frame.width() * .78486f,frame.top + frame.height() * .5627f,frame.left + frame.width() * .79721f,frame.top + frame.height() * .53336f);
    bezierPath.cubicTo(frame.left + frame.width() * .80932f,frame.top + frame.height() * .50452f,frame.left + frame.width() * .81547f,frame.top + frame.height() * .47289f,frame.left + frame.width() * .81547f,frame.top + frame.height() * .43933f);
    bezierPath.cubicTo(frame.left + frame.width() * .81547f,frame.top + frame.height() * .4014f,frame.left + frame.width() * .80805f,frame.top + frame.height() * .36615f,frame.left + frame.width() * .79335f,frame.top + frame.height() * .33456f);
    bezierPath.cubicTo(frame.left + frame.width() * .77866f,frame.top + frame.height() * .30298f,frame.left + frame.width() * .75816f,frame.top + frame.height() * .27559f,frame.left + frame.width() * .73241f,frame.top + frame.height() * .25317f);
    bezierPath.cubicTo(frame.left + frame.width() * .70645f,frame.top + frame.height() * .23063f,frame.left + frame.width() * .67498f,frame.top + frame.height() * .21284f,frame.left + frame.width() * .63897f,frame.top + frame.height() * .20027f);
    bezierPath.cubicTo(frame.left + frame.width() * .60255f,frame.top + frame.height() * .18759f,frame.left + frame.width() * .56255f,frame.top + frame.height() * .18116f,frame.left + frame.width() * .52005f,frame.top + frame.height() * .18116f);
    bezierPath.cubicTo(frame.left + frame.width() * .47237f,frame.top + frame.height() * .18116f,frame.left + frame.width() * .42759f,frame.top + frame.height() * .18946f,frame.left + frame.width() * .387f,frame.top + frame.height() * .20586f);
    bezierPath.cubicTo(frame.left + frame.width() * .34623f,frame.top + frame.height() * .22233f,frame.left + frame.width() * .31043f,frame.top + frame.height() * .24509f,frame.left + frame.width() * .28058f,frame.top + frame.height() * .27349f);
    bezierPath.cubicTo(frame.left + frame.width() * .25068f,frame.top + frame.height() * .30197f,frame.left + frame.width() * .22695f,frame.top + frame.height() * .33571f,frame.left + frame.width() * .21006f,frame.top + frame.height() * .37379f);
    bezierPath.cubicTo(frame.left + frame.width() * .19318f,frame.top + frame.height() * .41172f,frame.left + frame.width() * .18462f,frame.top + frame.height() * .45333f,frame.left + frame.width() * .18462f,frame.top + frame.height() * .49748f);
    bezierPath.cubicTo(frame.left + frame.width() * .18462f,frame.top + frame.height() * .55084f,frame.left + frame.width() * .19371f,frame.top + frame.height() * .59816f,frame.left + frame.width() * .21161f,frame.top + frame.height() * .63809f);
    bezierPath.cubicTo(frame.left + frame.width() * .22942f,frame.top + frame.height() * .67792f,frame.left + frame.width() * .25381f,frame.top + frame.height() * .71164f,frame.left + frame.width() * .2841f,frame.top + frame.height() * .73831f);
    bezierPath.cubicTo(frame.left + frame.width() * .31448f,frame.top + frame.height() * .76507f,frame.left + frame.width() * .35022f,frame.top + frame.height() * .78553f,frame.left + frame.width() * .39036f,frame.top + frame.height() * .79906f);
    bezierPath.cubicTo(frame.left + frame.width() * .43103f,frame.top + frame.height() * .81281f,frame.left + frame.width() * .47467f,frame.top + frame.height() * .81978f,frame.left + frame.width() * .52005f,frame.top + frame.height() * .81978f);
    bezierPath.cubicTo(frame.left + frame.width() * .54982f,frame.top + frame.height() * .81978f,frame.left + frame.width() * .57869f,frame.top + frame.height() * .81604f,frame.left + frame.width() * .6059f,frame.top + frame.height() * .80865f);
    bezierPath.cubicTo(frame.left + frame.width() * .63331f,frame.top + frame.height() * .80117f,frame.left + frame.width() * .65964f,frame.top + frame.height() * .79061f,frame.left + frame.width() * .68413f,frame.top + frame.height() * .77727f);
    bezierPath.cubicTo(frame.left + frame.width() * .70873f,frame.top + frame.height() * .76382f,frame.left + frame.width() * .73145f,frame.top + frame.height() * .7479f,frame.left + frame.width() * .75164f,frame.top + frame.height() * .7299f);
    bezierPath.cubicTo(frame.left + frame.width() * .77209f,frame.top + frame.height() * .71172f,frame.left + frame.width() * .79008f,frame.top + frame.height() * .69206f,frame.left + frame.width() * .8051f,frame.top + frame.height() * .67148f);
    // The ring's inner edge ends here. The rounded cap below joins it back to the outer edge at
    // the starting point.
    bezierPath.cubicTo(frame.left + frame.width() * .80977f,frame.top + frame.height() * .66518f,frame.left + frame.width() * .81725f,frame.top + frame.height() * .66151f,frame.left + frame.width() * .82519f,frame.top + frame.height() * .66151f);
    bezierPath.lineTo(frame.left + frame.width() * .84943f,frame.top + frame.height() * .66151f);
    bezierPath.cubicTo(frame.left + frame.width() * .85836f,frame.top + frame.height() * .66151f,frame.left + frame.width() * .86655f,frame.top + frame.height() * .66612f,frame.left + frame.width() * .87081f,frame.top + frame.height() * .67354f);
    bezierPath.cubicTo(frame.left + frame.width() * .87506f,frame.top + frame.height() * .68055f,frame.left + frame.width() * .87494f,frame.top + frame.height() * .68962f,frame.left + frame.width() * .87031f,frame.top + frame.height() * .69685f);
    bezierPath.cubicTo(frame.left + frame.width() * .85249f,frame.top + frame.height() * .72515f,frame.left + frame.width() * .83018f,frame.top + frame.height() * .75143f,frame.left + frame.width() * .80411f,frame.top + frame.height() * .77486f);
    bezierPath.cubicTo(frame.left + frame.width() * .77808f,frame.top + frame.height() * .79817f,frame.left + frame.width() * .74955f,frame.top + frame.height() * .81818f,frame.left + frame.width() * .71931f,frame.top + frame.height() * .83432f);
    bezierPath.cubicTo(frame.left + frame.width() * .68896f,frame.top + frame.height() * .8505f,frame.left + frame.width() * .6565f,frame.top + frame.height() * .86321f,frame.left + frame.width() * .62281f,frame.top + frame.height() * .87204f);
    // The last curve ends exactly on the start point, so close() adds no extra edge.
    bezierPath.cubicTo(frame.left + frame.width() * .58889f,frame.top + frame.height() * .88093f,frame.left + frame.width() * .55432f,frame.top + frame.height() * .88542f,frame.left + frame.width() * .52002f,frame.top + frame.height() * .88542f);
    bezierPath.close();
    // A second contour starts here and traces the hole inside the a's bowl. It runs top, left,
    // bottom, right, which is the opposite direction to the bowl's outer edge in the first
    // contour. A Path's fill type defaults to WINDING, and reset() keeps whatever fill type is
    // set, so this reversed direction is what leaves the bowl empty. If either contour is redrawn
    // in the other direction, the bowl fills solid.
    bezierPath.moveTo(frame.left + frame.width() * .52848f,frame.top + frame.height() * .32744f);
    bezierPath.cubicTo(frame.left + frame.width() * .50063f,frame.top + frame.height() * .32744f,frame.left + frame.width() * .47458f,frame.top + frame.height() * .33504f,frame.left + frame.width() * .45104f,frame.top + frame.height() * .35004f);
    bezierPath.cubicTo(frame.left + frame.width() * .42597f,frame.top + frame.height() * .36606f,frame.left + frame.width() * .40425f,frame.top + frame.height() * .38645f,frame.left + frame.width() * .38646f,frame.top + frame.height() * .41068f);
    bezierPath.cubicTo(frame.left + frame.width() * .36829f,frame.top + frame.height() * .43536f,frame.left + frame.width() * .35398f,frame.top + frame.height() * .46264f,frame.left + frame.width() * .34388f,frame.top + frame.height() * .49176f);
    bezierPath.cubicTo(frame.left + frame.width() * .33387f,frame.top + frame.height() * .52065f,frame.left + frame.width() * .32879f,frame.top + frame.height() * .5482f,frame.left + frame.width() * .32879f,frame.top + frame.height() * .5736f);
    bezierPath.cubicTo(frame.left + frame.width() * .32879f,frame.top + frame.height() * .58858f,frame.left + frame.width() * .33139f,frame.top + frame.height() * .60236f,frame.left + frame.width() * .33652f,frame.top + frame.height() * .61455f);
    bezierPath.cubicTo(frame.left + frame.width() * .34167f,frame.top + frame.height() * .62682f,frame.left + frame.width() * .34886f,frame.top + frame.height() * .63769f,frame.left + frame.width() * .35792f,frame.top + frame.height() * .64683f);
    bezierPath.cubicTo(frame.left + frame.width() * .36678f,frame.top + frame.height() * .65577f,frame.left + frame.width() * .37751f,frame.top + frame.height() * .66291f,frame.left + frame.width() * .3898f,frame.top + frame.height() * .66796f);
    bezierPath.cubicTo(frame.left + frame.width() * .4111f,frame.top + frame.height() * .67674f,frame.left + frame.width() * .43871f,frame.top + frame.height() * .67787f,frame.left + frame.width() * .46871f,frame.top + frame.height() * .67116f);
    bezierPath.cubicTo(frame.left + frame.width() * .48091f,frame.top + frame.height() * .66845f,frame.left + frame.width() * .49285f,frame.top + frame.height() * .66338f,frame.left + frame.width() * .50425f,frame.top + frame.height() * .65603f);
    bezierPath.cubicTo(frame.left + frame.width() * .51607f,frame.top + frame.height() * .64843f,frame.left + frame.width() * .52783f,frame.top + frame.height() * .63757f,frame.left + frame.width() * .53923f,frame.top + frame.height() * .62382f);
    bezierPath.cubicTo(frame.left + frame.width() * .5506f,frame.top + frame.height() * .6101f,frame.left + frame.width() * .56091f,frame.top + frame.height() * .59203f,frame.left + frame.width() * .56984f,frame.top + frame.height() * .57017f);
    // This straight edge on the bowl's right side runs alongside the stem's edge drawn in the
    // first contour. Together they set the stem's thickness.
    bezierPath.lineTo(frame.left + frame.width() * .64149f,frame.top + frame.height() * .39338f);
    bezierPath.cubicTo(frame.left + frame.width() * .63768f,frame.top + frame.height() * .38248f,frame.left + frame.width() * .6326f,frame.top + frame.height() * .37329f,frame.left + frame.width() * .62635f,frame.top + frame.height() * .36598f);
    bezierPath.cubicTo(frame.left + frame.width() * .61846f,frame.top + frame.height() * .35692f,frame.left + frame.width() * .60924f,frame.top + frame.height() * .34949f,frame.left + frame.width() * .599f,frame.top + frame.height() * .34396f);
    bezierPath.cubicTo(frame.left + frame.width() * .58816f,frame.top + frame.height() * .33812f,frame.left + frame.width() * .57663f,frame.top + frame.height() * .33389f,frame.left + frame.width() * .56478f,frame.top + frame.height() * .33141f);
    // This also ends on its own start point, so close() only marks the contour as closed.
    bezierPath.cubicTo(frame.left + frame.width() * .55214f,frame.top + frame.height() * .32878f,frame.left + frame.width() * .53991f,frame.top + frame.height() * .32744f,frame.left + frame.width() * .52848f,frame.top + frame.height() * .32744f);
    bezierPath.close();
    // The paint keeps its settings from earlier calls. It is reset first, and the flags, style and
    // color are set after that, so nothing from an earlier call carries over. setFlags replaces
    // all flags, so it has to come after reset and before any other flag-based setting.
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    // This must be FILL. A stroke would outline both the outer and inner contours instead of
    // showing a solid glyph with a hollow bowl.
    paint.setStyle(Paint.Style.FILL);
    // The color is a packed ARGB int. Its alpha byte is used as given, so a color with zero alpha
    // draws nothing.
    paint.setColor(color);
    canvas.drawPath(bezierPath,paint);
  }	/** END: @ sign icon */
}
