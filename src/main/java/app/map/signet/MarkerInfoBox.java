package app.map.signet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.data.DepartureInfo;
import app.data.LineKey;
import app.data.Mover;
import app.util2.DelayFormatter;
import app.util2.DrawableUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

/**
 * Diese Klasse rendert den Infotext eines LIVEMAP-Fahrzeugs als Bitmap.
 */
public class MarkerInfoBox {

    // ----- Konstanten
    public final int boxPadding;
    /**
     * Padding between the name rectangle or realtime part and the text inside it, applied on each
     * side.
     */
    public final int innerPadding;

    /**
     * markerDistance, markerRadius and diagonal are only used by getRadialOffset.
     */
    public final int markerDistance;
    public final float markerRadius;
    public final double diagonal;

    /**
     * Read once here, so a later change of the configured format does not affect an existing box.
     */
    public final MainConfig.DelayedTimeFormat signetMode;

    // ----- Member Stuff

    // Host, welcher diese Tafel enthaelt
    public MarkerInfoHost host;

    /**
     * Die Textfarbe des Liniennamens
     */
    public int fillColor = 0;

    /**
     * Die Fuellfarbe des Linien-Rechtecks
     */
    public int productColor = 0;

    /**
     * Die Textfarbe der Verspaetungs-Anzeige
     */
    public int textColor = Color.BLACK;

    // Werkzeug-Stuff
    public Paint borderPaint;
    public Paint textPaint;
    public Paint fillPaint;
    public int borderWidth;
    public int topOffset;
    public int bottomOffset;

    // Anzeige-Flags: Bit 1 = Linienname, Bit 2 = Echtzeit
    public int flags;

    // Ressourcen fuer den Infotext
    public int lineNameMinWidth;
    public int realtimeMinWidth;
    public int minHeight;

    // Dimensionen der Texte, damit diese nur bei Aenderung ermittelt werden
    public Rect nameBounds;
    public Rect realtimeBounds;
    public String lineName;
    public String realtimeText;

    // Cache Daten, die zum ermitteln der Verspaetungszeit lediglich benoetigt werden
    public Context context;
    /**
     * Last values passed to the delay formatter; text and colour are recomputed only when one of
     * the three differs.
     */
    public int cachedLineNumber;
    public int cachedDirectionId;
    public int cachedProductId;

    public float cornerRadius;

    /**
     * Shared by all boxes; loaded on the first REAL_ICON realtime change and kept afterwards.
     */
    public static Bitmap realIconBitmap;

    /**
     * Erzeugt eine neue Infobox.
     */
    public MarkerInfoBox(MarkerInfoHost host, Context context) {
        this.context = context;
        this.host = host;
        signetMode = MainConfig.getInstance().getDelayedTimeFormat();

        nameBounds = new Rect();
        realtimeBounds = new Rect();

        borderWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_border_width);

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.haf_livemap_signet_border));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_textsize));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        boxPadding = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_box_padding);

        innerPadding = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_box_padding_inner);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_border_radius);

        lineNameMinWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_linename_minwidth);
        realtimeMinWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_realtime_minwidth);
        minHeight = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_info_below_minheight);

        // Calculate separate Markers position
        this.markerDistance = context.getResources().getDimensionPixelSize(R.dimen.haf_livemap_marker_info_distance);
        // Half the diameter; the diagonal is radius times root 2, e.g. radius 20 px gives about
        // 28.3 px.
        this.markerRadius = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_livemap_diameter) / 2f;
        this.diagonal = markerRadius * Math.sqrt(2.0);
    }

    /**
     * Uebernimmt logisch das zeichnen der Bitmap; destPixel ist die obere Mitte der Tafel.
     */
    public void drawSignet(Canvas canvas, Point destPixel) {

        // Runs first so bounds, texts and colours match the current vehicle before anything is
        // measured.
        updateContent();

        // Wenn der Infotext garnicht zu sehen ist, dann wollen wir es gar nicht zeichnen
        if (TextUtils.isEmpty(lineName) && TextUtils.isEmpty(realtimeText)) {
            return;
        }

        // Marker Eigenschaften
        int w = getBoxWidth();
        int h = getBoxHeight();
        int textHeight = getNameHeight();
        int realtimeHeight = getRealtimeHeight();

        topOffset = 0;
        bottomOffset = 0;
        // Centres the shorter part vertically by half the height difference (integer division).
        // E.g. name 30 and realtime 20 give 15 - 10 = 5, so the realtime part moves down 5 px; a
        // negative value moves the name down instead.
        int offset = (textHeight / 2) - (realtimeHeight / 2);
        if (offset > 0) {
            topOffset = offset;
        } else {
            bottomOffset = Math.abs(offset);
        }

        // Right and bottom are reduced by 1 because getBoxWidth and getBoxHeight each add 1, so
        // the box fits the bitmap.
        RectF clippingRect = new RectF((destPixel.x - w / 2f), destPixel.y,
                (destPixel.x + w / 2f - 1), destPixel.y + h - 1);

        // White fill first; the border is drawn over it afterwards.
        fillPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(clippingRect, cornerRadius, cornerRadius, fillPaint);

        // Das Rechteck wird um die halbe Linienbreite verkleinert, damit der Rand des Rechecks mittig liegt
        RectF inner = new RectF(clippingRect.left + borderWidth / 2f, clippingRect.top + borderWidth / 2f,
                clippingRect.right - borderWidth / 2f, clippingRect.bottom - borderWidth / 2f);
        canvas.drawRoundRect(inner, cornerRadius, cornerRadius, borderPaint);

        RectF productRect = new RectF();

        // Without a line name productRect stays empty, so its width of 0 drops out of the realtime
        // x position below.
        if (lineName != null) {
            // Linienname Rechteck zeichnen, da gleich der Text darauf gezeichnet wird
            productRect.set(inner.left + borderWidth / 2f + boxPadding,
                    inner.top + borderWidth / 2f + boxPadding,
                    inner.left + borderWidth / 2f + boxPadding + nameBounds.width() + 2 * innerPadding,
                    inner.bottom - borderWidth / 2f - boxPadding);

            fillPaint.setColor(productColor);
            canvas.drawRoundRect(productRect, cornerRadius, cornerRadius, fillPaint);

            // Den Linienname Text zeichnen
            if (fillColor == 0) {
                textPaint.setColor(ContextCompat.getColor(context, R.color.haf_product_signet_text));
            } else {
                textPaint.setColor(fillColor);
            }
            // Text is centre aligned, so x is the middle of the name; y is the baseline below the
            // top padding.
            canvas.drawText(lineName, productRect.left + innerPadding + nameBounds.width() / 2f,
                    productRect.top + innerPadding + nameBounds.height() + bottomOffset, textPaint);
        }

        // Wenn der Anzeigemodus auf Icon gestellt ist, dann wird an dieser Stelle das Icon gezeichnet
        if (!TextUtils.isEmpty(realtimeText)) {
            if (signetMode == MainConfig.DelayedTimeFormat.REAL_ICON) {
                // x skips the product rectangle plus a second boxPadding as the gap between both
                // parts.
                canvas.drawBitmap(realIconBitmap, inner.left + borderWidth / 2f + boxPadding * 2 + productRect.width(),
                        inner.top + borderWidth / 2f + boxPadding + topOffset, null);

            } else {
                textPaint.setColor(textColor);
                canvas.drawText(realtimeText, inner.left + borderWidth / 2f + boxPadding * 2 + productRect.width() + innerPadding + realtimeBounds.width() / 2f,
                        inner.top + borderWidth / 2f + boxPadding + innerPadding + realtimeBounds.height() + topOffset, textPaint);
            }
        }
    }

    /**
     * Name text height plus inner padding above and below; 0 when there is no line name.
     */
    public final int getNameHeight() {
        int result = 0;
        if (!TextUtils.isEmpty(lineName)) {
            result += nameBounds.height() + 2 * innerPadding;
        }
        return result;
    }

    /**
     * Outer padding and border are added only when there is content; the result is never below
     * minHeight and gets 1 extra pixel for the clipping rectangle.
     */
    public final int getBoxHeight() {
        int height = Math.max(getNameHeight(), getRealtimeHeight());
        if (height != 0) {
            height += 2 * boxPadding + 2 * borderWidth;
        }
        return Math.max(height, minHeight) + 1;
    }

    /**
     * Returns 0 when both bounds are empty. The name slot's padding is counted even without a line
     * name. E.g. name 40, innerPadding 4, boxPadding 6, border 2 gives 64; with realtime text 30
     * px wide it becomes 64 + 30 + 6 + 8 + 1 = 109.
     */
    public final int getBoxWidth() {

        int width = 0;
        if (isBoundsEmpty()) {
            return width;
        }

        // Breite der Zeile, also des Linien-Balken + der Verspaetungswert + das ganze mit Padding
        width = nameBounds.width() + 2 * innerPadding + 2 * boxPadding + 2 * borderWidth;
        if (!TextUtils.isEmpty(realtimeText)) {
            width += realtimeBounds.width();
            if (!TextUtils.isEmpty(lineName)) {
                // Gap between name rectangle and realtime part, only when both are shown.
                width += boxPadding;
            }
            // The icon is drawn without inner padding.
            if (signetMode != MainConfig.DelayedTimeFormat.REAL_ICON) {
                width += 2 * innerPadding;
            }
        }
        width++;
        return width;
    }

    /**
     * Diese Methode aktualisiert die Daten, die von der Berechnung der MapMarker Bitmap benoetigt werden, dass sind die
     * Daten die ueber das Fahrzeug hinsichtlich der Verspaetung und der eigentlich Linie, also Name und Farbe sind.
     *
     * @return true, wenn sich Linienname oder Echtzeittext geaendert haben
     */
    public final boolean updateContent() {
        boolean changed = false;
        if (host == null || host.getMapData() == null || host.getMapData().source == null) {
            return changed;
        }

        Mover mover = host.getMapData().source;
        // Bit 1: Linienname anzeigen, Bit 2: Echtzeit anzeigen
        boolean displayProduct = (flags & 1) == 1;
        boolean displayRealtime = (flags & 2) == 2
                && mover.getDeparture() != null;

        // Herausfinden welche Linie das Fahrzeug hat.
        String cacheLineName = displayProduct ? mover.getLineKey().getName() : null;

        // realtimeText is only changed in this method; it is reset to null when realtime display is
        // off and keeps its last value when the values below are rejected.
        String cacheRealtimeText = this.realtimeText;

        // Verspaetungsdaten auslesen
        if (displayRealtime) {
            DepartureInfo departureInfo = mover.getDeparture();
            int mySchedDepTime = departureInfo.getScheduledDepartureTime();
            int myRtDepTime = departureInfo.getRealtimeDepartureTime();

            // -1 in the first value or a negative second value leaves the text unchanged.
            if (mySchedDepTime != -1 && myRtDepTime >= 0) {
                if (signetMode == MainConfig.DelayedTimeFormat.REAL_ICON) {
                    // Any non-empty text makes the icon get measured and drawn; its content is
                    // never shown.
                    this.realtimeText = "1";
                } else {
                    mySchedDepTime = departureInfo.getScheduledDepartureTime();
                    myRtDepTime = departureInfo.getRealtimeDepartureTime();
                    // No stop carries a delay colour of its own, so the configured delay colours apply.
                    int myProductId = 0;

                    // Wir machen ein wenig Caching, dass die Abfrage ueberhaupt nur 1x gemacht wird
                    if (this.cachedLineNumber != mySchedDepTime || this.cachedDirectionId != myRtDepTime || this.cachedProductId != myProductId) {
                        this.cachedLineNumber = mySchedDepTime;
                        this.cachedDirectionId = myRtDepTime;
                        this.cachedProductId = myProductId;

                        // Colour is derived from the product and the minutes between both values.
                        DelayFormatter delayFormatter = new DelayFormatter(context);
                        this.realtimeText = delayFormatter.formatDelayForTimes(mySchedDepTime, myRtDepTime, false);

                        int min = HciUtils.minutesBetween(mySchedDepTime, myRtDepTime);
                        this.textColor = delayFormatter.colorForDelay(myProductId, min, "livemap");
                    }
                }
            }
        } else {
            this.realtimeText = null;
            this.cachedLineNumber = -1;
        }

        // TextUtils.equals treats two nulls as equal, so a name staying hidden is no change.
        boolean changedName = !TextUtils.equals(cacheLineName, lineName);

        if (changedName) {
            if (cacheLineName != null) {
                textPaint.getTextBounds(cacheLineName, 0, cacheLineName.length(), nameBounds);

                // Widens by moving the right edge, e.g. text 12 px with a minimum of 24 px gets
                // right += 12.
                if (nameBounds.width() < lineNameMinWidth) {
                    nameBounds.right += lineNameMinWidth - nameBounds.width();
                }
            } else {
                nameBounds.set(0, 0, 0, 0);
            }

            changed = true;
        }
        this.lineName = cacheLineName;

        // Die Bounds werden nur bei Aenderung neu berechnet
        boolean changedRealtime = (!TextUtils.equals(cacheRealtimeText, this.realtimeText));

        if (changedRealtime) {
            if (this.realtimeText != null) {
                if (signetMode == MainConfig.DelayedTimeFormat.REAL_ICON) {
                    if (realIconBitmap == null) {
                        // Decoded only once for all boxes.
                        realIconBitmap = DrawableUtils.toBitmap(ContextCompat.getDrawable(context, R.drawable.haf_rt_stboard));
                    }
                    realtimeBounds.set(0, 0, realIconBitmap.getWidth(), realIconBitmap.getHeight());
                } else {
                    textPaint.getTextBounds(this.realtimeText, 0, this.realtimeText.length(), realtimeBounds);
                }

                // Same minimum widening as for the name, for text and icon alike.
                if (realtimeBounds.width() < realtimeMinWidth) {
                    realtimeBounds.right += realtimeMinWidth - realtimeBounds.width();
                }
            } else {
                realtimeBounds.set(0, 0, 0, 0);
            }

            changed = true;
        }

        // Colours are refreshed on every call, whether or not the text changed.
        LineKey la = mover.getLineKey();
        fillColor = la.getTextColor();

        productColor = la.getProductColor();
        // 0 means no product colour; the fallback resource colour is used then.
        if (productColor == 0) {
            productColor = context.getResources().getColor(R.color.haf_livemap_signet_product_fallback);
        }

        return changed;
    }

    /**
     * True only when neither a name nor a realtime part has a size.
     */
    public boolean isBoundsEmpty() {
        return (realtimeBounds == null
                || realtimeBounds.isEmpty())
                && (nameBounds == null
                || nameBounds.isEmpty());
    }

    /**
     * Returns null when nothing changed and force is false, or when there is nothing to draw; null
     * means no new bitmap.
     */
    public Bitmap renderBitmap(boolean force) {
        if (updateContent() || force) {
            if (isBoundsEmpty()) {
                return null;
            }

            int innerWidth = getBoxWidth();

            Bitmap bitmap = Bitmap.createBitmap(
                    innerWidth, getBoxHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // drawSignet expects the top centre of the box.
            this.drawSignet(canvas, new Point(innerWidth / 2, 0));

            return bitmap;

        }
        // If there was no change, we do not create a new Icon
        return null;
    }

    /**
     * Distance from the marker centre for the box at the given angle. sin(angle - 90°) is
     * -diagonal at 0°, 0 at 90° and +diagonal at 180°, but never less than markerRadius. E.g.
     * radius 20, distance 10: 0° and 90° give 30, 180° gives 38.
     */
    public int getRadialOffset(float angle) {
        // Convert to 0° to 360°
        while (angle < 0) {
            angle += 360f;
        }
        while (angle > 360f) {
            angle -= 360f;
        }
        double delta = Math.sin(Math.toRadians(angle - 90f)) * diagonal;
        double correction = Math.max(markerRadius, delta);
        return (int) (markerDistance + correction);
    }

    /**
     * Realtime height plus inner padding on both sides, without padding for the icon; 0 when there
     * is no realtime text.
     */
    public final int getRealtimeHeight() {

        int result = 0;

        if (!TextUtils.isEmpty(realtimeText)) {
            result += realtimeBounds.height();
            if (signetMode != MainConfig.DelayedTimeFormat.REAL_ICON) {
                result += 2 * innerPadding;
            }
        }
        return result;

    }

}
