/*
 * Draws payment-card placeholders onto a Canvas. Each public method picks a fixed colour for one
 * brand and passes it, with the frame, to drawCard (a filled rounded rectangle) or drawMark (a
 * filled oval). A brand's card and mark use the same colour, and the default ones use gray. All
 * methods share one Paint whose colour is set just before each draw.
 */
package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The card-brand art that the payment image loaders draw (no file of the first commit holds it):
 * plain placeholders, one solid shape in a colour of its own for each brand. A card is a rounded
 * rectangle filling the frame; a payment mark is an oval inside it.
 */
public class BMWLPaymentAssets {

    /**
     * One anti-aliased fill paint serves every draw, and each draw sets its colour first, so no
     * call inherits the previous brand's colour.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static void drawVisaCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(26, 31, 113));
    }

    public static void drawMasterCardCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(235, 0, 27));
    }

    public static void drawAmericanExpressCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(0, 111, 207));
    }

    public static void drawJCBCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(0, 133, 62));
    }

    public static void drawDiscoverCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(255, 96, 0));
    }

    public static void drawDinersClubCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.rgb(0, 121, 190));
    }

    public static void drawDefaultCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, Color.GRAY);
    }

    public static void drawVisaPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(26, 31, 113));
    }

    public static void drawMasterCardPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(235, 0, 27));
    }

    public static void drawAmericanExpressPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(0, 111, 207));
    }

    public static void drawJCBPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(0, 133, 62));
    }

    public static void drawDiscoverPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(255, 96, 0));
    }

    public static void drawDinersClubPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.rgb(0, 121, 190));
    }

    public static void drawDefaultPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, Color.GRAY);
    }

    private static void drawCard(Canvas canvas, RectF frame, int color) {
        paint.setColor(color);
        // The corner radius is a tenth of the shorter side, so the rounding scales with the frame.
        // For example, a 200 by 120 frame gets a radius of 12.
        float radius = Math.min(frame.width(), frame.height()) / 10f;
        canvas.drawRoundRect(frame, radius, radius, paint);
    }

    private static void drawMark(Canvas canvas, RectF frame, int color) {
        paint.setColor(color);
        // The oval touches all four sides of the frame, so a square frame gives a circle.
        canvas.drawOval(frame, paint);
    }
}
