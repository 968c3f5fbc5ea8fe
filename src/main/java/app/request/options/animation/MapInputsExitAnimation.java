/*
 * Builds the reverse of the enter animation. The inputs view slides up by its own height from
 * wherever it currently sits, while the map screen's mapPaddingTop shrinks from the view's height
 * to 0, both played together over the haf_duration_request_inputs_exit duration.
 */
package app.request.options.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.animation.AnimationProvider;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

public class MapInputsExitAnimation implements AnimationProvider {
    public final View view;
    public final BasicMapScreen mapScreen;

    public MapInputsExitAnimation(View view, BasicMapScreen mapScreen) {
        this.view = view;
        this.mapScreen = mapScreen;
    }

    @Override
    public Animator createAnimator() {
        int viewHeight = view.getHeight();
        float translation = view.getTranslationY();
        // The end point is relative to the start, so a view at -40 with height 200 moves to -240.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", translation, translation - viewHeight);

        ObjectAnimator zoomAnimator = ObjectAnimator.ofInt(mapScreen, "mapPaddingTop", viewHeight, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(mapScreen.getContext().getResources().getInteger(R.integer.haf_duration_request_inputs_exit));
        animatorSet.playTogether(translationAnimator, zoomAnimator);

        return animatorSet;
    }
}
