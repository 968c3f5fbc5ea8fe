/*
 * Holds two layouts named by XML attributes and swaps between them with an androidx Transition.
 * The constructors read the attributes and inflate both layouts at once. onFinishInflate wraps
 * them in Scenes rooted at this view, and setCurrentLayout runs TransitionManager.go for the
 * chosen scene. Both layout ids are required: a missing id makes inflateLayout throw, so the
 * code-only constructor always throws.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import de.talnolor.android.R;

/**
 * Ein View, das zwei Layouts anzeigen und dabei zwischen diesen mit einem Transition wechseln kann
 */
public class MagicalTransitionLayout extends FrameLayout {

    /**
     * Zero means the attribute was not given.
     */
    public int layoutOneId = 0;
    public int layoutTwoId = 0;
    public int transitionId = 0;

    public View layoutOneView;
    public View layoutTwoView;

    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;

    public Scene sceneOne;
    public Scene sceneTwo;
    public Transition transition = null;


    public MagicalTransitionLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MagicalTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MagicalTransitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.MagicalTransitionLayout, 0,
                            0);
            layoutOneId = a.getResourceId(R.styleable.MagicalTransitionLayout_layoutOne, 0);
            layoutTwoId = a.getResourceId(R.styleable.MagicalTransitionLayout_layoutTwo, 0);
            transitionId = a.getResourceId(R.styleable.MagicalTransitionLayout_transition, 0);
            a.recycle();
        }

        // Both calls throw IllegalArgumentException when their id is zero, so construction fails
        // unless both layouts are set.
        layoutOneView = inflateLayout(layoutOneId);
        layoutTwoView = inflateLayout(layoutTwoId);

        // The transition is optional; without it, setCurrentLayout uses the TransitionManager
        // default.
        if (transitionId != 0) {
            transition = TransitionInflater.from(getContext()).inflateTransition(transitionId);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (layoutOneView != null) {
            // The Scenes are created only here, so they stay null, and setCurrentLayout does
            // nothing, until XML inflation has finished.
            sceneOne = new Scene(this, layoutOneView);
        } else {
            sceneOne = Scene.getSceneForLayout(this, layoutOneId, getContext());
        }

        if (layoutTwoView != null) {
            sceneTwo = new Scene(this, layoutTwoView);
        } else {
            sceneTwo = Scene.getSceneForLayout(this, layoutTwoId, getContext());
        }

    }

    /**
     * Setzt das aktuelle Layout
     *
     * @param layoutId LAYOUT_ONE oder LAYOUT_TWO
     */
    public void setCurrentLayout(int layoutId) {
        Scene scene = null;


        // Any value other than LAYOUT_ONE or LAYOUT_TWO leaves scene null and the call does
        // nothing.
        if (layoutId == LAYOUT_ONE) {
            scene = sceneOne;
        } else if (layoutId == LAYOUT_TWO) {
            scene = sceneTwo;
        }

        if (scene != null) {
            if (transition != null) {
                TransitionManager.go(scene, transition);
            } else {
                TransitionManager.go(scene);
            }

            final Scene finalScene = scene;
            // A one-shot listener: on the first global layout after the scene change it removes
            // itself, then requests one more layout of the scene root.
            final ViewTreeObserver.OnGlobalLayoutListener listener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            finalScene.getSceneRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            finalScene.getSceneRoot().requestLayout();
                        }
                    };
            scene.getSceneRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Inflates with this view as parent, for layout params only, without attaching; the Scene
     * attaches it later. Returns a non-null view or throws.
     */
    public final View inflateLayout(int layoutIdOne) {
        View layout = null;
        if (layoutIdOne != 0) {
            layout = LayoutInflater.from(getContext()).inflate(layoutIdOne, this, false);
        }

        if (layout == null) {
            throw new IllegalArgumentException("Two Layouts must be defined with app:layoutIdOne and app:layoutIdTwo!");
        }

        return layout;
    }
}
