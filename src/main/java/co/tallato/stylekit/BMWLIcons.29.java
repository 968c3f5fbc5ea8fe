package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that draw vector icons into a caller-given rectangle. Shapes are built from
 * fractions of that rectangle, so one call renders at any size, and each call fully rebuilds its
 * path and paint before drawing.
 */
public class BMWLIcons {

    /**
     *
     * Draws assistant_empty
     *
     * @param canvas  for the drawing
     * @param bounds  of the icon
     * @param color of the icon
     */
    public static void drawAssistantEmpty(Canvas canvas, RectF bounds, int color) {

        // These three objects are shared by every call and rewritten on each one, so calls must
        // not overlap, for example from two threads or from a nested draw. Allocation is avoided
        // per frame, but nothing here may be kept or returned to a caller, because the next call
        // overwrites it.
        Paint paint = CacheForAssistantEmpty.paint;
        RectF bezierRect = CacheForAssistantEmpty.bezierRect;
        Path bezierPath = CacheForAssistantEmpty.bezierPath;

        bezierRect.set(
                bounds.left + 11F,
                bounds.top + 11F,
                bounds.left + 85F,
                bounds.top + 85F
        );

        // The cached path still holds the contours from the previous call. Without this reset,
        // every draw would append another full copy of the icon, and the path would grow without
        // bound.
        bezierPath.reset();

        // Every coordinate is a fraction of the bounds' width or height, offset by its left or top
        // edge, so the icon stretches to fill bounds of any size or aspect ratio. With bounds (0,
        // 0, 96, 96), this start point lands at 0.56167 * 96 = 53.92 and 0.11459 * 96 = 11.00.
        // With zero-width or zero-height bounds, all points collapse onto one edge and nothing
        // visible is drawn. This first contour is the outer outline and runs until the close()
        // below.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.56167f, bounds.top + bounds.height() * 0.11459f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.45067f, bounds.top + bounds.height() * 0.11459f, bounds.left + bounds.width() * 0.33693f, bounds.top + bounds.height() * 0.14901f, bounds.left + bounds.width() * 0.25285f, bounds.top + bounds.height() * 0.25808f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.16878f, bounds.top + bounds.height() * 0.36715f, bounds.left + bounds.width() * 0.11458f, bounds.top + bounds.height() * 0.54806f, bounds.left + bounds.width() * 0.11458f, bounds.top + bounds.height() * 0.83840f);
        // Tiny segments like this one join endpoints that differ by about 0.0001 of the width or
        // height. Removing them changes the curve joins only at sub-pixel scale for normal icon
        // sizes.
        bezierPath.lineTo(bounds.left + bounds.width() * 0.11459f, bounds.top + bounds.height() * 0.83832f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.11444f, bounds.top + bounds.height() * 0.84697f, bounds.left + bounds.width() * 0.12122f, bounds.top + bounds.height() * 0.85411f, bounds.left + bounds.width() * 0.12973f, bounds.top + bounds.height() * 0.85426f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.13063f, bounds.top + bounds.height() * 0.85428f, bounds.left + bounds.width() * 0.13153f, bounds.top + bounds.height() * 0.85422f, bounds.left + bounds.width() * 0.13241f, bounds.top + bounds.height() * 0.85407f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.13241f, bounds.top + bounds.height() * 0.85407f, bounds.left + bounds.width() * 0.22188f, bounds.top + bounds.height() * 0.83840f, bounds.left + bounds.width() * 0.39208f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.39203f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.39239f, bounds.top + bounds.height() * 0.83841f, bounds.left + bounds.width() * 0.39274f, bounds.top + bounds.height() * 0.83841f, bounds.left + bounds.width() * 0.39310f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.42305f, bounds.top + bounds.height() * 0.86677f, bounds.left + bounds.width() * 0.45826f, bounds.top + bounds.height() * 0.88542f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.88542f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.54180f, bounds.top + bounds.height() * 0.88542f, bounds.left + bounds.width() * 0.57994f, bounds.top + bounds.height() * 0.86708f, bounds.left + bounds.width() * 0.61273f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.61271f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.61288f, bounds.top + bounds.height() * 0.83841f, bounds.left + bounds.width() * 0.61306f, bounds.top + bounds.height() * 0.83841f, bounds.left + bounds.width() * 0.61324f, bounds.top + bounds.height() * 0.83840f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.61334f, bounds.top + bounds.height() * 0.83841f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.61415f, bounds.top + bounds.height() * 0.83847f, bounds.left + bounds.width() * 0.61496f, bounds.top + bounds.height() * 0.83846f, bounds.left + bounds.width() * 0.61576f, bounds.top + bounds.height() * 0.83839f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.78272f, bounds.top + bounds.height() * 0.83840f, bounds.left + bounds.width() * 0.86711f, bounds.top + bounds.height() * 0.85407f, bounds.left + bounds.width() * 0.86711f, bounds.top + bounds.height() * 0.85407f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.86706f, bounds.top + bounds.height() * 0.85406f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.87542f, bounds.top + bounds.height() * 0.85572f, bounds.left + bounds.width() * 0.88351f, bounds.top + bounds.height() * 0.85017f, bounds.left + bounds.width() * 0.88513f, bounds.top + bounds.height() * 0.84167f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.88534f, bounds.top + bounds.height() * 0.84059f, bounds.left + bounds.width() * 0.88543f, bounds.top + bounds.height() * 0.83950f, bounds.left + bounds.width() * 0.88541f, bounds.top + bounds.height() * 0.83841f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.88541f, bounds.top + bounds.height() * 0.76071f, bounds.left + bounds.width() * 0.87868f, bounds.top + bounds.height() * 0.70597f, bounds.left + bounds.width() * 0.87192f, bounds.top + bounds.height() * 0.67043f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.86705f, bounds.top + bounds.height() * 0.64476f, bounds.left + bounds.width() * 0.86283f, bounds.top + bounds.height() * 0.63189f, bounds.left + bounds.width() * 0.86036f, bounds.top + bounds.height() * 0.62488f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.86639f, bounds.top + bounds.height() * 0.61374f, bounds.left + bounds.width() * 0.87000f, bounds.top + bounds.height() * 0.60119f, bounds.left + bounds.width() * 0.87000f, bounds.top + bounds.height() * 0.58766f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.87000f, bounds.top + bounds.height() * 0.54065f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.87000f, bounds.top + bounds.height() * 0.51535f, bounds.left + bounds.width() * 0.85768f, bounds.top + bounds.height() * 0.49281f, bounds.left + bounds.width() * 0.83916f, bounds.top + bounds.height() * 0.47845f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.83832f, bounds.top + bounds.height() * 0.39177f, bounds.left + bounds.width() * 0.81286f, bounds.top + bounds.height() * 0.31415f, bounds.left + bounds.width() * 0.76786f, bounds.top + bounds.height() * 0.25759f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.72455f, bounds.top + bounds.height() * 0.20314f, bounds.left + bounds.width() * 0.66219f, bounds.top + bounds.height() * 0.16956f, bounds.left + bounds.width() * 0.58913f, bounds.top + bounds.height() * 0.16601f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.57660f, bounds.top + bounds.height() * 0.12536f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.57662f, bounds.top + bounds.height() * 0.12541f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.57452f, bounds.top + bounds.height() * 0.11886f, bounds.left + bounds.width() * 0.56846f, bounds.top + bounds.height() * 0.11447f, bounds.left + bounds.width() * 0.56169f, bounds.top + bounds.height() * 0.11459f);
        // This returns exactly to the start point of the contour, so the close() that follows adds
        // no visible edge. It only marks the contour as closed for joins and filling.
        bezierPath.lineTo(bounds.left + bounds.width() * 0.56167f, bounds.top + bounds.height() * 0.11459f);
        bezierPath.close();
        // Second contour, lying inside the outer one. The path keeps its default non-zero winding
        // fill type, because reset() leaves the fill type unchanged and none is set here. Whether
        // an inner contour cuts a hole or fills solid therefore depends on the direction its
        // points run relative to the outer contour. Reversing a contour's point order can change
        // the rendered shape.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.55059f, bounds.top + bounds.height() * 0.14691f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.56215f, bounds.top + bounds.height() * 0.18511f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.56213f, bounds.top + bounds.height() * 0.18505f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.56423f, bounds.top + bounds.height() * 0.19161f, bounds.left + bounds.width() * 0.57029f, bounds.top + bounds.height() * 0.19600f, bounds.left + bounds.width() * 0.57706f, bounds.top + bounds.height() * 0.19588f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.64659f, bounds.top + bounds.height() * 0.19588f, bounds.left + bounds.width() * 0.70321f, bounds.top + bounds.height() * 0.22618f, bounds.left + bounds.width() * 0.74377f, bounds.top + bounds.height() * 0.27718f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.78115f, bounds.top + bounds.height() * 0.32416f, bounds.left + bounds.width() * 0.80442f, bounds.top + bounds.height() * 0.38941f, bounds.left + bounds.width() * 0.80785f, bounds.top + bounds.height() * 0.46376f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.80299f, bounds.top + bounds.height() * 0.46277f, bounds.left + bounds.width() * 0.79804f, bounds.top + bounds.height() * 0.46229f, bounds.left + bounds.width() * 0.79291f, bounds.top + bounds.height() * 0.46229f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.76208f, bounds.top + bounds.height() * 0.46229f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.76217f, bounds.top + bounds.height() * 0.46230f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.76172f, bounds.top + bounds.height() * 0.46227f, bounds.left + bounds.width() * 0.76127f, bounds.top + bounds.height() * 0.46227f, bounds.left + bounds.width() * 0.76082f, bounds.top + bounds.height() * 0.46228f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.76074f, bounds.top + bounds.height() * 0.46228f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.75278f, bounds.top + bounds.height() * 0.46299f, bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.46977f, bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.47790f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.50637f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.73852f, bounds.top + bounds.height() * 0.50240f, bounds.left + bounds.width() * 0.73062f, bounds.top + bounds.height() * 0.50064f, bounds.left + bounds.width() * 0.72499f, bounds.top + bounds.height() * 0.50000f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.70649f, bounds.top + bounds.height() * 0.47649f, bounds.left + bounds.width() * 0.62950f, bounds.top + bounds.height() * 0.37767f, bounds.left + bounds.width() * 0.59250f, bounds.top + bounds.height() * 0.28207f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.58942f, bounds.top + bounds.height() * 0.27580f, bounds.left + bounds.width() * 0.58479f, bounds.top + bounds.height() * 0.27120f, bounds.left + bounds.width() * 0.57708f, bounds.top + bounds.height() * 0.27277f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.57092f, bounds.top + bounds.height() * 0.27277f, bounds.left + bounds.width() * 0.56465f, bounds.top + bounds.height() * 0.27727f, bounds.left + bounds.width() * 0.56311f, bounds.top + bounds.height() * 0.28354f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.54769f, bounds.top + bounds.height() * 0.33996f, bounds.left + bounds.width() * 0.41964f, bounds.top + bounds.height() * 0.50470f, bounds.left + bounds.width() * 0.28706f, bounds.top + bounds.height() * 0.50784f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.27935f, bounds.top + bounds.height() * 0.50627f, bounds.left + bounds.width() * 0.26114f, bounds.top + bounds.height() * 0.50314f, bounds.left + bounds.width() * 0.24418f, bounds.top + bounds.height() * 0.51567f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.22876f, bounds.top + bounds.height() * 0.52821f, bounds.left + bounds.width() * 0.22250f, bounds.top + bounds.height() * 0.54555f, bounds.left + bounds.width() * 0.22250f, bounds.top + bounds.height() * 0.56905f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.22250f, bounds.top + bounds.height() * 0.60510f, bounds.left + bounds.width() * 0.24543f, bounds.top + bounds.height() * 0.63468f, bounds.left + bounds.width() * 0.27935f, bounds.top + bounds.height() * 0.64251f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.29987f, bounds.top + bounds.height() * 0.69707f, bounds.left + bounds.width() * 0.32746f, bounds.top + bounds.height() * 0.75967f, bounds.left + bounds.width() * 0.36462f, bounds.top + bounds.height() * 0.80755f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.23514f, bounds.top + bounds.height() * 0.80876f, bounds.left + bounds.width() * 0.16689f, bounds.top + bounds.height() * 0.81771f, bounds.left + bounds.width() * 0.14638f, bounds.top + bounds.height() * 0.82077f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.14875f, bounds.top + bounds.height() * 0.54589f, bounds.left + bounds.width() * 0.20091f, bounds.top + bounds.height() * 0.37630f, bounds.left + bounds.width() * 0.27694f, bounds.top + bounds.height() * 0.27767f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.35196f, bounds.top + bounds.height() * 0.18035f, bounds.left + bounds.width() * 0.44972f, bounds.top + bounds.height() * 0.14909f, bounds.left + bounds.width() * 0.55059f, bounds.top + bounds.height() * 0.14691f);
        bezierPath.close();
        // Third contour, closed at its own close() below. Like the others, it is combined with the
        // rest by non-zero winding, so its point order matters as much as its coordinates.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.57708f, bounds.top + bounds.height() * 0.32762f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.62333f, bounds.top + bounds.height() * 0.42791f, bounds.left + bounds.width() * 0.70022f, bounds.top + bounds.height() * 0.52028f, bounds.left + bounds.width() * 0.70331f, bounds.top + bounds.height() * 0.52498f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.70639f, bounds.top + bounds.height() * 0.52811f, bounds.left + bounds.width() * 0.71121f, bounds.top + bounds.height() * 0.53134f, bounds.left + bounds.width() * 0.71583f, bounds.top + bounds.height() * 0.53134f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.71583f, bounds.top + bounds.height() * 0.53134f, bounds.left + bounds.width() * 0.73782f, bounds.top + bounds.height() * 0.53167f, bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.55044f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.58766f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.60804f, bounds.left + bounds.width() * 0.70812f, bounds.top + bounds.height() * 0.61264f, bounds.left + bounds.width() * 0.70812f, bounds.top + bounds.height() * 0.61264f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.70196f, bounds.top + bounds.height() * 0.61264f, bounds.left + bounds.width() * 0.69569f, bounds.top + bounds.height() * 0.61910f, bounds.left + bounds.width() * 0.69415f, bounds.top + bounds.height() * 0.62537f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.68644f, bounds.top + bounds.height() * 0.66142f, bounds.left + bounds.width() * 0.67401f, bounds.top + bounds.height() * 0.69579f, bounds.left + bounds.width() * 0.65706f, bounds.top + bounds.height() * 0.72870f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.69126f, bounds.top + bounds.height() * 0.72870f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.70359f, bounds.top + bounds.height() * 0.70050f, bounds.left + bounds.width() * 0.71448f, bounds.top + bounds.height() * 0.67072f, bounds.left + bounds.width() * 0.72065f, bounds.top + bounds.height() * 0.64251f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.73002f, bounds.top + bounds.height() * 0.64051f, bounds.left + bounds.width() * 0.73868f, bounds.top + bounds.height() * 0.63702f, bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.63272f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.65035f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.65035f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.74666f, bounds.top + bounds.height() * 0.65900f, bounds.left + bounds.width() * 0.75357f, bounds.top + bounds.height() * 0.66602f, bounds.left + bounds.width() * 0.76208f, bounds.top + bounds.height() * 0.66602f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.66602f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.70919f, bounds.left + bounds.width() * 0.74288f, bounds.top + bounds.height() * 0.74438f, bounds.left + bounds.width() * 0.70042f, bounds.top + bounds.height() * 0.74438f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.57419f, bounds.top + bounds.height() * 0.74438f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.56775f, bounds.top + bounds.height() * 0.72626f, bounds.left + bounds.width() * 0.55076f, bounds.top + bounds.height() * 0.71303f, bounds.left + bounds.width() * 0.53083f, bounds.top + bounds.height() * 0.71303f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.71303f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.47463f, bounds.top + bounds.height() * 0.71303f, bounds.left + bounds.width() * 0.45375f, bounds.top + bounds.height() * 0.73426f, bounds.left + bounds.width() * 0.45375f, bounds.top + bounds.height() * 0.76005f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.45375f, bounds.top + bounds.height() * 0.78583f, bounds.left + bounds.width() * 0.47463f, bounds.top + bounds.height() * 0.80706f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.80706f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.53083f, bounds.top + bounds.height() * 0.80706f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.55076f, bounds.top + bounds.height() * 0.80706f, bounds.left + bounds.width() * 0.56775f, bounds.top + bounds.height() * 0.79383f, bounds.left + bounds.width() * 0.57419f, bounds.top + bounds.height() * 0.77572f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.70042f, bounds.top + bounds.height() * 0.77572f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.75970f, bounds.top + bounds.height() * 0.77572f, bounds.left + bounds.width() * 0.80833f, bounds.top + bounds.height() * 0.72628f, bounds.left + bounds.width() * 0.80833f, bounds.top + bounds.height() * 0.66602f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.80833f, bounds.top + bounds.height() * 0.66455f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.81868f, bounds.top + bounds.height() * 0.66238f, bounds.left + bounds.width() * 0.82834f, bounds.top + bounds.height() * 0.65827f, bounds.left + bounds.width() * 0.83676f, bounds.top + bounds.height() * 0.65231f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.83837f, bounds.top + bounds.height() * 0.65878f, bounds.left + bounds.width() * 0.83972f, bounds.top + bounds.height() * 0.66654f, bounds.left + bounds.width() * 0.84157f, bounds.top + bounds.height() * 0.67630f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.84733f, bounds.top + bounds.height() * 0.70660f, bounds.left + bounds.width() * 0.85306f, bounds.top + bounds.height() * 0.75539f, bounds.left + bounds.width() * 0.85410f, bounds.top + bounds.height() * 0.82028f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.83401f, bounds.top + bounds.height() * 0.81716f, bounds.left + bounds.width() * 0.76908f, bounds.top + bounds.height() * 0.80872f, bounds.left + bounds.width() * 0.64308f, bounds.top + bounds.height() * 0.80755f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.64748f, bounds.top + bounds.height() * 0.80228f, bounds.left + bounds.width() * 0.65150f, bounds.top + bounds.height() * 0.79701f, bounds.left + bounds.width() * 0.65561f, bounds.top + bounds.height() * 0.79139f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.61562f, bounds.top + bounds.height() * 0.79139f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.58325f, bounds.top + bounds.height() * 0.82900f, bounds.left + bounds.width() * 0.54317f, bounds.top + bounds.height() * 0.85407f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.85407f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.42600f, bounds.top + bounds.height() * 0.85407f, bounds.left + bounds.width() * 0.36298f, bounds.top + bounds.height() * 0.77866f, bounds.left + bounds.width() * 0.30440f, bounds.top + bounds.height() * 0.62194f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.30286f, bounds.top + bounds.height() * 0.61567f, bounds.left + bounds.width() * 0.29650f, bounds.top + bounds.height() * 0.61264f, bounds.left + bounds.width() * 0.29188f, bounds.top + bounds.height() * 0.61264f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.27029f, bounds.top + bounds.height() * 0.61107f, bounds.left + bounds.width() * 0.25333f, bounds.top + bounds.height() * 0.59256f, bounds.left + bounds.width() * 0.25333f, bounds.top + bounds.height() * 0.56905f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.25333f, bounds.top + bounds.height() * 0.55965f, bounds.left + bounds.width() * 0.25488f, bounds.top + bounds.height() * 0.54682f, bounds.left + bounds.width() * 0.26104f, bounds.top + bounds.height() * 0.54212f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.26721f, bounds.top + bounds.height() * 0.53742f, bounds.left + bounds.width() * 0.27935f, bounds.top + bounds.height() * 0.53918f, bounds.left + bounds.width() * 0.27935f, bounds.top + bounds.height() * 0.53918f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.28417f, bounds.top + bounds.height() * 0.53918f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.41212f, bounds.top + bounds.height() * 0.53918f, bounds.left + bounds.width() * 0.53392f, bounds.top + bounds.height() * 0.41068f, bounds.left + bounds.width() * 0.57708f, bounds.top + bounds.height() * 0.32762f);
        bezierPath.close();
        // Fourth contour, a small closed region on the right side. Its x range, 0.77750 to 0.83916
        // of the width, lies within the span of the outer outline.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.49363f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.79291f, bounds.top + bounds.height() * 0.49363f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.81842f, bounds.top + bounds.height() * 0.49363f, bounds.left + bounds.width() * 0.83916f, bounds.top + bounds.height() * 0.51472f, bounds.left + bounds.width() * 0.83916f, bounds.top + bounds.height() * 0.54065f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.83916f, bounds.top + bounds.height() * 0.58766f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.83916f, bounds.top + bounds.height() * 0.59700f, bounds.left + bounds.width() * 0.83657f, bounds.top + bounds.height() * 0.60581f, bounds.left + bounds.width() * 0.83194f, bounds.top + bounds.height() * 0.61313f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.83189f, bounds.top + bounds.height() * 0.61318f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.83097f, bounds.top + bounds.height() * 0.61418f, bounds.left + bounds.width() * 0.83019f, bounds.top + bounds.height() * 0.61530f, bounds.left + bounds.width() * 0.82955f, bounds.top + bounds.height() * 0.61651f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.82106f, bounds.top + bounds.height() * 0.62763f, bounds.left + bounds.width() * 0.80775f, bounds.top + bounds.height() * 0.63468f, bounds.left + bounds.width() * 0.79291f, bounds.top + bounds.height() * 0.63468f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.63468f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.55289f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.77856f, bounds.top + bounds.height() * 0.54974f, bounds.left + bounds.width() * 0.77878f, bounds.top + bounds.height() * 0.54604f, bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.54212f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.77750f, bounds.top + bounds.height() * 0.49363f);
        bezierPath.close();
        // Last contour: a small rounded piece centred near (0.515, 0.760) of the bounds. It is
        // built from two straight runs and four quarter-like curves and closes back at its start
        // point.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.74438f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.53083f, bounds.top + bounds.height() * 0.74438f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.53938f, bounds.top + bounds.height() * 0.74438f, bounds.left + bounds.width() * 0.54625f, bounds.top + bounds.height() * 0.75136f, bounds.left + bounds.width() * 0.54625f, bounds.top + bounds.height() * 0.76005f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.54625f, bounds.top + bounds.height() * 0.76874f, bounds.left + bounds.width() * 0.53938f, bounds.top + bounds.height() * 0.77572f, bounds.left + bounds.width() * 0.53083f, bounds.top + bounds.height() * 0.77572f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.77572f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.49145f, bounds.top + bounds.height() * 0.77572f, bounds.left + bounds.width() * 0.48458f, bounds.top + bounds.height() * 0.76874f, bounds.left + bounds.width() * 0.48458f, bounds.top + bounds.height() * 0.76005f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.48458f, bounds.top + bounds.height() * 0.75136f, bounds.left + bounds.width() * 0.49145f, bounds.top + bounds.height() * 0.74438f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.74438f);
        bezierPath.close();

        // The cached paint may still carry settings from an earlier call. Resetting it first makes
        // the result depend only on the lines below.
        paint.reset();
        // setFlags replaces the whole flag set rather than adding to it, so anti-aliasing is the
        // only flag in effect.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The contours describe areas, not lines. With FILL, stroke width and caps play no part.
        paint.setStyle(Paint.Style.FILL);
        // The full ARGB int is applied, so a translucent color draws a translucent icon.
        paint.setColor(color);
        // Coordinates are taken in the canvas's current space, so any transform already on the
        // canvas also applies to the icon. A null canvas throws only here, after the shared path
        // has already been rebuilt.
        canvas.drawPath(bezierPath, paint);

    }

    /**
     * Holds the reusable drawing objects. The JVM initializes a static nested class on first
     * access, so they are created the first time drawAssistantEmpty runs, not when BMWLIcons
     * loads.
     */
    private static class CacheForAssistantEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

}
