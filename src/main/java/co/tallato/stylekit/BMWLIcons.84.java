package co.tallato.stylekit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

/**
 The BMWLIcons class allows you to get various bitmap icons.
 */
@SuppressWarnings("unused")
public class BMWLIcons {

	/**
	 * Every imageOf method takes the same steps and differs only in which draw method paints the
	 * icon. Any change to sizing or bitmap config needs to be made in all of them alike. Each call
	 * allocates a new bitmap that belongs to the caller. Repeated calls at the same size produce
	 * separate bitmaps rather than sharing one.
	 */
	public static Bitmap imageOfExitEmpty(PointF size, @ColorInt int color) {
		// The int cast truncates toward zero, so a size of 23.9 x 23.9 gives a 23 x 23 bitmap. Any
		// dimension below 1, such as 0.5 or a negative value, becomes 0 or less, and
		// Bitmap.createBitmap then throws IllegalArgumentException. Callers must pass at least 1 x
		// 1. ARGB_8888 keeps an alpha channel and costs 4 bytes per pixel, so a 48 x 48 icon takes
		// 9,216 bytes.
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		// The canvas must wrap the bitmap before any drawing happens. It is only used inside this
		// call, and the pixels it paints stay in the returned bitmap.
		Canvas can = new Canvas(bp);
		// The rect uses the unrounded size, so with 23.9 the draw method lays out for 23.9 pixels
		// while the bitmap holds only 23. Anything past the last whole pixel is clipped. Passing
		// whole-number sizes keeps the rect and the bitmap the same size.
		RectF rect = new RectF(0,0, size.x, size.y);
		// color is a packed ARGB value, as @ColorInt marks it, not a color resource id. A resource
		// id passed here would be taken as an ARGB value.
		drawExitEmpty(can, rect, color);
		// Bitmap.createBitmap with a width, height and config returns a mutable bitmap. Callers
		// may draw over it further or recycle it once it is no longer shown.
		return bp;
	}

	/**
	 * Same steps and size limits as imageOfExitEmpty, so a size below 1 x 1 throws here too.
	 */
	public static Bitmap imageOfProfileFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawProfileFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfEnterFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawEnterFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfExitFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawExitFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfConnectionsEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawConnectionsEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfConnectionsFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawConnectionsFilled(can, rect, color);
		return bp;
	}

    public static Bitmap imageOfUnlockedEmpty(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawUnlockedEmpty(can, rect, color);
        return bp;
    }

    public static Bitmap imageOfUnlockedFilled(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawUnlockedFilled(can, rect, color);
        return bp;
    }

	public static Bitmap imageOfMapPointsEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMapPointsEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMapPointsFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMapPointsFilled(can, rect, color);
		return bp;
	}

    public static Bitmap imageOfNotificationEmpty(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawNotificationEmpty(can, rect, color);
        return bp;
    }

    public static Bitmap imageOfNotificationFilled(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawNotificationFilled(can, rect, color);
        return bp;
    }

	public static Bitmap imageOfAwardEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAwardEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAwardFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAwardFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPushNotificationEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPushNotificationEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPushNotificationFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPushNotificationFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAlarmEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAlarmEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAlarmFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAlarmFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMoreDotsEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMoreDotsEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMoreDotsFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMoreDotsFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMoreMenuEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMoreMenuEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMoreMenuFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMoreMenuFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfLostAndFoundEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawLostAndFoundEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfLostAndFoundFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawLostAndFoundFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAssistantEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAssistantEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAssistantFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAssistantFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfHomeEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawHomeEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfHomeFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawHomeFilled(can, rect, color);
		return bp;
	}

	/**
	 * Filled is declared before Empty for this pair, and likewise for Mail and Terms. Order of
	 * declaration has no effect on behavior.
	 */
	public static Bitmap imageOfAtFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAtFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAtEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAtEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMailFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMailFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfMailEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawMailEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPhoneEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPhoneEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPhoneFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPhoneFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfExternalEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawExternalEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfExternalFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawExternalFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfLinkEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawLinkEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfLinkFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawLinkFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfHelpEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawHelpEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfHelpFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawHelpFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPoliceBadgeEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPoliceBadgeEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfPoliceBadgeFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawPoliceBadgeFilled(can, rect, color);
		return bp;
	}

    public static Bitmap imageOfParkingEmpty(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawParkingEmpty(can, rect, color);
        return bp;
    }

    public static Bitmap imageOfParkingFilled(PointF size, @ColorInt int color) {
        Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(bp);
        RectF rect = new RectF(0,0, size.x, size.y);
        drawParkingFilled(can, rect, color);
        return bp;
    }

	public static Bitmap imageOfTermsFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTermsFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfTermsEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTermsEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfTimetableEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTimetableEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfTimetableFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTimetableFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfShopEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawShopEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfShopFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawShopFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAirportEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAirportEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfAirportFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawAirportFilled(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfKeyholeShieldEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawKeyholeShieldEmpty(can, rect, color);
		return bp;
	}

	public static Bitmap imageOfKeyholeShieldFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawKeyholeShieldFilled(can, rect, color);
		return bp;
	}

	/**
	 * This method is separated from imageOfTimeRestrictedEmpty by imageOfCloudDownloadFilled. The
	 * pair still follows the same steps as every other imageOf method.
	 */
	public static Bitmap imageOfTimeRestrictedFilled(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTimeRestrictedFilled(can, rect, color);
		return bp;
	}

        /**
         * The different spacing in the casts does not change behavior. (int) size.x truncates
         * exactly as the other methods do.
         */
        public static Bitmap imageOfCloudDownloadFilled(PointF size, @ColorInt int color) {
                Bitmap bp = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
                Canvas can = new Canvas(bp);
                RectF rect = new RectF(0,0, size.x, size.y);
                drawCloudDownloadFilled(can, rect, color);
                return bp;
        }

	public static Bitmap imageOfTimeRestrictedEmpty(PointF size, @ColorInt int color) {
		Bitmap bp = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(bp);
		RectF rect = new RectF(0,0, size.x, size.y);
		drawTimeRestrictedEmpty(can, rect, color);
		return bp;
	}

}
