/*
 * Builds the animation that brings the map inputs view into place. It slides the view from its
 * current vertical offset back to 0 while the map screen's mapPaddingTop grows from 0 to the
 * view's height. Both run together over the duration from the haf_duration_request_inputs_enter
 * resource.
 */
package app.request.options.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.animation.AnimationProvider;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

public class MapInputsEnterAnimation implements AnimationProvider {
    public final View view;
    public final BasicMapScreen mapScreen;

    public MapInputsEnterAnimation(View view, BasicMapScreen mapScreen) {
        this.view = view;
        this.mapScreen = mapScreen;
    }

    @Override
    public Animator createAnimator() {
        float currentValue = view.getTranslationY();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", currentValue, 0);

        // ObjectAnimator finds the property by name, so BasicMapScreen needs a
        // setMapPaddingTop(int) setter; the height is read once, when the animator is built.
        ObjectAnimator zoomAnimator = ObjectAnimator.ofInt(mapScreen, "mapPaddingTop", 0, view.getHeight());

        AnimatorSet entry = new AnimatorSet();
        entry.setDuration(mapScreen.getContext().getResources().getInteger(R.integer.haf_duration_request_inputs_enter));
        entry.playTogether(slideAnimator, zoomAnimator);

        return entry;
    }
}
