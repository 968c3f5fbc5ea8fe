/*
 * Animates a header strip on its own surface: a dark band ending in an arrow tip slides right over
 * a lighter background, holds for a second when the tip reaches the centre, and wraps back in from
 * the left. surfaceCreated measures the canvas, places the band and starts moveArrow on mHandler.
 * Each tick then moves both edges, redraws through draw and reschedules itself every 20 ms until
 * surfaceDestroyed clears running.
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

public class V3_HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final static String TAG = "TopSurfaceView";
    /**
     * Handler() with no Looper binds to the Looper of the thread that builds the view, so every
     * tick and its drawing run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final SurfaceHolder holder;
    private final Paint paint;
    private volatile float arrow_X1;
    private volatile float arrow_X2;
    private int canvasWidth, canvasHeight;
    private boolean running = true;
    private String darkerColor = "#003A62";;
    private String lighterColor = "#00ADEF";

    /**
     * Pixels both band edges move per 20 ms tick.
     */
    private final int speed = 10;
    private boolean paused = false;

    /**
     * One tick. With width 1000 the tip is about 19.3 long, and from X2 = 500 the first tick gives
     * 510, so the tip passes 500. The tick then waits 1000 ms without drawing and sets paused.
     * paused stays set until the wrap returns X2 to 0, so the band moves on past the centre
     * instead of stopping on every tick.
     */
    private final Runnable moveArrow = new Runnable() {
        @Override
        public void run() {

            if (running) {
                arrow_X1 = arrow_X1 + speed;
                arrow_X2 = arrow_X2 + speed;

                // Hold the arrow tip for a second once it reaches the middle of the view
                if ((arrow_X2 + canvasWidth * 0.0192875f >= canvasWidth / 2.0f) && !paused){
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                } else if (arrow_X2 + canvasWidth * 0.0192875f <= canvasWidth / 2.0f && paused)
                    paused = false;

                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    if (arrow_X1 > canvasWidth){
                        // Wrap after the left edge passes the right side; the band keeps its
                        // width-plus-tip length, matching the start set in surfaceCreated.
                        arrow_X1 = 0 - (canvasWidth + canvasWidth * 0.0192875f);
                        arrow_X2 = 0;
                    }
                    draw(canvas);
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);
                }
                mHandler.postDelayed(this, 20);
            }
        }
    };

    public V3_HeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Timber.tag(TAG).d("surfaceChanged()");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.tag(TAG).d("surfaceCreated()");

        Canvas canvas = holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        // The band starts with its right edge at the centre, so the first tick already triggers
        // the one-second hold.
        arrow_X1 = 0 - (canvasWidth/2.0f + canvasWidth * 0.0192875f);
        arrow_X2 = canvasWidth/2.0f;
        invalidate();
        holder.unlockCanvasAndPost(canvas);

        running = true;
        paused = false;
        // Dropping pending ticks first keeps a single loop running when the surface is created
        // again.
        mHandler.removeCallbacks(moveArrow);
        mHandler.postDelayed(moveArrow, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Timber.tag(TAG).d("surfaceDestoryed()");

        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        running = false;
    }

    void setLighterColor(String color){
        lighterColor = color;
        invalidate();
    }

    void setDarkerColor(String color){
        darkerColor = color;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Colour strings are parsed every frame, so a value that Color.parseColor rejects throws
        // here.
        canvas.drawColor(Color.parseColor(lighterColor));

        paint.setColor(Color.parseColor(darkerColor));

        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, paint);

        // The dark triangle at X2 forms the arrow tip: its base spans 10.25% of the height on each
        // side of the centre line.
        float[] verts = {
                arrow_X2, (canvasHeight/2.0f) + canvasHeight * 0.1025f,
                arrow_X2, (canvasHeight/2.0f) - canvasHeight * 0.1025f,
                arrow_X2 + canvasWidth * 0.0192875f, canvasHeight/2.0f
        };
        // Six floats mean three vertices; each gets the same colour, so the triangle is solid.
        int[] colors = new int[6];
        for (int i = 0; i < 6; i++)
            colors[i] = Color.parseColor(darkerColor);
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, 6, verts, 0, null, 0, colors, 0, null, 0, 0, paint);

        // The same shape in the lighter colour cuts a notch into the band's left end.
        float[] verts_2 = {
                arrow_X1, (canvasHeight/2.0f) + canvasHeight * 0.1025f,
                arrow_X1, (canvasHeight/2.0f) - canvasHeight * 0.1025f,
                arrow_X1 + canvasWidth * 0.0192875f, canvasHeight/2.0f
        };
        for (int i = 0; i < 6; i++)
            colors[i] = Color.parseColor(lighterColor);
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, 6, verts_2, 0, null, 0, colors, 0, null, 0, 0, paint);

        paint.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight/2.0f, paint);
    }
}
