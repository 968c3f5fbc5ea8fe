package co.tallato.stylekit;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds one nested cache class per icon. Every field in those classes is static. Each Paint, Path
 * and RectF below therefore exists once per process and is shared by every user of that cache,
 * rather than being created per call.
 */
public class BMWLIcons {

    /**
     * A nested class is initialized only when one of its fields is first touched, so the objects
     * of an icon that is never used are never allocated. The JVM runs that initialization once,
     * even if several threads reach it at the same time.
     */
    private static class CacheForInstagramColor
    {
        /**
         * Each cache owns its own Paint, so color or style set while drawing one icon cannot carry
         * over to another icon. Within one cache, the Paint keeps whatever state its last user
         * left on it. Any setting a drawing depends on has to be applied again before each use.
         */
        private static Paint paint = new Paint();

        /**
         * RectF() starts with all four edges at 0. This field and every other bounds field built
         * the same way is an empty rectangle until something writes into it.
         */
        private static RectF group = new RectF();

        private static RectF rectangleRect = new RectF();
        /**
         * A Path keeps its contours between uses. Adding segments to it without resetting it first
         * extends the old outline instead of starting a new one.
         */
        private static Path rectanglePath = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();

        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();

        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();

        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();

        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();

        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();

        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();

        private static RectF bezier10Rect = new RectF();
        private static Path bezier10Path = new Path();

        private static RectF bezier11Rect = new RectF();
        private static Path bezier11Path = new Path();

        private static RectF bezier12Rect = new RectF();
        private static Path bezier12Path = new Path();

        private static RectF bezier13Rect = new RectF();
        private static Path bezier13Path = new Path();

        private static RectF bezier14Rect = new RectF();
        private static Path bezier14Path = new Path();

        private static RectF bezier15Rect = new RectF();
        private static Path bezier15Path = new Path();

        private static RectF rectangle2Rect = new RectF();
        private static Path rectangle2Path = new Path();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();
    }

    /**
     * Holds one rectangle and two ovals with their bounds, plus the group bounds. All of them
     * start empty.
     */
    private static class CacheForFlickrColor
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();
    }

    /**
     * Holds the group bounds, one oval and one bezier shape, each paired with its own bounds
     * rectangle.
     */
    private static class CacheForPinterestColor
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Filled and Empty variants of the same icon have separate cache classes. Changing the Paint
     * or Path of one leaves the other as it was, and each is initialized only on its own first
     * use.
     */
    private static class CacheForFoursquareFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFoursquareEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFoursquareColor
    {
        private static Paint paint = new Paint();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }

    private static class CacheForYoutubeFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForYoutubeEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Holds the group bounds and two shapes, a bezier and a polygon, each with its own rectangle
     * and path.
     */
    private static class CacheForYoutubeColor
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF polygonRect = new RectF();
        private static Path polygonPath = new Path();
    }

    private static class CacheForTwitterFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForTwitterEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForTwitterColor
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * The only cache whose group bounds field is not named group. It still starts empty like the
     * other RectF fields.
     */
    private static class CacheForFacebookColor
    {
        private static Paint paint = new Paint();

        private static RectF facebookColorsvgGroup = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFacebookFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFacebookEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Unlike the plain checkmark cache below it, this one carries a fixed reference frame and
     * rectangles to scale into. The two caches share no objects.
     */
    private static class CacheForCheckmarkMaterial
    {
        private static Paint paint = new Paint();

        /**
         * A fixed reference rectangle of 96 by 96 units with its corner at the origin. In this
         * cache, it and the empty rectangles are the only bounds fields, and it is the only one
         * given a nonzero size here.
         */
        private static RectF originalFrame = new RectF(0,
                0, 96, 96);

        /**
         * Starts empty and is a separate object from originalFrame. Writing into it leaves the 96
         * by 96 reference unchanged.
         */
        private static RectF resizedFrame = new RectF();
        /**
         * A third rectangle, distinct from both originalFrame and resizedFrame. This is the only
         * cache that holds all three.
         */
        private static RectF frame = new RectF();

        private static RectF group2 = new RectF();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        /**
         * Held once per cache like the Path beside it, so a single configured instance is shared
         * by every user of this cache.
         */
        private static PaintCodeDashPathEffect bezier3PathDashEffect = new PaintCodeDashPathEffect();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * Has no reference frame of its own, only the group bounds and the per-shape rectangles and
     * paths.
     */
    private static class CacheForCheckmark
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static PaintCodeDashPathEffect bezier3PathDashEffect = new PaintCodeDashPathEffect();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * The only cache here whose reference frame is not square. Its shapes are listed in the order
     * of their fields, not in numeric order of their names, so bezier13 comes before bezier11 and
     * bezier12.
     */
    private static class CacheForCanvas1
    {
        private static Paint paint = new Paint();

        /**
         * A reference rectangle of 252 by 200 units. Unlike the square 96 by 96 frames in the
         * other caches, its width to height ratio is 252 / 200 = 1.26. Scaling it evenly into a
         * square area of side 100 gives a factor of 100 / 252 ≈ 0.397 and a height of about 79.4,
         * leaving about 20.6 units unused vertically.
         */
        private static RectF originalFrame = new RectF(0,
                0, 252, 200);

        /**
         * Starts empty and is a separate object from the 252 by 200 reference. Writing into it
         * leaves the reference unchanged.
         */
        private static RectF resizedFrame = new RectF();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();

        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();

        private static RectF oval3Rect = new RectF();
        private static Path oval3Path = new Path();

        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();

        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();

        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();

        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();

        private static RectF bezier13Rect = new RectF();
        private static Path bezier13Path = new Path();

        private static RectF bezier11Rect = new RectF();
        private static Path bezier11Path = new Path();

        private static RectF bezier12Rect = new RectF();
        private static Path bezier12Path = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForUser
    {
        private static Paint paint = new Paint();

        /**
         * Same 96 by 96 reference at the origin as the checkmark material cache. Changing the size
         * here affects only this cache.
         */
        private static RectF originalFrame = new RectF(0,
                0, 96, 96);

        private static RectF resizedFrame = new RectF();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForDeviceLocked
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForFilledCartMaterial
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFilledCart
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * This cache and the one after it declare the same set of fields. They are still separate
     * classes, so their Paint, Path and RectF objects are never shared between them.
     */
    private static class CacheForStoredValueMaterial
    {
        private static Paint paint = new Paint();

        private static RectF billingsvgGroup = new RectF();

        private static RectF group2 = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }

    private static class CacheForStoredValue
    {
        private static Paint paint = new Paint();

        private static RectF billingsvgGroup = new RectF();

        private static RectF group2 = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }

    private static class CacheForCloud
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForDevice
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForTickets
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Holds two group rectangles, group and group2, each starting empty. Its shapes are spread
     * across both.
     */
    private static class CacheForToDevice
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();

        private static RectF group2 = new RectF();

        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();

        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
    }

    /**
     * Holds one group rectangle and four shapes. Each shape has its own bounds rectangle and path,
     * not shared with the to-device cache above.
     */
    private static class CacheForToCloud
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();

        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForPaymentMethod
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForNotifications
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTicketStarred
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForCross
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForCamera
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForSliders
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForEmptyCart
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForError
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForBox
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForCheck
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * This cache and the two that follow hold only bounds rectangles, with no Paint or Path of
     * their own.
     */
    private static class CacheForTimeRestrictedPass
    {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForDownloadPass
    {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForLockedPass
    {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForBellFilled
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForBellEmpty
    {
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForWarningFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForWarningEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForSurveyEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForSurveyFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Same 96 by 96 reference frame as the user and checkmark material caches. Each holds its own
     * copy, so changing one does not alter the others.
     */
    private static class CacheForSurveyMaterial
    {
        private static Paint paint = new Paint();

        private static RectF originalFrame = new RectF(0,
                0, 96, 96);

        private static RectF resizedFrame = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Another 96 by 96 reference frame, kept separately from the survey cache above.
     */
    private static class CacheForFeedbackMaterial
    {
        private static Paint paint = new Paint();

        private static RectF originalFrame = new RectF(0,
                0, 96, 96);

        private static RectF resizedFrame = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFeedbackFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFeedbackEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForCloudDownloadEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLockedEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLockedFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTimeRestrictedEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForCloudDownloadFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTimeRestrictedFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForKeyholeShieldFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForKeyholeShieldEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAirportFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAirportEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForShopFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForShopEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTimetableFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTimetableEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTermsEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTermsFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForParkingFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForParkingEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForPoliceBadgeFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForPoliceBadgeEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForHelpFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForHelpEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLinkFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLinkEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForExternalFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForExternalEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }

    private static class CacheForPhoneFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForPhoneEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMailEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMailFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAtEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAtFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForHomeFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForHomeEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAssistantFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForAssistantEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLostAndFoundFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForLostAndFoundEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMoreMenuFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForMoreMenuEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMoreDotsFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMoreDotsEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForAlarmFilled
    {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForAlarmEmpty
    {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
}
