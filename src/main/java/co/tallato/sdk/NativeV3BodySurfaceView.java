/*
 * Draws a fill color, a translucent white band over the top half, and three copies of one scaled
 * bitmap that drift across the view in one of eight directions. A Handler tick every 55 ms moves
 * each copy and requests a redraw, and onDraw paints the fill, the band and the copies from the
 * shared position and size fields. invalidateImages lays out the copies, and it needs both a
 * bitmap from setBitmap and the canvas size recorded in surfaceCreated, so the image slots stay
 * null until both exist. A click toggles between the background and tap colors and announces the
 * change for accessibility.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NativeV3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * Direction codes are read by invalidateImages for start positions and by Image.move on every
   * tick. setDirection accepts any int, and an unlisted value leaves the copies where the Image
   * constructors put them, with move doing nothing.
   */
  private static final int DIRECTION_UP = 1;
  private static final int DIRECTION_UP_RIGHT = 2;
  private static final int DIRECTION_RIGHT = 3;
  private static final int DIRECTION_DOWN_RIGHT = 4;
  private static final int DIRECTION_DOWN = 5;
  private static final int DIRECTION_DOWN_LEFT = 6;
  private static final int DIRECTION_LEFT = 7;
  private static final int DIRECTION_UP_LEFT = 8;

  /**
   * The canvas size is captured in surfaceCreated and stays zero until then. The layout and the
   * per-tick step sizes are all computed from it.
   */
  private int canvasWidth;
  private int canvasHeight;
  /**
   * Created with no Looper argument, so ticks run on the looper of the thread that constructed the
   * view.
   */
  private final Handler handler = new Handler();
  /**
   * running keeps startAnimation from posting a second tick chain. surfaceCreated stops ticks from
   * drawing before the surface exists or after it is destroyed.
   */
  private boolean running = false;
  private boolean surfaceCreated = false;
  private int background = Color.parseColor("#404040");
  private int tappedColor = Color.parseColor("#FF0000");
  private final Paint color = new Paint();
  private boolean tapped = false;

  /**
   * The three moving copies share one scaled bitmap and are rebuilt together by invalidateImages.
   * Any slot left null tells the tick to rebuild them.
   */
  private final Image[] images = new Image[3];
  private Bitmap bm;

  private int direction = DIRECTION_UP;

  public NativeV3BodySurfaceView(Context context) {
    super(context);
    init();
  }

  public NativeV3BodySurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NativeV3BodySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    getHolder().addCallback(this);

    // The click only flips the flag, and onDraw picks the fill color from it on the next redraw.
    setOnClickListener(v -> {
      tapped = !tapped;
      announceForBackgroundColorChange();
      invalidate();
    });
  }

  private void announceForBackgroundColorChange() {
      announceForAccessibility(tapped ? getContext().getString(R.string.V3_color_changed_to_secondary_center_voonly)
          : getContext().getString(R.string.V3_color_changed_to_primary_center_voonly));
  }

  /**
   * One animation step, which reposts itself 55 ms later each time it completes. The early returns
   * below exit without reposting, which ends the chain.
   */
  private final Runnable animateImages = new Runnable() {
    @Override
    public void run() {
      if (!running || !surfaceCreated) {
        return;
      }
      if (bm == null) { // no bitmap to animate yet
        return;
      }
      for (Image image : images) {
        // A null slot means layout has not run yet, for example because the bitmap arrived after
        // surfaceCreated. All three copies are rebuilt and movement is skipped for this tick.
        if (image == null) {
          invalidateImages(); // images are not yet created
          handler.postDelayed(this, 55);
          return;
        }
        image.move();
      }

      // invalidate schedules onDraw, which paints the frame; the locked canvas is posted back
      // without being drawn on. A null canvas skips this, but the next tick is still posted.
      final Canvas canvas = getHolder().lockCanvas();
      if (canvas != null) {
        invalidate();
        getHolder().unlockCanvasAndPost(canvas);
      }

      handler.postDelayed(this, 55);
    }
  };

  /**
   * This returns early if already running, so repeated calls never start parallel tick chains. The
   * first step runs 55 ms later.
   */
  public void startAnimation() {
    if (running) {
      return;
    }
    running = true;
    handler.postDelayed(animateImages, 55);
  }

  /**
   * Clears the flag and removes any pending tick, so motion stops at once.
   */
  private void stopAnimation() {
    running = false;
    handler.removeCallbacks(animateImages);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    invalidate(); // Trigger a re-draw with the new size.
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // A SurfaceView skips onDraw by default, so without this call invalidate would never paint the
    // fill or the copies.
    surfaceCreated = true;
    setWillNotDraw(false);

    // This locked canvas is the only source of canvasWidth and canvasHeight for layout and
    // movement.
    final Canvas canvas = holder.lockCanvas();
    canvasWidth = canvas.getWidth();
    canvasHeight = canvas.getHeight();

    // The copies are laid out now only if a bitmap is already set. Otherwise the first running
    // tick after setBitmap builds them.
    if (bm != null) {
      invalidateImages();
      invalidate();
      holder.unlockCanvasAndPost(canvas);
    } else {
      holder.unlockCanvasAndPost(canvas);
    }
  }

  /**
   * Scales the bitmap to a third of the canvas height while keeping its aspect ratio, then shrinks
   * it to a third of the width if it is too wide. Example: a 900x600 canvas and a 200x100 bitmap
   * give ratio 2, height 200 and width 400. Because 400 exceeds 300, the copy becomes 300x150. The
   * method requires a non-null bm, and a scaled size below one pixel makes createScaledBitmap
   * throw.
   */
  private void invalidateImages() {
    final float ratio = (float) bm.getWidth() / (float) bm.getHeight();
    // canvasHeight / 3 is integer division, so the fraction is dropped before the value becomes a
    // float.
    float scaledHeight = canvasHeight / 3;
    float scaledWidth = scaledHeight * ratio;
    if (scaledWidth > canvasWidth / 3) {
      scaledWidth = canvasWidth / 3;
      scaledHeight = scaledWidth / ratio;
    }
    // All three copies share the one scaled bitmap. These constructor positions remain only for an
    // unlisted direction code, because the switch below overwrites them for the eight listed ones.
    images[0] = new Image(Bitmap.createScaledBitmap(this.bm, (int) scaledWidth, (int) scaledHeight, false), canvasWidth / 2, canvasHeight / 2);
    images[1] = new Image(images[0].bm, (float) canvasWidth / 6, canvasHeight * 0.8333333f);
    images[2] = new Image(images[0].bm, canvasWidth * 0.8333333f, (float) canvasHeight / 6);
    // Opposite directions share the same start layout, and move alone decides which way the copies
    // travel. Several y values here are derived from canvasWidth.
    switch (direction) {
      case DIRECTION_UP:
        images[0].x = canvasWidth * 0.33333334f;
        // For a width of 900, this puts the first copy at (300, -150), partly above the top edge,
        // with the others at y 300 and y 750.
        images[0].y = 0 - (canvasWidth * 0.16666667f);
        images[1].x = canvasWidth * 0.33333334f;
        images[1].y = canvasWidth * 0.33333334f;
        images[2].x = canvasWidth * 0.33333334f;
        images[2].y = canvasWidth * 0.8333333f;
        break;

      case DIRECTION_UP_RIGHT:
        images[0].x = (float) canvasWidth / 3;
        images[0].y = (float) canvasWidth / 3;
        images[1].x = 0 - (canvasWidth * 0.16666667f);
        images[1].y = canvasWidth * 0.8333333f;
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = 0 - (canvasWidth * 0.16666667f);
        break;

      case DIRECTION_RIGHT:
        images[0].x = 0 - (canvasWidth * 0.16666667f);
        images[0].y = canvasHeight * 0.33333334f;
        images[1].x = canvasWidth * 0.33333334f;
        images[1].y = canvasHeight * 0.33333334f;
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = canvasHeight * 0.33333334f;
        break;

      case DIRECTION_DOWN_RIGHT:
        images[0].x = (float) canvasWidth / 3;
        images[0].y = (float) canvasWidth / 3;
        images[1].x = 0 - (canvasWidth * 0.16666667f);
        images[1].y = 0 - (canvasWidth * 0.16666667f);
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = canvasWidth * 0.8333333f;
        break;

      case DIRECTION_DOWN:
        images[0].x = canvasWidth * 0.33333334f;
        images[0].y = 0 - (canvasWidth * 0.16666667f);
        images[1].x = canvasWidth * 0.33333334f;
        images[1].y = canvasWidth * 0.33333334f;
        images[2].x = canvasWidth * 0.33333334f;
        images[2].y = canvasWidth * 0.8333333f;
        break;

      case DIRECTION_DOWN_LEFT:
        images[0].x = (float) canvasWidth / 3;
        images[0].y = (float) canvasWidth / 3;
        images[1].x = 0 - (canvasWidth * 0.16666667f);
        images[1].y = canvasWidth * 0.8333333f;
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = 0 - (canvasWidth * 0.16666667f);
        break;

      case DIRECTION_LEFT:
        images[0].x = 0 - (canvasWidth * 0.16666667f);
        images[0].y = canvasHeight * 0.33333334f;
        images[1].x = canvasWidth * 0.33333334f;
        images[1].y = canvasHeight * 0.33333334f;
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = canvasHeight * 0.33333334f;
        break;

      case DIRECTION_UP_LEFT:
        images[0].x = (float) canvasWidth / 3;
        images[0].y = (float) canvasWidth / 3;
        images[1].x = 0 - (canvasWidth * 0.16666667f);
        images[1].y = 0 - (canvasWidth * 0.16666667f);
        images[2].x = canvasWidth * 0.8333333f;
        images[2].y = canvasWidth * 0.8333333f;
        break;

    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Clearing the flag makes any tick that is already executing return without reposting.
    surfaceCreated = false;
    stopAnimation();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (tapped) {
      canvas.drawColor(tappedColor);
    } else {
      canvas.drawColor(background);
    }

    // Draw the translucent panel.
    color.setColor(Color.parseColor("#40FFFFFF"));
    // The band spans the full width and the top half, using the size recorded in surfaceCreated
    // rather than this canvas's size.
    canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);

    // Setting the color back to opaque white after the translucent band makes the bitmaps draw at
    // full opacity with the shared Paint.
    color.setColor(Color.WHITE);
    // With no bitmap, only the fill and the band are drawn. A failed draw of one copy, including a
    // slot not yet built, is printed, and the remaining copies still draw.
    for (Image image : images) {
      if (bm == null) {
        continue;
      }
      try {
        canvas.drawBitmap(image.bm, image.x, image.y, color);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes the pending tick so the Handler stops posting steps for a detached view.
    stopAnimation();
  }

  /**
   * Swaps the source bitmap without rebuilding existing copies, which keep their earlier scaled
   * bitmap until invalidateImages runs again. A null bitmap stops the animation, and onDraw then
   * draws no copies.
   */
  protected void setBitmap(Bitmap bm) {
    this.bm = bm;

    if (this.bm == null) { // if bitmap is null, no need to view animation of images
      stopAnimation();
    }

    invalidate();
  }

  /**
   * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
   */
  void setOnTouchColor(String colorHex) {
    tappedColor = Color.parseColor(colorHex);
    invalidate();
  }

  void setBackgroundColor(String colorHex) {
    background = Color.parseColor(colorHex);
    invalidate();
  }

  /**
   * Takes effect on the next tick because move reads direction each time. The copies continue from
   * their current positions, and start positions change only when invalidateImages runs again.
   */
  protected void setDirection(int direction) {
    this.direction = direction;
    invalidate();
  }

  /**
   * The class is inner rather than static, so move reads the view's direction and canvas size
   * directly.
   */
  class Image {
    final Bitmap bm;
    float x;
    float y;

    Image(Bitmap bm, float x, float y) {
      this.bm = bm;
      this.x = x;
      this.y = y;
    }

    //     (0,0)      +x
    //          |--------->>
    //          |
    //          |
    //          |
    //     +y
    //   (down/up)
    public void move() {
      // Straight steps are a third of the width divided by 50, truncated, so a width of 900 gives
      // 6 px per tick. Diagonal steps start from the diagonal of a square whose side is 4/3 of the
      // width. For 900, sqrt(2 * 1200^2) is about 1697, and dividing by 3 and then by 50 gives
      // 11.3, truncated to 11 px on each axis. A copy that passes the far edge jumps back beyond
      // its starting edge.
      switch (direction) {

        case DIRECTION_UP_RIGHT:
          final float offsetUpRight = (int) ((float) Math.sqrt(canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f) + canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) / 3f / 50f);

          this.x += offsetUpRight;
          this.y -= offsetUpRight;

          // Diagonal cases test only x for wrapping, so y can leave the view before the jump
          // happens.
          if (this.x > canvasWidth) {
            this.x = 0 - ((float) canvasWidth /2);
            this.y = canvasWidth * 1.1666666f;
          }
          break;

        case DIRECTION_DOWN_RIGHT:
          final float offsetDownRight = (int) ((float) Math.sqrt(canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f) + canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) / 3f / 50f);

          this.x += offsetDownRight;
          this.y += offsetDownRight;

          if (this.x > canvasWidth) {
            this.x = 0 - (canvasWidth * 0.5f);
            this.y = 0 - (canvasWidth * 0.5f);
          }
          break;

        case DIRECTION_DOWN_LEFT:
          final float offsetDownLeft = (int) ((float) Math.sqrt(canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f) + canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) / 3f / 50f);

          this.x -= offsetDownLeft;
          this.y += offsetDownLeft;

          // once the image leaves the left edge, reset it to the start position.
          if (this.x < 0 - ((float) canvasWidth / 3)) {
            this.x = canvasWidth * 1.1666666f;
            this.y = 0 - ((float) canvasWidth / 2);
          }
          break;

        case DIRECTION_RIGHT:
          final int offsetRight = (int) (canvasWidth / 3f / 50);

          this.x += offsetRight;

          // once the image leaves the right edge, reset it to the start position
          if (this.x > canvasWidth) {
            this.x = 0 - (canvasWidth * 0.5f);
          }
          break;

        case DIRECTION_DOWN:
          final int offsetDown = (int) (canvasWidth / 3f / 50);

          this.y += offsetDown;

          // once the image leaves the bottom edge, reset it to the start position
          if (this.y > canvasHeight) {
            this.y = 0 - (canvasHeight * 0.5f);
          }
          break;

        case DIRECTION_LEFT:
          final int offsetLeft = (int) (canvasWidth / 3f / 50);

          this.x -= offsetLeft;

          // once the image leaves the left edge, reset it to the start position.
          if (this.x < 0 - ((float) canvasWidth / 3)) {
            this.x = canvasWidth + (canvasWidth * 0.16666667f);
          }
          break;

        case DIRECTION_UP_LEFT:
          final float offsetUpLeft = (int) ((float) Math.sqrt(canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f) + canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) / 3f / 50f);

          this.x -= offsetUpLeft;
          this.y -= offsetUpLeft;

          // once the image leaves the left edge, reset it to the start position.
          if (this.x < 0 - ((float) canvasWidth / 3)) {
            this.x = canvasWidth * 1.1666666f;
            this.y = canvasWidth * 1.1666666f;
          }
          break;

        case DIRECTION_UP:
          int offsetUp = (int) (canvasWidth / 3f / 50);

          // set our new image y position.
          this.y -= offsetUp;

          // the Y position has gone off the top of the screen. Reset it below the bottom edge.
          if (this.y < 0 - ((float) canvasHeight / 3)) {
            // Upward motion wraps on the height, while its step size comes from the width.
            this.y = canvasHeight + (canvasHeight * 0.16666667f);
          }
          break;
      }
    }
  }
}
