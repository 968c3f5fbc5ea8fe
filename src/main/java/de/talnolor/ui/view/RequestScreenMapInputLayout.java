/*
 * Wraps a map in a frame that lets the user pick a location by moving the map under a marker drawn
 * at its centre. A MapInputController created during construction receives the touch events this
 * layout intercepts while picking is enabled. The controller reports mode and scroll changes back
 * through the two listener callbacks. Those callbacks, finishDrag and the setters update the
 * dragging and marker flags and request a redraw, and dispatchDraw then paints the normal or
 * selected marker over the children. setMapScreen must be called before clearLocation, which uses
 * the controller's map screen.
 */
package de.talnolor.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.ui.MapInputController;
import app.ui.animation.AnimationProvider;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.HashSet;

/**
 * A layout that handles input for request screen interfaces that show a map that can be interacted with
 * by the user to select a location
 */
public class RequestScreenMapInputLayout extends FrameLayout implements MapInputController.MapModeListener, MapInputController.MapScrollListener{

    public MapInputController inputController;

    public boolean locationPickingEnabled;
    public boolean dragging = false;
    public boolean hideCenterMarker = false;
    public boolean disableCenterMarker = false;
    public Drawable centerMarkerNormal;
    public Drawable centerMarkerSelected;
    public int markerOffsetVertical;
    public int markerOffsetHorizontal;

    {
        // Runs in every constructor right after the FrameLayout constructor returns, so
        // getContext() is already available for building the controller and loading the two marker
        // drawables.
        initInputController();
    }

    public RequestScreenMapInputLayout(Context context) {
        super(context);
    }

    public RequestScreenMapInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestScreenMapInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RequestScreenMapInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void clearLocation() {
        MapInputController controller = inputController;
        // If the controller is already in mode 1 nothing happens, so repeated calls cause no extra
        // map update or animation.
        if (controller.mode != 1) {
            controller.setMode(1);
            controller.mapScreen.setSelectedLocation((Location) null);
            controller.mapScreen.updateMap();
            controller.animateModeChange(true);
        }
    }

    public final void initInputController() {
        locationPickingEnabled = false;
        inputController = new MapInputController(getContext());
        inputController.modeListeners.add(this);
        inputController.scrollListeners.add(this);
        centerMarkerSelected = ContextCompat
                .getDrawable(getContext(), R.drawable.haf_map_center_selector_selected);
        centerMarkerNormal = ContextCompat
                .getDrawable(getContext(), R.drawable.haf_map_center_selector_normal);
    }

    public void finishDrag() {
        MapInputController controller = inputController;
        // Only a drag that the controller still counts as active gets the settle animation.
        if (controller.dragging) {
            controller.dragging = false;
            AnimatorSet animatorSet = controller.animatorSet;
            if (animatorSet != null) {
                // Ending the previous set first jumps its animators to their end values, so they
                // do not run against the new set.
                animatorSet.end();
            }
            // play the animators of all providers together
            controller.animatorSet = new AnimatorSet();
            HashSet<Animator> animators = new HashSet<>(controller.animationProviders.size());
            for (AnimationProvider provider : controller.animationProviders) {
                animators.add(provider.createAnimator());
            }
            controller.animatorSet.playTogether(animators);
            controller.animatorSet.setInterpolator(controller.getInterpolator(true));
            controller.animatorSet.start();
        }
        // The local flag is cleared in every case, so the next draw uses the selected marker
        // unless the mode is 1.
        dragging = false;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the marker sits on top of the map. It only appears while
        // location picking is enabled and when neither hidden nor disabled.
        if (locationPickingEnabled && !hideCenterMarker && !disableCenterMarker) {

            // Draw the center marker; the normal variant is used in mode 1 or while dragging
            Drawable centerMarker;
            if (inputController.mode == 1 || dragging) {
                centerMarker = centerMarkerNormal;
            } else {
                centerMarker = centerMarkerSelected;
            }
            int markerIntrinsicWidth = centerMarker.getIntrinsicWidth();
            int markerIntrinsicHeight = centerMarker.getIntrinsicHeight();
            // Example: a 1080 by 1920 canvas with a 48 by 64 marker and a vertical offset of -32
            // gives bounds 516, 896, 564, 960, which puts the marker's bottom edge on the centre.
            // An odd width such as 49 gives a 48-pixel-wide box because of integer halving.
            int centerX = canvas.getWidth() / 2;
            int centerY = canvas.getHeight() / 2;

            centerMarker.setBounds(centerX - (markerIntrinsicWidth / 2) + markerOffsetHorizontal,
                    centerY - (markerIntrinsicHeight / 2) + markerOffsetVertical,
                    centerX + (markerIntrinsicWidth / 2) + markerOffsetHorizontal,
                    centerY + (markerIntrinsicHeight / 2) + markerOffsetVertical);
            centerMarker.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locationPickingEnabled) {
            // The controller sees each event that passes through here while picking is on,
            // whatever the children then do with it.
            inputController.onTouch(this, ev);
            return false; // only monitor touch events, they are still passed on to the children
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setDisableCenterMarker(boolean disableCenterMarker) {
        this.disableCenterMarker = disableCenterMarker;
        invalidate();
    }

    public void setLocationPickingEnabled(boolean enabled) {
        // Redraws only on an actual change, since this flag decides whether the marker is drawn at
        // all.
        if (locationPickingEnabled != enabled) {
            locationPickingEnabled = enabled;
            invalidate();
        }
    }

    public void setHideCenterMarker(boolean hide) {
        hideCenterMarker = hide;
        invalidate();
    }

    public void setMapScreen(BasicMapScreen screen) {
        inputController.mapScreen = screen;
    }

    public void setMarkerOffsetHorizontal(int offset) {
        if (markerOffsetHorizontal == offset) {
            return;
        }
        markerOffsetHorizontal = offset;
        invalidate();
    }

    public void setMarkerOffsetVertical(int offset) {
        if (markerOffsetVertical == offset) {
            return;
        }
        markerOffsetVertical = offset;
        invalidate();
    }

    @Override
    public void onStateChanged(int state) {
        // Mode 1 brings the marker back if it was hidden; postInvalidate allows this callback to
        // run off the UI thread.
        if (state == 1) {
            hideCenterMarker = false;
        }
        postInvalidate();
    }

    @Override
    public void onScrolled(int reason, float scrollX, float scrollY) {
        // Reason 1 sets the dragging flag, which makes dispatchDraw use the normal marker until
        // finishDrag clears it, and also unhides the marker.
        if (reason == 1) {
            dragging = true;
            setHideCenterMarker(false);
            invalidate();
        }
    }
}
