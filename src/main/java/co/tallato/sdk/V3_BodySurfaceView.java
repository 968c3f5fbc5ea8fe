/*
 * Draws three copies of one scaled bitmap on a SurfaceView and scrolls them across it in one of
 * eight directions, over a background that switches between two colors on each touch.
 * surfaceCreated reads the canvas size, scales the bitmap and places the three Image instances
 * according to direction. startAnimation then starts a Handler loop that every 40 ms calls move on
 * each image and redraws through lockCanvas, draw and unlockCanvasAndPost. Image.move reads the
 * enclosing view's direction, canvasWidth and canvasHeight, so the loop depends on surfaceCreated
 * having run first. surfaceDestroyed clears running, which ends the loop at its next tick.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import timber.log.Timber;

public class V3_BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "V3BodySurfaceView";
    /**
     * Direction codes run clockwise from 1 (up) to 8 (up-left); direction and setDirection take
     * these values, and any other value leaves the images at their central start positions and
     * still in move.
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
     * A Handler built with no looper argument binds to the constructing thread's looper, so
     * animateImages and its draws run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final SurfaceHolder holder;
    private final Paint color = new Paint();
    /**
     * Filled only in surfaceCreated, and only when bm is set; all three entries share the same
     * scaled bitmap.
     */
    private final Image[] images = new Image[3];
    /**
     * Reposts itself every 40 ms, about 25 steps per second, until running is false.
     */
    private final Runnable animateImages = new Runnable() {
        public void run() {
            // Checking running first lets a tick already queued after surfaceDestroyed return
            // without moving, drawing or reposting.
            if (!running) return;
            for (Image image : images) {
                image.move();
            }
            // lockCanvas returns null when the surface is unavailable; that frame is skipped but
            // the loop is still rescheduled.
            Canvas c = getHolder().lockCanvas();
            if (c != null) {
                draw(c);
                getHolder().unlockCanvasAndPost(c);
            }
            mHandler.postDelayed(this, 40);
        }
    };
    private Bitmap bm;
    private boolean running = true;
    private int canvasWidth;
    private int canvasHeight;
    private String background = "#404040";
    private boolean tapped = false;
    private String tappedColor = "#FF0000";
    /**
     * Defaults to DIRECTION_UP for views built by the constructors that take no direction.
     */
    private int direction = 1;

    /**
     * Only this constructor sets the bitmap and direction up front; the AttributeSet constructors
     * leave bm null until setBitmap is called.
     */
    public V3_BodySurfaceView(Context context, int direction, Bitmap bm) {
        super(context);
        this.direction = direction;
        this.bm = bm;
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_BodySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_BodySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.tag(TAG).d("surfaceCreated()");
        // The canvas is locked only to read the surface size; both branches post it back without
        // drawing on it.
        Canvas canvas = surfaceHolder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        if (bm != null) {
            float image_ratio;
            Timber.tag(TAG).d("bm != null");
            // Example: a 200x100 bitmap gives ratio 2; on a 900x1500 canvas the height target is
            // 1500/3 = 500 and the width 1000, which exceeds 900/3 = 300, so the result is
            // 300x150. The int divisions truncate before the float multiply.
            image_ratio = (float) bm.getWidth() / (float) bm.getHeight();
            // Scale to a third of the canvas height, capped at a third of its width
            float scaled_width = (float) (canvasHeight / 3) * image_ratio;
            float scaled_height = canvasHeight / 3;

            if (scaled_width > canvasWidth / 3) {
                scaled_width = canvasWidth / 3;
                scaled_height = scaled_width / image_ratio;
            }

            // The central start positions given here stay in place only for direction values
            // outside 1 to 8; the switch below replaces them.
            images[0] = new Image(Bitmap.createScaledBitmap(bm, (int) scaled_width, (int) scaled_height, false), canvasWidth / 2, canvasHeight / 2);
            images[1] = new Image(images[0].bm, (float) canvasWidth / 6, canvasHeight * 0.83333333f);
            images[2] = new Image(images[0].bm, canvasWidth * 0.83333333f, (float) canvasHeight / 6);
            // Start positions are mostly derived from canvasWidth and spaced half a width apart
            // along the path. Example: UP on a 900-wide canvas puts all three at x = 300 with y =
            // -150, 300 and 750.
            switch (direction) {
                case DIRECTION_UP:
                    images[0].x = canvasWidth * 0.33333334f;
                    images[0].y = 0 - canvasWidth * 0.16666667f;

                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasWidth * 0.33333334f;

                    images[2].x = canvasWidth * 0.33333334f;
                    images[2].y = canvasWidth * 0.8333333f;
                    break;
                case DIRECTION_UP_RIGHT:
                    images[0].x = (float) canvasWidth / 3;
                    images[0].y = (float) canvasWidth / 3;

                    images[1].x = 0 - canvasWidth * 0.16666667f;
                    images[1].y = canvasWidth * 0.83333333f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = 0 - canvasWidth * 0.16666667f;
                    break;
                case DIRECTION_RIGHT:
                    images[0].x = 0 - canvasWidth * 0.16666667f;
                    images[0].y = canvasHeight * 0.33333334f;

                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasHeight * 0.33333334f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = canvasHeight * 0.33333334f;
                    break;
                case DIRECTION_DOWN_RIGHT:
                    images[0].x = (float) canvasWidth / 3;
                    images[0].y = (float) canvasWidth / 3;

                    images[1].x = 0 - canvasWidth * 0.16666667f;
                    images[1].y = 0 - canvasWidth * 0.16666667f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = canvasWidth * 0.83333333f;
                    break;
                case DIRECTION_DOWN:
                    images[0].x = canvasWidth * 0.33333334f;
                    images[0].y = 0 - canvasWidth * 0.16666667f;

                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasWidth * 0.33333334f;

                    images[2].x = canvasWidth * 0.33333334f;
                    images[2].y = canvasWidth * 0.8333333f;
                    break;
                case DIRECTION_DOWN_LEFT:
                    images[0].x = (float) canvasWidth / 3;
                    images[0].y = (float) canvasWidth / 3;


                    images[1].x = 0 - canvasWidth * 0.16666667f;
                    images[1].y = canvasWidth * 0.83333333f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = 0 - canvasWidth * 0.16666667f;
                    break;
                case DIRECTION_LEFT:
                    images[0].x = 0 - canvasWidth * 0.16666667f;
                    images[0].y = canvasHeight * 0.33333334f;

                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasHeight * 0.33333334f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = canvasHeight * 0.33333334f;
                    break;
                case DIRECTION_UP_LEFT:
                    images[0].x = (float) canvasWidth / 3;
                    images[0].y = (float) canvasWidth / 3;

                    images[1].x = 0 - canvasWidth * 0.16666667f;
                    images[1].y = 0 - canvasWidth * 0.16666667f;

                    images[2].x = canvasWidth * 0.83333333f;
                    images[2].y = canvasWidth * 0.83333333f;
                    break;
                default:
                    break;
            }
            invalidate();
            // Setting running back to true after an earlier surfaceDestroyed does not restart the
            // loop, because the runnable returned without reposting; startAnimation must be called
            // again.
            running = true;
            surfaceHolder.unlockCanvasAndPost(canvas);
        } else {
            Timber.tag(TAG).d("bm == null");
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Each call starts its own self-reposting chain, so calling it twice makes the images move
     * twice per 40 ms.
     */
    public void startAnimation() {
        mHandler.postDelayed(animateImages, 40);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        // Layer order: a full fill in the tap or background color, a translucent white band over
        // the top half, then the images. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        super.draw(canvas);
        if (tapped) {
            canvas.drawColor(Color.parseColor(tappedColor));
        } else {
            canvas.drawColor(Color.parseColor(background));
        }
        color.setColor(Color.parseColor("#40FFFFFF"));

        canvas.drawRect(0, 0,
                canvasWidth, ((float) canvasHeight / 2),
                color);
        color.setColor(Color.WHITE);
        for (Image image : images) {
            // The check is on the source bitmap, not on the Image entries; an exception from one
            // image is printed and the remaining images are still drawn.
            if (bm != null) {
                try {
                    canvas.drawBitmap(image.bm, image.x, image.y, color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * draw only checks that bm is non-null; the scaled copies are built from bm in surfaceCreated,
     * so a new bitmap appears only after the surface is created again.
     */
    protected void setBitmap(Bitmap bitmap) {
        bm = bitmap;
        invalidate();
    }

    /**
     * @param color : The color on click motion.
     */
    void setOnTouchColor(String color) {
        tappedColor = color;
        invalidate();
    }

    /**
     * @param color : The color that fills the background
     */
    void setBackgroundColor(String color) {
        background = color;
        invalidate();
    }

    /**
     * move picks up the new direction on its next step, but the start positions computed in
     * surfaceCreated are kept.
     */
    protected void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * Per Android touch dispatch, returning false for ACTION_DOWN means the rest of that gesture
     * is not delivered here, so each touch toggles the color once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.tag(TAG).d("onTouchEvent() called with: event = [" + event + "]");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapped = !tapped;
            Canvas c = getHolder().lockCanvas();
            if (c != null) {
                draw(c);
                getHolder().unlockCanvasAndPost(c);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inner rather than static so move can read the view's direction and canvas size; only x and y
     * change after construction.
     */
    class Image {
        final Bitmap bm;
        float x, y;

        public Image(Bitmap bm, float x, float y) {
            this.bm = bm;
            this.x = x;
            this.y = y;
        }

        /**
         * Advances the image one step in the current direction, wrapping it to the
         * opposite side once it leaves the canvas.
         */
        public void move() {
            int speed;
            switch (direction) {
                case DIRECTION_UP:
                    // Example: a 900-wide canvas gives 900/3/25 = 12, and adding 0.5 then casting
                    // to int rounds to 12 px per tick.
                    speed = (int) ((float) canvasWidth / 3 / 25 + 0.5f);
                    y -= speed;
                    // Example: at height 1500 the image wraps once y drops below -500 and
                    // reappears at y = 1750, below the bottom edge.
                    if (y < (0 - ((float) canvasHeight / 3))) {
                        y = ((float) canvasHeight + (canvasHeight * 0.16666667f));
                    }
                    break;
                case DIRECTION_UP_RIGHT:
                    // Example: width 900 gives sqrt(2 * 1200^2) ≈ 1697.06, then /3/25 ≈ 22.63,
                    // rounded to 23 px added to both x and y each tick.
                    speed = (int) ((float) Math.sqrt(((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f)) + ((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f))) / 3 / 25 + 0.5f);
                    x += speed;
                    y -= speed;
                    // The diagonal cases test only x, so y is reset whenever x wraps, whatever its
                    // value.
                    if (x > canvasWidth) {
                        x = 0 - ((float) canvasWidth / 2);
                        y = canvasWidth * 1.1666666f;
                    }
                    break;
                case DIRECTION_RIGHT:
                    speed = (int) ((float) canvasWidth / 3 / 25 + 0.5f);
                    x += speed;
                    if (x > canvasWidth) {
                        x = 0 - (canvasWidth * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN_RIGHT:
                    speed = (int) ((float) Math.sqrt(((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f)) + ((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f))) / 3 / 25 + 0.5f);
                    x += speed;
                    y += speed;
                    if (x > canvasWidth) {
                        x = 0 - (canvasWidth * 0.5f);
                        y = 0 - (canvasWidth * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN:
                    speed = (int) ((float) canvasWidth / 3 / 25 + 0.5f);
                    y += speed;
                    // Unlike the up case, the image wraps as soon as y passes the bottom edge and
                    // restarts half a canvas height above the top.
                    if (y > canvasHeight) {
                        y = 0 - (canvasHeight * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN_LEFT:
                    speed = (int) ((float) Math.sqrt(((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f)) + ((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f))) / 3 / 25 + 0.5f);
                    x -= speed;
                    y += speed;
                    if (x < 0 - ((float) canvasWidth / 3)) {
                        x = canvasWidth * 1.1666666f;
                        y = 0 - ((float) canvasWidth / 2);
                    }
                    break;
                case DIRECTION_LEFT:
                    speed = (int) ((float) canvasWidth / 3 / 25 + 0.5f);
                    x -= speed;
                    if (x < (0 - ((float) canvasWidth / 3))) {
                        x = ((float) canvasWidth + (canvasWidth * 0.16666667f));
                    }
                    break;
                case DIRECTION_UP_LEFT:
                    speed = (int) ((float) Math.sqrt(((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f)) + ((canvasWidth * 1.3333334f) * (canvasWidth * 1.3333334f))) / 3 / 25 + 0.5f);
                    x -= speed;
                    y -= speed;
                    if (x < 0 - ((float) canvasWidth / 3)) {
                        x = canvasWidth * 1.1666666f;
                        y = canvasWidth * 1.1666666f;
                    }
                    break;
                // Direction values outside 1 to 8 leave the image where it is.
                default:
                    break;
            }
        }
    }
}
