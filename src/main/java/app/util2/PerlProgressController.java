/*
 * Keeps a row of PerlView widgets showing progress along a connection or route. loadSequence or
 * loadRoute fill the shared SectionIndex model. addView and insertView place views with a centre
 * value taken from the model, and layoutProgress splits the progress range between views anchored
 * by those centres. startUpdates re-runs layoutProgress every 800 ms on the main looper,
 * recomputing model.position and pushing it to each view until cancelUpdates.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import app.data.Connection;
import app.data.JourneyStops;
import app.data.ConnectionPart;
import app.data.TrainPart;

import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.perl.PerlView;

import java.util.concurrent.CopyOnWriteArrayList;

public class PerlProgressController {

    public final SectionIndex model;
    /**
     * Views in display order, held in a copy-on-write list.
     */
    public CopyOnWriteArrayList<PerlView> views = new CopyOnWriteArrayList<PerlView>();
    public int progress;
    public PerlView placeholder;
    /**
     * Reset to false whenever views change; layoutProgress recomputes the ranges only while it is
     * false.
     */
    public boolean complete = false;
    public Handler handler = new Handler(Looper.getMainLooper());

    public PerlProgressController() {
        super();
        // PERL_USE_SERVER_PROGRESS true selects a plain SectionIndex; otherwise EstimatedProgress
        // derives the position from the clock. Both receive the hide-stops-without-times setting.
        model = MainConfig.getInstance().getBoolean("PERL_USE_SERVER_PROGRESS", false) ? new SectionIndex(MainConfig.getInstance().isStopsWithoutTimesHidden()) : new EstimatedProgress(MainConfig.getInstance().isStopsWithoutTimesHidden());
    }

    public void loadRoute(JourneyStops conn) {
        // The model is cleared under its own lock, the same lock EstimatedProgress.reset takes.
        synchronized (model) {
            model.items.clear();
            model.sections.clear();
            model.position = -1;
            model.initialized = false;
        }
        this.model.addSection(conn);
        this.views.clear();
        this.complete = false;
    }

    public void cancelUpdates() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void setProgress(int p) {
        this.progress = p;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setProgress(this.progress);
        }
    }

    public void setPlaceholder(PerlView placeholder) {
        this.placeholder = placeholder;
    }

    public void loadSequence(Connection conn) {
        synchronized (model) {
            model.items.clear();
            model.sections.clear();
            model.position = -1;
            model.initialized = false;
        }
        for (int i = 0; i < conn.getSectionCount(); i++) {
            if (conn.getSection(i) instanceof JourneyStops) {
                model.addSection((JourneyStops) conn.getSection(i));
            }
            else {
                ConnectionPart section = conn.getSection(i);
                synchronized (model) {
                    // A section that is not a stop list adds two items, departure then arrival.
                    // Its section starts at the current item count and is flagged true only for a
                    // TrainPart.
                    model.sections.add(new SectionIndex.Section(model.items.size(), section instanceof TrainPart));
                    model.items.add(section.getDeparture());
                    model.items.add(section.getArrival());
                }
            }
        }
        // Day value that EstimatedProgress.timeAt combines with each time.
        model.extraCount = conn.getDate().getDosDays();
        this.views.clear();
        this.complete = false;
    }

    public void addView(PerlView newView, PerlView afterView, int fromLocationIx, int toLocationIx) {
        // A negative centre marks the view as unanchored; the code below and layoutProgress then
        // take its range from the neighbouring views.
        newView.setCenterProgress(model.getPositionOffset(fromLocationIx, toLocationIx));

        // The view goes right after afterView, or at the end when afterView is not in the list.
        int ix = views.indexOf(afterView);
        if (ix < 0) {
            ix = views.size();
        }
        else {
            ix += 1;
        }
        views.add(ix, newView);
        complete = false;

        newView.setProgress(this.progress);
        // An anchored view gets a zero-width range at its centre. An unanchored one copies the
        // previous view's max or, at the front, the next view's min, until layoutProgress
        // redistributes the ranges.
        if (newView.centerProgress >= 0) {
            newView.setMinProgress(newView.centerProgress);
            newView.setMaxProgress(newView.centerProgress);
        }
        else if (ix > 0) {
            int minProgress = views.get(ix - 1).maxProgress;
            newView.setMinProgress(minProgress);
            newView.setMaxProgress(minProgress);
        }
        else if (ix < views.size() - 1) {
            int minProgress = views.get(ix + 1).minProgress;
            newView.setMinProgress(minProgress);
            newView.setMaxProgress(minProgress);
        }


    }

    public void insertView(PerlView newView, int ix) {
        // Moving a view leaves the placeholder in its old slot.
        if (views.contains(newView)) {
            views.set(views.indexOf(newView), placeholder);
        }
        // Past the end: pad with placeholders up to ix, so addView's append lands exactly at ix.
        if (ix >= views.size()) {
            int i = views.size();
            while (i < ix) {
                views.add(placeholder);
                i++;
            }
            addView(newView, null, 0, ix);
        }
        else {
            // Replacing a view in place sets only its centre; the ranges wait for layoutProgress.
            newView.setCenterProgress(model.getPositionOffset(0, ix));
            views.set(ix, newView);
            complete = false;
        }
    }

    public void layoutProgress() {
        if (!complete) {
            int p1 = -1, p2 = -1;
            int i = 0;
            // Starts at the first anchored view. With none, the loop ends at once and only
            // model.reset and setProgress run.
            while (i < views.size() && views.get(i).centerProgress < 0) {
                i++;
            }
            while (true) {
                int j = i + 1;
                while (j < views.size() && views.get(j).centerProgress < 0) {
                    j++;
                }
                if (j < views.size()) {
                    if (p1 < 0) {
                        p1 = i;
                    }

                    int progressStart = views.get(i).centerProgress;
                    int progressEnd = views.get(j).centerProgress;
                    int minProgress = 0;
                    for (int k = i; k <= j; ++k) {
                        if (k > i) {
                            views.get(k).setMinProgress(minProgress);
                        }
                        if (k < j) {
                            // Boundaries fall at midpoints. Anchors at i=0 (centre 0) and j=2
                            // (centre 100) give view 0 a max of 25, view 1 the range 25 to 75 and
                            // view 2 a min of 75. Each view between anchors gets an equal share,
                            // and each anchor gets half a share on each side.
                            int toProgress = progressStart + ((progressEnd - progressStart) * (2 * (k - i) + 1) / (2 * (j - i)));
                            views.get(k).setMaxProgress(toProgress);
                            minProgress = toProgress;
                        }
                    }

                    p2 = j;
                    i = j;
                }
                else if (j >= views.size()) {
                    // Views before the first anchor and after the last are clamped to that
                    // anchor's centre. With fewer than two anchors, p1 and p2 stay -1 and no
                    // ranges change.
                    if (p1 >= 0) {
                        int p1progress = views.get(p1).centerProgress;
                        for (int k = 0; k <= p1; ++k) {
                            views.get(k).setMinProgress(p1progress);
                        }
                        for (int k = 0; k < p1; ++k) {
                            views.get(k).setMaxProgress(p1progress);
                        }
                    }
                    if (p2 >= 0) {
                        int p2progress = views.get(p2).centerProgress;
                        for (int k = p2; k < views.size(); ++k) {
                            views.get(k).setMaxProgress(p2progress);
                        }
                        for (int k = p2 + 1; k < views.size(); ++k) {
                            views.get(k).setMinProgress(p2progress);
                        }
                    }
                    complete = true;
                    break;
                }
            }
        }
        // Runs on every call, even when the layout is complete, so the shown progress follows the
        // model.
        model.reset();
        setProgress(model.position);
    }

    public final void updateLoop() {
        layoutProgress();

        // Reschedules itself; cancelUpdates removes every pending callback on this handler, which
        // ends the loop.
        handler.postDelayed(this::updateLoop, 800);

    }

    public void startUpdates() {
        handler.post(this::updateLoop);
    }

}
