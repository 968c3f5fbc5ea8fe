/*
 * Fills a SurfaceView with a background color and a translucent white band over its top half,
 * switching to a touch color and back on each ACTION_DOWN. surfaceCreated only records the canvas
 * size that draw uses for the band and posts the canvas back unchanged. The one explicit draw onto
 * the surface happens in onTouchEvent, which locks the canvas, calls draw and posts it.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class V3_FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "V3FooterSurfaceView";
    private final SurfaceHolder holder;
    private final Paint color = new Paint();
    private int canvasWidth;
    private int canvasHeight;
    private Handler mHandler = new Handler();
    private String background = "#77777A";
    private boolean tapped = false;
    private String tappedColor = "#FF0000";

    public V3_FooterSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_FooterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_FooterSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The canvas is locked only to read its size; nothing is drawn before it is posted.
        Canvas canvas = surfaceHolder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void draw(Canvas canvas) {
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
    }

    /**
     * @param color : The color on click motion.
     */
    void setOnTouchColor(String color) {
        // Neither color setter redraws, so a new color shows only at the next touch.
        tappedColor = color;
    }

    /**
     * @param color : The color that fills the background
     */
    void setBackgroundColor(String color) {
        background = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN stops later events of the same gesture from reaching
        // this view, so each touch toggles the color once.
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
}
