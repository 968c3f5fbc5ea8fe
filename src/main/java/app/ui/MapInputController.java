package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.ui.animation.AnimationProvider;

import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.RequestScreenMapInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Follows the touches on a map that picks a location with its centre: a drag moves the centre
 * (mode 2, a location is picked, when it ends); clearing the location returns to mode 1. Tells
 * its listeners of mode changes and drags, and plays the providers' animations on a change.
 */
public class MapInputController {

    /** No location picked. */
    public static final int MODE_EMPTY = 1;
    /** The map's centre is the picked location. */
    public static final int MODE_PICKED = 2;
    /** The scroll reason of a drag by the user. */
    public static final int SCROLL_DRAG = 1;

    public final Context context;
    public final int touchSlop;
    public int mode = MODE_EMPTY;
    public BasicMapScreen mapScreen;
    public boolean dragging;
    public AnimatorSet animatorSet;
    public final List<AnimationProvider> animationProviders = new ArrayList<>();
    public final List<MapModeListener> modeListeners = new ArrayList<>();
    public final List<MapScrollListener> scrollListeners = new ArrayList<>();
    public float downX;
    public float downY;

    public MapInputController(Context context) {
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(int mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        for (MapModeListener listener : new ArrayList<>(modeListeners)) {
            listener.onStateChanged(mode);
        }
    }

    /** Moves the panel into its picked (expanded) layout; without animation it lands at once. */
    public void expand(boolean animate) {
        animateModeChange(false);
        if (!animate) {
            animatorSet.end();
        }
    }

    /** Moves the panel back into its empty (collapsed) layout; without animation it lands at once. */
    public void collapse(boolean animate) {
        animateModeChange(true);
        if (!animate) {
            animatorSet.end();
        }
    }

    /** Plays the providers' animations together, ending a set that still runs. */
    public void animateModeChange(boolean toEmpty) {
        if (animatorSet != null) {
            animatorSet.end();
        }
        HashSet<Animator> animators = new HashSet<>(animationProviders.size());
        for (AnimationProvider provider : animationProviders) {
            Animator animator = provider.createAnimator();
            if (animator != null) {
                animators.add(animator);
            }
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(getInterpolator(toEmpty));
        animatorSet.start();
    }

    /** Slows down at the end when the marker settles, speeds up when it lifts. */
    public Interpolator getInterpolator(boolean settling) {
        return settling ? new DecelerateInterpolator() : new AccelerateInterpolator();
    }

    public void onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    for (MapScrollListener listener : new ArrayList<>(scrollListeners)) {
                        listener.onScrolled(SCROLL_DRAG, dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (view instanceof RequestScreenMapInputLayout) {
                        ((RequestScreenMapInputLayout) view).finishDrag();
                    } else {
                        dragging = false;
                    }
                    setMode(MODE_PICKED);
                }
                break;
            default:
                break;
        }
    }

    public interface MapModeListener {
        void onStateChanged(int state);
    }

    public interface MapScrollListener {
        void onScrolled(int reason, float scrollX, float scrollY);
    }
}
