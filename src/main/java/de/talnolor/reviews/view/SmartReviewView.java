/*
 * A rating prompt view run as a small state machine over the int field state. Clicks on the
 * positive, negative and close buttons change the state and redraw the texts through updateTexts.
 * Each change is reported to an optional StateListener. Every path ends in dismiss, which moves to
 * state 8 and records the prompt as shown with ReviewPromptManager. In google-conform mode, which
 * is on by default, the view starts in state 16 with a single rating button, a close button and an
 * icon. The owner hides the view by reading computeVisibility.
 */
package de.talnolor.reviews.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import app.config.AppConfig;
import app.location.PlatformLoader;
import app.review.ReviewPromptManager;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

public class SmartReviewView extends RelativeLayout {

    /**
     * Set only outside edit mode, so it stays null in the layout editor preview.
     */
    public ReviewPromptManager reviewStore;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public ImageButton closeButton;
    /**
     * Forced to true at construction when googleConform is set.
     */
    public boolean showCancelButton;
    public boolean googleConform;
    // 1: ask for rating, 2: ask for store rating, 4: ask for feedback, 8: dismissed, 16: google-conform rating page
    public int state = 1;
    /**
     * Told about moves to 2, 4 and 8. It is not told about the start value 16, which is set before
     * a listener can be attached.
     */
    public StateListener stateListener;

    public SmartReviewView(Context context) {
        this(context, null, 0);
    }

    public SmartReviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme wrapper becomes what getContext returns. Because of this, the positive
        // listener has to unwrap the context to find the Activity.
        super(new ThemeWrapper(context), attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public SmartReviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(new ThemeWrapper(context), attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // defStyleAttr is passed as 0 here, so the style arguments given to the constructors do
        // not affect these attributes.
        TypedArray typedAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SmartReviewView, 0, 0);
        googleConform = AppConfig.instance.properties.getBoolean("SMARTREVIEW_GOOGLE_CONFORM", true);
        try {
            showCancelButton = typedAttributes.getBoolean(R.styleable.SmartReviewView_showCancelButton, false) || googleConform;
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading it throws.
            typedAttributes.recycle();
        }


        if (!isInEditMode()) {
            reviewStore = ReviewPromptManager.getInstance(getContext());
        }
        
        if (googleConform) {
            // Set before the layout is inflated, so the first updateTexts call already shows the
            // google-conform texts.
            state = 16;
        }


        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_smart_review, this, true);
        messageView = findViewById(R.id.text_smartreview_message);
        positiveButton = findViewById(R.id.button_smartreview_positive);
        negativeButton = findViewById(R.id.button_smartreview_negative);
        closeButton = findViewById(R.id.button_smartreview_close);

        // The null checks let a layout leave out any of the buttons without a crash.
        if (positiveButton != null) positiveButton.setOnClickListener(new PositiveClickListener());
        if (negativeButton != null) negativeButton.setOnClickListener(new NegativeClickListener());
        if (closeButton != null) closeButton.setOnClickListener(new CloseClickListener());
        updateButtonVisibility();
        updateTexts();
    }

    /**
     * Maps the state to string resources. State 16 sets no negative text because that button is
     * hidden in google-conform mode. State 8 keeps whatever texts were shown last. Any other value
     * throws.
     */
    public final void updateTexts() {
        switch (state) {
            case 1: {
                if (messageView != null)
                    messageView.setText(R.string.haf_smartreview_prompt_start_question);
                if (positiveButton != null)
                    positiveButton.setText(R.string.haf_smartreview_prompt_start_positive_answer);
                if (negativeButton != null)
                    negativeButton.setText(R.string.haf_smartreview_prompt_start_negative_answer);
                break;
            }
            case 2: {
                if (messageView != null)
                    messageView.setText(R.string.haf_smartreview_prompt_store_question);
                if (positiveButton != null)
                    positiveButton.setText(R.string.haf_smartreview_prompt_store_positive_answer);
                if (negativeButton != null)
                    negativeButton.setText(R.string.haf_smartreview_prompt_store_negative_answer);
                break;
            }
            case 4: {
                if (messageView != null)
                    messageView.setText(R.string.haf_smartreview_prompt_feedback_question);
                if (positiveButton != null)
                    positiveButton.setText(R.string.haf_smartreview_prompt_feedback_positive_answer);
                if (negativeButton != null)
                    negativeButton.setText(R.string.haf_smartreview_prompt_feedback_negative_answer);
                break;
            }
            // The SmartReviewView is about to be dismissed, so we are not interested in updating the texts
            case 8: {
                break;
            }
            case 16: {
                if (messageView != null)
                    messageView.setText(R.string.haf_smartreview_googleconform_text);
                if (positiveButton != null)
                    positiveButton.setText(R.string.haf_smartreview_googleconform_positive_button);
                break;
            }
            default:
                throw new IllegalArgumentException("Illegal value for state: " + state);
        }
    }

    public final void updateButtonVisibility() {
        // The close button also checks googleConform because setShowCancelButton(false) can later
        // clear showCancelButton. The button must stay visible in google-conform mode, where there
        // is no negative button.
        ViewUtilsKt.setVisibleOrGoneCompat(closeButton, googleConform || showCancelButton);
        ViewUtilsKt.setVisibleOrGoneCompat(negativeButton, !googleConform);
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.image_smartreview_icon), googleConform);
    }

    public int computeVisibility() {
        // Returns GONE when the prompt is shown as a dialog instead, when the manager does not
        // allow a prompt, or once the view has been dismissed. For example, with the dialog flag
        // off, a prompt allowed and state 2, it returns VISIBLE.
        return (AppConfig.instance.properties.getBoolean("SMARTREVIEW_AS_DIALOG", false) || !reviewStore.canShowPrompt() || state == 8) ? View.GONE : View.VISIBLE;
    }

    /**
     * Sets the visibility of the cancel button.
     *
     * Pressing the button switches the view to the dismissed state (8). The owner of the view needs
     * to listen on this state in order to get rid of the view. (Possibly by using {@link
     * #computeVisibility()})
     *
     * @param showCancelButton whether to show the button or not
     */
    public void setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        updateButtonVisibility();
    }

    public void setStateChangedListener(StateListener stateChangedListener) {
        this.stateListener = stateChangedListener;
    }

    /**
     * The state change and listener call happen only once. recordPromptShown, however, is called
     * on every invocation, including repeated dismisses.
     */
    public static void dismiss(SmartReviewView sr) {
        if (sr.state != 8) {
            sr.state = 8;
            sr.updateTexts();
            if (sr.stateListener != null) {
                sr.stateListener.onStateChanged(8);
            }
        }
        sr.reviewStore.recordPromptShown();
    }

    public class CloseClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            dismiss(SmartReviewView.this);
        }

    }

    public class NegativeClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // The negative button is hidden while googleConform is set, so state 16 is not
            // expected here. A click in that state would reach the default branch and throw.
            switch (state) {
                // A dislike leads to the feedback question (state 4) rather than the store
                // question.
                case 1: {
                    Webbug.trackEvent("smartratings-dislike-pressed");
                    if (state != 4) {
                        state = 4;
                        updateTexts();
                        if (stateListener != null) {
                            stateListener.onStateChanged(4);
                        }
                    }
                    break;
                }
                // Declining the store rating or the feedback email just closes the prompt.
                case 2: {
                    dismiss(SmartReviewView.this);
                    break;
                }
                case 4: {
                    dismiss(SmartReviewView.this);
                    break;
                }
                case 8: {
                    break;
                }
                default:
                    throw new IllegalArgumentException("Illegal value for state: " + state);
            }
        }

    }

    public class PositiveClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            switch (state) {
                // A like leads to the store rating question (state 2).
                case 1: {
                    Webbug.trackEvent("smartratings-like-pressed");
                    if (state != 2) {
                        state = 2;
                        updateTexts();
                        if (stateListener != null) {
                            stateListener.onStateChanged(2);
                        }
                    }
                    break;
                }
                case 2: {
                    Webbug.trackEvent("smartratings-willrate-pressed");
                    Activity activity = null;
                    Context context = getContext();
                    // getContext returns the theme wrapper, so the loop walks down the base
                    // contexts until it finds an Activity or reaches a context that is not a
                    // wrapper.
                    while (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    // With no Activity found, the store review is not opened, but the view is
                    // still dismissed.
                    if (activity != null) PlatformLoader.platform.openStoreReview(activity);
                    dismiss(SmartReviewView.this);
                    break;
                }
                case 4: {
                    Webbug.trackEvent("smartratings-willgivefeedback-pressed");
                    // Sends the feedback email first and then closes the prompt.
                    ReviewPromptManager.sendFeedbackEmail(getContext());
                    dismiss(SmartReviewView.this);
                    break;
                }
                case 8: {
                    break;
                }
                // Google-conform Apps: same as state 2
                case 16: {
                    Webbug.trackEvent("smartratings-willrate-pressed");
                    Activity activity = null;
                    Context context = getContext();
                    while (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity != null) PlatformLoader.platform.openStoreReview(activity);
                    dismiss(SmartReviewView.this);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Illegal value for state: " + state);
            }
        }
    }

    /**
     * Chooses the dark or light prompt style from the SMARTREVIEW_STYLE_DARK config entry, which
     * defaults to dark.
     */
    public static class ThemeWrapper extends ContextThemeWrapper {

        public ThemeWrapper(Context context) {
            super(context, AppConfig.getInstance().getBoolean("SMARTREVIEW_STYLE_DARK", true) ? R.style.HaConTheme_DarkSmartReviewStyle : R.style.HaConTheme_LightSmartReviewStyle);
        }

    }

    public interface StateListener {
        /**
         * Receives the new state value: 2, 4 or 8.
         */
        void onStateChanged(int newState);
    }

}
