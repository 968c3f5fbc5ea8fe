package co.tallato.stylekit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * Draws common icons.
 *
 * Icons can be drawn directly by calling the drawX() methods, or rendered into a new bitmap of the given size
 * with the imageOfX() methods.
 */
public class BMWLIcons {

  /**
   * Renders the icon into a new ARGB_8888 bitmap that starts fully transparent, so only the drawn
   * pixels are opaque. The bitmap costs 4 bytes per pixel; for example, 96x96 takes 36,864 bytes.
   * The bitmap size is truncated to whole pixels while the drawing rect keeps the fraction. A size
   * of 24.7x24.7 gives a 24x24 bitmap but a 24.7 drawing rect, so the last 0.7 px of the icon is
   * cut off. Both dimensions must be at least 1 after truncation, or createBitmap throws. Every
   * imageOf method below follows this pattern, and the caller owns the returned bitmap.
   */
  public static Bitmap imageOfLockedFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawLockedFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfLockedEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawLockedEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfCloudDownloadEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCloudDownloadEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfSurveyFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawSurveyFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfSurveyEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawSurveyEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfBellEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawBellEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfBellFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawBellFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfLockedPass(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawLockedPass(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfDownloadPass(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawDownloadPass(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfTimeRestrictedPass(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTimeRestrictedPass(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfCheck(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCheck(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfBox(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawBox(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfError(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawError(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfEmptyCart(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawEmptyCart(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfSliders(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawSliders(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfCamera(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCamera(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfCross(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCross(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfTicketStarred(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTicketStarred(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfNotifications(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawNotifications(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfPaymentMethod(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawPaymentMethod(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfToCloud(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawToCloud(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfToDevice(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawToDevice(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfTickets(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTickets(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfDevice(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawDevice(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfCloud(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCloud(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  /**
   * No color argument is taken, so the caller cannot tint this icon. The same holds for the
   * imageOf methods below that take only a size.
   */
  public static Bitmap imageOfStoredValue(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawStoredValue(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfFilledCart(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFilledCart(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfDeviceLocked(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawDeviceLocked(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  /**
   * check_length and width are passed unchanged to drawCheckmark alongside the color.
   */
  public static Bitmap imageOfCheckmark(PointF size, int color, float check_length, float width) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawCheckmark(new Canvas(image), new RectF(0, 0, size.x, size.y), color, check_length, width);
    return image;
  }

  public static Bitmap imageOfFacebookEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFacebookEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFacebookFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFacebookFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFacebookColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFacebookColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfTwitterColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTwitterColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfTwitterEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTwitterEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfTwitterFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawTwitterFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfYoutubeColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawYoutubeColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfYoutubeEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawYoutubeEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfYoutubeFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawYoutubeFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFoursquareColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFoursquareColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfFoursquareEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFoursquareEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFoursquareFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFoursquareFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfPinterestColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawPinterestColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfFlickrColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFlickrColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfInstagramColor(PointF size) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawInstagramColor(new Canvas(image), new RectF(0, 0, size.x, size.y));
    return image;
  }

  public static Bitmap imageOfPinterestEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawPinterestEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfPinterestFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawPinterestFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFlikrEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFlikrEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfFlikrFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawFlikrFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfInstagramEmpty(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawInstagramEmpty(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  public static Bitmap imageOfInstagramFilled(PointF size, int color) {
    Bitmap image = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    BMWLIcons.drawInstagramFilled(new Canvas(image), new RectF(0, 0, size.x, size.y), color);
    return image;
  }

  /**
   * Holds one icon's Paint, RectF and Path. The fields are static, so they are created once, when
   * the holder is first touched, and then shared by every call in the process. Any change to them
   * is seen by every caller, and concurrent use from several threads shares this one set of
   * objects.
   */
  private static class CacheForInstagramFilled {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /**
   * Same layout as the other holders. Each icon has its own set, so state left on one icon's
   * objects does not carry over to another icon.
   */
  private static class CacheForInstagramEmpty {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  private static class CacheForFlikrFilled {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  private static class CacheForFlikrEmpty {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  private static class CacheForPinterestFilled {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  private static class CacheForPinterestEmpty {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /**
   * Works out where content the size of rect lands inside target and writes it into result, which
   * the caller supplies and which is overwritten. A null target, or one equal to rect, gives rect
   * unchanged. Stretch gives target as it is. The other modes keep rect's aspect ratio and centre
   * the box on target. Example with rect 100x50 and target (0,0,200,200): AspectFit gives
   * (0,50,200,150), AspectFill gives (-100,0,300,200) and Center gives (50,75,150,125).
   */
  public static void resizingBehaviorApply(ResizingBehavior resizing, RectF rect, RectF target, RectF result) {
    // rect.equals runs before the null check, so rect must be non-null even when target is null.
    if(rect.equals(target) || target == null){
      result.set(rect);
      return;
    }

    // Stretch returns before the ratios are computed, so it ignores the aspect ratio and never
    // divides by rect's size.
    if (resizing == ResizingBehavior.Stretch) {
      result.set(target);
      return;
    }

    // The ratios are taken as magnitudes, so a rect with swapped edges still yields a positive
    // scale. rect needs a nonzero width and height, or the float division gives an infinite or NaN
    // ratio.
    float width_ratio = abs(target.width() / rect.width());
    float height_ratio = abs(target.height() / rect.height());
    float scale = 0.0f;

    // Fit uses the smaller ratio so both sides stay inside target. Fill uses the larger ratio so
    // both sides cover target, and the overflow extends past target's edges, as in the negative
    // left of the AspectFill example above.
    switch (resizing) {
      case AspectFit:
        scale = min(width_ratio, height_ratio);
        break;
      case AspectFill:
        scale = max(width_ratio, height_ratio);
        break;
      case Center:
        scale = 1.0f;
        break;
      case Stretch:
        break;
    }

    // The scaled box is centred on target, so any overflow or gap is split evenly between opposite
    // sides.
    float new_width = abs(rect.width() * scale);
    float new_height = abs(rect.height() * scale);
    result.set(target.centerX() - new_width / 2, target.centerY() - new_height / 2, target.centerX() + new_width / 2, target.centerY() + new_height / 2);
  }

  /**
   * The resizing behavior to be applied when scaling an item for display.
   */
  public enum ResizingBehavior {
    /**
     * The content is proportionally resized to fit into the target rectangle.
     */
    AspectFit,
    /**
     * The content is proportionally resized to completely fill the target rectangle.
     */
    AspectFill,
    /**
     * The content is stretched to match the entire target rectangle.
     */
    Stretch,
    /**
     * The content is positioned in the center of the target rectangle, but it is neither resized nor scaled.
     */
    Center;
  }
}
