/*
 * Animates a header strip in which a dark band with a right-pointing arrow tip slides left to
 * right across a lighter background, then wraps around and repeats. surfaceCreated reads the
 * canvas size, sets the start positions, draws one frame and schedules the moveArrow runnable on
 * the Handler. From then on moveArrow moves both edges, locks the canvas, calls draw and reposts
 * itself every 20 ms. It holds for one second each time the tip reaches the middle.
 * surfaceDestroyed clears running and removes the pending run, which ends the loop.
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

public class NativeV3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final SurfaceHolder holder;
    /**
     * Created with no Looper argument, so moveArrow runs on the looper of the thread that
     * constructed the view, normally the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * arrow_X1 is the left edge of the dark band, where a lighter notch is drawn. arrow_X2 is its
     * right edge, where the dark tip starts; both move by the same amount each tick.
     */
    private volatile float arrow_X1, arrow_X2;
    private int canvasWidth, canvasHeight; //Dimensions of surfaceView canvas
    private boolean running = true;
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";
    /**
     * Pixels added to both edges on each 20 ms tick.
     */
    private final int speed = 10;
    /**
     * Set when the tip passes the middle, so the one-second hold happens only once per pass
     * instead of on every later tick.
     */
    private boolean paused = false;
    private final Paint color = new Paint(); //Paint to be used to draw all surfaceView related paths


    private final Runnable moveArrow = new Runnable() {
        @Override
        public void run() {
            if (running) {

                // Moving the arrowImage
                arrow_X1 += speed;
                arrow_X2 += speed;

                //Pausing the animation if it has crossed the middle of the canvas
                if (arrow_X2 + (0.0192875f * canvasWidth) >= canvasWidth / 2f && !paused) {
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                } else if (arrow_X2 + (0.0192875f * canvasWidth) <= canvasWidth / 2f && paused) {
                    paused = false;
                }

                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // The wrap keeps the band width (canvasWidth plus tip width) unchanged. For
                    // width 1000, arrow_X1 becomes -1019.29 and arrow_X2 becomes 0.
                    if (arrow_X1 > canvasWidth) {
                        arrow_X1 = 0 - (canvasWidth + (0.0192875f * canvasWidth));
                        arrow_X2 = 0 ;
                    }
                    draw(canvas);
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);
                }
                // Reposting at the end keeps the loop going; it stops only when running is false.
                mHandler.postDelayed(this, 20);
            }
        }
    };

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);
    }

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);

    }

    public NativeV3HeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        invalidate();
    }

    /**
     * The canvas is locked here to learn its size before the first frame. For width 1000, arrow_X1
     * starts at -519.29 and arrow_X2 at 500, so the dark band is already on screen up to the
     * middle.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // Initialize any drawing etc here.

        Canvas canvas = this.holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        arrow_X1 = 0 - ((0.0192875f * canvasWidth) + (canvasWidth / 2f)); //The starting x position of the triangle
        arrow_X2 = canvasWidth / 2f;
        draw(canvas);
        invalidate();
        this.holder.unlockCanvasAndPost(canvas);

        running = true;
        // The loop ends when surfaceDestroyed clears running and removes its pending run.
        mHandler.postDelayed(moveArrow, 40);

    }


    /**
     * Removing the pending callback as well as clearing running stops the loop even if a run was
     * already queued.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the animation
        running = false;
        mHandler.removeCallbacks(moveArrow);

    }

     /**
      * The colour strings are parsed by Color.parseColor on every draw, so a string it cannot
      * parse makes draw throw.
      */
     void setLighterColor(String lighterColor) {
        this.lighterColor = lighterColor;
        invalidate();
    }

     void setDarkerColor(String darkerColor) {
        this.darkerColor = darkerColor;
        invalidate();
    }

    public void draw(Canvas canvas) {

        super.draw(canvas);

        canvas.drawColor(Color.parseColor(lighterColor)); // Filling the background color

        color.setColor(Color.parseColor(darkerColor));

        // The dark band spans arrow_X1 to arrow_X2 over the full height.
        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color); //Drawing darker background color rectangle

        // The tip is 20.5% of the canvas height tall, centred vertically, and 0.0192875 of the
        // width deep, starting at arrow_X2.
        float[] trianglePositions1 = { //X and Y positions of the first triangle
                arrow_X2, (canvasHeight / 2f) + (0.1025f * canvasHeight), //Point 1
                arrow_X2, (canvasHeight / 2f) - (0.1025f * canvasHeight), //Point 2
                arrow_X2 + (0.0192875f * canvasWidth), canvasHeight / 2f, //Point 3
        };

        int[] colorTriangle1= new int[6];
        for(int i=0; i< colorTriangle1.length; i++){
            colorTriangle1[i] = Color.parseColor(darkerColor);
        }

        //Drawing the first triangle
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, trianglePositions1.length, trianglePositions1, 0, null,
                0, colorTriangle1, 0, null, 0, 0, color);


        // The same shape drawn at arrow_X1 in the lighter colour, which cuts a notch into the
        // band's left edge.
        float[] trianglePositions2 = { //X and Y positions of the second triangle
                arrow_X1, (canvasHeight / 2f) + (0.1025f * canvasHeight), //Point 1
                arrow_X1, (canvasHeight / 2f) - (0.1025f * canvasHeight), //Point 2
                arrow_X1 + (0.0192875f * canvasWidth), canvasHeight / 2f, //Point 3
        };

        int[] colorTriangle2= new int[6];
        for(int i=0; i< colorTriangle2.length; i++){
            colorTriangle2[i] = Color.parseColor(lighterColor);
        }

        //Drawing the second triangle
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, trianglePositions2.length, trianglePositions2, 0, null,
                0, colorTriangle2, 0, null, 0, 0, color);


        // A translucent white overlay over the top half of the strip, drawn last so it lies over
        // the band and the triangles.
        color.setColor(Color.parseColor("#40FFFFFF"));

        canvas.drawRect(0, 0, canvasWidth, canvasHeight/2f, color);
    }


}
