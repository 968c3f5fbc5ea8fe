/*
 * Puts a result view back into its loading state: the progress bar is shown if the view has one,
 * the icon, countdown, countdown icon and duration are hidden, and a redraw is requested.
 */
package app.ralnevik.view;

import android.view.View;

import de.talnolor.ui.ralnevik.view.RalneVikResultView;

public class ResultViewResetter implements Runnable {

    public final RalneVikResultView resultView;

    public ResultViewResetter(RalneVikResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void run() {
        if (resultView.progressBar != null) {
            resultView.progressBar.setVisibility(View.VISIBLE);
        }
        resultView.iconView.setVisibility(View.INVISIBLE);
        resultView.countdownView.setVisibility(View.INVISIBLE);
        resultView.countdownIcon.setVisibility(View.INVISIBLE);
        resultView.durationView.setVisibility(View.INVISIBLE);
        resultView.invalidate();
    }
}
