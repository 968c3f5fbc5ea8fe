package co.tallato.widgets.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies a copy of the view that was added to the cart over the activity's content, from where the
 * view is to the cart icon (the destination view), shrinking and fading it on the way, then
 * removes the copy.
 */
public class AddToCartAnimationUtil {

    private Activity activity;
    private View targetView;
    private View destView;
    private int moveDuration = 1000;

    public AddToCartAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AddToCartAnimationUtil setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public AddToCartAnimationUtil setMoveDuration(int moveDuration) {
        this.moveDuration = moveDuration;
        return this;
    }

    public AddToCartAnimationUtil setDestView(View destView) {
        this.destView = destView;
        return this;
    }

    /**
     * Does nothing unless the activity and both views are set and the target view has a size.
     */
    public void startAnimation() {
        if (activity == null || targetView == null || destView == null
                || targetView.getWidth() == 0 || targetView.getHeight() == 0) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        final ImageView copy = new ImageView(activity);
        copy.setImageBitmap(bitmap);

        int[] rootLocation = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        root.getLocationInWindow(rootLocation);
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        root.addView(copy, new ViewGroup.LayoutParams(targetView.getWidth(), targetView.getHeight()));
        copy.setX(from[0] - rootLocation[0]);
        copy.setY(from[1] - rootLocation[1]);

        float toX = to[0] - rootLocation[0] + (destView.getWidth() - targetView.getWidth()) / 2f;
        float toY = to[1] - rootLocation[1] + (destView.getHeight() - targetView.getHeight()) / 2f;
        copy.animate()
                .x(toX)
                .y(toY)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0.3f)
                .setDuration(moveDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(copy);
                    }
                });
    }
}
