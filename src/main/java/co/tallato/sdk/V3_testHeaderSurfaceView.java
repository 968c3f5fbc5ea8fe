/*
 * Animates a header bar in which a dark band with an arrow head sweeps left to right across a
 * lighter background. surfaceCreated reads the canvas size, sets the start positions and schedules
 * the moveArrow runnable on a Handler. Each tick advances both band edges, holds for one second
 * once the head tip first crosses the middle, wraps the band back off the left edge when it leaves
 * the right, and redraws through draw. surfaceDestroyed clears the running flag and removes
 * pending ticks, which ends the loop.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import timber.log.Timber;

public class V3_testHeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "TopSurfaceView";

    /**
     * Ticks run on the thread whose looper this Handler was created with, so drawing happens
     * there.
     */
    private final Handler mHandler = new Handler();
    private boolean running = true;
    /**
     * Left and right edges of the dark band; arrow_X2 is also the base of the head triangle.
     */
    private volatile float arrow_X1;
    private volatile float arrow_X2;
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";

    /**
     * Pixels moved per tick; at one tick every 20 ms this is about 500 px per second.
     */
    private final int speed = 10;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Set at the mid-screen hold and cleared only after a wrap brings the head back to the left
     * half, so the hold happens once per pass.
     */
    private boolean paused = false;

    private final Paint color = new Paint();

    final private Runnable moveArrow = new Runnable() {
        @Override
        public void run() {
            if (running) {
                arrow_X1 += speed;
                arrow_X2 += speed;

                // The head tip sits 0.0192875 × width past arrow_X2. With width 1000 the tip is
                // 19.29 px ahead, and the start position X2 = 500 reaches this test at 510, so the
                // first tick already holds. That tick returns without drawing and reposts after
                // 1000 ms.
                if (arrow_X2 + .0192875f*canvasWidth >= canvasWidth / 2f && !paused) { //checks if mid screen
                    Timber.tag(TAG).d("first if statement in moveArrow");
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                } else if (arrow_X2 + .0192875f*canvasWidth <= canvasWidth / 2f && paused) {
                    Timber.tag(TAG).d("second if statement in moveArrow");
                    paused = false;
                }

                // The canvas can be null when the surface is unavailable; drawing is then skipped
                // but the next tick is still posted.
                Canvas canvas = getHolder().lockCanvas();

                if (canvas != null) {
                    // With width 1000, once arrow_X1 passes 1000 the band restarts at X1 =
                    // -1019.29 and X2 = 0, keeping its width equal to the screen plus the head
                    // length.
                    if (arrow_X1 > canvasWidth) { //checks if off of screen
                        arrow_X1 = (0 - (canvasWidth + .0192875f*canvasWidth));
                        arrow_X2 = 0;
                    }
                    draw(canvas);

                    getHolder().unlockCanvasAndPost(canvas);
                }

                mHandler.postDelayed(this, 20);
            }
        }
    };


    public V3_testHeaderSurfaceView(Context context) {
        super(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Timber.tag(TAG).d("surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Canvas canvas = getHolder().lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        // With width 1000, X1 = -519.29 and X2 = 500, so the band is already as wide as its
        // wrapped form and its head starts at mid-screen.
        arrow_X1 = 0 - (.5f*canvasWidth + .0192875f*canvasWidth); //start x1

        arrow_X2 = canvasWidth / 2f; //start x2

        getHolder().unlockCanvasAndPost(canvas);
        running = true;
        mHandler.postDelayed(moveArrow, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Any tick already posted is dropped, so the loop stops.
        running = false;
        mHandler.removeCallbacks(moveArrow);
    }

    /**
     * The string is parsed again on every draw, so a value Color.parseColor rejects makes the next
     * draw throw.
     */
    void setLighterColor(String desiredColor) {
        lighterColor = desiredColor;
    }

    void setDarkerColor(String desiredColor) {
        darkerColor = desiredColor;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Filling with the light colour first clears the previous frame.
        canvas.drawColor(Color.parseColor(lighterColor));

        //Dark band and its arrow head
        color.setColor(Color.parseColor(darkerColor));
        // The dark band spans the full height between its two edges.
        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color);

        // The triangle's base is 0.205 × height tall, centred vertically, and its tip points
        // right.
        float verts[] = {
                arrow_X2, (canvasHeight/2f)+.1025f*canvasHeight,
                arrow_X2, (canvasHeight/2f)-.1025f*canvasHeight,
                arrow_X2+(.0192875f*canvasWidth), canvasHeight/2f
        };

        int colors[] = new int[verts.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(darkerColor);
        }

        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, verts.length, verts, 0, null, 0, colors, 0, null, 0, 0, color);


        //Light arrow head at the band's start
        float verts2[] = {
                arrow_X1, (canvasHeight/2f)+.1025f*canvasHeight,
                arrow_X1, (canvasHeight/2f)-.1025f*canvasHeight,
                arrow_X1+(.0192875f*canvasWidth), canvasHeight/2f
        };

        // The light triangle at the band's left edge shows as a notch cut into the band's trailing
        // end.
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(lighterColor);
        }

        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, verts2.length, verts2, 0, null, 0, colors, 0, null, 0, 0, color);

        // A translucent overlay on the top half is drawn last, so it lies over the band and both
        // heads.
        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0,0, canvasWidth, canvasHeight/2f, color);

    }

}
